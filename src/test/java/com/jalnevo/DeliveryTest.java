/*
 * Robolectric tests that drive Home's delivery list, the pack slip screen, Home's pantry screen
 * and the pantry invoice screen, checking results both on screen and in the tables of the
 * inherited `server`. Before each test, setup marks the user as logged in through shared
 * preferences, copies company and menu rows into the local database, and runs the delivery and
 * pantry sync classes until the local tables hold rows. Each test then builds HomeActivity and
 * clicks through its lists and dialogs. It asserts on cells, toasts, alert messages, started
 * intents, written PDFs and the server rows changed afterwards. Helpers share the open database
 * `db` and the `homeScreen` controller, so home() must run before a test pauses and resumes Home.
 * Background work is awaited with waitFor and by idling the main looper, and offline cases clear
 * the active NetworkInfo and restore it later.
 */
package com.jalnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementSyncData;
import com.jalnevo.customclass.PantryManagementSyncData;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** Part E: deliveries, pack slips and pantries, from Home against the server stand-in. */
public class DeliveryTest extends AppTest {
    /** One external storage folder for the whole run: FileProvider keeps the first root it sees. */
    private static final File EXTERNAL = new File(System.getProperty("java.io.tmpdir"), "e-delivery-test-sdcard");
    /**
     * The app's database opened in setup; copy and count work on it, and it is handed to the sync
     * classes so they fill these same tables.
     */
    private SQLiteDatabase db;

    /** Logged in and synced: the prefs login leaves, and the delivery and pantry tables their sync code fills. */
    @Before
    public void loggedInAndSynced() {
        // Every test points external storage at the same folder, so PDFs written by any test fall
        // under the root FileProvider already holds.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        com.jalnevo.constants.JalnevoConstants.currentPageNum_DM = 0; // statics start afresh as in a new process
        // The sync flag and the paging counters are static fields of HomeActivity, which keep
        // their values across tests in one JVM, so each is reset here.
        HomeActivity.mDM_isSyncProcess = false;
        HomeActivity.DM_numPages = 0;
        HomeActivity.DM_currentNumofScreen = 1;
        // Marks storage and location permissions as granted, so the app's permission checks pass
        // without a request dialog.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // commit() writes synchronously, so the activities built later read these keys; the logo
        // and date format come from the first server COMPANY row.
        prefs().edit().putBoolean("IsLogged", true).putBoolean("IsSyn", true)
                .putString("username", "admin").putString("password", "admin123").putString("companyname", "SPECT")
                .putString("mycompanyname", "spect").putString("companyLog", row("COMPANY", 0).get("COMP_LOGO").getAsString())
                .putString("DataFormatter", row("COMPANY", 0).get("DATE_FORMAT").getAsString()).commit();
        // Opens the app's own database file by its configured name, so the screens and these
        // helpers see the same rows.
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        copy("APP_MENU", "APP_MENU");
        // The server's COMPANY rows go into the local TGSM_COMPANY table, while APP_MENU keeps its
        // name.
        copy("COMPANY", "TGSM_COMPANY");
        // A plain set-up Activity serves as the context and caller the sync classes take.
        Activity sync = Robolectric.buildActivity(Activity.class).setup().get();
        // Both syncs finish in the background, so the next waitFor blocks until each has stored
        // rows.
        new DeliveryManagementSyncData("SyncActivity1", sync, sync, db, "No", null, null).syncDeliveryMangement();
        new PantryManagementSyncData("SyncActivity1", sync, sync, "No", db).syncPantryMangement();
        // Waits on one table from each sync: employees for deliveries and items for pantries.
        waitFor(() -> count("TGHR_EMP_MASTER") > 0 && count("TGIN_ALL_PANTRY_ITEMS") > 0);
        // The setup sync already wrote this key; removing it lets later waits see only the sync
        // Home starts when it opens.
        prefs().edit().remove(PANTRY_SYNCED).commit();
    }

