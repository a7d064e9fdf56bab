/*
 * Tests the tab screens against a database that syncedTables fills before each test: one company,
 * one category holding two priced items, one customer with an address and contact, one ship-via
 * row, and tax rates for that customer's city. tab() reaches a screen through MainActivity's tab
 * host and tile() through the home tab's tiles. Clicks and pick() on the last popup drive each
 * step, and waitFor calls let posted work run. Results are read back from views, the latest toast
 * and SQL counts on the same db. Tabs used are 0 for home, 1 for the catalogue and 2 for quotes.
 */
package com.jalnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalnevo.ui.CatelougeActivity;
import com.jalnevo.ui.QuotationActivity;
import com.jalnevo.ui.fragment.CatelougeFragment;
import com.jalnevo.ui.fragment.QuotationFragment;
import com.jalnevo.ui.fragment.SalesOrderFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tab host, its catalogue and quote tabs, and the home fragment's tiles. */
public class TabScreensTest extends AppTest {
    private SQLiteDatabase db;

    /** The logged-in user and the synced tables these screens read, as login and the master sync leave them. */
    @Before
    public void syncedTables() {
        // commit() writes synchronously, so the user is stored before any screen reads it. It
        // later shows up as CREATE_USER and in createdByTv.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("username", "admin").commit();
        // The app's own helper is opened on the database name the screens use, so rows inserted
        // here are what they read.
        db = new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase();
        row("TGSM_COMPANY", "COMPANY_NAME", "TEST", "DATE_FORMAT", "MM/dd/yyyy");
        row("TGMA_COMPANY_INFO", "COMPANY_ID", "SPECT", "COMPANY_NAME", "TEST");
        // The only category; items in it are counted by several tests, which expect exactly two
        // unless a test adds its own.
        row("TGMA_ITEM_CATEGORY", "CATEGORY_ID", "CAT1", "CATEGORY_DESC", "Beverages", "PARENT_CAT", " ", "COMPANY_ID", "SPECT", "STATUS", "Y");
        // Prices 1.50 and 2.25: one of each in the cart gives the 3.75 total, and two of the first
        // plus one of the second gives 5.25.
        row("TGMA_ITEM_MAST", "ITEM_NO", "I100", "ITEM_DESC", "Cola 12oz", "ITEM_DESC_LONG", "Cola soft drink", "CATEGORY_ID", "CAT1",
                "COMPANY_ID", "SPECT", "ITEM_PRICE", "1.50", "ITEM_PRICE2", "1.40", "ITEM_PRICE3", "1.30", "ITEM_AVG_COST", "0.65",
                "ITEM_STD_COST", "0.60", "UOM_ID", "EA", "ITEM_TYPE", "I", "TAXABLE", "Y", "LOCATION_ID", "B1");
        row("TGMA_ITEM_MAST", "ITEM_NO", "I101", "ITEM_DESC", "Orange Juice", "ITEM_DESC_LONG", "Fresh orange juice", "CATEGORY_ID", "CAT1",
                "COMPANY_ID", "SPECT", "ITEM_PRICE", "2.25", "ITEM_PRICE2", "2.10", "ITEM_PRICE3", "2.00", "ITEM_AVG_COST", "1.05",
                "ITEM_STD_COST", "1.00", "UOM_ID", "EA", "ITEM_TYPE", "I", "TAXABLE", "Y", "LOCATION_ID", "B1");
        // The customer the quote tests pick; it is active and taxable, and its rows below give it
        // an address and a contact.
        row("TGMA_CUST_MAST", "CUST_ID", "C001", "CUST_NAME", "Acme Foods", "CUST_NICK_NAME", "Acme", "COMPANY_ID", "SPECT", "STATUS", "Y",
                "TAXABLE", "Y", "PRICE_OPTION", "1", "TERMS_ID", "NET30", "EMP_NAME", "Alice Admin", "ACCOUNT_ID", "C001", "ACCOUNT_OWNER", "E001");
        // The address in Houston, TX 77001 that the tax row matches. A customer without address
        // rows is refused, as customerWithoutAddressIsNotTaken shows.
        row("TGMA_CUST_ADD", "ADDRESS_ID", "A1", "CUST_ID", "C001", "CUST_ADD", "100 Main St", "CUST_CITY", "Houston", "STATE_ID", "TX",
                "CUST_ZIP", "77001", "COUNTRY_ID", "US", "CUST_PHONE", "713-555-0111", "CUST_EMAIL", "orders@acme.example");
        row("TGMA_CUST_ADD_MAP", "ADDRESS_ID", "A1", "CUST_ID", "C001", "ADDRESS_TYPE", "B");
        row("TGMA_CUST_CONT", "CONTACT_ID", "CT1", "CUST_ID", "C001", "CCONT_FNAME", "Jane", "CCONT_LNAME", "Doe");
        row("TGMA_CUST_CONTACT_MAP", "CONTACT_ID", "CT1", "CUST_ID", "C001", "ADDRESS_ID", "A1", "CONTACT_TYPE", "Y");
        row("TGMA_SHIP_VIA", "SHIP_ID", "UPS", "SHIP_VIA", "UPS Ground");
        // City, county and state rates for the customer's address; stateRateTaxesTheLineTotal
        // replaces them with a state-only row.
        row("TGMA_CUSTOMIZE_TAX", "STATE_ID", "TX", "ZIP", "77001", "CITY", "Houston", "COUNTRY_ID", "US", "STATE_TAX", "0.0625",
                "CITY_TAX", "0.01", "COUNTY_TAX", "0.01");
    }

