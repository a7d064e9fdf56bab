/*
 * Groups the text fields of one inventory line, one boolean flag and an optional nested list of
 * Item_Serial_No entries into a single Gson-mapped object. InventoryReq carries a list of these in
 * its ITEMS field. Every field is public and marked @Expose, so a Gson instance that keeps only
 * exposed fields still reads and writes all of them, each under its own field name with Gson's
 * default naming. The getters and setters only read and write those same public fields.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

import java.util.List;

public class InvItem {
    @Expose
    public String SR_NO = "";
    @Expose
    public String SYNC_ITEM_NO = "";
    @Expose
    public String SYNC_UOMID = "";
    @Expose
    public String SYNC_FROMLOCATION_ID = "";
    @Expose
    public String SYNC_TOLOCATION_ID = "";
    @Expose
    public String SYNC_CURRENT_QTY = "";
    @Expose
    public String SYNC_NEW_QTY = "";
    @Expose
    public String SYNC_CURRENT_VALUE = "";
    @Expose
    public String SYNC_NEW_VALUE = "";
    @Expose
    public boolean ITEM_SERALIAZED;
    @Expose
    public List<Item_Serial_No> SRNOS = null;

    @Expose
    public String SYNC_ITEM_STATUS = "";
    @Expose
    public String SYNC_ITEM_TYPE = "";
    @Expose
    public String SYNC_ITEM_DESC = "";
    @Expose
    public String SYNC_INVENTORY_TYPE = "";
    @Expose
    public String SYNC_CATEGORY = "";
    @Expose
    public String SYNC_DISCOUNT_TYPE = "";
    @Expose
    public String SYNC_ITEM_TAXABLE = "";
    @Expose
    public String SYNC_LIST_PRICE = "";
    @Expose
    public String SYNC_COST = "";
    @Expose
    public String SYNC_LOCATION_ID = "";
    @Expose
    public String ITEM_BAR_CODE = "";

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

    public String getSYNC_UOMID() {
        return SYNC_UOMID;
    }

    public void setSYNC_UOMID(String SYNC_UOMID) {
        this.SYNC_UOMID = SYNC_UOMID;
    }

    public String getSYNC_FROMLOCATION_ID() {
        return SYNC_FROMLOCATION_ID;
    }

    public void setSYNC_FROMLOCATION_ID(String SYNC_FROMLOCATION_ID) {
        this.SYNC_FROMLOCATION_ID = SYNC_FROMLOCATION_ID;
    }

    public String getSYNC_TOLOCATION_ID() {
        return SYNC_TOLOCATION_ID;
    }

    public void setSYNC_TOLOCATION_ID(String SYNC_TOLOCATION_ID) {
        this.SYNC_TOLOCATION_ID = SYNC_TOLOCATION_ID;
    }

    public String getSYNC_CURRENT_QTY() {
        return SYNC_CURRENT_QTY;
    }

    public void setSYNC_CURRENT_QTY(String SYNC_CURRENT_QTY) {
        this.SYNC_CURRENT_QTY = SYNC_CURRENT_QTY;
    }

    public String getSYNC_NEW_QTY() {
        return SYNC_NEW_QTY;
    }

    public void setSYNC_NEW_QTY(String SYNC_NEW_QTY) {
        this.SYNC_NEW_QTY = SYNC_NEW_QTY;
    }

    public String getSYNC_CURRENT_VALUE() {
        return SYNC_CURRENT_VALUE;
    }

    public void setSYNC_CURRENT_VALUE(String SYNC_CURRENT_VALUE) {
        this.SYNC_CURRENT_VALUE = SYNC_CURRENT_VALUE;
    }

    public String getSYNC_NEW_VALUE() {
        return SYNC_NEW_VALUE;
    }

    public void setSYNC_NEW_VALUE(String SYNC_NEW_VALUE) {
        this.SYNC_NEW_VALUE = SYNC_NEW_VALUE;
    }

    public boolean isITEM_SERALIAZED() {
        return ITEM_SERALIAZED;
    }

    public void setITEM_SERALIAZED(boolean ITEM_SERALIAZED) {
        this.ITEM_SERALIAZED = ITEM_SERALIAZED;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list show up in this
     * object and in later serialization.
     */
    public List<Item_Serial_No> getSRNOS() {
        return SRNOS;
    }

    /**
     * Stores the reference as given; passing null puts SRNOS back into its omitted state.
     */
    public void setSRNOS(List<Item_Serial_No> SRNOS) {
        this.SRNOS = SRNOS;
    }

    public String getSYNC_ITEM_STATUS() {
        return SYNC_ITEM_STATUS;
    }

    public void setSYNC_ITEM_STATUS(String SYNC_ITEM_STATUS) {
        this.SYNC_ITEM_STATUS = SYNC_ITEM_STATUS;
    }

    public String getSYNC_ITEM_TYPE() {
        return SYNC_ITEM_TYPE;
    }

    public void setSYNC_ITEM_TYPE(String SYNC_ITEM_TYPE) {
        this.SYNC_ITEM_TYPE = SYNC_ITEM_TYPE;
    }

    public String getSYNC_ITEM_DESC() {
        return SYNC_ITEM_DESC;
    }

    public void setSYNC_ITEM_DESC(String SYNC_ITEM_DESC) {
        this.SYNC_ITEM_DESC = SYNC_ITEM_DESC;
    }

    public String getSYNC_INVENTORY_TYPE() {
        return SYNC_INVENTORY_TYPE;
    }

    public void setSYNC_INVENTORY_TYPE(String SYNC_INVENTORY_TYPE) {
        this.SYNC_INVENTORY_TYPE = SYNC_INVENTORY_TYPE;
    }

    public String getSYNC_CATEGORY() {
        return SYNC_CATEGORY;
    }

    public void setSYNC_CATEGORY(String SYNC_CATEGORY) {
        this.SYNC_CATEGORY = SYNC_CATEGORY;
    }

    public String getSYNC_DISCOUNT_TYPE() {
        return SYNC_DISCOUNT_TYPE;
    }

    public void setSYNC_DISCOUNT_TYPE(String SYNC_DISCOUNT_TYPE) {
        this.SYNC_DISCOUNT_TYPE = SYNC_DISCOUNT_TYPE;
    }

    public String getSYNC_ITEM_TAXABLE() {
        return SYNC_ITEM_TAXABLE;
    }

    public void setSYNC_ITEM_TAXABLE(String SYNC_ITEM_TAXABLE) {
        this.SYNC_ITEM_TAXABLE = SYNC_ITEM_TAXABLE;
    }

    public String getSYNC_LIST_PRICE() {
        return SYNC_LIST_PRICE;
    }

    public void setSYNC_LIST_PRICE(String SYNC_LIST_PRICE) {
        this.SYNC_LIST_PRICE = SYNC_LIST_PRICE;
    }

    public String getSYNC_COST() {
        return SYNC_COST;
    }

    public void setSYNC_COST(String SYNC_COST) {
        this.SYNC_COST = SYNC_COST;
    }

    public String getSYNC_LOCATION_ID() {
        return SYNC_LOCATION_ID;
    }

    public void setSYNC_LOCATION_ID(String SYNC_LOCATION_ID) {
        this.SYNC_LOCATION_ID = SYNC_LOCATION_ID;
    }

    public String getITEM_BAR_CODE() {
        return ITEM_BAR_CODE;
    }

    public void setITEM_BAR_CODE(String ITEM_BAR_CODE) {
        this.ITEM_BAR_CODE = ITEM_BAR_CODE;
    }

}
