/*
 * Holds one spare or accessory link between items, with item numbers, unit, quantity, three
 * prices, two costs, type codes, descriptions, audit fields and a local image path. Every field is
 * a private String reached only through its getter and setter, so unlike the public-field models
 * here, all writes go through a setter. Nothing is parsed, defaulted or validated; each value is
 * null until set, and the class holds no logic tying one field to another.
 */
package com.jalnevo.modal;

public class SparesModal {

    /**
     * ITEM_NO, SPARE_ITEM_NO and MEM_ITEM_NO are independent fields, and setting one never fills
     * in the others.
     */
    private String ITEM_NO;
    private String SPARE_ITEM_NO;
    private String SPARE_UOM_ID;
    /**
     * QTY is text, so callers parse it before using it in any calculation.
     */
    private String QTY;
    /**
     * ITEM_PRICE here and ITEM_PRICE2 and ITEM_PRICE3 below are independent of each other and of
     * the two cost fields; nothing picks between them.
     */
    private String ITEM_PRICE;
    private String ITEM_AVG_COST;
    private String ITEM_STD_COST;
    private String SPARE_TYPE;
    /**
     * The spelling ACCES_TYPE matches its accessors getACCES_TYPE and setACCES_TYPE, so renaming
     * one means renaming all three.
     */
    private String ACCES_TYPE;
    private String DESCRIPTION;
    private String CREATE_USER;
    private String CREATE_DATE;
    private String UPDATE_USER;
    private String UPDATE_DATE;
    private String ITEM_DESC;

    /**
     * A local image path kept apart from any item number; it stays null until setLocal_img_url is
     * called.
     */
    private String local_img_url;

    public String getITEM_PRICE2() {
        return ITEM_PRICE2;
    }

    public void setITEM_PRICE2(String ITEM_PRICE2) {
        this.ITEM_PRICE2 = ITEM_PRICE2;
    }

    public String getITEM_PRICE3() {
        return ITEM_PRICE3;
    }

    public void setITEM_PRICE3(String ITEM_PRICE3) {
        this.ITEM_PRICE3 = ITEM_PRICE3;
    }

    /**
     * Declared after their accessors, which Java allows; field order does not affect behaviour
     * here.
     */
    private String ITEM_PRICE2;
    private String ITEM_PRICE3;

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getMEM_ITEM_NO() {
        return MEM_ITEM_NO;
    }

    public void setMEM_ITEM_NO(String MEM_ITEM_NO) {
        this.MEM_ITEM_NO = MEM_ITEM_NO;
    }

    /**
     * MEM_ITEM_NO is also declared after its accessors and starts null like every other field.
     */
    private String MEM_ITEM_NO;

    public String getLocal_img_url() {
        return local_img_url;
    }

    public void setLocal_img_url(String local_img_url) {
        this.local_img_url = local_img_url;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public String getSPARE_ITEM_NO() {
        return SPARE_ITEM_NO;
    }

    public void setSPARE_ITEM_NO(String SPARE_ITEM_NO) {
        this.SPARE_ITEM_NO = SPARE_ITEM_NO;
    }

    public String getSPARE_UOM_ID() {
        return SPARE_UOM_ID;
    }

    public void setSPARE_UOM_ID(String SPARE_UOM_ID) {
        this.SPARE_UOM_ID = SPARE_UOM_ID;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(String ITEM_AVG_COST) {
        this.ITEM_AVG_COST = ITEM_AVG_COST;
    }

    public String getITEM_STD_COST() {
        return ITEM_STD_COST;
    }

    public void setITEM_STD_COST(String ITEM_STD_COST) {
        this.ITEM_STD_COST = ITEM_STD_COST;
    }

    public String getSPARE_TYPE() {
        return SPARE_TYPE;
    }

    public void setSPARE_TYPE(String SPARE_TYPE) {
        this.SPARE_TYPE = SPARE_TYPE;
    }

    public String getACCES_TYPE() {
        return ACCES_TYPE;
    }

    public void setACCES_TYPE(String ACCES_TYPE) {
        this.ACCES_TYPE = ACCES_TYPE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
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

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }
}
