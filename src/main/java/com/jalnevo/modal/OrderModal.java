/*
 * Holds one order record as 89 independent nullable String fields plus a list of
 * RightListViewModal items, each reachable both as a public field and through a getter/setter
 * pair. The class does no parsing, validation or computing: amounts, dates, flags and IDs are
 * stored exactly as given. Between Android components it travels as a Parcelable. CREATOR makes an
 * empty instance and calls readFromParcel, which must consume values in the same sequence
 * writeToParcel produced them. It is also Serializable, so Java serialization writes the same
 * fields, including the item list and its elements.
 */
package com.jalnevo.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing both interfaces gives two separate encodings: Parcel uses the hand-written sequence
 * below, while Java serialization walks the non-static fields itself and ignores writeToParcel.
 */
public class OrderModal implements Parcelable, Serializable {

    /**
     * A fixed ID of 1 means Java deserialization does not reject a stream only because fields were
     * added or removed. Fields missing from the stream come back null, and extra fields in the
     * stream are skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parcel finds this object by reflection under the exact name CREATOR when it unparcels an
     * OrderModal, so the field must stay public, static and named this way.
     */
    public static final Parcelable.Creator<OrderModal> CREATOR = new Parcelable.Creator<OrderModal>() {
        public OrderModal createFromParcel(Parcel in) {
            // The no-arg constructor leaves every field null. readFromParcel then overwrites all
            // 89 strings and the list, so nothing from construction survives.
            OrderModal order = new OrderModal();
            order.readFromParcel(in);
            return order;
        }

        // Returns an array of nulls of the requested length, which Parcel fills when it reads a
        // typed array of orders.
        public OrderModal[] newArray(int size) {
            return new OrderModal[size];
        }
    };

    /**
     * Returns the stored list itself. Adding or removing items through it changes this order and
     * what the next writeToParcel sends.
     */
    public ArrayList<RightListViewModal> getItemmodalArrayList() {
        return itemmodalArrayList;
    }

    /**
     * Stores the caller's reference. Later changes the caller makes to that list show up here. A
     * null list is allowed and travels through the parcel as null.
     */
    public void setItemmodalArrayList(ArrayList<RightListViewModal> itemmodalArrayList) {
        this.itemmodalArrayList = itemmodalArrayList;
    }

    public String getSHIPTO_COUNTY() {
        return SHIPTO_COUNTY;
    }