    /**
     * pairs alternate column name and value, so an odd count throws on the last pairs[i + 1].
     * Every value is stored as text, prices included. insert returns -1 rather than throwing on
     * error, so a mistyped column quietly leaves no row.
     */
    private void row(String table, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        db.insert(table, null, values);
    }

    /** Picks an entry of the drop-down list that the screen shows last. */
    private static void pick(String entry) {
        // Only the most recently shown popup is searched, so pick() must come right after the
        // click that opens the list.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // Assumes the entries sit in the first child of the popup's content, one TextView each;
        // any other layout fails with a ClassCastException.
        ViewGroup list = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // Every entry whose text matches exactly is clicked. With no match nothing happens here,
        // and the test fails at a later assertion.
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i)).getText().toString().equals(entry)) list.getChildAt(i).performClick();
        // Called with an always-true condition, as after other clicks in this class, so work the
        // click posted gets its turn before the caller reads state.
        waitFor(() -> true);
    }

    /** Opens tab i of the tab host and runs its activity inside it, as TabActivity does on a device. */
    static Activity tab(MainActivity main, int i) {
        TabHost tabs = main.getTabHost();
        // Switches the host's own selection first, so the spec read next is the one for tab i.
        tabs.setCurrentTab(i);
        Intent intent = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
        ActivityController<? extends Activity> screen;
        try {
            // Each call builds a new activity from the spec's intent, so no instance state carries
            // over between calls; only the database and preferences do. A class that cannot be
            // found becomes an AssertionError.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The parent is set before setup(), so the screen already sees MainActivity as its parent
        // while it is created.
        shadowOf(screen.get()).setParent(main);
        return screen.setup().get();
    }

    private int count(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            // A COUNT(*) query always yields one row, so column 0 can be read without checking the
            // move; try-with-resources closes the cursor.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void catalogueItemsBecomeASavedQuote() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets up every tab from 8 down to 0 once, so a tab that crashes while being created fails
        // here, before the catalogue steps.
        for (int i = 8; i >= 0; i--) assertTrue(tab(main, i) != null);

        CatelougeActivity catalogue = (CatelougeActivity) tab(main, 1);
        ListView items = catalogue.findViewById(R.id.RightListView);
        assertEquals(2, items.getAdapter().getCount());
        for (int i = 0; i < 2; i++) items.getAdapter().getView(i, null, items).findViewById(R.id.addBtn).performClick();
        assertEquals("( $ 3.75 )", ((TextView) catalogue.findViewById(R.id.myChartTvtx)).getText().toString());
        catalogue.findViewById(R.id.addto_quoteBtn).performClick();

        QuotationActivity quote = (QuotationActivity) tab(main, main.getTabHost().getCurrentTab());
        ListView lines = quote.findViewById(R.id.quotesLV);
        // The quote lists its lines after setup, so the test waits until both cart lines are
        // shown.
        waitFor(() -> lines.getAdapter().getCount() == 2);
        saveWithHeader(quote);
        waitFor(() -> true);

        // One header row carrying every picked value, with picking Origin stored as FOB 'O'.
        assertEquals(1, count("SELECT COUNT(*) FROM TGMA_QUOTE_MAST WHERE CUST_ID = 'C001' AND SHIP_ID = 'UPS' AND FOB = 'O' AND CREATE_USER = 'admin'"));
        // Both lines move into the detail table and the cart table is left empty, so saving moves
        // the lines rather than copying them.
        assertEquals(2, count("SELECT COUNT(*) FROM TGMA_QUOTE_DETL WHERE QUOTE_NO = '2000'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TMP_TGMA_QUOTE_DETL"));
        QuotationActivity next = (QuotationActivity) tab(main, 2);
        // A fresh quote tab is expected to show the logged-in user as its creator; the check waits
        // in case the field is filled after setup.
        waitFor(() -> "admin".equals(((TextView) next.findViewById(R.id.createdByTv)).getText().toString()));
    }

    /** What the stand-in serves, stored by a real login and sync, fills the tab host's catalogue and Quote tab. */
    @Test
    public void syncedCatalogueAndCustomersReachTheTabs() {
        // Runs after @Before, so the synced rows join those syncedTables inserted.
        LoginSyncTest.loginAndSync();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CatelougeActivity catalogue = (CatelougeActivity) tab(main, 1);
        assertEquals(3, ((ExpandableListView) catalogue.findViewById(R.id.leftListView)).getExpandableListAdapter().getGroupCount());
        QuotationActivity quote = (QuotationActivity) tab(main, 2);
        quote.findViewById(R.id.customerSpinner).performClick();
        pick("Blue Cafe");
        // A picked customer's name replaces the spinner's prompt text.
        assertEquals("Blue Cafe", ((TextView) quote.findViewById(R.id.customerSpinner)).getText().toString());
    }

    /** Customer, ship via and FOB picked on the Quote tab, then Save. */
    private static void saveWithHeader(QuotationActivity quote) {
        // Customer, ship via and FOB are picked in the order the save checks them, as
        // quoteIsNotSavedWithoutCustomerShipViaAndFob shows.
        quote.findViewById(R.id.customerSpinner).performClick();
        pick("Acme Foods");
        quote.findViewById(R.id.shipViaBtn).performClick();
        pick("UPS Ground");
        quote.findViewById(R.id.fobBtn).performClick();
        pick("Origin");
        quote.findViewById(R.id.hSaveQoutesBtn).performClick();
    }

    /** The first item added on the tab host's catalogue and taken to the Quote tab, which lists its line. */
    private static QuotationActivity quoteWithOneLine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CatelougeActivity catalogue = (CatelougeActivity) tab(main, 1);
        ListView items = catalogue.findViewById(R.id.RightListView);
        // Adds only the first item, at 1.50, to the cart.
        items.getAdapter().getView(0, null, items).findViewById(R.id.addBtn).performClick();
        catalogue.findViewById(R.id.addto_quoteBtn).performClick();
        QuotationActivity quote = (QuotationActivity) tab(main, main.getTabHost().getCurrentTab());
        ListView lines = quote.findViewById(R.id.quotesLV);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        return quote;
    }

    @Test
    public void quoteIsNotSavedWithoutCustomerShipViaAndFob() {
        QuotationActivity quote = quoteWithOneLine();

        View save = quote.findViewById(R.id.hSaveQoutesBtn);
        // Each save stops at the first missing header field and shows a toast for it.
        save.performClick();
        assertEquals("Please Select the Customer", ShadowToast.getTextOfLatestToast());
        quote.findViewById(R.id.customerSpinner).performClick();
        pick("Acme Foods");
        save.performClick();
        assertEquals("Please Select the Ship Via", ShadowToast.getTextOfLatestToast());
        quote.findViewById(R.id.shipViaBtn).performClick();
        pick("UPS Ground");
        save.performClick();
        assertEquals("Please Select the Fob.", ShadowToast.getTextOfLatestToast());
        // None of the refused saves wrote a header, and the one cart line is still waiting in the
        // cart table.
        assertEquals(0, count("SELECT COUNT(*) FROM TGMA_QUOTE_MAST"));
        assertEquals(1, count("SELECT COUNT(*) FROM TMP_TGMA_QUOTE_DETL"));
    }

    @Test
    public void quoteWithAnEmptyCartIsNotSaved() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationActivity quote = (QuotationActivity) tab(main, 2);
        // The header is complete but the cart table is empty, so the save is refused for that
        // reason alone.
        saveWithHeader(quote);
        assertEquals("No item Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT COUNT(*) FROM TGMA_QUOTE_MAST"));
    }

    /** A customer whose state alone has a rate is taxed at it, on the line total (1.50 × 2 at 6.25 %). */
    @Test
    public void stateRateTaxesTheLineTotal() {
        // Leaves a single tax row with a state rate only, so no city or county rate can be added
        // to it.
        db.delete("TGMA_CUSTOMIZE_TAX", null, null);
        row("TGMA_CUSTOMIZE_TAX", "STATE_ID", "TX", "COUNTRY_ID", "US", "STATE_TAX", "0.0625");
        QuotationActivity quote = quoteWithOneLine();
        ListView lines = quote.findViewById(R.id.quotesLV);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.qQuantityBtn).performClick();
        // Quantity 2 at 1.50 makes a line total of 3.00.
        pick("2");
        quote.findViewById(R.id.customerSpinner).performClick();
        pick("Acme Foods");
        // Picking the customer opens a list dialog, and its first entry is chosen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> true);
        // 3.00 × 0.0625 = 0.1875; the 0.0001 tolerance absorbs float rounding in the parsed text.
        assertEquals(0.1875f, Float.parseFloat(((TextView) quote.findViewById(R.id.taxAmountTv)).getText().toString()), 0.0001f);
    }

    @Test
    public void customerWithoutAddressIsNotTaken() {
        // This customer has no rows in the address tables.
        row("TGMA_CUST_MAST", "CUST_ID", "C002", "CUST_NAME", "Blue Cafe", "COMPANY_ID", "SPECT", "STATUS", "Y", "TAXABLE", "Y");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationActivity quote = (QuotationActivity) tab(main, 2);
        quote.findViewById(R.id.customerSpinner).performClick();
        pick("Blue Cafe");
        assertEquals("This customer is not having address. Please Select the Different customer.", ShadowToast.getTextOfLatestToast());
        // The refused customer is not kept; the spinner goes back to its prompt.
        assertEquals("Select the customer", ((TextView) quote.findViewById(R.id.customerSpinner)).getText().toString());
    }

    @Test
    public void emptiedCartDoesNotGoToTheQuote() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CatelougeActivity catalogue = (CatelougeActivity) tab(main, 1);
        ListView items = catalogue.findViewById(R.id.RightListView);
        items.getAdapter().getView(0, null, items).findViewById(R.id.addBtn).performClick();
        ExpandableListView cart = catalogue.findViewById(R.id.leftListView);
        // Child 0 of group 0 is the first item's line; its packed position is turned into the flat
        // index that performItemClick expects.
        cart.performItemClick(null, cart.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Confirming the dialog deletes the line from the cart table, and the label then shows the
        // empty state.
        assertEquals(0, count("SELECT COUNT(*) FROM TMP_TGMA_QUOTE_DETL"));
        assertEquals("( Empty )", ((TextView) catalogue.findViewById(R.id.myChartTvtx)).getText().toString());

        catalogue.findViewById(R.id.addto_quoteBtn).performClick();
        assertEquals("No item Selected!", ShadowToast.getTextOfLatestToast());
        // With an empty cart the add-to-quote button shows a toast and stays on the catalogue tab
        // instead of switching tabs.
        assertEquals(1, main.getTabHost().getCurrentTab());
    }

    /** Two of the first item and one of the second in the cart, then the second's line removed from the cart tree. */
    private static String totalAfterRemovingTheSecondLine(View screen) {
        ListView items = screen.findViewById(R.id.RightListView);
        // Adds the first item twice and the second once: 2 × 1.50 + 2.25 = 5.25.
        for (int i : new int[]{0, 0, 1}) items.getAdapter().getView(i, null, items).findViewById(R.id.addBtn).performClick();
        TextView cart = screen.findViewById(R.id.myChartTvtx);
        assertEquals("( $ 5.25 )", cart.getText().toString());
        ExpandableListView tree = screen.findViewById(R.id.leftListView);
        // Child 1 of group 0 is the second item's line. Removing it should leave 2 × 1.50, shown
        // unrounded as "( $ 3.0 )".
        tree.performItemClick(null, tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return cart.getText().toString();
    }

    @Test
    public void aRemovedCartLineLeavesTheOtherLinesQuantityInTheTotal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The decor view is passed so the same helper serves both the tab's activity and the
        // tile's fragment view.
        assertEquals("( $ 3.0 )", totalAfterRemovingTheSecondLine(tab(main, 1).getWindow().getDecorView()));
    }

    @Test
    public void theHomeTilesCatalogueKeepsTheOtherLinesQuantityAfterARemoval() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("( $ 3.0 )", totalAfterRemovingTheSecondLine(tile(main, R.id.catelog_btn, CatelougeFragment.class).getView()));
    }

    @Test
    public void anItemWithoutAPriceIsListedAtZero() {
        // An item with no price columns at all; it is listed third, at adapter position 2, after
        // the two seeded items.
        row("TGMA_ITEM_MAST", "ITEM_NO", "I102", "ITEM_DESC", "Tap Water", "CATEGORY_ID", "CAT1", "COMPANY_ID", "SPECT", "UOM_ID", "EA");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tile = tile(main, R.id.catelog_btn, CatelougeFragment.class).getView().findViewById(R.id.RightListView);
        // Both the tile's catalogue and the tab's catalogue must show the missing price as $0.00.
        assertEquals("$0.00", ((TextView) tile.getAdapter().getView(2, null, tile).findViewById(R.id.priceTV)).getText().toString());
        ListView tab = tab(main, 1).findViewById(R.id.RightListView);
        assertEquals("$0.00", ((TextView) tab.getAdapter().getView(2, null, tab).findViewById(R.id.priceTV)).getText().toString());
    }

    @Test
    public void homeTilesOpenTheirSections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView items = tile(main, R.id.catelog_btn, CatelougeFragment.class).getView().findViewById(R.id.RightListView);
        assertEquals(2, items.getAdapter().getCount());
        View quote = tile(main, R.id.quote_btn, QuotationFragment.class).getView();
        // isShown() also requires every ancestor to be visible, so this checks that the whole
        // quote section is on screen.
        assertTrue(quote.findViewById(R.id.hSaveQoutesBtn).isShown());
        // Only checks that the sales-order tile shows a SalesOrderFragment.
        tile(main, R.id.sorder_btn, SalesOrderFragment.class);
    }

    /** Opens the Jalnevo tab, taps one of the home fragment's tiles and returns the section it shows. */
    private static Fragment tile(MainActivity main, int tile, Class<?> section) {
        FragmentActivity home = (FragmentActivity) tab(main, 0);
        home.findViewById(tile).performClick();
        waitFor(() -> true);
        // The tile's section is expected in the home screen's android.R.id.tabcontent container.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        // The match is on the exact class, so a subclass of the expected section fails the check.
        assertEquals(section, shown.getClass());
        return shown;
    }
}
