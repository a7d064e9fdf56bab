/*
 * Holds tax data for one location as private String fields reached only through getter and setter
 * pairs. Tax values are kept as text, and no arithmetic is done on them.
 */
package com.jalnevo.modal;

public class TaxDetails {
	private String STATE_ID;
	private String COUNTY;
	private String CITY;
	private String ZIP;
	private String COUNTRY_ID;
	private String STATE_TAX;
	private String CITY_TAX;
	private String COUNTY_TAX;
	/**
	 * TOTAL_TAX is stored on its own and is not computed from the state, city and county values,
	 * so setting any of those leaves it unchanged.
	 */
	private String TOTAL_TAX;
	public String getSTATE_ID() {
		return STATE_ID;
	}
	public void setSTATE_ID(String sTATE_ID) {
		STATE_ID = sTATE_ID;
	}
	public String getCOUNTY() {
		return COUNTY;
	}
	public void setCOUNTY(String cOUNTY) {
		COUNTY = cOUNTY;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String cITY) {
		CITY = cITY;
	}
	public String getZIP() {
		return ZIP;
	}
	public void setZIP(String zIP) {
		ZIP = zIP;
	}
	public String getCOUNTRY_ID() {
		return COUNTRY_ID;
	}
	public void setCOUNTRY_ID(String cOUNTRY_ID) {
		COUNTRY_ID = cOUNTRY_ID;
	}
	public String getSTATE_TAX() {
		return STATE_TAX;
	}
	public void setSTATE_TAX(String sTATE_TAX) {
		STATE_TAX = sTATE_TAX;
	}
	public String getCITY_TAX() {
		return CITY_TAX;
	}
	public void setCITY_TAX(String cITY_TAX) {
		CITY_TAX = cITY_TAX;
	}
	public String getCOUNTY_TAX() {
		return COUNTY_TAX;
	}
	public void setCOUNTY_TAX(String cOUNTY_TAX) {
		COUNTY_TAX = cOUNTY_TAX;
	}
	public String getTOTAL_TAX() {
		return TOTAL_TAX;
	}
	public void setTOTAL_TAX(String tOTAL_TAX) {
		TOTAL_TAX = tOTAL_TAX;
	}
}
