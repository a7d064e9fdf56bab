/*
 * Maps a flat record of exposed fields that Gson reads and writes under their own names. Many
 * fields parallel InvItem's under other names, for example INV_ITEM_NO against SYNC_ITEM_NO and
 * INV_LOCATION_ID against SYNC_LOCATION_ID. The class itself converts nothing, so any copy between
 * the two is a field-by-field mapping. There is no counterpart to InvItem's SRNOS list. Apart from
 * the int flag, nothing is initialized, so unset fields are null and are dropped from Gson's
 * default output.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class TGIN_TEMP_INVENTORY {
    @Expose
    public String SR_NO;
    @Expose
    public String M_SR_NO;
    @Expose
    public String INV_ITEM_NO;
    @Expose
    public String UOMID;
    @Expose
    public String FROMLOCATION_ID;
    @Expose
    public String TOLOCATION_ID;
    @Expose
    public String CURRENT_QTY;
    @Expose
    public String TR_CURRENT_QTY;
    @Expose
    public String NEW_QTY;
    @Expose
    public String CURRENT_VALUE;
    @Expose
    public String NEW_VALUE;
    @Expose
    public int ITEM_SERALIAZED;
    @Expose
    public String TYPE;
    @Expose
    public String STATUS;
    @Expose
    public String STATUS_DETAIL;

    @Expose
    public String ITEM_STATUS;
    @Expose
    public String INV_ITEM_TYPE;
    @Expose
    public String INV_ITEM_DESC;
    @Expose
    public String INVENTORY_TYPE;
    @Expose
    public String INV_ITEM_CATEGORY;
    @Expose
    public String DISCOUNT_TYPE;
    @Expose
    public String ITEM_TAXABLE;
    @Expose
    public String LIST_PRICE;
    @Expose
    public String COST;
    @Expose
    public String INV_LOCATION_ID;
    @Expose
    public String ITEM_BAR_CODE;

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getM_SR_NO() {
        return M_SR_NO;
    }

    /**
     * The parameter is named m_SR_NO, so the bare assignment reaches the field without this. If
     * the parameter were renamed to M_SR_NO, the line would assign the parameter to itself and
     * leave the field unchanged.
     */
    public void setM_SR_NO(String m_SR_NO) {
        M_SR_NO = m_SR_NO;
    }

    public String getINV_ITEM_NO() {
        return INV_ITEM_NO;
    }

    public void setINV_ITEM_NO(String INV_ITEM_NO) {
        this.INV_ITEM_NO = INV_ITEM_NO;
    }

    public String getUOMID() {
        return UOMID;
    }

    public void setUOMID(String UOMID) {
        this.UOMID = UOMID;
    }

    public String getFROMLOCATION_ID() {
        return FROMLOCATION_ID;
    }

    public void setFROMLOCATION_ID(String FROMLOCATION_ID) {
        this.FROMLOCATION_ID = FROMLOCATION_ID;
    }

    public String getTOLOCATION_ID() {
        return TOLOCATION_ID;
    }

    public void setTOLOCATION_ID(String TOLOCATION_ID) {
        this.TOLOCATION_ID = TOLOCATION_ID;
    }

    public String getCURRENT_QTY() {
        return CURRENT_QTY;
    }

    public void setCURRENT_QTY(String CURRENT_QTY) {
        this.CURRENT_QTY = CURRENT_QTY;
    }

    public String getTR_CURRENT_QTY() {
        return TR_CURRENT_QTY;
    }

    public void setTR_CURRENT_QTY(String TR_CURRENT_QTY) {
        this.TR_CURRENT_QTY = TR_CURRENT_QTY;
    }

    public String getNEW_QTY() {
        return NEW_QTY;
    }

    public void setNEW_QTY(String NEW_QTY) {
        this.NEW_QTY = NEW_QTY;
    }

    public String getCURRENT_VALUE() {
        return CURRENT_VALUE;
    }

    public void setCURRENT_VALUE(String CURRENT_VALUE) {
        this.CURRENT_VALUE = CURRENT_VALUE;
    }

    public String getNEW_VALUE() {
        return NEW_VALUE;
    }

    public void setNEW_VALUE(String NEW_VALUE) {
        this.NEW_VALUE = NEW_VALUE;
    }

    /**
     * Returns 0 when the value was never set or was missing from the input, because the field is
     * primitive.
     */
    public int getITEM_SERALIAZED() {
        return ITEM_SERALIAZED;
    }

    public void setITEM_SERALIAZED(int ITEM_SERALIAZED) {
        this.ITEM_SERALIAZED = ITEM_SERALIAZED;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS_DETAIL() {
        return STATUS_DETAIL;
    }

    public void setSTATUS_DETAIL(String STATUS_DETAIL) {
        this.STATUS_DETAIL = STATUS_DETAIL;
    }

    public String getITEM_STATUS() {
        return ITEM_STATUS;
    }

    public void setITEM_STATUS(String ITEM_STATUS) {
        this.ITEM_STATUS = ITEM_STATUS;
    }

    public String getINV_ITEM_TYPE() {
        return INV_ITEM_TYPE;
    }

    public void setINV_ITEM_TYPE(String INV_ITEM_TYPE) {
        this.INV_ITEM_TYPE = INV_ITEM_TYPE;
    }

    public String getINV_ITEM_DESC() {
        return INV_ITEM_DESC;
    }

    public void setINV_ITEM_DESC(String INV_ITEM_DESC) {
        this.INV_ITEM_DESC = INV_ITEM_DESC;
    }

    public String getINVENTORY_TYPE() {
        return INVENTORY_TYPE;
    }

    public void setINVENTORY_TYPE(String INVENTORY_TYPE) {
        this.INVENTORY_TYPE = INVENTORY_TYPE;
    }

    public String getINV_ITEM_CATEGORY() {
        return INV_ITEM_CATEGORY;
    }

    public void setINV_ITEM_CATEGORY(String INV_ITEM_CATEGORY) {
        this.INV_ITEM_CATEGORY = INV_ITEM_CATEGORY;
    }

    public String getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    public void setDISCOUNT_TYPE(String DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
    }

    public String getITEM_TAXABLE() {
        return ITEM_TAXABLE;
    }

    public void setITEM_TAXABLE(String ITEM_TAXABLE) {
        this.ITEM_TAXABLE = ITEM_TAXABLE;
    }

    public String getLIST_PRICE() {
        return LIST_PRICE;
    }

    public void setLIST_PRICE(String LIST_PRICE) {
        this.LIST_PRICE = LIST_PRICE;
    }

    public String getCOST() {
        return COST;
    }

    public void setCOST(String COST) {
        this.COST = COST;
    }

    public String getINV_LOCATION_ID() {
        return INV_LOCATION_ID;
    }

    public void setINV_LOCATION_ID(String INV_LOCATION_ID) {
        this.INV_LOCATION_ID = INV_LOCATION_ID;
    }

    public String getITEM_BAR_CODE() {
        return ITEM_BAR_CODE;
    }

    public void setITEM_BAR_CODE(String ITEM_BAR_CODE) {
        this.ITEM_BAR_CODE = ITEM_BAR_CODE;
    }
}
