/*
 * Holds one piece of equipment tied to a case, together with its account, customer, location and
 * image references, as mutable fields with a getter and setter for each. Every field but one is a
 * string stored exactly as given. Assign is the only boolean and starts false, while the strings
 * start null. No method derives, validates or cross-checks values, so identifiers such as
 * EQUIP_NO, EQUIP_REF_NO, SERIAL_NO, ASSET_NO, QR_CODE and BAR_CODE may disagree or repeat without
 * anything here noticing. Fields have package access, so code in the same package can read and
 * write them without going through the accessors.
 */
package com.jalnevo.modal;

public class Case_Equipment {

    String CASE_REF_NO;
    String ACCOUNT_ID;
    String ACCOUNT_NAME;
    String ACCOUNT_OWNER;
    String CASE_ID;
    String CASE_OWNER;
    String EQUIP_MAKE;
    String EQUIP_MODEL;
    String EQUIP_DESC;
    String SERIAL_NO;
    String VENDOR_PURCHASED;
    /**
     * The purchase date is a plain string in whatever format the caller used, so ordering or
     * comparing purchases needs parsing outside this class.
     */
    String DATE_PURCHASED;
    String EQUIP_NO;
    String QR_CODE;
    String CREATE_DATE;
    String CHANGE_FLAG;
    String BAR_CODE;
    String WARRANTY_INFO;
    String OWNERSHIP;
    String IBEACON;
    String EEQUIPMENT_STATUS;
    String EQUIP_REF_NO;
    /**
     * The only primitive field, so it can never be null and reads false until setAssign(true)
     * runs. The string fields, by contrast, read null until they are set.
     */
    boolean Assign;
    String ASSOCIATED;
    String STICKER;
    String BUG_NUMBER;
    String DISPLAY_EQUIPMENT_NAME;
    /**
     * Kept as text like every other field here. A caller needing arithmetic on it must parse it,
     * and parsing a null or non-numeric value with Integer.parseInt throws NumberFormatException.
     */
    String EQUIPMENT_HISTORY_COUNT;
    String POS_NO;
    /**
     * Three fixed image slots rather than a list. Each is set and read on its own, and an unset
     * slot reads null, so code showing images must skip null slots itself.
     */
    String MACHINE_IMAGE1;
    String MACHINE_IMAGE2;
    String MACHINE_IMAGE3;
    String MANUFACTURER;
    String MACHINE_CODE;

    String AREA_DESC;

    String ROUTE_NAME;
    /**
     * The customer fields here (CUST_ID, CUST_NAME, CUST_ADD, CUST_CITY) and the account fields
     * above (ACCOUNT_ID, ACCOUNT_NAME, ACCOUNT_OWNER) are independent. Setting one group leaves
     * the other as it was.
     */
    String CUST_ID;
    String CUST_NAME;
    String CUST_ADD;
    String CUST_CITY;
    String CREATE_USER;
    /**
     * CREATE_USER, UPDATE_DATE and UPDATE_USER are not stamped automatically. They change only
     * when their own setters are called, so an edit through any other setter leaves them as they
     * were.
     */
    String  UPDATE_DATE;
    String  UPDATE_USER;
    String LOCATION;
    /**
     * Stored as text with no numeric check, so "0", an empty string and null are three distinct
     * states that a caller must tell apart.
     */
    String SALVAGE_VALUE;
    String EQUIP_TYPE;
    String ASSET_NO;

    public String getPOS_NO() {
        return POS_NO;
    }

    public void setPOS_NO(String value) {
        this.POS_NO = value;
    }

    public String getMANUFACTURER() {
        return MANUFACTURER;
    }

    public void setMANUFACTURER(String value) {
        this.MANUFACTURER = value;
    }

    public String getMACHINE_CODE() {
        return MACHINE_CODE;
    }

    public void setMACHINE_CODE(String value) {
        this.MACHINE_CODE = value;
    }

    public String getEQUIPMENT_HISTORY_COUNT() {
        return EQUIPMENT_HISTORY_COUNT;
    }

    public void setEQUIPMENT_HISTORY_COUNT(String value) {
        this.EQUIPMENT_HISTORY_COUNT = value;
    }

    public String getDISPLAY_EQUIPMENT_NAME() {
        return DISPLAY_EQUIPMENT_NAME;
    }

    public void setDISPLAY_EQUIPMENT_NAME(String value) {
        this.DISPLAY_EQUIPMENT_NAME = value;
    }

    public String getSTICKER() {
        return STICKER;
    }

    public void setSTICKER(String value) {
        this.STICKER = value;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String value) {
        this.CUST_NAME = value;
    }

    public String getCUST_ADD() {
        return CUST_ADD;
    }

    public void setCUST_ADD(String value) {
        this.CUST_ADD = value;
    }

    public String getROUTE_NAME() {
        return ROUTE_NAME;
    }

    public void setROUTE_NAME(String value) {
        this.ROUTE_NAME = value;
    }

    public String getCUST_CITY() {
        return CUST_CITY;
    }

    public void setCUST_CITY(String value) {
        this.CUST_CITY = value;
    }

    public String getMACHINE_IMAGE1() {
        return MACHINE_IMAGE1;
    }

