/*
 * Describes one attachment as public String fields for path, name, size, type, creation date and
 * user plus ATTACHEMENT_ID, each with a getter and setter that only read or assign.
 */
package com.jalnevo.modal;

public class CaseAttachmentListModel {
    public String FILE_PATH;

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public String FILE_NAME;

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String FILE_SIZE;

    /**
     * FILE_SIZE is text, so numeric comparison or summing needs parsing by the caller, and sorting
     * the raw strings orders "100" before "9".
     */
    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    /**
     * CREATE_DATE is plain text with no enforced format, so this class gives no way to order
     * attachments by date.
     */
    public String CREATE_DATE;

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String CREATE_USER;

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String FILE_TYPE;

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getATTACHEMENT_ID() {
        return ATTACHEMENT_ID;
    }

    public void setATTACHEMENT_ID(String ATTACHEMENT_ID) {
        this.ATTACHEMENT_ID = ATTACHEMENT_ID;
    }

    public String ATTACHEMENT_ID;


}
