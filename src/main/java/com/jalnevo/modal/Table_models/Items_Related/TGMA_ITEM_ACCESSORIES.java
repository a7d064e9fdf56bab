/*
 * Holds one record that carries both an ITEM_NO and a SPARE_ITEM_NO, along with text quantity,
 * price, cost, type and audit fields. Gson maps it to and from JSON. Every field except
 * SPARE_ITEM_NO_PKEY is public and marked @Expose. Each field, including that one, has a plain
 * getter and setter with no validation.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGMA_ITEM_ACCESSORIES {

    String SPARE_ITEM_NO_PKEY;
    @Expose
    public String SPARE_TYPE;
    @Expose
    public String SPARE_UOM_ID;
    /**
     * Prices and costs are text. For example, QTY "3" and ITEM_PRICE "2.50" must both be parsed
     * before a total of 7.50 can be computed.
     */
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String ITEM_STD_COST;
    @Expose
    public String DESCRIPTION;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String ITEM_AVG_COST;
    /**
     * ACCES_TYPE and SPARE_TYPE are separate text fields, and nothing here ties them together, so
     * setting one leaves the other unchanged.
     */
    @Expose
    public String ACCES_TYPE;
    @Expose
    public String SPARE_ITEM_NO;
    @Expose
    public String CREATE_USER;
    @Expose
    public String QTY;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String ITEM_NO;
    @Expose
    public String UPDATE_USER;

    public String getSPARE_TYPE() {
        return SPARE_TYPE;
    }

    public void setSPARE_TYPE(String SPARE_TYPE) {
        this.SPARE_TYPE = SPARE_TYPE;
    }

    public String getSPARE_UOM_ID() {
        return SPARE_UOM_ID;
    }

    public void setSPARE_UOM_ID(String SPARE_UOM_ID) {
        this.SPARE_UOM_ID = SPARE_UOM_ID;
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

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String ITEM_AVG_COST) {
        this.ITEM_AVG_COST = ITEM_AVG_COST;
    }

    public String getACCES_TYPE() {
        return ACCES_TYPE;
    }

    public void setACCES_TYPE(String ACCES_TYPE) {
        this.ACCES_TYPE = ACCES_TYPE;
    }

    public String getSPARE_ITEM_NO() {
        return SPARE_ITEM_NO;
    }

    public void setSPARE_ITEM_NO(String SPARE_ITEM_NO) {
        this.SPARE_ITEM_NO = SPARE_ITEM_NO;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getSPARE_ITEM_NO_PKEY() {
        return SPARE_ITEM_NO_PKEY;
    }

    public void setSPARE_ITEM_NO_PKEY(String SPARE_ITEM_NO_PKEY) {
        this.SPARE_ITEM_NO_PKEY = SPARE_ITEM_NO_PKEY;
    }
}
