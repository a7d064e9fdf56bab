/*
 * Shows the sync-status layout; the activity does nothing beyond inflating it.
 */
package com.jalnevo;

import android.app.Activity;
import android.os.Bundle;

public class SyncStatusActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_status);
    }
}
