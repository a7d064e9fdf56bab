/*
 * Carries one header record as private String fields with matching getters and setters. Nothing
 * validates, parses or derives a value, so every field stays null until set, and the caller keeps
 * related fields consistent.
 */
package com.jalnevo.modal;

public class MasterModal {
	private String QUOTE_NO;
	private String QUOTE_REF_NO;
	private String ORDER_NO;
	private String CUST_ID;
	private String CREATE_DATE;
	private String CREATE_USER;
	/**
	 * AMOUNT is kept apart from SUBTOTAL_AMOUNT, SHIPPING_AMOUNT and TAX_AMOUNT below. No code
	 * here sums them, so a caller that changes one part must reset the total itself.
	 */
	private String AMOUNT;
	private String CONTACT_ID;

	private String ADDRESS_TYPE;

	private String SUBTOTAL_AMOUNT;

	private String SHIPPING_AMOUNT;

	private String TAX_AMOUNT;

	private String NOTES;

	private String FOB;

	private String SHIP_ID;
	private String STATUS;
	/**
	 * Unlike its neighbours this field is named in mixed case, so its accessors are getRevision
	 * and setRevision rather than an upper-case form.
	 */
	private String Revision;

	public String getRevision() {
		return Revision;
	}

	public void setRevision(String revision) {
		Revision = revision;
	}

	public String getADDRESS_TYPE() {
		return ADDRESS_TYPE;
	}

	public void setADDRESS_TYPE(String aDDRESS_TYPE) {
		ADDRESS_TYPE = aDDRESS_TYPE;
	}

	public String getCONTACT_ID() {
		return CONTACT_ID;
	}

	public void setCONTACT_ID(String cONTACT_ID) {
		CONTACT_ID = cONTACT_ID;
	}

	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}

	public String getFOB() {
		return FOB;
	}

	public void setFOB(String fOB) {
		FOB = fOB;
	}

	public String getNOTES() {
		return NOTES;
	}

	public void setNOTES(String nOTES) {
		NOTES = nOTES;
	}

	public String getSHIP_ID() {
		return SHIP_ID;
	}

	public void setSHIP_ID(String sHIP_ID) {
		SHIP_ID = sHIP_ID;
	}

	/**
	 * Amounts come back as the exact text stored, for example "12.50". Callers that add them must
	 * parse the string and handle null or non-numeric text.
	 */
	public String getTAX_AMOUNT() {
		return TAX_AMOUNT;
	}

	public void setTAX_AMOUNT(String tAX_AMOUNT) {
		TAX_AMOUNT = tAX_AMOUNT;
	}

	public String getSUBTOTAL_AMOUNT() {
		return SUBTOTAL_AMOUNT;
	}

	public void setSUBTOTAL_AMOUNT(String sUBTOTAL_AMOUNT) {
		SUBTOTAL_AMOUNT = sUBTOTAL_AMOUNT;
	}

	public String getSHIPPING_AMOUNT() {
		return SHIPPING_AMOUNT;
	}

	public void setSHIPPING_AMOUNT(String sHIPPING_AMOUNT) {
		SHIPPING_AMOUNT = sHIPPING_AMOUNT;
	}

	public String getQUOTE_REF_NO() {
		return QUOTE_REF_NO;
	}

	public void setQUOTE_REF_NO(String qUOTE_REF_NO) {
		QUOTE_REF_NO = qUOTE_REF_NO;
	}

	public String getQUOTE_NO() {
		return QUOTE_NO;
	}

	public void setQUOTE_NO(String qUOTE_NO) {
		QUOTE_NO = qUOTE_NO;
	}

	public String getORDER_NO() {
		return ORDER_NO;
	}

	public void setORDER_NO(String oRDER_NO) {
		ORDER_NO = oRDER_NO;
	}

	public String getCREATE_USER() {
		return CREATE_USER;
	}

	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}

	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

}
