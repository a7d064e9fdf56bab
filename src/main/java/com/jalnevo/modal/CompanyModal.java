package com.jalnevo.modal;

/**
 * Company Modal
 * Store the Company Details
 *
 *
 */
public class CompanyModal {

	/**
	 * Fields have package access, so classes in com.jalnevo.modal can read or set them directly,
	 * bypassing the accessors.
	 */
	String LEGAL_NAME;
	String COMPANY_NAME;
	String CURRENCY_ID;
	/**
	 * Kept as raw text; nothing here checks that it is a valid date pattern.
	 */
	String DATE_FORMAT;
	String DEFAULT_SHIPVIA;
	String UPDATE_USER;
	/**
	 * Held as text; no date parsing happens in this class.
	 */
	String UPDATE_DATE;
	/**
	 * A count held as a String. Parse it before doing arithmetic, and expect null until
	 * setQUOTE_VALID_DAYS runs.
	 */
	String QUOTE_VALID_DAYS;
	String FED_TAX_ID;
	String DIV_ADD;
	String DIV_CITY;
	String STATE_ID;
	String DIV_ZIP;
	String COUNTRY_ID;
	/**
	 * Phone and fax are stored as given, with no formatting or validation.
	 */
	String CONT_PHONE;
	String DIV_FAX;
	
	/**
	 * @return the lEGAL_NAME
	 */
	public String getLEGAL_NAME() {
		// Every getter returns the stored reference as is. It is null until the matching setter is
		// called, since no defaults are set.
		return LEGAL_NAME;
	}
	/**
	 * @param lEGAL_NAME the lEGAL_NAME to set
	 */
	public void setLEGAL_NAME(String lEGAL_NAME) {
		LEGAL_NAME = lEGAL_NAME;
	}
	/**
	 * @return the cOMPANY_NAME
	 */
	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}
	/**
	 * @param cOMPANY_NAME the cOMPANY_NAME to set
	 */
	public void setCOMPANY_NAME(String cOMPANY_NAME) {
		COMPANY_NAME = cOMPANY_NAME;
	}
	/**
	 * @return the cURRENCY_ID
	 */
	public String getCURRENCY_ID() {
		return CURRENCY_ID;
	}
	/**
	 * @param cURRENCY_ID the cURRENCY_ID to set
	 */
	public void setCURRENCY_ID(String cURRENCY_ID) {
		CURRENCY_ID = cURRENCY_ID;
	}
	/**
	 * @return the dATE_FORMAT
	 */
	public String getDATE_FORMAT() {
		return DATE_FORMAT;
	}
	/**
	 * @param dATE_FORMAT the dATE_FORMAT to set
	 */
	public void setDATE_FORMAT(String dATE_FORMAT) {
		DATE_FORMAT = dATE_FORMAT;
	}
	/**
	 * @return the dEFAULT_SHIPVIA
	 */
	public String getDEFAULT_SHIPVIA() {
		return DEFAULT_SHIPVIA;
	}
	/**
	 * @param dEFAULT_SHIPVIA the dEFAULT_SHIPVIA to set
	 */
	public void setDEFAULT_SHIPVIA(String dEFAULT_SHIPVIA) {
		DEFAULT_SHIPVIA = dEFAULT_SHIPVIA;
	}
	/**
	 * @return the uPDATE_USER
	 */
	public String getUPDATE_USER() {
		return UPDATE_USER;
	}
	/**
	 * @param uPDATE_USER the uPDATE_USER to set
	 */
	public void setUPDATE_USER(String uPDATE_USER) {
		UPDATE_USER = uPDATE_USER;
	}
	/**
	 * @return the uPDATE_DATE
	 */
	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}
	/**
	 * @param uPDATE_DATE the uPDATE_DATE to set
	 */
	public void setUPDATE_DATE(String uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}
	/**
	 * @return the qUOTE_VALID_DAYS
	 */
	public String getQUOTE_VALID_DAYS() {
		return QUOTE_VALID_DAYS;
	}
	/**
	 * @param qUOTE_VALID_DAYS the qUOTE_VALID_DAYS to set
	 */
	public void setQUOTE_VALID_DAYS(String qUOTE_VALID_DAYS) {
		QUOTE_VALID_DAYS = qUOTE_VALID_DAYS;
	}
	/**
	 * @return the fED_TAX_ID
	 */
	public String getFED_TAX_ID() {
		return FED_TAX_ID;
	}
	/**
	 * @param fED_TAX_ID the fED_TAX_ID to set
	 */
	public void setFED_TAX_ID(String fED_TAX_ID) {
		FED_TAX_ID = fED_TAX_ID;
	}
	/**
	 * @return the dIV_ADD
	 */
	public String getDIV_ADD() {
		return DIV_ADD;
	}
	/**
	 * @param dIV_ADD the dIV_ADD to set
	 */
	public void setDIV_ADD(String dIV_ADD) {
		DIV_ADD = dIV_ADD;
	}
	/**
	 * @return the dIV_CITY
	 */
	public String getDIV_CITY() {
		return DIV_CITY;
	}
	/**
	 * @param dIV_CITY the dIV_CITY to set
	 */
	public void setDIV_CITY(String dIV_CITY) {
		DIV_CITY = dIV_CITY;
	}
	/**
	 * @return the sTATE_ID
	 */
	public String getSTATE_ID() {
		return STATE_ID;
	}
	/**
	 * @param sTATE_ID the sTATE_ID to set
	 */
	public void setSTATE_ID(String sTATE_ID) {
		STATE_ID = sTATE_ID;
	}
	/**
	 * @return the dIV_ZIP
	 */
	public String getDIV_ZIP() {
		return DIV_ZIP;
	}
	/**
	 * @param dIV_ZIP the dIV_ZIP to set
	 */
	public void setDIV_ZIP(String dIV_ZIP) {
		DIV_ZIP = dIV_ZIP;
	}
	/**
	 * @return the cOUNTRY_ID
	 */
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
	 * @return the cONT_PHONE
	 */
	public String getCONT_PHONE() {
		return CONT_PHONE;
	}
	/**
	 * @param cONT_PHONE the cONT_PHONE to set
	 */
	public void setCONT_PHONE(String cONT_PHONE) {
		CONT_PHONE = cONT_PHONE;
	}
	/**
	 * @return the dIV_FAX
	 */
	public String getDIV_FAX() {
		return DIV_FAX;
	}
	/**
	 * @param dIV_FAX the dIV_FAX to set
	 */
	public void setDIV_FAX(String dIV_FAX) {
		DIV_FAX = dIV_FAX;
	}
	
	
	
}
