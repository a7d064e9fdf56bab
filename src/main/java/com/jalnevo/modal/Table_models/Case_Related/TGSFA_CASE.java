package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TGSFA_CASE {
    @Expose
    public String PARENT_CASE_TYPE_ID;
    @Expose
    public String PARENT_CASE_TYPE;
    @Expose
    public String ISSUE_TYPE;
    /**
     * The JSON key is LATITUDE, so a payload that says CASE_LAT leaves this null. The Java name
     * can change freely, but the annotation value cannot.
     */
    @SerializedName("LATITUDE")
    @Expose
    public String CASE_LAT;
    /**
     * Read from and written to LONGITUDE. Like the latitude it stays text:
     * Double.parseDouble("77.59") gives 77.59, but null or "" throws, so check before converting.
     */
    @SerializedName("LONGITUDE")
    @Expose
    public String CASE_LNG;
    /**
     * CASE_DATE_NEW, CASE_DATE, CREATE_DATE, UPDATE_DATE and DATE_TIME_CLOSED are kept exactly as
     * received. No format is checked here, so parsing them and handling a failure is up to the
     * caller.
     */
    @Expose
    public String CASE_DATE_NEW;
    @Expose
    public String CASE_STATUS_COLOR;
    @Expose
    public String CUST_ID;
    @Expose
    public String CUSTOMER_TYPE;
    @Expose
    public String TERMS_DESC;
    /**
     * The counts are text too. Integer.parseInt("3") gives 3, while null, "" or "3.0" throws
     * NumberFormatException, so guard before treating any of them as a number.
     */
    @Expose
    public String EQUIPMENT_COUNT;
    @Expose
    public String ACTIVITY_COUNT;
    @Expose
    public String CUSTOMER_HISTORY_COUNT;
    @Expose
    public String ATTACHMENT_COUNT;
    @Expose
    public String TRANSACTIONS_COUNT;
    @Expose
    public String DELETE_ALL_STATUS;
    @Expose
    public String PROCESS_STATUS;
    @Expose
    public String SPECIAL_INSTRUCTION;
    public String CUSTOM_FIELD1;
    public String CUSTOM_FIELD2;
    @Expose
    public String PARENT_NAME;
    @Expose
    public String AREA_DESC;
    @Expose
    public String ROUTE_NAME;
    @Expose
    public String ACCOUNTS_MANAGER;
    @Expose
    public String DIV_MANAGER;
    @Expose
    public String MACHINE_ID;
    @Expose
    public String MACHINE_TYPE;
    @Expose
    public String CUSTOMER_NAME;
    @Expose
    public String CUSTOMER_ADDRESS;
    /**
     * REPORTED_BY and REPORTEDBY are separate fields with separate keys. A payload filling one
     * leaves the other null, and nothing here copies between them.
     */
    @Expose
    public String REPORTED_BY;
    @Expose
    public String CASE_CREATED_BY;
    @Expose
    public String AREA;
    @Expose
    public String MACHINE_DETAILS;
    @Expose
    public String OPEN_FROM;
    @Expose
    public String ISSUE_TYPE_ID;
    /**
     * BUG_NUMBER maps to the JSON key REF_NO. It is independent of CASE_REF_NO, which is read and
     * written under its own name.
     */
    @SerializedName("REF_NO")
    @Expose
    public String BUG_NUMBER;
    @Expose
    public String SUBJECT;
    @Expose
    public String ACCOUNT_ID;
    @Expose
    public String CASE_DATE;
    @Expose
    public String RESOLUTIONS;
    @Expose
    public String TASK_ID;
    @Expose
    public String ASS_ACTIVE_RULE;
    @Expose
    public String CONTACT_ID;
    /**
     * OWNER, CASE_OWNER, ACCOUNT_OWNER and CONTACT_OWNER are four independent keys, and setting
     * one does not touch the others.
     */
    @Expose
    public String OWNER;
    @Expose
    public String CASE_OWNER;
    @Expose
    public String ACCOUNT_OWNER;
    @Expose
    public String COUNTRY_ID;
    @Expose
    public String VERSION;
    @Expose
    public String STATE_ID;
    @Expose
    public String PROJECT_ID;
    @Expose
    public String DATE_TIME_CLOSED;
    @Expose
    public String CASE_STATUS_ID;
    @Expose
    public String ASSIGNED_TO;
    @Expose
    public String CASE_REASON_DESC;
    @Expose
    public String DESCRIPTION;
    @Expose
    public String ACCOUNT_NAME;
    @Expose
    public String CASE_ORIGIN_DESC;
    @Expose
    public String CASE_REF_NO;
    /**
     * ESTIMATE_HOURS, NO_HOURS and HOURS are three independent text values, and no sum or
     * conversion links them.
     */
    @Expose
    public String ESTIMATE_HOURS;
    @Expose
    public String VERSION_NO;
    @Expose
    public String PRODUCT;
    @Expose
    public String SENT_NOTIMAIL_CONTACT;
    /**
     * Placing the annotation among the modifiers is legal Java and has the same effect as on the
     * other fields, so this field is exposed.
     */
    public @Expose
    String CASE_ID;
    @Expose
    public String TECH_PERSON;
    @Expose
    public String INT_COMMENTS;
    @Expose
    public String REPORTEDBY;
    @Expose
    public String CITY;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String POSTAL_CODE;
    @Expose
    public String NO_HOURS;
    @Expose
    public String CONTACT_NAME;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CASE_STATUS_DESC;
    @Expose
    public String CONTACT_OWNER;
    @Expose
    public String STATUS;
    @Expose
    public String STREET;
    @Expose
    public String PHONE;
    @Expose
    public String TECH_PERSON_ID;
    @Expose
    public String CREATE_USER;
    @Expose
    public String EMAIL;
    @Expose
    public String CASE_SOURCE;
    @Expose
    public String CASE_UPDATE_STATUS;
    @Expose
    public String PRIORITY;
    @Expose
    public String CASE_TYPE_DESC;
    @Expose
    public String PRIVS_ID;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String HOURS;
    public String CONTACT_PHONE;

    /**
     * @return The PARENT_CASE_TYPE_ID
     */
    public String getPARENT_CASE_TYPE_ID() {
        // Accessors only pass the value through, with no trim, copy or null check. Reading or
        // writing the public field directly has the same effect.
        return PARENT_CASE_TYPE_ID;
    }

    /**
     * @param PARENT_CASE_TYPE_ID The PARENT_CASE_TYPE_ID
     */
    public void setPARENT_CASE_TYPE_ID(String PARENT_CASE_TYPE_ID) {
        // Any String is accepted, null included. Gson leaves null fields out of its output unless
        // the instance was built with serializeNulls().
        this.PARENT_CASE_TYPE_ID = PARENT_CASE_TYPE_ID;
    }

    /**
     * @return The PARENT_CASE_TYPE
     */
    public String getPARENT_CASE_TYPE() {
        return PARENT_CASE_TYPE;
    }

    /**
     * @param PARENT_CASE_TYPE The PARENT_CASE_TYPE
     */
    public void setPARENT_CASE_TYPE(String PARENT_CASE_TYPE) {
        this.PARENT_CASE_TYPE = PARENT_CASE_TYPE;
    }

    /**
     * @return The ISSUE_TYPE
     */
    public String getISSUE_TYPE() {
        return ISSUE_TYPE;
    }

    /**
     * @param ISSUE_TYPE The ISSUE_TYPE
     */
    public void setISSUE_TYPE(String ISSUE_TYPE) {
        this.ISSUE_TYPE = ISSUE_TYPE;
    }

    /**
     * @return The CASE_DATE_NEW
     */
    public String getCASE_DATE_NEW() {
        return CASE_DATE_NEW;
    }

    /**
     * @param CASE_DATE_NEW The CASE_DATE_NEW
     */
    public void setCASE_DATE_NEW(String CASE_DATE_NEW) {
        this.CASE_DATE_NEW = CASE_DATE_NEW;
    }

    /**
     * @return The CASE_STATUS_COLOR
     */
    public String getCASE_STATUS_COLOR() {
        return CASE_STATUS_COLOR;
    }

    /**
     * @param CASE_STATUS_COLOR The CASE_STATUS_COLOR
     */
    public void setCASE_STATUS_COLOR(String CASE_STATUS_COLOR) {
        this.CASE_STATUS_COLOR = CASE_STATUS_COLOR;
    }

    /**
     * @return The CUST_ID
     */
    public String getCUST_ID() {
        return CUST_ID;
    }

    /**
     * @param CUST_ID The CUST_ID
     */
    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    /**
     * @return The CUSTOMER_TYPE
     */
    public String getCUSTOMER_TYPE() {
        return CUSTOMER_TYPE;
    }

    /**
     * @param CUSTOMER_TYPE The CUSTOMER_TYPE
     */
    public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
        this.CUSTOMER_TYPE = CUSTOMER_TYPE;
    }

    /**
     * @return The TERMS_DESC
     */
    public String getTERMS_DESC() {
        return TERMS_DESC;
    }

    /**
     * @param TERMS_DESC The TERMS_DESC
     */
    public void setTERMS_DESC(String TERMS_DESC) {
        this.TERMS_DESC = TERMS_DESC;
    }

    /**
     * @return The EQUIPMENT_COUNT
     */
    public String getEQUIPMENT_COUNT() {
        return EQUIPMENT_COUNT;
    }

    /**
     * @param EQUIPMENT_COUNT The EQUIPMENT_COUNT
     */
    public void setEQUIPMENT_COUNT(String EQUIPMENT_COUNT) {
        this.EQUIPMENT_COUNT = EQUIPMENT_COUNT;
    }

    /**
     * @return The ACTIVITY_COUNT
     */
    public String getACTIVITY_COUNT() {
        return ACTIVITY_COUNT;
    }

    /**
     * @param ACTIVITY_COUNT The ACTIVITY_COUNT
     */
    public void setACTIVITY_COUNT(String ACTIVITY_COUNT) {
        this.ACTIVITY_COUNT = ACTIVITY_COUNT;
    }

    /**
     * @return The CUSTOMER_HISTORY_COUNT
     */
    public String getCUSTOMER_HISTORY_COUNT() {
        return CUSTOMER_HISTORY_COUNT;
    }

    /**
     * @param CUSTOMER_HISTORY_COUNT The CUSTOMER_HISTORY_COUNT
     */
    public void setCUSTOMER_HISTORY_COUNT(String CUSTOMER_HISTORY_COUNT) {
        this.CUSTOMER_HISTORY_COUNT = CUSTOMER_HISTORY_COUNT;
    }

    /**
     * @return The ATTACHMENT_COUNT
     */
    public String getATTACHMENT_COUNT() {
        return ATTACHMENT_COUNT;
    }

    /**
     * @param ATTACHMENT_COUNT The ATTACHMENT_COUNT
     */
    public void setATTACHMENT_COUNT(String ATTACHMENT_COUNT) {
        this.ATTACHMENT_COUNT = ATTACHMENT_COUNT;
    }

    /**
     * @return The TRANSACTIONS_COUNT
     */
    public String getTRANSACTIONS_COUNT() {
        return TRANSACTIONS_COUNT;
    }

    /**
     * @param TRANSACTIONS_COUNT The TRANSACTIONS_COUNT
     */
    public void setTRANSACTIONS_COUNT(String TRANSACTIONS_COUNT) {
        this.TRANSACTIONS_COUNT = TRANSACTIONS_COUNT;
    }

    /**
     * @return The DELETE_ALL_STATUS
     */
    public String getDELETE_ALL_STATUS() {
        return DELETE_ALL_STATUS;
    }

    /**
     * @param DELETE_ALL_STATUS The DELETE_ALL_STATUS
     */
    public void setDELETE_ALL_STATUS(String DELETE_ALL_STATUS) {
        this.DELETE_ALL_STATUS = DELETE_ALL_STATUS;
    }

    /**
     * @return The PROCESS_STATUS
     */
    public String getPROCESS_STATUS() {
        return PROCESS_STATUS;
    }

    /**
     * @param PROCESS_STATUS The PROCESS_STATUS
     */
    public void setPROCESS_STATUS(String PROCESS_STATUS) {
        this.PROCESS_STATUS = PROCESS_STATUS;
    }

    /**
     * @return The SPECIAL_INSTRUCTION
     */
    public String getSPECIAL_INSTRUCTION() {
        return SPECIAL_INSTRUCTION;
    }

    /**
     * @param SPECIAL_INSTRUCTION The SPECIAL_INSTRUCTION
     */
    public void setSPECIAL_INSTRUCTION(String SPECIAL_INSTRUCTION) {
        this.SPECIAL_INSTRUCTION = SPECIAL_INSTRUCTION;
    }

    /**
     * @return The CUSTOM_FIELD1
     */
    public String getCUSTOM_FIELD1() {
        // Stays null after an expose-only parse, because the field has no @Expose.
        return CUSTOM_FIELD1;
    }

    /**
     * @param CUSTOM_FIELD1 The CUSTOM_FIELD1
     */
    public void setCUSTOM_FIELD1(String CUSTOM_FIELD1) {
        this.CUSTOM_FIELD1 = CUSTOM_FIELD1;
    }

    /**
     * @return The CUSTOM_FIELD2
     */
    public String getCUSTOM_FIELD2() {
        return CUSTOM_FIELD2;
    }

    /**
     * @param CUSTOM_FIELD2 The CUSTOM_FIELD2
     */
    public void setCUSTOM_FIELD2(String CUSTOM_FIELD2) {
        this.CUSTOM_FIELD2 = CUSTOM_FIELD2;
    }

    /**
     * @return The PARENT_NAME
     */
    public String getPARENT_NAME() {
        return PARENT_NAME;
    }

    /**
     * @param PARENT_NAME The PARENT_NAME
     */
    public void setPARENT_NAME(String PARENT_NAME) {
        this.PARENT_NAME = PARENT_NAME;
    }

    /**
     * @return The AREA_DESC
     */
    public String getAREA_DESC() {
        return AREA_DESC;
    }

    /**
     * @param AREA_DESC The AREA_DESC
     */
    public void setAREA_DESC(String AREA_DESC) {
        this.AREA_DESC = AREA_DESC;
    }

    /**
     * @return The ROUTE_NAME
     */
    public String getROUTE_NAME() {
        return ROUTE_NAME;
    }

    /**
     * @param ROUTE_NAME The ROUTE_NAME
     */
    public void setROUTE_NAME(String ROUTE_NAME) {
        this.ROUTE_NAME = ROUTE_NAME;
    }

    /**
     * @return The ACCOUNTS_MANAGER
     */
    public String getACCOUNTS_MANAGER() {
        return ACCOUNTS_MANAGER;
    }

    /**
     * @param ACCOUNTS_MANAGER The ACCOUNTS_MANAGER
     */
    public void setACCOUNTS_MANAGER(String ACCOUNTS_MANAGER) {
        this.ACCOUNTS_MANAGER = ACCOUNTS_MANAGER;
    }

    /**
     * @return The DIV_MANAGER
     */
    public String getDIV_MANAGER() {
        return DIV_MANAGER;
    }

    /**
     * @param DIV_MANAGER The DIV_MANAGER
     */
    public void setDIV_MANAGER(String DIV_MANAGER) {
        this.DIV_MANAGER = DIV_MANAGER;
    }

    /**
     * @return The MACHINE_ID
     */
    public String getMACHINE_ID() {
        return MACHINE_ID;
    }

    /**
     * @param MACHINE_ID The MACHINE_ID
     */
    public void setMACHINE_ID(String MACHINE_ID) {
        this.MACHINE_ID = MACHINE_ID;
    }

    /**
     * @return The MACHINE_TYPE
     */
    public String getMACHINE_TYPE() {
        return MACHINE_TYPE;
    }

    /**
     * @param MACHINE_TYPE The MACHINE_TYPE
     */
    public void setMACHINE_TYPE(String MACHINE_TYPE) {
        this.MACHINE_TYPE = MACHINE_TYPE;
    }

    /**
     * @return The CUSTOMER_NAME
     */
    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    /**
     * @param CUSTOMER_NAME The CUSTOMER_NAME
     */
    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    /**
     * @return The CUSTOMER_ADDRESS
     */
    public String getCUSTOMER_ADDRESS() {
        return CUSTOMER_ADDRESS;
    }

    /**
     * @param CUSTOMER_ADDRESS The CUSTOMER_ADDRESS
     */
    public void setCUSTOMER_ADDRESS(String CUSTOMER_ADDRESS) {
        this.CUSTOMER_ADDRESS = CUSTOMER_ADDRESS;
    }

    /**
     * @return The REPORTED_BY
     */
    public String getREPORTED_BY() {
        return REPORTED_BY;
    }

    /**
     * @param REPORTED_BY The REPORTED_BY
     */
    public void setREPORTED_BY(String REPORTED_BY) {
        this.REPORTED_BY = REPORTED_BY;
    }

    /**
     * @return The CASE_CREATED_BY
     */
    public String getCASE_CREATED_BY() {
        return CASE_CREATED_BY;
    }

    /**
     * @param CASE_CREATED_BY The CASE_CREATED_BY
     */
    public void setCASE_CREATED_BY(String CASE_CREATED_BY) {
        this.CASE_CREATED_BY = CASE_CREATED_BY;
    }

    /**
     * @return The AREA
     */
    public String getAREA() {
        return AREA;
    }

    /**
     * @param AREA The AREA
     */
    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    /**
     * @return The MACHINE_DETAILS
     */
    public String getMACHINE_DETAILS() {
        return MACHINE_DETAILS;
    }

    /**
     * @param MACHINE_DETAILS The MACHINE_DETAILS
     */
    public void setMACHINE_DETAILS(String MACHINE_DETAILS) {
        this.MACHINE_DETAILS = MACHINE_DETAILS;
    }

    /**
     * @return The OPEN_FROM
     */
    public String getOPEN_FROM() {
        return OPEN_FROM;
    }

    /**
     * @param OPEN_FROM The OPEN_FROM
     */
    public void setOPEN_FROM(String OPEN_FROM) {
        this.OPEN_FROM = OPEN_FROM;
    }

    /**
     * @return The ISSUE_TYPE_ID
     */
    public String getISSUE_TYPE_ID() {
        return ISSUE_TYPE_ID;
    }

    /**
     * @param ISSUE_TYPE_ID The ISSUE_TYPE_ID
     */
    public void setISSUE_TYPE_ID(String ISSUE_TYPE_ID) {
        this.ISSUE_TYPE_ID = ISSUE_TYPE_ID;
    }

    /**
     * @return The CONTACT_PHONE
     */
    public String getCONTACT_PHONE() {
        // Same rule as CUSTOM_FIELD1: after an expose-only parse this returns only a value that
        // code has set.
        return CONTACT_PHONE;
    }

    /**
     * @param CONTACT_PHONE The CONTACT_PHONE
     */
    public void setCONTACT_PHONE(String CONTACT_PHONE) {
        // A value stored here is kept in the object but is left out of JSON written by an
        // expose-only Gson.
        this.CONTACT_PHONE = CONTACT_PHONE;
    }

    /**
     * @return The BUG_NUMBER
     */
    public String getBUG_NUMBER() {
        // Holds whatever arrived under the REF_NO key.
        return BUG_NUMBER;
    }

    /**
     * @param BUG_NUMBER The REF_NO
     */
    public void setBUG_NUMBER(String BUG_NUMBER) {
        this.BUG_NUMBER = BUG_NUMBER;
    }


    /**
     * @return The CASE_LAT
     */
    public String getCASE_LAT() {
        // Null when the payload had no LATITUDE key.
        return CASE_LAT;
    }

    /**
     * @param CASE_LAT The LATITUDE
     */
    public void setCASE_LAT(String CASE_LAT) {
        // Stored unchecked. Text that is not a number is accepted here and only fails later, when
        // it is parsed.
        this.CASE_LAT = CASE_LAT;
    }

    /**
     * @return The CASE_LNG
     */
    public String getCASE_LNG() {
        return CASE_LNG;
    }

    /**
     * @param CASE_LNG The LONGITUDE
     */
    public void setCASE_LNG(String CASE_LNG) {
        this.CASE_LNG = CASE_LNG;
    }


    /**
     * @return The SUBJECT
     */
    public String getSUBJECT() {
        return SUBJECT;
    }

    /**
     * @param SUBJECT The SUBJECT
     */
    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    /**
     * @return The ACCOUNT_ID
     */
    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    /**
     * @param ACCOUNT_ID The ACCOUNT_ID
     */
    public void setACCOUNT_ID(String ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    /**
     * @return The CASE_DATE
     */
    public String getCASE_DATE() {
        return CASE_DATE;
    }

    /**
     * @param CASE_DATE The CASE_DATE
     */
    public void setCASE_DATE(String CASE_DATE) {
        this.CASE_DATE = CASE_DATE;
    }

    /**
     * @return The RESOLUTIONS
     */
    public String getRESOLUTIONS() {
        return RESOLUTIONS;
    }

    /**
     * @param RESOLUTIONS The RESOLUTIONS
     */
    public void setRESOLUTIONS(String RESOLUTIONS) {
        this.RESOLUTIONS = RESOLUTIONS;
    }

    /**
     * @return The TASK_ID
     */
    public String getTASK_ID() {
        return TASK_ID;
    }

    /**
     * @param TASK_ID The TASK_ID
     */
    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    /**
     * @return The ASS_ACTIVE_RULE
     */
    public String getASS_ACTIVE_RULE() {
        return ASS_ACTIVE_RULE;
    }

    /**
     * @param ASS_ACTIVE_RULE The ASS_ACTIVE_RULE
     */
    public void setASS_ACTIVE_RULE(String ASS_ACTIVE_RULE) {
        this.ASS_ACTIVE_RULE = ASS_ACTIVE_RULE;
    }

    /**
     * @return The CONTACT_ID
     */
    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    /**
     * @param CONTACT_ID The CONTACT_ID
     */
    public void setCONTACT_ID(String CONTACT_ID) {
        this.CONTACT_ID = CONTACT_ID;
    }

    /**
     * @return The OWNER
     */
    public String getOWNER() {
        return OWNER;
    }

    /**
     * @param OWNER The OWNER
     */
    public void setOWNER(String OWNER) {
        this.OWNER = OWNER;
    }

    /**
     * @return The CASE_OWNER
     */
    public String getCASE_OWNER() {
        return CASE_OWNER;
    }

    /**
     * @param CASE_OWNER The CASE_OWNER
     */
    public void setCASE_OWNER(String CASE_OWNER) {
        this.CASE_OWNER = CASE_OWNER;
    }

    /**
     * @return The ACCOUNT_OWNER
     */
    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    /**
     * @param ACCOUNT_OWNER The ACCOUNT_OWNER
     */
    public void setACCOUNT_OWNER(String ACCOUNT_OWNER) {
        this.ACCOUNT_OWNER = ACCOUNT_OWNER;
    }

    /**
     * @return The COUNTRY_ID
     */
    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    /**
     * @param COUNTRY_ID The COUNTRY_ID
     */
    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    /**
     * @return The VERSION
     */
    public String getVERSION() {
        return VERSION;
    }

    /**
     * @param VERSION The VERSION
     */
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * @return The STATE_ID
     */
    public String getSTATE_ID() {
        return STATE_ID;
    }

    /**
     * @param STATE_ID The STATE_ID
     */
    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    /**
     * @return The PROJECT_ID
     */
    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    /**
     * @param PROJECT_ID The PROJECT_ID
     */
    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    /**
     * @return The DATE_TIME_CLOSED
     */
    public String getDATE_TIME_CLOSED() {
        return DATE_TIME_CLOSED;
    }

    /**
     * @param DATE_TIME_CLOSED The DATE_TIME_CLOSED
     */
    public void setDATE_TIME_CLOSED(String DATE_TIME_CLOSED) {
        this.DATE_TIME_CLOSED = DATE_TIME_CLOSED;
    }

    /**
     * @return The CASE_STATUS_ID
     */
    public String getCASE_STATUS_ID() {
        return CASE_STATUS_ID;
    }

    /**
     * @param CASE_STATUS_ID The CASE_STATUS_ID
     */
    public void setCASE_STATUS_ID(String CASE_STATUS_ID) {
        this.CASE_STATUS_ID = CASE_STATUS_ID;
    }

    /**
     * @return The ASSIGNED_TO
     */
    public String getASSIGNED_TO() {
        return ASSIGNED_TO;
    }

    /**
     * @param ASSIGNED_TO The ASSIGNED_TO
     */
    public void setASSIGNED_TO(String ASSIGNED_TO) {
        this.ASSIGNED_TO = ASSIGNED_TO;
    }

    /**
     * @return The CASE_REASON_DESC
     */
    public String getCASE_REASON_DESC() {
        return CASE_REASON_DESC;
    }

    /**
     * @param CASE_REASON_DESC The CASE_REASON_DESC
     */
    public void setCASE_REASON_DESC(String CASE_REASON_DESC) {
        this.CASE_REASON_DESC = CASE_REASON_DESC;
    }

    /**
     * @return The DESCRIPTION
     */
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    /**
     * @param DESCRIPTION The DESCRIPTION
     */
    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    /**
     * @return The ACCOUNT_NAME
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     * @param ACCOUNT_NAME The ACCOUNT_NAME
     */
    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    /**
     * @return The CASE_ORIGIN_DESC
     */
    public String getCASE_ORIGIN_DESC() {
        return CASE_ORIGIN_DESC;
    }

    /**
     * @param CASE_ORIGIN_DESC The CASE_ORIGIN_DESC
     */
    public void setCASE_ORIGIN_DESC(String CASE_ORIGIN_DESC) {
        this.CASE_ORIGIN_DESC = CASE_ORIGIN_DESC;
    }

    /**
     * @return The CASE_REF_NO
     */
    public String getCASE_REF_NO() {
        return CASE_REF_NO;
    }

    /**
     * @param CASE_REF_NO The CASE_REF_NO
     */
    public void setCASE_REF_NO(String CASE_REF_NO) {
        this.CASE_REF_NO = CASE_REF_NO;
    }

    /**
     * @return The ESTIMATE_HOURS
     */
    public String getESTIMATE_HOURS() {
        return ESTIMATE_HOURS;
    }

    /**
     * @param ESTIMATE_HOURS The ESTIMATE_HOURS
     */
    public void setESTIMATE_HOURS(String ESTIMATE_HOURS) {
        this.ESTIMATE_HOURS = ESTIMATE_HOURS;
    }

    /**
     * @return The VERSION_NO
     */
    public String getVERSION_NO() {
        return VERSION_NO;
    }

    /**
     * @param VERSION_NO The VERSION_NO
     */
    public void setVERSION_NO(String VERSION_NO) {
        this.VERSION_NO = VERSION_NO;
    }

    /**
     * @return The PRODUCT
     */
    public String getPRODUCT() {
        return PRODUCT;
    }

    /**
     * @param PRODUCT The PRODUCT
     */
    public void setPRODUCT(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    /**
     * @return The SENT_NOTIMAIL_CONTACT
     */
    public String getSENT_NOTIMAIL_CONTACT() {
        return SENT_NOTIMAIL_CONTACT;
    }

    /**
     * @param SENT_NOTIMAIL_CONTACT The SENT_NOTIMAIL_CONTACT
     */
    public void setSENT_NOTIMAIL_CONTACT(String SENT_NOTIMAIL_CONTACT) {
        this.SENT_NOTIMAIL_CONTACT = SENT_NOTIMAIL_CONTACT;
    }

    /**
     * @return The CASE_ID
     */
    public String getCASE_ID() {
        // Ids are text, so compare them with equals rather than ==. Note that "007" and "7" are
        // different ids here.
        return CASE_ID;
    }

    /**
     * @param CASE_ID The CASE_ID
     */
    public void setCASE_ID(String CASE_ID) {
        this.CASE_ID = CASE_ID;
    }

    /**
     * @return The TECH_PERSON
     */
    public String getTECH_PERSON() {
        return TECH_PERSON;
    }

    /**
     * @param TECH_PERSON The TECH_PERSON
     */
    public void setTECH_PERSON(String TECH_PERSON) {
        this.TECH_PERSON = TECH_PERSON;
    }

    /**
     * @return The INT_COMMENTS
     */
    public String getINT_COMMENTS() {
        return INT_COMMENTS;
    }

    /**
     * @param INT_COMMENTS The INT_COMMENTS
     */
    public void setINT_COMMENTS(String INT_COMMENTS) {
        this.INT_COMMENTS = INT_COMMENTS;
    }

    /**
     * @return The REPORTEDBY
     */
    public String getREPORTEDBY() {
        return REPORTEDBY;
    }

    /**
     * @param REPORTEDBY The REPORTEDBY
     */
    public void setREPORTEDBY(String REPORTEDBY) {
        this.REPORTEDBY = REPORTEDBY;
    }

    /**
     * @return The CITY
     */
    public String getCITY() {
        return CITY;
    }

    /**
     * @param CITY The CITY
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    /**
     * @return The CREATE_DATE
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    /**
     * @param CREATE_DATE The CREATE_DATE
     */
    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    /**
     * @return The POSTAL_CODE
     */
    public String getPOSTAL_CODE() {
        return POSTAL_CODE;
    }

    /**
     * @param POSTAL_CODE The POSTAL_CODE
     */
    public void setPOSTAL_CODE(String POSTAL_CODE) {
        this.POSTAL_CODE = POSTAL_CODE;
    }

    /**
     * @return The NO_HOURS
     */
    public String getNO_HOURS() {
        return NO_HOURS;
    }

    /**
     * @param NO_HOURS The NO_HOURS
     */
    public void setNO_HOURS(String NO_HOURS) {
        this.NO_HOURS = NO_HOURS;
    }

    /**
     * @return The CONTACT_NAME
     */
    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    /**
     * @param CONTACT_NAME The CONTACT_NAME
     */
    public void setCONTACT_NAME(String CONTACT_NAME) {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    /**
     * @return The UPDATE_DATE
     */
    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    /**
     * @param UPDATE_DATE The UPDATE_DATE
     */
    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    /**
     * @return The CASE_STATUS_DESC
     */
    public String getCASE_STATUS_DESC() {
        return CASE_STATUS_DESC;
    }

    /**
     * @param CASE_STATUS_DESC The CASE_STATUS_DESC
     */
    public void setCASE_STATUS_DESC(String CASE_STATUS_DESC) {
        this.CASE_STATUS_DESC = CASE_STATUS_DESC;
    }

    /**
     * @return The CONTACT_OWNER
     */
    public String getCONTACT_OWNER() {
        return CONTACT_OWNER;
    }

    /**
     * @param CONTACT_OWNER The CONTACT_OWNER
     */
    public void setCONTACT_OWNER(String CONTACT_OWNER) {
        this.CONTACT_OWNER = CONTACT_OWNER;
    }

    /**
     * @return The STATUS
     */
    public String getSTATUS() {
        return STATUS;
    }

    /**
     * @param STATUS The STATUS
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * @return The STREET
     */
    public String getSTREET() {
        return STREET;
    }

    /**
     * @param STREET The STREET
     */
    public void setSTREET(String STREET) {
        this.STREET = STREET;
    }

    /**
     * @return The PHONE
     */
    public String getPHONE() {
        return PHONE;
    }

    /**
     * @param PHONE The PHONE
     */
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     * @return The TECH_PERSON_ID
     */
    public String getTECH_PERSON_ID() {
        return TECH_PERSON_ID;
    }

    /**
     * @param TECH_PERSON_ID The TECH_PERSON_ID
     */
    public void setTECH_PERSON_ID(String TECH_PERSON_ID) {
        this.TECH_PERSON_ID = TECH_PERSON_ID;
    }

    /**
     * @return The CREATE_USER
     */
    public String getCREATE_USER() {
        return CREATE_USER;
    }

    /**
     * @param CREATE_USER The CREATE_USER
     */
    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    /**
     * @return The EMAIL
     */
    public String getEMAIL() {
        return EMAIL;
    }

    /**
     * @param EMAIL The EMAIL
     */
    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    /**
     * @return The CASE_SOURCE
     */
    public String getCASE_SOURCE() {
        return CASE_SOURCE;
    }

    /**
     * @param CASE_SOURCE The CASE_SOURCE
     */
    public void setCASE_SOURCE(String CASE_SOURCE) {
        this.CASE_SOURCE = CASE_SOURCE;
    }

    /**
     * @return The CASE_UPDATE_STATUS
     */
    public String getCASE_UPDATE_STATUS() {
        return CASE_UPDATE_STATUS;
    }

    /**
     * @param CASE_UPDATE_STATUS The CASE_UPDATE_STATUS
     */
    public void setCASE_UPDATE_STATUS(String CASE_UPDATE_STATUS) {
        this.CASE_UPDATE_STATUS = CASE_UPDATE_STATUS;
    }

    /**
     * @return The PRIORITY
     */
    public String getPRIORITY() {
        return PRIORITY;
    }

    /**
     * @param PRIORITY The PRIORITY
     */
    public void setPRIORITY(String PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    /**
     * @return The CASE_TYPE_DESC
     */
    public String getCASE_TYPE_DESC() {
        return CASE_TYPE_DESC;
    }

    /**
     * @param CASE_TYPE_DESC The CASE_TYPE_DESC
     */
    public void setCASE_TYPE_DESC(String CASE_TYPE_DESC) {
        this.CASE_TYPE_DESC = CASE_TYPE_DESC;
    }

    /**
     * @return The PRIVS_ID
     */
    public String getPRIVS_ID() {
        return PRIVS_ID;
    }

    /**
     * @param PRIVS_ID The PRIVS_ID
     */
    public void setPRIVS_ID(String PRIVS_ID) {
        this.PRIVS_ID = PRIVS_ID;
    }

    /**
     * @return The UPDATE_USER
     */
    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    /**
     * @param UPDATE_USER The UPDATE_USER
     */
    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    /**
     * @return The HOURS
     */
    public String getHOURS() {
        return HOURS;
    }

    /**
     * @param HOURS The HOURS
     */
    public void setHOURS(String HOURS) {
        this.HOURS = HOURS;
    }

}
