/*
 * Holds two @Expose String values with matching get/set pairs; nothing is derived or validated,
 * and both start null.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_ROUTES {

	@Expose
	public String ROUTE_NAME;
 	@Expose
	public String ROUTE_NO;


	public String getROUTE_NAME() {
		return ROUTE_NAME;
	}


	public void setROUTE_NAME(String rOUTE_NAME) {
		ROUTE_NAME = rOUTE_NAME;
	}


	public String getROUTE_NO() {
		return ROUTE_NO;
	}


	public void setROUTE_NO(String rOUTE_NO) {
		ROUTE_NO = rOUTE_NO;
	}

}
