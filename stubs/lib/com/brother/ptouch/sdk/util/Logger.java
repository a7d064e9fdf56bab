// Stand-in for the label-printer SDK's util.Logger (com.brother.ptouch.sdk, not served by any registry).
package com.brother.ptouch.sdk.util;

import android.util.Log;

public class Logger {
    public static void f_d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
