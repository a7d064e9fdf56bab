/*
 * Pairs ITEM_TYPE with ITEM_TYPE_DESC as two exposed String fields that Gson reads and writes
 * under those names. Both are null until set, and the accessors only wrap the public fields.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class TGMA_ITEM_TYPE {
    @Expose
    public String ITEM_TYPE;
    @Expose
    public String ITEM_TYPE_DESC;

    public String getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(String ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }

    public String getITEM_TYPE_DESC() {
        return ITEM_TYPE_DESC;
    }

    public void setITEM_TYPE_DESC(String ITEM_TYPE_DESC) {
        this.ITEM_TYPE_DESC = ITEM_TYPE_DESC;
    }
}
