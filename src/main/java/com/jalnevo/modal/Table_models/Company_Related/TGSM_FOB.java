/*
 * Holds one TGSM_FOB record with its FOB_ID, FOB_DESC, STATUS and creation stamp, as strings that
 * Gson maps by field name.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGSM_FOB {

    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    @Expose
    public String FOB_DESC;

    /**
     * FOB_ID is a string, so callers matching ids should compare with equals, which compares
     * content.
     */
    @Expose
    public String FOB_ID;

    /**
     * STATUS is free text. The setter accepts any value including null, and nothing here limits it
     * to particular codes.
     */
    @Expose
    public String STATUS;

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getFOB_DESC() {
        return FOB_DESC;
    }

    public void setFOB_DESC(String FOB_DESC) {
        this.FOB_DESC = FOB_DESC;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getFOB_ID() {
        return FOB_ID;
    }

    public void setFOB_ID(String FOB_ID) {
        this.FOB_ID = FOB_ID;
    }
}
