/*
 * Carries one invoice header as a flat record of public string fields plus a list of line items,
 * for conversion to and from JSON with Gson. Every header value is kept as text, including
 * amounts, tax figures and dates, so this type does no parsing, rounding or validation. Any
 * arithmetic happens wherever the values are read. Each field has a getter and setter that read or
 * write it directly with no checks, and because the fields are also public, direct assignment and
 * setter calls have the same effect. Line items are held as TGAR_INVO_DETL objects in
 * ITEM_DETAILS.
 */
package com.jalnevo.modal.Table_models.POS_Related;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson can use to create an instance before
 * it assigns fields from JSON keys that match the field names exactly, including their case.
 */
public class TGAR_INVOICE {
	@Expose
	public String INVOICE_NO;
	@Expose
	public String INVOICE_REF_NO;
	@Expose
	public String ORDER_NO;
	@Expose
	public String INVOICE_TYPE;
	@Expose
	public String INVOICE_SUB_TYPE;
	/**
	 * Amounts are strings, so a value such as "12.50" is stored and returned exactly as given. No
	 * numeric relation between TAX_AMOUNT, SUBTOTAL_AMOUNT, DISCOUNT_AMOUNT and AMOUNT is computed
	 * or checked here.
	 */
	@Expose
	public String TAX_AMOUNT;
	@Expose
	public String AMOUNT;
	@Expose
	public String UPDATE_USER;
	/**
	 * Dates are plain strings and this class imposes no format on them; whatever text arrives in
	 * JSON is returned unchanged.
	 */
	@Expose
	public String UPDATE_DATE;
	@Expose
	public String CUST_ID;
	@Expose
	public String CREATE_USER;
	@Expose
	public String CREATE_DATE;
	@Expose
	public String STATUS;
	@Expose
	public String SUBTOTAL_AMOUNT;
	@Expose
	public String CONTACT_ID;
	@Expose
	public String ADDRESS_TYPE;
	@Expose
	public String REVISION_NO;
	@Expose
	public String INVOICE_DATE;
	@Expose
	public String DISCOUNT_AMOUNT;
	@Expose
	public String FREIGHT_AMOUNT;
	@Expose
	public String INSURE_AMOUNT;
	@Expose
	public String SHIP_ID;
	@Expose
	public String FOB;
	@Expose
	public String NOTES;
	@Expose
	public String SHIPPING_AMOUNT;
	@Expose
	public String CUST_NAME;
	@Expose
	public String CUST_ADD;
	@Expose
	public String CONT_NAME;
	@Expose
	public String CUST_CITY;
	@Expose
	public String STATE_ID;
	@Expose
	public String CUST_ZIP;
	@Expose
	public String CUST_PHONE;
	@Expose
	public String CUST_EMAIL;
	@Expose
	public String COUNTRY_ID;
	@Expose
	public String CUST_COUNTY;
	/**
	 * TAXABLE and CUST_TAXABLE are separate strings with no fixed set of values; this class
	 * neither interprets them nor makes one follow the other.
	 */
	@Expose
	public String TAXABLE;
	/**
	 * Gson uses the mixed-case name as written, so it matches the JSON key "Revision" and not
	 * "REVISION". The field is independent of REVISION_NO, and nothing links the two.
	 */
	@Expose
	public String Revision;
	@Expose
	public String TERMS_ID;
	@Expose
	public String QUOTE_DATE;
	@Expose
	public String PRICE_LIST;
	@Expose
	public String DIVISION_ID;
	@Expose
	public String DEPT_ID;
	@Expose
	public String QUOTE_TYPE;
	/**
	 * Quote and order identifiers are carried on the invoice as plain strings; nothing here checks
	 * that they are present or consistent with ORDER_NO.
	 */
	@Expose
	public String QUOTE_NO;
	@Expose
	public String QUOTE_REF_NO;
	@Expose
	public String ORDER_REF_NO;
	@Expose
	public String EMP_ID;
	/**
	 * The bill-to and ship-to address groups sit beside the CUST_ address fields as independent
	 * strings, and no code here copies one group into another.
	 */
	@Expose
	public String BILLTO_ADD;
	@Expose
	public String BILLTO_CITY;
	@Expose
	public String BILLTO_STATE_ID;
	@Expose
	public String BILLTO_COUNTRY_ID;
	@Expose
	public String BILLTO_ZIP;
	@Expose
	public String BILLTO_PHONE;
	@Expose
	public String BILLTO_COUNTY;
	@Expose
	public String SHIPTO_ADD;
	@Expose
	public String SHIPTO_CITY;
	@Expose
	public String SHIPTO_STATE_ID;
	@Expose
	public String SHIPTO_ZIP;
	@Expose
	public String SHIPTO_COUNTRY_ID;
	@Expose
	public String SHIPTO_PHONE;
	@Expose
	public String SHIPTO_COUNTY;
	/**
	 * The three tax fields are stored separately from TAX_AMOUNT; this class neither sums them nor
	 * compares the total with it.
	 */
	@Expose
	public String STATE_TAX;
	@Expose
	public String COUNTY_TAX;
	@Expose
	public String CITY_TAX;
	@Expose
	public String CUST_TAXABLE;
	/**
	 * REFERENCE_NO is set on its own, with no tie in this class to INVOICE_REF_NO, ORDER_REF_NO or
	 * QUOTE_REF_NO.
	 */
	@Expose
	public String REFERENCE_NO;
	@Expose
	public String CUSTOMER_LOG;
	/**
	 * Starts as null, and Gson leaves it null when the JSON has no ITEM_DETAILS key, so callers
	 * must check for null before iterating. An empty JSON array yields an empty list instead.
	 */
	@Expose
	public List<TGAR_INVO_DETL> ITEM_DETAILS = null;

