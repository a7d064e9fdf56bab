/*
 * Holds two text values, PROCESS_INFO and INVOICE_NO. Both are marked @Expose, so a Gson built to
 * skip unannotated fields still reads and writes them.
 */
package com.jalnevo.modal;

import com.google.gson.annotations.Expose;

public class PantrySyncResponse {

	@Expose
	public String PROCESS_INFO;
	@Expose
	public String INVOICE_NO;

	public String getPROCESS_INFO() {
		return PROCESS_INFO;
	}

	public void setPROCESS_INFO(String pROCESS_INFO) {
		PROCESS_INFO = pROCESS_INFO;
	}

	public String getINVOICE_NO() {
		return INVOICE_NO;
	}

	public void setINVOICE_NO(String iNVOICE_NO) {
		INVOICE_NO = iNVOICE_NO;
	}

}
