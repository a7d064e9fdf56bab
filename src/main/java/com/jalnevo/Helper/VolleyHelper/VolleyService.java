/*
 * Sends JSON requests through Volley and reports each outcome to an IResult callback. All
 * instances share one static RequestQueue, created on first use. Each post or get builds a
 * JsonObjectRequest whose listeners pass the caller's requestType back, so one callback can tell
 * responses apart. Results arrive later through the callback, not as return values.
 */
package com.jalnevo.Helper.VolleyHelper;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class VolleyService {
    IResult mResultCallback = null;
    Context mContext;
    private static RequestQueue sQueue;

    /**
     * Synchronized so concurrent first calls create only one queue; the application context keeps
     * the shared queue from holding an Activity.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null)
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        return sQueue;
    }

    public VolleyService(IResult resultCallback, Context context){
        mResultCallback = resultCallback;
        mContext = context;
    }

    /**
     * With a non-null body this JsonObjectRequest constructor sends a POST; if building or
     * enqueueing throws, the exception is swallowed and no callback fires.
     */
    public void postDataVolley(final String requestType, final String requestName, String url, JSONObject jsonObject){
        try {
            RequestQueue queue = getQueue(mContext);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null callback means responses are dropped silently.
                            if (mResultCallback != null)
                                mResultCallback.notifySuccess(requestType, response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mResultCallback != null)
                        mResultCallback.notifyError(requestType, error);
                }
            });
            queue.add(jsonRequest);
        }catch(Exception ex){

        }
    }

    public void getDataVolley(final String requestType, final String requestName, String url){
        try {
            final RequestQueue queue = getQueue(mContext);

            // A null body makes the same constructor send a GET.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (mResultCallback != null)
                                mResultCallback.notifySuccess(requestType, response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mResultCallback != null)
                        mResultCallback.notifyError(requestType, error);
                }
            });

            queue.add(jsonRequest);
        }catch(Exception ex){

        }
    }
}
