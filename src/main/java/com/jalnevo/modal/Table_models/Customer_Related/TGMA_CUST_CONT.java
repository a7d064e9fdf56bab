/*
 * Holds one customer contact record: names, salutation, email, phone numbers, audit users and
 * dates, and the customer and address ids it belongs to, all as Strings. Fourteen fields carry
 * @Expose; CONTACTID and CONTACTOWNER do not. A Gson built with
 * excludeFieldsWithoutExposeAnnotation therefore skips those two in both directions, while a
 * default Gson handles all sixteen.
 */
package com.jalnevo.modal.Table_models.Customer_Related;

import com.google.gson.annotations.Expose;

public class TGMA_CUST_CONT {
    /**
     * JSON keys equal the field names, so CONTACT_ID and CONTACTID map to different keys.
     */
    @Expose
    public String   CONTACT_ID;
    @Expose
    public String CCONT_FNAME;
    @Expose
    public String CCONT_LNAME;
    @Expose
    public String CCONT_SALUTATION;
    @Expose
    public String CCONT_EMAIL;
    @Expose
    public String CUST_ID;

    @Expose
    public String CCONT_CELL;
    @Expose
    public String CCONT_PHONE;
    @Expose
    public String CCONT_FAX;
    @Expose
    public String CREATE_USER;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String ADDRESS_ID;
    /**
     * CONTACTID is separate storage from CONTACT_ID. Nothing here copies one into the other, so
     * setting either leaves the other unchanged.
     */
    public String   CONTACTID ;
    public String   CONTACTOWNER ;

    /**
     * Under expose-only Gson this returns null on a freshly deserialized object until a caller
     * sets it.
     */
    public String getCONTACTOWNER() {
        return CONTACTOWNER;
    }

    public void setCONTACTOWNER(String CONTACTOWNER) {
        this.CONTACTOWNER = CONTACTOWNER;
    }

    public String getCONTACTID() {
        return CONTACTID;
    }

    public void setCONTACTID(String CONTACTID) {
        this.CONTACTID = CONTACTID;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getCCONT_FNAME() {
        return CCONT_FNAME;
    }

    public void setCCONT_FNAME(String CCONT_FNAME) {
        this.CCONT_FNAME = CCONT_FNAME;
    }

    public String getCCONT_LNAME() {
        return CCONT_LNAME;
    }

    public void setCCONT_LNAME(String CCONT_LNAME) {
        this.CCONT_LNAME = CCONT_LNAME;
    }

    public String getCCONT_PHONE() {
        return CCONT_PHONE;
    }

    public void setCCONT_PHONE(String CCONT_PHONE) {
        this.CCONT_PHONE = CCONT_PHONE;
    }

    public String getCCONT_FAX() {
        return CCONT_FAX;
    }

    public void setCCONT_FAX(String CCONT_FAX) {
        this.CCONT_FAX = CCONT_FAX;
    }

    /**
     * Returns the exposed id, the one that travels through expose-only Gson, unlike getCONTACTID.
     */
    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    public void setCONTACT_ID(String CONTACT_ID) {
        this.CONTACT_ID = CONTACT_ID;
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

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCCONT_SALUTATION() {
        return CCONT_SALUTATION;
    }

    public void setCCONT_SALUTATION(String CCONT_SALUTATION) {
        this.CCONT_SALUTATION = CCONT_SALUTATION;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCCONT_EMAIL() {
        return CCONT_EMAIL;
    }

    public void setCCONT_EMAIL(String CCONT_EMAIL) {
        this.CCONT_EMAIL = CCONT_EMAIL;
    }

    public String getCCONT_CELL() {
        return CCONT_CELL;
    }

    public void setCCONT_CELL(String CCONT_CELL) {
        this.CCONT_CELL = CCONT_CELL;
    }

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String ADDRESS_ID) {
        this.ADDRESS_ID = ADDRESS_ID;
    }


}
