/*
 * Holds one quote record as String fields with a getter and setter each: identifiers, dates,
 * users, amounts, customer contact and address details, and reference numbers. Nothing is parsed
 * or checked, every field starts null, and no amount is derived from another, so the caller keeps
 * totals and references consistent. Some fields are package-private and others private, so classes
 * in this package can read or write the package-private ones directly without the accessors.
 */
package com.jalnevo.modal;

public class QuotesModal {
	String QUOTE_NO;
	/**
	 * QUOTE_DATE and CREATE_DATE are plain text with no format enforced. Comparing them as strings
	 * gives date order only if every writer uses the same layout.
	 */
	String QUOTE_DATE;
	String QUOTE_TYPE;
	String DIVISION_ID;
	String DEPT_ID;
	String SHIP_ID;
	/**
	 * AMOUNT is stored independently of the component amounts below. No method here adds subtotal,
	 * shipping, freight, insurance and tax or subtracts DISCOUNT_AMOUNT.
	 */
	String AMOUNT;
	String CUST_ID;
	String CREATE_USER;
	String CREATE_DATE;
	String PRICE_LIST;
	String CONTACT_ID;
	/**
	 * Amount values stay as text such as "10.00". A caller that does arithmetic must parse them
	 * and decide how to treat null or empty strings.
	 */
	String DISCOUNT_AMOUNT;
	String INSURE_AMOUNT;
	String TAX_AMOUNT;
	String FREIGHT_AMOUNT;
	String FOB;
	String NOTES;
	String SHIPPING_AMOUNT;
	String SUBTOTAL_AMOUNT;
	/**
	 * TAXABLE is text and nothing here ties it to TAX_AMOUNT, so switching it neither clears nor
	 * recomputes the tax.
	 */
	private String TAXABLE;
	private String ADDRESS_TYPE;
	/**
	 * These customer and contact values live on the quote itself, separate from CUST_ID and
	 * CONTACT_ID, so nothing here keeps them in step when those ids change.
	 */
	private String CUST_COUNTY;
	private String COUNTRY_ID;
	private String CUST_EMAIL;
	private String CUST_PHONE;
	private String CUST_ZIP;
	private String STATE_ID;
	private String CUST_CITY;
	private String CONT_NAME;
	private String CUST_ADD;
	private String CUST_NAME;
	/**
	 * Revision is the one mixed-case field. Its accessors are getRevision and setRevision.
	 */
	private String Revision;
	String QUOTE_REF_NO;
	String ORDER_REF_NO;
	private String TERMS_ID;
	String UPDATE_DATE;
	String UPDATE_USER;

	/**
	 * INVOICE_SUB_TYPE is declared apart from the rest but behaves the same way: it is
	 * package-private and null until set.
	 */
	String INVOICE_SUB_TYPE;

	public String getINVOICE_SUB_TYPE() {
		return INVOICE_SUB_TYPE;
	}

	public void setINVOICE_SUB_TYPE(String iNVOICE_SUB_TYPE) {
		INVOICE_SUB_TYPE = iNVOICE_SUB_TYPE;
	}

	public String getORDER_REF_NO() {
		return ORDER_REF_NO;
	}

	public void setORDER_REF_NO(String oRDER_REF_NO) {
		ORDER_REF_NO = oRDER_REF_NO;
	}

	public String getQUOTE_REF_NO() {
		return QUOTE_REF_NO;
	}

	public void setQUOTE_REF_NO(String qUOTE_REF_NO) {
		QUOTE_REF_NO = qUOTE_REF_NO;
	}

	public String getUPDATE_USER() {
		return UPDATE_USER;
	}

