/*
 * Receives connectivity broadcasts, decides "online" or "offline" from the active network, and
 * pushes that text to two case-management screens through their static updateTheTextView methods.
 */
package com.jalnevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        String status = "";
        if (isOnline(context)) {
           status = "online";
        }
        else {
            status = "offline";

        }
        {
                try {
                    // Both calls share one try block, so an exception from the first screen's
                    // update skips the second, and the exception is only printed.
                    CaseManagementServiceDetailsActivity.updateTheTextView(status);
                    CaseManagementAddServicesActivity.updateTheTextView(status);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
        }
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //should check null because in airplane mode it will be null
        return (netInfo != null && netInfo.isConnected());
    }
}
