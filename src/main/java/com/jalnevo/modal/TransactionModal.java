/*
 * Carries one transaction record as 38 public String fields. It can cross Android component
 * boundaries through Parcel, and it can also go through Java serialization. writeToParcel writes
 * the fields in a fixed order. CREATOR rebuilds an instance by creating an empty object and
 * calling readFromParcel, which reads the same fields in the same order. Both methods have to list
 * the fields in identical sequence, or the values land in the wrong fields.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TransactionModal implements Parcelable, Serializable{
	/**
	 * Fixed stream identifier for Java serialization, so that streams written earlier keep
	 * matching after compatible changes; no field is transient, so every String below is
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is public and mutable, so callers may set values directly instead of through the
	 * setters, and nothing checks formats or amounts, which stay as text.
	 */
	public String PROCESS_STATUS;
	public String INVOICE_NO;
	public String TRANS_ID;
	public String DRAWEE_BANK;
	public String REVISION_NO;
	public String CCARD_TYPE;
	public String VISA;
	public String ACCOUNT_ID;
	public String UPDATE_DATE;
	public String ATTACH_FILE_NAME4;
	public String BATCH_PRINT;
	public String CHANGEUSER;
	public String TRANSACTION_ID;
	public String CHECK_DATE;
	public String CONT_NAME;
	public String CHECK_STAT;
	public String CUST_ID;
	public String CARD_HOLDER_NAME;
	public String NOTES;
	public String CARD_EXP_DATE;
	public String RECEIPT_DATE;
	public String CCONT_PHONE;
	public String AMOUNT;
	public String AUTHORIZATION_ID;
	public String CHECK_NO;
	public String ATTACH_FILE_NAME2;
	public String ATTACH_FILE_NAME3;
	public String CUST_NAME;
	public String MESSAGE;
	public String GL_POSTED;
	public String ATTACH_FILE_NAME1;
	public String REV_DATE;
	public String PAY_MODE;
	public String UNAPPLIED_AMT;
	public String WT_REF_NO;
	public String RECEIPT_NO;
	public String CREDIT_CARD_NO;
	/**
	 * A new field must be added to writeToParcel and to readFromParcel at the same position in
	 * each, or the parcel round trip will drop it or shift the other values.
	 */
	public String UNDPST_STAT;
	
	public String getPROCESS_STATUS() {
		return PROCESS_STATUS;
	}
	public void setPROCESS_STATUS(String pROCESS_STATUS) {
		PROCESS_STATUS = pROCESS_STATUS;
	}
	
	public String getINVOICE_NO() {
		return INVOICE_NO;
	}
	public void setINVOICE_NO(String iNVOICE_NO) {
		INVOICE_NO = iNVOICE_NO;
	}
	
	public String getTRANS_ID() {
		return TRANS_ID;
	}
	public void setTRANS_ID(String tRANS_ID) {
		TRANS_ID = tRANS_ID;
	}
	
	public String getDRAWEE_BANK() {
		return DRAWEE_BANK;
	}
	public void setDRAWEE_BANK(String dRAWEE_BANK) {
		DRAWEE_BANK = dRAWEE_BANK;
	}
	
	public String getREVISION_NO() {
		return REVISION_NO;
	}
	public void setREVISION_NO(String rEVISION_NO) {
		REVISION_NO = rEVISION_NO;
	}
	
	public String getCCARD_TYPE() {
		return CCARD_TYPE;
	}
	public void setCCARD_TYPE(String cCARD_TYPE) {
		CCARD_TYPE = cCARD_TYPE;
	}
	
	public String getVISA() {
		return VISA;
	}
	public void setVISA(String vISA) {
		VISA = vISA;
	}
	
	public String getACCOUNT_ID() {
		return ACCOUNT_ID;
	}
	public void setACCOUNT_ID(String aCCOUNT_ID) {
		ACCOUNT_ID = aCCOUNT_ID;
	}
	
	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}
	public void setUPDATE_DATE(String uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}
	
	public String getATTACH_FILE_NAME4() {
		return ATTACH_FILE_NAME4;
	}
	public void setATTACH_FILE_NAME4(String aTTACH_FILE_NAME4) {
		ATTACH_FILE_NAME4 = aTTACH_FILE_NAME4;
	}
	
	public String getBATCH_PRINT() {
		return BATCH_PRINT;
	}
	public void setBATCH_PRINT(String bATCH_PRINT) {
		BATCH_PRINT = bATCH_PRINT;
	}
	
	public String getCHANGEUSER() {
		return CHANGEUSER;
	}
	public void setCHANGEUSER(String cHANGEUSER) {
		CHANGEUSER = cHANGEUSER;
	}
	
	public String getTRANSACTION_ID() {
		return TRANSACTION_ID;
	}
	public void setTRANSACTION_ID(String tRANSACTION_ID) {
		TRANSACTION_ID = tRANSACTION_ID;
	}
	
	public String getCHECK_DATE() {
		return CHECK_DATE;
	}
	public void setCHECK_DATE(String cHECK_DATE) {
		CHECK_DATE = cHECK_DATE;
	}
	
	public String getCONT_NAME() {
		return CONT_NAME;
	}
	public void setCONT_NAME(String cONT_NAME) {
		CONT_NAME = cONT_NAME;
	}
	
	public String getCHECK_STAT() {
		return CHECK_STAT;
	}
	public void setCHECK_STAT(String cHECK_STAT) {
		CHECK_STAT = cHECK_STAT;
	}
	
	public String getCUST_ID() {
		return CUST_ID;
	}
	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}
	
	public String getCARD_HOLDER_NAME() {
		return CARD_HOLDER_NAME;
	}
	public void setCARD_HOLDER_NAME(String cARD_HOLDER_NAME) {
		CARD_HOLDER_NAME = cARD_HOLDER_NAME;
	}
	
	public String getNOTES() {
		return NOTES;
	}
	public void setNOTES(String nOTES) {
		NOTES = nOTES;
	}
	
	public String getCARD_EXP_DATE() {
		return CARD_EXP_DATE;
	}
	public void setCARD_EXP_DATE(String cARD_EXP_DATE) {
		CARD_EXP_DATE = cARD_EXP_DATE;
	}
	
	public String getRECEIPT_DATE() {
		return RECEIPT_DATE;
	}
	public void setRECEIPT_DATE(String rECEIPT_DATE) {
		RECEIPT_DATE = rECEIPT_DATE;
	}
	
	public String getCCONT_PHONE() {
		return CCONT_PHONE;
	}
	public void setCCONT_PHONE(String cCONT_PHONE) {
		CCONT_PHONE = cCONT_PHONE;
	}
	
	public String getAMOUNT() {
		return AMOUNT;
	}
	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}
	
	public String getAUTHORIZATION_ID() {
		return AUTHORIZATION_ID;
	}
	public void setAUTHORIZATION_ID(String aUTHORIZATION_ID) {
		AUTHORIZATION_ID = aUTHORIZATION_ID;
	}
	
	public String getCHECK_NO() {
		return CHECK_NO;
	}
	public void setCHECK_NO(String cHECK_NO) {
		CHECK_NO = cHECK_NO;
	}
	
	public String getATTACH_FILE_NAME2() {
		return ATTACH_FILE_NAME2;
	}
	public void setATTACH_FILE_NAME2(String aTTACH_FILE_NAME2) {
		ATTACH_FILE_NAME2 = aTTACH_FILE_NAME2;
	}
	
	public String getATTACH_FILE_NAME3() {
		return ATTACH_FILE_NAME3;
	}
	public void setATTACH_FILE_NAME3(String aTTACH_FILE_NAME3) {
		ATTACH_FILE_NAME3 = aTTACH_FILE_NAME3;
	}
	
	public String getCUST_NAME() {
		return CUST_NAME;
	}
	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}
	
	public String getMESSAGE() {
		return MESSAGE;
	}
	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}
	
	public String getGL_POSTED() {
		return GL_POSTED;
	}
	public void setGL_POSTED(String gL_POSTED) {
		GL_POSTED = gL_POSTED;
	}
	
	public String getATTACH_FILE_NAME1() {
		return ATTACH_FILE_NAME1;
	}
	public void setATTACH_FILE_NAME1(String aTTACH_FILE_NAME1) {
		ATTACH_FILE_NAME1 = aTTACH_FILE_NAME1;
	}
	
	public String getREV_DATE() {
		return REV_DATE;
	}
	public void setREV_DATE(String rEV_DATE) {
		REV_DATE = rEV_DATE;
	}
	
	public String getPAY_MODE() {
		return PAY_MODE;
	}
	public void setPAY_MODE(String pAY_MODE) {
		PAY_MODE = pAY_MODE;
	}
	
	public String getUNAPPLIED_AMT() {
		return UNAPPLIED_AMT;
	}
	public void setUNAPPLIED_AMT(String uNAPPLIED_AMT) {
		UNAPPLIED_AMT = uNAPPLIED_AMT;
	}
	
	public String getWT_REF_NO() {
		return WT_REF_NO;
	}
	public void setWT_REF_NO(String wT_REF_NO) {
		WT_REF_NO = wT_REF_NO;
	}
	
	public String getRECEIPT_NO() {
		return RECEIPT_NO;
	}
	public void setRECEIPT_NO(String rECEIPT_NO) {
		RECEIPT_NO = rECEIPT_NO;
	}
	
	public String getCREDIT_CARD_NO() {
		return CREDIT_CARD_NO;
	}
	public void setCREDIT_CARD_NO(String cREDIT_CARD_NO) {
		CREDIT_CARD_NO = cREDIT_CARD_NO;
	}
	
	public String getUNDPST_STAT() {
		return UNDPST_STAT;
	}
	public void setUNDPST_STAT(String uNDPST_STAT) {
		UNDPST_STAT = uNDPST_STAT;
	}
	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<TransactionModal> CREATOR = new Parcelable.Creator<TransactionModal>() {
        public TransactionModal createFromParcel(Parcel in) {
            // Starts from the default constructor with every field null, then fills each field
            // from the parcel in write order.
            TransactionModal modal = new TransactionModal();
            modal.readFromParcel(in);
            return modal;
        }
        // Returns an array of the requested size with every slot null; Android fills it as it
        // reads elements.
        public TransactionModal[] newArray(int size){
            return new TransactionModal[size];
        }
    };

