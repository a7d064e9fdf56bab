/*
 * Describes one state entry, pairing STATE_ID and STATE_NAME with a COUNTRY_ID plus create and
 * update stamps. All fields are strings that Gson maps by field name.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGMA_STATE_DETAILS {

    /**
     * The country link is only an id string. This class holds no country object and does not check
     * that the id exists.
     */
    @Expose
    public String COUNTRY_ID;

    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    @Expose
    public String STATE_ID;

    @Expose
    public String STATE_NAME;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String UPDATE_USER;

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    /**
     * Changing COUNTRY_ID leaves STATE_ID and STATE_NAME as they were, so a caller that must
     * change several of them has to set each one.
     */
    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public String getSTATE_NAME() {
        return STATE_NAME;
    }

    public void setSTATE_NAME(String STATE_NAME) {
        this.STATE_NAME = STATE_NAME;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }
}
