/*
 * Holds one row of item data as String fields with plain getters and setters, and can be passed
 * between Android components either as a Parcelable or through Java serialization. On the Parcel
 * path, writeToParcel writes a fixed sequence of strings, and CREATOR rebuilds the object by
 * handing the Parcel to the protected constructor, which reads the same sequence back. Only the
 * fields named in that sequence travel by Parcel, so AMOUNT, groupBy, CUST_ID, price and the local
 * image paths come back null. Java serialization instead carries every non-static, non-transient
 * field. No accessor validates, trims or converts a value, and nulls pass straight through.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The two transport paths cover different field sets, so a new field carried by Parcel must be
 * added to both writeToParcel and the Parcel constructor, at the same position in each.
 */
public class RightListViewModal implements Parcelable, Serializable{

	public String getPRICE_OPTION() {
		return PRICE_OPTION;
	}

	public void setPRICE_OPTION(String PRICE_OPTION) {
		this.PRICE_OPTION = PRICE_OPTION;
	}

	public String getCONTACT_ID() {
		return CONTACT_ID;
	}

	public void setCONTACT_ID(String CONTACT_ID) {
		this.CONTACT_ID = CONTACT_ID;
	}

	public String getITEM_PRICE2() {
		return ITEM_PRICE2;
	}

	public void setITEM_PRICE2(String ITEM_PRICE2) {
		this.ITEM_PRICE2 = ITEM_PRICE2;
	}

	public String getITEM_PRICE3() {
		return ITEM_PRICE3;
	}

	public void setITEM_PRICE3(String ITEM_PRICE3) {
		this.ITEM_PRICE3 = ITEM_PRICE3;
	}

	/**
	 * Package-private and left out of the parcel sequence, so it is lost when the object is
	 * parcelled but kept when it is serialized.
	 */
	String groupBy;

	public String getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	String CreatedBy;

	public String getCreatedBy() {
		return CreatedBy;
	}

