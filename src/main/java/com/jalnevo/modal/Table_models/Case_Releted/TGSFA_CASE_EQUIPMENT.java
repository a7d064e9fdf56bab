/*
 * Carries one piece of equipment linked to a case as public String fields, with getters and
 * setters that store and return values unchanged and accept null. @Expose takes effect only when
 * the Gson instance is built with excludeFieldsWithoutExposeAnnotation. In that case only
 * annotated fields are read from and written to JSON. Without that setting, every field is mapped.
 * No field has an initializer, so anything not set and not present in the JSON stays null.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_EQUIPMENT {

   public String ACCOUNT_NAME;
   public String ACCOUNT_OWNER;
   public String ACCOUNT_ID;
   @Expose
   public String LOCATION;
   @Expose
   public String CASE_OWNER;
   @Expose
   public String EQUIPMENT_STATUS;

    @Expose
    public String CASE_ID;      // case ID
    /**
     * CASE_REF_NO is stored apart from CASE_ID, and nothing in this class keeps the two
     * consistent.
     */
    @Expose
    public String CASE_REF_NO;
    @Expose
    public String EQUIP_TYPE;
    @Expose
    public String EQUIP_NO;
    /**
     * EQUIP_NO and EQUIP_REF_NO are independent strings, so an object can carry one without the
     * other.
     */
    @Expose
    public String EQUIP_REF_NO;
    /**
     * CREATE_DATE, UPDATE_DATE and DATE_PURCHASED are plain text with no format check. Ordering
     * them as strings matches date order only when every value uses the same year-first,
     * zero-padded layout.
     */
    @Expose
    public String CREATE_DATE;
    @Expose
    public String WARRANTY_INFO;
    @Expose
    public String DATE_PURCHASED;
    /**
     * IBEACON, QR_CODE and BAR_CODE hold whatever text is supplied, and no decoding or validation
     * happens here.
     */
    @Expose
    public String IBEACON;
    @Expose
    public String QR_CODE;
    @Expose
    public String BAR_CODE;
    /**
     * SALVAGE_VALUE is text, so any arithmetic means parsing it first. Parsing fails on null,
     * empty or non-numeric values.
     */
    @Expose
    public String SALVAGE_VALUE;
    @Expose
    public String CREATE_USER;
    @Expose
    public String EQUIP_DESC;

    @Expose
    public String UPDATE_USER;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String EQUIP_MODEL;

    @Expose
    public String SERIAL_NO;

    @Expose
    public String VENDOR_PURCHASED;

    @Expose
    public String BUG_NUMBER;

    @Expose
    public String EQUIP_MAKE;

    @Expose
    public String OWNERSHIP;

    /**
     * Gson maps fields by name through reflection, so these accessors, and the order they appear
     * in, do not affect JSON output. Changing a getter or setter changes only direct Java callers.
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    public void setACCOUNT_OWNER(String ACCOUNT_OWNER) {
        this.ACCOUNT_OWNER = ACCOUNT_OWNER;
    }

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(String ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getCASE_OWNER() {
        return CASE_OWNER;
    }

    public void setCASE_OWNER(String CASE_OWNER) {
        this.CASE_OWNER = CASE_OWNER;
    }

    public String getEQUIP_MAKE() {
        return EQUIP_MAKE;
    }

    public void setEQUIP_MAKE(String EQUIP_MAKE) {
        this.EQUIP_MAKE = EQUIP_MAKE;
    }

    public String getEQUIPMENT_STATUS() {
        return EQUIPMENT_STATUS;
    }

    public void setEQUIPMENT_STATUS(String EQUIPMENT_STATUS) {
        this.EQUIPMENT_STATUS = EQUIPMENT_STATUS;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }

    public String getVENDOR_PURCHASED() {
        return VENDOR_PURCHASED;
    }

    public void setVENDOR_PURCHASED(String VENDOR_PURCHASED) {
        this.VENDOR_PURCHASED = VENDOR_PURCHASED;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String EQUIP_TYPE) {
        this.EQUIP_TYPE = EQUIP_TYPE;
    }

    public String getCASE_REF_NO() {
        return CASE_REF_NO;
    }

    public void setCASE_REF_NO(String CASE_REF_NO) {
        this.CASE_REF_NO = CASE_REF_NO;
    }

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public void setEQUIP_NO(String EQUIP_NO) {
        this.EQUIP_NO = EQUIP_NO;
    }

    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    public void setEQUIP_REF_NO(String EQUIP_REF_NO) {
        this.EQUIP_REF_NO = EQUIP_REF_NO;
    }

    public String getCASE_ID() {
        return CASE_ID;
    }

    public void setCASE_ID(String CASE_ID) {
        this.CASE_ID = CASE_ID;
    }

    public String getEQUIP_MODEL() {
        return EQUIP_MODEL;
    }

    public void setEQUIP_MODEL(String EQUIP_MODEL) {
        this.EQUIP_MODEL = EQUIP_MODEL;
    }

    public String getEQUIP_DESC() {
        return EQUIP_DESC;
    }

    public void setEQUIP_DESC(String EQUIP_DESC) {
        this.EQUIP_DESC = EQUIP_DESC;
    }

    public String getSALVAGE_VALUE() {
        return SALVAGE_VALUE;
    }

    public void setSALVAGE_VALUE(String SALVAGE_VALUE) {
        this.SALVAGE_VALUE = SALVAGE_VALUE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getQR_CODE() {
        return QR_CODE;
    }

    public void setQR_CODE(String QR_CODE) {
        this.QR_CODE = QR_CODE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getBAR_CODE() {
        return BAR_CODE;
    }

    public void setBAR_CODE(String BAR_CODE) {
        this.BAR_CODE = BAR_CODE;
    }

    public String getWARRANTY_INFO() {
        return WARRANTY_INFO;
    }

    public void setWARRANTY_INFO(String WARRANTY_INFO) {
        this.WARRANTY_INFO = WARRANTY_INFO;
    }

    public String getOWNERSHIP() {
        return OWNERSHIP;
    }

    public void setOWNERSHIP(String OWNERSHIP) {
        this.OWNERSHIP = OWNERSHIP;
    }

    public String getIBEACON() {
        return IBEACON;
    }

    public void setIBEACON(String IBEACON) {
        this.IBEACON = IBEACON;
    }

    public String getDATE_PURCHASED() {
        return DATE_PURCHASED;
    }

    public void setDATE_PURCHASED(String DATE_PURCHASED) {
        this.DATE_PURCHASED = DATE_PURCHASED;
    }

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setBUG_NUMBER(String BUG_NUMBER) {
        this.BUG_NUMBER = BUG_NUMBER;
    }
}
