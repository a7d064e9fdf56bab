/*
 * Holds one employee default-assignment row as strings for Gson to map to and from JSON, with each
 * public field also reachable through a getter and setter that pass the value through unchanged.
 * The eleven fields from EMP_NAME to FROM_DATE start as empty strings, so an object built by the
 * implicit no-argument constructor keeps "" for any key absent from the JSON. An explicit JSON
 * null still overwrites that default with null.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_DEFAULT_ASSIGN {

    /**
     * Gson by default omits null fields when writing, so these initialized fields are written as
     * "" where a null field would be dropped.
     */
    @Expose
    public String EMP_NAME = "";
    /**
     * Dates and times are separate strings with no enforced format, and this class never combines
     * or compares FROM and TO values.
     */
    @Expose
    public String TO_TIME = "";
    @Expose
    public String FROM_TIME = "";
    @Expose
    public String TO_DATE = "";
    @Expose
    public String EMP_ID = "";
    @Expose
    public String CREATE_USER = "";
    @Expose
    public String UPDATE_DATE = "";
    @Expose
    public String SR_NO = "";
    @Expose
    public String CREATE_DATE = "";
    @Expose
    public String UPDATE_USER = "";
    @Expose
    public String FROM_DATE = "";
    /**
     * Has no initializer, unlike the fields above, so it stays null until set and is left out of
     * default Gson output.
     */
    @Expose
    public String CHANGE_FLAG;

    @Expose
    public String rowid;
    /**
     * Gson reads and writes the fields directly by reflection, not through these accessors, so
     * logic added here would not run during JSON mapping.
     */
    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    public String getTO_TIME() {
        return TO_TIME;
    }

    public void setTO_TIME(String TO_TIME) {
        this.TO_TIME = TO_TIME;
    }

    public String getFROM_TIME() {
        return FROM_TIME;
    }

    public void setFROM_TIME(String FROM_TIME) {
        this.FROM_TIME = FROM_TIME;
    }

    public String getTO_DATE() {
        return TO_DATE;
    }

    public void setTO_DATE(String TO_DATE) {
        this.TO_DATE = TO_DATE;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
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

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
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

    public String getFROM_DATE() {
        return FROM_DATE;
    }

    public void setFROM_DATE(String FROM_DATE) {
        this.FROM_DATE = FROM_DATE;
    }

    public String getCHANGE_FLAG() {
        return CHANGE_FLAG;
    }

    public void setCHANGE_FLAG(String CHANGE_FLAG) {
        this.CHANGE_FLAG = CHANGE_FLAG;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }
}
