/*
 * Maps seven exposed text fields that Gson reads and writes under their own names, with plain
 * getters and setters over the same public fields. Six fields start as null, while STATUS starts
 * as "".
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class TGIN_ITEM_SERIAL {
    @Expose
    public String ITEM_SR_NO;
    @Expose
    public String SR_NO;
    @Expose
    public String ITEM_NO;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String ITEM_SER_NO;
    @Expose
    public String SERIAL_FROM;
    @Expose
    public String STATUS="";

    public String getITEM_SR_NO() {
        return ITEM_SR_NO;
    }

    public void setITEM_SR_NO(String ITEM_SR_NO) {
        this.ITEM_SR_NO = ITEM_SR_NO;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getITEM_SER_NO() {
        return ITEM_SER_NO;
    }

    public void setITEM_SER_NO(String ITEM_SER_NO) {
        this.ITEM_SER_NO = ITEM_SER_NO;
    }

    public String getSERIAL_FROM() {
        return SERIAL_FROM;
    }

    public void setSERIAL_FROM(String SERIAL_FROM) {
        this.SERIAL_FROM = SERIAL_FROM;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
