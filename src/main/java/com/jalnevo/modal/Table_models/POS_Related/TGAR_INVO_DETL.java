/*
 * Holds one invoice line for Gson conversion: identifying and descriptive fields as text, the line
 * number, quantity and price option as ints, and costs and prices as doubles. Getters and setters
 * read and write the public fields directly with no checks.
 */
package com.jalnevo.modal.Table_models.POS_Related;

import com.google.gson.annotations.Expose;

public class TGAR_INVO_DETL {
	/**
	 * Repeats the invoice number at line level; nothing here keeps it equal to the owning
	 * TGAR_INVOICE's INVOICE_NO.
	 */
	@Expose
	public String INVOICE_NO;
	/**
	 * Primitive fields default to 0, and Gson leaves them at 0 when the JSON key is missing, so an
	 * absent SR_NO or ORD_QTY cannot be told apart from an explicit 0.
	 */
	@Expose
	public int SR_NO;
	@Expose
	public String ITEM_NO;
	/**
	 * Costs and prices are doubles, so a decimal amount such as 0.1 is stored as a binary
	 * approximation, and totals built by adding such values can drift by a tiny fraction.
	 */
	@Expose
	public double ITEM_AVG_COST;
	@Expose
	public String ITEM_IMAGE;
	@Expose
	public int ORD_QTY;
	@Expose
	public double ITEM_STD_COST;
	@Expose
	public double ITEM_PRICE;
	@Expose
	public double ITEM_PRICE2;
	@Expose
	public double ITEM_PRICE3;
	/**
	 * Stored beside the three price fields, but nothing in this class selects a price from it.
	 */
	@Expose
	public int PRICE_OPTION;
	@Expose
	public String LOCATION_ID;
	@Expose
	public String UOM_ID;
	@Expose
	public String TAXABLE;
	@Expose
	public String ITEM_DESC;
	@Expose
	public String UPDATE_USER;
	@Expose
	public String UPDATE_DATE;
	/**
	 * A plain string that this class never consults, so getITEM_PRICE returns the price whatever
	 * HIDE_PRICE holds.
	 */
	@Expose
	public String HIDE_PRICE;

	public String getINVOICE_NO() {
		return INVOICE_NO;
	}

	public void setINVOICE_NO(String INVOICE_NO) {
		this.INVOICE_NO = INVOICE_NO;
	}

	public int getSR_NO() {
		return SR_NO;
	}

	public void setSR_NO(int SR_NO) {
		this.SR_NO = SR_NO;
	}

	public String getITEM_NO() {
		return ITEM_NO;
	}

	public void setITEM_NO(String ITEM_NO) {
		this.ITEM_NO = ITEM_NO;
	}

	public double getITEM_AVG_COST() {
		return ITEM_AVG_COST;
	}

	public void setITEM_AVG_COST(double ITEM_AVG_COST) {
		this.ITEM_AVG_COST = ITEM_AVG_COST;
	}

	public String getITEM_IMAGE() {
		return ITEM_IMAGE;
	}

	public void setITEM_IMAGE(String ITEM_IMAGE) {
		this.ITEM_IMAGE = ITEM_IMAGE;
	}

	public int getORD_QTY() {
		return ORD_QTY;
	}

	/**
	 * Accepts any int, including zero and negative values.
	 */
	public void setORD_QTY(int ORD_QTY) {
		this.ORD_QTY = ORD_QTY;
	}

	public double getITEM_STD_COST() {
		return ITEM_STD_COST;
	}

	public void setITEM_STD_COST(double ITEM_STD_COST) {
		this.ITEM_STD_COST = ITEM_STD_COST;
	}

	public double getITEM_PRICE() {
		return ITEM_PRICE;
	}

	public void setITEM_PRICE(double ITEM_PRICE) {
		this.ITEM_PRICE = ITEM_PRICE;
	}

	public double getITEM_PRICE2() {
		return ITEM_PRICE2;
	}

	public void setITEM_PRICE2(double ITEM_PRICE2) {
		this.ITEM_PRICE2 = ITEM_PRICE2;
	}

	public double getITEM_PRICE3() {
		return ITEM_PRICE3;
	}

	public void setITEM_PRICE3(double ITEM_PRICE3) {
		this.ITEM_PRICE3 = ITEM_PRICE3;
	}

	public int getPRICE_OPTION() {
		return PRICE_OPTION;
	}

	public void setPRICE_OPTION(int PRICE_OPTION) {
		this.PRICE_OPTION = PRICE_OPTION;
	}

	public String getLOCATION_ID() {
		return LOCATION_ID;
	}

	public void setLOCATION_ID(String LOCATION_ID) {
		this.LOCATION_ID = LOCATION_ID;
	}

	public String getUOM_ID() {
		return UOM_ID;
	}

	public void setUOM_ID(String UOM_ID) {
		this.UOM_ID = UOM_ID;
	}

	public String getTAXABLE() {
		return TAXABLE;
	}

	public void setTAXABLE(String TAXABLE) {
		this.TAXABLE = TAXABLE;
	}

	public String getITEM_DESC() {
		return ITEM_DESC;
	}

	public void setITEM_DESC(String ITEM_DESC) {
		this.ITEM_DESC = ITEM_DESC;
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

	public String getHIDE_PRICE() {
		return HIDE_PRICE;
	}

	public void setHIDE_PRICE(String HIDE_PRICE) {
		this.HIDE_PRICE = HIDE_PRICE;
	}
}
