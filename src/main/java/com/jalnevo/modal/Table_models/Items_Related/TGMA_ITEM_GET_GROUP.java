/*
 * Holds one wide record of text fields covering descriptions, three prices, two costs, type and
 * flag values, category, location, notes and audit data. Gson maps it to and from JSON keys named
 * like the fields. Every field is public, marked @Expose, and starts as null, with no default
 * values. Each has a getter and setter that only return or assign it, so null, empty or unparsed
 * text passes through unchanged. Numbers and flags are never converted here, so code that reads a
 * price, cost or flag must parse or compare the string itself.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGMA_ITEM_GET_GROUP {

    /**
     * ITEM_DESC, ITEM_SPEC and ITEM_DESC_LONG are independent fields. Nothing here fills one from
     * another, so a JSON record with only ITEM_DESC leaves the other two null.
     */
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ITEM_SPEC;
    @Expose
    public String ITEM_DESC_LONG;
    /**
     * ITEM_PRICE, ITEM_PRICE2 and ITEM_PRICE3 have no fallback between them: a null ITEM_PRICE2 is
     * not replaced by ITEM_PRICE or any other value.
     */
    @Expose
    public String ITEM_PRICE;
    /**
     * Both costs are text, so "4.20" and "3.80" must be parsed before an average or difference can
     * be computed.
     */
    @Expose
    public String ITEM_STD_COST;
    /**
     * TAXABLE, SERIALIZED and GROUP_ITEM are text, not booleans. A test must use equals on the
     * exact string, and values that differ only in letter case do not match.
     */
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
    @Expose
    public String SERIALIZED;
    @Expose
    public String ITEM_PRICE3;
    @Expose
    public String MODE_OF_SALE;
    /**
     * Because this is a String, matching it against another ID must use equals; == compares
     * references and can fail for equal text.
     */
    @Expose
    public String CATEGORY_ID;
    @Expose
    public String ITEM_NO;
    @Expose
    public String NOTES;
    @Expose
    public String GROUP_ITEM;
    @Expose
    public String ITEM_AVG_COST;
    @Expose
    public String RICH_TEXT_NOTES;
    @Expose
    public String MESSAGE;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    /**
     * Unlike COMPANY_ID in TGMA_ITEM_CATEGORY, this field has no "" default. It stays null until
     * set, and a default Gson then leaves it out of the JSON.
     */
    @Expose
    public String COMPANY_ID;


    /**
     * Strings are immutable, so returning the field directly lets no caller change the stored
     * value; a caller can only replace it through the setter.
     */
    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getITEM_SPEC() {
        return ITEM_SPEC;
    }

    public void setITEM_SPEC(String ITEM_SPEC) {
        this.ITEM_SPEC = ITEM_SPEC;
    }

    public String getITEM_DESC_LONG() {
        return ITEM_DESC_LONG;
    }

    public void setITEM_DESC_LONG(String ITEM_DESC_LONG) {
        this.ITEM_DESC_LONG = ITEM_DESC_LONG;
    }

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getITEM_STD_COST() {
        return ITEM_STD_COST;
    }

    public void setITEM_STD_COST(String ITEM_STD_COST) {
        this.ITEM_STD_COST = ITEM_STD_COST;
    }

    public String getTAXABLE() {
        return TAXABLE;
    }

    public void setTAXABLE(String TAXABLE) {
        this.TAXABLE = TAXABLE;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(String ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    public String getUOM_ID() {
        return UOM_ID;
    }

    public void setUOM_ID(String UOM_ID) {
        this.UOM_ID = UOM_ID;
    }

    public String getITEM_PRICE2() {
        return ITEM_PRICE2;
    }

    public void setITEM_PRICE2(String ITEM_PRICE2) {
        this.ITEM_PRICE2 = ITEM_PRICE2;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getSERIALIZED() {
        return SERIALIZED;
    }

    public void setSERIALIZED(String SERIALIZED) {
        this.SERIALIZED = SERIALIZED;
    }

    public String getITEM_PRICE3() {
        return ITEM_PRICE3;
    }

    public void setITEM_PRICE3(String ITEM_PRICE3) {
        this.ITEM_PRICE3 = ITEM_PRICE3;
    }

    public String getMODE_OF_SALE() {
        return MODE_OF_SALE;
    }

    public void setMODE_OF_SALE(String MODE_OF_SALE) {
        this.MODE_OF_SALE = MODE_OF_SALE;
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

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getGROUP_ITEM() {
        return GROUP_ITEM;
    }

    public void setGROUP_ITEM(String GROUP_ITEM) {
        this.GROUP_ITEM = GROUP_ITEM;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String ITEM_AVG_COST) {
        this.ITEM_AVG_COST = ITEM_AVG_COST;
    }

    public String getRICH_TEXT_NOTES() {
        return RICH_TEXT_NOTES;
    }

    public void setRICH_TEXT_NOTES(String RICH_TEXT_NOTES) {
        this.RICH_TEXT_NOTES = RICH_TEXT_NOTES;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

}
