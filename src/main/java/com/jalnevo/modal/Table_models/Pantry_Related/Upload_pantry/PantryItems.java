/*
 * Two plain carriers for a pantry upload: one row per item, as text fields, and a request that
 * holds a list of those rows. Every field is public and marked with Gson's @Expose, so the field
 * names become the JSON keys. This matters when a Gson instance is set to skip fields without that
 * annotation. The getters and setters only read and write the same public fields and do no checks.
 */
package com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry;

import com.google.gson.annotations.Expose;

public class PantryItems {

    /**
     * Each field, including every quantity and the date, is a String, so nothing here parses,
     * checks or defaults a value; null stays null and text such as "2.5" or "" passes through as
     * is.
     */
    @Expose
    public String REPLACE_QTY;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String SPOILEGE_QTY;
    @Expose
    public String ADDI_QTY;
    @Expose
    public String CREATE_USER;
    /**
     * The name is kept as it stands, since it is also the JSON key; renaming it would change the
     * serialized key.
     */
    @Expose
    public String SR_NO;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String REMOVED_QTY;
    @Expose
    public String ITEM_NO;
    /**
     * BASE_UOM and CONVERT_UOM are both kept as plain text side by side; no conversion between
     * them happens in this class.
     */
    @Expose
    public String BASE_UOM;
    @Expose
    public String CONVERT_UOM;
    @Expose
    public String QTY;
    @Expose
    public String UOM_DESC;

    /**
     * Accessors below mirror the public fields one to one, so code may read or write either way
     * with the same effect.
     */
    public String getREPLACE_QTY() {
        return REPLACE_QTY;
    }

    public void setREPLACE_QTY(String REPLACE_QTY) {
        this.REPLACE_QTY = REPLACE_QTY;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getSPOILEGE_QTY() {
        return SPOILEGE_QTY;
    }

    public void setSPOILEGE_QTY(String SPOILEGE_QTY) {
        this.SPOILEGE_QTY = SPOILEGE_QTY;
    }

    public String getADDI_QTY() {
        return ADDI_QTY;
    }

    public void setADDI_QTY(String ADDI_QTY) {
        this.ADDI_QTY = ADDI_QTY;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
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

    public String getREMOVED_QTY() {
        return REMOVED_QTY;
    }

    public void setREMOVED_QTY(String REMOVED_QTY) {
        this.REMOVED_QTY = REMOVED_QTY;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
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

}
