package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Case record mapped by Gson, with every column held as a String. Gson sets the public fields
 * directly and bypasses the accessors, so none of them can validate or derive values on read.
 * Related columns are independent fields, and changing one never updates another.
 */
public class TGSFA_CASE {

    @Expose

    public String SUBJECT;
    @Expose

    public String ACCOUNT_ID;
    /**
     * Dates are kept as the text received, with no format check. Each one is null when its key is
     * absent.
     */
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
     * OWNER, CASE_OWNER, ACCOUNT_OWNER and CONTACT_OWNER map four separate keys, and nothing here
     * keeps them consistent.
     */
    @Expose

    public String OWNER;
    @Expose

    public String CASE_OWNER;
    @Expose

    public String ACCOUNT_OWNER;
    @Expose

    public String COUNTRY_ID;
    /**
     * VERSION and VERSION_NO are distinct keys with distinct values.
     */
    @Expose

    public String VERSION;
    @Expose

    public String STATE_ID;
    @Expose

    public String PROJECT_ID;
    @Expose

    public String DATE_TIME_CLOSED;
    /**
     * CASE_STATUS_ID, CASE_STATUS_DESC, STATUS and CASE_UPDATE_STATUS are separate fields. Setting
     * the id does not refresh the description or either status.
     */
    @Expose

    public String CASE_STATUS_ID;
    /**
     * ASSIGNED_TO, TECH_PERSON and TECH_PERSON_ID are each set on their own. Nothing ties the
     * person id to the name.
     */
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
     * ESTIMATE_HOURS, NO_HOURS and HOURS are unrelated strings. A JSON value of 2.5 arrives as
     * "2.5", and any arithmetic needs parsing first.
     */
    @Expose

    public String ESTIMATE_HOURS;
    @Expose

    public String VERSION_NO;

    public String CONTACT_PHONE;
    @Expose

    public String PRODUCT;
    @Expose

    public String SENT_NOTIMAIL_CONTACT;
    /**
     * The case id is text, so lookups must use equals; "0042" and "42" are different ids.
     */
    @Expose

    public String CASE_ID;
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
    /**
     * Read from the short keys "lat" and "lng" rather than the field names. Renaming CASE_LAT or
     * CASE_LNG keeps the mapping, but editing the annotation value breaks it. The values are text:
     * Double.parseDouble("12.9716") gives 12.9716, an empty string throws NumberFormatException,
     * and null throws NullPointerException.
     */
    @Expose
    @SerializedName("lat")
    public String CASE_LAT;
    @Expose
    @SerializedName("lng")
    public String CASE_LNG;
    /**
     * Filled from the key "REF_NO". This is separate from CASE_REF_NO, which maps the key
     * "CASE_REF_NO", so the two must not be swapped when reading or building JSON.
     */
    @Expose
    @SerializedName("REF_NO")
    public String BUG_NUMBER;

    /**
     *
     * @return
     * The CONTACTPHONE
     */
    public String getCONTACT_PHONE() {
        // The contact phone accessor works on the object only; whether the value reaches JSON
        // depends on the Gson setup described at the field.
        return CONTACT_PHONE;
    }

    /**
     *
     * @param CONTACTPHONE
     * The CONTACT_PHONE
     */
    public void setCONTACT_PHONE(String CONTACTPHONE) {
        this.CONTACT_PHONE = CONTACTPHONE;
    }
    /**
     * Returns whatever arrived under the "REF_NO" key, or null if it was absent.
     */
    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    /**
     *
     * @param BUGNUMBER
     * The BUG_NUMBER
     */
    public void setBUG_NUMBER(String BUGNUMBER) {
        this.BUG_NUMBER = BUGNUMBER;
    }

    /**
     *
     * @return
     * The CASELAT
     */
    public String getCASE_LAT() {
        // Returns the raw "lat" text with no numeric check; callers parse it and must handle null
        // or empty.
        return CASE_LAT;
    }

    /**
     *
     * @param CASELAT
     * The CASE_LAT
     */
    public void setCASE_LAT(String CASELAT) {
        this.CASE_LAT = CASELAT;
    }

    /**
     *
     * @return
     * The CASELNG
     */
    public String getCASE_LNG() {
        return CASE_LNG;
    }

    /**
     *
     * @param CASELNG
     * The CASE_LNG
     */
    public void setCASE_LNG(String CASELNG) {
        this.CASE_LNG = CASELNG;
    }



    /**
     *
     * @return
     * The SUBJECT
     */
    public String getSUBJECT() {
        return SUBJECT;
    }

    /**
     *
     * @param SUBJECT
     * The SUBJECT
     */
    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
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
     * The CASEDATE
     */
    public String getCASE_DATE() {
        return CASE_DATE;
    }

