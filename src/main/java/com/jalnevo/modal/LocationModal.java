/*
 * Holds three text values for one location record (an identifier, a type identifier and a
 * description), each with a plain getter and setter and no checks.
 */
package com.jalnevo.modal;

public class LocationModal {
	String LOCATION_ID;
	String LOCATION_TYPE_ID;
	String LOCATION_DESC;

	public String getLOCATION_DESC() {
		return LOCATION_DESC;
	}

	public void setLOCATION_DESC(String lOCATION_DESC) {
		LOCATION_DESC = lOCATION_DESC;
	}

	

	public String getLOCATION_ID() {
		return LOCATION_ID;
	}

	public void setLOCATION_ID(String lOCATION_ID) {
		LOCATION_ID = lOCATION_ID;
	}

	public String getLOCATION_TYPE_ID() {
		return LOCATION_TYPE_ID;
	}

	public void setLOCATION_TYPE_ID(String lOCATION_TYPE_ID) {
		LOCATION_TYPE_ID = lOCATION_TYPE_ID;
	}

}