    /** Written when a pantry sync ends (Home syncs the pantries when it opens). */
    private static final String PANTRY_SYNCED = "isPhoneImgSyntime_PM";

    /**
     * The app's default preferences, the same file the screens read the login keys from.
     */
    private static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** The user waits while the sync's progress dialog shows. */
    private static void synced() {
        // Passes once no dialog was shown or the latest one is hidden.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        try {
            Thread.sleep(500); // the list reload the sync posts when it ends
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        // Runs what the ended sync posted to the main looper, such as the list reload.
        idle();
    }

    /**
     * Each server row becomes one local row with every field stored as a string; insert returns -1
     * for a row the table rejects, and the loop goes on with the next.
     */
    private void copy(String from, String to) {
        for (JsonElement e : server.table(from)) {
            ContentValues v = new ContentValues();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) v.put(f.getKey(), f.getValue().getAsString());
            db.insert(to, null, v);
        }
    }

    /**
     * Counts rows by reading a full SELECT; the table name is joined into the SQL, so callers pass
     * only fixed table names. The cursor is closed by try-with-resources.
     */
    private int count(String table) {
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    /**
     * JsonArray.get returns the element held in the array rather than a copy, so addProperty on
     * the result edits whatever array table returns.
     */
    private JsonObject row(String table, int i) {
        return server.table(table).get(i).getAsJsonObject();
    }

    /**
     * Runs every task queued on the main looper that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the dialog opened by the last click exists, clicks its positive button, then
     * idles so work posted by that click runs. The cast fails if the latest dialog is not an
     * AlertDialog.
     */
    private static void yes() {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The slip argument is a row index in the server's TGIN_DELIVERY_MAST, not a pack slip number;
     * an absent INVOICE_NO gives "", which the tests read as not yet invoiced.
     */
    private String invoiceOf(int slip) {
        JsonElement no = row("TGIN_DELIVERY_MAST", slip).get("INVOICE_NO");
        return no == null ? "" : no.getAsString();
    }

    /**
     * Gives "" when the top dialog is not an AlertDialog, so a wait on contains keeps polling
     * while another kind of dialog is showing.
     */
    private static String alertText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : "";
    }

    /** Taps the signature box and adds what the pad holds. */
    private static void sign(View box) {
        // The click opens the signature dialog; idle lets it show before its add button is looked
        // up.
        box.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_signature).performClick();
    }

    private static void type(View view, String text) {
        ((TextView) view).setText(text);
        idle();
    }

    /**
     * Controller of the Home built by the latest home() call; tests pause and resume it to make
     * Home reload its lists.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen;

    private HomeActivity home() {
        // setup() takes the activity through create, start and resume.
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        // Waits until both list views exist, since the delivery and pantry screens are reached
        // from them.
        waitFor(() -> home.findViewById(R.id.list_delivery_management) != null && home.findViewById(R.id.list_pantry_management) != null);
        return home;
    }

    /** The delivery list on Home, once it shows the given number of rows. */
    private static ListView deliveries(HomeActivity home, int rows) {
        // The button starts a delivery sync, and synced() waits for its dialog to close and its
        // reload to run.
        home.findViewById(R.id.deliveryManagementBtn).performClick();
        synced();
        ListView list = home.findViewById(R.id.list_delivery_management);
        waitFor(() -> list.getAdapter() != null);
        idle();
        // A row count other than the expected one fails the test here, before any caller reads
        // cells.
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    private static String cell(ListView list, int row, int id) {
        // Builds a fresh row view with no view to reuse, so the text reflects the adapter's data
        // now rather than what was last drawn.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static PackSlipDetailsActivity openSlip(ListView list, int row) {
        // Clicking a freshly built row view runs its click listener, which starts the pack slip
        // screen; next then returns that activity.
        list.getAdapter().getView(row, null, list).performClick();
        return next(PackSlipDetailsActivity.class);
    }

    /** Picks the first pantry customer and pantry on Home's pantry screen and adds 3 of its first item. */
    private static ListView pantry(HomeActivity home) {
        // Home's own pantry sync must end first, because setup removed its key and the spinners
        // fill from what that sync stores.
        waitFor(() -> prefs().contains(PANTRY_SYNCED));
        home.findViewById(R.id.pantryManagementBtn).performClick();
        idle();
        ((Spinner) home.findViewById(R.id.spinner_pantry_customer)).setSelection(1);
        idle();
        ((Spinner) home.findViewById(R.id.spinner_pantry)).setSelection(1);
        idle();
        ListView items = home.findViewById(R.id.list_pantry_management);
        // Types into the first item's addition field; the Home total then reads 3, as
        // pantrySignedOrderIsSent checks.
        type(items.getAdapter().getView(0, null, items).findViewById(R.id.pm_item_addition_add), "3");
        return items;
    }

    @Test
    public void deliveryListPagesSortsFiltersAndSearches() {
        // Adds ten copies of the first slip with pack slips 2000 to 2009 and orders 600 to 609, so
        // the server holds 12 slips: 10 on the first page and 2 on the second.
        JsonObject first = row("TGIN_DELIVERY_MAST", 0);
        for (int i = 0; i < 10; i++) {
            JsonObject slip = first.deepCopy();
            slip.addProperty("PACK_SLIP_NO", String.valueOf(2000 + i));
            slip.addProperty("ORDER_NO", String.valueOf(600 + i));
            server.table("TGIN_DELIVERY_MAST").add(slip);
        }
        HomeActivity home = home();
        ListView list = deliveries(home, 10);
        View panel = list;
        while (panel.findViewById(R.id.txt_paging_next) == null) panel = (View) panel.getParent();
        TextView header = panel.findViewById(R.id.txt_header_customer);
        // The first header click puts Blue Cafe at the top and the second puts Acme Foods there,
        // so each click reverses the customer order.
        header.performClick();
        idle();
        assertEquals("Blue Cafe", cell(list, 0, R.id.txt_dm_customer));
        header.performClick();
        idle();
        assertEquals("Acme Foods", cell(list, 0, R.id.txt_dm_customer));

        TextView next = panel.findViewById(R.id.txt_paging_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Page two shows the 12 - 10 = 2 remaining slips.
        next.performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Only one slip matches the searched text, and it belongs to Blue Cafe.
        type(home.findViewById(R.id.edit_delivery_search), "501");
        home.findViewById(R.id.btn_search_delivery).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Blue Cafe", cell(list, 0, R.id.txt_dm_customer));

        // Clear resets the search before filtering by route; route position 2 leaves the single
        // South Route slip.
        home.findViewById(R.id.btn_clear_delivery).performClick();
        ((Spinner) home.findViewById(R.id.spin_route)).setSelection(2);
        idle();
        home.findViewById(R.id.btn_search_delivery).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("South Route", cell(list, 0, R.id.txt_dm_route));
    }

    @Test
    public void clearingTheDriverLeavesAnOpenDeliveryOpen() {
        // Forces the first slip to Open before Home syncs, so the list shows that status.
        server.table("TGIN_DELIVERY_MAST").get(0).getAsJsonObject().addProperty("STATUS", "Open");
        ListView list = deliveries(home(), 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_dm_driver).performClick();
        idle();
        Dialog driver = ShadowDialog.getLatestDialog();
        ((Spinner) driver.findViewById(R.id.spinner_driver)).setSelection(0);
        driver.findViewById(R.id.save_driver).performClick();
        assertEquals("", cell(list, 0, R.id.txt_dm_driver));
        assertEquals("Open", cell(list, 0, R.id.txt_dm_status));
    }

    @Test
    public void savingTheStatusUnchangedKeepsIt() {
        // Opening the status dialog and saving without a change must keep On-Route.
        server.table("TGIN_DELIVERY_MAST").get(0).getAsJsonObject().addProperty("STATUS", "On-Route");
        ListView list = deliveries(home(), 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_dm_status).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_dm_status).performClick();
        assertEquals("On-Route", cell(list, 0, R.id.txt_dm_status));
    }

    @Test
    public void deliveryListSyncsWithAnAmpersandInThePassword() {
        // The server user and the stored password both change, so the sync still logs in; & and +
        // carry meaning in URL and form encoding, and 3 rows (2 plus the added copy) show that the
        // sync went through.
        row("USERS", 0).addProperty("PASSWORD", "Tea&Cakes+1");
        prefs().edit().putString("password", "Tea&Cakes+1").commit();
        JsonObject slip = row("TGIN_DELIVERY_MAST", 0).deepCopy();
        slip.addProperty("PACK_SLIP_NO", "2000");
        server.table("TGIN_DELIVERY_MAST").add(slip);
        deliveries(home(), 3);
    }

    @Test
    public void deliveryListOfflineLeavesNoLoadingDialogAndSyncsOnceOnline() {
        HomeActivity home = home();
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection while the delivery button is
        // clicked.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.deliveryManagementBtn).performClick();
        idle();
        // No map loading indicator may be left showing after the offline click.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof AVLoadingIndicatorDialogForMap && d.isShowing());
        // With the saved network restored, the next click syncs and shows both slips.
        shadowOf(cm).setActiveNetworkInfo(online);
        deliveries(home, 2);
    }

    @Test
    public void packSlipDeliveredWithChangedLinesAndAnAddedItem() throws Exception {
        HomeActivity home = home();
        PackSlipDetailsActivity slip = openSlip(deliveries(home, 2), 0);
        ListView lines = slip.findViewById(R.id.list_packslip_items);
        // Unchecking the second line makes it deliver 0, and the first line is set to 20.
        lines.getAdapter().getView(1, null, lines).findViewById(R.id.chk_item_deliverable).performClick();
        type(lines.getAdapter().getView(0, null, lines).findViewById(R.id.ps_item_deliver_qty), "20");
        // Opens the add-item row, searches items by "Ora" and takes the first suggestion.
        slip.findViewById(R.id.btn_delivery_add_item).performClick();
        AutoCompleteTextView search = slip.findViewById(R.id.autocompleteadditemdesc);
        search.setText("Ora");
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        search.setListSelection(0);
        search.performCompletion();
        // The pick writes the field's text, which searches again; those answers land before the user goes on.
        waitFor(() -> ((java.util.Set<?>) org.robolectric.util.ReflectionHelpers.getField(
                com.jalnevo.Helper.AppSingleton.getInstance(app()).getRequestQueue(), "mCurrentRequests")).isEmpty());
        type(slip.findViewById(R.id.add_item_deliver_qty), "2");
        slip.findViewById(R.id.btn_add_item_tick).performClick();
        // Total delivered is 20 + 0 + 2 = 22: the changed first line, the unchecked second and the
        // added item.
        assertEquals("22", ((TextView) slip.findViewById(R.id.total_deliver_qty)).getText().toString());
        assertEquals("$ 34.50", ((TextView) slip.findViewById(R.id.packslip_subTotal)).getText().toString());
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Sam Receiver");
        slip.findViewById(R.id.btn_save_invoice).performClick();
        yes();

        // Waits until the server gives the first slip an invoice number, then keeps that number.
        String invoice = waitFor(() -> invoiceOf(0).isEmpty() ? null : invoiceOf(0));
        waitFor(() -> alertText().contains("invoice " + invoice));
        assertEquals("Sam Receiver", row("TGIN_DELIVERY_MAST", 0).get("CONTACT_NAME").getAsString());
        // Detail rows 0 and 1 are this slip's lines; the added item lands at row 3, after row 2,
        // which belongs to the second slip.
        assertEquals("20", row("TGIN_DELIVERY_DETL", 0).get("DELIVERED_QTY").getAsString());
        assertEquals("0", row("TGIN_DELIVERY_DETL", 1).get("DELIVERED_QTY").getAsString());
        assertEquals("I101", row("TGIN_DELIVERY_DETL", 3).get("ITEM_NO").getAsString());

        slip.findViewById(R.id.btn_email_invoice).performClick();
        Intent email = waitFor(() -> shadowOf(slip).getNextStartedActivity());
                assertEquals(SendEmailActivity.class.getName(), email.getComponent().getClassName());
        // The email screen receives a path and a name, and that file must already exist.
        assertTrue(new File(email.getStringExtra("filePath"), email.getStringExtra("filename")).exists());
        SendEmailActivity mail = Robolectric.buildActivity(SendEmailActivity.class, email).setup().get();
        type(mail.findViewById(R.id.send_email_to_et), "jane@acme.example");
        mail.findViewById(R.id.send_email_send_btn).performClick();
        // Send starts a chooser; the ACTION_SEND intent it wraps sits under EXTRA_INTENT.
        Intent send = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        slip.findViewById(R.id.btn_print_invoice).performClick();
        Intent print = waitFor(() -> shadowOf(slip).getNextStartedActivity());
        assertEquals("application/pdf", print.getType());
        slip.findViewById(R.id.btn_print_invoice_mobile).performClick();
        // The mobile print writes DeliveryInvoice_<invoice>.pdf under Jalnevo/minipdf on external
        // storage.
        File mobile = new File(Environment.getExternalStorageDirectory(), "Jalnevo/minipdf/DeliveryInvoice_" + invoice + ".pdf");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the PDF's loading indicator goes
        String remit = new PdfTextExtractor(new PdfReader(mobile.getPath())).getTextFromPage(1);
        // Page 1 text must hold the remit-to address from the company data.
        assertTrue(remit, remit.contains("1 Test Plaza"));

        // After delivery the save button closes the slip screen instead of saving again.
        slip.findViewById(R.id.btn_save_invoice).performClick();
        assertTrue(slip.isFinishing());
        // Pausing and resuming Home reloads the list, which now holds only the undelivered Blue
        // Cafe slip.
        homeScreen.pause().resume();
        ListView list = home.findViewById(R.id.list_delivery_management);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Blue Cafe", cell(list, 0, R.id.txt_dm_customer));
    }

    @Test
    public void packSlipDeliveredOfflineGoesUpOnTheNextPickListSync() {
        HomeActivity home = home();
        PackSlipDetailsActivity slip = openSlip(deliveries(home, 2), 1);
        ListView lines = slip.findViewById(R.id.list_packslip_items);
        // Works on the second slip; its first line is detail row 2 on the server.
        type(lines.getAdapter().getView(0, null, lines).findViewById(R.id.ps_item_deliver_qty), "9");
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Bo Cafe");
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        slip.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        idle();
        // Saved offline, the delivery gets no invoice number yet.
        assertEquals("", invoiceOf(1));

        // A connected Wi-Fi network is built rather than restored, since none was saved before
        // going offline.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        slip.findViewById(R.id.back_btn_layout_schedult_activity).performClick();
        // Resuming Home runs the pick-list sync that uploads the delivery saved offline.
        homeScreen.pause().resume();
        waitFor(() -> !invoiceOf(1).isEmpty());
        assertEquals("Bo Cafe", row("TGIN_DELIVERY_MAST", 1).get("CONTACT_NAME").getAsString());
        assertEquals("9", row("TGIN_DELIVERY_DETL", 2).get("DELIVERED_QTY").getAsString());
    }

    @Test
    public void packSlipDeliveredOfflineHasNoInvoiceToEmailOrPrint() {
        PackSlipDetailsActivity slip = openSlip(deliveries(home(), 2), 1);
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Bo Cafe");
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        slip.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        // Each button must start nothing, since an offline delivery has no invoice; any loading
        // dialog is awaited before the check.
        for (int button : new int[]{R.id.btn_email_invoice, R.id.btn_print_invoice, R.id.btn_print_invoice_mobile}) {
            slip.findViewById(button).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the PDF's loading indicator goes
            assertEquals(null, shadowOf(slip).getNextStartedActivity());
        }
    }

    @Test
    public void packSlipPrePrintsAProformaInvoice() {
        HomeActivity home = home();
        // Set after Home opens, so the logo is empty when the proforma is built.
        prefs().edit().putString("companyLog", "").commit(); // a company without a logo
        PackSlipDetailsActivity slip = openSlip(deliveries(home, 2), 0);
        ListView lines = slip.findViewById(R.id.list_packslip_items);
        type(lines.getAdapter().getView(0, null, lines).findViewById(R.id.ps_item_deliver_qty), "20");
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Sam Receiver");
        slip.findViewById(R.id.btn_pre_print_invoice).performClick();
        // Pre-printing posts one proforma row to the server and leaves the slip uninvoiced.
        waitFor(() -> server.table("PERFOMA").size() == 1);
        assertEquals("43.30", row("PERFOMA", 0).get("AMOUNT").getAsString()); // 40.00 and its 8.25% tax
        assertEquals("1001", row("PERFOMA", 0).get("PACK_SLIP_NO").getAsString());
        assertEquals("", invoiceOf(0));
        Intent preview = nextStarted();
        assertEquals("application/pdf", preview.getType());
        // The preview intent's URI ends with the proforma file name.
        assertTrue(preview.getData().toString(), preview.getData().toString().endsWith("ProformaInvoice_500.pdf"));
    }

    @Test
    public void packSlipPrePrintedThenPicksTheSearchedItem() {
        PackSlipDetailsActivity slip = openSlip(deliveries(home(), 2), 0);
        slip.findViewById(R.id.btn_delivery_add_item).performClick();
        AutoCompleteTextView search = slip.findViewById(R.id.autocompleteadditemdesc);
        // The suggestions list stays open while the user signs and pre-prints.
        search.setText("a Ba");
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Sam Receiver");
        slip.findViewById(R.id.btn_pre_print_invoice).performClick();
        assertEquals("application/pdf", nextStarted().getType());
        // Picking the first suggestion after the pre-print must still fill the item number.
        search.setListSelection(0);
        search.performCompletion();
        assertEquals("I201", ((TextView) slip.findViewById(R.id.additem_item_no)).getText().toString());
    }

    @Test
    public void packSlipWithoutSignatureIsNotDelivered() {
        PackSlipDetailsActivity slip = openSlip(deliveries(home(), 2), 0);
        type(slip.findViewById(R.id.edit_dmd_name), "Sam Receiver");
        // With the name but no signature, saving shows a toast and no invoice is made.
        slip.findViewById(R.id.btn_save_invoice).performClick();
        idle();
        assertEquals("Signature is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("", invoiceOf(0));
    }

    @Test
    public void packSlipWithNothingToDeliverIsNotDelivered() {
        PackSlipDetailsActivity slip = openSlip(deliveries(home(), 2), 0);
        // The select-all box unchecks every line, so the total falls to 0.
        slip.findViewById(R.id.Chk_all_deliverable).performClick();
        assertEquals("0", ((TextView) slip.findViewById(R.id.total_deliver_qty)).getText().toString());
        sign(slip.findViewById(R.id.signature_image_view_packslip));
        type(slip.findViewById(R.id.edit_dmd_name), "Sam Receiver");
        slip.findViewById(R.id.btn_save_invoice).performClick();
        idle();
        assertEquals("Item shoud have atleast 1 delivery quantity", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the first line's stored DIFF_QTY at 24.
        try (Cursor c = db.rawQuery("SELECT DIFF_QTY FROM TGIN_DELIVERY_DETL WHERE PACK_SLIP_NO = '1001' ORDER BY SR_NO", null)) {
            c.moveToFirst();
            assertEquals("24", c.getString(0));
        }
        ListView lines = slip.findViewById(R.id.list_packslip_items);
        // Checking the first line and then the select-all box brings the total to 34.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.chk_item_deliverable).performClick();
        slip.findViewById(R.id.Chk_all_deliverable).performClick();
        assertEquals("34", ((TextView) slip.findViewById(R.id.total_deliver_qty)).getText().toString());
    }

    @Test
    public void pantrySignedOrderIsSent() {
        HomeActivity home = home();
        pantry(home);
        assertEquals("3", ((TextView) home.findViewById(R.id.txt_addition_add_total)).getText().toString());
        // The confirm dialog comes first; after yes the latest dialog is the name and signature
        // form.
        home.findViewById(R.id.create_order).performClick();
        yes();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form.findViewById(R.id.edit_pantry_name), "Pat Pantry");
        sign(form.findViewById(R.id.signature_image_view_close));
        form.findViewById(R.id.btn_addservice_submit).performClick();
        // Submitting posts one order; its AMOUNT is 4.50 for the 3 counted items.
        waitFor(() -> server.table("PANTRY_ORDERS").size() == 1);
        assertEquals("4.50", row("PANTRY_ORDERS", 0).get("AMOUNT").getAsString());
        waitFor(() -> alertText().contains("Pantry order " + row("PANTRY_ORDERS", 0).get("ORDER_NO").getAsString()));
    }

    @Test
    public void pantrySyncRefusedKeepsTheStoredPantries() {
        // With the changed password the server refuses this user's syncs.
        row("USERS", 0).addProperty("PASSWORD", "changed123"); // the server refuses the user's syncs
        // The first Home starts a pantry sync that is refused; its key is still written when it
        // ends.
        home();
        waitFor(() -> prefs().contains(PANTRY_SYNCED));
        // A second Home still lists the stored pantries, so counting 3 gives a total of 3.
        HomeActivity home = home();
        pantry(home);
        assertEquals("3", ((TextView) home.findViewById(R.id.txt_addition_add_total)).getText().toString());
    }

    @Test
    public void pantryOrderWithoutSignatureIsNotSent() {
        HomeActivity home = home();
        pantry(home);
        home.findViewById(R.id.create_order).performClick();
        yes();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form.findViewById(R.id.edit_pantry_name), "Pat Pantry");
        // Submitting the named form without a signature shows a toast.
        form.findViewById(R.id.btn_addservice_submit).performClick();
        assertEquals("Signature should not be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pantryWithNothingCountedMakesNoOrder() {
        HomeActivity home = home();
        ListView items = pantry(home);
        // Setting the only counted item back to 0 makes the total empty, so no order is made.
        type(items.getAdapter().getView(0, null, items).findViewById(R.id.pm_item_addition_add), "0");
        home.findViewById(R.id.create_order).performClick();
        idle();
        assertEquals("Total quantity should not be empty", ShadowToast.getTextOfLatestToast());
    }

    /** The pantry's invoice screen, opened from Home, signed and named. */
    private PantryInvoiceActivity signedPantryInvoice() {
        // Counts 3 of the first item, confirms the invoice dialog, then signs and names the
        // invoice screen Home started.
        HomeActivity home = home();
        pantry(home);
        home.findViewById(R.id.create_invoie).performClick();
        yes();
        PantryInvoiceActivity invoice = next(PantryInvoiceActivity.class);
        sign(invoice.findViewById(R.id.signature_image_view_invoice));
        type(invoice.findViewById(R.id.edit_pm_name), "Pat Pantry");
        return invoice;
    }

    @Test
    public void pantryInvoiceSignedAndDelivered() {
        PantryInvoiceActivity invoice = signedPantryInvoice();
        invoice.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        // The server holds 2 invoices beforehand, so the new one is row 2, with type IP.
        JsonObject made = waitFor(() -> server.table("INVOICES").size() > 2 ? row("INVOICES", 2) : null);
        assertEquals("IP", made.get("INVOICE_TYPE").getAsString());
        waitFor(() -> alertText().contains("Pantry invoice " + made.get("INVOICE_NO").getAsString()));

        invoice.findViewById(R.id.btn_email_invoice).performClick();
        Intent email = waitFor(() -> shadowOf(invoice).getNextStartedActivity());
        assertEquals(SendEmailActivity.class.getName(), email.getComponent().getClassName());
        assertTrue(new File(email.getStringExtra("filePath"), email.getStringExtra("filename")).exists());
        invoice.findViewById(R.id.btn_print_invoice).performClick();
        assertEquals("application/pdf", waitFor(() -> shadowOf(invoice).getNextStartedActivity()).getType());
        invoice.findViewById(R.id.btn_print_invoice_mobile_pantry).performClick();
        // The mobile print writes PantryInvoice_<number>.pdf under Jalnevo/minipdf.
        waitFor(new File(Environment.getExternalStorageDirectory(), "Jalnevo/minipdf/PantryInvoice_" + made.get("INVOICE_NO").getAsString() + ".pdf")::exists);
    }

    @Test
    public void pantryInvoiceTriedOfflineIsSentOnceOnline() {
        PantryInvoiceActivity invoice = signedPantryInvoice();
        android.net.ConnectivityManager network = app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // Keeps the current network so it can be restored after the offline attempt.
        shadowOf(network).setActiveNetworkInfo(null);
        invoice.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        // Offline, saving asks to retry; declining leaves the button reading DELIVERED.
        assertEquals("Please make sure internet is enabled. Do you wish to try again?", alertText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("DELIVERED", ((TextView) invoice.findViewById(R.id.btn_save_invoice)).getText().toString());

        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, saving again creates the invoice as row 2.
        invoice.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        JsonObject made = waitFor(() -> server.table("INVOICES").size() > 2 ? row("INVOICES", 2) : null);
        waitFor(() -> alertText().contains("Pantry invoice " + made.get("INVOICE_NO").getAsString()));
    }

    @Test
    public void pantryInvoiceWithoutNameIsNotSent() {
        HomeActivity home = home();
        pantry(home);
        home.findViewById(R.id.create_invoie).performClick();
        yes();
        PantryInvoiceActivity invoice = next(PantryInvoiceActivity.class);
        sign(invoice.findViewById(R.id.signature_image_view_invoice));
        // Signed but unnamed, saving shows a toast and the server keeps its 2 invoices.
        invoice.findViewById(R.id.btn_save_invoice).performClick();
        idle();
        assertEquals("Name is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("INVOICES").size());
    }

    @Test
    public void pantryMobileInvoiceOfACompanyWithoutLogoShowsTheRemitTo() throws Exception {
        // Cleared before Home and the invoice screen open, so both read an empty logo.
        prefs().edit().putString("companyLog", "").commit(); // a company without a logo
        PantryInvoiceActivity invoice = signedPantryInvoice();
        invoice.findViewById(R.id.btn_save_invoice).performClick();
        yes();
        String no = waitFor(() -> server.table("INVOICES").size() > 2 ? row("INVOICES", 2) : null).get("INVOICE_NO").getAsString();
        waitFor(() -> alertText().contains("Pantry invoice " + no));
        invoice.findViewById(R.id.btn_print_invoice_mobile_pantry).performClick();
        Thread.sleep(3000); // the company answer reaches the screen only after the PDF could have been built
        File mobile = new File(Environment.getExternalStorageDirectory(), "Jalnevo/minipdf/PantryInvoice_" + no + ".pdf");
        // Waits for the file and for the loading dialog to close before reading page 1.
        waitFor(() -> mobile.exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new PdfTextExtractor(new PdfReader(mobile.getPath())).getTextFromPage(1).contains("1 Test Plaza"));
    }

    @Test
    public void deliverySyncRefusedKeepsTheStoredDeliveries() {
        // Joins both table counts as "master|detail" so one comparison checks them together.
        String stored = count("TGIN_DELIVERY_MAST") + "|" + count("TGIN_DELIVERY_DETL");
        row("USERS", 0).addProperty("PASSWORD", "changed123"); // the server refuses the user's syncs
        // The refused sync still shows the 2 stored slips, and the counts must not change.
        deliveries(home(), 2);
        assertEquals(stored, count("TGIN_DELIVERY_MAST") + "|" + count("TGIN_DELIVERY_DETL"));
    }
}
