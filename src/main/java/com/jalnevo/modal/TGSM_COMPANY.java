/*
 * Holds one company record as plain fields with getter and setter pairs. No method validates,
 * converts or copies values, so each setter stores exactly the reference it is given, null
 * included, and each getter returns that same reference.
 */
package com.jalnevo.modal;

import java.util.Date;

public class TGSM_COMPANY {
	/**
	 * These seven fields are public, so callers can assign them directly and bypass the setters
	 * without any difference in effect.
	 */
	public String LEGAL_NAME;
	public String COMPANY_NAME;
	public String CURRENCY_ID;
	public String DATE_FORMAT;
	public String DEFAULT_SHIPVIA;
	public String UPDATE_USER;
	/**
	 * Date is mutable and the getter hands out this same object, so a caller that changes the
	 * returned Date changes this instance too.
	 */
	public Date UPDATE_DATE;
	/**
	 * These five fields are package-private, so code outside com.jalnevo.modal can reach them only
	 * through the accessors below.
	 */
	String DIV_ADD;
	String DIV_CITY;
	String STATE_ID;
	String DIV_ZIP;
	String COUNTRY_NAME;
	
	public String getLEGAL_NAME() {
		return LEGAL_NAME;
	}

	public void setLEGAL_NAME(String lEGAL_NAME) {
		LEGAL_NAME = lEGAL_NAME;
	}

	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}

	public void setCOMPANY_NAME(String cOMPANY_NAME) {
		COMPANY_NAME = cOMPANY_NAME;
	}
	
	public String getCURRENCY_ID() {
		return CURRENCY_ID;
	}

	public void setCURRENCY_ID(String cURRENCY_ID) {
		CURRENCY_ID = cURRENCY_ID;
	}

	public String getDATE_FORMAT() {
		return DATE_FORMAT;
	}

	public void setDATE_FORMAT(String dATE_FORMAT) {
		DATE_FORMAT = dATE_FORMAT;
	}

	public String getDEFAULT_SHIPVIA() {
		return DEFAULT_SHIPVIA;
	}

	public void setDEFAULT_SHIPVIA(String dEFAULT_SHIPVIA) {
		DEFAULT_SHIPVIA = dEFAULT_SHIPVIA;
	}

	public String getUPDATE_USER() {
		return UPDATE_USER;
	}

	public void setUPDATE_USER(String uPDATE_USER) {
		UPDATE_USER = uPDATE_USER;
	}

	public Date getUPDATE_DATE() {
		return UPDATE_DATE;
	}

	/**
	 * Stores the caller's Date reference as is; later changes the caller makes to that Date show
	 * up here.
	 */
	public void setUPDATE_DATE(Date uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}

	public String getDIV_ADD() {
		return DIV_ADD;
	}

	public void setDIV_ADD(String dIV_ADD) {
		DIV_ADD = dIV_ADD;
	}

	public String getDIV_CITY() {
		return DIV_CITY;
	}

	public void setDIV_CITY(String dIV_CITY) {
		DIV_CITY = dIV_CITY;
	}

	public String getSTATE_ID() {
		return STATE_ID;
	}

	public void setSTATE_ID(String sTATE_ID) {
		STATE_ID = sTATE_ID;
	}

	public String getDIV_ZIP() {
		return DIV_ZIP;
	}

	public void setDIV_ZIP(String dIV_ZIP) {
		DIV_ZIP = dIV_ZIP;
	}

	public String getCOUNTRY_NAME() {
		return COUNTRY_NAME;
	}

	public void setCOUNTRY_NAME(String cOUNTRY_NAME) {
		COUNTRY_NAME = cOUNTRY_NAME;
	}
}
