/*
 * Holds three strings (invoice number, reference number and status) with plain getters and
 * setters, and Gson converts them to and from JSON under keys that match the field names exactly.
 */
package com.jalnevo.modal.Table_models.POS_Related;

import com.google.gson.annotations.Expose;

public class InvoiceDetailResponse {
@Expose
public String INVOICE_NO;
@Expose
public String INVOICE_REF_NO;
@Expose
public String STATUS;

public String getINVOICE_NO() {
return INVOICE_NO;
}

public void setINVOICE_NO(String INVOICE_NO) {
this.INVOICE_NO = INVOICE_NO;
}

public String getINVOICE_REF_NO() {
return INVOICE_REF_NO;
}

public void setINVOICE_REF_NO(String INVOICE_REF_NO) {
this.INVOICE_REF_NO = INVOICE_REF_NO;
}

public String getSTATUS() {
return STATUS;
}

public void setSTATUS(String STATUS) {
this.STATUS = STATUS;
}

}
