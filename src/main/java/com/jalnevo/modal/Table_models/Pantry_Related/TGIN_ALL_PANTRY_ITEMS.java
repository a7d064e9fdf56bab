/*
 * Holds one item row together with its category as a Gson model: all four String fields are marked
 * @Expose and map to JSON keys matching their names. The getters and setters use the same public
 * fields with no checks, and absent keys leave null.
 */
package com.jalnevo.modal.Table_models.Pantry_Related;

import com.google.gson.annotations.Expose;

public class TGIN_ALL_PANTRY_ITEMS {

    @Expose
    public String CATEGORY_DESC;
    @Expose
    public String ITEM_DESC;
    @Expose
    public String CATEGORY_ID;
    @Expose
    public String ITEM_NO;

    public String getCATEGORY_DESC() {
        return CATEGORY_DESC;
    }

    public void setCATEGORY_DESC(String CATEGORY_DESC) {
        this.CATEGORY_DESC = CATEGORY_DESC;
    }

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }
}