	/**
	 * The field is spelled CreatedBy and the parameter createdBy, so the assignment needs no
	 * "this."; the two names differ only in case. The field is not parcelled.
	 */
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
	}

	/**
	 * AMOUNT, TAX_AMOUNT, SHIPPING_AMOUNT and SUBTOTAL_AMOUNT are kept as text and none is derived
	 * from the others, so callers must parse them before doing any arithmetic. None of the four is
	 * parcelled.
	 */
	String AMOUNT;

	public String getTAX_AMOUNT() {
		return TAX_AMOUNT;
	}

	public void setTAX_AMOUNT(String TAX_AMOUNT) {
		this.TAX_AMOUNT = TAX_AMOUNT;
	}

	String TAX_AMOUNT;

	public String getSHIPPING_AMOUNT() {
		return SHIPPING_AMOUNT;
	}

	public void setSHIPPING_AMOUNT(String SHIPPING_AMOUNT) {
		this.SHIPPING_AMOUNT = SHIPPING_AMOUNT;
	}

	String SHIPPING_AMOUNT;

	public String getSUBTOTAL_AMOUNT() {
		return SUBTOTAL_AMOUNT;
	}

	public void setSUBTOTAL_AMOUNT(String SUBTOTAL_AMOUNT) {
		this.SUBTOTAL_AMOUNT = SUBTOTAL_AMOUNT;
	}

	String SUBTOTAL_AMOUNT;

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	/**
	 * STATUS, FOB and SHIP_ID are also outside the parcel sequence and read back as null after a
	 * Parcel round trip.
	 */
	String STATUS;

	public String getFOB() {
		return FOB;
	}

	public void setFOB(String FOB) {
		this.FOB = FOB;
	}

	String FOB;

	public String getSHIP_ID() {
		return SHIP_ID;
	}

	public void setSHIP_ID(String SHIP_ID) {
		this.SHIP_ID = SHIP_ID;
	}

	String SHIP_ID;

	/**
	 * None of the four local_img_url fields is parcelled, unlike ITEM_IMAGE through ITEM_IMAGE3,
	 * which are.
	 */
	String local_img_url;

	public String getLocal_img_url() {
		return local_img_url;
	}

	public void setLocal_img_url(String local_img_url) {
		this.local_img_url = local_img_url;
	}

	String local_img_url1;

	public String getLocal_img_url1() {
		return local_img_url1;
	}

	public void setLocal_img_url1(String local_img_url1) {
		this.local_img_url1 = local_img_url1;
	}

	public String getLocal_img_url2() {
		return local_img_url2;
	}

	public void setLocal_img_url2(String local_img_url2) {
		this.local_img_url2 = local_img_url2;
	}

	String local_img_url2;

	public String getLocal_img_url3() {
		return local_img_url3;
	}

	public void setLocal_img_url3(String local_img_url3) {
		this.local_img_url3 = local_img_url3;
	}

	String local_img_url3;

	public String getHIDE_PRICE() {
		return HIDE_PRICE;
	}

	public void setHIDE_PRICE(String HIDE_PRICE) {
		this.HIDE_PRICE = HIDE_PRICE;
	}

	/**
	 * Held as a String rather than a boolean, so the caller decides which values mean "hide". It
	 * is the last slot both written and read in the parcel sequence.
	 */
	public String HIDE_PRICE;

	public String getITEM_PRICE() {
		return ITEM_PRICE;
	}

	public void setITEM_PRICE(String ITEM_PRICE) {
		this.ITEM_PRICE = ITEM_PRICE;
	}

	public String getITEM_STD_COST() {
		return ITEM_STD_COST;
	}

	public void setITEM_STD_COST(String ITEM_STD_COST) {
		this.ITEM_STD_COST = ITEM_STD_COST;
	}

	public String getITEM_AVG_COST() {
		return ITEM_AVG_COST;
	}

	public void setITEM_AVG_COST(String ITEM_AVG_COST) {
		this.ITEM_AVG_COST = ITEM_AVG_COST;
	}

	/**
	 * These fields are public, so code can set them directly and skip the setters. The setters add
	 * no behaviour, so both routes give the same result.
	 */
	public String ITEM_STD_COST;
	public String ITEM_AVG_COST;
	public String ITEM_PRICE;
	public String ITEM_PRICE2;
	public String ITEM_PRICE3;
	public String PRICE_OPTION;
	public String CONTACT_ID;

	public String getORD_QTY() {
		return ORD_QTY;
	}

	public void setORD_QTY(String ORD_QTY) {
		this.ORD_QTY = ORD_QTY;
	}

	public String getUOM_ID() {
		return UOM_ID;
	}

	public void setUOM_ID(String UOM_ID) {
		this.UOM_ID = UOM_ID;
	}

	public String getLOCATION_ID() {
		return LOCATION_ID;
	}

	public void setLOCATION_ID(String LOCATION_ID) {
		this.LOCATION_ID = LOCATION_ID;
	}

	public String getITEM_IMAGE3() {
		return ITEM_IMAGE3;
	}

	public void setITEM_IMAGE3(String ITEM_IMAGE3) {
		this.ITEM_IMAGE3 = ITEM_IMAGE3;
	}

	public String getITEM_IMAGE1() {
		return ITEM_IMAGE1;
	}

	public void setITEM_IMAGE1(String ITEM_IMAGE1) {
		this.ITEM_IMAGE1 = ITEM_IMAGE1;
	}

	public String getITEM_IMAGE2() {
		return ITEM_IMAGE2;
	}

	public void setITEM_IMAGE2(String ITEM_IMAGE2) {
		this.ITEM_IMAGE2 = ITEM_IMAGE2;
	}

	/**
	 * ORD_QTY is text like the prices; parsing it to a number is left to the caller.
	 */
	public String ORD_QTY;
	public String UOM_ID;
	public String LOCATION_ID;
	public String ITEM_IMAGE3;
	public String ITEM_IMAGE2;
	public String ITEM_IMAGE1;

	public String getITEM_DESC_LONG() {
		return ITEM_DESC_LONG;
	}

	public void setITEM_DESC_LONG(String ITEM_DESC_LONG) {
		this.ITEM_DESC_LONG = ITEM_DESC_LONG;
	}

	public String ITEM_DESC_LONG;

	public String getTAXABLE() {
		return TAXABLE;
	}

	public void setTAXABLE(String TAXABLE) {
		this.TAXABLE = TAXABLE;
	}

	public String TAXABLE;

	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String CUST_ID) {
		this.CUST_ID = CUST_ID;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * quantity and price are separate from ORD_QTY and ITEM_PRICE, so setting one leaves the other
	 * unchanged. quantity, CUST_ID and price are all outside the parcel sequence.
	 */
	public String quantity;
	String CUST_ID;
	String price;

	public String getITEM_NO() {
		return ITEM_NO;
	}

	public void setITEM_NO(String ITEM_NO) {
		this.ITEM_NO = ITEM_NO;
	}

	public String getITEM_DESC() {
		return ITEM_DESC;
	}

	public void setITEM_DESC(String ITEM_DESC) {
		this.ITEM_DESC = ITEM_DESC;
	}

	public String getITEM_TYPE() {
		return ITEM_TYPE;
	}

	public void setITEM_TYPE(String ITEM_TYPE) {
		this.ITEM_TYPE = ITEM_TYPE;
	}

	public String getINV_TYPE() {
		return INV_TYPE;
	}

	public void setINV_TYPE(String INV_TYPE) {
		this.INV_TYPE = INV_TYPE;
	}

	public String getITEM_AVG_NO() {
		return ITEM_AVG_NO;
	}

	public void setITEM_AVG_NO(String ITEM_AVG_NO) {
		this.ITEM_AVG_NO = ITEM_AVG_NO;
	}

	public String getITEM_IMAGE() {
		return ITEM_IMAGE;
	}

	public void setITEM_IMAGE(String ITEM_IMAGE) {
		this.ITEM_IMAGE = ITEM_IMAGE;
	}

	public String getQUOTE_NO() {
		return QUOTE_NO;
	}

	public void setQUOTE_NO(String QUOTE_NO) {
		this.QUOTE_NO = QUOTE_NO;
	}

	public String getUPDATE_USER() {
		return UPDATE_USER;
	}

	public void setUPDATE_USER(String UPDATE_USER) {
		this.UPDATE_USER = UPDATE_USER;
	}

	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}

	public void setUPDATE_DATE(String UPDATE_DATE) {
		this.UPDATE_DATE = UPDATE_DATE;
	}

	public String ITEM_NO;
	public String ITEM_DESC;
	public String ITEM_TYPE;
	/**
	 * INV_TYPE and ITEM_AVG_NO sit together here, but only ITEM_AVG_NO is parcelled; INV_TYPE
	 * reads back as null.
	 */
	public String INV_TYPE;
	public String ITEM_AVG_NO;
	public String ITEM_IMAGE;
	public String QUOTE_NO;
	public String UPDATE_USER;
	public String UPDATE_DATE;


	/**
	 * Leaves every field null. It must be declared explicitly, because Java supplies no default
	 * constructor once the Parcel constructor exists.
	 */
	public RightListViewModal() {
		super();
	}

	/**
	 * Reads 25 strings in exactly the order writeToParcel wrote them. A Parcel carries no field
	 * names, so position is the only link between a write and its read.
	 */
	protected RightListViewModal(Parcel in) {
		ITEM_NO = in.readString();
		ITEM_DESC = in.readString();
		ITEM_TYPE = in.readString();
		ITEM_AVG_NO = in.readString();
		UPDATE_USER = in.readString();
		UPDATE_DATE = in.readString();
		QUOTE_NO = in.readString();
		TAXABLE = in.readString();
		ITEM_DESC_LONG = in.readString();
		ITEM_IMAGE = in.readString();
		ITEM_IMAGE1 = in.readString();
		ITEM_IMAGE2 = in.readString();
		ITEM_IMAGE3 = in.readString();
		LOCATION_ID = in.readString();
		UOM_ID = in.readString();
		ORD_QTY = in.readString();
		// This is the second ITEM_IMAGE3 read, at slot 17. It overwrites the value read at slot 13
		// with the matching second write, which holds the same field's value. Removing this read
		// without removing its write would shift every later field by one slot.
		ITEM_IMAGE3 = in.readString();
		ITEM_AVG_COST = in.readString();
		ITEM_STD_COST = in.readString();
		ITEM_PRICE = in.readString();
		ITEM_PRICE2 = in.readString();
		ITEM_PRICE3 = in.readString();
		CONTACT_ID = in.readString();
		PRICE_OPTION = in.readString();
		HIDE_PRICE = in.readString();
	}

	/**
	 * Android finds this public static final field by the name CREATOR when unparcelling.
	 * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
	 * array for typed array reads.
	 */
	public static final Parcelable.Creator<RightListViewModal> CREATOR = new Parcelable.Creator<RightListViewModal>() {
		@Override
		public RightListViewModal createFromParcel(Parcel in) {
			return new RightListViewModal(in);
		}

		@Override
		public RightListViewModal[] newArray(int size) {
			return new RightListViewModal[size];
		}
	};

	/**
	 * Returns 0 because nothing in the parcel sequence is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags. writeString accepts null and readString returns it as null, so unset fields
	 * round-trip as null. The order here must match the Parcel constructor exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(ITEM_NO);
		dest.writeString(ITEM_DESC);
		dest.writeString(ITEM_TYPE);
		dest.writeString(ITEM_AVG_NO);
		dest.writeString(UPDATE_USER);
		dest.writeString(UPDATE_DATE);
		dest.writeString(QUOTE_NO);
		dest.writeString(TAXABLE);
		dest.writeString(ITEM_DESC_LONG);
		dest.writeString(ITEM_IMAGE);
		dest.writeString(ITEM_IMAGE1);
		dest.writeString(ITEM_IMAGE2);
		dest.writeString(ITEM_IMAGE3);
		dest.writeString(LOCATION_ID);
		dest.writeString(UOM_ID);
		dest.writeString(ORD_QTY);
		// The second ITEM_IMAGE3 write fills slot 17, so the reader's second ITEM_IMAGE3 read and
		// the eight reads after it stay aligned.
		dest.writeString(ITEM_IMAGE3);
		dest.writeString(ITEM_AVG_COST);
		dest.writeString(ITEM_STD_COST);
		dest.writeString(ITEM_PRICE);
		dest.writeString(ITEM_PRICE2);
		dest.writeString(ITEM_PRICE3);
		dest.writeString(CONTACT_ID);
		dest.writeString(PRICE_OPTION);
		dest.writeString(HIDE_PRICE);
	}

}