	/**
	 * Getters return the field as stored, so a null or empty value set by JSON or by a caller
	 * comes back unchanged.
	 */
	public String getINVOICE_NO() {
		return INVOICE_NO;
	}

	/**
	 * Setters assign without validation. Passing null clears the value, and Gson leaves null
	 * fields out of its output unless serializeNulls is enabled.
	 */
	public void setINVOICE_NO(String INVOICE_NO) {
		this.INVOICE_NO = INVOICE_NO;
	}

	public String getINVOICE_REF_NO() {
		return INVOICE_REF_NO;
	}

	public void setINVOICE_REF_NO(String INVOICE_REF_NO) {
		this.INVOICE_REF_NO = INVOICE_REF_NO;
	}

	public String getORDER_NO() {
		return ORDER_NO;
	}

	public void setORDER_NO(String ORDER_NO) {
		this.ORDER_NO = ORDER_NO;
	}

	public String getINVOICE_TYPE() {
		return INVOICE_TYPE;
	}

	public void setINVOICE_TYPE(String INVOICE_TYPE) {
		this.INVOICE_TYPE = INVOICE_TYPE;
	}

	public String getINVOICE_SUB_TYPE() {
		return INVOICE_SUB_TYPE;
	}

	public void setINVOICE_SUB_TYPE(String INVOICE_SUB_TYPE) {
		this.INVOICE_SUB_TYPE = INVOICE_SUB_TYPE;
	}

	public String getTAX_AMOUNT() {
		return TAX_AMOUNT;
	}

	public void setTAX_AMOUNT(String TAX_AMOUNT) {
		this.TAX_AMOUNT = TAX_AMOUNT;
	}

