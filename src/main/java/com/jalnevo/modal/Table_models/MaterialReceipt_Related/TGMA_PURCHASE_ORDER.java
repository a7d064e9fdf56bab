/*
 * Holds one purchase-order line as Gson-exposed text fields: item number and description, price,
 * average cost, quantity, unit, serial number, amount and item flags. No field is renamed, so the
 * JSON keys match the field names exactly. Each getter and setter only reads or assigns its field.
 */
package com.jalnevo.modal.Table_models.MaterialReceipt_Related;

import com.google.gson.annotations.Expose;

public class TGMA_PURCHASE_ORDER
{
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String GROUP_ITEM;
    /**
     * SERIALIZED and GROUP_ITEM are strings, not booleans, so their meaning depends on the text
     * supplied in the JSON.
     */
    @Expose
    public String SERIALIZED;
    @Expose
    public String ITEM_TYPE;
    /**
     * QTY, ITEM_PRICE and AMOUNT are independent strings, and nothing here derives AMOUNT from
     * quantity and price, so a caller that changes one must update the others itself.
     */
    @Expose
    public String QTY;
    @Expose
    public String UOM;
    /**
     * Here SR_NO is a plain key, whereas MR_InvItem reads the same JSON key into its M_SR_NO
     * field.
     */
    @Expose
    public String SR_NO;
    @Expose
    public String ITEM_AVG_COST;
    @Expose
    public String AMOUNT;
    @Expose
    public String ITEM_NO;

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String value) {
        ITEM_DESC = value;
    }

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String value) {
        ITEM_PRICE = value;
    }

    public String getGROUP_ITEM() {
        return GROUP_ITEM;
    }

    public void setGROUP_ITEM(String value) {
        GROUP_ITEM = value;
    }

    public String getSERIALIZED() {
        return SERIALIZED;
    }

    public void setSERIALIZED(String value) {
        SERIALIZED = value;
    }

    public String getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(String value) {
        ITEM_TYPE = value;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String value) {
        QTY = value;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String value) {
        UOM = value;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String value) {
        SR_NO = value;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String value) {
        ITEM_AVG_COST = value;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String value) {
        AMOUNT = value;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String value) {
        ITEM_NO = value;
    }
}
