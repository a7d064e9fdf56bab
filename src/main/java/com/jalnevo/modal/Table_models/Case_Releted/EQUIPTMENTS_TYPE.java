package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

/**
 * Equipment row exchanged as JSON through Gson. Every column is a String, so dates, amounts and
 * codes stay as text and any parsing is left to callers. Gson fills the public fields directly by
 * reflection and never calls the accessors below, so logic added to a setter is skipped when JSON
 * is read.
 */
public class EQUIPTMENTS_TYPE {

    @Expose
    public String EQUIP_MODEL;
    @Expose
    public String EQUIP_DESC;
    /**
     * The blank line does not detach the annotation; it still applies to the field below. Move the
     * pair together when reordering.
     */
    @Expose

    public String EQUIP_TYPE;
    @Expose
    public String VENDOR_PURCHASED;
    @Expose

    public String ACCOUNT_ID;
    @Expose

    public String EQUIP_NO;
    @Expose

    public String ACCOUNT_NAME;
    /**
     * Kept as the raw text received. No date format is checked, and a missing key leaves the field
     * null.
     */
    @Expose

    public String UPDATE_DATE;
    @Expose

    public String OWNERSHIP;
    /**
     * IBEACON, QR_CODE and BAR_CODE are plain strings. Nothing here checks their format or that
     * they are unique across rows.
     */
    @Expose

    public String IBEACON;
    @Expose

    public String ASSET_NO;
    @Expose

    public String ACCOUNT_OWNER;
    @Expose

    public String LOCATION;
    @Expose

    public String QR_CODE;
    /**
     * A JSON number is still accepted here because Gson's String adapter reads it as its text, so
     * 1200.50 arrives as "1200.50" with no rounding.
     */
    @Expose

    public String SALVAGE_VALUE;
    @Expose

    public String DATE_PURCHASED;
    @Expose

    public String CREATE_USER;
    @Expose

    public String WARRANTY_INFO;
    @Expose

    public String EQUIP_MAKE;
    @Expose

    public String SERIAL_NO;
    @Expose

    public String BAR_CODE;
    @Expose

    public String CREATE_DATE;
    @Expose

    public String UPDATE_USER;

    /**
     *
     * @return
     * The EQUIPMODEL
     */
    public String getEQUIP_MODEL() {
        // Accessors return and store the field as is, with no trimming and no null check. A null
        // left by a missing JSON key passes straight through.
        return EQUIP_MODEL;
    }

    /**
     *
     * @param EQUIPMODEL
     * The EQUIP_MODEL
     */
    public void setEQUIP_MODEL(String EQUIPMODEL) {
        this.EQUIP_MODEL = EQUIPMODEL;
    }

    /**
     *
     * @return
     * The EQUIPDESC
     */
    public String getEQUIP_DESC() {
        return EQUIP_DESC;
    }

    /**
     *
     * @param EQUIPDESC
     * The EQUIP_DESC
     */
    public void setEQUIP_DESC(String EQUIPDESC) {
        this.EQUIP_DESC = EQUIPDESC;
    }

    /**
     *
     * @return
     * The EQUIPTYPE
     */
    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    /**
     *
     * @param EQUIPTYPE
     * The EQUIP_TYPE
     */
    public void setEQUIP_TYPE(String EQUIPTYPE) {
        this.EQUIP_TYPE = EQUIPTYPE;
    }

    /**
     *
     * @return
     * The VENDORPURCHASED
     */
    public String getVENDOR_PURCHASED() {
        return VENDOR_PURCHASED;
    }

    /**
     *
     * @param VENDORPURCHASED
     * The VENDOR_PURCHASED
     */
    public void setVENDOR_PURCHASED(String VENDORPURCHASED) {
        this.VENDOR_PURCHASED = VENDORPURCHASED;
    }

    /**
     *
     * @return
     * The ACCOUNTID
     */
    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    /**
     *
     * @param ACCOUNTID
     * The ACCOUNT_ID
     */
    public void setACCOUNT_ID(String ACCOUNTID) {
        this.ACCOUNT_ID = ACCOUNTID;
    }

    /**
     *
     * @return
     * The EQUIPNO
     */
    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    /**
     *
     * @param EQUIPNO
     * The EQUIP_NO
     */
    public void setEQUIP_NO(String EQUIPNO) {
        this.EQUIP_NO = EQUIPNO;
    }

    /**
     *
     * @return
     * The ACCOUNTNAME
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     *
     * @param ACCOUNTNAME
     * The ACCOUNT_NAME
     */
    public void setACCOUNT_NAME(String ACCOUNTNAME) {
        this.ACCOUNT_NAME = ACCOUNTNAME;
    }

    /**
     *
     * @return
     * The UPDATEDATE
     */
    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    /**
     *
     * @param UPDATEDATE
     * The UPDATE_DATE
     */
    public void setUPDATE_DATE(String UPDATEDATE) {
        this.UPDATE_DATE = UPDATEDATE;
    }

