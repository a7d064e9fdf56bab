/*
 * Holds one customer address record as seventeen text fields, each exposed to Gson and paired with
 * a plain getter and setter. ADDRESS_ID and CUST_ID also appear in TGMA_CUST_ADD_MAP, so code can
 * match the two records on those values. Nothing is validated or converted. Identifiers, the
 * update date and the contact details are all kept as strings, and unset fields are null.
 */
package com.jalnevo.modal.Table_models.Address_Related;

import com.google.gson.annotations.Expose;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TGMA_CUST_ADD {
    // ADDRESS_ID is a string, so comparing records must use equals rather than ==. The values "01"
    // and "1" count as different identifiers.
    @Expose
    public String ADDRESS_ID;
    @Expose
    public String EMAIL_SUB;
    @Expose
    public String ADDRESS_NAME;
    @Expose
    public String CUST_ADD;
    @Expose
    public String CUST_ZIP;
    // UPDATE_DATE is stored as raw text with no format enforced here. Sorting or comparing dates
    // needs parsing by the caller, because string order only matches time order when the text is
    // fixed-width.
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String EMAIL_BODY;
    @Expose
    public String ATTN_PERSON;
    @Expose
    public String CUST_CITY;
    // No check here ties STATE_ID to COUNTRY_ID; any pairing of the two is accepted as set.
    @Expose
    public String COUNTRY_ID;
    @Expose
    public String CUST_COUNTY;
    @Expose
    public String CUST_ID;
    @Expose
    public String STATE_ID;
    @Expose
    public String EMP_ID;
    @Expose
    public String CUST_FAX;
    @Expose
    public String CUST_EMAIL;
    @Expose
    public String CUST_PHONE;

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String value) {
        this.ADDRESS_ID = value;
    }

    public String getEMAIL_SUB() {
        return EMAIL_SUB;
    }

    public void setEMAIL_SUB(String value) {
        this.EMAIL_SUB = value;
    }

    public String getADDRESS_NAME() {
        return ADDRESS_NAME;
    }

    public void setADDRESS_NAME(String value) {
        this.ADDRESS_NAME = value;
    }

    public String getCUST_ADD() {
        return CUST_ADD;
    }

    public void setCUST_ADD(String value) {
        this.CUST_ADD = value;
    }

    public String getCUST_ZIP() {
        return CUST_ZIP;
    }

    public void setCUST_ZIP(String value) {
        this.CUST_ZIP = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String value) {
        this.UPDATE_DATE = value;
    }

    public String getEMAIL_BODY() {
        return EMAIL_BODY;
    }

    public void setEMAIL_BODY(String value) {
        this.EMAIL_BODY = value;
    }

    public String getATTN_PERSON() {
        return ATTN_PERSON;
    }

    public void setATTN_PERSON(String value) {
        this.ATTN_PERSON = value;
    }

    public String getCUST_CITY() {
        return CUST_CITY;
    }

    public void setCUST_CITY(String value) {
        this.CUST_CITY = value;
    }

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCOUNTRY_ID(String value) {
        this.COUNTRY_ID = value;
    }

    public String getCUST_COUNTY() {
        return CUST_COUNTY;
    }

    public void setCUST_COUNTY(String value) {
        this.CUST_COUNTY = value;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String value) {
        this.CUST_ID = value;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATE_ID(String value) {
        this.STATE_ID = value;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String value) {
        this.EMP_ID = value;
    }

    public String getCUST_FAX() {
        return CUST_FAX;
    }

    public void setCUST_FAX(String value) {
        this.CUST_FAX = value;
    }

    public String getCUST_EMAIL() {
        return CUST_EMAIL;
    }

    public void setCUST_EMAIL(String value) {
        this.CUST_EMAIL = value;
    }

    // Like every setter here, this one overwrites the field unconditionally, so passing null
    // clears a value read earlier from JSON.
    public String getCUST_PHONE() {
        return CUST_PHONE;
    }

    public void setCUST_PHONE(String value) {
        this.CUST_PHONE = value;
    }
}
