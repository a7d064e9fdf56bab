/*
 * Gson model of the envelope GsonHelper reads: RESULT holds a SUCCESS string and a MESSAGE typed
 * Object, so Gson fills MESSAGE with whatever shape the JSON has, a LinkedTreeMap for a JSON
 * object.
 */
package com.jalnevo.Helper;

import com.google.gson.annotations.Expose;

public class REST_APIResult {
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
        public Object MESSAGE;


        public Object getMESSAGE() {
            return MESSAGE;
        }

        public void setMESSAGE(Object MESSAGE) {
            this.MESSAGE = MESSAGE;
        }


        public String getSUCCESS() {
            return SUCCESS;
        }

        public void setSUCCESS(String SUCCESS) {
            this.SUCCESS = SUCCESS;
        }
    }
}