    /**
     *
     * @return
     * The OWNERSHIP
     */
    public String getOWNERSHIP() {
        return OWNERSHIP;
    }

    /**
     *
     * @param OWNERSHIP
     * The OWNERSHIP
     */
    public void setOWNERSHIP(String OWNERSHIP) {
        this.OWNERSHIP = OWNERSHIP;
    }

    /**
     *
     * @return
     * The IBEACON
     */
    public String getIBEACON() {
        return IBEACON;
    }

    /**
     *
     * @param IBEACON
     * The IBEACON
     */
    public void setIBEACON(String IBEACON) {
        this.IBEACON = IBEACON;
    }

    /**
     *
     * @return
     * The ASSETNO
     */
    public String getASSET_NO() {
        return ASSET_NO;
    }

    /**
     *
     * @param ASSETNO
     * The ASSET_NO
     */
    public void setASSET_NO(String ASSETNO) {
        this.ASSET_NO = ASSETNO;
    }

    /**
     *
     * @return
     * The ACCOUNTOWNER
     */
    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    /**
     *
     * @param ACCOUNTOWNER
     * The ACCOUNT_OWNER
     */
    public void setACCOUNT_OWNER(String ACCOUNTOWNER) {
        this.ACCOUNT_OWNER = ACCOUNTOWNER;
    }

    /**
     *
     * @return
     * The LOCATION
     */
    public String getLOCATION() {
        return LOCATION;
    }

    /**
     *
     * @param LOCATION
     * The LOCATION
     */
    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    /**
     *
     * @return
     * The QRCODE
     */
    public String getQR_CODE() {
        return QR_CODE;
    }

    /**
     *
     * @param QRCODE
     * The QR_CODE
     */
    public void setQR_CODE(String QRCODE) {
        this.QR_CODE = QRCODE;
    }

    /**
     *
     * @return
     * The SALVAGEVALUE
     */
    public String getSALVAGE_VALUE() {
        return SALVAGE_VALUE;
    }

    /**
     *
     * @param SALVAGEVALUE
     * The SALVAGE_VALUE
     */
    public void setSALVAGE_VALUE(String SALVAGEVALUE) {
        this.SALVAGE_VALUE = SALVAGEVALUE;
    }

    /**
     *
     * @return
     * The DATEPURCHASED
     */
    public String getDATE_PURCHASED() {
        return DATE_PURCHASED;
    }

    /**
     *
     * @param DATEPURCHASED
     * The DATE_PURCHASED
     */
    public void setDATE_PURCHASED(String DATEPURCHASED) {
        this.DATE_PURCHASED = DATEPURCHASED;
    }

    /**
     *
     * @return
     * The CREATEUSER
     */
    public String getCREATE_USER() {
        return CREATE_USER;
    }

    /**
     *
     * @param CREATEUSER
     * The CREATE_USER
     */
    public void setCREATE_USER(String CREATEUSER) {
        this.CREATE_USER = CREATEUSER;
    }

    /**
     *
     * @return
     * The WARRANTYINFO
     */
    public String getWARRANTY_INFO() {
        return WARRANTY_INFO;
    }

    /**
     *
     * @param WARRANTYINFO
     * The WARRANTY_INFO
     */
    public void setWARRANTY_INFO(String WARRANTYINFO) {
        this.WARRANTY_INFO = WARRANTYINFO;
    }

    /**
     *
     * @return
     * The EQUIPMAKE
     */
    public String getEQUIP_MAKE() {
        return EQUIP_MAKE;
    }

    /**
     *
     * @param EQUIPMAKE
     * The EQUIP_MAKE
     */
    public void setEQUIP_MAKE(String EQUIPMAKE) {
        this.EQUIP_MAKE = EQUIPMAKE;
    }

    /**
     *
     * @return
     * The SERIALNO
     */
    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    /**
     *
     * @param SERIALNO
     * The SERIAL_NO
     */
    public void setSERIAL_NO(String SERIALNO) {
        this.SERIAL_NO = SERIALNO;
    }

    /**
     *
     * @return
     * The BARCODE
     */
    public String getBAR_CODE() {
        return BAR_CODE;
    }

    /**
     *
     * @param BARCODE
     * The BAR_CODE
     */
    public void setBAR_CODE(String BARCODE) {
        this.BAR_CODE = BARCODE;
    }

    /**
     *
     * @return
     * The CREATEDATE
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    /**
     *
     * @param CREATEDATE
     * The CREATE_DATE
     */
    public void setCREATE_DATE(String CREATEDATE) {
        this.CREATE_DATE = CREATEDATE;
    }

    /**
     *
     * @return
     * The UPDATEUSER
     */
    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    /**
     *
     * @param UPDATEUSER
     * The UPDATE_USER
     */
    public void setUPDATE_USER(String UPDATEUSER) {
        this.UPDATE_USER = UPDATEUSER;
    }


}