	/**
	 * Returns the amount as text; a caller that needs a number must parse it and handle null or
	 * malformed input itself.
	 */
	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
	}

	public String getUPDATE_USER() {
		return UPDATE_USER;
	}

	public void setUPDATE_USER(String UPDATE_USER) {
		this.UPDATE_USER = UPDATE_USER;
	}

	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}

	public void setUPDATE_DATE(String UPDATE_DATE) {
		this.UPDATE_DATE = UPDATE_DATE;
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

	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	public void setCREATE_DATE(String CREATE_DATE) {
		this.CREATE_DATE = CREATE_DATE;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getSUBTOTAL_AMOUNT() {
		return SUBTOTAL_AMOUNT;
	}

	public void setSUBTOTAL_AMOUNT(String SUBTOTAL_AMOUNT) {
		this.SUBTOTAL_AMOUNT = SUBTOTAL_AMOUNT;
	}

	public String getCONTACT_ID() {
		return CONTACT_ID;
	}

	public void setCONTACT_ID(String CONTACT_ID) {
		this.CONTACT_ID = CONTACT_ID;
	}

	public String getADDRESS_TYPE() {
		return ADDRESS_TYPE;
	}

	public void setADDRESS_TYPE(String ADDRESS_TYPE) {
		this.ADDRESS_TYPE = ADDRESS_TYPE;
	}

	public String getREVISION_NO() {
		return REVISION_NO;
	}

	public void setREVISION_NO(String REVISION_NO) {
		this.REVISION_NO = REVISION_NO;
	}

	/**
	 * Returns the date text verbatim, so comparing two invoice dates as strings orders them
	 * correctly only if both use the same sortable format.
	 */
	public String getINVOICE_DATE() {
		return INVOICE_DATE;
	}

	public void setINVOICE_DATE(String INVOICE_DATE) {
		this.INVOICE_DATE = INVOICE_DATE;
	}

	public String getDISCOUNT_AMOUNT() {
		return DISCOUNT_AMOUNT;
	}

	public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT) {
		this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
	}

	public String getFREIGHT_AMOUNT() {
		return FREIGHT_AMOUNT;
	}

	public void setFREIGHT_AMOUNT(String FREIGHT_AMOUNT) {
		this.FREIGHT_AMOUNT = FREIGHT_AMOUNT;
	}

	public String getINSURE_AMOUNT() {
		return INSURE_AMOUNT;
	}

	public void setINSURE_AMOUNT(String INSURE_AMOUNT) {
		this.INSURE_AMOUNT = INSURE_AMOUNT;
	}

	public String getSHIP_ID() {
		return SHIP_ID;
	}

	public void setSHIP_ID(String SHIP_ID) {
		this.SHIP_ID = SHIP_ID;
	}

	public String getFOB() {
		return FOB;
	}

	public void setFOB(String FOB) {
		this.FOB = FOB;
	}

	public String getNOTES() {
		return NOTES;
	}

	public void setNOTES(String NOTES) {
		this.NOTES = NOTES;
	}

	public String getSHIPPING_AMOUNT() {
		return SHIPPING_AMOUNT;
	}

	public void setSHIPPING_AMOUNT(String SHIPPING_AMOUNT) {
		this.SHIPPING_AMOUNT = SHIPPING_AMOUNT;
	}

	public String getCUST_NAME() {
		return CUST_NAME;
	}

	public void setCUST_NAME(String CUST_NAME) {
		this.CUST_NAME = CUST_NAME;
	}

	public String getCUST_ADD() {
		return CUST_ADD;
	}

	public void setCUST_ADD(String CUST_ADD) {
		this.CUST_ADD = CUST_ADD;
	}

	public String getCONT_NAME() {
		return CONT_NAME;
	}

	public void setCONT_NAME(String CONT_NAME) {
		this.CONT_NAME = CONT_NAME;
	}

	public String getCUST_CITY() {
		return CUST_CITY;
	}

	public void setCUST_CITY(String CUST_CITY) {
		this.CUST_CITY = CUST_CITY;
	}

	public String getSTATE_ID() {
		return STATE_ID;
	}

	public void setSTATE_ID(String STATE_ID) {
		this.STATE_ID = STATE_ID;
	}

	public String getCUST_ZIP() {
		return CUST_ZIP;
	}

	public void setCUST_ZIP(String CUST_ZIP) {
		this.CUST_ZIP = CUST_ZIP;
	}

	public String getCUST_PHONE() {
		return CUST_PHONE;
	}

	public void setCUST_PHONE(String CUST_PHONE) {
		this.CUST_PHONE = CUST_PHONE;
	}

	public String getCUST_EMAIL() {
		return CUST_EMAIL;
	}

	public void setCUST_EMAIL(String CUST_EMAIL) {
		this.CUST_EMAIL = CUST_EMAIL;
	}

	public String getCOUNTRY_ID() {
		return COUNTRY_ID;
	}

	public void setCOUNTRY_ID(String COUNTRY_ID) {
		this.COUNTRY_ID = COUNTRY_ID;
	}

	public String getCUST_COUNTY() {
		return CUST_COUNTY;
	}

	public void setCUST_COUNTY(String CUST_COUNTY) {
		this.CUST_COUNTY = CUST_COUNTY;
	}

	public String getTAXABLE() {
		return TAXABLE;
	}

	public void setTAXABLE(String TAXABLE) {
		this.TAXABLE = TAXABLE;
	}

	/**
	 * Reads Revision, not REVISION_NO. The two are set independently, so updating one leaves the
	 * other as it was.
	 */
	public String getRevision() {
		return Revision;
	}

	public void setRevision(String Revision) {
		this.Revision = Revision;
	}

	public String getTERMS_ID() {
		return TERMS_ID;
	}

	public void setTERMS_ID(String TERMS_ID) {
		this.TERMS_ID = TERMS_ID;
	}

	public String getQUOTE_DATE() {
		return QUOTE_DATE;
	}

	public void setQUOTE_DATE(String QUOTE_DATE) {
		this.QUOTE_DATE = QUOTE_DATE;
	}

	public String getPRICE_LIST() {
		return PRICE_LIST;
	}

	public void setPRICE_LIST(String PRICE_LIST) {
		this.PRICE_LIST = PRICE_LIST;
	}

	public String getDIVISION_ID() {
		return DIVISION_ID;
	}

	public void setDIVISION_ID(String DIVISION_ID) {
		this.DIVISION_ID = DIVISION_ID;
	}

	public String getDEPT_ID() {
		return DEPT_ID;
	}

	public void setDEPT_ID(String DEPT_ID) {
		this.DEPT_ID = DEPT_ID;
	}

	public String getQUOTE_TYPE() {
		return QUOTE_TYPE;
	}

	public void setQUOTE_TYPE(String QUOTE_TYPE) {
		this.QUOTE_TYPE = QUOTE_TYPE;
	}

	public String getQUOTE_NO() {
		return QUOTE_NO;
	}

	public void setQUOTE_NO(String QUOTE_NO) {
		this.QUOTE_NO = QUOTE_NO;
	}

	public String getQUOTE_REF_NO() {
		return QUOTE_REF_NO;
	}

	public void setQUOTE_REF_NO(String QUOTE_REF_NO) {
		this.QUOTE_REF_NO = QUOTE_REF_NO;
	}

	public String getORDER_REF_NO() {
		return ORDER_REF_NO;
	}

	public void setORDER_REF_NO(String ORDER_REF_NO) {
		this.ORDER_REF_NO = ORDER_REF_NO;
	}

	public String getEMP_ID() {
		return EMP_ID;
	}

	public void setEMP_ID(String EMP_ID) {
		this.EMP_ID = EMP_ID;
	}

	/**
	 * Returns only the bill-to street text; the city, state, zip, country, phone and county each
	 * need their own getter.
	 */
	public String getBILLTO_ADD() {
		return BILLTO_ADD;
	}

	public void setBILLTO_ADD(String BILLTO_ADD) {
		this.BILLTO_ADD = BILLTO_ADD;
	}

	public String getBILLTO_CITY() {
		return BILLTO_CITY;
	}

	public void setBILLTO_CITY(String BILLTO_CITY) {
		this.BILLTO_CITY = BILLTO_CITY;
	}

	public String getBILLTO_STATE_ID() {
		return BILLTO_STATE_ID;
	}

	public void setBILLTO_STATE_ID(String BILLTO_STATE_ID) {
		this.BILLTO_STATE_ID = BILLTO_STATE_ID;
	}

	public String getBILLTO_COUNTRY_ID() {
		return BILLTO_COUNTRY_ID;
	}

	public void setBILLTO_COUNTRY_ID(String BILLTO_COUNTRY_ID) {
		this.BILLTO_COUNTRY_ID = BILLTO_COUNTRY_ID;
	}

	public String getBILLTO_ZIP() {
		return BILLTO_ZIP;
	}

	public void setBILLTO_ZIP(String BILLTO_ZIP) {
		this.BILLTO_ZIP = BILLTO_ZIP;
	}

	public String getBILLTO_PHONE() {
		return BILLTO_PHONE;
	}

	public void setBILLTO_PHONE(String BILLTO_PHONE) {
		this.BILLTO_PHONE = BILLTO_PHONE;
	}

	public String getBILLTO_COUNTY() {
		return BILLTO_COUNTY;
	}

	public void setBILLTO_COUNTY(String BILLTO_COUNTY) {
		this.BILLTO_COUNTY = BILLTO_COUNTY;
	}

	public String getSHIPTO_ADD() {
		return SHIPTO_ADD;
	}

	public void setSHIPTO_ADD(String SHIPTO_ADD) {
		this.SHIPTO_ADD = SHIPTO_ADD;
	}

	public String getSHIPTO_CITY() {
		return SHIPTO_CITY;
	}

	public void setSHIPTO_CITY(String SHIPTO_CITY) {
		this.SHIPTO_CITY = SHIPTO_CITY;
	}

	public String getSHIPTO_STATE_ID() {
		return SHIPTO_STATE_ID;
	}

	public void setSHIPTO_STATE_ID(String SHIPTO_STATE_ID) {
		this.SHIPTO_STATE_ID = SHIPTO_STATE_ID;
	}

	public String getSHIPTO_ZIP() {
		return SHIPTO_ZIP;
	}

	public void setSHIPTO_ZIP(String SHIPTO_ZIP) {
		this.SHIPTO_ZIP = SHIPTO_ZIP;
	}

	public String getSHIPTO_COUNTRY_ID() {
		return SHIPTO_COUNTRY_ID;
	}

	public void setSHIPTO_COUNTRY_ID(String SHIPTO_COUNTRY_ID) {
		this.SHIPTO_COUNTRY_ID = SHIPTO_COUNTRY_ID;
	}

	public String getSHIPTO_PHONE() {
		return SHIPTO_PHONE;
	}

	public void setSHIPTO_PHONE(String SHIPTO_PHONE) {
		this.SHIPTO_PHONE = SHIPTO_PHONE;
	}

	public String getSHIPTO_COUNTY() {
		return SHIPTO_COUNTY;
	}

	public void setSHIPTO_COUNTY(String SHIPTO_COUNTY) {
		this.SHIPTO_COUNTY = SHIPTO_COUNTY;
	}

	public String getSTATE_TAX() {
		return STATE_TAX;
	}

	public void setSTATE_TAX(String STATE_TAX) {
		this.STATE_TAX = STATE_TAX;
	}

	public String getCOUNTY_TAX() {
		return COUNTY_TAX;
	}

	public void setCOUNTY_TAX(String COUNTY_TAX) {
		this.COUNTY_TAX = COUNTY_TAX;
	}

	public String getCITY_TAX() {
		return CITY_TAX;
	}

	public void setCITY_TAX(String CITY_TAX) {
		this.CITY_TAX = CITY_TAX;
	}

	public String getCUST_TAXABLE() {
		return CUST_TAXABLE;
	}

	public void setCUST_TAXABLE(String CUST_TAXABLE) {
		this.CUST_TAXABLE = CUST_TAXABLE;
	}

	public String getREFERENCE_NO() {
		return REFERENCE_NO;
	}

	public void setREFERENCE_NO(String REFERENCE_NO) {
		this.REFERENCE_NO = REFERENCE_NO;
	}

	public String getCUSTOMER_LOG() {
		return CUSTOMER_LOG;
	}

	public void setCUSTOMER_LOG(String CUSTOMER_LOG) {
		this.CUSTOMER_LOG = CUSTOMER_LOG;
	}

	/**
	 * Returns the stored list reference, not a copy, so adding or removing entries through the
	 * result changes this invoice's items. The result may be null.
	 */
	public List<TGAR_INVO_DETL> getITEM_DETAILS() {
		return ITEM_DETAILS;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list appear
	 * here. Passing null drops the items from JSON output unless nulls are serialized.
	 */
	public void setITEM_DETAILS(List<TGAR_INVO_DETL> ITEM_DETAILS) {
		this.ITEM_DETAILS = ITEM_DETAILS;
	}

}
