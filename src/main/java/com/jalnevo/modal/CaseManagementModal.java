/*
 * Carries one case record as a flat set of text values that other code fills and reads. Every
 * field is a String, and each is reached through a setX/getX pair that copies the reference in or
 * out with no parsing, trimming or checks, so the text a caller sets is exactly what a later
 * getter returns. No constructor is declared, so a new instance has every field null until its
 * setter runs. Setters may be called in any order and any number of times, and the last write
 * wins. Several fields have near-identical names, such as REPORTED_BY and REPORTEDBY, yet nothing
 * links them, so each must be filled on its own.
 */
package com.jalnevo.modal;

/**
 * Instances are mutable and unsynchronized, so one instance shared between threads needs outside
 * coordination. equals and hashCode are not overridden, so two instances holding identical text
 * compare unequal, and hash-based collections treat them by identity.
 */
public class CaseManagementModal {
    /**
     * The fields have no access modifier, so any class in com.jalnevo.modal can read or overwrite
     * them directly and skip the setters. Code outside the package must use the accessors. Each
     * field starts null.
     */
    String SERIAL_NO;
    String ASSET_NO;
    String CUST_ID;
    String CUSTOMER_TYPE;
    String TERMS_DESC;
    /**
     * Counts are stored as text, not numbers, so a caller doing arithmetic must parse them:
     * Integer.parseInt("3") gives 3. The caller must also handle null, since
     * Integer.parseInt(null) throws NumberFormatException. Nothing here keeps these counts in step
     * with any list they describe.
     */
    String EQUIPMENT_COUNT;
    String ACTIVITY_COUNT;
    String CUSTOMER_HISTORY_COUNT; 
    String ATTACHMENT_COUNT;
    String TRANSACTIONS_COUNT; 
    String CLIENT_NAME;
    /**
     * Held as a String like every other field, so any encoding a caller uses must be applied
     * before the set and reversed after the get.
     */
    String CLIENT_SIGNATURE;
    String SPECIAL_INSTRUCTION;
    /**
     * LATITUDE and LONGITUDE get no range check, so a pair set as "91" and "200" is kept as given.
     * They are independent of CASELAT/CASELNG and CURRENTCASELAT/CURRENTCASELNG, so setting one
     * pair leaves the others unchanged.
     */
    String LATITUDE;
    String LONGITUDE;
    /**
     * CASE_DATE_NEW and CASE_DATE are distinct fields, and neither has a format imposed. Two
     * fields of one record can therefore hold differently formatted dates, and a caller comparing
     * them must parse both.
     */
    String CASE_DATE_NEW;
    String CASE_STATUS_COLOR;
    String PARENT_NAME;
    String AREA_DESC;
    String ROUTE_NAME;
    String ACCOUNTS_MANAGER;
    String DIV_MANAGER;
    String CONTACT_PHONE;
    String CITY;
    String MACHINE_ID;
    String MACHINE_TYPE;
    /**
     * The amount is held as text with no scale or rounding applied, so "12.50" reads back as
     * "12.50". Any currency or precision lives only in the text itself.
     */
    String REFUND_AMOUNT;
    String CUSTOMER_NAME;
    String CUSTOMER_ADDRESS;
    /**
     * REPORTED_BY here and REPORTEDBY below are two separate fields with separate accessors.
     * setREPORTED_BY("x") leaves getREPORTEDBY() returning whatever it held before, which is null
     * on a new instance.
     */
    String REPORTED_BY;
    String CASE_CREATED_BY;
    String TECH_PERSON;
    String AREA;
    String MACHINE_DETAILS;
    String OPEN_FROM;
    String RECENT_INTERNAL_COMMENTS;
    String RECENT_RESOLUTION_COMMENTS;
    String PARENT_CASE_TYPE_ID;
    String PARENT_CASE_TYPE;
    String ISSUE_TYPE;
    String ISSUE_TYPE_ID;
    /**
     * These yes/no style values are free text with no allowed set enforced, so a reader testing
     * them must match the exact text the writer used, including case.
     */
    String IS_MONEY_COLLECTED;
    String IS_REFUND_PAID;
    String CASE_UPDATE_STATUS;
    String REPORTEDBY;
    /**
     * This is the only camelCase field. Its accessors sit here among the field declarations rather
     * than with the rest, but they follow the same store and return pattern.
     */
    String openClosedCases;
    
