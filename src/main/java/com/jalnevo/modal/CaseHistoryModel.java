/*
 * Holds the history of one case as public String fields, each with a getter and setter that only
 * read or assign, with no validation or conversion. No constructor is declared, so every field
 * starts null and a getter returns null until its setter runs or the field is assigned directly.
 * The _NEW fields are independent of their counterparts; no method copies or derives one from
 * another.
 */
package com.jalnevo.modal;

public class CaseHistoryModel {

    public String CUSTOMER_ADDRESS_HISTORY;

    public String getCUSTOMER_ADDRESS_HISTORY() {
        return CUSTOMER_ADDRESS_HISTORY;
    }

    public void setCUSTOMER_ADDRESS_HISTORY(String CUSTOMER_ADDRESS_HISTORY) {
        this.CUSTOMER_ADDRESS_HISTORY = CUSTOMER_ADDRESS_HISTORY;
    }

    public String getTECH_PERSON_HISTORY() {
        return TECH_PERSON_HISTORY;
    }

    public void setTECH_PERSON_HISTORY(String TECH_PERSON_HISTORY) {
        this.TECH_PERSON_HISTORY = TECH_PERSON_HISTORY;
    }

    public String TECH_PERSON_HISTORY;

    public String getREPORTEDBY_HISTORY() {
        return REPORTEDBY_HISTORY;
    }

    public void setREPORTEDBY_HISTORY(String REPORTEDBY_HISTORY) {
        this.REPORTEDBY_HISTORY = REPORTEDBY_HISTORY;
    }

    public String REPORTEDBY_HISTORY;

    public String getRESOLUTIONS_HISTORY() {
        return RESOLUTIONS_HISTORY;
    }

    public void setRESOLUTIONS_HISTORY(String RESOLUTIONS_HISTORY) {
        this.RESOLUTIONS_HISTORY = RESOLUTIONS_HISTORY;
    }

    public String RESOLUTIONS_HISTORY;


    /**
     * MACHINE_DETAILS_HISTORY holds whatever text is set as a single String; the class does not
     * split or structure it.
     */
    public String getMACHINE_DETAILS_HISTORY() {
        return MACHINE_DETAILS_HISTORY;
    }

    public void setMACHINE_DETAILS_HISTORY(String MACHINE_DETAILS_HISTORY) {
        this.MACHINE_DETAILS_HISTORY = MACHINE_DETAILS_HISTORY;
    }

    public String MACHINE_DETAILS_HISTORY;

    /**
     * CASE_DATE_HISTORY is text with no enforced format, so comparing two case dates with
     * compareTo follows chronology only when the stored format sorts that way, for example year
     * first.
     */
    public String getCASE_DATE_HISTORY() {
        return CASE_DATE_HISTORY;
    }

    public void setCASE_DATE_HISTORY(String CASE_DATE_HISTORY) {
        this.CASE_DATE_HISTORY = CASE_DATE_HISTORY;
    }

    public String CASE_DATE_HISTORY;

    /**
     * CASE_NO_HISTORY is a String, so leading zeros or letters survive unchanged, but sorting by
     * it is lexical: "10" comes before "9".
     */
    public String getCASE_NO_HISTORY() {
        return CASE_NO_HISTORY;
    }

    public void setCASE_NO_HISTORY(String CASE_NO_HISTORY) {
        this.CASE_NO_HISTORY = CASE_NO_HISTORY;
    }

    public String CASE_NO_HISTORY;

    public String getROUTE_NAME_HISTORY() {
        return ROUTE_NAME_HISTORY;
    }

    public void setROUTE_NAME_HISTORY(String ROUTE_NAME_HISTORY) {
        this.ROUTE_NAME_HISTORY = ROUTE_NAME_HISTORY;
    }

    public String ROUTE_NAME_HISTORY;

    public String getCUSTOMER_NAME_HISTORY() {
        return CUSTOMER_NAME_HISTORY;
    }

    public void setCUSTOMER_NAME_HISTORY(String CUSTOMER_NAME_HISTORY) {
        this.CUSTOMER_NAME_HISTORY = CUSTOMER_NAME_HISTORY;
    }

    public String CUSTOMER_NAME_HISTORY;

    public String getDESCRIPTION_HISTORY() {
        return DESCRIPTION_HISTORY;
    }

