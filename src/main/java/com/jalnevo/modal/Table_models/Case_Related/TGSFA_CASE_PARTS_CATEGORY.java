/*
 * Holds four String values, all marked @Expose, behind get/set pairs with no checks. No
 * constructor is declared, so each value starts null.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_PARTS_CATEGORY {

	@Expose
	public String CREATE_USER;
 	@Expose
	public String CREATE_DATE;
 	/**
 	 * The id is held as text, so any comparison with another id is a string comparison, sensitive
 	 * to case and surrounding spaces.
 	 */
 	@Expose
	public String PARTS_CATEGORY_ID;
 	@Expose
	public String PARTS_CATEGORY_DESC;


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


	public String getPARTS_CATEGORY_ID() {
		return PARTS_CATEGORY_ID;
	}


	public void setPARTS_CATEGORY_ID(String pARTS_CATEGORY_ID) {
		PARTS_CATEGORY_ID = pARTS_CATEGORY_ID;
	}


	public String getPARTS_CATEGORY_DESC() {
		return PARTS_CATEGORY_DESC;
	}


	public void setPARTS_CATEGORY_DESC(String pARTS_CATEGORY_DESC) {
		PARTS_CATEGORY_DESC = pARTS_CATEGORY_DESC;
	}

}
