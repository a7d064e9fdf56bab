/*
 * Describes one line of a material receipt in JSON form: the item's identity, unit, quantity,
 * price and catalogue attributes as text, a serialised flag, and an optional list of
 * Item_Serial_No records. @SerializedName renames three fields on the wire, so for those the Java
 * names differ from the JSON keys. Every string field starts as "", so an untouched line still
 * writes each key with an empty value where a null would be dropped. MatreceiptReq holds a list of
 * these lines in its ITEMS.
 */
package com.jalnevo.modal.Table_models.MaterialReceipt_Related;

import com.jalnevo.modal.Table_models.Inventory_Related.Item_Serial_No;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MR_InvItem
{
    /**
     * This field is written as "SR_NO", and parsing fills it from "SR_NO", not from "M_SR_NO".
     */
    @Expose
    @SerializedName("SR_NO")
    public String M_SR_NO="";
    @Expose
    public String SYNC_ITEM_NO="";
    @Expose
    public String SYNC_UOMID="";
    /**
     * The Java name is SYNC_NEW_QTY but the JSON key is "SYNC_QTY"; the quantity is text, so a
     * value such as "2.5" must be parsed by whoever uses it.
     */
    @Expose
    @SerializedName("SYNC_QTY")
    public String SYNC_NEW_QTY="";
    /**
     * The Java name is SYNC_NEW_VALUE but the value travels as "SYNC_ITEM_PRICE"; SYNC_LIST_PRICE
     * and SYNC_COST are separate keys that are not derived from it.
     */
    @Expose
    @SerializedName("SYNC_ITEM_PRICE")
    public String SYNC_NEW_VALUE="";
    @Expose
    public String SYNC_ITEM_STATUS="";
    @Expose
    public String SYNC_ITEM_TYPE="";
    @Expose
    public String SYNC_ITEM_DESC="";
    @Expose
    public String SYNC_INVENTORY_TYPE="";
    @Expose
    public String SYNC_CATEGORY="";
    @Expose
    public String SYNC_DISCOUNT_TYPE="";
    @Expose
    public String SYNC_ITEM_TAXABLE="";
    @Expose
    public String SYNC_LIST_PRICE="";
    @Expose
    public String SYNC_COST="";
    @Expose
    public String SYNC_LOCATION_ID="";
    /**
     * Unlike most fields, this one has no SYNC_ prefix, and its JSON key is the field name as
     * written.
     */
    @Expose
    public String ITEM_BAR_CODE="";
    /**
     * It defaults to false, so a line reads as not serialised unless a setter or the JSON sets it.
     */
    @Expose
    public boolean ITEM_SERALIAZED;
    /**
     * Unlike the string fields, this starts null, so Gson omits it by default until a list is
     * assigned; readers must handle null.
     */
    @Expose
    public List<Item_Serial_No> SRNOS;

    public String getM_SR_NO() {
        return M_SR_NO;
    }

    public void setM_SR_NO(String M_SR_NO) {
        this.M_SR_NO = M_SR_NO;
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

    public String getSYNC_NEW_QTY() {
        return SYNC_NEW_QTY;
    }

    /**
     * The setter keeps the Java name, but the stored value appears on the wire under "SYNC_QTY".
     */
    public void setSYNC_NEW_QTY(String SYNC_NEW_QTY) {
        this.SYNC_NEW_QTY = SYNC_NEW_QTY;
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
     * This returns the stored list itself, so changes made through it alter this line's serial
     * numbers.
     */
    public List<Item_Serial_No> getSRNOS() {
        return SRNOS;
    }

    /**
     * This stores the given reference rather than a copy, so later changes to the caller's list
     * show up here.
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