    public void setSHIPTO_COUNTY(String SHIPTO_COUNTY) {
        this.SHIPTO_COUNTY = SHIPTO_COUNTY;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getBILLTO_FAX() {
        return BILLTO_FAX;
    }

    public void setBILLTO_FAX(String BILLTO_FAX) {
        this.BILLTO_FAX = BILLTO_FAX;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getBILLTO_ADD() {
        return BILLTO_ADD;
    }

    public void setBILLTO_ADD(String BILLTO_ADD) {
        this.BILLTO_ADD = BILLTO_ADD;
    }

    public String getBILLTO_ZIP() {
        return BILLTO_ZIP;
    }

    public void setBILLTO_ZIP(String BILLTO_ZIP) {
        this.BILLTO_ZIP = BILLTO_ZIP;
    }

    public String getSHIPTO_STATE_ID() {
        return SHIPTO_STATE_ID;
    }

    public void setSHIPTO_STATE_ID(String SHIPTO_STATE_ID) {
        this.SHIPTO_STATE_ID = SHIPTO_STATE_ID;
    }

    /**
     * Kept as a String, so any arithmetic on the freight value must parse it first. After
     * unparcelling it is null if it was never set.
     */
    public String getFREIGHT_AMOUNT() {
        return FREIGHT_AMOUNT;
    }

    public void setFREIGHT_AMOUNT(String FREIGHT_AMOUNT) {
        this.FREIGHT_AMOUNT = FREIGHT_AMOUNT;
    }

    public String getADDRESS_NAME() {
        return ADDRESS_NAME;
    }

    public void setADDRESS_NAME(String ADDRESS_NAME) {
        this.ADDRESS_NAME = ADDRESS_NAME;
    }

    public String getCARD_STATUS() {
        return CARD_STATUS;
    }

    public void setCARD_STATUS(String CARD_STATUS) {
        this.CARD_STATUS = CARD_STATUS;
    }


    public String getBILLTO_CITY() {
        return BILLTO_CITY;
    }

    public void setBILLTO_CITY(String BILLTO_CITY) {
        this.BILLTO_CITY = BILLTO_CITY;
    }

    public String getOPP_ID() {
        return OPP_ID;
    }

    public void setOPP_ID(String OPP_ID) {
        this.OPP_ID = OPP_ID;
    }

    /**
     * TAX_AMOUNT is set on its own. The class never derives it from COUNTY_TAX, CITY_TAX or
     * STATE_TAX, so keeping them consistent is up to the caller.
     */
    public String getTAX_AMOUNT() {
        return TAX_AMOUNT;
    }

    public void setTAX_AMOUNT(String TAX_AMOUNT) {
        this.TAX_AMOUNT = TAX_AMOUNT;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    /**
     * AMOUNT is a plain string like the other money fields. Nothing here relates it to
     * DISCOUNT_AMOUNT, FREIGHT_AMOUNT or the item list.
     */
    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }


    public String getSHIPTO_PHONE() {
        return SHIPTO_PHONE;
    }

    public void setSHIPTO_PHONE(String SHIPTO_PHONE) {
        this.SHIPTO_PHONE = SHIPTO_PHONE;
    }

    public String getPARTIAL_SHIP() {
        return PARTIAL_SHIP;
    }

    public void setPARTIAL_SHIP(String PARTIAL_SHIP) {
        this.PARTIAL_SHIP = PARTIAL_SHIP;
    }

    public String getSHIPTO_CITY() {
        return SHIPTO_CITY;
    }

    public void setSHIPTO_CITY(String SHIPTO_CITY) {
        this.SHIPTO_CITY = SHIPTO_CITY;
    }

    /**
     * SHIP_VIA is the last of the 89 strings in the parcel sequence, unlike its place among the
     * accessors and fields.
     */
    public String getSHIP_VIA() {
        return SHIP_VIA;
    }

    public void setSHIP_VIA(String SHIP_VIA) {
        this.SHIP_VIA = SHIP_VIA;
    }

    public String getFOB() {
        return FOB;
    }

    public void setFOB(String FOB) {
        this.FOB = FOB;
    }

    public String getACCOUNT_MANAGER() {
        return ACCOUNT_MANAGER;
    }

    public void setACCOUNT_MANAGER(String ACCOUNT_MANAGER) {
        this.ACCOUNT_MANAGER = ACCOUNT_MANAGER;
    }

    public String getCUSTOMER_LOG() {
        return CUSTOMER_LOG;
    }

    public void setCUSTOMER_LOG(String CUSTOMER_LOG) {
        this.CUSTOMER_LOG = CUSTOMER_LOG;
    }

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String DEPT_ID) {
        this.DEPT_ID = DEPT_ID;
    }

    public String getINSURE_AMOUNT() {
        return INSURE_AMOUNT;
    }

    public void setINSURE_AMOUNT(String INSURE_AMOUNT) {
        this.INSURE_AMOUNT = INSURE_AMOUNT;
    }

    public String getCUST_COUNTY() {
        return CUST_COUNTY;
    }

    public void setCUST_COUNTY(String CUST_COUNTY) {
        this.CUST_COUNTY = CUST_COUNTY;
    }

    /**
     * Dates such as QUOTE_DATE, CREATE_DATE, ORD_DATE, PO_DATE and UPDATE_DATE are unparsed
     * strings whose format this class does not check.
     */
    public String getQUOTE_DATE() {
        return QUOTE_DATE;
    }

    public void setQUOTE_DATE(String QUOTE_DATE) {
        this.QUOTE_DATE = QUOTE_DATE;
    }

    public String getBILLTO_PHONE() {
        return BILLTO_PHONE;
    }

    public void setBILLTO_PHONE(String BILLTO_PHONE) {
        this.BILLTO_PHONE = BILLTO_PHONE;
    }

    public String getBILL_COUNTRY() {
        return BILL_COUNTRY;
    }

    public void setBILL_COUNTRY(String BILL_COUNTRY) {
        this.BILL_COUNTRY = BILL_COUNTRY;
    }

    public String getTAG_NO() {
        return TAG_NO;
    }

    public void setTAG_NO(String TAG_NO) {
        this.TAG_NO = TAG_NO;
    }

    /**
     * FULL_PAYMENT, FIRST_PAYMENT and FINAL_PAYMENT are separate strings with no rule tying one to
     * another in this class.
     */
    public String getFULL_PAYMENT() {
        return FULL_PAYMENT;
    }

    public void setFULL_PAYMENT(String FULL_PAYMENT) {
        this.FULL_PAYMENT = FULL_PAYMENT;
    }

    public String getTERMS_ID() {
        return TERMS_ID;
    }

    public void setTERMS_ID(String TERMS_ID) {
        this.TERMS_ID = TERMS_ID;
    }

    public String getCUST_PO_NO() {
        return CUST_PO_NO;
    }

    public void setCUST_PO_NO(String CUST_PO_NO) {
        this.CUST_PO_NO = CUST_PO_NO;
    }

    public String getCLOSED_REASON_ID() {
        return CLOSED_REASON_ID;
    }

    public void setCLOSED_REASON_ID(String CLOSED_REASON_ID) {
        this.CLOSED_REASON_ID = CLOSED_REASON_ID;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getDROP_SHIP() {
        return DROP_SHIP;
    }

    public void setDROP_SHIP(String DROP_SHIP) {
        this.DROP_SHIP = DROP_SHIP;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public String getBILL_ADDRESS_ID() {
        return BILL_ADDRESS_ID;
    }

    public void setBILL_ADDRESS_ID(String BILL_ADDRESS_ID) {
        this.BILL_ADDRESS_ID = BILL_ADDRESS_ID;
    }

    public String getCONT_NAME() {
        return CONT_NAME;
    }

    public void setCONT_NAME(String CONT_NAME) {
        this.CONT_NAME = CONT_NAME;
    }

    public String getCOUNTY_TAX() {
        return COUNTY_TAX;
    }

    public void setCOUNTY_TAX(String COUNTY_TAX) {
        this.COUNTY_TAX = COUNTY_TAX;
    }

    public String getBILLTO_COUNTY() {
        return BILLTO_COUNTY;
    }

    public void setBILLTO_COUNTY(String BILLTO_COUNTY) {
        this.BILLTO_COUNTY = BILLTO_COUNTY;
    }

    public String getDISC_CATEGORY_ID() {
        return DISC_CATEGORY_ID;
    }

    public void setDISC_CATEGORY_ID(String DISC_CATEGORY_ID) {
        this.DISC_CATEGORY_ID = DISC_CATEGORY_ID;
    }

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String ADDRESS_ID) {
        this.ADDRESS_ID = ADDRESS_ID;
    }

    public String getBATCH_PRINT() {
        return BATCH_PRINT;
    }

    public void setBATCH_PRINT(String BATCH_PRINT) {
        this.BATCH_PRINT = BATCH_PRINT;
    }

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public String getSHIP_COUNTRY() {
        return SHIP_COUNTRY;
    }

    public void setSHIP_COUNTRY(String SHIP_COUNTRY) {
        this.SHIP_COUNTRY = SHIP_COUNTRY;
    }

    public String getBILLTO_STATE_ID() {
        return BILLTO_STATE_ID;
    }

    public void setBILLTO_STATE_ID(String BILLTO_STATE_ID) {
        this.BILLTO_STATE_ID = BILLTO_STATE_ID;
    }

    public String getQUOTE_NO() {
        return QUOTE_NO;
    }

    public void setQUOTE_NO(String QUOTE_NO) {
        this.QUOTE_NO = QUOTE_NO;
    }

    public String getATTN_PERSON() {
        return ATTN_PERSON;
    }

    public void setATTN_PERSON(String ATTN_PERSON) {
        this.ATTN_PERSON = ATTN_PERSON;
    }

    public String getCUST_PHONE() {
        return CUST_PHONE;
    }

    public void setCUST_PHONE(String CUST_PHONE) {
        this.CUST_PHONE = CUST_PHONE;
    }

    public String getCITY_TAX() {
        return CITY_TAX;
    }

    public void setCITY_TAX(String CITY_TAX) {
        this.CITY_TAX = CITY_TAX;
    }

    public String getHOLD_REASON_ID() {
        return HOLD_REASON_ID;
    }

    public void setHOLD_REASON_ID(String HOLD_REASON_ID) {
        this.HOLD_REASON_ID = HOLD_REASON_ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    /**
     * In the parcel, ATTACH_FILE_NAME2 is written and read before ATTACH_FILE_NAME1. Swapping only
     * one side's pair of lines would swap the two file names on arrival.
     */
    public String getATTACH_FILE_NAME2() {
        return ATTACH_FILE_NAME2;
    }

    public void setATTACH_FILE_NAME2(String ATTACH_FILE_NAME2) {
        this.ATTACH_FILE_NAME2 = ATTACH_FILE_NAME2;
    }

    public String getFIRST_PAYMENT() {
        return FIRST_PAYMENT;
    }

    public void setFIRST_PAYMENT(String FIRST_PAYMENT) {
        this.FIRST_PAYMENT = FIRST_PAYMENT;
    }

    public String getATTACH_FILE_NAME1() {
        return ATTACH_FILE_NAME1;
    }

    public void setATTACH_FILE_NAME1(String ATTACH_FILE_NAME1) {
        this.ATTACH_FILE_NAME1 = ATTACH_FILE_NAME1;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getREVISION_NO() {
        return REVISION_NO;
    }

    public void setREVISION_NO(String REVISION_NO) {
        this.REVISION_NO = REVISION_NO;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSHIP_ID() {
        return SHIP_ID;
    }

    public void setSHIP_ID(String SHIP_ID) {
        this.SHIP_ID = SHIP_ID;
    }

    public String getSHIP_ADDRESS_TYPE() {
        return SHIP_ADDRESS_TYPE;
    }

    public void setSHIP_ADDRESS_TYPE(String SHIP_ADDRESS_TYPE) {
        this.SHIP_ADDRESS_TYPE = SHIP_ADDRESS_TYPE;
    }

    public String getCUST_CITY() {
        return CUST_CITY;
    }

    public void setCUST_CITY(String CUST_CITY) {
        this.CUST_CITY = CUST_CITY;
    }

    public String getSHIP_ADDRESS_ID() {
        return SHIP_ADDRESS_ID;
    }

    public void setSHIP_ADDRESS_ID(String SHIP_ADDRESS_ID) {
        this.SHIP_ADDRESS_ID = SHIP_ADDRESS_ID;
    }

    public String getCUST_TAXABLE() {
        return CUST_TAXABLE;
    }

    public void setCUST_TAXABLE(String CUST_TAXABLE) {
        this.CUST_TAXABLE = CUST_TAXABLE;
    }

    public String getBILL_ATTN_PERSON() {
        return BILL_ATTN_PERSON;
    }

    public void setBILL_ATTN_PERSON(String BILL_ATTN_PERSON) {
        this.BILL_ATTN_PERSON = BILL_ATTN_PERSON;
    }

    public String getCUST_ADD() {
        return CUST_ADD;
    }

    public void setCUST_ADD(String CUST_ADD) {
        this.CUST_ADD = CUST_ADD;
    }

    public String getCUST_ZIP() {
        return CUST_ZIP;
    }

    public void setCUST_ZIP(String CUST_ZIP) {
        this.CUST_ZIP = CUST_ZIP;
    }

    public String getIGNORE_ADVANCE() {
        return IGNORE_ADVANCE;
    }

    public void setIGNORE_ADVANCE(String IGNORE_ADVANCE) {
        this.IGNORE_ADVANCE = IGNORE_ADVANCE;
    }

    public String getBILL_ADDRESS_TYPE() {
        return BILL_ADDRESS_TYPE;
    }

    public void setBILL_ADDRESS_TYPE(String BILL_ADDRESS_TYPE) {
        this.BILL_ADDRESS_TYPE = BILL_ADDRESS_TYPE;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public String getCUST_FAX() {
        return CUST_FAX;
    }

    public void setCUST_FAX(String CUST_FAX) {
        this.CUST_FAX = CUST_FAX;
    }

    public String getFINAL_PAYMENT() {
        return FINAL_PAYMENT;
    }

    public void setFINAL_PAYMENT(String FINAL_PAYMENT) {
        this.FINAL_PAYMENT = FINAL_PAYMENT;
    }

    public String getSHIPTO_FAX() {
        return SHIPTO_FAX;
    }

    public void setSHIPTO_FAX(String SHIPTO_FAX) {
        this.SHIPTO_FAX = SHIPTO_FAX;
    }

    public String getADDRESS_TYPE() {
        return ADDRESS_TYPE;
    }

    public void setADDRESS_TYPE(String ADDRESS_TYPE) {
        this.ADDRESS_TYPE = ADDRESS_TYPE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getADMIN() {
        return ADMIN;
    }

    public void setADMIN(String ADMIN) {
        this.ADMIN = ADMIN;
    }

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getSHIPTO_ADD() {
        return SHIPTO_ADD;
    }

    public void setSHIPTO_ADD(String SHIPTO_ADD) {
        this.SHIPTO_ADD = SHIPTO_ADD;
    }

    public String getSTATE_TAX() {
        return STATE_TAX;
    }

    public void setSTATE_TAX(String STATE_TAX) {
        this.STATE_TAX = STATE_TAX;
    }

    public String getSHIPTO_ZIP() {
        return SHIPTO_ZIP;
    }

    public void setSHIPTO_ZIP(String SHIPTO_ZIP) {
        this.SHIPTO_ZIP = SHIPTO_ZIP;
    }

    public String getOPP_OWNER() {
        return OPP_OWNER;
    }

    public void setOPP_OWNER(String OPP_OWNER) {
        this.OPP_OWNER = OPP_OWNER;
    }

    public String getORD_DATE() {
        return ORD_DATE;
    }

    public void setORD_DATE(String ORD_DATE) {
        this.ORD_DATE = ORD_DATE;
    }

    public String getPO_DATE() {
        return PO_DATE;
    }

    public void setPO_DATE(String PO_DATE) {
        this.PO_DATE = PO_DATE;
    }

    public String getDIVISION_ID() {
        return DIVISION_ID;
    }

    public void setDIVISION_ID(String DIVISION_ID) {
        this.DIVISION_ID = DIVISION_ID;
    }

    public String getTOTAL_WEIGHT() {
        return TOTAL_WEIGHT;
    }

    public void setTOTAL_WEIGHT(String TOTAL_WEIGHT) {
        this.TOTAL_WEIGHT = TOTAL_WEIGHT;
    }

    public String getDISCOUNT_AMOUNT() {
        return DISCOUNT_AMOUNT;
    }

    public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT) {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    public void setBRANCH_ID(String BRANCH_ID) {
        this.BRANCH_ID = BRANCH_ID;
    }

    public String getREFERENCE_NO() {
        return REFERENCE_NO;
    }

    public void setREFERENCE_NO(String REFERENCE_NO) {
        this.REFERENCE_NO = REFERENCE_NO;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }




    /**
     * All fields are public, so code can assign them directly without the setters. Each one
     * defaults to null, and null is carried through the parcel unchanged.
     */
    public String SHIPTO_COUNTY;
    public String CUST_ID;
    public String BILLTO_FAX;
    public String UPDATE_DATE;
    public String CREATE_USER;
    public String BILLTO_ADD;
    public String BILLTO_ZIP;
    public String SHIPTO_STATE_ID;
    public String FREIGHT_AMOUNT;
    public String ADDRESS_NAME;
    public String CARD_STATUS;
    public String BILLTO_CITY;
    public String OPP_ID;
    public String TAX_AMOUNT;
    public String STATE_ID;
    public String AMOUNT;
    public String SHIPTO_PHONE;
    public String PARTIAL_SHIP;
    public String SHIPTO_CITY;
    public String SHIP_VIA;
    public String FOB;
    public String ACCOUNT_MANAGER;
    public String CUSTOMER_LOG;
    public String DEPT_ID;
    public String INSURE_AMOUNT;
    public String CUST_COUNTY;
    public String QUOTE_DATE;
    public String BILLTO_PHONE;
    public String BILL_COUNTRY;
    public String TAG_NO;
    public String FULL_PAYMENT;
    public String TERMS_ID;
    public String CUST_PO_NO;
    public String CLOSED_REASON_ID;
    public String CREATE_DATE;
    public String DROP_SHIP;
    public String EMP_ID;
    public String BILL_ADDRESS_ID;
    public String CONT_NAME;
    public String COUNTY_TAX;
    public String BILLTO_COUNTY;
    public String DISC_CATEGORY_ID;
    public String ADDRESS_ID;
    public String BATCH_PRINT;
    public String COUNTRY_ID;
    public String SHIP_COUNTRY;
    public String BILLTO_STATE_ID;
    public String QUOTE_NO;
    public String ATTN_PERSON;
    public String CUST_PHONE;
    public String CITY_TAX;
    public String HOLD_REASON_ID;
    public String ORDER_NO;
    public String ATTACH_FILE_NAME2;
    public String FIRST_PAYMENT;
    public String ATTACH_FILE_NAME1;
    public String NOTES;
    public String REVISION_NO;
    public String MESSAGE;
    public String SHIP_ID;
    public String SHIP_ADDRESS_TYPE;
    public String CUST_CITY;
    public String SHIP_ADDRESS_ID;
    public String CUST_TAXABLE;
    public String BILL_ATTN_PERSON;
    public String CUST_ADD;
    public String CUST_ZIP;
    public String IGNORE_ADVANCE;
    public String BILL_ADDRESS_TYPE;
    public String PROJECT_ID;
    public String CUST_FAX;
    public String FINAL_PAYMENT;
    public String SHIPTO_FAX;
    public String ADDRESS_TYPE;
    public String UPDATE_USER;
    public String ADMIN;
    public String ORDER_TYPE;
    public String SHIPTO_ADD;
    public String STATE_TAX;
    public String SHIPTO_ZIP;
    public String OPP_OWNER;
    public String ORD_DATE;
    public String PO_DATE;
    public String DIVISION_ID;
    public String TOTAL_WEIGHT;
    public String DISCOUNT_AMOUNT;
    public String BRANCH_ID;
    public String REFERENCE_NO;
    public String CUST_NAME;
    /**
     * The element type matters for both encodings. Parcel writes each element with writeValue,
     * which needs a type it can marshal, and Java serialization needs each element to be
     * Serializable.
     */
    public ArrayList<RightListViewModal> itemmodalArrayList;


    /**
     * CREATOR needs this no-arg constructor. It sets nothing, so a fresh instance has all strings
     * null and a null item list.
     */
    public OrderModal() {
    }

    /**
     * Writes exactly 89 strings and then the item list in a fixed sequence that readFromParcel
     * repeats one for one.
     * Parcel stores values by position only, with no names. Say a new writeString were added
     * between CUST_ID and BILLTO_FAX without a matching read. BILLTO_FAX would then receive the
     * new value, every later field would be shifted by one, and SHIP_VIA would get the leftover
     * CUST_NAME value. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and marks it, so readString on the other side returns null
        // rather than an empty string.
        parcel.writeString(SHIPTO_COUNTY);
        parcel.writeString(CUST_ID);
        parcel.writeString(BILLTO_FAX);
        parcel.writeString(UPDATE_DATE);
        parcel.writeString(CREATE_USER);
        parcel.writeString(BILLTO_ADD);
        parcel.writeString(BILLTO_ZIP);
        parcel.writeString(SHIPTO_STATE_ID);
        parcel.writeString(FREIGHT_AMOUNT);
        parcel.writeString(ADDRESS_NAME);
        parcel.writeString(CARD_STATUS);
        parcel.writeString(BILLTO_CITY);
        parcel.writeString(OPP_ID);
        parcel.writeString(TAX_AMOUNT);
        parcel.writeString(STATE_ID);
        parcel.writeString(AMOUNT);
        parcel.writeString(SHIPTO_PHONE);
        parcel.writeString(PARTIAL_SHIP);
        parcel.writeString(SHIPTO_CITY);
        // FOB is the 20th value written, directly after SHIPTO_CITY at position 19, because
        // SHIP_VIA is left out here. readFromParcel reads FOB 20th too.
        parcel.writeString(FOB);
        parcel.writeString(ACCOUNT_MANAGER);
        parcel.writeString(CUSTOMER_LOG);
        parcel.writeString(DEPT_ID);
        parcel.writeString(INSURE_AMOUNT);
        parcel.writeString(CUST_COUNTY);
        parcel.writeString(QUOTE_DATE);
        parcel.writeString(BILLTO_PHONE);
        parcel.writeString(BILL_COUNTRY);
        parcel.writeString(TAG_NO);
        parcel.writeString(FULL_PAYMENT);
        parcel.writeString(TERMS_ID);
        parcel.writeString(CUST_PO_NO);
        parcel.writeString(CLOSED_REASON_ID);
        parcel.writeString(CREATE_DATE);
        parcel.writeString(DROP_SHIP);
        parcel.writeString(EMP_ID);
        parcel.writeString(BILL_ADDRESS_ID);
        parcel.writeString(CONT_NAME);
        parcel.writeString(COUNTY_TAX);
        parcel.writeString(BILLTO_COUNTY);
        parcel.writeString(DISC_CATEGORY_ID);
        parcel.writeString(ADDRESS_ID);
        parcel.writeString(BATCH_PRINT);
        parcel.writeString(COUNTRY_ID);
        parcel.writeString(SHIP_COUNTRY);
        parcel.writeString(BILLTO_STATE_ID);
        parcel.writeString(QUOTE_NO);
        parcel.writeString(ATTN_PERSON);
        parcel.writeString(CUST_PHONE);
        parcel.writeString(CITY_TAX);
        parcel.writeString(HOLD_REASON_ID);
        parcel.writeString(ORDER_NO);
        parcel.writeString(ATTACH_FILE_NAME2);
        parcel.writeString(FIRST_PAYMENT);
        parcel.writeString(ATTACH_FILE_NAME1);
        parcel.writeString(NOTES);
        parcel.writeString(REVISION_NO);
        parcel.writeString(MESSAGE);
        parcel.writeString(SHIP_ID);
        parcel.writeString(SHIP_ADDRESS_TYPE);
        parcel.writeString(CUST_CITY);
        parcel.writeString(SHIP_ADDRESS_ID);
        parcel.writeString(CUST_TAXABLE);
        parcel.writeString(BILL_ATTN_PERSON);
        parcel.writeString(CUST_ADD);
        parcel.writeString(CUST_ZIP);
        parcel.writeString(IGNORE_ADVANCE);
        parcel.writeString(BILL_ADDRESS_TYPE);
        parcel.writeString(PROJECT_ID);
        parcel.writeString(CUST_FAX);
        parcel.writeString(FINAL_PAYMENT);
        parcel.writeString(SHIPTO_FAX);
        parcel.writeString(ADDRESS_TYPE);
        parcel.writeString(UPDATE_USER);
        parcel.writeString(ADMIN);
        parcel.writeString(ORDER_TYPE);
        parcel.writeString(SHIPTO_ADD);
        parcel.writeString(STATE_TAX);
        parcel.writeString(SHIPTO_ZIP);
        parcel.writeString(OPP_OWNER);
        parcel.writeString(ORD_DATE);
        parcel.writeString(PO_DATE);
        parcel.writeString(DIVISION_ID);
        parcel.writeString(TOTAL_WEIGHT);
        parcel.writeString(DISCOUNT_AMOUNT);
        parcel.writeString(BRANCH_ID);
        parcel.writeString(REFERENCE_NO);
        parcel.writeString(CUST_NAME);
        // SHIP_VIA goes after CUST_NAME, out of declaration order. readFromParcel reads it there as
        // well, so moving either line alone swaps values between SHIP_VIA and its neighbours.
        parcel.writeString(SHIP_VIA);
        // The list comes after all 89 strings. The reader must finish every readString call before
        // readArrayList, or the list header would be taken as a string. A null list is written as
        // a length of -1, and an empty list as a length of 0.
        parcel.writeList(itemmodalArrayList);
    }

    /**
     * Private so that only CREATOR fills an instance from a parcel. It must read the same count
     * and sequence of values that writeToParcel wrote. Reading fewer strings leaves trailing data
     * unread. Reading more picks up whatever follows in the parcel, or returns null past its end.
     */
    private void readFromParcel(Parcel in) {
        // Reading starts at the parcel's current position, where CREATOR is handed this object's
        // data, and advances one value per call.
        SHIPTO_COUNTY = in.readString();
        CUST_ID = in.readString();
        BILLTO_FAX = in.readString();
        UPDATE_DATE = in.readString();
        CREATE_USER = in.readString();
        BILLTO_ADD = in.readString();
        BILLTO_ZIP = in.readString();
        SHIPTO_STATE_ID = in.readString();
        FREIGHT_AMOUNT = in.readString();
        ADDRESS_NAME = in.readString();
        CARD_STATUS = in.readString();
        BILLTO_CITY = in.readString();
        OPP_ID = in.readString();
        TAX_AMOUNT = in.readString();
        STATE_ID = in.readString();
        AMOUNT = in.readString();
        SHIPTO_PHONE = in.readString();
        PARTIAL_SHIP = in.readString();
        SHIPTO_CITY = in.readString();
        // 20th read, pairing with FOB as the 20th write.
        FOB = in.readString();
        ACCOUNT_MANAGER = in.readString();
        CUSTOMER_LOG = in.readString();
        DEPT_ID = in.readString();
        INSURE_AMOUNT = in.readString();
        CUST_COUNTY = in.readString();
        QUOTE_DATE = in.readString();
        BILLTO_PHONE = in.readString();
        BILL_COUNTRY = in.readString();
        TAG_NO = in.readString();
        FULL_PAYMENT = in.readString();
        TERMS_ID = in.readString();
        CUST_PO_NO = in.readString();
        CLOSED_REASON_ID = in.readString();
        CREATE_DATE = in.readString();
        DROP_SHIP = in.readString();
        EMP_ID = in.readString();
        BILL_ADDRESS_ID = in.readString();
        CONT_NAME = in.readString();
        COUNTY_TAX = in.readString();
        BILLTO_COUNTY = in.readString();
        DISC_CATEGORY_ID = in.readString();
        ADDRESS_ID = in.readString();
        BATCH_PRINT = in.readString();
        COUNTRY_ID = in.readString();
        SHIP_COUNTRY = in.readString();
        BILLTO_STATE_ID = in.readString();
        QUOTE_NO = in.readString();
        ATTN_PERSON = in.readString();
        CUST_PHONE = in.readString();
        CITY_TAX = in.readString();
        HOLD_REASON_ID = in.readString();
        ORDER_NO = in.readString();
        ATTACH_FILE_NAME2 = in.readString();
        FIRST_PAYMENT = in.readString();
        ATTACH_FILE_NAME1 = in.readString();
        NOTES = in.readString();
        REVISION_NO = in.readString();
        MESSAGE = in.readString();
        SHIP_ID = in.readString();
        SHIP_ADDRESS_TYPE = in.readString();
        CUST_CITY = in.readString();
        SHIP_ADDRESS_ID = in.readString();
        CUST_TAXABLE = in.readString();
        BILL_ATTN_PERSON = in.readString();
        CUST_ADD = in.readString();
        CUST_ZIP = in.readString();
        IGNORE_ADVANCE = in.readString();
        BILL_ADDRESS_TYPE = in.readString();
        PROJECT_ID = in.readString();
        CUST_FAX = in.readString();
        FINAL_PAYMENT = in.readString();
        SHIPTO_FAX = in.readString();
        ADDRESS_TYPE = in.readString();
        UPDATE_USER = in.readString();
        ADMIN = in.readString();
        ORDER_TYPE = in.readString();
        SHIPTO_ADD = in.readString();
        STATE_TAX = in.readString();
        SHIPTO_ZIP = in.readString();
        OPP_OWNER = in.readString();
        ORD_DATE = in.readString();
        PO_DATE = in.readString();
        DIVISION_ID = in.readString();
        TOTAL_WEIGHT = in.readString();
        DISCOUNT_AMOUNT = in.readString();
        BRANCH_ID = in.readString();
        REFERENCE_NO = in.readString();
        // CUST_NAME is the 88th string read, matching its 88th write, which leaves only SHIP_VIA
        // before the list.
        CUST_NAME = in.readString();
        // Read after CUST_NAME to pair with SHIP_VIA being written there.
        SHIP_VIA = in.readString();
        // The class loader lets Parcel rebuild element types defined by the app when it reads each
        // value's type tag. The result is a raw ArrayList assigned without a type check. It is
        // null when a null list was written and empty when an empty one was.
        itemmodalArrayList = in.readArrayList(RightListViewModal.class.getClassLoader());
    }

    /**
     * Zero means the parcel holds no file descriptors. This stays true while no written value
     * carries one.
     */
    @Override
    public int describeContents() {
        // Returning a nonzero value would only signal file descriptors to the framework. It does
        // not change how the fields are written.
        return 0;
    }
}
