/*
 * Holds one case status entry as seven @Expose String fields with plain getters and setters and
 * null defaults. Gson maps the fields by name, not by declaration or accessor order.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_STATUS {
    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CASE_STATUS_DESC;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    /**
     * STATUS is stored apart from CASE_STATUS_ID and CASE_STATUS_DESC, and no field is derived
     * from another.
     */
    @Expose
    public String STATUS;

    /**
     * Declared last, but its accessors come first. This has no effect on JSON mapping, which goes
     * by field name.
     */
    @Expose
   public String CASE_STATUS_ID;

    public String getCASE_STATUS_ID() {
        return CASE_STATUS_ID;
    }

    public void setCASE_STATUS_ID(String CASE_STATUS_ID) {
        this.CASE_STATUS_ID = CASE_STATUS_ID;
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

    public String getCASE_STATUS_DESC() {
        return CASE_STATUS_DESC;
    }

    public void setCASE_STATUS_DESC(String CASE_STATUS_DESC) {
        this.CASE_STATUS_DESC = CASE_STATUS_DESC;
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

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