    public void setDESCRIPTION_HISTORY(String DESCRIPTION_HISTORY) {
        this.DESCRIPTION_HISTORY = DESCRIPTION_HISTORY;
    }

    public String DESCRIPTION_HISTORY;

    /**
     * INT_COMMENTS_HISTORY and DESCRIPTION_HISTORY are separate fields; setting one never fills
     * the other.
     */
    public String getINT_COMMENTS_HISTORY() {
        return INT_COMMENTS_HISTORY;
    }

    public void setINT_COMMENTS_HISTORY(String INT_COMMENTS_HISTORY) {
        this.INT_COMMENTS_HISTORY = INT_COMMENTS_HISTORY;
    }

    public String INT_COMMENTS_HISTORY;

    public String getAREA_DESC_HISTORY() {
        return AREA_DESC_HISTORY;
    }

    public void setAREA_DESC_HISTORY(String AREA_DESC_HISTORY) {
        this.AREA_DESC_HISTORY = AREA_DESC_HISTORY;
    }

    public String AREA_DESC_HISTORY;

    public String getASSET_NO_HISTORY() {
        return ASSET_NO_HISTORY;
    }

    public void setASSET_NO_HISTORY(String ASSET_NO_HISTORY) {
        this.ASSET_NO_HISTORY = ASSET_NO_HISTORY;
    }

    public String ASSET_NO_HISTORY;

    public String getSUBJECT_HISTORY() {
        return SUBJECT_HISTORY;
    }

    public void setSUBJECT_HISTORY(String SUBJECT_HISTORY) {
        this.SUBJECT_HISTORY = SUBJECT_HISTORY;
    }

    public String SUBJECT_HISTORY;

    public String getCASE_CREATED_BY_HISTORY() {
        return CASE_CREATED_BY_HISTORY;
    }

    public void setCASE_CREATED_BY_HISTORY(String CASE_CREATED_BY_HISTORY) {
        this.CASE_CREATED_BY_HISTORY = CASE_CREATED_BY_HISTORY;
    }

    public String CASE_CREATED_BY_HISTORY;

    /**
     * DATE_TIME_CLOSED_HISTORY stays null while nothing is assigned, so callers that format or
     * parse it must handle that case themselves.
     */
    public String getDATE_TIME_CLOSED_HISTORY() {
        return DATE_TIME_CLOSED_HISTORY;
    }

    public void setDATE_TIME_CLOSED_HISTORY(String DATE_TIME_CLOSED_HISTORY) {
        this.DATE_TIME_CLOSED_HISTORY = DATE_TIME_CLOSED_HISTORY;
    }

    public String DATE_TIME_CLOSED_HISTORY;

    public String getOPEN_FROM_HISTORY() {
        return OPEN_FROM_HISTORY;
    }

    public void setOPEN_FROM_HISTORY(String OPEN_FROM_HISTORY) {
        this.OPEN_FROM_HISTORY = OPEN_FROM_HISTORY;
    }

    public String OPEN_FROM_HISTORY;

    /**
     * Setting CASE_DATE_HISTORY_NEW leaves CASE_DATE_HISTORY untouched, and the reverse, so code
     * that changes one must set both whenever the two must agree.
     */
    public String getCASE_DATE_HISTORY_NEW() {
        return CASE_DATE_HISTORY_NEW;
    }

    public void setCASE_DATE_HISTORY_NEW(String CASE_DATE_HISTORY_NEW) {
        this.CASE_DATE_HISTORY_NEW = CASE_DATE_HISTORY_NEW;
    }

    public String CASE_DATE_HISTORY_NEW;

    /**
     * The same holds for DATE_TIME_CLOSED_HISTORY_NEW and DATE_TIME_CLOSED_HISTORY: each setter
     * assigns only its own field.
     */
    public String getDATE_TIME_CLOSED_HISTORY_NEW() {
        return DATE_TIME_CLOSED_HISTORY_NEW;
    }

    public void setDATE_TIME_CLOSED_HISTORY_NEW(String DATE_TIME_CLOSED_HISTORY_NEW) {
        this.DATE_TIME_CLOSED_HISTORY_NEW = DATE_TIME_CLOSED_HISTORY_NEW;
    }

    public String DATE_TIME_CLOSED_HISTORY_NEW;

}
