/*
 * Maps one row of seven exposed text fields that Gson fills by field name. Every field starts as
 * null, and the class parses or checks nothing.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class StockOnhandRes {
    @Expose
    public String ITEM_DESC;
    @Expose
    public String STOCK_ON_HAND;
    @Expose
    public String GROUP_ITEM;
    /**
     * SERIALIZED is a String here, while InvItem uses a boolean and TGIN_TEMP_INVENTORY an int for
     * ITEM_SERALIAZED. Moving the flag between these types needs an explicit conversion.
     */
    @Expose
    public String SERIALIZED;
    @Expose
    public String ITEM_AVG_COST;
    @Expose
    public String ITEM_NO;
    @Expose
    public String UOM_DESC;

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getSTOCK_ON_HAND() {
        return STOCK_ON_HAND;
    }

    public void setSTOCK_ON_HAND(String STOCK_ON_HAND) {
        this.STOCK_ON_HAND = STOCK_ON_HAND;
    }

    public String getGROUP_ITEM() {
        return GROUP_ITEM;
    }

    public void setGROUP_ITEM(String GROUP_ITEM) {
        this.GROUP_ITEM = GROUP_ITEM;
    }

    public String getSERIALIZED() {
        return SERIALIZED;
    }

    public void setSERIALIZED(String SERIALIZED) {
        this.SERIALIZED = SERIALIZED;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String ITEM_AVG_COST) {
        this.ITEM_AVG_COST = ITEM_AVG_COST;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getUOM_DESC() {
        return UOM_DESC;
    }

    public void setUOM_DESC(String UOM_DESC) {
        this.UOM_DESC = UOM_DESC;
    }
}