@Override
public int describeContents() {
	// Zero means no file descriptors or other special objects are written, which holds because
	// only Strings are written.
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// writeString accepts null, and readString gives back null for it, so fields that were never
	// set survive the round trip as null.
	dest.writeString(PROCESS_STATUS);
	dest.writeString(INVOICE_NO);
	dest.writeString(TRANS_ID);
	dest.writeString(DRAWEE_BANK);
	dest.writeString(REVISION_NO);
	dest.writeString(CCARD_TYPE);
	dest.writeString(VISA);
	dest.writeString(ACCOUNT_ID);
	dest.writeString(UPDATE_DATE);
	dest.writeString(ATTACH_FILE_NAME4);
	dest.writeString(BATCH_PRINT);
	dest.writeString(CHANGEUSER);
	dest.writeString(TRANSACTION_ID);
	dest.writeString(CHECK_DATE);
	dest.writeString(CONT_NAME);
	dest.writeString(CHECK_STAT);
	dest.writeString(CUST_ID);
	dest.writeString(CARD_HOLDER_NAME);
	dest.writeString(NOTES);
	dest.writeString(CARD_EXP_DATE);
	dest.writeString(RECEIPT_DATE);
	dest.writeString(CCONT_PHONE);
	dest.writeString(AMOUNT);
	dest.writeString(AUTHORIZATION_ID);
	dest.writeString(CHECK_NO);
	dest.writeString(ATTACH_FILE_NAME2);
	dest.writeString(ATTACH_FILE_NAME3);
	dest.writeString(CUST_NAME);
	dest.writeString(MESSAGE);
	dest.writeString(GL_POSTED);
	dest.writeString(ATTACH_FILE_NAME1);
	dest.writeString(REV_DATE);
	dest.writeString(PAY_MODE);
	dest.writeString(UNAPPLIED_AMT);
	dest.writeString(WT_REF_NO);
	dest.writeString(RECEIPT_NO);
	dest.writeString(CREDIT_CARD_NO);
	dest.writeString(UNDPST_STAT);
}

