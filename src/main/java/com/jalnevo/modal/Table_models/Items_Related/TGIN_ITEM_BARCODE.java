/*
 * Holds one record as a flat set of text fields that Gson can map to and from JSON keys with the
 * same names, with a plain getter and setter pair for each field. No accessor checks or converts a
 * value, so null, empty or malformed text passes straight through, and callers must validate or
 * parse it themselves.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGIN_ITEM_BARCODE {

    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    /**
     * SR_NO is text, so sorting by it compares characters: "10" sorts before "9" unless the caller
     * parses it first.
     */
    @Expose
    public String SR_NO;
    @Expose
    public String BAR_CODE;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String ITEM_NO;
    @Expose
    public String STATUS;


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

    public String getBAR_CODE() {
        return BAR_CODE;
    }

    public void setBAR_CODE(String BAR_CODE) {
        this.BAR_CODE = BAR_CODE;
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

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

}
