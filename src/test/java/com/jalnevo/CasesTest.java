/*
 * Robolectric tests of the case, equipment, transaction, scheduling and default-resource screens,
 * each starting logged in with the cases already synced into the local database. Setup writes the
 * login preferences and the user and menu rows taken from server, reports the app's task on top,
 * runs the case sync and waits for its IsSyn flag. Tests drive the screens through clicks, typed
 * text and adapter listeners. They then check either the local tables through value() or server's
 * tables after an upload. Helpers open the case list, find rows and dialogs, fill forms and count
 * finished syncs by their toasts. State passes between steps through the db handle, server's
 * tables and static fields on the constants classes.
 */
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

/** Cases, equipment, transactions and scheduling, logged in with the cases synced. */
public class CasesTest extends AppTest {
    /**
     * Opened in setup; value() and the tests' update statements run against it, and CaseTabsTest
     * reads it through its own CasesTest instance.
     */
    SQLiteDatabase db;

    /** The prefs and rows login leaves (with the company's date format the master sync stores), then the app's own case sync. */
    @Before
    public void loggedInAndCasesSynced() {
        // IsLogged and the stored credentials are what login leaves; DataFormatter fixes the
        // MM/dd/yyyy pattern the app reads for dates. commit() writes synchronously, so the sync
        // below sees them.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("IsLogged", true)
                .putString("username", "admin").putString("password", "admin123").putString("companyname", "SPECT")
                .putString("mycompanyname", "spect").putString("DataFormatter", "MM/dd/yyyy").commit();
        // Opens the app's database by its constant name; the same handle is then passed to the
        // sync.
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        JsonObject u = server.table("USERS").get(0).getAsJsonObject();
        // The first USERS row is copied into both logged-in user tables, taking only the listed
        // columns. USER_PASSWORD comes from the known plain password rather than from the server
        // row.
        for (String table : new String[]{"TGCC_LOGGEDIN_USER", "NEW_LOGGEDIN_USER"}) {
            ContentValues user = new ContentValues();
            for (String k : new String[]{"EMP_NAME", "EMP_ID", "USER_ID", "CASE_SYNC_TIME", "CASE_SYNC_USER_TYPE", "CREATE_CASE", "EDIT_DEF_RESOURCE"})
                user.put(k, u.get(k).getAsString());
            user.put("USER_PASSWORD", "admin123");
            db.insert(table, null, user);
        }
        ContentValues menu = new ContentValues();
        JsonObject m = server.table("APP_MENU").get(0).getAsJsonObject();
        // Every key of the first APP_MENU row becomes a column of the same name, so the local row
        // mirrors server's menu as strings.
        for (String k : m.keySet()) menu.put(k, m.get(k).getAsString());
        db.insert("APP_MENU", null, menu);
        // The device reports the app's own task on top while its screens show.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        // HomeActivity is reported as the top activity of the only running task the
        // ActivityManager shadow returns.
        task.topActivity = new android.content.ComponentName(app(), HomeActivity.class);
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        JalnevoConstants.loadedInitiallyFlag = true;
        // A bare Activity is passed as both activity arguments of the sync, with LoginActivity as
        // the caller name.
        Activity sync = Robolectric.buildActivity(Activity.class).setup().get();
        new CaseManagementSyncData("LoginActivity", sync, sync, db).syncAllDataFromServer();
        // The sync runs in the background, and IsSyn turning true in the default prefs is the
        // signal waited for. Afterward, the activities it started are drained from the
        // started-activity queue, so next() in tests sees only their own.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IsSyn", false));
        while (shadowOf(app()).getNextStartedActivity() != null) ;
    }

    /** Home once its data is loaded (its buttons get their actions then). */
    static HomeActivity home() {
        // Home is built with its own intent through the full create, start and resume cycle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        // Home sets the add-activity button's click listener only after its data loads, so that
        // listener appearing marks Home ready.
        waitFor(() -> shadowOf((android.view.View) home.findViewById(R.id.inv_AddActivityBtn)).getOnClickListener() != null);
        return home;
    }

    /**
     * Opens Home's case list and returns only after at least one case-sync toast and a one-second
     * settle. This ensures the rows the list's syncs write are present before a test reads or taps
     * them.
     */
    private HomeActivity caseList() {
        HomeActivity home = home();
        waitFor(() -> home.findViewById(R.id.list_case_management) != null);
        home.findViewById(R.id.caseManagementBTn).performClick();
        ListView list = home.findViewById(R.id.list_case_management);
        // A non-empty adapter shows the list has loaded cases from the database.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The count is over every toast shown since setup, so 1 means the first case sync to
        // finish.
        syncsFinished(1);
        settle(1000); // the other syncs the list starts have written their cases
        return home;
    }

    /**
     * Runs a query with ? bindings and returns the first column of the first row as a string, or
     * null when there is no row; a count(distinct ...) over three rows gives "3". The cursor is
     * closed before returning.
     */
    String value(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        String v = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return v;
    }

