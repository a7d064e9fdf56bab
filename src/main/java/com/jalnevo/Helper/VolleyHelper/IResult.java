/*
 * Callback for VolleyService; each method receives the requestType string the request was started
 * with.
 */
package com.jalnevo.Helper.VolleyHelper;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResult {
    public void notifySuccess(String requestType, JSONObject response);
    public void notifyError(String requestType, VolleyError error);
}
