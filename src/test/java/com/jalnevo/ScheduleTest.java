/*
 * Drives the schedule screens under Robolectric against a mock server whose tables the tests seed
 * beforehand and read back afterwards. Each test first logs in and syncs cases, then usually opens
 * the schedule list from the home screen and waits until it has rows. List tests capture
 * ScheduleManageActivity's static caseActivityModelList before an action and wait for a different
 * list object, so the list already shown cannot satisfy the check. Form tests choose a customer,
 * pick spinner entries and fill text dialogs, submit, then poll the server's ACTIVITIES table for
 * the saved row.
 */
package com.jalnevo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalnevo.modal.CaseListActivityModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The schedule list's type filter and search; activities and events created, edited and moved on. */
public class ScheduleTest extends AppTest {

    /**
     * Reuses CasesTest's setup instead of repeating it; handing over this test's server is needed
     * so that login and case sync run against the same mock server these tests seed and inspect.
     */
    @Before
    public void loggedInAndCasesSynced() {
        CasesTest cases = new CasesTest();
        cases.server = server;
        cases.loggedInAndCasesSynced();
    }

    /**
     * Opens the list through the home screen's add-activity button, as a user would, and returns
     * only once the list adapter holds at least one row, so callers can read or click rows
     * straight away.
     */
    private ScheduleManageActivity schedule() {
        HomeActivity home = CasesTest.home();
        home.findViewById(R.id.inv_AddActivityBtn).performClick();
        ScheduleManageActivity screen = next(ScheduleManageActivity.class);
        ListView list = screen.findViewById(R.id.list_scheduled_activity);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return screen;
    }

    /**
     * Puts a newline after every subject in the static list; an empty list gives an empty string,
     * which searchFindsActivity relies on to detect that nothing matched.
     */
    private static String subjects() {
        StringBuilder out = new StringBuilder();
        for (CaseListActivityModel m : ScheduleManageActivity.caseActivityModelList) out.append(m.getSUBJECT()).append('\n');
        return out.toString();
    }

    @Test
    public void typeFilterShowsNotesOnly() {
        ScheduleManageActivity screen = schedule();
        assertTrue(subjects().contains("Inspect the brewer"));
        assertFalse(subjects().contains("Prefers morning deliveries"));
        Spinner type = screen.findViewById(R.id.spinner_searchtype);
        // The touch before setSelection mimics a user opening the spinner, and the current list
        // reference is kept so the wait below demands a freshly loaded list.
        type.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Object shown = ScheduleManageActivity.caseActivityModelList;
        type.setSelection(1);
        // Position 1 of the type spinner must switch the list to notes: the note subject appears
        // and the activity subject is gone.
        waitFor(() -> ScheduleManageActivity.caseActivityModelList != shown && subjects().contains("Prefers morning deliveries"));
        assertFalse(subjects().contains("Inspect the brewer"));
    }

    @Test
    public void searchFindsActivity() {
        ScheduleManageActivity screen = schedule();
        Object shown = ScheduleManageActivity.caseActivityModelList;
        ((EditText) screen.findViewById(R.id.editTextSearchField)).setText("leak");
        screen.findViewById(R.id.btn_search).performClick();
        // the search's own answer (a new list) before the next search
        waitFor(() -> ScheduleManageActivity.caseActivityModelList != shown && subjects().contains("Inspect the brewer"));
        ((EditText) screen.findViewById(R.id.editTextSearchField)).setText("brewer nothing like it");
        screen.findViewById(R.id.btn_search).performClick();
        // A query that matches nothing must leave an empty list rather than the previous results.
        waitFor(() -> subjects().isEmpty());
    }

    @Test
    public void nextPageShowsTheRest() {
        // Ten copies of the first seeded activity, titled Visit 1 to Visit 10, push the list past
        // the first page of ten; the next page is then expected to hold Visit 10 and not Inspect
        // the brewer.
        for (int i = 1; i <= 10; i++) {
            com.google.gson.JsonObject more = server.table("ACTIVITIES").get(0).getAsJsonObject().deepCopy();
            more.addProperty("SUBJECT", "Visit " + i);
            server.table("ACTIVITIES").add(more);
        }
        ScheduleManageActivity screen = schedule();
        assertEquals(10, ScheduleManageActivity.caseActivityModelList.size());
        Object shown = ScheduleManageActivity.caseActivityModelList;
        screen.findViewById(R.id.btn_next).performClick();
        waitFor(() -> ScheduleManageActivity.caseActivityModelList != shown);
        assertTrue(subjects().contains("Visit 10"));
        assertFalse(subjects().contains("Inspect the brewer"));
    }