    /**
     * Stores the reference as given. Null is accepted and simply clears the value.
     */
    public void setOpenClosedCases(String openClosedCases) {
        this.openClosedCases = openClosedCases;
    }

    /**
     * Returns null until setOpenClosedCases has run on this instance.
     */
    public String getOpenClosedCases() {
        return openClosedCases;
    }

    /**
     * TECHPERSON_ID and TECH_PERSON are independent, so setting one does not fill the other.
     */
    String TECHPERSON_ID;
    
    /**
     * CUSTOM_FIELD4 is declared before CUSTOM_FIELD1 to CUSTOM_FIELD3. Declaration order has no
     * effect on storage or on the accessors, which pair with fields by name only.
     */
    String CUSTOM_FIELD4;
    String CUSTOM_FIELD1;
    String CUSTOM_FIELD2;
    String CUSTOM_FIELD3;
    /**
     * SYNC_FLAG is plain text like the rest. Nothing in this class sets or clears it when other
     * fields change, so any caller relying on it must update it explicitly.
     */
    String SYNC_FLAG;
    String CASE_NOTES;
    
    /**
     * Three coordinate pairs coexist: LATITUDE/LONGITUDE, CASELAT/CASELNG and
     * CURRENTCASELAT/CURRENTCASELNG. Longitude is declared before latitude here, which matters
     * only for direct field access, since the accessors go by name.
     */
    String CURRENTCASELNG;
    String CURRENTCASELAT;
    /**
     * DISTANCE is not computed from any coordinate field. It holds only what setDISTANCE last
     * received.
     */
    String DISTANCE;
    String CASELNG;
    String CASELAT;
    String CONTACT_NAME;
    String CASE_STATUS_DESC;
    /**
     * CASE_DATE is separate from CASE_DATE_NEW, CREATE_DATE, DATE_TIME_OPENED and
     * DATE_TIME_CLOSED, and none of these is derived from another.
     */
    String CASE_DATE;
    String ACCOUNT_NAME;
    String TASK_ID;
    String COUNTRY_ID;
    String CASE_OWNER;
    String ACCOUNT_ID;
    String CREATE_USER;
    String UPDATE_DATE;
    String ASS_ACTIVE_RULE;
    String RESOLUTIONS;
    String PHONE;
    String CONTACT_OWNER;
    String PRIORITY;
    String DATE_TIME_OPENED;
    String EMAIL;
    String CASE_ORIGIN_DESC;
    String CASE_REF_NO;
    String NO_HOURS;
    String STATE_ID;
    /**
     * STATUS, CASE_STATUS_ID, CASE_STATUS_DESC, CASE_UPDATE_STATUS and CASE_STATUS_COLOR are all
     * set independently. Updating the id leaves the description and colour as they were.
     */
    String STATUS;
    String OWNER;
    String SENT_NOTIMAIL_CONTACT;
    /**
     * No identity rule applies: CASE_ID may be null or repeated across instances, and nothing here
     * checks uniqueness.
     */
    String CASE_ID;
    String DESCRIPTION;
    String POSTAL_CODE;
    String PRODUCT;
    String VERSION_NO;
    String DATE_TIME_CLOSED;
    String PROJECT_ID;
    String BUG_NUMBER;
    String ACCOUNT_OWNER;
    String PRIVS_ID;
    String UPDATE_USER;
    String CASE_REASON_DESC;
    String ASSIGNED_TO;
    String STREET;
    String CASE_TYPE_DESC;
    String CREATE_DATE;
    /**
     * HOURS, NO_HOURS and ESTIMATE_HOURS are unrelated text fields, and no total or difference is
     * derived from them here.
     */
    String HOURS;
    String INT_COMMENTS;
    String CASE_STATUS_ID;
    /**
     * VERSION and VERSION_NO are two fields with separate accessors, so writing one leaves the
     * other unchanged.
     */
    String VERSION;
    String SUBJECT;
    String CONTACT_ID;
    String ESTIMATE_HOURS;
    String CASE_SOURCE;

    /**
     * Each setter below has the same shape. It assigns the argument to the field of the matching
     * name and accepts null or any text. It returns nothing and does not touch any other field.
     */
    public void setSERIAL_NO(String value) {
        this.SERIAL_NO = value;
    }

    /**
     * Each getter below returns the field's current reference unchanged, or null if its setter
     * never ran.
     */
    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setASSET_NO(String value) {
        this.ASSET_NO = value;
    }

    public String getASSET_NO() {
        return ASSET_NO;
    }

