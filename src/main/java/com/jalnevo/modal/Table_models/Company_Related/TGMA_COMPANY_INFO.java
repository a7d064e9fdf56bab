/*
 * Carries one company record as seven strings that Gson reads and writes under keys that match the
 * field names by default. Each accessor only reads or replaces its field, so callers must parse
 * any dates or flags themselves.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGMA_COMPANY_INFO {

    @Expose
    public String COMPANY_ID;

    @Expose
    public String COMPANY_NAME;

    /**
     * Dates stay in the text form they arrived in, because this class does no parsing or
     * formatting.
     */
    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    /**
     * The flag is kept as text, so its value is whatever string the JSON held. Nothing here turns
     * it into a boolean, and a missing key leaves it null.
     */
    @Expose
    public String ENABLE_CASE_SIGNATURE;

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

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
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

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }
}