    public void setMACHINE_IMAGE1(String value) {
        this.MACHINE_IMAGE1 = value;
    }

    public String getMACHINE_IMAGE2() {
        return MACHINE_IMAGE2;
    }

    public void setMACHINE_IMAGE2(String value) {
        this.MACHINE_IMAGE2 = value;
    }

    public String getMACHINE_IMAGE3() {
        return MACHINE_IMAGE3;
    }

    public void setMACHINE_IMAGE3(String value) {
        this.MACHINE_IMAGE3 = value;
    }

    public String getAREA_DESC() {
        return AREA_DESC;
    }

    public void setAREA_DESC(String value) {
        this.AREA_DESC = value;
    }

    public String getASSOCIATED() {
        return ASSOCIATED;
    }

    public void setASSOCIATED(String value) {
        this.ASSOCIATED = value;
    }

    /**
     * Named with the is prefix rather than get, following the JavaBeans convention for boolean
     * properties. Renaming it to getAssign would change how bean-based tools find the property.
     */
    public boolean isAssign() {
        return Assign;
    }

    public void setAssign(boolean value) {
        this.Assign = value;
    }

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setBUG_NUMBER(String value) {
        this.BUG_NUMBER = value;
    }

    public String getCHANGE_FLAG() {
        return CHANGE_FLAG;
    }

    public void setCHANGE_FLAG(String value) {
        this.CHANGE_FLAG = value;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String value) {
        this.CUST_ID = value;
    }

    public String getEEQUIPMENT_STATUS() {
        return EEQUIPMENT_STATUS;
    }

    public void setEEQUIPMENT_STATUS(String value) {
        this.EEQUIPMENT_STATUS = value;
    }

    public String getDATE_PURCHASED() {
        return DATE_PURCHASED;
    }

    public void setDATE_PURCHASED(String value) {
        this.DATE_PURCHASED = value;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String value) {
        this.LOCATION = value;
    }

    public String getCASE_OWNER() {
        return CASE_OWNER;
    }

    public void setCASE_OWNER(String value) {
        this.CASE_OWNER = value;
    }

    public String getEQUIP_MAKE() {
        return EQUIP_MAKE;
    }

    public void setEQUIP_MAKE(String value) {
        this.EQUIP_MAKE = value;
    }

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(String value) {
        this.ACCOUNT_ID = value;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setSERIAL_NO(String value) {
        this.SERIAL_NO = value;
    }

    public String getVENDOR_PURCHASED() {
        return VENDOR_PURCHASED;
    }

    public void setVENDOR_PURCHASED(String value) {
        this.VENDOR_PURCHASED = value;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String value) {
        this.CREATE_USER = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String value) {
        this.UPDATE_DATE = value;
    }

    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String value) {
        this.EQUIP_TYPE = value;
    }

    public String getCASE_REF_NO() {
        return CASE_REF_NO;
    }

    public void setCASE_REF_NO(String value) {
        this.CASE_REF_NO = value;
    }

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public void setEQUIP_NO(String value) {
        this.EQUIP_NO = value;
    }

    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    public void setEQUIP_REF_NO(String value) {
        this.EQUIP_REF_NO = value;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String value) {
        this.ACCOUNT_NAME = value;
    }

    public String getCASE_ID() {
        return CASE_ID;
    }

    public void setCASE_ID(String value) {
        this.CASE_ID = value;
    }

    public String getEQUIP_MODEL() {
        return EQUIP_MODEL;
    }

    public void setEQUIP_MODEL(String value) {
        this.EQUIP_MODEL = value;
    }

    public String getEQUIP_DESC() {
        return EQUIP_DESC;
    }

    public void setEQUIP_DESC(String value) {
        this.EQUIP_DESC = value;
    }

    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    public void setACCOUNT_OWNER(String value) {
        this.ACCOUNT_OWNER = value;
    }

    public String getSALVAGE_VALUE() {
        return SALVAGE_VALUE;
    }

    public void setSALVAGE_VALUE(String value) {
        this.SALVAGE_VALUE = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String value) {
        this.UPDATE_USER = value;
    }

    public String getQR_CODE() {
        return QR_CODE;
    }

    public void setQR_CODE(String value) {
        this.QR_CODE = value;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String value) {
        this.CREATE_DATE = value;
    }

    public String getBAR_CODE() {
        return BAR_CODE;
    }

    public void setBAR_CODE(String value) {
        this.BAR_CODE = value;
    }

    public String getWARRANTY_INFO() {
        return WARRANTY_INFO;
    }

    public void setWARRANTY_INFO(String value) {
        this.WARRANTY_INFO = value;
    }

    public String getOWNERSHIP() {
        return OWNERSHIP;
    }

    public void setOWNERSHIP(String value) {
        this.OWNERSHIP = value;
    }

    public String getIBEACON() {
        return IBEACON;
    }

    public void setIBEACON(String value) {
        this.IBEACON = value;
    }

    /**
     * Returns null until setASSET_NO is called, and no other field supplies a fallback while it is
     * unset.
     */
    public String getASSET_NO() {
        return ASSET_NO;
    }

    public void setASSET_NO(String value) {
        this.ASSET_NO = value;
    }
}
