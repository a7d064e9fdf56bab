package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

/**
 * Both fields stay null when the JSON lacks their key, so callers comparing ITEM_STATUS need to
 * guard against null.
 */
public class GetEquiptmentServiceStatus {

@Expose
public String ITEM_STATUS;
@Expose
public String STATUS_DESC;

/**
* 
* @return
* The ITEMSTATUS
*/
public String getITEM_STATUS() {
return ITEM_STATUS;
}

/**
* 
* @param ITEMSTATUS
* The ITEM_STATUS
*/
public void setITEM_STATUS(String ITEMSTATUS) {
this.ITEM_STATUS = ITEMSTATUS;
}

/**
* 
* @return
* The STATUSDESC
*/
public String getSTATUS_DESC() {
return STATUS_DESC;
}

/**
* 
* @param STATUSDESC
* The STATUS_DESC
*/
public void setSTATUS_DESC(String STATUSDESC) {
this.STATUS_DESC = STATUSDESC;
}

}
