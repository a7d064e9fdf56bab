/*
 * Holds one equipment part entry as five public String fields, each marked @Expose, with getters
 * and setters that pass values through unchanged. All fields start as null until set or filled by
 * Gson.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_EQUIPMENT_PARTS {
    /**
     * IS_GLOBAL is text rather than a boolean, so whatever the JSON carries is kept as is and any
     * test of it is a string comparison.
     */
    @Expose
    public String IS_GLOBAL;
    @Expose
    public String CREATE_USER;
    @Expose
    public String EQUIPMENT_PARTS_DESC;
    @Expose
    public String EQUIPMENT_PARTS_ID;
    @Expose
    public String CREATE_DATE;

    public String getIS_GLOBAL() {
        return IS_GLOBAL;
    }

    public void setIS_GLOBAL(String IS_GLOBAL) {
        this.IS_GLOBAL = IS_GLOBAL;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getEQUIPMENT_PARTS_DESC() {
        return EQUIPMENT_PARTS_DESC;
    }

    public void setEQUIPMENT_PARTS_DESC(String EQUIPMENT_PARTS_DESC) {
        this.EQUIPMENT_PARTS_DESC = EQUIPMENT_PARTS_DESC;
    }

    public String getEQUIPMENT_PARTS_ID() {
        return EQUIPMENT_PARTS_ID;
    }

    public void setEQUIPMENT_PARTS_ID(String EQUIPMENT_PARTS_ID) {
        this.EQUIPMENT_PARTS_ID = EQUIPMENT_PARTS_ID;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }
}
