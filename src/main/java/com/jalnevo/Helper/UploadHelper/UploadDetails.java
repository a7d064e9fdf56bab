/*
 * Upload request shape: the inherited credentials plus a RESULT payload of any type, also marked
 * @Expose.
 */
package com.jalnevo.Helper.UploadHelper;

import com.google.gson.annotations.Expose;

public class UploadDetails extends UploadBaseReq {

    public Object getRESULT() {
        return RESULT;
    }

    public void setRESULT(Object RESULT) {
        this.RESULT = RESULT;
    }

    @Expose
    public Object RESULT;

}