    /**
     *
     * @param CASEDATE
     * The CASE_DATE
     */
    public void setCASE_DATE(String CASEDATE) {
        this.CASE_DATE = CASEDATE;
    }

    /**
     *
     * @return
     * The RESOLUTIONS
     */
    public String getRESOLUTIONS() {
        return RESOLUTIONS;
    }

    /**
     *
     * @param RESOLUTIONS
     * The RESOLUTIONS
     */
    public void setRESOLUTIONS(String RESOLUTIONS) {
        this.RESOLUTIONS = RESOLUTIONS;
    }

    /**
     *
     * @return
     * The TASKID
     */
    public String getTASK_ID() {
        return TASK_ID;
    }

    /**
     *
     * @param TASKID
     * The TASK_ID
     */
    public void setTASK_ID(String TASKID) {
        this.TASK_ID = TASKID;
    }

    /**
     *
     * @return
     * The ASSACTIVERULE
     */
    public String getASS_ACTIVE_RULE() {
        return ASS_ACTIVE_RULE;
    }

    /**
     *
     * @param ASSACTIVERULE
     * The ASS_ACTIVE_RULE
     */
    public void setASS_ACTIVE_RULE(String ASSACTIVERULE) {
        this.ASS_ACTIVE_RULE = ASSACTIVERULE;
    }

    /**
     *
     * @return
     * The CONTACTID
     */
    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    /**
     *
     * @param CONTACTID
     * The CONTACT_ID
     */
    public void setCONTACT_ID(String CONTACTID) {
        this.CONTACT_ID = CONTACTID;
    }

    /**
     *
     * @return
     * The OWNER
     */
    public String getOWNER() {
        return OWNER;
    }

    /**
     *
     * @param OWNER
     * The OWNER
     */
    public void setOWNER(String OWNER) {
        this.OWNER = OWNER;
    }

    /**
     *
     * @return
     * The CASEOWNER
     */
    public String getCASE_OWNER() {
        return CASE_OWNER;
    }

