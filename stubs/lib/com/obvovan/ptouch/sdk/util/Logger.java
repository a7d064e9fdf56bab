// Stand-in for the label-printer SDK's util.Logger (com.obvovan.ptouch.sdk, not served by any registry).
package com.obvovan.ptouch.sdk.util;

import android.util.Log;

public class Logger {
    public static void f_d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
