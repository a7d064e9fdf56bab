/*
 * Holds one item record as public text fields, on top of whatever fields TGIN_TEMP_INVENTORY
 * contributes through inheritance. Every field is marked @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all of them. Gson works on the fields
 * directly, so the getters and setters serve only Java callers. Prices, costs, dates and flags are
 * kept as strings, and any arithmetic on them needs parsing by the caller. Only ItemPriceDiff and
 * ITEM_FLAG are typed, and both carry initial values.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.google.gson.annotations.Expose;

/**
 * Because it is a subclass, an instance can be passed wherever a TGIN_TEMP_INVENTORY is expected,
 * and Gson also serialises inherited fields that pass the same exposure rule.
 */
public class TGMA_ITEM_MAST extends TGIN_TEMP_INVENTORY
{
    /**
     * No field has an initial value, so every one starts null; Gson leaves null fields out of its
     * output by default.
     */
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ITEM_SPEC;
    @Expose
    public String ITEM_DESC_LONG;
    /**
     * ITEM_PRICE, ITEM_PRICE2 and ITEM_PRICE3 are three independent price strings, and nothing
     * here keeps them consistent with each other or with ItemPriceDiff.
     */
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String ITEM_STD_COST;
    @Expose
    public String TAXABLE;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String ITEM_TYPE;
    @Expose
    public String INV_TYPE;
    @Expose
    public String UOM_ID;
    @Expose
    public String ITEM_PRICE2;
    @Expose
    public String CREATE_USER;
    /**
     * SERIALIZED is a string here, while MR_InvItem uses a boolean for the same idea, so copying
     * between the two needs a conversion chosen by the caller.
     */
    @Expose
    public String SERIALIZED;
    @Expose
    public String ITEM_PRICE3;
    @Expose
    public String MODE_OF_SALE;
    @Expose
    public String CATEGORY_ID;
    @Expose
    public String ITEM_NO;
    @Expose
    public String NOTES;
    @Expose
    public String MOB_POS;
    @Expose
    public String GROUP_ITEM;
    /**
     * ITEM_AVG_COST and ITEM_STD_COST are separate text values; neither is computed from the
     * other.
     */
    @Expose
    public String ITEM_AVG_COST;
    @Expose
    public String RICH_TEXT_NOTES;
    @Expose
    public String MESSAGE;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String BIN_ID;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String COMPANY_ID;
    /**
     * The images sit in four fixed slots, ITEM_IMAGE to ITEM_IMAGE3, rather than in a list, so a
     * fifth image would need another field and accessor pair.
     */
    @Expose
    public String ITEM_IMAGE;
    @Expose
    public String ITEM_IMAGE1;
    @Expose
    public String ITEM_IMAGE2;
    @Expose
    public String ITEM_IMAGE3;

    /**
     * This is the only numeric field, and it starts at 0, so a new object, or JSON without this
     * key, reads as no price difference; its JSON key is the mixed-case name as written.
     */
    @Expose
    public double ItemPriceDiff = 0;
    /**
     * It starts true, so a freshly built item reads as flagged until something sets it to false.
     */
    @Expose
    public boolean ITEM_FLAG = true;

    /**
     * Each accessor in this class only returns or assigns its public field, with no validation or
     * trimming, so null and empty strings pass through unchanged.
     */
    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String value) {
        ITEM_DESC = value;
    }

    public String getITEM_SPEC() {
        return ITEM_SPEC;
    }

    public void setITEM_SPEC(String value) {
        ITEM_SPEC = value;
    }


    public String getITEM_DESC_LONG() {
        return ITEM_DESC_LONG;
    }

    public void setITEM_DESC_LONG(String value) {
        ITEM_DESC_LONG = value;
    }

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String value) {
        ITEM_PRICE = value;
    }

    public String getITEM_STD_COST() {
        return ITEM_STD_COST;
    }

    public void setITEM_STD_COST(String value) {
        ITEM_STD_COST = value;
    }

    public String getTAXABLE() {
        return TAXABLE;
    }

    public void setTAXABLE(String value) {
        TAXABLE = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String value) {
        UPDATE_DATE = value;
    }

    public String getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(String value) {
        ITEM_TYPE = value;
    }


    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String value) {
        INV_TYPE = value;
    }

    public String getUOM_ID() {
        return UOM_ID;
    }

    public void setUOM_ID(String value) {
        UOM_ID = value;
    }

    public String getITEM_PRICE2() {
        return ITEM_PRICE2;
    }

    public void setITEM_PRICE2(String value) {
        ITEM_PRICE2 = value;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String value) {
        CREATE_USER = value;
    }

    public String getSERIALIZED() {
        return SERIALIZED;
    }

    public void setSERIALIZED(String value) {
        SERIALIZED = value;
    }

    public String getITEM_PRICE3() {
        return ITEM_PRICE3;
    }

    public void setITEM_PRICE3(String value) {
        ITEM_PRICE3 = value;
    }

    public String getMODE_OF_SALE() {
        return MODE_OF_SALE;
    }

    public void setMODE_OF_SALE(String value) {
        MODE_OF_SALE = value;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String value) {
        CATEGORY_ID = value;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String value) {
        ITEM_NO = value;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String value) {
        NOTES = value;
    }

    public String getMOB_POS() {
        return MOB_POS;
    }

    public void setMOB_POS(String value) {
        MOB_POS = value;
    }

    public String getGROUP_ITEM() {
        return GROUP_ITEM;
    }

    public void setGROUP_ITEM(String value) {
        GROUP_ITEM = value;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String value) {
        ITEM_AVG_COST = value;
    }

    public String getRICH_TEXT_NOTES() {
        return RICH_TEXT_NOTES;
    }

    public void setRICH_TEXT_NOTES(String value) {
        RICH_TEXT_NOTES = value;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        MESSAGE = value;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String value) {
        LOCATION_ID = value;
    }

    public String getBIN_ID() {
        return BIN_ID;
    }

    public void setBIN_ID(String value) {
        BIN_ID = value;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String value) {
        CREATE_DATE = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String value) {
        UPDATE_USER = value;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String value) {
        COMPANY_ID = value;
    }

    public String getITEM_IMAGE() {
        return ITEM_IMAGE;
    }

    public void setITEM_IMAGE(String value) {
        ITEM_IMAGE = value;
    }

    public String getITEM_IMAGE1() {
        return ITEM_IMAGE1;
    }

    public void setITEM_IMAGE1(String value) {
        ITEM_IMAGE1 = value;
    }

    public String getITEM_IMAGE2() {
        return ITEM_IMAGE2;
    }

    public void setITEM_IMAGE2(String value) {
        ITEM_IMAGE2 = value;
    }

    public String getITEM_IMAGE3() {
        return ITEM_IMAGE3;
    }

    public void setITEM_IMAGE3(String value) {
        ITEM_IMAGE3 = value;
    }

    /**
     * This returns the primitive value, so it never yields null; an absent value shows up as the
     * initial 0.
     */
    public double getItemPriceDiff() {
        return ItemPriceDiff;
    }

    public void setItemPriceDiff(double itemPriceDiff) {
        ItemPriceDiff = itemPriceDiff;
    }

    /**
     * The getter uses the is prefix that bean conventions give boolean properties.
     */
    public boolean isITEM_FLAG() {
        return ITEM_FLAG;
    }

    public void setITEM_FLAG(boolean ITEM_FLAG) {
        this.ITEM_FLAG = ITEM_FLAG;
    }
}