    @Test
    public void caseListSortAndSearch() {
        HomeActivity home = caseList();
        ListView list = home.findViewById(R.id.list_case_management);
        // Tapping the case number header sorts by it; the first item becoming 1001 shows the sort
        // took effect.
        home.findViewById(R.id.txt_header_case_number).performClick();
        waitFor(() -> "1001".equals(((com.jalnevo.modal.CaseManagementModal) list.getAdapter().getItem(0)).getBUG_NUMBER()));
        ((EditText) home.findViewById(R.id.edit_case_search)).setText("Blue");
        home.findViewById(R.id.btn_search_case).performClick();
        // Runs main-looper work queued up to 500 ms ahead, so work the search button scheduled can
        // run before polling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Only one synced case matches Blue, and its account name is checked next.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Blue Cafe", ((com.jalnevo.modal.CaseManagementModal) list.getAdapter().getItem(0)).getACCOUNT_NAME());
    }

    /** Location allowed, GPS off: the network's fix gives each case's distance in the case list. */
    @Test
    public void caseDistanceFromTheNetworkLocation() {
        // With both permissions granted, location on, GPS off and network on, the network provider
        // is the only enabled source.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        HomeActivity home = home();
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2672); // one degree north of case 1002
        here.setLongitude(-97.7431);
        // The fix is delivered through the shadow, and idle() runs the listeners it queued on the
        // main looper.
        shadowOf(lm).simulateLocation(here);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.caseManagementBTn).performClick();
        // One degree of latitude is about 69.09 miles, so case 1002 at 30.2672 shows that distance
        // from 31.2672 at the same longitude.
        waitFor(() -> screenText(home).contains("69.09 Miles"));
    }

    /** The location prompt answered on Home: the fix comes later, and Home stays open meanwhile. */
    @Test
    public void locationPromptAnsweredKeepsHomeOpen() {
        HomeActivity home = home();
        // Request code 1 with fine location denied is delivered directly to Home, as the system
        // would after the prompt.
        home.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertFalse(home.isFinishing());
    }

    /** Ten more open cases (five OP, five NW) on the stand-in, and Home's case list on its second page. */
    private android.view.View secondCasePage() {
        // Ten copies of server's second TGSFA_CASE row with REF_NO 2101 to 2110: i from 1 to 5
        // gets status OP, and 6 to 10 gets NW.
        for (int i = 1; i <= 10; i++) {
            // deepCopy keeps each added row separate from row 1 and from the others, so setting
            // REF_NO or status changes only that copy.
            JsonObject more = server.table("TGSFA_CASE").get(1).getAsJsonObject().deepCopy();
            more.addProperty("REF_NO", String.valueOf(2100 + i));
            more.addProperty("CASE_STATUS_ID", i <= 5 ? "OP" : "NW");
            server.table("TGSFA_CASE").add(more);
        }
        // caseList loads the ten added cases with the synced ones, giving more than one page.
        ListView list = caseList().findViewById(R.id.list_case_management);
        // Walks up from the list through its parents to the first view holding the paging
        // controls. That view is returned so tests can find the list, filter and empty message
        // under it.
        android.view.View page = list;
        while (page.findViewById(R.id.txt_paging_next) == null) page = (android.view.View) page.getParent();
        // The first page's adapter is kept; a different adapter object marks the second page as
        // loaded.
        Object shown = list.getAdapter();
        page.findViewById(R.id.txt_paging_next).performClick();
        waitFor(() -> list.getAdapter() != shown);
        return page;
    }

    @Test
    public void globalFilterFromSecondPage() {
        android.view.View page = secondCasePage();
        ListView list = page.findViewById(R.id.list_case_management);
        page.findViewById(R.id.img_filer_layout).performClick();
        // The filter dialog is found among the shown dialogs by its filter button.
        android.app.Dialog filter = dialog(R.id.filter_Btn);
        ((android.widget.Spinner) filter.findViewById(R.id.spinner_case_status)).setSelection(2);
        // Position 2 is set on the status spinner just above; the paged adapter is kept so a new
        // adapter marks the filtered list.
        Object paged = list.getAdapter();
        filter.findViewById(R.id.filter_Btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The filter must replace the page-two list and give five cases, the size of one of the
        // two status groups added.
        waitFor(() -> list.getAdapter() != paged && list.getAdapter().getCount() == 5);
        assertEquals(android.view.View.GONE, page.findViewById(R.id.no_item_Msg).getVisibility());
    }

    @Test
    public void casesClosedWhileOnPageTwoLeaveOnePage() {
        // The paging view's context is the Home activity that caseList built.
        HomeActivity home = (HomeActivity) secondCasePage().getContext();
        ListView list = home.findViewById(R.id.list_case_management);
        Object paged = list.getAdapter();
        home.findViewById(R.id.txt_header_case_number).performClick(); // sorted on page 2
        // Sorting replaces the adapter; the wait ensures page two's sorted list is in place before
        // the sync.
        waitFor(() -> list.getAdapter() != paged);
        // The office closes them; the case sync leaves one page, and Home opens again.
        for (int i = 0; i < 10; i++) server.table("TGSFA_CASE").get(server.table("TGSFA_CASE").size() - 1 - i).getAsJsonObject().addProperty("CASE_STATUS_ID", "CL");
        // Toasts counted before the tap, so the wait below is for exactly one more finished sync.
        long before = syncs();
        home.findViewById(R.id.case_sync_button).performClick();
        syncsFinished((int) before + 1);
        // A fresh Home and case list are opened after the sync.
        ListView again = caseList().findViewById(R.id.list_case_management);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Only the two synced open cases remain, so the list fits on one page.
        assertEquals(2, again.getAdapter().getCount());
    }

    /** Fills the new-case form as a user does; the subject is left to the caller. */
    private XCaseManagementBasicInfo newCaseForm() {
        HomeActivity home = caseList();
        home.findViewById(R.id.case_new_case).performClick();
        // next() returns the activity the click started, built from its intent.
        CaseManagementBasicInfoActivity screen = next(CaseManagementBasicInfoActivity.class);
        XCaseManagementBasicInfo form = (XCaseManagementBasicInfo) screen.getSupportFragmentManager().findFragmentByTag("basicFragment");
        android.widget.AutoCompleteTextView customer = screen.findViewById(R.id.auto_complete_customer_name);
        customer.setText("Acme");
        // Typed text fills the customer suggestions, and exactly one match is expected for Acme.
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        // A ListView built only to host the suggestions adapter, so the item click listener gets a
        // parent whose adapter supplies row 0. The text is set to the full name before the pick.
        ListView list = new ListView(screen);
        list.setAdapter(customer.getAdapter());
        customer.setText("Acme Foods");
        // The listener is invoked directly, as a tap on the first dropdown entry would.
        customer.getOnItemClickListener().onItemClick(list, null, 0, 0);
        android.widget.Spinner contact = screen.findViewById(R.id.spinner_contact_name);
        // Contacts load for the picked customer; more than one item means a position 1 exists
        // after the first.
        waitFor(() -> contact.getAdapter() != null && contact.getAdapter().getCount() > 1);
        contact.setSelection(1);
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_case_type)).setSelection(1);
        // The case type choice drives what case_type_list offers, so each spinner choice is
        // followed by a wait before the next one is set.
        waitFor(() -> true);
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_case_type_list)).setSelection(1);
        waitFor(() -> true);
        android.widget.Spinner issue = screen.findViewById(R.id.spinner_issue_type);
        issue.setSelection(1);
        ((EditText) screen.findViewById(R.id.edit_case_reportedby)).setText("Jane Doe");
        ((EditText) screen.findViewById(R.id.edit_case_phone)).setText("713-555-0112");
        ((EditText) screen.findViewById(R.id.edit_case_description)).setText("Grinder jams");
        // A final wait lets the typed fields and the issue choice take effect before the form is
        // returned.
        waitFor(() -> true);
        return form;
    }

    @Test
    public void newCaseIsStoredForUpload() {
        XCaseManagementBasicInfo form = newCaseForm();
        ((EditText) form.getActivity().findViewById(R.id.edit_case_subject)).setText("Grinder");
        form.getActivity().findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        // CHANGE_FLAG IN marks a new local row waiting for upload.
        assertEquals("IN", value("select CHANGE_FLAG from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
        assertEquals("Grinder", value("select SUBJECT from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
        // CT1 is the contact at spinner position 1 for Acme Foods.
        assertEquals("CT1", value("select CONTACT_ID from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
        // A successful save closes the form.
        assertTrue(form.getActivity().isFinishing());
    }

    @Test
    public void caseWithoutSubjectIsRefused() {
        XCaseManagementBasicInfo form = newCaseForm();
        form.getActivity().findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        // With no subject, the toast is the refusal and no case row with this description is
        // stored.
        assertEquals("Please Select Subject", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(value("select CHANGE_FLAG from TGSFA_CASE where DESCRIPTION='Grinder jams'"));
    }

    /** The case list row of a case number. */
    private android.view.View row(HomeActivity home, String bugNumber) {
        // Only the list's current child views are scanned, so a row scrolled out of view is not
        // found and the call throws.
        ListView list = home.findViewById(R.id.list_case_management);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((android.widget.TextView) list.getChildAt(i).findViewById(R.id.txt_case_number)).getText().toString().equals(bugNumber))
                return list.getChildAt(i);
        throw new AssertionError("no row " + bugNumber);
    }

    /** The shown dialog that holds a view. */
    private static android.app.Dialog dialog(int viewId) {
        // getShownDialogs includes dialogs already closed, so only those still showing are kept;
        // the first that holds the view is returned.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        throw new AssertionError("no dialog");
    }

    /** Waits until the case sync has finished n times (its closing toast). */
    private static void syncsFinished(int n) {
        // The count is cumulative over all toasts since setup, so callers pass a target one above
        // a count taken before their tap.
        waitFor(() -> syncs() >= n);
    }

    private static long syncs() {
        // Counts shown toasts whose text starts with Case Sync Finished, reading the toast
        // shadow's private text field by reflection. String.valueOf turns a null text into "null",
        // so a toast without text is skipped rather than throwing.
        return shadowOf(app()).getShownToasts().stream()
                .filter(t -> String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(shadowOf(t), "text")).startsWith("Case Sync Finished"))
                .count();
    }

    @Test
    public void openAndEditCase() {
        HomeActivity home = caseList();
        // Tapping the case number opens the edit screen for that case.
        row(home, "1001").findViewById(R.id.txt_case_number).performClick();
        CaseManagementBasicInfoEditActivity screen = next(CaseManagementBasicInfoEditActivity.class);
        ((EditText) screen.findViewById(R.id.edit_case_intenrnal_comment)).setText("parts ordered");
        ((EditText) screen.findViewById(R.id.edit_case_resoulution_comment)).setText("seal replaced");
        screen.findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        assertEquals("Updated Successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // CHANGE_FLAG UP marks an existing case changed locally.
        assertEquals("UP", value("select CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1001'"));
        String resolutions = value("select RESOLUTIONS from TGSFA_CASE where BUG_NUMBER='1001'");
        // The resolution comment is stored after the username admin and a colon.
        assertTrue(resolutions, resolutions.startsWith("admin: ") && resolutions.contains(" seal replaced"));
        // The subject is untouched by the edit and keeps the synced value.
        assertEquals("Machine not working", value("select SUBJECT from TGSFA_CASE where BUG_NUMBER='1001'"));
    }

    @Test
    public void techPickerClosedKeepsCaseTechIds() {
        row(caseList(), "1001").findViewById(R.id.txt_case_number).performClick();
        CaseManagementBasicInfoEditActivity screen = next(CaseManagementBasicInfoEditActivity.class);
        screen.findViewById(R.id.txt_assigned_to).performClick();
        android.app.Dialog d = dialog(R.id.spinner_tech_person);
        waitFor(() -> true);
        // The picker is closed without choosing anyone, and then the case is saved.
        d.findViewById(R.id.image_close).performClick();
        screen.findViewById(R.id.btc_submit).performClick();
        waitFor(() -> true);
        // The tech id on case 1001 stays E002, as synced.
        assertEquals("E002", value("select TECH_PERSON_ID from TGSFA_CASE where BUG_NUMBER='1001'"));
    }

    /** Opens a case's tech dialog from its row, picks the second tech person and taps Add; gives the picker. */
    private android.widget.Spinner addTech(String bugNumber) {
        // The row's tech link opens the tech dialog, found by its spinner.
        row(caseList(), bugNumber).findViewById(R.id.txt_case_tech).performClick();
        android.app.Dialog d = dialog(R.id.spinner_tech_person);
        android.widget.Spinner techs = d.findViewById(R.id.spinner_tech_person);
        // The tech adapter is loaded asynchronously, so position 1 is set only once it exists.
        waitFor(() -> techs.getAdapter() != null);
        techs.setSelection(1);
        waitFor(() -> true);
        d.findViewById(R.id.add_tech_person).performClick();
        return techs;
    }

    @Test
    public void assignTechPerson() {
        android.widget.Spinner techs = addTech("1002");
        // The view built for position 1 shows the name with a count in brackets: Tom Tech (1).
        assertEquals("Tom Tech (1)", ((android.widget.TextView) techs.getAdapter().getView(1, null, techs).findViewById(R.id.spinner_title)).getText().toString());
        waitFor(() -> true);
        // Adding a tech sets status AS with description Assigned, stores the name and flags the
        // case UP for upload.
        assertEquals("Assigned", value("select CASE_STATUS_DESC from TGSFA_CASE where BUG_NUMBER='1002'"));
        assertEquals("Tom Tech", value("select TECH_PERSON from TGSFA_CASE where BUG_NUMBER='1002'"));
        assertEquals("UP", value("select CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1002'"));
        assertEquals("AS", value("select CASE_STATUS_ID from TGSFA_CASE where BUG_NUMBER='1002'"));
    }

    @Test
    public void techAlreadyOnCaseIsRefused() {
        addTech("1001");
        assertEquals("Tech Person already added", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No non-empty CHANGE_FLAG on case 1001: the refused add wrote nothing locally.
        assertNull(value("select CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1001' and CHANGE_FLAG!=''"));
    }

    @Test
    public void notesMarkedReadAndMap() {
        HomeActivity home = caseList();
        // The more-info link opens the notes dialog, whose text is read from its window.
        row(home, "1002").findViewById(R.id.more_info).performClick();
        assertTrue(screenTextOf(dialog(R.id.button_close_notes).getWindow().getDecorView()).contains("Ice machine makes a loud noise"));
        // Opening the notes sets CASE_UPDATE_STATUS to 0 on server's second case row and then in
        // the local table.
        waitFor(() -> "0".equals(server.table("TGSFA_CASE").get(1).getAsJsonObject().get("CASE_UPDATE_STATUS").getAsString()));
        assertEquals("0", value("select CASE_UPDATE_STATUS from TGSFA_CASE where BUG_NUMBER='1002'"));
        row(home, "1002").findViewById(R.id.view_map).performClick();
        // The map link starts a view intent whose data carries case 1002's coordinates as the
        // destination.
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().contains("daddr=30.2672,-97.7431"));
    }

    @Test
    public void machineOfCaseAndItsHistory() {
        HomeActivity home = caseList();
        row(home, "1001").findViewById(R.id.txt_case_number).performClick();
        CaseManagementBasicInfoEditActivity edit = next(CaseManagementBasicInfoEditActivity.class);
        // The case's second machine, as the server has it.
        server.table("TGSFA_CASE_EQUIPMENT").add(server.table("TGSFA_CASE_EQUIPMENT").get(1).getAsJsonObject().deepCopy());
        // The copy appended as row 2 is moved onto case 1001, so its equipment list holds more
        // than one machine.
        server.table("TGSFA_CASE_EQUIPMENT").get(2).getAsJsonObject().addProperty("BUG_NUMBER", "1001");
        edit.findViewById(R.id.btn_case_edit_equipment).performClick();
        Intent pick = nextStarted();
        // Robolectric records started activities without launching them, so the equipment screen
        // is built from the recorded intent.
        CaseManagementEquipmentActivity screen = Robolectric.buildActivity(CaseManagementEquipmentActivity.class, pick).setup().get();
        ListView list = screen.findViewById(R.id.list_equipment);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.txt_equipment_view_history).performClick();
        // The first machine's history opens and is waited on until it shows 1000.
        CaseManagementHistoryActivity history = next(CaseManagementHistoryActivity.class);
        waitFor(() -> screenText(history).contains("1000"));
        // Ticking the second machine and tapping modify sets a result whose EquipmentId is EQ2.
        list.getChildAt(1).findViewById(R.id.Chk_equipment_associated).performClick();
        screen.findViewById(R.id.btn_modify).performClick();
        assertEquals("EQ2", shadowOf(screen).getResultIntent().getStringExtra("EquipmentId"));
        // The result is handed back to the edit screen with the picking intent, as if the
        // equipment screen had returned.
        shadowOf(edit).receiveResult(pick, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The case now stores MACHINE_ID EQ2 and is flagged UP, read as a single "EQ2|UP" string.
        assertEquals("EQ2|UP", value("select MACHINE_ID||'|'||CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1001'"));
    }

    /** A machine ticked and then unticked leaves nothing to modify. */
    @Test
    public void machineUntickedIsNotModified() {
        row(caseList(), "1001").findViewById(R.id.txt_case_number).performClick();
        next(CaseManagementBasicInfoEditActivity.class).findViewById(R.id.btn_case_edit_equipment).performClick();
        CaseManagementEquipmentActivity screen = Robolectric.buildActivity(CaseManagementEquipmentActivity.class, nextStarted()).setup().get();
        ListView list = screen.findViewById(R.id.list_equipment);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.Chk_equipment_associated).performClick();
        waitFor(() -> ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.Chk_equipment_associated)).isChecked());
        list.getChildAt(0).findViewById(R.id.Chk_equipment_associated).performClick();
        waitFor(() -> !((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.Chk_equipment_associated)).isChecked());
        // After a tick and an untick of the same machine, modify stays disabled.
        assertFalse(screen.findViewById(R.id.btn_modify).isEnabled());
    }

    @Test
    public void transactionsListedAndOpened() {
        HomeActivity home = home();
        home.findViewById(R.id.CreateTransactionBtn).performClick();
        CaseManagementServiceDetailsActivity screen = next(CaseManagementServiceDetailsActivity.class);
        ListView list = screen.findViewById(R.id.list_service);
        // Two transactions are listed from server's SERVICE_LIST at first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // A search text with a space and an ampersand reaches the server whole.
        server.table("SERVICE_LIST").get(0).getAsJsonObject().addProperty("CUST_NAME", "Acme Cafe");
        server.table("SERVICE_LIST").get(1).getAsJsonObject().addProperty("CUST_NAME", "Blue Cafe & Bar");
        ((EditText) screen.findViewById(R.id.transactions_search_string)).setText("Cafe & Bar");
        screen.findViewById(R.id.transactions_search_button).performClick();
        // Only the row renamed Blue Cafe & Bar, transaction 9002, matches the search.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(screenText(screen).contains("9002"));
        ((EditText) screen.findViewById(R.id.transactions_search_string)).setText("5001");
        screen.findViewById(R.id.transactions_search_button).performClick();
        waitFor(() -> !screenText(screen).contains("9002")); // the row 5001 has replaced it
        ((EditText) screen.findViewById(R.id.transactions_search_string)).setText("zzz");
        screen.findViewById(R.id.transactions_search_button).performClick();
        // With no match, the empty message shows and the list is set INVISIBLE, not GONE.
        waitFor(() -> screen.findViewById(R.id.no_item_Msg).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.INVISIBLE, list.getVisibility());
        ((EditText) screen.findViewById(R.id.transactions_search_string)).setText("5001");
        screen.findViewById(R.id.transactions_search_button).performClick();
        waitFor(() -> list.getVisibility() == android.view.View.VISIBLE);
        // The first row of the 5001 search opens a transaction whose screen shows 270.63.
        shadowOf(list).performItemClick(0);
        CaseManagementAddServicesActivity open = next(CaseManagementAddServicesActivity.class);
        assertTrue(screenText(open).contains("270.63"));
        // The floating button shows the create options; the first opens a Quote with TRANS_TYPE_ID
        // QU.
        screen.findViewById(R.id.fab_service).performClick();
        screen.findViewById(R.id.fab_create_invoice1).performClick();
        CaseManagementAddServicesActivity quote = next(CaseManagementAddServicesActivity.class);
        assertTrue(screenText(quote).contains("Quote"));
        assertEquals("QU", quote.getIntent().getStringExtra("TRANS_TYPE_ID"));
    }

    /** A service recorded from the transactions screen's service dialog is stored under the user. */
    @Test
    public void serviceSavedFromTransactions() {
        home().findViewById(R.id.CreateTransactionBtn).performClick();
        CaseManagementServiceDetailsActivity screen = next(CaseManagementServiceDetailsActivity.class);
        ListView list = screen.findViewById(R.id.list_service);
        waitFor(() -> list.getAdapter() != null);
        // The service is stored under CREATE_USER admin with CHANGE_FLAG IN.
        assertEquals("admin|IN", serviceSaved(screen, "Descaled the brewer"));
        // The first part ticked is stored as parts id 1 in category 1 under the service's SR_NO,
        // found by a subquery.
        assertEquals("1", value("select EQUIPMENT_PARTS_ID from TGSFA_CASE_CAT_PARTS_ASSIGN where PARTS_CATEGORY_ID='1' and SR_NO="
                + "(select SR_NO from TGSFA_CASE_EQUIP_SERVICE where SERVICE_DESC='Descaled the brewer')"));
        // A service from the machine's history opens with its buttons disabled.
        screen.addServices_new(screen, "", 0, "History");
        // Opened with an empty rowid in History mode, the dialog is found by its submit button.
        android.app.Dialog d = dialog(R.id.btn_addservice_submit);
        for (int id : new int[]{R.id.btn_addservice_submit, R.id.bt_addservice_delete, R.id.btn_addservice_reset})
            assertFalse(d.findViewById(id).isEnabled());
    }

    /** The service dialog still saves after a transaction was opened, and when the server listed none. */
    @Test
    public void serviceSavedAfterATransactionOpenedOrWithNoneListed() {
        home().findViewById(R.id.CreateTransactionBtn).performClick();
        CaseManagementServiceDetailsActivity screen = next(CaseManagementServiceDetailsActivity.class);
        ListView list = screen.findViewById(R.id.list_service);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        // The opened transaction screen is finished, so the service dialog is used on the list
        // screen afterward.
        next(CaseManagementAddServicesActivity.class).finish();
        assertEquals("admin|IN", serviceSaved(screen, "Replaced the gasket"));
        while (server.table("SERVICE_LIST").size() > 0) server.table("SERVICE_LIST").remove(0);
        // With every SERVICE_LIST row removed, a fresh screen lists none and shows the empty
        // message.
        home().findViewById(R.id.CreateTransactionBtn).performClick();
        CaseManagementServiceDetailsActivity empty = next(CaseManagementServiceDetailsActivity.class);
        waitFor(() -> empty.findViewById(R.id.no_item_Msg).getVisibility() == android.view.View.VISIBLE);
        assertEquals("admin|IN", serviceSaved(empty, "Cleaned the filter"));
    }

    /**
     * Opens the service dialog in Active mode with an empty rowid, types the description, ticks
     * the first part and submits. Returns CREATE_USER and CHANGE_FLAG of the saved row joined by a
     * bar, such as admin|IN, or null if nothing was saved.
     */
    private String serviceSaved(CaseManagementServiceDetailsActivity screen, String description) {
        screen.addServices_new(screen, "", 0, "Active");
        android.app.Dialog d = dialog(R.id.btn_addservice_submit);
        ((EditText) d.findViewById(R.id.edit_addservice_service_description)).setText(description);
        android.widget.LinearLayout parts = d.findViewById(R.id.parts1);
        waitFor(() -> parts.getChildCount() > 0);
        ((android.widget.CheckBox) parts.getChildAt(0)).setChecked(true);
        d.findViewById(R.id.btn_addservice_submit).performClick();
        // The dialog is dismissed by the submit click itself, before any wait.
        assertFalse(d.isShowing());
        return value("select CREATE_USER||'|'||CHANGE_FLAG from TGSFA_CASE_EQUIP_SERVICE where SERVICE_DESC=?", description);
    }

    @Test
    public void newOrderPartLinesCountedAndTotalled() {
        home().findViewById(R.id.CreateTransactionBtn).performClick();
        CaseManagementServiceDetailsActivity screen = next(CaseManagementServiceDetailsActivity.class);
        screen.findViewById(R.id.fab_service).performClick();
        // The second create option opens an order screen.
        screen.findViewById(R.id.fab_create_invoice2).performClick();
        CaseManagementAddServicesActivity order = next(CaseManagementAddServicesActivity.class);
        android.widget.AutoCompleteTextView part = order.findViewById(R.id.auto_complete_add_service_part);
        part.setText("Coffee");
        waitFor(() -> part.getAdapter() != null && part.getAdapter().getCount() == 1);
        ListView found = new ListView(order);
        found.setAdapter(part.getAdapter());
        // The listener is invoked with a host ListView for the suggestions adapter, as a pick of
        // the only match would.
        part.getOnItemClickListener().onItemClick(found, null, 0, 0);
        ListView lines = order.findViewById(R.id.list_add_service_parts);
        // Picking the part adds one line to the parts list.
        waitFor(() -> lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.service_item_qty)).setText("2");
        assertTrue(screenText(order), screenText(order).contains("Coffee Brewer\nEach\n2\n250.00"));
        // Quantity 2 at 250.00 each gives a line and total of 500.00.
        assertEquals("500.00", ((android.widget.TextView) order.findViewById(R.id.txt_add_service_total)).getText().toString());
    }

    /**
     * Opens scheduling and a new-note form, picks customer Acme Foods and the second activity
     * type, and sets the subject Follow up. The note text is left to the caller.
     */
    private ScheduleCreateNewNotes noteForm() {
        HomeActivity home = home();
        home.findViewById(R.id.inv_AddActivityBtn).performClick();
        ScheduleManageActivity screen = next(ScheduleManageActivity.class);
        ListView list = screen.findViewById(R.id.list_scheduled_activity);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        screen.findViewById(R.id.fab1).performClick();
        ScheduleCreateNewNotes note = next(ScheduleCreateNewNotes.class);
        android.widget.AutoCompleteTextView customer = note.findViewById(R.id.auto_complete_createnote_customer_name);
        customer.setText("Acme");
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        ListView pick = new ListView(note);
        pick.setAdapter(customer.getAdapter());
        customer.setText("Acme Foods");
        // Unlike the case form, the listener is given the row view the adapter builds for position
        // 0.
        customer.getOnItemClickListener().onItemClick(pick, pick.getAdapter().getView(0, null, pick), 0, 0);
        android.widget.Spinner type = note.findViewById(R.id.spinner_schedule_create_new_activity);
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() > 1);
        type.setSelection(1);
        note.findViewById(R.id.et_create_note_title).performClick();
        // Tapping the title opens a text dialog, found by its message field.
        android.app.Dialog subject = dialog(R.id.txt_dialog_message);
        ((EditText) subject.findViewById(R.id.txt_dialog_message)).setText("Follow up");
        subject.findViewById(R.id.btn_dialog_submit).performClick();
        waitFor(() -> true);
        return note;
    }

    @Test
    public void noteWrittenToServer() {
        ScheduleCreateNewNotes note = noteForm();
        note.findViewById(R.id.editTextNotesSummary).performClick();
        android.app.Dialog text = dialog(R.id.txt_dialog_message);
        ((EditText) text.findViewById(R.id.txt_dialog_message)).setText("Call back on Monday");
        text.findViewById(R.id.btn_dialog_submit).performClick();
        note.findViewById(R.id.btn_create_note_submit).performClick();
        // The stand-in writes its tables under its own lock; the test reads them under it too.
        waitFor(() -> { synchronized (server) { return server.table("ACTIVITIES").toString().contains("Call back on Monday"); } });
        // The note is stored on server with ACT_MANAGE_TYPE N.
        assertTrue(server.table("ACTIVITIES").toString().contains("\"ACT_MANAGE_TYPE\":\"N\""));
    }

    @Test
    public void noteWithoutTextIsRefused() {
        ScheduleCreateNewNotes note = noteForm();
        note.findViewById(R.id.btn_create_note_submit).performClick();
        waitFor(() -> true);
        // An empty note is refused with a message shown in the latest dialog.
        assertTrue(screenTextOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Notes Field Should Not Be Empty"));
    }

    @Test
    public void defaultResourcesSavedAndUploaded() {
        HomeActivity home = caseList();
        // The default-resources dialog is saved unchanged, and E002 is the tech server then holds.
        assertEquals("E002", defaultResourceSaved(home));
    }

    /** A default resource whose tech has left (not offered in the list) keeps its tech when saved. */
    @Test
    public void defaultResourceOfFormerTechKept() {
        HomeActivity home = caseList();
        // Every local default-assign row is moved to tech E003, who is not offered in the list.
        db.execSQL("update TGSFA_CASE_DEFAULT_ASSIGN set EMP_ID='E003', EMP_NAME='Eve Former'");
        assertEquals("E003", defaultResourceSaved(home));
    }

    /** Saves the default resources dialog as it opens; returns the tech the stand-in then holds. */
    private String defaultResourceSaved(HomeActivity home) {
        // Server's first default-assign row is removed, so its size reaching 1 shows the saved one
        // was uploaded.
        server.table("TGSFA_CASE_DEFAULT_ASSIGN").remove(0);
        home.findViewById(R.id.case_def_resources).performClick();
        android.app.Dialog d = dialog(R.id.save_resource);
        ListView list = d.findViewById(R.id.list_assigned_resources);
        // Exactly one assigned resource is listed before saving.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        d.findViewById(R.id.save_resource).performClick();
        waitFor(() -> server.table("TGSFA_CASE_DEFAULT_ASSIGN").size() == 1);
        // The EMP_ID of the single row now on server.
        return server.table("TGSFA_CASE_DEFAULT_ASSIGN").get(0).getAsJsonObject().get("EMP_ID").getAsString();
    }

    @Test
    public void caseSyncUploadsAndRefreshes() {
        HomeActivity home = caseList();
        // Local edits flagged UP on case 1002 and service SR_NO 1, with the service's parts id
        // list set to "1,2".
        db.execSQL("update TGSFA_CASE set SUBJECT='Noisy fan', CHANGE_FLAG='UP' where BUG_NUMBER='1002'");
        db.execSQL("update TGSFA_CASE_EQUIP_SERVICE set SERVICE_DESC='Replaced the valve', CHANGE_FLAG='UP' where SR_NO='1'");
        db.execSQL("update TGSFA_CASE_CAT_PARTS_ASSIGN set EQUIPMENT_PARTS_ID='1,2' where SR_NO='1'");
        long before = syncs();
        home.findViewById(R.id.case_sync_button).performClick();
        syncsFinished((int) before + 1);
        // The subject reaches server's second case row, and the local CHANGE_FLAG is then cleared
        // to empty or null.
        waitFor(() -> "Noisy fan".equals(server.table("TGSFA_CASE").get(1).getAsJsonObject().get("SUBJECT").getAsString()));
        waitFor(() -> "".equals(value("select ifnull(CHANGE_FLAG,'') from TGSFA_CASE where BUG_NUMBER='1002'")));
        assertEquals("Noisy fan", value("select SUBJECT from TGSFA_CASE where BUG_NUMBER='1002'"));
        // The service changed on the case, with its parts, goes up in the same sync.
        waitFor(() -> "Replaced the valve".equals(server.table("TGSFA_CASE_EQUIP_SERVICE").get(0).getAsJsonObject().get("SERVICE_DESC").getAsString()));
        // The parts list goes up with the service as the same "1,2" string.
        assertEquals("1,2", server.table("TGSFA_CASE_CAT_PARTS_ASSIGN").get(0).getAsJsonObject().get("EQUIPMENT_PARTS_ID").getAsString());
    }

    @Test
    public void caseSyncWithAnAmpersandInThePassword() {
        HomeActivity home = caseList();
        // The password with an ampersand and a plus is set on server's user and in the prefs the
        // sync reads it from.
        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "Tea&Cakes+1");
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("password", "Tea&Cakes+1").commit();
        db.execSQL("update TGSFA_CASE set SUBJECT='Noisy fan', CHANGE_FLAG='UP' where BUG_NUMBER='1002'");
        home.findViewById(R.id.case_sync_button).performClick();
        waitFor(() -> "Noisy fan".equals(server.table("TGSFA_CASE").get(1).getAsJsonObject().get("SUBJECT").getAsString()));
        waitFor(() -> "".equals(value("select ifnull(CHANGE_FLAG,'') from TGSFA_CASE where BUG_NUMBER='1002'")));
    }

    @Test
    public void caseSyncOfflineLeavesTheScreenFreeAndSyncsOnceOnline() {
        HomeActivity home = caseList();
        db.execSQL("update TGSFA_CASE set SUBJECT='Noisy fan', CHANGE_FLAG='UP' where BUG_NUMBER='1002'");
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        // The current network info is kept, and then none is set active, so the tap sees the
        // device offline.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.case_sync_button).performClick();
        waitFor(() -> true);
        // Offline, the tap shows this toast and no loading dialog stays open.
        assertEquals("Please Connect internet and try", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertFalse(d instanceof AVLoadingIndicatorDialogForMap && d.isShowing());
        // The saved network is restored, and the same button then uploads case 1002's change.
        shadowOf(cm).setActiveNetworkInfo(online);
        home.findViewById(R.id.case_sync_button).performClick();
        waitFor(() -> "Noisy fan".equals(server.table("TGSFA_CASE").get(1).getAsJsonObject().get("SUBJECT").getAsString()));
    }

    /**
     * Depth-first concatenation of each TextView's text under the view, each followed by a bar,
     * where a ViewGroup contributes only its children. Two TextViews showing A and B give "A|B|".
     */
    private static String screenTextOf(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(screenTextOf(((android.view.ViewGroup) v).getChildAt(i)));
        else if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        return b.toString();
    }
}
