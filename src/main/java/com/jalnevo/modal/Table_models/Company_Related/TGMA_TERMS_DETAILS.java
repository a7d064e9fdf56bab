/*
 * Models one terms record: TERMS_ID, description and type, two day counts, a percent, and audit
 * fields, all held as Gson-exposed strings. The class does no arithmetic, so any due-date or
 * percent calculation is left to callers that parse these values.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGMA_TERMS_DETAILS {

    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    /**
     * DUE_DAYS and TERMS_DAYS are separate fields, and nothing here ties them together. A value
     * such as "30" must go through Integer.parseInt before use, and that call throws on null,
     * empty or decimal text.
     */
    @Expose
    public String DUE_DAYS;

    @Expose
    public String TERMS_DAYS;

    @Expose
    public String TERMS_DESC;

    @Expose
    public String TERMS_ID;

    /**
     * TERMS_PERCENT is also text, so a value like "2.5" needs Double.parseDouble; Integer.parseInt
     * would throw on it.
     */
    @Expose
    public String TERMS_PERCENT;

    @Expose
    public String TERMS_TYPE;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String UPDATE_USER;

    public String getDUE_DAYS() {
        return DUE_DAYS;
    }

    public void setDUE_DAYS(String DUE_DAYS) {
        this.DUE_DAYS = DUE_DAYS;
    }

    public String getTERMS_PERCENT() {
        return TERMS_PERCENT;
    }

    public void setTERMS_PERCENT(String TERMS_PERCENT) {
        this.TERMS_PERCENT = TERMS_PERCENT;
    }

    public String getTERMS_TYPE() {
        return TERMS_TYPE;
    }

    /**
     * TERMS_TYPE accepts any string, and nothing limits it to a fixed set of values.
     */
    public void setTERMS_TYPE(String TERMS_TYPE) {
        this.TERMS_TYPE = TERMS_TYPE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getTERMS_DESC() {
        return TERMS_DESC;
    }

    public void setTERMS_DESC(String TERMS_DESC) {
        this.TERMS_DESC = TERMS_DESC;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getTERMS_DAYS() {
        return TERMS_DAYS;
    }

    public void setTERMS_DAYS(String TERMS_DAYS) {
        this.TERMS_DAYS = TERMS_DAYS;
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

    public String getTERMS_ID() {
        return TERMS_ID;
    }

    public void setTERMS_ID(String TERMS_ID) {
        this.TERMS_ID = TERMS_ID;
    }
}
