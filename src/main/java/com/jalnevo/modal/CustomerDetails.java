package com.jalnevo.modal;

/**
 * 
 * Customer Details Modal
 * Store the Customer Details
 *
 *
 */
public class CustomerDetails {

	/**
	 * All fields are private and null until set; only the accessors reach them. CUST_ID, CUST_NAME
	 * and CUST_ADD also appear in CustomerModel, an unrelated type, so moving a customer between
	 * the two means copying field by field.
	 */
	private String CUST_ID;
	private String CUST_NAME;
	private String CUST_ADD;
	private String CUST_CITY;
	private String CUST_ZIP;
	private String CUST_PHONE;
	private String CUST_EMAIL;
	private String STATE_ID;
	/**
	 * TAXABLE and PRICE_OPTION are stored as the given text; no allowed values are enforced here.
	 */
	private String TAXABLE;
	private String PRICE_OPTION;
	private String COUNTRY_ID;
	private String CONTACT_ID;
	private String ADDRESS_TYPE;
	private String CUST_COUNTY;
	private String EMP_NAME;
	/**
	 * An id held as text; nothing here looks it up.
	 */
	private String TERMS_ID;
	private String CONT_NAME;
	/**
	 * No length limit applies to the email body or subject in this class.
	 */
	private String EMAIL_BODY;
	private String EMAIL_SUB;
	/**
	 * Getters return the stored reference unchanged, so callers see null for any field never set.
	 */
	public String getEMAIL_SUB() {
		return EMAIL_SUB;
	}
	/**
	 * @param eMAIL_SUB the eMAIL_SUB to set
	 */
	public void setEMAIL_SUB(String eMAIL_SUB) {
		EMAIL_SUB = eMAIL_SUB;
	}
	/**
	 * @return the eMAIL_BODY
	 */
	public String getEMAIL_BODY() {
		return EMAIL_BODY;
	}
	/**
	 * @param eMAIL_BODY the eMAIL_BODY to set
	 */
	public void setEMAIL_BODY(String eMAIL_BODY) {
		EMAIL_BODY = eMAIL_BODY;
	}
	public String getEMP_NAME() {
		return EMP_NAME;
	}
	/**
	 * @param eMP_NAME the eMP_NAME to set
	 */
	public void setEMP_NAME(String eMP_NAME) {
		EMP_NAME = eMP_NAME;
	}
	public String getTERMS_ID() {
		return TERMS_ID;
	}
	/**
	 * @param tERMS_ID the tERMS_ID to set
	 */
	public void setTERMS_ID(String tERMS_ID) {
		TERMS_ID = tERMS_ID;
	}
	
	
	
	/**
	 * @return the cONTACT_ID
	 */
	public String getCONTACT_ID() {
		return CONTACT_ID;
	}
	/**
	 * @param cONTACT_ID the cONTACT_ID to set
	 */
	public void setCONTACT_ID(String cONTACT_ID) {
		CONTACT_ID = cONTACT_ID;
	}
	public String getADDRESS_TYPE() {
		return ADDRESS_TYPE;
	}
	/**
	 * @param aDDRESS_TYPE the aDDRESS_TYPE to set
	 */
	public void setADDRESS_TYPE(String aDDRESS_TYPE) {
		ADDRESS_TYPE = aDDRESS_TYPE;
	}
	public String getPRICE_OPTION() {
		return PRICE_OPTION;
	}
	/**
	 * @param pRICE_OPTION the pRICE_OPTION to set
	 */
	public void setPRICE_OPTION(String pRICE_OPTION) {
		PRICE_OPTION = pRICE_OPTION;
	}
	public String getTAXABLE() {
		return TAXABLE;
	}
	/**
	 * @param tAXABLE the tAXABLE to set
	 */
	public void setTAXABLE(String tAXABLE) {
		TAXABLE = tAXABLE;
	}
	public String getCUST_COUNTY() {
		return CUST_COUNTY;
	}
	/**
	 * @param cUST_COUNTY the cUST_COUNTY to set
	 */
	public void setCUST_COUNTY(String cUST_COUNTY) {
		CUST_COUNTY = cUST_COUNTY;
	}
	/**
	 * The CUST_NAME getter and setter are split around the COUNTRY_ID accessors; member order has
	 * no effect in Java.
	 */
	public String getCUST_NAME() {
		return CUST_NAME;
	}
	public String getCOUNTRY_ID() {
		return COUNTRY_ID;
	}
	/**
	 * @param cOUNTRY_ID the cOUNTRY_ID to set
	 */
	public void setCOUNTRY_ID(String cOUNTRY_ID) {
		COUNTRY_ID = cOUNTRY_ID;
	}
	/**
	 * @param cUST_NAME the cUST_NAME to set
	 */
	
	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}
	
	public String getCUST_ID() {
		return CUST_ID;
	}
	/**
	 * @param cUST_ID the cUST_ID to set
	 */
	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}
	public String getCUST_ADD() {
		return CUST_ADD;
	}
	/**
	 * @param cUST_ADD the cUST_ADD to set
	 */
	public void setCUST_ADD(String cUST_ADD) {
		CUST_ADD = cUST_ADD;
	}

	/**
	 * @return the cONT_NAME
	 */
	public String getCONT_NAME() {
		return CONT_NAME;
	}
	/**
	 * @param cONT_NAME the cONT_NAME to set
	 */
	public void setCONT_NAME(String cONT_NAME) {
		CONT_NAME = cONT_NAME;
	}
	public String getCUST_CITY() {
		return CUST_CITY;
	}
	/**
	 * @param cUST_CITY the cUST_CITY to set
	 */
	public void setCUST_CITY(String cUST_CITY) {
		CUST_CITY = cUST_CITY;
	}
	public String getSTATE_ID() {
		return STATE_ID;
	}
	/**
	 * @param sTATE_ID the sTATE_ID to set
	 */
	public void setSTATE_ID(String sTATE_ID) {
		STATE_ID = sTATE_ID;
	}
	public String getCUST_ZIP() {
		return CUST_ZIP;
	}
	/**
	 * @param cUST_ZIP the cUST_ZIP to set
	 */
	public void setCUST_ZIP(String cUST_ZIP) {
		CUST_ZIP = cUST_ZIP;
	}
	public String getCUST_PHONE() {
		return CUST_PHONE;
	}
	/**
	 * @param cUST_PHONE the cUST_PHONE to set
	 */
	public void setCUST_PHONE(String cUST_PHONE) {
		CUST_PHONE = cUST_PHONE;
	}
	public String getCUST_EMAIL() {
		return CUST_EMAIL;
	}
	/**
	 * @param cUST_EMAIL the cUST_EMAIL to set
	 */
	public void setCUST_EMAIL(String cUST_EMAIL) {
		CUST_EMAIL = cUST_EMAIL;
	}
	
	


}
