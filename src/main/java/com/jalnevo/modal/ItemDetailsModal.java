package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Item Details modal 
 * Store the Item data
 *
 */
public class ItemDetailsModal implements Parcelable,Serializable{
	/**
	 * Explicit version id. Java deserialization rejects a stream whose id differs, so keep it
	 * while the fields stay compatible.
	 */
	private static final long serialVersionUID = 8200739706431801403L;
	
	public String QUOTE_NO;
	public String ITEM_NO;
	/**
	 * Quantity held as text; parse it before arithmetic.
	 */
	public String ORD_QTY;
	/**
	 * Stored as given; no allowed values are checked.
	 */
	public String HIDE_PRICE;
	public String UOM_ID;
	public String TAXABLE;
	public String LOCATION_ID;
	public String ITEM_DESC;
	/**
	 * Cost and price are held as text; no rounding or validation happens here.
	 */
	public String ITEM_STD_COST;
	public String ITEM_PRICE;
	/**
	 * Private, unlike the other fields, so only the accessors reach it. Java serialization still
	 * writes it, as it writes every non-transient field.
	 */
	private String Revision;

	
	/**
	 * @return the iTEM_STD_COST
	 */
	public String getITEM_STD_COST() {
		return ITEM_STD_COST;
	}
	/**
	 * @param iTEM_STD_COST the iTEM_STD_COST to set
	 */
	public void setITEM_STD_COST(String iTEM_STD_COST) {
		ITEM_STD_COST = iTEM_STD_COST;
	}

	/**
	 * @return the iTEM_PRICE
	 */
	public String getITEM_PRICE() {
		return ITEM_PRICE;
	}
	/**
	 * @param iTEM_PRICE the iTEM_PRICE to set
	 */
	public void setITEM_PRICE(String iTEM_PRICE) {
		ITEM_PRICE = iTEM_PRICE;
	}

	/**
	 * @return the iTEM_DESC
	 */
	public String getITEM_DESC() {
		return ITEM_DESC;
	}
	/**
	 * @param iTEM_DESC the iTEM_DESC to set
	 */
	public void setITEM_DESC(String iTEM_DESC) {
		ITEM_DESC = iTEM_DESC;
	}
	/**
	 * @return the revision
	 */
	public String getRevision() {
		return Revision;
	}
	/**
	 * @param revision the revision to set
	 */
	public void setRevision(String revision) {
		Revision = revision;
	}
	
	/**
	 * @return the lOCATION_ID
	 */
	public String getLOCATION_ID() {
		return LOCATION_ID;
	}
	/**
	 * @param lOCATION_ID the lOCATION_ID to set
	 */
	public void setLOCATION_ID(String lOCATION_ID) {
		LOCATION_ID = lOCATION_ID;
	}
	/**
	 * @return the tAXABLE
	 */
	public String getTAXABLE() {
		return TAXABLE;
	}
	/**
	 * @param tAXABLE the tAXABLE to set
	 */
	public void setTAXABLE(String tAXABLE) {
		TAXABLE = tAXABLE;
	}
	/**
	 * @return the uOM_ID
	 */
	public String getUOM_ID() {
		return UOM_ID;
	}
	/**
	 * @param uOM_ID the uOM_ID to set
	 */
	public void setUOM_ID(String uOM_ID) {
		UOM_ID = uOM_ID;
	}
	/**
	 * @return the qUOTE_NO
	 */
	public String getQUOTE_NO() {
		return QUOTE_NO;
	}
	/**
	 * @param qUOTE_NO the qUOTE_NO to set
	 */
	public void setQUOTE_NO(String qUOTE_NO) {
		QUOTE_NO = qUOTE_NO;
	}
	/**
	 * @return the iTEM_NO
	 */
	public String getITEM_NO() {
		return ITEM_NO;
	}
	/**
	 * @param iTEM_NO the iTEM_NO to set
	 */
	public void setITEM_NO(String iTEM_NO) {
		ITEM_NO = iTEM_NO;
	}
	/**
	 * @return the oRD_QTY
	 */
	public String getORD_QTY() {
		return ORD_QTY;
	}
	/**
	 * @param oRD_QTY the oRD_QTY to set
	 */
	public void setORD_QTY(String oRD_QTY) {
		ORD_QTY = oRD_QTY;
	}
	/**
	 * @return the hIDE_PRICE
	 */
	public String getHIDE_PRICE() {
		return HIDE_PRICE;
	}
	/**
	 * @param hIDE_PRICE the hIDE_PRICE to set
	 */
	public void setHIDE_PRICE(String hIDE_PRICE) {
		HIDE_PRICE = hIDE_PRICE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
    	// Ten strings in field order from QUOTE_NO to ITEM_PRICE, then Revision; whatever reads
    	// this parcel must take them in the same sequence.
    	dest.writeString(QUOTE_NO);
    	dest.writeString(ITEM_NO);
    	dest.writeString(ORD_QTY);
    	dest.writeString(HIDE_PRICE);
    	dest.writeString(UOM_ID);
    	dest.writeString(TAXABLE);
    	dest.writeString(LOCATION_ID);
    	dest.writeString(ITEM_DESC);
    	dest.writeString(ITEM_STD_COST);
    	dest.writeString(ITEM_PRICE);
    	dest.writeString(Revision);
	}

	public static final Parcelable.Creator<ItemDetailsModal> CREATOR = new Parcelable.Creator<ItemDetailsModal>() {
		@Override
		public ItemDetailsModal createFromParcel(Parcel in) {
			ItemDetailsModal item = new ItemDetailsModal();
			item.QUOTE_NO = in.readString();
			item.ITEM_NO = in.readString();
			item.ORD_QTY = in.readString();
			item.HIDE_PRICE = in.readString();
			item.UOM_ID = in.readString();
			item.TAXABLE = in.readString();
			item.LOCATION_ID = in.readString();
			item.ITEM_DESC = in.readString();
			item.ITEM_STD_COST = in.readString();
			item.ITEM_PRICE = in.readString();
			item.Revision = in.readString();
			return item;
		}

		@Override
		public ItemDetailsModal[] newArray(int size) {
			return new ItemDetailsModal[size];
		}
	};


}
