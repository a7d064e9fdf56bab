/*
 * Pairs INVENTORY_TYPE with INVENTORY_TYPE_DESC as two exposed String fields that Gson maps by
 * name. Both are null until set or read, and the accessors only wrap the public fields.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class TGMA_INVENTORY_TYPE {
    @Expose
    public String INVENTORY_TYPE;
    @Expose
    public String INVENTORY_TYPE_DESC;

    public String getINVENTORY_TYPE() {
        return INVENTORY_TYPE;
    }

    public void setINVENTORY_TYPE(String INVENTORY_TYPE) {
        this.INVENTORY_TYPE = INVENTORY_TYPE;
    }

    public String getINVENTORY_TYPE_DESC() {
        return INVENTORY_TYPE_DESC;
    }

    public void setINVENTORY_TYPE_DESC(String INVENTORY_TYPE_DESC) {
        this.INVENTORY_TYPE_DESC = INVENTORY_TYPE_DESC;
    }
}