    public void setCUST_ID(String value) {
        this.CUST_ID = value;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUSTOMER_TYPE(String value) {
        this.CUSTOMER_TYPE = value;
    }

    public String getCUSTOMER_TYPE() {
        return CUSTOMER_TYPE;
    }

    public void setTERMS_DESC(String value) {
        this.TERMS_DESC = value;
    }

    public String getTERMS_DESC() {
        return TERMS_DESC;
    }

    public void setEQUIPMENT_COUNT(String value) {
        this.EQUIPMENT_COUNT = value;
    }

    public String getEQUIPMENT_COUNT() {
        return EQUIPMENT_COUNT;
    }

    public void setACTIVITY_COUNT(String value) {
        this.ACTIVITY_COUNT = value;
    }

    public String getACTIVITY_COUNT() {
        return ACTIVITY_COUNT;
    }

   /**
    * Behaves the same as the neighbouring setters; only its indentation differs.
    */
   public void setCUSTOMER_HISTORY_COUNT(String value) {
        this.CUSTOMER_HISTORY_COUNT = value;
    }

    public String getCUSTOMER_HISTORY_COUNT() {
        return CUSTOMER_HISTORY_COUNT;
    }

    public void setATTACHMENT_COUNT(String value) {
        this.ATTACHMENT_COUNT = value;
    }

    public String getATTACHMENT_COUNT() {
        return ATTACHMENT_COUNT;
    }

    public void setTRANSACTIONS_COUNT(String value) {
        this.TRANSACTIONS_COUNT = value;
    }

    public String getTRANSACTIONS_COUNT() {
        return TRANSACTIONS_COUNT;
    }

    public void setCLIENT_NAME(String value) {
        this.CLIENT_NAME = value;
    }

    public String getCLIENT_NAME() {
        return CLIENT_NAME;
    }

    public void setCLIENT_SIGNATURE(String value) {
        this.CLIENT_SIGNATURE = value;
    }

    public String getCLIENT_SIGNATURE() {
        return CLIENT_SIGNATURE;
    }

    public void setSPECIAL_INSTRUCTION(String value) {
        this.SPECIAL_INSTRUCTION = value;
    }

    public String getSPECIAL_INSTRUCTION() {
        return SPECIAL_INSTRUCTION;
    }

    /**
     * Has no numeric check, so "12.5" and "abc" are both stored. Double.parseDouble turns valid
     * text into a number and throws NumberFormatException for text it cannot read.
     */
    public void setLATITUDE(String value) {
        this.LATITUDE = value;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLONGITUDE(String value) {
        this.LONGITUDE = value;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setCASE_DATE_NEW(String value) {
        this.CASE_DATE_NEW = value;
    }

    public String getCASE_DATE_NEW() {
        return CASE_DATE_NEW;
    }

    public void setCASE_STATUS_COLOR(String value) {
        this.CASE_STATUS_COLOR = value;
    }

    public String getCASE_STATUS_COLOR() {
        return CASE_STATUS_COLOR;
    }

    public void setPARENT_NAME(String value) {
        this.PARENT_NAME = value;
    }

    public String getPARENT_NAME() {
        return PARENT_NAME;
    }

    public void setAREA_DESC(String value) {
        this.AREA_DESC = value;
    }

    public String getAREA_DESC() {
        return AREA_DESC;
    }

    public void setROUTE_NAME(String value) {
        this.ROUTE_NAME = value;
    }

    public String getROUTE_NAME() {
        return ROUTE_NAME;
    }

    public void setACCOUNTS_MANAGER(String value) {
        this.ACCOUNTS_MANAGER = value;
    }

    public String getACCOUNTS_MANAGER() {
        return ACCOUNTS_MANAGER;
    }

    public void setDIV_MANAGER(String value) {
        this.DIV_MANAGER = value;
    }

    public String getDIV_MANAGER() {
        return DIV_MANAGER;
    }

    public void setCONTACT_PHONE(String value) {
        this.CONTACT_PHONE = value;
    }

    public String getCONTACT_PHONE() {
        return CONTACT_PHONE;
    }

    public void setMACHINE_ID(String value) {
        this.MACHINE_ID = value;
    }

    public String getMACHINE_ID() {
        return MACHINE_ID;
    }

    public void setMACHINE_TYPE(String value) {
        this.MACHINE_TYPE = value;
    }

    public String getMACHINE_TYPE() {
        return MACHINE_TYPE;
    }

    public void setREFUND_AMOUNT(String value) {
        this.REFUND_AMOUNT = value;
    }

    public String getREFUND_AMOUNT() {
        return REFUND_AMOUNT;
    }

    public void setCUSTOMER_NAME(String value) {
        this.CUSTOMER_NAME = value;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_ADDRESS(String value) {
        this.CUSTOMER_ADDRESS = value;
    }

    public String getCUSTOMER_ADDRESS() {
        return CUSTOMER_ADDRESS;
    }

    /**
     * Writes only REPORTED_BY; REPORTEDBY keeps its own value.
     */
    public void setREPORTED_BY(String value) {
        this.REPORTED_BY = value;
    }

    public String getREPORTED_BY() {
        return REPORTED_BY;
    }

    public void setCASE_CREATED_BY(String value) {
        this.CASE_CREATED_BY = value;
    }

    public String getCASE_CREATED_BY() {
        return CASE_CREATED_BY;
    }

    public void setAREA(String value) {
        this.AREA = value;
    }

    public String getAREA() {
        return AREA;
    }

    public void setMACHINE_DETAILS(String value) {
        this.MACHINE_DETAILS = value;
    }

    public String getMACHINE_DETAILS() {
        return MACHINE_DETAILS;
    }

    public void setOPEN_FROM(String value) {
        this.OPEN_FROM = value;
    }

    public String getOPEN_FROM() {
        return OPEN_FROM;
    }

    public void setRECENT_INTERNAL_COMMENTS(String value) {
        this.RECENT_INTERNAL_COMMENTS = value;
    }

    public String getRECENT_INTERNAL_COMMENTS() {
        return RECENT_INTERNAL_COMMENTS;
    }

    public void setRECENT_RESOLUTION_COMMENTS(String value) {
        this.RECENT_RESOLUTION_COMMENTS = value;
    }

    public String getRECENT_RESOLUTION_COMMENTS() {
        return RECENT_RESOLUTION_COMMENTS;
    }

    public void setPARENT_CASE_TYPE_ID(String value) {
        this.PARENT_CASE_TYPE_ID = value;
    }

    public String getPARENT_CASE_TYPE_ID() {
        return PARENT_CASE_TYPE_ID;
    }

    public void setPARENT_CASE_TYPE(String value) {
        this.PARENT_CASE_TYPE = value;
    }

    public String getPARENT_CASE_TYPE() {
        return PARENT_CASE_TYPE;
    }

    public void setISSUE_TYPE_ID(String value) {
        this.ISSUE_TYPE_ID = value;
    }

    public String getISSUE_TYPE_ID() {
        return ISSUE_TYPE_ID;
    }

    public void setISSUE_TYPE(String value) {
        this.ISSUE_TYPE = value;
    }

    public String getISSUE_TYPE() {
        return ISSUE_TYPE;
    }

    /**
     * Stores the text unchanged, so a flag set as "Y" reads back as the string "Y", not as a
     * boolean.
     */
    public void setIS_REFUND_PAID(String value) {
        this.IS_REFUND_PAID = value;
    }

    public String getIS_REFUND_PAID() {
        return IS_REFUND_PAID;
    }

    public void setIS_MONEY_COLLECTED(String value) {
        this.IS_MONEY_COLLECTED = value;
    }

    public String getIS_MONEY_COLLECTED() {
        return IS_MONEY_COLLECTED;
    }

    public void setCASE_UPDATE_STATUS(String value) {
        this.CASE_UPDATE_STATUS = value;
    }

    public String getCASE_UPDATE_STATUS() {
        return CASE_UPDATE_STATUS;
    }

    /**
     * Writes only REPORTEDBY; the value returned by getREPORTED_BY is untouched.
     */
    public void setREPORTEDBY(String value) {
        this.REPORTEDBY = value;
    }

    public String getREPORTEDBY() {
        return REPORTEDBY;
    }

    public void setTECHPERSON_ID(String value) {
        this.TECHPERSON_ID = value;
    }

    public String getTECHPERSON_ID() {
        return TECHPERSON_ID;
    }

    public void setCUSTOM_FIELD4(String value) {
        this.CUSTOM_FIELD4 = value;
    }

    public String getCUSTOM_FIELD4() {
        return CUSTOM_FIELD4;
    }

    public void setCUSTOM_FIELD1(String value) {
        this.CUSTOM_FIELD1 = value;
    }

    public String getCUSTOM_FIELD1() {
        return CUSTOM_FIELD1;
    }

    public void setCUSTOM_FIELD2(String value) {
        this.CUSTOM_FIELD2 = value;
    }

    public String getCUSTOM_FIELD2() {
        return CUSTOM_FIELD2;
    }

    public void setCUSTOM_FIELD3(String value) {
        this.CUSTOM_FIELD3 = value;
    }

    public String getCUSTOM_FIELD3() {
        return CUSTOM_FIELD3;
    }

    public void setSYNC_FLAG(String value) {
        this.SYNC_FLAG = value;
    }

    public String getSYNC_FLAG() {
        return SYNC_FLAG;
    }

    public void setCASE_NOTES(String value) {
        this.CASE_NOTES = value;
    }

    public String getCASE_NOTES() {
        return CASE_NOTES;
    }

    /**
     * Sets only the CURRENTCASE longitude, independent of CASELNG and LONGITUDE.
     */
    public void setCURRENTCASELNG(String value) {
        this.CURRENTCASELNG = value;
    }

    public String getCURRENTCASELNG() {
        return CURRENTCASELNG;
    }

    public void setCURRENTCASELAT(String value) {
        this.CURRENTCASELAT = value;
    }

    public String getCURRENTCASELAT() {
        return CURRENTCASELAT;
    }

    /**
     * Stores the distance text as given. It is not recomputed when any coordinate setter runs.
     */
    public void setDISTANCE(String value) {
        this.DISTANCE = value;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setCASELNG(String value) {
        this.CASELNG = value;
    }

    public String getCASELNG() {
        return CASELNG;
    }

    public void setCASELAT(String value) {
        this.CASELAT = value;
    }

    public String getCASELAT() {
        return CASELAT;
    }

    public void setCONTACT_NAME(String value) {
        this.CONTACT_NAME = value;
    }

    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    public void setCASE_STATUS_DESC(String value) {
        this.CASE_STATUS_DESC = value;
    }

    public String getCASE_STATUS_DESC() {
        return CASE_STATUS_DESC;
    }

    /**
     * This accessor pair sits far from the TECH_PERSON field declaration. Its position in the
     * class has no effect, since only the name links them.
     */
    public void setTECH_PERSON(String value) {
        this.TECH_PERSON = value;
    }

    public String getTECH_PERSON() {
        return TECH_PERSON;
    }

    public void setCASE_DATE(String value) {
        this.CASE_DATE = value;
    }

    public String getCASE_DATE() {
        return CASE_DATE;
    }

    public void setACCOUNT_NAME(String value) {
        this.ACCOUNT_NAME = value;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setTASK_ID(String value) {
        this.TASK_ID = value;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setCOUNTRY_ID(String value) {
        this.COUNTRY_ID = value;
    }

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCASE_OWNER(String value) {
        this.CASE_OWNER = value;
    }

    public String getCASE_OWNER() {
        return CASE_OWNER;
    }

    public void setACCOUNT_ID(String value) {
        this.ACCOUNT_ID = value;
    }

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setCREATE_USER(String value) {
        this.CREATE_USER = value;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setUPDATE_DATE(String value) {
        this.UPDATE_DATE = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setASS_ACTIVE_RULE(String value) {
        this.ASS_ACTIVE_RULE = value;
    }

    public String getASS_ACTIVE_RULE() {
        return ASS_ACTIVE_RULE;
    }

    public void setRESOLUTIONS(String value) {
        this.RESOLUTIONS = value;
    }

    public String getRESOLUTIONS() {
        return RESOLUTIONS;
    }

    public void setPHONE(String value) {
        this.PHONE = value;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setCONTACT_OWNER(String value) {
        this.CONTACT_OWNER = value;
    }

    public String getCONTACT_OWNER() {
        return CONTACT_OWNER;
    }

    public void setPRIORITY(String value) {
        this.PRIORITY = value;
    }

    public String getPRIORITY() {
        return PRIORITY;
    }

    public void setDATE_TIME_OPENED(String value) {
        this.DATE_TIME_OPENED = value;
    }

    public String getDATE_TIME_OPENED() {
        return DATE_TIME_OPENED;
    }

    public void setEMAIL(String value) {
        this.EMAIL = value;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setCASE_ORIGIN_DESC(String value) {
        this.CASE_ORIGIN_DESC = value;
    }

    public String getCASE_ORIGIN_DESC() {
        return CASE_ORIGIN_DESC;
    }

    public void setCASE_REF_NO(String value) {
        this.CASE_REF_NO = value;
    }

    public String getCASE_REF_NO() {
        return CASE_REF_NO;
    }

    public void setNO_HOURS(String value) {
        this.NO_HOURS = value;
    }

    public String getNO_HOURS() {
        return NO_HOURS;
    }

    public void setSTATE_ID(String value) {
        this.STATE_ID = value;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setOWNER(String value) {
        this.OWNER = value;
    }

    public String getOWNER() {
        return OWNER;
    }

    public void setSENT_NOTIMAIL_CONTACT(String value) {
        this.SENT_NOTIMAIL_CONTACT = value;
    }

    public String getSENT_NOTIMAIL_CONTACT() {
        return SENT_NOTIMAIL_CONTACT;
    }

    /**
     * Accepts any text, including an id already held by another instance. Because equals is not
     * overridden, two records with the same CASE_ID still count as different objects.
     */
    public void setCASE_ID(String value) {
        this.CASE_ID = value;
    }

    public String getCASE_ID() {
        return CASE_ID;
    }

    public void setDESCRIPTION(String value) {
        this.DESCRIPTION = value;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setPOSTAL_CODE(String value) {
        this.POSTAL_CODE = value;
    }

    public String getPOSTAL_CODE() {
        return POSTAL_CODE;
    }

    public void setPRODUCT(String value) {
        this.PRODUCT = value;
    }

    public String getPRODUCT() {
        return PRODUCT;
    }

    public void setVERSION_NO(String value) {
        this.VERSION_NO = value;
    }

    public String getVERSION_NO() {
        return VERSION_NO;
    }

    public void setDATE_TIME_CLOSED(String value) {
        this.DATE_TIME_CLOSED = value;
    }

    public String getDATE_TIME_CLOSED() {
        return DATE_TIME_CLOSED;
    }

    public void setPROJECT_ID(String value) {
        this.PROJECT_ID = value;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setBUG_NUMBER(String value) {
        this.BUG_NUMBER = value;
    }

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setACCOUNT_OWNER(String value) {
        this.ACCOUNT_OWNER = value;
    }

    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    public void setPRIVS_ID(String value) {
        this.PRIVS_ID = value;
    }

    public String getPRIVS_ID() {
        return PRIVS_ID;
    }

    public void setUPDATE_USER(String value) {
        this.UPDATE_USER = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setCASE_REASON_DESC(String value) {
        this.CASE_REASON_DESC = value;
    }

    public String getCASE_REASON_DESC() {
        return CASE_REASON_DESC;
    }

    public void setASSIGNED_TO(String value) {
        this.ASSIGNED_TO = value;
    }

    public String getASSIGNED_TO() {
        return ASSIGNED_TO;
    }

    public void setSTREET(String value) {
        this.STREET = value;
    }

    public String getSTREET() {
        return STREET;
    }

    public void setCASE_TYPE_DESC(String value) {
        this.CASE_TYPE_DESC = value;
    }

    public String getCASE_TYPE_DESC() {
        return CASE_TYPE_DESC;
    }

    public void setCREATE_DATE(String value) {
        this.CREATE_DATE = value;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setHOURS(String value) {
        this.HOURS = value;
    }

    public String getHOURS() {
        return HOURS;
    }

    /**
     * CITY's accessors also sit far from the field; only the name links them.
     */
    public void setCITY(String value) {
        this.CITY = value;
    }

    public String getCITY() {
        return CITY;
    }

    public void setINT_COMMENTS(String value) {
        this.INT_COMMENTS = value;
    }

    public String getINT_COMMENTS() {
        return INT_COMMENTS;
    }

    public void setCASE_STATUS_ID(String value) {
        this.CASE_STATUS_ID = value;
    }

    public String getCASE_STATUS_ID() {
        return CASE_STATUS_ID;
    }

    public void setVERSION(String value) {
        this.VERSION = value;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setSUBJECT(String value) {
        this.SUBJECT = value;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setCONTACT_ID(String value) {
        this.CONTACT_ID = value;
    }

    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    public void setESTIMATE_HOURS(String value) {
        this.ESTIMATE_HOURS = value;
    }

    public String getESTIMATE_HOURS() {
        return ESTIMATE_HOURS;
    }

    /**
     * Like every setter here, this last one neither validates nor converts; it overwrites
     * CASE_SOURCE with the argument, null included.
     */
    public void setCASE_SOURCE(String value) {
        this.CASE_SOURCE = value;
    }

    public String getCASE_SOURCE() {
        return CASE_SOURCE;
    }
}
