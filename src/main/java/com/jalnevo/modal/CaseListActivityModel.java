/*
 * Holds one activity or task row as public String fields, each with a getter and setter that only
 * read or assign. Nothing is typed beyond String: dates, times, day counts, priority, duration and
 * flags all arrive and leave as text, and no accessor parses, validates or trims them. No
 * constructor is declared, so every field is null until set.
 */
package com.jalnevo.modal;

public class CaseListActivityModel {
    public String getPARENT_NAME() {
        return PARENT_NAME;
    }

    public void setPARENT_NAME(String PARENT_NAME) {
        this.PARENT_NAME = PARENT_NAME;
    }

    /**
     * PARENT_NAME and CUSTOMER_NAME are distinct fields; setting one never fills the other.
     */
    public String PARENT_NAME;

    public String getCUSTOMER_ADDRESS() {
        return CUSTOMER_ADDRESS;
    }

    public void setCUSTOMER_ADDRESS(String CUSTOMER_ADDRESS) {
        this.CUSTOMER_ADDRESS = CUSTOMER_ADDRESS;
    }

    public String CUSTOMER_ADDRESS;


    public String getACT_MANAGE_TYPE() {
        return ACT_MANAGE_TYPE;
    }

    public void setACT_MANAGE_TYPE(String ACT_MANAGE_TYPE) {
        this.ACT_MANAGE_TYPE = ACT_MANAGE_TYPE;
    }

    public String ACT_MANAGE_TYPE;

    /**
     * EMAIL_NOTIFY is a String rather than a boolean, so whatever flag it carries depends on the
     * text callers store; this class treats it as opaque.
     */
    public String getEMAIL_NOTIFY() {
        return EMAIL_NOTIFY;
    }

    public void setEMAIL_NOTIFY(String EMAIL_NOTIFY) {
        this.EMAIL_NOTIFY = EMAIL_NOTIFY;
    }

    public String EMAIL_NOTIFY;

    public String getASSIGNED_BY() {
        return ASSIGNED_BY;
    }

    public void setASSIGNED_BY(String ASSIGNED_BY) {
        this.ASSIGNED_BY = ASSIGNED_BY;
    }

    public String ASSIGNED_BY;

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String USER_NAME;

    public String getFOLLOW_UP_DESC() {
        return FOLLOW_UP_DESC;
    }

    public void setFOLLOW_UP_DESC(String FOLLOW_UP_DESC) {
        this.FOLLOW_UP_DESC = FOLLOW_UP_DESC;
    }

    public String FOLLOW_UP_DESC;

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String CUSTOMER_NAME;

    /**
     * ASSIGNED_TO and ASSIGNED_TO_NAME are stored separately, so changing the assignee through
     * setASSIGNED_TO leaves the name stale unless setASSIGNED_TO_NAME is called as well.
     */
    public String getASSIGNED_TO_NAME() {
        return ASSIGNED_TO_NAME;
    }

    public void setASSIGNED_TO_NAME(String ASSIGNED_TO_NAME) {
        this.ASSIGNED_TO_NAME = ASSIGNED_TO_NAME;
    }

    public String ASSIGNED_TO_NAME;

    public String getFOLLOW_UP_DATE() {
        return FOLLOW_UP_DATE;
    }

    public void setFOLLOW_UP_DATE(String FOLLOW_UP_DATE) {
        this.FOLLOW_UP_DATE = FOLLOW_UP_DATE;
    }

    public String FOLLOW_UP_DATE;

    public String getCONTACT_NAME() {
        return CONTACT_NAME;
    }

    public void setCONTACT_NAME(String CONTACT_NAME) {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    public String CONTACT_NAME;

    public String getSCHEDULE_TYPE() {
        return SCHEDULE_TYPE;
    }

    public void setSCHEDULE_TYPE(String SCHEDULE_TYPE) {
        this.SCHEDULE_TYPE = SCHEDULE_TYPE;
    }

    public String SCHEDULE_TYPE;

    public String getASSIGNED_TO() {
        return ASSIGNED_TO;
    }

    public void setASSIGNED_TO(String ASSIGNED_TO) {
        this.ASSIGNED_TO = ASSIGNED_TO;
    }

    public String ASSIGNED_TO;

    /**
     * SCHEDULED_TIME and SCHEDULED_DATE are separate strings; combining them into one moment is
     * left to callers, and either may be null on its own.
     */
    public String getSCHEDULED_TIME() {
        return SCHEDULED_TIME;
    }

    public void setSCHEDULED_TIME(String SCHEDULED_TIME) {
        this.SCHEDULED_TIME = SCHEDULED_TIME;
    }

    public String SCHEDULED_TIME;

    /**
     * FOLLOW_UP_DAYS is text, so adding it to a date needs Integer.parseInt first, which throws
     * NumberFormatException on null, empty or non-numeric values.
     */
    public String getFOLLOW_UP_DAYS() {
        return FOLLOW_UP_DAYS;
    }

    public void setFOLLOW_UP_DAYS(String FOLLOW_UP_DAYS) {
        this.FOLLOW_UP_DAYS = FOLLOW_UP_DAYS;
    }

    public String FOLLOW_UP_DAYS;

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public String TASK_STATUS;

    public String getCONTACT_EMAIL() {
        return CONTACT_EMAIL;
    }

    public void setCONTACT_EMAIL(String CONTACT_EMAIL) {
        this.CONTACT_EMAIL = CONTACT_EMAIL;
    }

    public String CONTACT_EMAIL;

    public String getSCHEDULED_DATE() {
        return SCHEDULED_DATE;
    }

    public void setSCHEDULED_DATE(String SCHEDULED_DATE) {
        this.SCHEDULED_DATE = SCHEDULED_DATE;
    }

    public String SCHEDULED_DATE;

    /**
     * PRIORITY as a String sorts lexically, so numeric text such as "10" orders before "2" unless
     * it is parsed first.
     */
    public String getPRIORITY() {
        return PRIORITY;
    }

    public void setPRIORITY(String PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    public String PRIORITY;

    public String getACTIVITY_TYPE() {
        return ACTIVITY_TYPE;
    }

    public void setACTIVITY_TYPE(String ACTIVITY_TYPE) {
        this.ACTIVITY_TYPE = ACTIVITY_TYPE;
    }

    public String ACTIVITY_TYPE;

    public String getSUMMARY() {
        return SUMMARY;
    }

    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    public String SUMMARY;

    public String getTASK_OWNER() {
        return TASK_OWNER;
    }

    public void setTASK_OWNER(String TASK_OWNER) {
        this.TASK_OWNER = TASK_OWNER;
    }

    public String TASK_OWNER;

    /**
     * CONTACT_PHONE and CONTACT_EMAIL accept any text, because no format check runs in their
     * setters.
     */
    public String getCONTACT_PHONE() {
        return CONTACT_PHONE;
    }

    public void setCONTACT_PHONE(String CONTACT_PHONE) {
        this.CONTACT_PHONE = CONTACT_PHONE;
    }

    public String CONTACT_PHONE;

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String SUBJECT;

    /**
     * TASK_ID is a String, so matching two ids needs equals rather than ==, which compares
     * references.
     */
    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String TASK_ID;

    /**
     * DURATION is stored exactly as given, with no unit attached; any arithmetic on it needs
     * parsing by the caller.
     */
    public String getDURATION() {
        return DURATION;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public String DURATION;
}
