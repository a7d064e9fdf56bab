/*
 * Holds one pantry item row for a customer as a Gson model. Every value that arrives through JSON
 * is a String, quantities and prices included, so any arithmetic must parse them first and must
 * cope with null when a key is absent. TOTAL_QTY and ITEM_SELECTED lack @Expose. With a Gson built
 * by excludeFieldsWithoutExposeAnnotation(), they are neither filled from JSON nor written to it,
 * so they remain local state for the caller. Accessors read and assign the public fields directly,
 * without checks.
 */
package com.jalnevo.modal.Table_models.Pantry_Related;

import com.google.gson.annotations.Expose;

public class TGIN_CUST_PANTRY_ITEMS {

    /**
     * Stored as text; nothing here ties AMOUNT to QTY or ITEM_PRICE, so a caller that changes one
     * must update the others itself.
     */
    @Expose
    public String AMOUNT;
    @Expose
    public String SPOILEGE_QTY;
    @Expose
    public String INVEN_QTY;
    @Expose
    public String REMOVED_QTY;
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String UOM_DESC;
    @Expose
    public String REPLACE_QTY;
    /**
     * BASE_UOM and CONVERT_UOM are plain strings; no conversion between units happens in this
     * class.
     */
    @Expose
    public String BASE_UOM;
    @Expose
    public String CONVERT_UOM;
    @Expose
    public String QTY;
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ADDI_QTY;
    @Expose
    public String ITEM_LAST_ADD;
    @Expose
    public String CATEGORY_DESC;
    @Expose
    public String PAR_LEVEL;
    @Expose
    public String CUST_ID;
    @Expose
    public String ITEM_NO;
    @Expose
    public String AVE_DAILY_USE;
    @Expose
    public String ITEM_LAST_ADD_DAY;
    /**
     * Starts at "0", so parsing it with Double.parseDouble before any setter call gives 0.0, where
     * a null would throw NullPointerException. Gson creates objects through the implicit
     * no-argument constructor, so this initializer also runs on deserialized objects.
     */
    public String TOTAL_QTY = "0";
    public boolean ITEM_SELECTED;

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getREPLACE_QTY() {
        return REPLACE_QTY;
    }

    public void setREPLACE_QTY(String REPLACE_QTY) {
        this.REPLACE_QTY = REPLACE_QTY;
    }

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getADDI_QTY() {
        return ADDI_QTY;
    }

    public void setADDI_QTY(String ADDI_QTY) {
        this.ADDI_QTY = ADDI_QTY;
    }

    public String getITEM_LAST_ADD() {
        return ITEM_LAST_ADD;
    }

    public void setITEM_LAST_ADD(String ITEM_LAST_ADD) {
        this.ITEM_LAST_ADD = ITEM_LAST_ADD;
    }

    public String getCATEGORY_DESC() {
        return CATEGORY_DESC;
    }

    public void setCATEGORY_DESC(String CATEGORY_DESC) {
        this.CATEGORY_DESC = CATEGORY_DESC;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getSPOILEGE_QTY() {
        return SPOILEGE_QTY;
    }

    public void setSPOILEGE_QTY(String SPOILEGE_QTY) {
        this.SPOILEGE_QTY = SPOILEGE_QTY;
    }

    public String getINVEN_QTY() {
        return INVEN_QTY;
    }

    public void setINVEN_QTY(String INVEN_QTY) {
        this.INVEN_QTY = INVEN_QTY;
    }

    public String getREMOVED_QTY() {
        return REMOVED_QTY;
    }

    public void setREMOVED_QTY(String REMOVED_QTY) {
        this.REMOVED_QTY = REMOVED_QTY;
    }

    public String getPAR_LEVEL() {
        return PAR_LEVEL;
    }

    public void setPAR_LEVEL(String PAR_LEVEL) {
        this.PAR_LEVEL = PAR_LEVEL;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getAVE_DAILY_USE() {
        return AVE_DAILY_USE;
    }

    public void setAVE_DAILY_USE(String AVE_DAILY_USE) {
        this.AVE_DAILY_USE = AVE_DAILY_USE;
    }

    public String getITEM_LAST_ADD_DAY() {
        return ITEM_LAST_ADD_DAY;
    }

    public void setITEM_LAST_ADD_DAY(String ITEM_LAST_ADD_DAY) {
        this.ITEM_LAST_ADD_DAY = ITEM_LAST_ADD_DAY;
    }

    public String getTOTAL_QTY() {
        return TOTAL_QTY;
    }

    /**
     * Accepts any string, including null or non-numeric text; either makes the parse described at
     * the field throw.
     */
    public void setTOTAL_QTY(String TOTAL_QTY) {
        this.TOTAL_QTY = TOTAL_QTY;
    }

    public String getBASE_UOM() {
        return BASE_UOM;
    }

    public void setBASE_UOM(String BASE_UOM) {
        this.BASE_UOM = BASE_UOM;
    }

    public String getCONVERT_UOM() {
        return CONVERT_UOM;
    }

    public void setCONVERT_UOM(String CONVERT_UOM) {
        this.CONVERT_UOM = CONVERT_UOM;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getUOM_DESC() {
        return UOM_DESC;
    }

    public void setUOM_DESC(String UOM_DESC) {
        this.UOM_DESC = UOM_DESC;
    }

    public boolean isITEM_SELECTED() {
        return ITEM_SELECTED;
    }

    public void setITEM_SELECTED(boolean ITEM_SELECTED) {
        this.ITEM_SELECTED = ITEM_SELECTED;
    }
}
