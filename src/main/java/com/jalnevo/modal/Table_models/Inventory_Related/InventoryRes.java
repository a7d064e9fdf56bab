/*
 * Maps four exposed text fields: SYNC_STATUS and SYNC_DETAIL, plus SR_NO and SYNC_ITEM_NO, which
 * have the same names as fields in InvItem. No field is initialized, so a key missing from the
 * input stays null after Gson reads it.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class InventoryRes {
    @Expose
    public String SYNC_STATUS;
    @Expose
    public String SYNC_DETAIL;
    @Expose
    public String SR_NO;
    @Expose
    public String SYNC_ITEM_NO;

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getSYNC_ITEM_NO() {
        return SYNC_ITEM_NO;
    }

    public void setSYNC_ITEM_NO(String SYNC_ITEM_NO) {
        this.SYNC_ITEM_NO = SYNC_ITEM_NO;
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

}
