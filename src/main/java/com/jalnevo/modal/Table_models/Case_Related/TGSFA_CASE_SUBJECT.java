/*
 * Holds six @Expose String values behind plain get/set pairs, all null until assigned.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_SUBJECT {

	/**
	 * ALLOW_SPECIFY is a String, not a boolean, so callers decide which text counts as enabled.
	 */
	@Expose
	public String ALLOW_SPECIFY;
 	@Expose
	public String SUBJECT_DESC; 
 	@Expose
	public String SUBJECT_ID;
 	/**
 	 * This value is held as text; sorted as strings, "10" comes before "9", because nothing here
 	 * converts it to a number.
 	 */
 	@Expose
	public String ORDERBY;
 	@Expose
	public String CREATE_USER;
 	@Expose
	public String CREATE_DATE;


	public String getALLOW_SPECIFY() {
		return ALLOW_SPECIFY;
	}


	public void setALLOW_SPECIFY(String aLLOW_SPECIFY) {
		ALLOW_SPECIFY = aLLOW_SPECIFY;
	}


	public String getSUBJECT_DESC() {
		return SUBJECT_DESC;
	}


	public void setSUBJECT_DESC(String sUBJECT_DESC) {
		SUBJECT_DESC = sUBJECT_DESC;
	}


	public String getSUBJECT_ID() {
		return SUBJECT_ID;
	}


	public void setSUBJECT_ID(String sUBJECT_ID) {
		SUBJECT_ID = sUBJECT_ID;
	}


	public String getORDERBY() {
		return ORDERBY;
	}


	public void setORDERBY(String oRDERBY) {
		ORDERBY = oRDERBY;
	}


	public String getCREATE_USER() {
		return CREATE_USER;
	}


	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}


	public String getCREATE_DATE() {
		return CREATE_DATE;
	}


	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

}
