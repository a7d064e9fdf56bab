/*
 * Shows the activity_offline_status layout and has no other behavior.
 */
package com.jalnevo;

import android.app.Activity;
import android.os.Bundle;

public class OfflineStatusActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_status);
    }
}
