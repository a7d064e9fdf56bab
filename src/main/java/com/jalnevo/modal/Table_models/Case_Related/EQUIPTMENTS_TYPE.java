/*
 * Carries one equipment record as plain string fields, exchanged with JSON through Gson with each
 * field keyed by its own name. Every getter and setter only reads or writes its own field, with no
 * checks, trimming or type conversion.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

/**
 * There is no explicit constructor, so any key missing from the incoming JSON leaves its field
 * null.
 */
public class EQUIPTMENTS_TYPE {

@Expose
public String EQUIP_MODEL;
@Expose
public String EQUIP_DESC;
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
 * The date fields (UPDATE_DATE, DATE_PURCHASED, CREATE_DATE) are kept as raw text. Nothing in this
 * class parses them, so comparing two of them as strings follows character order, not calendar
 * order.
 */
@Expose
public String UPDATE_DATE;
@Expose
public String OWNERSHIP;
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
 * SALVAGE_VALUE is a string, so any arithmetic on it must parse it first. A null, blank or
 * non-numeric value would make that parse fail.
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
 * Getters return the field exactly as stored, including null when the JSON lacked the key.
 */
public String getEQUIP_MODEL() {
return EQUIP_MODEL;
}

public void setEQUIP_MODEL(String EQUIP_MODEL) {
// The this. prefix is required because the parameter has the same name as the field. A bare
// assignment would only write the parameter back to itself and leave the field unchanged.
this.EQUIP_MODEL = EQUIP_MODEL;
}

public String getEQUIP_DESC() {
return EQUIP_DESC;
}

public void setEQUIP_DESC(String EQUIP_DESC) {
this.EQUIP_DESC = EQUIP_DESC;
}

public String getEQUIP_TYPE() {
return EQUIP_TYPE;
}

public void setEQUIP_TYPE(String EQUIP_TYPE) {
this.EQUIP_TYPE = EQUIP_TYPE;
}

public String getVENDOR_PURCHASED() {
return VENDOR_PURCHASED;
}

public void setVENDOR_PURCHASED(String VENDOR_PURCHASED) {
this.VENDOR_PURCHASED = VENDOR_PURCHASED;
}

public String getACCOUNT_ID() {
return ACCOUNT_ID;
}

public void setACCOUNT_ID(String ACCOUNT_ID) {
this.ACCOUNT_ID = ACCOUNT_ID;
}

public String getEQUIP_NO() {
return EQUIP_NO;
}

public void setEQUIP_NO(String EQUIP_NO) {
this.EQUIP_NO = EQUIP_NO;
}

public String getACCOUNT_NAME() {
return ACCOUNT_NAME;
}

public void setACCOUNT_NAME(String ACCOUNT_NAME) {
this.ACCOUNT_NAME = ACCOUNT_NAME;
}

public String getUPDATE_DATE() {
return UPDATE_DATE;
}

public void setUPDATE_DATE(String UPDATE_DATE) {
this.UPDATE_DATE = UPDATE_DATE;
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

public String getASSET_NO() {
return ASSET_NO;
}

public void setASSET_NO(String ASSET_NO) {
this.ASSET_NO = ASSET_NO;
}

public String getACCOUNT_OWNER() {
return ACCOUNT_OWNER;
}

public void setACCOUNT_OWNER(String ACCOUNT_OWNER) {
this.ACCOUNT_OWNER = ACCOUNT_OWNER;
}

public String getLOCATION() {
return LOCATION;
}

public void setLOCATION(String LOCATION) {
this.LOCATION = LOCATION;
}

public String getQR_CODE() {
return QR_CODE;
}

public void setQR_CODE(String QR_CODE) {
this.QR_CODE = QR_CODE;
}

public String getSALVAGE_VALUE() {
return SALVAGE_VALUE;
}

public void setSALVAGE_VALUE(String SALVAGE_VALUE) {
this.SALVAGE_VALUE = SALVAGE_VALUE;
}

public String getDATE_PURCHASED() {
return DATE_PURCHASED;
}

/**
 * Like the other setters, this one keeps whatever text it is given, so a date in any format, or
 * null, is stored as is.
 */
public void setDATE_PURCHASED(String DATE_PURCHASED) {
this.DATE_PURCHASED = DATE_PURCHASED;
}

public String getCREATE_USER() {
return CREATE_USER;
}

public void setCREATE_USER(String CREATE_USER) {
this.CREATE_USER = CREATE_USER;
}

public String getWARRANTY_INFO() {
return WARRANTY_INFO;
}

public void setWARRANTY_INFO(String WARRANTY_INFO) {
this.WARRANTY_INFO = WARRANTY_INFO;
}

public String getEQUIP_MAKE() {
return EQUIP_MAKE;
}

public void setEQUIP_MAKE(String EQUIP_MAKE) {
this.EQUIP_MAKE = EQUIP_MAKE;
}

public String getSERIAL_NO() {
return SERIAL_NO;
}

public void setSERIAL_NO(String SERIAL_NO) {
this.SERIAL_NO = SERIAL_NO;
}

public String getBAR_CODE() {
return BAR_CODE;
}

public void setBAR_CODE(String BAR_CODE) {
this.BAR_CODE = BAR_CODE;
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
// As in every setter here, this. selects the field over the same-named parameter.
this.UPDATE_USER = UPDATE_USER;
}

}
