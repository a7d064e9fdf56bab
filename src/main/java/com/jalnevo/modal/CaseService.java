/*
 * Holds one service case record as mutable fields, nearly all of them text, with a getter and
 * setter pair for each. No method computes, validates or links values. Each setter stores exactly
 * the value it is given, null included, and each getter returns whatever was stored last. Two
 * fields hold lists of parts categories and part assignments. Those lists are kept by reference,
 * so this object and whoever passed a list in share it. No constructor is declared, so a new
 * instance starts with every field null and is filled one field at a time through the setters.
 */
package com.jalnevo.modal;

import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;

import java.util.List;

public class CaseService {

    /**
     * Fields have package access, so other classes in com.jalnevo.modal can read and write them
     * directly without the accessors; any change made to accessor behaviour does not cover those
     * paths.
     */
    String SR_NO;
    String ROW_ID;
    String SERVICE_ID;
    String SERVICE_REF_NO;
    String SERVICE_DESC;
    String SERVICE_LOCATION;
    /**
     * Money values here and below, such as AMOUNT, AMOUNT_DUE, SUB_TOTAL, SALES_TAX and DISCOUNT,
     * are kept as strings, so any arithmetic needs the caller to parse them first. A value like
     * "12.50" is neither checked nor normalised, and an empty or non-numeric string is stored just
     * the same.
     */
    String AMOUNT;
    String CHANGE_FLAG;
    String CREATE_DATE;
    String CREATE_USER;
    String UPDATE_DATE;
    String UPDATE_USER;
    /**
     * Date fields (CREATE_DATE, UPDATE_DATE, SERVICE_DATE, REF_DATE, promiseDate, orderedDate)
     * hold text in whatever format the setter received. Comparing two of them as strings orders
     * them by characters, which matches time order only when every value uses the same
     * fixed-width, year-first format.
     */
    String SERVICE_DATE;
    String NOTES;
    String INTERNAL_NOTES;
    String BUG_NUMBER;
    /**
     * BillRefund and IsBillRefunded are two independent strings. Setting one never changes the
     * other, so any rule tying them together has to be kept by the code that sets them.
     */
    String BillRefund;
    String IsBillRefunded;

    String EQUIP_NO;

    String EQUIP_REF_NO;


    String EQUIP_TYPE;
    /**
     * The five numbered COLUMN_NAME fields are separate slots with no array or index behind them.
     * Code that walks them must call each accessor by name, and adding a sixth slot needs a new
     * field plus its accessor pair.
     */
    String COLUMN_NAME1;
    String COLUMN_NAME2;
    String COLUMN_NAME3;
    String COLUMN_NAME4;
    String COLUMN_NAME5;
    String REF_ID;
    String TRANS_TYPE;
    String TRANS_STATUS;
    String SERVICE_STATUS;
    /**
     * AMOUNT_DUE is stored, not derived. With SUB_TOTAL "100", SALES_TAX "8" and DISCOUNT "5",
     * getAMOUNT_DUE still returns whatever setAMOUNT_DUE last stored (null if it was never
     * called), not any sum of the three. Changing any of them leaves it untouched.
     */
    String AMOUNT_DUE;
    String REF_DATE;
    String TRANS_TYPE_ID;
    /**
     * BILL_ADDRESS and CUST_ADDRESS are single strings, while BILL_ADDRESS1, BILL_CITY, BILL_STATE
     * and BILL_ZIP split a billing address into parts. The whole and split forms are not kept in
     * sync, so updating one leaves the other unchanged.
     */
    String BILL_ADDRESS;
    String CUST_NAME;
    String CUST_ADDRESS;
    String SUB_TOTAL;
    String SALES_TAX;
    String CUST_SUGAR_TAX;
    String DISCOUNT;
    String CRV_AMOUNT;
    String PAID_CREDITS;
    String INSURANCE;
    String BILL_ADDRESS1;
    String BILL_CITY;
    String BILL_STATE;
    String BILL_ZIP;

    String MiscPart;
    /**
     * The shipping parts mirror the billing parts field for field but are independent of them.
     * Nothing here copies billing values into shipping when the shipping side is empty.
     */
    String SHIP_ADDRESS1;
    String SHIP_CITY;
    String SHIP_STATE;
    String SHIP_ZIP;
    String LOCATION_ID;
    String DRIVER;
    String TECH_NOTES;
    String promiseDate;
    String orderedBy;
    /**
     * Like the other money values, shippingAmount is text, and nothing in this class adds it into
     * SUB_TOTAL or AMOUNT_DUE.
     */
    String shippingAmount;
    String orderedDate;
    /**
     * Both lists start null, not empty, until their setters run, so callers iterating them must
     * check for null first.
     */
    List<PartsCategory> partsCategoriesList;
    List<TGSFA_CASE_CAT_PARTS_ASSIGN> parts_assignList;
    String ACTIVE_STATUS;

