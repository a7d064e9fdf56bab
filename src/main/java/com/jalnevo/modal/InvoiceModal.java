package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * Invoice Modal
 * Store the Invoice Details
 *
 */
public class InvoiceModal implements Parcelable,Serializable{

	/**
	 * Fixed version id; keep it while previously serialized invoices must still load.
	 */
	private static final long serialVersionUID = 1L;
	
	public String INVOICE_NO;
	public String INV_DATE;
	/**
	 * ADJ_AMT, AMOUNT and INVOICE_DUE are held as text. Parse them before any arithmetic, and
	 * expect null until set.
	 */
	public String ADJ_AMT;
	public String AMOUNT;
	public String INVOICE_TYPE;
	public String INVOICE_DUE;
	public String CUST_NAME;	
	public String CUST_ID;	

	/**
	 * Used by CREATOR; every field stays null until readFromParcel fills it.
	 */
	public InvoiceModal()
	{
		
	}

	/**
	 * @return the iNVOICE_NO
	 */
	public String getINVOICE_NO() {
		return INVOICE_NO;
	}

	/**
	 * @param iNVOICE_NO the iNVOICE_NO to set
	 */
	public void setINVOICE_NO(String iNVOICE_NO) {
		INVOICE_NO = iNVOICE_NO;
	}

	/**
	 * @return the iNV_DATE
	 */
	public String getINV_DATE() {
		return INV_DATE;
	}

	/**
	 * @param iNV_DATE the iNV_DATE to set
	 */
	public void setINV_DATE(String iNV_DATE) {
		INV_DATE = iNV_DATE;
	}

	/**
	 * @return the aDJ_AMT
	 */
	public String getADJ_AMT() {
		return ADJ_AMT;
	}

	/**
	 * @param aDJ_AMT the aDJ_AMT to set
	 */
	public void setADJ_AMT(String aDJ_AMT) {
		ADJ_AMT = aDJ_AMT;
	}

	/**
	 * @return the aMOUNT
	 */
	public String getAMOUNT() {
		return AMOUNT;
	}

	/**
	 * @param aMOUNT the aMOUNT to set
	 */
	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}

	/**
	 * @return the iNVOICE_TYPE
	 */
	public String getINVOICE_TYPE() {
		return INVOICE_TYPE;
	}

	/**
	 * @param iNVOICE_TYPE the iNVOICE_TYPE to set
	 */
	public void setINVOICE_TYPE(String iNVOICE_TYPE) {
		INVOICE_TYPE = iNVOICE_TYPE;
	}

	/**
	 * @return the cUST_NAME
	 */
	public String getCUST_NAME() {
		return CUST_NAME;
	}

	/**
	 * @param cUST_NAME the cUST_NAME to set
	 */
	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Eight strings in a fixed order. readFromParcel takes them back in the same order, so a
		// field added here must go at the same position there.
		dest.writeString(INVOICE_NO);
    	dest.writeString(INV_DATE);
    	dest.writeString(ADJ_AMT);
    	dest.writeString(AMOUNT);
    	dest.writeString(INVOICE_TYPE);
    	dest.writeString(INVOICE_DUE);
    	dest.writeString(CUST_NAME);
    	dest.writeString(CUST_ID);

	}

	/**
	 * @return the iNVOICE_DUE
	 */
	public String getINVOICE_DUE() {
		return INVOICE_DUE;
	}

	/**
	 * @param iNVOICE_DUE the iNVOICE_DUE to set
	 */
	public void setINVOICE_DUE(String iNVOICE_DUE) {
		INVOICE_DUE = iNVOICE_DUE;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so this is 0.
		return 0;
	}

	public static final Parcelable.Creator<InvoiceModal> CREATOR = new Parcelable.Creator<InvoiceModal>() {
		@Override
		public InvoiceModal createFromParcel(Parcel source) {
			InvoiceModal invoice = new InvoiceModal();
			invoice.readFromParcel(source);
			return invoice;
		}        	
		@Override
		public InvoiceModal[] newArray(int size) {
			return new InvoiceModal[size];
		}
	};

	 /**
	  * Reads the eight strings written by writeToParcel. A mismatch in count or order shifts every
	  * later value.
	  */
	 private void readFromParcel(Parcel source) {
	    	INVOICE_NO = source.readString();
	    	INV_DATE = source.readString();
	    	ADJ_AMT = source.readString();
	    	AMOUNT = source.readString();
	    	INVOICE_TYPE = source.readString();
	    	INVOICE_DUE = source.readString();
	    	CUST_NAME = source.readString();
	    	CUST_ID = source.readString();
			}

		/**
		 * @return the cUST_ID
		 */
		public String getCUST_ID() {
			return CUST_ID;
		}

		/**
		 * @param cUST_ID the cUST_ID to set
		 */
		public void setCUST_ID(String cUST_ID) {
			CUST_ID = cUST_ID;
		}
		
}
