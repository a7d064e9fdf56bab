/*
 * Holds one item status code and its description as plain strings. Both fields carry Gson's
 * @Expose, so a Gson built to require that annotation still reads and writes them, and the
 * accessors copy values with no checks.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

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
