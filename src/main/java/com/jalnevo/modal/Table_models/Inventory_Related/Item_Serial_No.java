/*
 * Maps one element of InvItem.SRNOS as four exposed text fields that Gson reads and writes under
 * their own names. All four start as null, so a key absent from the input stays null, and an unset
 * field is left out of Gson's default output.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class Item_Serial_No {
    @Expose
    public String SR_NO;
    @Expose
    public String SYNC_ITEM_SER_NO;
    @Expose
    public String DETL_SR_NO;
    @Expose
    public String SYNC_STATUS;

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getSYNC_ITEM_SER_NO() {
        return SYNC_ITEM_SER_NO;
    }

    public void setSYNC_ITEM_SER_NO(String SYNC_ITEM_SER_NO) {
        this.SYNC_ITEM_SER_NO = SYNC_ITEM_SER_NO;
    }

    public String getDETL_SR_NO() {
        return DETL_SR_NO;
    }

    public void setDETL_SR_NO(String DETL_SR_NO) {
        this.DETL_SR_NO = DETL_SR_NO;
    }

    public String getSYNC_STATUS() {
        return SYNC_STATUS;
    }

    public void setSYNC_STATUS(String SYNC_STATUS) {
        this.SYNC_STATUS = SYNC_STATUS;
    }
}