/**
 * Reads the 38 Strings in the same order writeToParcel wrote them. If a value were written after
 * INVOICE_NO but never read here, TRANS_ID would receive that value and each later field would
 * take its neighbour's value, with UNDPST_STAT left holding CREDIT_CARD_NO's.
 */
private void readFromParcel(Parcel in) {
	// This order has to mirror writeToParcel line for line, because a Parcel stores no field
	// names, only values in sequence.
	PROCESS_STATUS = in.readString();
	INVOICE_NO = in.readString();
	TRANS_ID = in.readString();
	DRAWEE_BANK = in.readString();
	REVISION_NO = in.readString();
	CCARD_TYPE = in.readString();
	VISA = in.readString();
	ACCOUNT_ID = in.readString();
	UPDATE_DATE = in.readString();
	ATTACH_FILE_NAME4 = in.readString();
	BATCH_PRINT = in.readString();
	CHANGEUSER = in.readString();
	TRANSACTION_ID = in.readString();
	CHECK_DATE = in.readString();
	CONT_NAME = in.readString();
	CHECK_STAT = in.readString();
	CUST_ID = in.readString();
	CARD_HOLDER_NAME = in.readString();
	NOTES = in.readString();
	CARD_EXP_DATE = in.readString();
	RECEIPT_DATE = in.readString();
	CCONT_PHONE = in.readString();
	AMOUNT = in.readString();
	AUTHORIZATION_ID = in.readString();
	CHECK_NO = in.readString();
	ATTACH_FILE_NAME2 = in.readString();
	ATTACH_FILE_NAME3 = in.readString();
	CUST_NAME = in.readString();
	MESSAGE = in.readString();
	GL_POSTED = in.readString();
	ATTACH_FILE_NAME1 = in.readString();
	REV_DATE = in.readString();
	PAY_MODE = in.readString();
	UNAPPLIED_AMT = in.readString();
	WT_REF_NO = in.readString();
	RECEIPT_NO = in.readString();
	CREDIT_CARD_NO = in.readString();
	UNDPST_STAT = in.readString();
}
}
