package com.jalnevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CaseManagementSyncData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs C1–C11: cases, equipment, transactions and scheduling, logged in with the cases synced. */
public class CCasesTest extends AppTest {
    SQLiteDatabase db;

    /** The prefs and rows login leaves, then the app's own case sync against the stand-in. */
    @Before
    public void loggedInAndCasesSynced() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("IsLogged", true)
                .putString("username", "admin").putString("password", "admin123").putString("companyname", "test")
                .putString("mycompanyname", "TEST").commit();
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        JsonObject u = server.table("USERS").get(0).getAsJsonObject();
        for (String table : new String[]{"TGCC_LOGGEDIN_USER", "NEW_LOGGEDIN_USER"}) {
            ContentValues user = new ContentValues();
            for (String k : new String[]{"EMP_NAME", "EMP_ID", "USER_ID", "CASE_SYNC_TIME", "CASE_SYNC_USER_TYPE", "CREATE_CASE", "EDIT_DEF_RESOURCE"})
                user.put(k, u.get(k).getAsString());
            user.put("USER_PASSWORD", "admin123");
            db.insert(table, null, user);
        }
        ContentValues menu = new ContentValues();
        JsonObject m = server.table("APP_MENU").get(0).getAsJsonObject();
        for (String k : m.keySet()) menu.put(k, m.get(k).getAsString());
        db.insert("APP_MENU", null, menu);
        JalnevoConstants.loadedInitiallyFlag = true;
        Activity sync = Robolectric.buildActivity(Activity.class).setup().get();
        new CaseManagementSyncData("LoginActivity", sync, sync, db).syncAllDataFromServer();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IsSyn", false));
        while (shadowOf(app()).getNextStartedActivity() != null) ;
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
    }

    private HomeActivity caseList() {
        HomeActivity home = home();
        home.findViewById(R.id.caseManagementBTn).performClick();
        ListView list = home.findViewById(R.id.list_case_management);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return home;
    }

    private String value(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        String v = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return v;
    }

    @Test
    public void c1CaseList() {
        HomeActivity home = caseList();
        System.out.println(screenText(home));
    }

    /** Fills the new-case form as a user does; the subject is left to the caller. */
    private XCaseManagementBasicInfo newCaseForm() {
        HomeActivity home = caseList();
        home.findViewById(R.id.case_new_case).performClick();
        CaseManagementBasicInfoActivity screen = next(CaseManagementBasicInfoActivity.class);
        XCaseManagementBasicInfo form = (XCaseManagementBasicInfo) screen.getSupportFragmentManager().findFragmentByTag("basicFragment");
        android.widget.AutoCompleteTextView customer = screen.findViewById(R.id.auto_complete_customer_name);
        customer.setText("Acme");
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        ListView list = new ListView(screen);
        list.setAdapter(customer.getAdapter());
        customer.setText("Acme Foods");
        customer.getOnItemClickListener().onItemClick(list, null, 0, 0);
        android.widget.Spinner contact = screen.findViewById(R.id.spinner_contact_name);
        waitFor(() -> contact.getAdapter() != null && contact.getAdapter().getCount() > 1);
        contact.setSelection(1);
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_case_type)).setSelection(1);
        waitFor(() -> true);
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_case_type_list)).setSelection(1);
        waitFor(() -> true);
        android.widget.Spinner issue = screen.findViewById(R.id.spinner_issue_type);
        System.out.println("ISSUE " + issue.getVisibility() + " " + issue.getAdapter().getCount() + " " + System.currentTimeMillis());
        issue.setSelection(1);
        ((EditText) screen.findViewById(R.id.edit_case_reportedby)).setText("Jane Doe");
        ((EditText) screen.findViewById(R.id.edit_case_phone)).setText("713-555-0112");
        ((EditText) screen.findViewById(R.id.edit_case_description)).setText("Grinder jams");
        waitFor(() -> true);
        return form;
    }

    @Test
    public void c2NewCaseIsStoredForUpload() {
        XCaseManagementBasicInfo form = newCaseForm();
        System.out.println(screenText(form.getActivity()));
        ((EditText) form.getActivity().findViewById(R.id.edit_case_subject)).setText("Grinder");
        form.getActivity().findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("IN", value("select CHANGE_FLAG from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
        assertTrue(form.getActivity().isFinishing());
    }

    @Test
    public void c2CaseWithoutSubjectIsRefused() {
        XCaseManagementBasicInfo form = newCaseForm();
        form.getActivity().findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        assertEquals("Please Select Subject", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(value("select CHANGE_FLAG from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
    }

    @Test
    public void c3OpenEditAndCloseCase() {
        HomeActivity home = caseList();
        ListView list = home.findViewById(R.id.list_case_management);
        System.out.println("ROW0 " + screenTextOf(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.txt_case_number).performClick();
        CaseManagementBasicInfoEditActivity screen = next(CaseManagementBasicInfoEditActivity.class);
        System.out.println(screenText(screen));
    }

    private static String screenTextOf(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(screenTextOf(((android.view.ViewGroup) v).getChildAt(i)));
        else if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        return b.toString();
    }
}
