package com.jalnevo.modal;

/**
 * 
 * Customer modal class
 * Store the Customer data
 *
 *
 */
public class CustomerModel {

	private String CUST_NAME;
	public String getCUST_NAME() {
		return CUST_NAME;
	}
	/**
	 * @param cUST_NAME the cUST_NAME to set
	 */
	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}
	/**
	 * @return the cUST_ID
	 */
	public String getCUST_ID() {
		return CUST_ID;
	}
	/**
	 * @param cUST_ID the cUST_ID to set
	 */
	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}
	/**
	 * @return the cUST_ADD
	 */
	public String getCUST_ADD() {
		return CUST_ADD;
	}
	/**
	 * @param cUST_ADD the cUST_ADD to set
	 */
	public void setCUST_ADD(String cUST_ADD) {
		CUST_ADD = cUST_ADD;
	}
	/**
	 * Declared below the accessors that use them. Java resolves fields across the whole class
	 * body, so this order compiles.
	 */
	private String CUST_ID;
	private String CUST_ADD;
		
	
	
	
}
