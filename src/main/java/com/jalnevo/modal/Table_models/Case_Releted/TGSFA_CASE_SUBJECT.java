/*
 * Holds one case subject option as six @Expose String fields with getters and setters that return
 * and store values unchanged. Every field starts as null.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_SUBJECT {

    /**
     * ALLOW_SPECIFY is text rather than a boolean, so checking it means comparing strings.
     */
    @Expose
    public String ALLOW_SPECIFY;
    @Expose
    public String SUBJECT_DESC;
    @Expose
    public String SUBJECT_ID;
    /**
     * ORDERBY is text, so a direct sort compares characters: "10" comes before "9" unless values
     * are parsed or zero-padded.
     */
    @Expose
    public String ORDERBY;
    @Expose
    public String CREATE_USER;
    @Expose
    public String CREATE_DATE;

    public String getALLOW_SPECIFY() {
        return ALLOW_SPECIFY;
    }

    public void setALLOW_SPECIFY(String ALLOW_SPECIFY) {
        this.ALLOW_SPECIFY = ALLOW_SPECIFY;
    }

    public String getSUBJECT_DESC() {
        return SUBJECT_DESC;
    }

    public void setSUBJECT_DESC(String SUBJECT_DESC) {
        this.SUBJECT_DESC = SUBJECT_DESC;
    }

    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public String getORDERBY() {
        return ORDERBY;
    }

    public void setORDERBY(String ORDERBY) {
        this.ORDERBY = ORDERBY;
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
}
