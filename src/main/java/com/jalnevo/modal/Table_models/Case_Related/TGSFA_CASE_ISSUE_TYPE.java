/*
 * Holds four @Expose String values, two ids and two descriptions, with get/set pairs that store
 * and return them unchanged.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_ISSUE_TYPE {

	@Expose
	public String ISSUE_TYPE_ID;
 	@Expose
	public String ISSUE_TYPE_DESC;
 	/**
 	 * The category id and description sit beside the type fields in one object, and nothing here
 	 * checks that the two pairs agree with each other.
 	 */
 	@Expose
	public String ISSUE_CATEGORY_ID;
 	@Expose
	public String ISSUE_CATEGORY_DESC;


	public String getISSUE_TYPE_ID() {
		return ISSUE_TYPE_ID;
	}


	public void setISSUE_TYPE_ID(String iSSUE_TYPE_ID) {
		ISSUE_TYPE_ID = iSSUE_TYPE_ID;
	}


	public String getISSUE_TYPE_DESC() {
		return ISSUE_TYPE_DESC;
	}


	public void setISSUE_TYPE_DESC(String iSSUE_TYPE_DESC) {
		ISSUE_TYPE_DESC = iSSUE_TYPE_DESC;
	}


	public String getISSUE_CATEGORY_ID() {
		return ISSUE_CATEGORY_ID;
	}


	public void setISSUE_CATEGORY_ID(String iSSUE_CATEGORY_ID) {
		ISSUE_CATEGORY_ID = iSSUE_CATEGORY_ID;
	}


	public String getISSUE_CATEGORY_DESC() {
		return ISSUE_CATEGORY_DESC;
	}


	public void setISSUE_CATEGORY_DESC(String iSSUE_CATEGORY_DESC) {
		ISSUE_CATEGORY_DESC = iSSUE_CATEGORY_DESC;
	}

}