    /**
     * Accessor names keep each field's exact spelling after get or set, for example
     * getCUST_SUGAR_TAX for CUST_SUGAR_TAX. A field and its accessors therefore have to be renamed
     * together for callers to keep finding them.
     */
    public String getCUST_SUGAR_TAX() {
        return CUST_SUGAR_TAX;
    }

    public void setCUST_SUGAR_TAX(String value) {
        this.CUST_SUGAR_TAX = value;
    }

    public String getSUB_TOTAL() {
        return SUB_TOTAL;
    }

    public void setSUB_TOTAL(String value) {
        this.SUB_TOTAL = value;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String value) {
        this.DISCOUNT = value;
    }

    public String getCRV_AMOUNT() {
        return CRV_AMOUNT;
    }

    public void setCRV_AMOUNT(String value) {
        this.CRV_AMOUNT = value;
    }

    public String getPAID_CREDITS() {
        return PAID_CREDITS;
    }

    public void setPAID_CREDITS(String value) {
        this.PAID_CREDITS = value;
    }

    public String getAMOUNT_DUE() {
        return AMOUNT_DUE;
    }

    public void setAMOUNT_DUE(String value) {
        this.AMOUNT_DUE = value;
    }

    public String getINSURANCE() {
        return INSURANCE;
    }

    public void setINSURANCE(String value) {
        this.INSURANCE = value;
    }

    public String getBILL_ADDRESS1() {
        return BILL_ADDRESS1;
    }

    public void setBILL_ADDRESS1(String value) {
        this.BILL_ADDRESS1 = value;
    }

    public String getBILL_CITY() {
        return BILL_CITY;
    }

    public void setBILL_CITY(String value) {
        this.BILL_CITY = value;
    }

    public String getBILL_STATE() {
        return BILL_STATE;
    }

    public void setBILL_STATE(String value) {
        this.BILL_STATE = value;
    }

    public String getBILL_ZIP() {
        return BILL_ZIP;
    }

    public void setBILL_ZIP(String value) {
        this.BILL_ZIP = value;
    }

    public String getSHIP_ADDRESS1() {
        return SHIP_ADDRESS1;
    }

    public void setSHIP_ADDRESS1(String value) {
        this.SHIP_ADDRESS1 = value;
    }

    public String getSHIP_CITY() {
        return SHIP_CITY;
    }

    public void setSHIP_CITY(String value) {
        this.SHIP_CITY = value;
    }

    public String getSHIP_STATE() {
        return SHIP_STATE;
    }

    public void setSHIP_STATE(String value) {
        this.SHIP_STATE = value;
    }

    public String getSHIP_ZIP() {
        return SHIP_ZIP;
    }

    public void setSHIP_ZIP(String value) {
        this.SHIP_ZIP = value;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String value) {
        this.LOCATION_ID = value;
    }

    public String getDRIVER() {
        return DRIVER;
    }

    public void setDRIVER(String value) {
        this.DRIVER = value;
    }

    public String getPromiseDate() {
        return promiseDate;
    }

    public void setPromiseDate(String promiseDate) {
        this.promiseDate = promiseDate;
    }

    public String getOrderedBy() {
        return orderedBy;
    }

