/*
 * Wraps a batch of InvItem objects in ITEMS together with four text header fields, all exposed to
 * Gson under their own names. No field has an initializer, so each one is null until set and is
 * left out of Gson's default output.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

import java.util.List;

public class InventoryReq {
    @Expose
    public String SYNC_TYPE;
    @Expose
    public String SYNC_QANO;
    @Expose
    public String SYNC_STATUS;
    @Expose
    public String SYNC_DETAIL;
    @Expose
    public List<InvItem> ITEMS = null;

    public String getSYNC_TYPE() {
        return SYNC_TYPE;
    }

    public void setSYNC_TYPE(String SYNC_TYPE) {
        this.SYNC_TYPE = SYNC_TYPE;
    }

    public String getSYNC_QANO() {
        return SYNC_QANO;
    }

    public void setSYNC_QANO(String SYNC_QANO) {
        this.SYNC_QANO = SYNC_QANO;
    }

    public String getSYNC_STATUS() {
        return SYNC_STATUS;
    }

    public void setSYNC_STATUS(String SYNC_STATUS) {
        this.SYNC_STATUS = SYNC_STATUS;
    }

    public String getSYNC_DETAIL() {
        return SYNC_DETAIL;
    }

    public void setSYNC_DETAIL(String SYNC_DETAIL) {
        this.SYNC_DETAIL = SYNC_DETAIL;
    }

    public List<InvItem> getITEMS() {
        return ITEMS;
    }

    public void setITEMS(List<InvItem> ITEMS) {
        this.ITEMS = ITEMS;
    }
}
