/*
 * Holds seven String values, each marked @Expose and paired with a getter and setter that do
 * nothing else. The fields start null because no constructor sets them.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_STATUS {

	@Expose
	public String CREATE_USER;
 	@Expose
	public String UPDATE_DATE;
 	@Expose
	public String CASE_STATUS_DESC; 
 	@Expose
	public String CREATE_DATE;
 	@Expose
	public String UPDATE_USER;
 	/**
 	 * STATUS is a separate field from CASE_STATUS_ID and CASE_STATUS_DESC, and setting one never
 	 * updates the others.
 	 */
 	@Expose
	public String STATUS;
 	@Expose
	public String CASE_STATUS_ID;


	public String getCREATE_USER() {
		return CREATE_USER;
	}


	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}


	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}


	public void setUPDATE_DATE(String uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}


	public String getCASE_STATUS_DESC() {
		return CASE_STATUS_DESC;
	}


	public void setCASE_STATUS_DESC(String cASE_STATUS_DESC) {
		CASE_STATUS_DESC = cASE_STATUS_DESC;
	}


	public String getCREATE_DATE() {
		return CREATE_DATE;
	}


	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}


	public String getUPDATE_USER() {
		return UPDATE_USER;
	}


	public void setUPDATE_USER(String uPDATE_USER) {
		UPDATE_USER = uPDATE_USER;
	}


	public String getSTATUS() {
		return STATUS;
	}


	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}


	public String getCASE_STATUS_ID() {
		return CASE_STATUS_ID;
	}


	public void setCASE_STATUS_ID(String cASE_STATUS_ID) {
		CASE_STATUS_ID = cASE_STATUS_ID;
	}

}
