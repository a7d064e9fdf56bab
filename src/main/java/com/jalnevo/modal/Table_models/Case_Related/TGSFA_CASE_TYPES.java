/*
 * Holds three @Expose String values with get/set pairs. The accessors are not in field order, but
 * each pair reads and writes only its own field.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_TYPES {

	@Expose
	public String CASE_TRO_ID;
 	@Expose
	public String TRO_DESC;
 	/**
 	 * ENABLE_CATEGORY is stored as free text, with no boolean conversion or allowed-value check.
 	 */
 	@Expose
	public String ENABLE_CATEGORY;


	public String getCASE_TRO_ID() {
		return CASE_TRO_ID;
	}


	public String getTRO_DESC() {
		return TRO_DESC;
	}


	public void setTRO_DESC(String tRO_DESC) {
		TRO_DESC = tRO_DESC;
	}


	public void setCASE_TRO_ID(String cASE_TRO_ID) {
		CASE_TRO_ID = cASE_TRO_ID;
	}


	public String getENABLE_CATEGORY() {
		return ENABLE_CATEGORY;
	}


	public void setENABLE_CATEGORY(String eNABLE_CATEGORY) {
		ENABLE_CATEGORY = eNABLE_CATEGORY;
	}

}
