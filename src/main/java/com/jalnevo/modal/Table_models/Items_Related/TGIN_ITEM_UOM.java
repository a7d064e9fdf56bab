/*
 * Holds one record whose prices, quantity, flags and audit values are all kept as text and mapped
 * by Gson to and from JSON keys named like the fields. The accessors only read and write the
 * public fields, so going through a getter or the field directly gives the same result. Any
 * arithmetic or flag test needs the caller to parse or compare the text first.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGIN_ITEM_UOM {

    /**
     * Each price field is a String, so "10.5" has to be parsed, for example with new BigDecimal,
     * before use. A JSON number such as 10.5 is read by Gson's String handling as the text "10.5".
     */
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CONVERT_UOM;
    /**
     * The flag is text, not a boolean, so it must be tested with equals on the exact string, and
     * calling equals on it while it is null throws.
     */
    @Expose
    public String IS_DEFAULT_UOM;
    @Expose
    public String ITEM_PRICE2;
    @Expose
    public String BASE_UOM;
    @Expose
    public String ITEM_PRICE1;
    @Expose
    public String CREATE_USER;
    /**
     * QTY is text as well: "2" + "3" concatenates to "23", so both values must be parsed before
     * adding or multiplying.
     */
    @Expose
    public String QTY;
    @Expose
    public String SR_NO;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String ITEM_NO;
    @Expose
    public String UPDATE_USER;


    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getCONVERT_UOM() {
        return CONVERT_UOM;
    }

    public void setCONVERT_UOM(String CONVERT_UOM) {
        this.CONVERT_UOM = CONVERT_UOM;
    }

    public String getIS_DEFAULT_UOM() {
        return IS_DEFAULT_UOM;
    }

    public void setIS_DEFAULT_UOM(String IS_DEFAULT_UOM) {
        this.IS_DEFAULT_UOM = IS_DEFAULT_UOM;
    }

    public String getITEM_PRICE2() {
        return ITEM_PRICE2;
    }

    public void setITEM_PRICE2(String ITEM_PRICE2) {
        this.ITEM_PRICE2 = ITEM_PRICE2;
    }

    public String getBASE_UOM() {
        return BASE_UOM;
    }

    public void setBASE_UOM(String BASE_UOM) {
        this.BASE_UOM = BASE_UOM;
    }

    public String getITEM_PRICE1() {
        return ITEM_PRICE1;
    }

    public void setITEM_PRICE1(String ITEM_PRICE1) {
        this.ITEM_PRICE1 = ITEM_PRICE1;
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

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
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

}
