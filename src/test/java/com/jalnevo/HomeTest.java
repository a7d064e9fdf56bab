/*
 * Robolectric tests that drive the home screen through its own views and dialogs, then check what
 * it shows and what it wrote to the local SQLite database and to the server's tables. Before each
 * test, loggedInAndSynced writes the preferences and user and menu rows, runs SyncActivity1, and
 * asserts that it hands off to HomeActivity. Each test then builds a fresh Home through home().
 * The helpers build on one another: click and pick drive views and popups, answer and alert drive
 * dialogs, catalogue, cartInForm, fillHeader and savedQuote replay longer flows, and count queries
 * the shared db field. Tests that change the database or server rows do so before home() so that
 * the activity reads the changed data.
 */
package com.jalnevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.JalnevoConstants;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, reached logged in and synced. */
public class HomeTest extends AppTest {
    SQLiteDatabase db;

    /** The state login leaves (its prefs and rows), then the app's own master sync up to its start of Home. */
    @Before
    public void loggedInAndSynced() {
        // commit() writes the preferences synchronously, so the sync activity and Home, built
        // later in the same thread, read these values. The credentials match the USER_PASSWORD
        // stored below.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("IsLogged", true)
                .putString("username", "admin").putString("password", "admin123").putString("companyname", "SPECT")
                .putString("mycompanyname", "spect").putString("SyncActivity", "LoginActivity").commit();
        // The same database file the app opens by Constants.DB_NAME, so rows written here are the
        // rows the activities query.
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        // Both user tables get an identical row built from the first USERS entry on the server.
        for (String table : new String[]{"TGCC_LOGGEDIN_USER", "NEW_LOGGEDIN_USER"}) {
            ContentValues user = new ContentValues();
            // The seven columns are copied as strings from the server's first user. A key absent
            // from that JSON object makes get() return null, so setup fails with a
            // NullPointerException rather than inserting a partial row.
            for (String k : new String[]{"EMP_NAME", "EMP_ID", "USER_ID", "CASE_SYNC_TIME", "CASE_SYNC_USER_TYPE", "CREATE_CASE", "EDIT_DEF_RESOURCE"})
                user.put(k, server.table("USERS").get(0).getAsJsonObject().get(k).getAsString());
            // The password is not among the copied keys and is set to the same value as the
            // "password" preference.
            user.put("USER_PASSWORD", "admin123");
            db.insert(table, null, user);
        }
        // Every key of the first APP_MENU entry is copied, all as strings. Tests can therefore
        // switch menu flags off later with a plain SQL update on this row.
        ContentValues menu = new ContentValues();
        for (String k : server.table("APP_MENU").get(0).getAsJsonObject().keySet())
            menu.put(k, server.table("APP_MENU").get(0).getAsJsonObject().get(k).getAsString());
        db.insert("APP_MENU", null, menu);
        // A static field, so it is set before the sync activity is built and keeps its value
        // across activities in this JVM.
        JalnevoConstants.loadedInitiallyFlag = true;
        // setup() takes the activity through create, start and resume. The extra names
        // LoginActivity as the caller, the same value the SyncActivity preference holds.
        Robolectric.buildActivity(SyncActivity1.class, new Intent(app(), SyncActivity1.class)
                .putExtra("SyncActivity", "LoginActivity")).setup();
        // This pins the state every test starts from: the sync ended by starting HomeActivity. If
        // the sync breaks, every test in the class fails here.
        Intent started = nextStarted();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Home as Splash starts it for a logged-in, synced user. */
    private HomeActivity home() {
        // Each call builds a new HomeActivity, separate from the intent captured in setup, so
        // every test starts from a freshly created screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        waitFor(() -> home.findViewById(R.id.synfilterBtn) != null); // the panels are built once the database is open
        return home;
    }

    /**
     * Returns the clicked view. The empty waitFor after performClick is the same step the tests
     * take after answering a dialog or tapping the category tree, before they check the result.
     */
    private static View click(View view) {
        view.performClick();
        waitFor(() -> true);
        return view;
    }

    /** Clicks a button of the dialog on screen. */
    private static void answer(int which) {
        // which is one of the AlertDialog.BUTTON_* constants. If no alert is shown, alert() throws
        // an AssertionError. If the alert lacks that button, getButton returns null and the click
        // fails.
        alert().getButton(which).performClick();
        waitFor(() -> true);
    }

    /**
     * Reads the message through the Robolectric shadow of the most recent alert.
     */
    private static String dialogText() {
        return shadowOf(alert()).getMessage().toString();
    }

    /** The last alert shown (progress dialogs aside). */
    private static AlertDialog alert() {
        // Scans from the newest dialog to the oldest and returns the first AlertDialog it meets.
        // If the list holds none, the loop falls through to the AssertionError.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        throw new AssertionError("no alert");
    }

    /** A row of a list as the list shows it. */
    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter build a fresh row for that position, so
        // the row exists even when the list has laid out no children. The tests read and click the
        // views inside it.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the number of rows the query yields, so "select * ... where" counts matching rows.
     * Try-with-resources closes the cursor even when the query throws.
     */
    private int count(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    /**
     * The expected 2, 2 and 1 are counts taken from the data the sync in setup loaded.
     */
    @Test
    public void dashboardShowsTilesAndTheServersCounts() {
        HomeActivity home = home();
        TextView cases = home.findViewById(R.id.open_case_count), deliveries = home.findViewById(R.id.open_order_count),
                activities = home.findViewById(R.id.open_addactivity_count);
        // The counters fill in after Home appears, so the test waits until all three have text
        // before it compares them.
        waitFor(() -> cases.getText().length() > 0 && deliveries.getText().length() > 0 && activities.getText().length() > 0);
        assertEquals("2", cases.getText().toString());
        assertEquals("2", deliveries.getText().toString());
        assertEquals("1", activities.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pos_btn).getVisibility());
        assertTrue(screenText(home).contains("Last Synced On"));
        // getGlobalVisibleRect returns true only if some part of the view is actually on screen,
        // which is stronger than checking its visibility flag.
        for (int id : new int[]{R.id.syncedTimeTv, R.id.homeback_btn, R.id.home_Btn, R.id.refresh_Btn, R.id.menuBtn})
            assertTrue(home.findViewById(id).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void aTileTheMenuSwitchesOffIsHidden() {
        // The update runs before home(), so Home reads the switched-off POS and pantry flags when
        // it builds its tiles. The case tile's flag is untouched and stays visible.
        db.execSQL("update APP_MENU set ANDROID_ENABLE_POS = 'N', ANDROID_ENABLE_PANTRY = 'N'");
        HomeActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.pos_btn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pantry_mangement_btn).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.case_btn).getVisibility());
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeActivity home = home();
        // Back does not exit directly. It shows a confirmation, and only the positive answer
        // leaves the activity finishing.
        home.onBackPressed();
        waitFor(() -> true);
        assertEquals("Are you sure to exit Jalnevo?", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void refreshRunsTheSyncAgain() {
        HomeActivity home = home();
        // Refresh first asks for confirmation. The positive answer starts SyncActivity1 with
        // "SettingActivity" as its caller instead of "LoginActivity".
        click(home.findViewById(R.id.refresh_Btn));
        answer(AlertDialog.BUTTON_POSITIVE);
        // getNextStartedActivity consumes the intent, so the nextStarted() call below sees only
        // what the second sync starts.
        Intent sync = shadowOf(home).getNextStartedActivity();
        assertEquals(SyncActivity1.class.getName(), sync.getComponent().getClassName());
        assertEquals("SettingActivity", sync.getStringExtra("SyncActivity"));
        // Running the captured intent as a real activity checks that a refresh sync also ends back
        // on Home.
        Robolectric.buildActivity(SyncActivity1.class, sync).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens the catalogue and waits for the items of the first category. */
    private ListView catalogue(HomeActivity home) {
        // Waits for a non-empty adapter on the right-hand list, which holds the items of the
        // category shown first.
        click(home.findViewById(R.id.productCataloguesBTn));
        ListView items = home.findViewById(R.id.RightListView);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        return items;
    }

    @Test
    public void catalogueShowsTheCategorysItemsSearchAndDetails() {
        HomeActivity home = home();
        ListView items = catalogue(home);
        // The first category holds two items, with Cola 12oz first. The search "i101" in lower
        // case still narrows the list to Orange Juice, so the item search ignores letter case.
        assertEquals("Cola 12oz", ((TextView) row(items, 0).findViewById(R.id.prodNmeTV)).getText().toString());
        assertEquals(2, items.getAdapter().getCount());
        EditText search = home.findViewById(R.id.search);
        search.setText("i101");
        // The search runs on the keyboard's Done action, not on each keystroke, so setText alone
        // would leave the list unchanged.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("Orange Juice", ((TextView) row(items, 0).findViewById(R.id.prodNmeTV)).getText().toString());

        ExpandableListView categories = home.findViewById(R.id.leftListView);
        // Group 2 is the third category. performItemClick takes a flat position, so the packed
        // group position is first converted with getFlatListPosition.
        int equipment = categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
        categories.performItemClick(null, equipment, 0);
        // The wait checks the item number as well as the count, because the previous category's
        // list could also hold a single row. The number is trimmed before it is compared.
        waitFor(() -> items.getAdapter().getCount() == 1
                && "I300".equals(((AutoResizeTextView) row(items, 0).findViewById(R.id.prodIdTV)).getText().toString().trim()));
        // The zoom button on the row opens a details dialog. Its specification and accessories
        // buttons switch the contents within the same dialog, which is why later lookups still go
        // through details.
        click(row(items, 0).findViewById(R.id.zoomDetailBtn));
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("Commercial coffee brewer, 3 burners", ((TextView) details.findViewById(R.id.detItmDescLongTv)).getText().toString());
        click(details.findViewById(R.id.specificationBtn));
        assertEquals("120 V, 1800 W", ((TextView) details.findViewById(R.id.specItmDescLongTv)).getText().toString());
        click(details.findViewById(R.id.accessoriesBtn));
        // The accessories and spare-parts lists each hold one entry for this brewer.
        assertEquals(1, ((ListView) details.findViewById(R.id.accessoriesListView)).getAdapter().getCount());
        assertEquals(1, ((ListView) details.findViewById(R.id.spareListView)).getAdapter().getCount());
    }

    @Test
    public void cartAddsViewsRemovesAndClears() {
        HomeActivity home = home();
        ListView items = catalogue(home);
        // The rows are Cola 12oz (1.50) and Orange Juice (2.25), so the cart total reads 1.50 +
        // 2.25 = 3.75.
        click(row(items, 0).findViewById(R.id.addBtn));
        click(row(items, 1).findViewById(R.id.addBtn));
        assertEquals(2, count("select * from TMP_TGMA_QUOTE_DETL"));
        TextView cart = home.findViewById(R.id.myChartTvtx);
        assertEquals("( $ 3.75 )", cart.getText().toString());
        ExpandableListView tree = home.findViewById(R.id.leftListView);
        // The category tree's first group lists cart lines as "item no - (quantity)".
        assertEquals("I100 - (1)", tree.getExpandableListAdapter().getChild(0, 0));
        click(home.findViewById(R.id.myChartBtn));
        ListView lines = home.findViewById(R.id.itemsListView);
        waitFor(() -> lines.getAdapter().getCount() == 2);
        // Removing a line asks for confirmation. The positive answer deletes its row from
        // TMP_TGMA_QUOTE_DETL, and the list then drops to one line.
        click(row(lines, 0).findViewById(R.id.removeBtn));
        assertEquals("Are you sure want to delete this item?", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, count("select * from TMP_TGMA_QUOTE_DETL"));
        waitFor(() -> lines.getAdapter().getCount() == 1);
        // refreshBtn clears the whole cart after its own confirmation, leaving no rows and the
        // label "( Empty )".
        click(home.findViewById(R.id.refreshBtn));
        assertEquals("Do you want to clear the items ?", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count("select * from TMP_TGMA_QUOTE_DETL"));
        assertEquals("( Empty )", cart.getText().toString());
    }

    @Test
    public void aRemovedCartLineLeavesTheOtherLinesQuantityInTheTotal() {
        HomeActivity home = home();
        ListView items = catalogue(home);
        // I100 is added twice and I101 once: 1.50 × 2 + 2.25 = 5.25. Child 1 being "I101 - (1)"
        // shows that the repeated item shares a single line with quantity 2.
        for (int i : new int[]{0, 0, 1}) click(row(items, i).findViewById(R.id.addBtn));
        TextView cart = home.findViewById(R.id.myChartTvtx);
        assertEquals("( $ 5.25 )", cart.getText().toString());
        ExpandableListView tree = home.findViewById(R.id.leftListView);
        assertEquals("I101 - (1)", tree.getExpandableListAdapter().getChild(0, 1));
        for (int tap = 0; tap < 2; tap++) { // the header closed and opened again shows the lines added
            tree.performItemClick(null, 0, 0);
            waitFor(() -> true);
        }
        // Tapping the I101 child asks to remove it. The total then drops to 1.50 × 2 = 3.0, so the
        // I100 line keeps its quantity of 2. The total prints as a plain float, without two
        // decimals.
        tree.performItemClick(null, tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("( $ 3.0 )", cart.getText().toString());

        // I101 is added again and removed through the cart list instead of the tree, and the total
        // must again return to 3.0.
        click(row(items, 1).findViewById(R.id.addBtn));
        click(home.findViewById(R.id.myChartBtn));
        ListView lines = home.findViewById(R.id.itemsListView);
        waitFor(() -> lines.getAdapter().getCount() == 2);
        click(row(lines, 1).findViewById(R.id.removeBtn));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("( $ 3.0 )", cart.getText().toString());
    }

    @Test
    public void anItemWithoutAPriceIsListedAtZero() {
        // The row has no price column and uses the same category as the first list, so the
        // catalogue shows it as a third item.
        ContentValues water = new ContentValues();
        for (String[] kv : new String[][]{{"ITEM_NO", "I102"}, {"ITEM_DESC", "Tap Water"}, {"CATEGORY_ID", "CAT1"}, {"COMPANY_ID", "SPECT"}})
            water.put(kv[0], kv[1]);
        db.insert("TGMA_ITEM_MAST", null, water);
        ListView items = catalogue(home());
        assertEquals(3, items.getAdapter().getCount());
        // A missing price is displayed as $0.00 rather than left blank.
        assertEquals("$0.00", ((TextView) row(items, 2).findViewById(R.id.priceTV)).getText().toString());
    }

    /** Taps a picker and the entry of its popup list. */
    private static void pick(View picker, String entry) {
        // The picker opens a popup. Its content is searched for a TextView whose text equals the
        // entry exactly. A missing entry fails with the entry's text as the message.
        click(picker);
        View item = textView(shadowOf(app()).getLatestPopupWindow().getContentView(), entry);
        assertNotNull(entry, item);
        click(item);
    }

    /** Catalogue, two items in the cart, then the cart's "add to quote/order/invoice" button. */
    private HomeActivity cartInForm(int addTo) {
        // Adds the first two catalogue items once each (1.50 and 2.25), opens the cart, and
        // presses the given button, such as addto_quoteBtn or addto_orderBtn, to carry the lines
        // into that form.
        HomeActivity home = home();
        ListView items = catalogue(home);
        click(row(items, 0).findViewById(R.id.addBtn));
        click(row(items, 1).findViewById(R.id.addBtn));
        click(home.findViewById(R.id.myChartBtn));
        click(home.findViewById(addTo));
        return home;
    }

    private void fillHeader(HomeActivity home) {
        // Picks customer, address, ship-via and FOB in that order, then sets shipping to 5.00 and
        // discount to 1.00.
        pick(home.findViewById(R.id.customerSpinner), "Acme Foods");
        pick(home.findViewById(R.id.addreddSpinner), "100 Main St");
        pick(home.findViewById(R.id.shipViaBtn), "UPS Ground");
        pick(home.findViewById(R.id.fobBtn), "Origin");
        ((EditText) home.findViewById(R.id.shippingTv)).setText("5.00");
        ((EditText) home.findViewById(R.id.discountTv)).setText("1.00");
        // By this point a tax choice dialog is on screen, and its first entry is chosen. A flow
        // that shows no such alert fails in alert().
        AlertDialog tax = alert();
        assertEquals("Pick Tax for the Customer", shadowOf(tax).getTitle().toString());
        shadowOf(tax).clickOnItem(0);
        waitFor(() -> true);
    }

    @Test
    public void quoteForACustomerIsSaved() {
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        ListView lines = home.findViewById(R.id.quotesLV);
        waitFor(() -> lines.getAdapter().getCount() == 2);
        pick(row(lines, 0).findViewById(R.id.qQuantityBtn), "3");
        click(row(lines, 1).findViewById(R.id.qUnitPriceTxtv));
        AlertDialog price = alert();
        ((EditText) price.findViewById(R.id.editTextDialogUserInput)).setText("2.00");
        answer(AlertDialog.BUTTON_POSITIVE);
        fillHeader(home);
        click(home.findViewById(R.id.hSaveQoutesBtn));
        try (Cursor c = db.rawQuery("select * from TGMA_QUOTE_MAST", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("C001", c.getString(c.getColumnIndex("CUST_ID")));
            // The pickers store codes, not labels: "UPS Ground" is saved as UPS and "Origin" as O.
            assertEquals("UPS", c.getString(c.getColumnIndex("SHIP_ID")));
            assertEquals("O", c.getString(c.getColumnIndex("FOB")));
            assertEquals("5.00", c.getString(c.getColumnIndex("SHIPPING_AMOUNT")));
            assertEquals("6.50", c.getString(c.getColumnIndex("SUBTOTAL_AMOUNT")));
            float tax = Float.parseFloat(c.getString(c.getColumnIndex("TAX_AMOUNT")));
            assertTrue(tax > 0);
            // The saved amount is subtotal + tax + shipping − discount: 6.50 + tax + 5.00 − 1.00.
            // The tax itself is only required to be positive.
            assertEquals(6.50f + tax + 5f - 1f, Float.parseFloat(c.getString(c.getColumnIndex("AMOUNT"))), 0.001f);
            // A saved quote starts with status 0. The sending test later expects status 1.
            assertEquals("0", c.getString(c.getColumnIndex("STATUS")));
        }
        assertEquals(1, count("select * from TGMA_QUOTE_DETL where ITEM_NO = 'I100' and ORD_QTY = '3'"));
        // The overridden price typed as "2.00" is stored as "2.0".
        assertEquals(1, count("select * from TGMA_QUOTE_DETL where ITEM_NO = 'I101' and ITEM_PRICE = '2.0'"));
    }

    /** A customer whose state alone has a rate is taxed at it, on the line totals (1.50 × 2 + 2.25 at 6.25 %). */
    @Test
    public void stateRateTaxesTheLineTotals() {
        // Only one rate remains: a state rate for TX in the US. The expected tax therefore comes
        // from this row alone.
        db.delete("TGMA_CUSTOMIZE_TAX", null, null);
        ContentValues rate = new ContentValues();
        rate.put("STATE_ID", "TX");
        rate.put("COUNTRY_ID", "US");
        rate.put("STATE_TAX", "0.0625");
        db.insert("TGMA_CUSTOMIZE_TAX", null, rate);
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        ListView lines = home.findViewById(R.id.quotesLV);
        waitFor(() -> lines.getAdapter().getCount() == 2);
        // I100 set to quantity 2 gives 1.50 × 2 + 2.25 = 5.25. At 0.0625 that is 0.328125.
        // Shipping and discount are left out of the taxed amount.
        pick(row(lines, 0).findViewById(R.id.qQuantityBtn), "2");
        fillHeader(home);
        assertEquals(0.328125f, Float.parseFloat(((TextView) home.findViewById(R.id.taxAmountTv)).getText().toString()), 0.0001f);
    }

    /** A quote saved through the form; the app then shows the saved quotes. */
    private HomeActivity savedQuote() {
        // A quote of the two cart lines with the fillHeader values, saved once.
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        fillHeader(home);
        click(home.findViewById(R.id.hSaveQoutesBtn));
        return home;
    }

    @Test
    public void savingAgainOnceTheCartIsSavedIsRefused() {
        HomeActivity home = savedQuote();
        // Saving empties the cart, so a second save finds no lines, shows a toast, and leaves a
        // single quote row.
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals("No item Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from TGMA_QUOTE_MAST"));
    }

    @Test
    public void savedQuotesAreFilteredOpenedAndDeleted() {
        // The new quote is listed as "Not Synced". The "Synced" filter hides it and "ALL" shows it
        // again.
        HomeActivity home = savedQuote();
        ListView quotes = home.findViewById(R.id.qoutePreListView);
        waitFor(() -> quotes.getAdapter().getCount() == 1);
        assertEquals("Not Synced", ((TextView) row(quotes, 0).findViewById(R.id.qlStatusTxtv)).getText().toString());
        assertEquals("Acme Foods", ((TextView) row(quotes, 0).findViewById(R.id.qlCustNTxtv)).getText().toString());
        pick(home.findViewById(R.id.filterBtn), "Synced");
        assertEquals(0, quotes.getAdapter().getCount());
        pick(home.findViewById(R.id.filterBtn), "ALL");
        assertEquals(1, quotes.getAdapter().getCount());
        // Opening the quote loads it back into the form. The customer field fills asynchronously,
        // hence the wait, and the local number 2000 is shown.
        click(row(quotes, 0).findViewById(R.id.qlQouteNBtn));
        waitFor(() -> ((TextView) home.findViewById(R.id.customerSpinner)).getText().toString().equals("Acme Foods"));
        assertEquals("2000", ((TextView) home.findViewById(R.id.qouteNoTv)).getText().toString());
        click(home.findViewById(R.id.quotesListBtn));
        // Deleting from the list asks for confirmation, and the positive answer removes the master
        // row.
        click(row(quotes, 0).findViewById(R.id.deleteQuoteBtn));
        assertEquals("Are you sure want to delete this quote?", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count("select * from TGMA_QUOTE_MAST"));
    }

    @Test
    public void aSavedQuoteOpenedFromTheListBecomesAnOrder() {
        HomeActivity home = savedQuote();
        ListView quotes = home.findViewById(R.id.qoutePreListView);
        waitFor(() -> quotes.getAdapter().getCount() == 1);
        click(row(quotes, 0).findViewById(R.id.qlQouteNBtn));
        waitFor(() -> ((TextView) home.findViewById(R.id.customerSpinner)).getText().toString().equals("Acme Foods"));
        // Converting the opened quote carries its number, 2000, into the source-number field of
        // the order form.
        click(home.findViewById(R.id.convertsoBtn));
        assertEquals("2000", ((TextView) home.findViewById(R.id.quotetTrnbtn)).getText().toString());
        // Terms and account manager must be picked before an order saves. Saving writes one order
        // detail row per cart line, two here.
        pick(home.findViewById(R.id.termsSpinner), "Net 30");
        pick(home.findViewById(R.id.accountManagerSpinner), "Alice Admin");
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals(2, count("select * from TGSL_SALESORD_DETL"));
    }

    @Test
    public void aTickedQuoteIsSentAndShowsTheServersNumber() {
        HomeActivity home = savedQuote();
        ListView quotes = home.findViewById(R.id.qoutePreListView);
        waitFor(() -> quotes.getAdapter().getCount() == 1);
        // Only ticked quotes are sent. The wait ends when the local row is marked status 1.
        click(row(quotes, 0).findViewById(R.id.seltionCheckBox));
        click(home.findViewById(R.id.synfilterBtn));
        waitFor(() -> count("select * from TGMA_QUOTE_MAST where STATUS = '1'") == 1);
        try (Cursor c = db.rawQuery("select QUOTE_REF_NO from TGMA_QUOTE_MAST", null)) {
            c.moveToFirst();
            // After sending, the local row stores the number the server assigned.
            assertEquals("5002", c.getString(0));
        }
        // The sent quote is the server table's second entry, after the one already there, and it
        // carries the billing phone.
        assertEquals("713-555-0111", server.table("QUOTES").get(1).getAsJsonObject().get("BILLTO_PHONE").getAsString());
        // The status text after sending has a leading space.
        assertEquals(" Synced", ((TextView) row(quotes, 0).findViewById(R.id.qlStatusTxtv)).getText().toString());
    }

    @Test
    public void anOrderAndItsInvoiceAreSent() {
        // One form is taken from quote to order to invoice before the save, so the saved invoice
        // is tied to an order.
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        fillHeader(home);
        click(home.findViewById(R.id.convertsoBtn));
        pick(home.findViewById(R.id.termsSpinner), "Net 30");
        pick(home.findViewById(R.id.accountManagerSpinner), "Alice Admin");
        click(home.findViewById(R.id.createordertoInvoice));
        click(home.findViewById(R.id.hSaveQoutesBtn));
        click(home.findViewById(R.id.orderListBtn));
        ListView orders = home.findViewById(R.id.orderPreListView);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        click(row(orders, 0).findViewById(R.id.seltionCheckBox));
        click(home.findViewById(R.id.synfilterOrderBtn));
        // Sending the ticked order also marks the quote it came from as status 1, as the next
        // check shows.
        waitFor(() -> count("select * from TGSL_SALES_ORDER where STATUS = '1'") == 1);
        assertEquals(1, count("select * from TGMA_QUOTE_MAST where STATUS = '1'"));
        click(home.findViewById(R.id.invoiceListBtn));
        ListView invoices = home.findViewById(R.id.invoicePreListView);
        waitFor(() -> invoices.getAdapter().getCount() == 1);
        click(row(invoices, 0).findViewById(R.id.seltionCheckBox));
        // Invoices are sent separately, from their own list and send button, and get status 1 in
        // the same way.
        click(home.findViewById(R.id.synfilterInvoiceBtn));
        waitFor(() -> count("select * from TGAR_INVOICE where STATUS = '1'") == 1);
        assertEquals(1, server.table("ORDERS").size());
        assertEquals(3, server.table("INVOICES").size());
    }

    @Test
    public void sendingWithNoQuoteTickedIsRefused() {
        HomeActivity home = home();
        click(home.findViewById(R.id.quotesListBtn));
        // With nothing ticked, sending is refused with a toast.
        click(home.findViewById(R.id.synfilterBtn));
        assertEquals("No Quote Selected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineQuotesPageOpenAndConvert() {
        // The seeded quote is edited first, so the eleven deep copies made after it also carry
        // customer C003 and a discount of 2.00. Their numbers run from 5002 to 5012, giving 12
        // quotes in all.
        JsonObject seeded = server.table("QUOTES").get(0).getAsJsonObject();
        seeded.addProperty("CUST_ID", "C003");
        seeded.addProperty("DISCOUNT_AMOUNT", "2.00");
        for (int i = 2; i <= 12; i++) {
            com.google.gson.JsonObject quote = server.table("QUOTES").get(0).getAsJsonObject().deepCopy();
            quote.addProperty("QUOTE_NO", String.valueOf(5000 + i));
            server.table("QUOTES").add(quote);
        }
        HomeActivity home = home();
        click(home.findViewById(R.id.quotesListBtn));
        click(home.findViewById(R.id.onlinequotesbtn));
        ListView online = home.findViewById(R.id.onlineqoutePreListView);
        // The online list shows the first 10 quotes.
        waitFor(() -> online.getAdapter() != null && online.getAdapter().getCount() == 10);
        // Calling its scroll listener with first visible 0, 10 visible and 10 total reports the
        // end of the list, which loads the remaining 2.
        shadowOf(online).getOnScrollListener().onScroll(online, 0, 10, 10);
        waitFor(() -> online.getAdapter().getCount() == 12);
        // Position 11, the last row, is the seeded quote 5001, and opening it fills the form with
        // its customer, discount and line prices.
        online.performItemClick(null, 11, 11);
        waitFor(() -> ((TextView) home.findViewById(R.id.customerSpinner)).getText().toString().equals("City Market"));
        assertEquals("5001", ((TextView) home.findViewById(R.id.qouteNoTv)).getText().toString());
        assertEquals("2.00", ((TextView) home.findViewById(R.id.discountTv)).getText().toString());
        assertTrue(screenText(home).contains("$250.00"));
        // Converting gives the order a new local number, 2000, keeps 5001 as its source, and saves
        // I300 at the online price of 250.00.
        click(home.findViewById(R.id.convertsoBtn));
        assertEquals("Order #         :", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        assertEquals("2000", ((TextView) home.findViewById(R.id.qouteNoTv)).getText().toString());
        assertEquals("5001", ((TextView) home.findViewById(R.id.quotetTrnbtn)).getText().toString());
        pick(home.findViewById(R.id.termsSpinner), "Net 30");
        pick(home.findViewById(R.id.accountManagerSpinner), "Tom Tech");
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals(1, count("select * from TGSL_SALESORD_DETL where ITEM_NO = 'I300' and ITEM_PRICE3 = '250.00'"));
    }

    @Test
    public void onlineQuotesLoadWithAnAmpersandInThePassword() {
        // The password contains & and +, which a form or query string would misread if sent
        // unencoded. It is changed both on the server's user and in the preferences. The check is
        // that the single seeded quote still loads.
        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "Tea&Cakes+1");
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("password", "Tea&Cakes+1").commit();
        HomeActivity home = home();
        click(home.findViewById(R.id.quotesListBtn));
        click(home.findViewById(R.id.onlinequotesbtn));
        ListView online = home.findViewById(R.id.onlineqoutePreListView);
        waitFor(() -> online.getAdapter() != null && online.getAdapter().getCount() == 1);
    }

    @Test
    public void onlineOrdersPageOpenAndConvert() {
        // Orders are built from the quote template. JsonObject.remove returns the removed value,
        // so add(newName, remove(oldName)) renames a key and keeps its value, in the header and in
        // each line. The numbers run from 5501 to 5512.
        for (int i = 1; i <= 12; i++) {
            com.google.gson.JsonObject order = server.table("QUOTES").get(0).getAsJsonObject().deepCopy();
            order.remove("QUOTE_NO");
            order.addProperty("ORDER_NO", String.valueOf(5500 + i));
            order.addProperty("CUST_ID", "C003");
            order.add("ORDER_DATE", order.remove("QUOTE_DATE"));
            for (JsonElement line : order.getAsJsonArray("ITEM_DETAILS"))
                line.getAsJsonObject().add("ORDER_NO", line.getAsJsonObject().remove("QUOTE_NO"));
            server.table("ORDERS").add(order);
        }
        HomeActivity home = home();
        click(home.findViewById(R.id.orderListBtn));
        click(home.findViewById(R.id.onlineordersbtn));
        ListView online = home.findViewById(R.id.onlineorderPreListView);
        // Paging works as for quotes: 10 rows first, then 12 after the scroll reports the end of
        // the list. Position 11 is order 5501.
        waitFor(() -> online.getAdapter() != null && online.getAdapter().getCount() == 10);
        shadowOf(online).getOnScrollListener().onScroll(online, 0, 10, 10);
        waitFor(() -> online.getAdapter().getCount() == 12);
        online.performItemClick(null, 11, 11);
        waitFor(() -> ((TextView) home.findViewById(R.id.customerSpinner)).getText().toString().equals("City Market"));
        assertEquals("5501", ((TextView) home.findViewById(R.id.qouteNoTv)).getText().toString());
        assertTrue(screenText(home).contains("$250.00"));
        // Converting the online order starts an invoice with 5501 as its source.
        click(home.findViewById(R.id.createordertoInvoice));
        assertEquals("Invoice #         :", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        assertEquals("5501", ((TextView) home.findViewById(R.id.quotetTrnbtn)).getText().toString());
    }

    @Test
    public void quoteBecomesAnOrderAndTheOrderAnInvoice() {
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        fillHeader(home);
        // Converting the quote saves it, so one quote row exists, and turns the form into an
        // order.
        click(home.findViewById(R.id.convertsoBtn));
        assertEquals(1, count("select * from TGMA_QUOTE_MAST"));
        assertEquals("Order #         :", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        pick(home.findViewById(R.id.termsSpinner), "Net 30");
        pick(home.findViewById(R.id.accountManagerSpinner), "Alice Admin");
        // Converting the order to an invoice writes the order row at that point. The invoice row
        // is written only on the save that follows.
        click(home.findViewById(R.id.createordertoInvoice));
        assertEquals("Invoice #         :", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        assertEquals(1, count("select * from TGSL_SALES_ORDER"));
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals(1, count("select * from TGAR_INVOICE"));
    }

    @Test
    public void theOpenQuotesPdfIsPreviewedAndMailed() throws Exception {
        HomeActivity home = savedQuote();
        ListView quotes = home.findViewById(R.id.qoutePreListView);
        waitFor(() -> quotes.getAdapter().getCount() == 1);
        click(row(quotes, 0).findViewById(R.id.qlQouteNBtn));
        // Preview writes SalesQuote_<number>.pdf and starts an ACTION_VIEW intent for it. The test
        // reads page 1 back with PdfTextExtractor to check the address, terms, item and total.
        click(home.findViewById(R.id.pdfPreviewBtn));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(new java.io.File(view.getData().getPath()).length() > 0);
        assertTrue(view.getData().getPath().endsWith("SalesQuote_2000.pdf"));
        String pdf = new PdfTextExtractor(new PdfReader(view.getData().getPath())).getTextFromPage(1);
        for (String shown : new String[]{"100 Main St", "Terms  Net 30", "I100", "Total : $"}) assertTrue(pdf, pdf.contains(shown));
        // Email starts a wrapper intent whose EXTRA_INTENT is the ACTION_SEND, with the first
        // recipient checked.
        click(home.findViewById(R.id.emailSendBtn));
        Intent mail = nextStarted();
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("orders@acme.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void anOrderWithoutTermsIsRefused() {
        // An order form filled except for terms is refused on save. Converting to an invoice is
        // refused as well, leaving the label on Order and no order row.
        HomeActivity home = cartInForm(R.id.addto_orderBtn);
        fillHeader(home);
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals("Please Select the Terms", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.createordertoInvoice));
        assertEquals("Order #         :", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        assertEquals(0, count("select * from TGSL_SALES_ORDER"));
    }

    @Test
    public void aQuoteWithoutACustomerIsRefused() {
        HomeActivity home = cartInForm(R.id.addto_quoteBtn);
        // Without a customer, the save is refused before anything is written.
        click(home.findViewById(R.id.hSaveQoutesBtn));
        assertEquals("Please Select the Customer", ShadowToast.getTextOfLatestToast());
        // A convert refused for the same reason leaves the quote as it was.
        click(home.findViewById(R.id.convertsoBtn));
        assertEquals("Please Select the Customer", ShadowToast.getTextOfLatestToast());
        // This label has no colon, unlike the Order and Invoice labels, and both cart lines remain
        // in the form.
        assertEquals("Quote #         ", ((TextView) home.findViewById(R.id.quoteTextView)).getText().toString());
        assertEquals(2, ((ListView) home.findViewById(R.id.quotesLV)).getAdapter().getCount());
        // Neither table gains a row.
        assertEquals(0, count("select * from TGMA_QUOTE_MAST") + count("select * from TGSL_SALES_ORDER"));
    }

    @Test
    public void logoutFromTheMenuReturnsToLogin() {
        HomeActivity home = home();
        // The menu is a popup, and its Logout entry is found by its exact text.
        click(home.findViewById(R.id.menuBtn));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        click(textView(menu.getContentView(), "Logout"));
        assertEquals("Do you want to logout ?", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // getBoolean defaults to true here, so false proves the flag was written as false, not
        // merely removed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IsLogged", true));
        assertTrue(home.isFinishing());
    }

    /**
     * Depth-first search that checks root itself first, then each child in order, and returns the
     * first TextView whose text equals text exactly and case-sensitively. Returns null when none
     * matches.
     */
    private static View textView(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
