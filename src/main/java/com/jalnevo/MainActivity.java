/*
 * The root screen hosts the app's main screens as tabs inside one TabActivity, and each tab's
 * content is a separate activity started from an Intent. onCreate builds one TabSpec per screen,
 * adds them in a fixed order and selects the first. The class also implements LogoutInterface.
 */
package com.jalnevo;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import androidx.fragment.app.FragmentTabHost;

import com.jalnevo.ui.CatelougeActivity;
import com.jalnevo.ui.HomePageActivity;
import com.jalnevo.ui.PurchaseOrderSalesActivity;
import com.jalnevo.ui.QuotationActivity;
import com.jalnevo.ui.SalesInvoiceActivity;
import com.jalnevo.ui.SalesOrderActivity;
import com.jalnevo.ui.SalesPaymentActivity;
import com.jalnevo.ui.SettingsActivity;

/**
 * Tab host with nine tabs, each running its own activity through an Intent. Tabs are indexed in
 * the order they are added, from Jalnevo at 0 to Settings at 8.
 */
public class MainActivity extends TabActivity implements LogoutInterface {
    private FragmentTabHost mTabHost;
    public static TabHost tabHost;

    public void logoutFinish() {
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        getResources();
        // TabActivity requires the layout set above to contain a TabHost with the id
        // android:id/tabhost; getTabHost returns that host.
        TabHost tabHost = getTabHost();

        // When setContent is given an Intent, the host starts that activity the first time its tab
        // is shown and embeds it in the tab content area.
        Intent intentJalnevo = new Intent().setClass(this, HomePageActivity.class);
        TabHost.TabSpec tabSpecJalnevo = tabHost
                .newTabSpec("Jalnevo")
                .setIndicator("Jalnevo")
                .setContent(intentJalnevo);

        Intent intentCatelouge = new Intent().setClass(this, CatelougeActivity.class);
        TabHost.TabSpec tabSpecCatelouge = tabHost
                .newTabSpec("Catelouge")
                .setIndicator("Catelouge")
                .setContent(intentCatelouge);

        Intent intentQuote = new Intent().setClass(this, QuotationActivity.class);
        TabHost.TabSpec tabSpecQuote = tabHost
                .newTabSpec("Quote")
                .setIndicator("Quote")
                .setContent(intentQuote);

        Intent intentOrder = new Intent().setClass(this, SalesOrderActivity.class);
        TabHost.TabSpec tabSpecOrder = tabHost
                .newTabSpec("Order")
                .setIndicator("Order")
                .setContent(intentOrder);

        Intent intentInvoice = new Intent().setClass(this, SalesInvoiceActivity.class);
        TabHost.TabSpec tabSpecInvoice = tabHost
                .newTabSpec("Invoice")
                .setIndicator("Invoice")
                .setContent(intentInvoice);

        Intent intentPayment = new Intent().setClass(this, SalesPaymentActivity.class);
        TabHost.TabSpec tabSpecPayment = tabHost
                .newTabSpec("Payment")
                .setIndicator("Payment")
                .setContent(intentPayment);

        Intent intentPOS = new Intent().setClass(this, PurchaseOrderSalesActivity.class);
        TabHost.TabSpec tabSpecPOS = tabHost
                .newTabSpec("POS")
                .setIndicator("POS")
                .setContent(intentPOS);

        // The Refresh tab also launches SettingsActivity, like Settings below. Both specs use ""
        // as their tag, so selecting a tab by tag cannot tell them apart and reaches Refresh
        // first.
        Intent intentrefresh = new Intent().setClass(this, SettingsActivity.class);
        TabHost.TabSpec tabSpecRefresh = tabHost
                .newTabSpec("")
                .setIndicator("Refresh")
                .setContent(intentrefresh);

        Intent intentSetting = new Intent().setClass(this, SettingsActivity.class);
        TabHost.TabSpec tabSpecSetting = tabHost
                .newTabSpec("")
                .setIndicator("Settings")
                .setContent(intentSetting);

        // Adding all TabSpec to TabHost
        tabHost.addTab(tabSpecJalnevo);
        tabHost.addTab(tabSpecCatelouge);
        tabHost.addTab(tabSpecQuote);
        tabHost.addTab(tabSpecOrder);
        tabHost.addTab(tabSpecInvoice);
        tabHost.addTab(tabSpecPayment);
        tabHost.addTab(tabSpecPOS);
        tabHost.addTab(tabSpecRefresh);
        tabHost.addTab(tabSpecSetting);


        // Opens on index 0, the Jalnevo tab.
        tabHost.setCurrentTab(0);
    }
}
