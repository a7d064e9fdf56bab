/*
 * Holds one record that pairs an ITEM_NO with a MEM_ITEM_NO, plus text quantity, amount, cost,
 * weight and two separate unit-description fields. Gson maps it to and from JSON. All fields
 * except MEM_ITEM_NO_PKEY carry @Expose. Every field has a plain getter and setter that store text
 * as given, with no parsing or cross-field checks.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGMA_ITEM_GET_GROUP_DETAILS {

    /**
     * AMOUNT is not kept in step with QTY or any cost: changing QTY from "2" to "3" leaves AMOUNT
     * as it was.
     */
    @Expose
    public String AMOUNT;
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ITEM_STD_COST;
    @Expose
    public String ITEM_TYPE;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String ITEM_AVG_COST;
    @Expose
    public String MEM_ITEM_NO;
    @Expose
    public String UOM_ID;
    @Expose
    public String SERIALIZED;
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
    /**
     * UOM_DESC and UOM_DEC are two distinct exposed fields, each with its own JSON key. A record
     * that sends only UOM_DESC leaves UOM_DEC null, and the reverse also holds.
     */
    @Expose
    public String UOM_DESC;
    /**
     * Weight is text, so "1.5" and a QTY of "4" give 6.0 only after both are parsed.
     */
    @Expose
    public String UNIT_WEIGHT;

    /**
     * These accessors appear before the field they use, which Java allows inside method bodies.
     */
    public String getUOM_DEC() {
        return UOM_DEC;
    }

    public void setUOM_DEC(String UOM_DEC) {
        this.UOM_DEC = UOM_DEC;
    }

    @Expose
    public String UOM_DEC;

    public String MEM_ITEM_NO_PKEY;



    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getITEM_STD_COST() {
        return ITEM_STD_COST;
    }

    public void setITEM_STD_COST(String ITEM_STD_COST) {
        this.ITEM_STD_COST = ITEM_STD_COST;
    }

    public String getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(String ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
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

    public String getMEM_ITEM_NO() {
        return MEM_ITEM_NO;
    }

    public void setMEM_ITEM_NO(String MEM_ITEM_NO) {
        this.MEM_ITEM_NO = MEM_ITEM_NO;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getUOM_ID() {
        return UOM_ID;
    }

    public void setUOM_ID(String UOM_ID) {
        this.UOM_ID = UOM_ID;
    }

    public String getSERIALIZED() {
        return SERIALIZED;
    }

    public void setSERIALIZED(String SERIALIZED) {
        this.SERIALIZED = SERIALIZED;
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

    public String getUOM_DESC() {
        return UOM_DESC;
    }

    public void setUOM_DESC(String UOM_DESC) {
        this.UOM_DESC = UOM_DESC;
    }

    public String getUNIT_WEIGHT() {
        return UNIT_WEIGHT;
    }

    public void setUNIT_WEIGHT(String UNIT_WEIGHT) {
        this.UNIT_WEIGHT = UNIT_WEIGHT;
    }

    public String getMEM_ITEM_NO_PKEY() {
        return MEM_ITEM_NO_PKEY;
    }

    public void setMEM_ITEM_NO_PKEY(String MEM_ITEM_NO_PKEY) {
        this.MEM_ITEM_NO_PKEY = MEM_ITEM_NO_PKEY;
    }
}
