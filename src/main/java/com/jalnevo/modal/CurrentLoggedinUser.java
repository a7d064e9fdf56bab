package com.jalnevo.modal;

/*
 * Store the Data of Logged in User
 */
public class CurrentLoggedinUser
{
	/**
	 * Package access fields, each null until set; no constructor fills them.
	 */
	String USER_ID;
	String USER_PASSWORD;
	String EMP_NAME;
	String CASE_SYNC_TIME;
	String EMP_ID;
	/**
	 * Log-in time is kept as text, with no format enforced here.
	 */
	String LOGGEDINDATETIME;
	
	/**
	 * @return the lOGGEDINDATETIME
	 */
	public String getLOGGEDINDATETIME() {
		return LOGGEDINDATETIME;
	}
	/**
	 * @param lOGGEDINDATETIME the lOGGEDINDATETIME to set
	 */
	public void setLOGGEDINDATETIME(String lOGGEDINDATETIME) {
		LOGGEDINDATETIME = lOGGEDINDATETIME;
	}
	public String getCOMPANY_TIMEZONE() {
		return COMPANY_TIMEZONE;
	}
	/**
	 * @param cOMPANY_TIMEZONE the cOMPANY_TIMEZONE to set
	 */
	public void setCOMPANY_TIMEZONE(String cOMPANY_TIMEZONE) {
		COMPANY_TIMEZONE = cOMPANY_TIMEZONE;
	}
	/**
	 * Declared after its accessors. Java resolves fields across the whole class body, so the
	 * placement does not matter.
	 */
	String COMPANY_TIMEZONE;
	String CASE_SYNC_USER_TYPE;
	String CREATE_CASE, EDIT_DEF_RESOURCE;
	
	public String getUSER_PASSWORD() {
		return USER_PASSWORD;
	}
	/**
	 * @param uSER_PASSWORD the uSER_PASSWORD to set
	 */
	public void setUSER_PASSWORD(String uSER_PASSWORD) {
		USER_PASSWORD = uSER_PASSWORD;
	}
	
	public String getUSER_ID() {
		return USER_ID;
	}
	/**
	 * @param uSER_ID the uSER_ID to set
	 */
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	/**
	 * @return the eMP_NAME
	 */
	public String getEMP_NAME() {
		return EMP_NAME;
	}
	/**
	 * @param eMP_NAME the eMP_NAME to set
	 */
	public void setEMP_NAME(String eMP_NAME) {
		EMP_NAME = eMP_NAME;
	}
	/**
	 * @return the cASE_SYNC_TIME
	 */
	public String getCASE_SYNC_TIME() {
		return CASE_SYNC_TIME;
	}
	/**
	 * @param cASE_SYNC_TIME the cASE_SYNC_TIME to set
	 */
	public void setCASE_SYNC_TIME(String cASE_SYNC_TIME) {
		CASE_SYNC_TIME = cASE_SYNC_TIME;
	}

	/**
	 * @return the cASE_SYNC_USER_TYPE
	 */
	public String getCASE_SYNC_USER_TYPE() {
		return CASE_SYNC_USER_TYPE;
	}
	/**
	 * @param cASE_SYNC_USER_TYPE the cASE_SYNC_USER_TYPE to set
	 */
	public void setCASE_SYNC_USER_TYPE(String cASE_SYNC_USER_TYPE) {
		CASE_SYNC_USER_TYPE = cASE_SYNC_USER_TYPE;
	}
	
	/**
	 * @return the eMP_ID
	 */
	public String getEMP_ID() {
		return EMP_ID;
	}
	/**
	 * @param eMP_ID the eMP_ID to set
	 */
	public void setEMP_ID(String eMP_ID) {
		EMP_ID = eMP_ID;
	}
	/**
	 * @return the cREATE_CASE
	 */
	public String getCREATE_CASE() {
		return CREATE_CASE;
	}
	/**
	 * @param CREATE_CASE the cREATE_CASE to set
	 */
	public void setCREATE_CASE(String CREATE_CASE) {
		// The parameter shadows the field, so this. is required. Without it the value would be
		// assigned to the parameter and the field would stay null.
		this.CREATE_CASE = CREATE_CASE;
	}
	/**
	 * @return the eDIT_DEF_RESOURCE
	 */
	public String getEDIT_DEF_RESOURCE() {
		return EDIT_DEF_RESOURCE;
	}
	/**
	 * @param EDIT_DEF_RESOURCE the eDIT_DEF_RESOURCE to set
	 */
	public void setEDIT_DEF_RESOURCE(String EDIT_DEF_RESOURCE) {
		// Same shadowing as setCREATE_CASE, so this. must stay.
		this.EDIT_DEF_RESOURCE = EDIT_DEF_RESOURCE;
	}
	
}