    public void setOrderedBy(String orderedBy) {
        this.orderedBy = orderedBy;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public String getREF_DATE() {
        return REF_DATE;
    }

    public void setREF_DATE(String value) {
        this.REF_DATE = value;
    }

    public String getTRANS_TYPE_ID() {
        return TRANS_TYPE_ID;
    }

    public void setTRANS_TYPE_ID(String value) {
        this.TRANS_TYPE_ID = value;
    }

    public String getCOLUMN_NAME1() {
        return COLUMN_NAME1;
    }

    public void setCOLUMN_NAME1(String value) {
        this.COLUMN_NAME1 = value;
    }

    public String getCOLUMN_NAME2() {
        return COLUMN_NAME2;
    }

    public void setCOLUMN_NAME2(String value) {
        this.COLUMN_NAME2 = value;
    }

    public String getCOLUMN_NAME3() {
        return COLUMN_NAME3;
    }

    public void setCOLUMN_NAME3(String value) {
        this.COLUMN_NAME3 = value;
    }

    public String getCOLUMN_NAME4() {
        return COLUMN_NAME4;
    }

    public void setCOLUMN_NAME4(String value) {
        this.COLUMN_NAME4 = value;
    }

    public String getCOLUMN_NAME5() {
        return COLUMN_NAME5;
    }

    public void setCOLUMN_NAME5(String value) {
        this.COLUMN_NAME5 = value;
    }

    public String getBILL_ADDRESS() {
        return BILL_ADDRESS;
    }

    public void setBILL_ADDRESS(String value) {
        this.BILL_ADDRESS = value;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String value) {
        this.CUST_NAME = value;
    }

    public String getCUST_ADDRESS() {
        return CUST_ADDRESS;
    }

    public void setCUST_ADDRESS(String value) {
        this.CUST_ADDRESS = value;
    }

    public String getTRANS_TYPE() {
        return TRANS_TYPE;
    }

    public void setTRANS_TYPE(String value) {
        this.TRANS_TYPE = value;
    }

    public String getTRANS_STATUS() {
        return TRANS_STATUS;
    }

    public void setTRANS_STATUS(String value) {
        this.TRANS_STATUS = value;
    }

    public String getSALES_TAX() {
        return SALES_TAX;
    }

    public void setSALES_TAX(String value) {
        this.SALES_TAX = value;
    }

    public String getREF_ID() {
        return REF_ID;
    }

    public void setREF_ID(String value) {
        this.REF_ID = value;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String value) {
        this.AMOUNT = value;
    }

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    public void setSERVICE_ID(String value) {
        this.SERVICE_ID = value;
    }

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public void setEQUIP_NO(String value) {
        this.EQUIP_NO = value;
    }

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setBUG_NUMBER(String value) {
        this.BUG_NUMBER = value;
    }

    public String getSERVICE_REF_NO() {
        return SERVICE_REF_NO;
    }

    public void setSERVICE_REF_NO(String value) {
        this.SERVICE_REF_NO = value;
    }

    public String getCHANGE_FLAG() {
        return CHANGE_FLAG;
    }

    public void setCHANGE_FLAG(String value) {
        this.CHANGE_FLAG = value;
    }

    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String value) {
        this.EQUIP_TYPE = value;
    }

    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    public void setEQUIP_REF_NO(String value) {
        this.EQUIP_REF_NO = value;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String value) {
        this.NOTES = value;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String value) {
        this.CREATE_DATE = value;
    }

    public String getINTERNAL_NOTES() {
        return INTERNAL_NOTES;
    }

    public void setINTERNAL_NOTES(String value) {
        this.INTERNAL_NOTES = value;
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

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public void setSERVICE_DATE(String value) {
        this.SERVICE_DATE = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String value) {
        this.UPDATE_USER = value;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String value) {
        this.SR_NO = value;
    }

    public String getSERVICE_DESC() {
        return SERVICE_DESC;
    }

    public void setSERVICE_DESC(String value) {
        this.SERVICE_DESC = value;
    }

    public String getSERVICE_LOCATION() {
        return SERVICE_LOCATION;
    }

    public void setSERVICE_LOCATION(String value) {
        this.SERVICE_LOCATION = value;
    }

    public String getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(String value) {
        this.ROW_ID = value;
    }

    public String getSERVICE_STATUS() {
        return SERVICE_STATUS;
    }

    public void setSERVICE_STATUS(String value) {
        this.SERVICE_STATUS = value;
    }

    public String getBillRefund() {
        return BillRefund;
    }

    public void setBillRefund(String value) {
        this.BillRefund = value;
    }

    public String getIsBillRefunded() {
        return IsBillRefunded;
    }

    public void setIsBillRefunded(String value) {
        this.IsBillRefunded = value;
    }

    public String getMiscPart() {
        return MiscPart;
    }

    public void setMiscPart(String value) {
        this.MiscPart = value;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * also changes this object's contents.
     */
    public List<PartsCategory> getPartsCategoriesList() {
        return partsCategoriesList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null returns the field to its starting state.
     */
    public void setPartsCategoriesList(List<PartsCategory> partsCategoriesList) {
        this.partsCategoriesList = partsCategoriesList;
    }

    /**
     * Same sharing as the categories list: the returned list is the stored one, so edits through
     * it also change this object.
     */
    public List<TGSFA_CASE_CAT_PARTS_ASSIGN> getParts_assignList() {
        return parts_assignList;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setParts_assignList(List<TGSFA_CASE_CAT_PARTS_ASSIGN> parts_assignList) {
        this.parts_assignList = parts_assignList;
    }

    public String getTECH_NOTES() {
        return TECH_NOTES;
    }

    public void setTECH_NOTES(String value) {
        this.TECH_NOTES = value;
    }

    /**
     * Returns null until setACTIVE_STATUS has been called, since the field has no default value.
     */
    public String getACTIVE_STATUS() {
        return ACTIVE_STATUS;
    }

    public void setACTIVE_STATUS(String value) {
        this.ACTIVE_STATUS = value;
    }
}