    /**
     * Returns the first recorded dialog that is still showing and contains the given view, so a
     * dialog closed earlier but still listed by ShadowDialog is skipped; fails the test when no
     * dialog matches.
     */
    private static android.app.Dialog dialog(int viewId) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        throw new AssertionError("no dialog");
    }

    /**
     * Text fields on the newer forms open a message dialog when clicked instead of taking input
     * directly; this fills that dialog's field and presses its submit button.
     */
    private static void typeInto(android.view.View field, String text) {
        field.performClick();
        android.app.Dialog d = dialog(R.id.txt_dialog_message);
        ((EditText) d.findViewById(R.id.txt_dialog_message)).setText(text);
        d.findViewById(R.id.btn_dialog_submit).performClick();
        waitFor(() -> true);
    }

    /**
     * Searches the server's ACTIVITIES rows for an exact SUBJECT match and returns null when none
     * exists yet, which is what the callers' waits poll on.
     */
    private com.google.gson.JsonObject stored(String subject) {
        for (com.google.gson.JsonElement e : server.table("ACTIVITIES"))
            if (subject.equals(e.getAsJsonObject().get("SUBJECT").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Typing Acme must narrow the suggestions to exactly one. A throwaway ListView sharing the
     * field's adapter stands in for the popup, so the form's own item-click listener runs for
     * position 0 after the field is given the full name, as a real selection would leave it.
     */
    private static void chooseAcme(android.widget.AutoCompleteTextView customer) {
        customer.setText("Acme");
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        ListView choice = new ListView(customer.getContext());
        choice.setAdapter(customer.getAdapter());
        customer.setText("Acme Foods");
        customer.getOnItemClickListener().onItemClick(choice, choice.getAdapter().getView(0, null, choice), 0, 0);
    }

    /**
     * Waits until a second entry exists and then selects position 1, so the spinner never stays on
     * its first entry.
     */
    private static void pick(Spinner spinner) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        spinner.setSelection(1);
    }

    @Test
    public void activityCreatedOnServer() {
        ScheduleManageActivity screen = schedule();
        screen.findViewById(R.id.fab3).performClick();
        ScheduleCreateNewActivityNew form = next(ScheduleCreateNewActivityNew.class);
        chooseAcme(form.findViewById(R.id.auto_complete_createevent_customer_name));
        for (int id : new int[]{R.id.spinner_event_assignedto, R.id.spinner_event_type, R.id.spinner_event_status, R.id.spinner_event_duration})
            pick(form.findViewById(id));
        typeInto(form.findViewById(R.id.et_create_event_subject), "Fit the new filter");
        typeInto(form.findViewById(R.id.editTextEventSummary), "Bring the spare filter");
        form.findViewById(R.id.btn_event_submit).performClick();
        com.google.gson.JsonObject a = waitFor(() -> stored("Fit the new filter"));
        // Rows saved by this form must carry ACT_MANAGE_TYPE A, while the event form below must
        // save E.
        assertEquals("A", a.get("ACT_MANAGE_TYPE").getAsString());
        assertEquals("Bring the spare filter", a.get("DESCRIPTION").getAsString());
    }

    @Test
    public void eventCreatedOnServer() {
        ScheduleManageActivity screen = schedule();
        screen.findViewById(R.id.fab2).performClick();
        ScheduleCreateNewEvent form = next(ScheduleCreateNewEvent.class);
        chooseAcme(form.findViewById(R.id.auto_complete_createactivity_customer_name));
        pick(form.findViewById(R.id.spinner_activity_assignedtype_new));
        pick(form.findViewById(R.id.spinner_activity_type_new));
        typeInto(form.findViewById(R.id.tv_create_activity_subject), "Tasting day");
        typeInto(form.findViewById(R.id.editTextActivitySummary), "Coffee tasting at the shop");
        form.findViewById(R.id.btn_activity_submit_new).performClick();
        com.google.gson.JsonObject e = waitFor(() -> stored("Tasting day"));
        assertEquals("E", e.get("ACT_MANAGE_TYPE").getAsString());
        // CUST_ID C001 has to come from choosing Acme Foods through chooseAcme.
        assertEquals("C001", e.get("CUST_ID").getAsString());
    }

    /**
     * Builds row 0 directly from the adapter, so its views and click listeners can be used without
     * laying out the list.
     */
    private android.view.View firstRow(ScheduleManageActivity screen) {
        ListView list = screen.findViewById(R.id.list_scheduled_activity);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void activityStatusChanged() {
        ScheduleManageActivity screen = schedule();
        firstRow(screen).findViewById(R.id.activity_status).performClick();
        Spinner status = dialog(R.id.spinner_activity_status).findViewById(R.id.spinner_activity_status);
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() > 2);
        status.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Choosing the last status must update the server row for Inspect the brewer to
        // ACTIVITY_STATUS_ID 3.
        status.setSelection(status.getAdapter().getCount() - 1);
        waitFor(() -> "3".equals(stored("Inspect the brewer").get("ACTIVITY_STATUS_ID").getAsString()));
    }

    /** The status dialog touched and closed, then opened again, stays open for the user's choice. */
    @Test
    public void activityStatusDialogReopenedStaysOpen() {
        ScheduleManageActivity screen = schedule();
        firstRow(screen).findViewById(R.id.activity_status).performClick();
        android.app.Dialog first = dialog(R.id.spinner_activity_status);
        Spinner status = first.findViewById(R.id.spinner_activity_status);
        // Also waits for a selected view, so the spinner has set its first selection before the
        // touch; the dialog is then closed with the touch still pending and opened again from the
        // same row.
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() > 2 && status.getSelectedView() != null);
        status.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        first.findViewById(R.id.image_activity_close).performClick();
        firstRow(screen).findViewById(R.id.activity_status).performClick();
        android.app.Dialog second = dialog(R.id.spinner_activity_status);
        Spinner again = second.findViewById(R.id.spinner_activity_status);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() > 2 && again.getSelectedView() != null);
        // Passes only if the wait for the second dialog to stop showing returns null, meaning the
        // dialog stayed open for the user's choice.
        assertNull(waitFor(() -> !second.isShowing(), 3000));
    }

    @Test
    public void activityEdited() {
        ScheduleManageActivity screen = schedule();
        firstRow(screen).findViewById(R.id.dueDate).performClick();
        ScheduleCreateNewActivityNew form = next(ScheduleCreateNewActivityNew.class);
        typeInto(form.findViewById(R.id.et_create_event_subject), "Inspect the brewer again");
        typeInto(form.findViewById(R.id.editTextEventSummary), "The leak is back");
        form.findViewById(R.id.btn_event_submit).performClick();
        com.google.gson.JsonObject a = waitFor(() -> stored("Inspect the brewer again"));
        // An edit started from the due date must change the existing row with TASK_ID 1 rather
        // than add a new one.
        assertEquals("1", a.get("TASK_ID").getAsString());
        assertEquals("The leak is back", a.get("DESCRIPTION").getAsString());
    }

    /** A note written from a case, with no customers on the phone, fetches them from the server and shows the case's. */
    @Test
    public void noteWithNoLocalCustomersFetchesThem() {
        // Empties the local customer table so the note form has to fetch customers; the address of
        // Blue Cafe then appears, and the count of 3 shows that the fetched customers were stored
        // locally.
        new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase().execSQL("DELETE FROM TGMA_CUST_MAST");
        Intent intent = new Intent(app(), ScheduleCreateNewNotes.class).putExtra("ActivityCall", "CaseEdit")
                .putExtra("Update", "IN").putExtra("CUST_NAME", "Blue Cafe");
        ScheduleCreateNewNotes note = Robolectric.buildActivity(ScheduleCreateNewNotes.class, intent).setup().get();
        android.widget.TextView address = note.findViewById(R.id.createnote_Customer_address);
        waitFor(() -> "22 Lake Ave".equals(address.getText().toString()));
        assertEquals("3", LoginSyncTest.first("SELECT COUNT(*) FROM TGMA_CUST_MAST"));
    }

    @Test
    public void olderActivityFormCreatesActivity() {
        // The older form opens directly with ActivityCall HomeScreen, and its subject and summary
        // fields take text directly instead of through dialogs.
        Intent intent = new Intent(app(), ScheduleCreateNewActivity.class).putExtra("ActivityCall", "HomeScreen");
        ScheduleCreateNewActivity form = Robolectric.buildActivity(ScheduleCreateNewActivity.class, intent).setup().get();
        chooseAcme(form.findViewById(R.id.auto_complete_customer_name));
        for (int id : new int[]{R.id.dialog_spinner_assigned_to, R.id.spinner_activity_type, R.id.spinner_activity_status, R.id.spinner_activity_duration})
            pick(form.findViewById(id));
        ((EditText) form.findViewById(R.id.dialog_activity_subject)).setText("Deliver the grinder");
        ((EditText) form.findViewById(R.id.dialog_add_activity_summary)).setText("Grinder for the counter");
        form.findViewById(R.id.btn_activity_submit).performClick();
        com.google.gson.JsonObject a = waitFor(() -> stored("Deliver the grinder"));
        assertEquals("C001", a.get("CUST_ID").getAsString());
    }

    /** A password with & in it works, and no part of it shows where the list and the older form log their calls. */
    @Test
    public void anAmpersandInThePasswordIsMaskedWhole() {
        // The password is set both on the server's user and in preferences so that calls
        // authenticate. Cakes is the part after the ampersand, so any log message containing it
        // shows that the password was cut at the ampersand or only partly masked.
        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "Tea&Cakes+1");
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("password", "Tea&Cakes+1").commit();
        schedule();
        Intent intent = new Intent(app(), ScheduleCreateNewActivity.class).putExtra("ActivityCall", "HomeScreen");
        ScheduleCreateNewActivity form = Robolectric.buildActivity(ScheduleCreateNewActivity.class, intent).setup().get();
        pick(form.findViewById(R.id.spinner_activity_type));
        chooseAcme(form.findViewById(R.id.auto_complete_customer_name));
        // Checks every message captured by ShadowLog during the test, from opening the list,
        // loading the form and looking up the customer.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs())
            assertFalse(item.msg, item.msg.contains("Cakes"));
    }
}
