/*
 * Keeps one shared Volley RequestQueue, created from the application context of the first Context
 * given to getInstance; both add methods tag each request and put it on that queue, so
 * cancelPendingRequests can cancel by tag.
 */
package com.jalnevo.Helper;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppSingleton {

    private static AppSingleton mAppSingletonInstance;
    private RequestQueue mRequestQueue;
    private static Context mContext;

    private AppSingleton(Context MyContext) {
        mContext = MyContext;
        mRequestQueue = getRequestQueue();
    }

    /**
     * Synchronized so concurrent first calls create one instance; Contexts passed on later calls
     * are ignored.
     */
    public static synchronized AppSingleton getInstance(Context MyContext) {
        if (mAppSingletonInstance == null) {
            mAppSingletonInstance = new AppSingleton(MyContext);
        }
        return mAppSingletonInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String TAG) {

        req.setTag(TAG);
        // 50000 ms timeout, one retry, and Volley's default backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * The constructor already creates mRequestQueue, so this returns the same queue as
     * getRequestQueue.
     */
    public RequestQueue getRequestQueue1() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue1(Request<T> req) {
        req.setTag("Jalnevo");
        getRequestQueue1().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

}
