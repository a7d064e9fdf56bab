/*
 * Gathers a company's settings in one object, twenty fields in all: names, logo, phone, DIV_
 * fields, country, state and currency ids, display and quote options, and the last update stamp.
 * Every field is a Gson-exposed public string with a matching getter and setter that neither
 * converts nor checks the value. Flags, day counts and formats therefore arrive as raw text, and
 * the code reading this object has to interpret them.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGSM_COMPANY {

    @Expose
    public String COMPANY_NAME;

    /**
     * COMP_LOGO is a single string, and this class neither loads nor decodes what it holds.
     */
    @Expose
    public String COMP_LOGO;

    @Expose
    public String CONT_PHONE;

    /**
     * COUNTRY_ID and COUNTRY_NAME are set independently. Changing one through its setter leaves
     * the other untouched, so the two can disagree.
     */
    @Expose
    public String COUNTRY_ID;

    @Expose
    public String COUNTRY_NAME;

    @Expose
    public String CURRENCY_ID;

    /**
     * DATE_FORMAT is only stored. UPDATE_DATE is not reformatted with it, and the pattern is
     * passed on exactly as received.
     */
    @Expose
    public String DATE_FORMAT;

    /**
     * DEFAULT_SHIPVIA is plain text with no reference to any other object, so nothing here checks
     * it against known ship-via entries.
     */
    @Expose
    public String DEFAULT_SHIPVIA;

    @Expose
    public String DIV_ADD;

    @Expose
    public String DIV_CITY;

    @Expose
    public String DIV_FAX;

    @Expose
    public String DIV_ZIP;

    /**
     * ENABLE_CASE_SIGNATURE and SHOW_COMPANY_ADDRESS are strings, so a caller testing them must
     * compare text. Writing it as expectedConstant.equals(getSHOW_COMPANY_ADDRESS()) returns false
     * on a null field instead of throwing NullPointerException.
     */
    @Expose
    public String ENABLE_CASE_SIGNATURE;

    @Expose
    public String FED_TAX_ID;

    @Expose
    public String LEGAL_NAME;

    /**
     * QUOTE_VALID_DAYS needs parsing before any date arithmetic. For example, "30" parses to 30,
     * while null or "" makes Integer.parseInt throw.
     */
    @Expose
    public String QUOTE_VALID_DAYS;

    @Expose
    public String SHOW_COMPANY_ADDRESS;

    @Expose
    public String STATE_ID;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String UPDATE_USER;

    public String getENABLE_CASE_SIGNATURE() {
        return ENABLE_CASE_SIGNATURE;
    }

    public void setENABLE_CASE_SIGNATURE(String ENABLE_CASE_SIGNATURE) {
        this.ENABLE_CASE_SIGNATURE = ENABLE_CASE_SIGNATURE;
    }

    public String getSHOW_COMPANY_ADDRESS() {
        return SHOW_COMPANY_ADDRESS;
    }

    public void setSHOW_COMPANY_ADDRESS(String SHOW_COMPANY_ADDRESS) {
        this.SHOW_COMPANY_ADDRESS = SHOW_COMPANY_ADDRESS;
    }

    public String getCOUNTRY_NAME() {
        return COUNTRY_NAME;
    }

    public void setCOUNTRY_NAME(String COUNTRY_NAME) {
        this.COUNTRY_NAME = COUNTRY_NAME;
    }

    public String getDEFAULT_SHIPVIA() {
        return DEFAULT_SHIPVIA;
    }

    public void setDEFAULT_SHIPVIA(String DEFAULT_SHIPVIA) {
        this.DEFAULT_SHIPVIA = DEFAULT_SHIPVIA;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getDATE_FORMAT() {
        return DATE_FORMAT;
    }

    public void setDATE_FORMAT(String DATE_FORMAT) {
        this.DATE_FORMAT = DATE_FORMAT;
    }

    public String getDIV_ZIP() {
        return DIV_ZIP;
    }

    public void setDIV_ZIP(String DIV_ZIP) {
        this.DIV_ZIP = DIV_ZIP;
    }

    public String getCURRENCY_ID() {
        return CURRENCY_ID;
    }

    public void setCURRENCY_ID(String CURRENCY_ID) {
        this.CURRENCY_ID = CURRENCY_ID;
    }

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    public String getDIV_ADD() {
        return DIV_ADD;
    }

    public void setDIV_ADD(String DIV_ADD) {
        this.DIV_ADD = DIV_ADD;
    }

    public String getFED_TAX_ID() {
        return FED_TAX_ID;
    }

    public void setFED_TAX_ID(String FED_TAX_ID) {
        this.FED_TAX_ID = FED_TAX_ID;
    }

    public String getDIV_CITY() {
        return DIV_CITY;
    }

    public void setDIV_CITY(String DIV_CITY) {
        this.DIV_CITY = DIV_CITY;
    }

    public String getCONT_PHONE() {
        return CONT_PHONE;
    }

    public void setCONT_PHONE(String CONT_PHONE) {
        this.CONT_PHONE = CONT_PHONE;
    }

    public String getLEGAL_NAME() {
        return LEGAL_NAME;
    }

    public void setLEGAL_NAME(String LEGAL_NAME) {
        this.LEGAL_NAME = LEGAL_NAME;
    }

    public String getDIV_FAX() {
        return DIV_FAX;
    }

    public void setDIV_FAX(String DIV_FAX) {
        this.DIV_FAX = DIV_FAX;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCOMP_LOGO() {
        return COMP_LOGO;
    }

    public void setCOMP_LOGO(String COMP_LOGO) {
        this.COMP_LOGO = COMP_LOGO;
    }

    public String getQUOTE_VALID_DAYS() {
        return QUOTE_VALID_DAYS;
    }

    public void setQUOTE_VALID_DAYS(String QUOTE_VALID_DAYS) {
        this.QUOTE_VALID_DAYS = QUOTE_VALID_DAYS;
    }
}
