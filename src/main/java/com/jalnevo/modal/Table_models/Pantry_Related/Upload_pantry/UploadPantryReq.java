/*
 * A request that groups header fields (contact, location, reference, dates, notes, signature) with
 * a list of PantryItems rows for one upload. Gson can serialize the whole tree into one JSON body;
 * with the @Expose-only filter on, every field here and in each item is still written. The header
 * and each item carry their own LOCATION_ID, CREATE_USER and CREATE_DATE. Nothing here keeps those
 * values in step, so callers must set both levels if they should match.
 */
package com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry;

import com.google.gson.annotations.Expose;

import java.util.List;

public class UploadPantryReq {

    @Expose
    public String  PHONE;
    @Expose
    public String  TRANS_TYPE;
    @Expose
    public String  LOCATION_ID;
    @Expose
    public String  REF_NO;
    /**
     * Holds PantryItems rows, serialized as a JSON array; a null list and an empty list are both
     * allowed here and serialize differently, so callers choose which the receiver gets.
     */
    @Expose
    public List<PantryItems> ITEMS;
    @Expose
    public String  CUST_ID;
    @Expose
    public String  CREATE_USER;
    @Expose
    public String  SIGNATURE_FILE_NAME;
    @Expose
    public String EMAIL;
    /**
     * The date fields are free text with no format enforced here; whatever string is set is the
     * string sent.
     */
    @Expose
    public String  CREATE_DATE;
    @Expose
    public String  NOTES;
    @Expose
    public String  RECEIVED_BY;
    @Expose
    public String  SERVICE_DATE;
    /**
     * Stored as one String like every other field, so any signature content must already be
     * encoded as text before it is set.
     */
    @Expose
    public String  SIGNATURE_FILE;
    /**
     * A String rather than a boolean, so the accepted values are whatever the caller and receiver
     * agree on; nothing here validates it.
     */
    @Expose
    public String  SIGNATURE_ENABLE;
    @Expose
    public String  PROMISE_DATE;

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getTRANS_TYPE() {
        return TRANS_TYPE;
    }

    public void setTRANS_TYPE(String TRANS_TYPE) {
        this.TRANS_TYPE = TRANS_TYPE;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getREF_NO() {
        return REF_NO;
    }

    public void setREF_NO(String REF_NO) {
        this.REF_NO = REF_NO;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to the result changes this
     * request's ITEMS.
     */
    public List<PantryItems> getITEMS() {
        return ITEMS;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up in this request.
     */
    public void setITEMS(List<PantryItems> ITEMS) {
        this.ITEMS = ITEMS;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getSIGNATURE_FILE_NAME() {
        return SIGNATURE_FILE_NAME;
    }

    public void setSIGNATURE_FILE_NAME(String SIGNATURE_FILE_NAME) {
        this.SIGNATURE_FILE_NAME = SIGNATURE_FILE_NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getRECEIVED_BY() {
        return RECEIVED_BY;
    }

    public void setRECEIVED_BY(String RECEIVED_BY) {
        this.RECEIVED_BY = RECEIVED_BY;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public String getSIGNATURE_FILE() {
        return SIGNATURE_FILE;
    }

    public void setSIGNATURE_FILE(String SIGNATURE_FILE) {
        this.SIGNATURE_FILE = SIGNATURE_FILE;
    }

    public String getSIGNATURE_ENABLE() {
        return SIGNATURE_ENABLE;
    }

    public void setSIGNATURE_ENABLE(String SIGNATURE_ENABLE) {
        this.SIGNATURE_ENABLE = SIGNATURE_ENABLE;
    }

    public String getPROMISE_DATE() {
        return PROMISE_DATE;
    }

    public void setPROMISE_DATE(String PROMISE_DATE) {
        this.PROMISE_DATE = PROMISE_DATE;
    }
}
