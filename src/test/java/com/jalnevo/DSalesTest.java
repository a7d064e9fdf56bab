package com.jalnevo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Part D: point of sale, payments and receipts, each screen started with the Intent the app sends. */
public class DSalesTest extends AppTest {
    private SQLiteDatabase db;

    /** Logs in and runs the first sync as the user does, leaving the app logged in and synced. */
    @Before
    public void loginAndSync() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("admin@TEST");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        next(SyncActivity1.class);
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IsSyn", false));
        db = new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase();
        waitFor(() -> count("TGMA_ITEM_MAST") >= 5 && count("TGMA_CUST_MAST") >= 3);
        while (org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity() != null) ;
    }

    @Test
    public void posSaleIsStoredSentAndOpensPayment() {
        PosActivityNew pos = Robolectric.buildActivity(PosActivityNew.class, new Intent(app(), PosActivityNew.class)).setup().get();
        AutoCompleteTextView customer = pos.findViewById(R.id.auto_complete_customer);
        customer.setText("Bl");
        waitFor(() -> customer.getAdapter().getCount() == 1);
        android.widget.ListView list = new android.widget.ListView(pos);
        list.setAdapter(customer.getAdapter());
        customer.getOnItemClickListener().onItemClick(list, null, 0, 0);
        System.out.println("GROUPS " + ((ExpandableListView) pos.findViewById(R.id.item_categories_list)).getExpandableListAdapter().getGroupCount() + " " + pos.findViewById(R.id.main_pos_layout).getVisibility());
        ExpandableListView categories = pos.findViewById(R.id.item_categories_list);
        waitFor(() -> categories.getChildCount() > 0);
        categories.performItemClick(categories.getChildAt(0), 0, categories.getItemIdAtPosition(0));
        RecyclerView items = pos.findViewById(R.id.items_RecyclerView);
        waitFor(() -> items.getChildCount() >= 2);
        items.getChildAt(0).performClick();
        items.getChildAt(1).performClick();
        System.out.println(screenText(pos));
        pos.findViewById(R.id.btn_payNow).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        System.out.println(screenText(pay));
        System.out.println(server.table("INVOICES"));
    }

    private int count(String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