    /**
     *
     * @param CASEOWNER
     * The CASE_OWNER
     */
    public void setCASE_OWNER(String CASEOWNER) {
        this.CASE_OWNER = CASEOWNER;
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
     * The COUNTRYID
     */
    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    /**
     *
     * @param COUNTRYID
     * The COUNTRY_ID
     */
    public void setCOUNTRY_ID(String COUNTRYID) {
        this.COUNTRY_ID = COUNTRYID;
    }

    /**
     *
     * @return
     * The VERSION
     */
    public String getVERSION() {
        return VERSION;
    }

    /**
     *
     * @param VERSION
     * The VERSION
     */
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     *
     * @return
     * The STATEID
     */
    public String getSTATE_ID() {
        return STATE_ID;
    }

    /**
     *
     * @param STATEID
     * The STATE_ID
     */
    public void setSTATE_ID(String STATEID) {
        this.STATE_ID = STATEID;
    }

    /**
     *
     * @return
     * The PROJECTID
     */
    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    /**
     *
     * @param PROJECTID
     * The PROJECT_ID
     */
    public void setPROJECT_ID(String PROJECTID) {
        this.PROJECT_ID = PROJECTID;
    }

    /**
     *
     * @return
     * The DATETIMECLOSED
     */
    public String getDATE_TIME_CLOSED() {
        return DATE_TIME_CLOSED;
    }

    /**
     *
     * @param DATETIMECLOSED
     * The DATE_TIME_CLOSED
     */
    public void setDATE_TIME_CLOSED(String DATETIMECLOSED) {
        this.DATE_TIME_CLOSED = DATETIMECLOSED;
    }

    /**
     *
     * @return
     * The CASESTATUSID
     */
    public String getCASE_STATUS_ID() {
        return CASE_STATUS_ID;
    }

    /**
     *
     * @param CASESTATUSID
     * The CASE_STATUS_ID
     */
    public void setCASE_STATUS_ID(String CASESTATUSID) {
        this.CASE_STATUS_ID = CASESTATUSID;
    }

    /**
     *
     * @return
     * The ASSIGNEDTO
     */
    public String getASSIGNED_TO() {
        return ASSIGNED_TO;
    }

    /**
     *
     * @param ASSIGNEDTO
     * The ASSIGNED_TO
     */
    public void setASSIGNED_TO(String ASSIGNEDTO) {
        this.ASSIGNED_TO = ASSIGNEDTO;
    }

    /**
     *
     * @return
     * The CASEREASONDESC
     */
    public String getCASE_REASON_DESC() {
        return CASE_REASON_DESC;
    }

    /**
     *
     * @param CASEREASONDESC
     * The CASE_REASON_DESC
     */
    public void setCASE_REASON_DESC(String CASEREASONDESC) {
        this.CASE_REASON_DESC = CASEREASONDESC;
    }

    /**
     *
     * @return
     * The DESCRIPTION
     */
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    /**
     *
     * @param DESCRIPTION
     * The DESCRIPTION
     */
    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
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
     * The CASEORIGINDESC
     */
    public String getCASE_ORIGIN_DESC() {
        return CASE_ORIGIN_DESC;
    }

    /**
     *
     * @param CASEORIGINDESC
     * The CASE_ORIGIN_DESC
     */
    public void setCASE_ORIGIN_DESC(String CASEORIGINDESC) {
        this.CASE_ORIGIN_DESC = CASEORIGINDESC;
    }

    /**
     *
     * @return
     * The CASEREFNO
     */
    public String getCASE_REF_NO() {
        return CASE_REF_NO;
    }

    /**
     *
     * @param CASEREFNO
     * The CASE_REF_NO
     */
    public void setCASE_REF_NO(String CASEREFNO) {
        this.CASE_REF_NO = CASEREFNO;
    }

    /**
     *
     * @return
     * The ESTIMATEHOURS
     */
    public String getESTIMATE_HOURS() {
        return ESTIMATE_HOURS;
    }

    /**
     *
     * @param ESTIMATEHOURS
     * The ESTIMATE_HOURS
     */
    public void setESTIMATE_HOURS(String ESTIMATEHOURS) {
        this.ESTIMATE_HOURS = ESTIMATEHOURS;
    }

    /**
     *
     * @return
     * The VERSIONNO
     */
    public String getVERSION_NO() {
        return VERSION_NO;
    }

    /**
     *
     * @param VERSIONNO
     * The VERSION_NO
     */
    public void setVERSION_NO(String VERSIONNO) {
        this.VERSION_NO = VERSIONNO;
    }

    /**
     *
     * @return
     * The PRODUCT
     */
    public String getPRODUCT() {
        return PRODUCT;
    }

    /**
     *
     * @param PRODUCT
     * The PRODUCT
     */
    public void setPRODUCT(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    /**
     *
     * @return
     * The SENTNOTIMAILCONTACT
     */
    public String getSENT_NOTIMAIL_CONTACT() {
        return SENT_NOTIMAIL_CONTACT;
    }

    /**
     *
     * @param SENTNOTIMAILCONTACT
     * The SENT_NOTIMAIL_CONTACT
     */
    public void setSENT_NOTIMAIL_CONTACT(String SENTNOTIMAILCONTACT) {
        this.SENT_NOTIMAIL_CONTACT = SENTNOTIMAILCONTACT;
    }

    /**
     *
     * @return
     * The CASEID
     */
    public String getCASE_ID() {
        return CASE_ID;
    }

    /**
     *
     * @param CASEID
     * The CASE_ID
     */
    public void setCASE_ID(String CASEID) {
        this.CASE_ID = CASEID;
    }

    /**
     *
     * @return
     * The TECHPERSON
     */
    public String getTECH_PERSON() {
        return TECH_PERSON;
    }

    /**
     *
     * @param TECHPERSON
     * The TECH_PERSON
     */
    public void setTECH_PERSON(String TECHPERSON) {
        this.TECH_PERSON = TECHPERSON;
    }

    /**
     *
     * @return
     * The INTCOMMENTS
     */
    public String getINT_COMMENTS() {
        return INT_COMMENTS;
    }

    /**
     *
     * @param INTCOMMENTS
     * The INT_COMMENTS
     */
    public void setINT_COMMENTS(String INTCOMMENTS) {
        this.INT_COMMENTS = INTCOMMENTS;
    }

    /**
     *
     * @return
     * The REPORTEDBY
     */
    public String getREPORTEDBY() {
        return REPORTEDBY;
    }

    /**
     *
     * @param REPORTEDBY
     * The REPORTEDBY
     */
    public void setREPORTEDBY(String REPORTEDBY) {
        this.REPORTEDBY = REPORTEDBY;
    }

    /**
     *
     * @return
     * The CITY
     */
    public String getCITY() {
        return CITY;
    }

    /**
     *
     * @param CITY
     * The CITY
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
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
     * The POSTALCODE
     */
    public String getPOSTAL_CODE() {
        return POSTAL_CODE;
    }

    /**
     *
     * @param POSTALCODE
     * The POSTAL_CODE
     */
    public void setPOSTAL_CODE(String POSTALCODE) {
        this.POSTAL_CODE = POSTALCODE;
    }

    /**
     *
     * @return
     * The NOHOURS
     */
    public String getNO_HOURS() {
        return NO_HOURS;
    }

    /**
     *
     * @param NOHOURS
     * The NO_HOURS
     */
    public void setNO_HOURS(String NOHOURS) {
        this.NO_HOURS = NOHOURS;
    }

    /**
     *
     * @return
     * The CONTACTNAME
     */
    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    /**
     *
     * @param CONTACTNAME
     * The CONTACT_NAME
     */
    public void setCONTACT_NAME(String CONTACTNAME) {
        this.CONTACT_NAME = CONTACTNAME;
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
     * The CASESTATUSDESC
     */
    public String getCASE_STATUS_DESC() {
        return CASE_STATUS_DESC;
    }

    /**
     *
     * @param CASESTATUSDESC
     * The CASE_STATUS_DESC
     */
    public void setCASE_STATUS_DESC(String CASESTATUSDESC) {
        this.CASE_STATUS_DESC = CASESTATUSDESC;
    }

    /**
     *
     * @return
     * The CONTACTOWNER
     */
    public String getCONTACT_OWNER() {
        return CONTACT_OWNER;
    }

    /**
     *
     * @param CONTACTOWNER
     * The CONTACT_OWNER
     */
    public void setCONTACT_OWNER(String CONTACTOWNER) {
        this.CONTACT_OWNER = CONTACTOWNER;
    }

    /**
     *
     * @return
     * The STATUS
     */
    public String getSTATUS() {
        return STATUS;
    }

    /**
     *
     * @param STATUS
     * The STATUS
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     *
     * @return
     * The STREET
     */
    public String getSTREET() {
        return STREET;
    }

    /**
     *
     * @param STREET
     * The STREET
     */
    public void setSTREET(String STREET) {
        this.STREET = STREET;
    }

    /**
     *
     * @return
     * The PHONE
     */
    public String getPHONE() {
        return PHONE;
    }

    /**
     *
     * @param PHONE
     * The PHONE
     */
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     *
     * @return
     * The TECHPERSONID
     */
    public String getTECH_PERSON_ID() {
        return TECH_PERSON_ID;
    }

    /**
     *
     * @param TECHPERSONID
     * The TECH_PERSON_ID
     */
    public void setTECH_PERSON_ID(String TECHPERSONID) {
        this.TECH_PERSON_ID = TECHPERSONID;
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
     * The EMAIL
     */
    public String getEMAIL() {
        return EMAIL;
    }

    /**
     *
     * @param EMAIL
     * The EMAIL
     */
    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    /**
     *
     * @return
     * The CASESOURCE
     */
    public String getCASE_SOURCE() {
        return CASE_SOURCE;
    }

    /**
     *
     * @param CASESOURCE
     * The CASE_SOURCE
     */
    public void setCASE_SOURCE(String CASESOURCE) {
        this.CASE_SOURCE = CASESOURCE;
    }

    /**
     *
     * @return
     * The CASEUPDATESTATUS
     */
    public String getCASE_UPDATE_STATUS() {
        return CASE_UPDATE_STATUS;
    }

    /**
     *
     * @param CASEUPDATESTATUS
     * The CASE_UPDATE_STATUS
     */
    public void setCASE_UPDATE_STATUS(String CASEUPDATESTATUS) {
        this.CASE_UPDATE_STATUS = CASEUPDATESTATUS;
    }

    /**
     *
     * @return
     * The PRIORITY
     */
    public String getPRIORITY() {
        return PRIORITY;
    }

    /**
     *
     * @param PRIORITY
     * The PRIORITY
     */
    public void setPRIORITY(String PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    /**
     *
     * @return
     * The CASETYPEDESC
     */
    public String getCASE_TYPE_DESC() {
        return CASE_TYPE_DESC;
    }

    /**
     *
     * @param CASETYPEDESC
     * The CASE_TYPE_DESC
     */
    public void setCASE_TYPE_DESC(String CASETYPEDESC) {
        this.CASE_TYPE_DESC = CASETYPEDESC;
    }

    /**
     *
     * @return
     * The PRIVSID
     */
    public String getPRIVS_ID() {
        return PRIVS_ID;
    }

    /**
     *
     * @param PRIVSID
     * The PRIVS_ID
     */
    public void setPRIVS_ID(String PRIVSID) {
        this.PRIVS_ID = PRIVSID;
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

    /**
     *
     * @return
     * The HOURS
     */
    public String getHOURS() {
        return HOURS;
    }

    /**
     *
     * @param HOURS
     * The HOURS
     */
    public void setHOURS(String HOURS) {
        this.HOURS = HOURS;
    }




}
