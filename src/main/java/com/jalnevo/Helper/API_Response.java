/*
 * Gson model of a response envelope whose RESULT object carries a SUCCESS string and a
 * SYNC_TRANS_NO string; the fields are marked @Expose so a Gson built with
 * excludeFieldsWithoutExposeAnnotation, as GsonHelper builds it, reads and writes them.
 */
package com.jalnevo.Helper;

import com.google.gson.annotations.Expose;

public class API_Response {
    @Expose
    public API_Result RESULT;

    public API_Result getRESULT() {
        return RESULT;
    }

    public void setRESULT(API_Result RESULT) {
        this.RESULT = RESULT;
    }

    public class API_Result {
        @Expose
        public String SUCCESS;
        @Expose
        public String SYNC_TRANS_NO;

        public String getSUCCESS() {
            return SUCCESS;
        }

        public void setSUCCESS(String SUCCESS) {
            this.SUCCESS = SUCCESS;
        }

        public String getSYNC_TRANS_NO() {
            return SYNC_TRANS_NO;
        }

        public void setSYNC_TRANS_NO(String SYNC_TRANS_NO) {
            this.SYNC_TRANS_NO = SYNC_TRANS_NO;
        }
    }
}
