/*
 * Holds five String values, each marked @Expose and reached through a get/set pair that stores and
 * returns it without checks. No constructor is declared, so every field starts null until it is
 * assigned.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_EQUIPMENT_PARTS {

	/**
	 * IS_GLOBAL is plain text rather than a boolean, so callers compare strings to read it and
	 * must handle null.
	 */
	@Expose
	public String IS_GLOBAL;
 	@Expose
	public String CREATE_USER;
 	@Expose
	public String EQUIPMENT_PARTS_DESC;
 	@Expose
	public String EQUIPMENT_PARTS_ID;
 	@Expose
	public String CREATE_DATE;


	public String getIS_GLOBAL() {
		return IS_GLOBAL;
	}


	public void setIS_GLOBAL(String iS_GLOBAL) {
		IS_GLOBAL = iS_GLOBAL;
	}


	public String getCREATE_USER() {
		return CREATE_USER;
	}


	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}


	public String getEQUIPMENT_PARTS_DESC() {
		return EQUIPMENT_PARTS_DESC;
	}


	public void setEQUIPMENT_PARTS_DESC(String eQUIPMENT_PARTS_DESC) {
		EQUIPMENT_PARTS_DESC = eQUIPMENT_PARTS_DESC;
	}


	public String getEQUIPMENT_PARTS_ID() {
		return EQUIPMENT_PARTS_ID;
	}


	public void setEQUIPMENT_PARTS_ID(String eQUIPMENT_PARTS_ID) {
		EQUIPMENT_PARTS_ID = eQUIPMENT_PARTS_ID;
	}


	public String getCREATE_DATE() {
		return CREATE_DATE;
	}


	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

}
