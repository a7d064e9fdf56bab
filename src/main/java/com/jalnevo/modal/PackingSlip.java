/*
 * Holds item, quantity, price and unit-of-measure values as package-private String fields with
 * getters and setters. Quantities, prices and totals stay as text and are never computed here.
 */
package com.jalnevo.modal;

public class PackingSlip {
	String item_no;
	String item_desc;
	String packing_qty;
	String qty;
	String item_price;
	/**
	 * sub_amount and sub_total are not derived from qty and item_price. Whoever fills this object
	 * sets them, so a change to qty alone leaves them stale.
	 */
	String sub_amount;
	

	/**
	 * These unit-of-measure values are separate text fields with no link to one another. Any
	 * conversion between base_uom, convert_uom and uom_qty happens outside this class.
	 */
	String base_uom;
	String sub_total;
	String uom_qty;
	String convert_uom;
	String uom_desc;
	
	
	public String getItem_no() {
		return item_no;
	}

	public void setItem_no(String item_no) {
		this.item_no = item_no;
	}

	public String getItem_desc() {
		return item_desc;
	}

	public void setItem_desc(String item_desc) {
		this.item_desc = item_desc;
	}

	public String getPacking_qty() {
		return packing_qty;
	}

	public void setPacking_qty(String packing_qty) {
		this.packing_qty = packing_qty;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getItem_price() {
		return item_price;
	}

	public void setItem_price(String item_price) {
		this.item_price = item_price;
	}

	public String getSub_amount() {
		return sub_amount;
	}

	public void setSub_amount(String sub_amount) {
		this.sub_amount = sub_amount;
	}

	public String getConvert_uom() {
		return convert_uom;
	}

	public void setConvert_uom(String convert_uom) {
		this.convert_uom = convert_uom;
	}

	public String getUom_qty() {
		return uom_qty;
	}

	public void setUom_qty(String uom_qty) {
		this.uom_qty = uom_qty;
	}

	public String getUom_desc() {
		return uom_desc;
	}

	public void setUom_desc(String uom_desc) {
		this.uom_desc = uom_desc;
	}

	public String getBase_uom() {
		return base_uom;
	}

	public void setBase_uom(String base_uom) {
		this.base_uom = base_uom;
	}

	public String getSub_total() {
		return sub_total;
	}

	public void setSub_total(String sub_total) {
		this.sub_total = sub_total;
	}
}
