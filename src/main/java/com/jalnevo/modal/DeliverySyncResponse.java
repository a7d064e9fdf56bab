package com.jalnevo.modal;

import com.google.gson.annotations.Expose;

public class DeliverySyncResponse {

	@Expose
	public String PROCESS_INFO;
	@Expose
	public String INVOICE_NO;
	@Expose
	public String PACK_SLIP_NO;
	
	/**
	 * @return the pROCESS_INFO
	 */
	public String getPROCESS_INFO() {
		return PROCESS_INFO;
	}
	/**
	 * @param pROCESS_INFO the pROCESS_INFO to set
	 */
	public void setPROCESS_INFO(String pROCESS_INFO) {
		PROCESS_INFO = pROCESS_INFO;
	}
	/**
	 * @return the iNVOICE_NO
	 */
	public String getINVOICE_NO() {
		return INVOICE_NO;
	}
	/**
	 * @param iNVOICE_NO the iNVOICE_NO to set
	 */
	public void setINVOICE_NO(String iNVOICE_NO) {
		INVOICE_NO = iNVOICE_NO;
	}
	/**
	 * @return the pACK_SLIP_NO
	 */
	public String getPACK_SLIP_NO() {
		return PACK_SLIP_NO;
	}
	/**
	 * @param pACK_SLIP_NO the pACK_SLIP_NO to set
	 */
	public void setPACK_SLIP_NO(String pACK_SLIP_NO) {
		PACK_SLIP_NO = pACK_SLIP_NO;
	}
	
	
}