	public void setUPDATE_USER(String uPDATE_USER) {
		UPDATE_USER = uPDATE_USER;
	}

	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}

	public void setUPDATE_DATE(String uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}

	public String getTERMS_ID() {
		return TERMS_ID;
	}

	public void setTERMS_ID(String tERMS_ID) {
		TERMS_ID = tERMS_ID;
	}

	public String getRevision() {
		return Revision;
	}

	public void setRevision(String revision) {
		Revision = revision;
	}

	public String getCUST_NAME() {
		return CUST_NAME;
	}

	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}

	public String getCUST_ADD() {
		return CUST_ADD;
	}

	public void setCUST_ADD(String cUST_ADD) {
		CUST_ADD = cUST_ADD;
	}

	public String getCONT_NAME() {
		return CONT_NAME;
	}

	public void setCONT_NAME(String cONT_NAME) {
		CONT_NAME = cONT_NAME;
	}

	public String getCUST_CITY() {
		return CUST_CITY;
	}

	public void setCUST_CITY(String cUST_CITY) {
		CUST_CITY = cUST_CITY;
	}

	public String getSTATE_ID() {
		return STATE_ID;
	}

	public void setSTATE_ID(String sTATE_ID) {
		STATE_ID = sTATE_ID;
	}

	public String getCUST_ZIP() {
		return CUST_ZIP;
	}

	public void setCUST_ZIP(String cUST_ZIP) {
		CUST_ZIP = cUST_ZIP;
	}

	public String getCUST_PHONE() {
		return CUST_PHONE;
	}

	public void setCUST_PHONE(String cUST_PHONE) {
		CUST_PHONE = cUST_PHONE;
	}

	public String getCUST_EMAIL() {
		return CUST_EMAIL;
	}

	public void setCUST_EMAIL(String cUST_EMAIL) {
		CUST_EMAIL = cUST_EMAIL;
	}

	public String getCOUNTRY_ID() {
		return COUNTRY_ID;
	}

	public void setCOUNTRY_ID(String cOUNTRY_ID) {
		COUNTRY_ID = cOUNTRY_ID;
	}

	public String getCUST_COUNTY() {
		return CUST_COUNTY;
	}

	public void setCUST_COUNTY(String cUST_COUNTY) {
		CUST_COUNTY = cUST_COUNTY;
	}

	public String getTAXABLE() {
		return TAXABLE;
	}

	public void setTAXABLE(String tAXABLE) {
		TAXABLE = tAXABLE;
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

	public String getNOTES() {
		return NOTES;
	}

	public void setNOTES(String nOTES) {
		NOTES = nOTES;
	}

	public String getFOB() {
		return FOB;
	}

	public void setFOB(String fOB) {
		FOB = fOB;
	}

	public String getFREIGHT_AMOUNT() {
		return FREIGHT_AMOUNT;
	}

	public void setFREIGHT_AMOUNT(String fREIGHT_AMOUNT) {
		FREIGHT_AMOUNT = fREIGHT_AMOUNT;
	}

	public String getTAX_AMOUNT() {
		return TAX_AMOUNT;
	}

	public void setTAX_AMOUNT(String tAX_AMOUNT) {
		TAX_AMOUNT = tAX_AMOUNT;
	}

	public String getINSURE_AMOUNT() {
		return INSURE_AMOUNT;
	}

	public void setINSURE_AMOUNT(String iNSURE_AMOUNT) {
		INSURE_AMOUNT = iNSURE_AMOUNT;
	}

	public String getDISCOUNT_AMOUNT() {
		return DISCOUNT_AMOUNT;
	}

	public void setDISCOUNT_AMOUNT(String dISCOUNT_AMOUNT) {
		DISCOUNT_AMOUNT = dISCOUNT_AMOUNT;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}

	public String getSHIP_ID() {
		return SHIP_ID;
	}

	public void setSHIP_ID(String sHIP_ID) {
		SHIP_ID = sHIP_ID;
	}

	/**
	 * QUOTE_TYPE is free text, and no method here restricts it to a fixed set of values.
	 */
	public String getQUOTE_TYPE() {
		return QUOTE_TYPE;
	}

	public void setQUOTE_TYPE(String qUOTE_TYPE) {
		QUOTE_TYPE = qUOTE_TYPE;
	}

	public String getDEPT_ID() {
		return DEPT_ID;
	}

	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}

	public String getDIVISION_ID() {
		return DIVISION_ID;
	}

	public void setDIVISION_ID(String dIVISION_ID) {
		DIVISION_ID = dIVISION_ID;
	}

	public String getQUOTE_NO() {
		return QUOTE_NO;
	}

	public void setQUOTE_NO(String qUOTE_NO) {
		QUOTE_NO = qUOTE_NO;
	}

	public String getQUOTE_DATE() {
		return QUOTE_DATE;
	}

	public void setQUOTE_DATE(String qUOTE_DATE) {
		QUOTE_DATE = qUOTE_DATE;
	}

	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}

	public String getCREATE_USER() {
		return CREATE_USER;
	}

	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}

	/**
	 * CREATE_DATE and UPDATE_DATE are separate fields, and setting one never changes the other.
	 */
	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

	/**
	 * PRICE_LIST is held as text. Nothing here looks up prices from it, so changing it does not
	 * touch any amount.
	 */
	public String getPRICE_LIST() {
		return PRICE_LIST;
	}

	public void setPRICE_LIST(String pRICE_LIST) {
		PRICE_LIST = pRICE_LIST;
	}

}
