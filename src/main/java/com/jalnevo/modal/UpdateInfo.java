/*
 * Pairs a table name with an int count; the int is 0 until it is set, and both fields are public.
 */
package com.jalnevo.modal;

public class UpdateInfo {
	public String UPDATED_TABLE_NAME;
	public int UPDATED_DATA;
	public String getUPDATED_TABLE_NAME() {
		return UPDATED_TABLE_NAME;
	}
	public void setUPDATED_TABLE_NAME(String uPDATED_TABLE_NAME) {
		UPDATED_TABLE_NAME = uPDATED_TABLE_NAME;
	}
	public int getUPDATED_DATA() {
		return UPDATED_DATA;
	}
	public void setUPDATED_DATA(int uPDATED_DATA) {
		UPDATED_DATA = uPDATED_DATA;
	}
	
}
