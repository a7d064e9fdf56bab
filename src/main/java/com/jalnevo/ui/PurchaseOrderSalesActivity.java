package com.jalnevo.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * POS tab of MainActivity. Screen with no content of its own; onCreate only runs the base setup.
 */
public class PurchaseOrderSalesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
