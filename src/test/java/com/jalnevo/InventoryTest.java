/*
 * Drives the inventory screens end to end under Robolectric: the menu opened from Home, stock and
 * value adjustment, bin-to-bin transfer, and material receipt by purchase order or direct from a
 * vendor. Each test starts from the state that the @Before method builds. It stores the login
 * prefs, loads menus and the logged-in user from the server endpoints, and runs the item sync into
 * a database that every test then reads or changes directly. The helpers work at the level of
 * views: they open a tile, pick an item or suggestion, answer the scanner Intent, and find a
 * staged row by its item number. Most checks poll the row text or the toast until the screen's
 * background replies land. Server-side state, reached through server, is edited in place to force
 * refusals and is read back to check what was saved.
 */
package com.jalnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.customclass.ItemSyncManagement;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_VENDORS;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Part F: the inventory menu, adjustment, transfer and material receipt, from Home's Inventory tile. */
public class InventoryTest extends AppTest {
    private static final String COMMON = "userName=admin&userPassword=admin123&companyAcro=SPECT";
    private SQLiteDatabase db;

    /** The state login and sync leave: the prefs, APP_MENU, and the item tables the item sync fills. */
    @Before
    public void loggedInAndSynced() throws Exception {
        // commit() writes synchronously, so the activities built later already see IsLogged, IsSyn
        // and the stored credentials.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        prefs.edit().putBoolean("IsLogged", true).putBoolean("IsSyn", true).putString("username", "admin")
                .putString("password", "admin123").putString("companyname", "SPECT").putString("mycompanyname", "spect").commit();
        // The same database handle is given to DataBaseManagement, DeliveryManagementData and
        // ItemSyncManagement, so the screens and the tests read the rows these steps store.
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        DataBaseManagement dbm = new DataBaseManagement(db);
        // The GetAppMenus reply is parsed into APP_MENU rows; their ANDROID_ENABLE_* columns
        // decide which tiles the menu shows, as aMenuSwitchedOffLeavesItsTileOut shows.
        List<APP_MENU> menus = GsonHelper.convertFromJSON_TO_List(get("GetAppMenus"), new TypeToken<List<APP_MENU>>() {}.getType());
        // Each menu row is written with empty key-column arrays.
        for (APP_MENU menu : menus)
            dbm.Db_Insert_Update("APP_MENU", dbm.GetContentValueFromObject(menu, db), new String[]{}, dbm.GetSelectionClause(new String[]{}));
        // The reply nests JSON inside strings: RESULT.MESSAGE is a JSON string, and its
        // LoggedInUser_Emp_Id is itself a JSON array string. Only element 0 is stored as the
        // logged-in user.
        JSONObject user = new JSONArray(new JSONObject(new JSONObject(get("GetLoggedInEmpDetails")).getJSONObject("RESULT")
                .getString("MESSAGE")).getString("LoggedInUser_Emp_Id")).getJSONObject(0);
        ContentValues values = new ContentValues();
        values.put("EMP_ID", user.getString("EMP_ID"));
        values.put("EMP_NAME", user.getString("EMP_NAME"));
        values.put("USER_ID", user.getString("USER_ID"));
        db.insert("TGCC_LOGGEDIN_USER", null, values);
        new DeliveryManagementData(app(), prefs, db, "F").saveAccountManager(get("GetAccountManager"));
        // A bare Activity is enough to host the item sync, which takes it in both of its context
        // arguments.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ItemSyncManagement("SyncActivity1", host, host, "No", db).syncItemMangement();
        // The test treats a non-empty isPhoneImgSyntime_ITEM pref as the sign that the item sync
        // has finished, so the item tables are filled before any test runs.
        waitFor(() -> !prefs.getString("isPhoneImgSyntime_ITEM", "").isEmpty());
    }

    /**
     * Fetches an endpoint over a real URL connection and returns the whole body decoded as UTF-8.
     * The try-with-resources closes the stream even when reading throws.
     */
    private static String get(String endpoint) throws Exception {
        try (InputStream in = new URL(Constants.baseURL + endpoint + "?" + COMMON).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts the inventory menu with the Intent Home's Inventory tile sends. */
    private InventoryActivity openInventory() {
        Intent intent = new Intent(app(), InventoryActivity.class).putExtra("ActivityCall", "HomeScreen");
        return Robolectric.buildActivity(InventoryActivity.class, intent).setup().get();
    }

    /**
     * Looks up the RecyclerView by id in the activity and lays it out so its children can be read.
     */
    private static RecyclerView list(Activity a, int id) {
        return list(a.findViewById(id));
    }

    /**
     * Without a measure and layout pass the RecyclerView creates no child views, so getChildCount
     * would be 0 and every row lookup would find nothing. The fixed 800x1200 bounds decide how
     * many rows are bound at once.
     */
    private static RecyclerView list(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 1200);
        return rv;
    }

    /**
     * Clicks every tile whose label equals tile exactly, then returns next(type) for the expected
     * screen class. A label that matches no tile clicks nothing.
     */
    private <A extends Activity> A openTile(InventoryActivity menu, String tile, Class<A> type) {
        RecyclerView tiles = list(menu, R.id.inventory_type_RecyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++)
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.txtInventoryTypeName)).getText().toString().equals(tile))
                tiles.getChildAt(i).performClick();
        return next(type);
    }

    @Test
    public void menuShowsTheEnabledTilesAndOpensEachScreen() {
        // The menu is kept open across the three tiles, so each tile is tapped on the same
        // InventoryActivity.
        InventoryActivity menu = openInventory();
        String text = screenText(menu);
        assertTrue(text, text.contains("MATERIAL RECEIPT") && text.contains("ADJUSTMENT") && text.contains("TRANSFER"));
        openTile(menu, "ADJUSTMENT", InvAdjustmentActivity.class);
        openTile(menu, "TRANSFER", InvTransferActivity.class);
        openTile(menu, "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        // The back control must finish the menu and leave "3" under Jalnevo_screen in the
        // JALNEVO_NEWCASE prefs.
        menu.findViewById(R.id.back_btn_layout_schedult_activity).performClick();
        assertTrue(menu.isFinishing());
        assertEquals("3", app().getSharedPreferences("JALNEVO_NEWCASE", 0).getString("Jalnevo_screen", ""));
    }

    @Test
    public void aMenuSwitchedOffLeavesItsTileOut() {
        // Turns the transfer flag off in every APP_MENU row, so the TRANSFER tile must be missing
        // while the other two stay.
        db.execSQL("UPDATE APP_MENU SET ANDROID_ENABLE_INV_TRANS = 'N'");
        String text = screenText(openInventory());
        assertTrue(text, text.contains("MATERIAL RECEIPT") && text.contains("ADJUSTMENT") && !text.contains("TRANSFER"));
    }

    /** Taps the suggestion of the field that the test accepts. */
    private static void choose(AutoCompleteTextView field, Predicate<Object> wanted) {
        // A standalone ListView on the field's adapter lets suggestions be read by position
        // without showing the dropdown. The adapter comes from waitFor because the field may not
        // have one yet.
        ListView suggestions = new ListView(field.getContext());
        suggestions.setAdapter(waitFor(field::getAdapter));
        for (int i = 0; i < suggestions.getCount(); i++)
            if (wanted.test(suggestions.getItemAtPosition(i))) {
                // Calls the field's own item-click listener with the helper ListView as parent and
                // the index as both position and id, the same path a real tap on the suggestion
                // takes.
                field.getOnItemClickListener().onItemClick(suggestions, null, i, i);
                return;
            }
        // Reached when the adapter has no suggestion that the predicate accepts.
        throw new AssertionError("no suggestion");
    }

    /** Types the item number into the item search and taps its suggestion. */
    private static void pick(Activity a, String itemNo) {
        AutoCompleteTextView search = a.findViewById(R.id.auto_complete_item_search);
        search.setText(itemNo);
        // The suggestions are cast to TGMA_ITEM_MAST, so this helper only fits item-search fields;
        // the vendor and category fields go through choose directly.
        choose(search, item -> ((TGMA_ITEM_MAST) item).getITEM_NO().equals(itemNo));
    }

    /** The row of the staged item on the screen. */
    private static View row(Activity a, String itemNo) {
        // Scans only the bound children, so a row must be laid out within the 800x1200 bounds to
        // be found. Returns null when no row shows the item number.
        RecyclerView rows = list(a, R.id.inv_items_RecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txtItemNo)).getText().toString().equals(itemNo)) return rows.getChildAt(i);
        return null;
    }

    /**
     * Returns null both when the row is missing and when the view's text is empty. That lets
     * waitFor(() -> shown(...)) wait until text appears, and lets assertEquals(null, ...) cover
     * both "no row" and "blank".
     */
    private static String shown(Activity a, String itemNo, int id) {
        View row = row(a, itemNo);
        String text = row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
        return text.isEmpty() ? null : text;
    }

    /**
     * Counts the result rows of the query; the try-with-resources closes the cursor.
     */
    private int count(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) { return c.getCount(); }
    }

    @Test
    public void adjustsTheQuantityOfTwoItemsAndTheValueOfOne() {
        InventoryActivity menu = openInventory();
        InvAdjustmentActivity adj = openTile(menu, "ADJUSTMENT", InvAdjustmentActivity.class);
        // btn_stock_adj puts the screen into quantity mode; btn_value_adj, used below, puts it
        // into cost mode.
        adj.findViewById(R.id.btn_stock_adj).performClick();
        pick(adj, "I300"); // a later item of the item master first: each row keeps the item picked
        waitFor(() -> "2".equals(shown(adj, "I300", R.id.tv_current_stock)));
        // Waits until the item's two serial rows are stored locally, so the save below runs with
        // I300's serials present.
        waitFor(() -> count("SELECT * FROM TGIN_ITEM_SERIAL WHERE ITEM_NO = 'I300'") == 2);
        pick(adj, "I100");
        waitFor(() -> "120".equals(shown(adj, "I100", R.id.tv_current_stock)));
        ((EditText) row(adj, "I100").findViewById(R.id.edit_new_stock)).setText("100");
        ((EditText) row(adj, "I300").findViewById(R.id.edit_new_stock)).setText("1");
        // A single save covers both staged rows, and each row gets its own status line.
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Stock of I300 set to 1".equals(shown(adj, "I300", R.id.txtItemStatus)));
        assertEquals("Stock of I100 set to 100", shown(adj, "I100", R.id.txtItemStatus));

        // A second adjustment screen opened from the same menu, this time for value.
        InvAdjustmentActivity value = openTile(menu, "ADJUSTMENT", InvAdjustmentActivity.class);
        value.findViewById(R.id.btn_value_adj).performClick();
        pick(value, "I101");
        waitFor(() -> "60".equals(shown(value, "I101", R.id.tv_current_stock)));
        ((EditText) row(value, "I101").findViewById(R.id.edit_new_cost)).setText("1.20");
        assertEquals("$ 9.0000", shown(value, "I101", R.id.txtItemPriceDiff)); // (1.20 - 1.05 average) x 60 in stock
        value.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Value of I101 set to 1.20".equals(shown(value, "I101", R.id.txtItemStatus)));
    }

    /** Answers the scanner Intent the screen started, as the scanner app would. */
    private static void scan(Activity a, String code) {
        // Takes the next activity started for a result, which consumes it; a later scan needs a
        // new tap on the scan icon.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        // Replies with RESULT_OK and the code in the SCAN_RESULT extra, which the ZXing SCAN
        // action uses.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    @Test
    public void transfersAnItemBetweenTwoBins() {
        InvTransferActivity tr = openTile(openInventory(), "TRANSFER", InvTransferActivity.class);
        tr.findViewById(R.id.img_scan_barcode).performClick();
        // The barcode belongs to I100, so the scan alone stages that item.
        scan(tr, "012345678905");
        waitFor(() -> "120".equals(shown(tr, "I100", R.id.tv_inv_current_stock)));
        row(tr, "I100").findViewById(R.id.transfer_location).performClick();
        // Saves the bin dialog with its default selection. The test then expects the target bin's
        // stock of 24 in the transfer column, apart from the 120 held in the source.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_truck).performClick();
        waitFor(() -> "24".equals(shown(tr, "I100", R.id.tv_transfer_current_stock)));
        ((EditText) row(tr, "I100").findViewById(R.id.edit_transfer_qty)).setText("10");
        tr.findViewById(R.id.btn_save_inventory).performClick();
        // The status line gives quantity, item and target bin: 10 of I100 moved to B2.
        waitFor(() -> "Moved 10 of I100 to B2".equals(shown(tr, "I100", R.id.txtItemStatus)));
        // The status icon refreshes the stock of the item moved, each reply into its own column.
        row(tr, "I100").findViewById(R.id.item_status).performClick();
        // 120 - 10 = 110 in the source bin, while the target column keeps 24.
        waitFor(() -> "110".equals(shown(tr, "I100", R.id.tv_inv_current_stock)));
        assertEquals("24", shown(tr, "I100", R.id.tv_transfer_current_stock));
    }

    @Test
    public void eachStockAnswerReachesTheRowThatAskedForIt() {
        db.execSQL("INSERT INTO TGIN_ITEM_BARCODE (ITEM_NO, BAR_CODE) VALUES ('I101', '012345678905')"); // a code on two items
        InvAdjustmentActivity adj = openTile(openInventory(), "ADJUSTMENT", InvAdjustmentActivity.class);
        adj.findViewById(R.id.btn_stock_adj).performClick();
        adj.findViewById(R.id.img_scan_barcode).performClick();
        scan(adj, "012345678905");
        // Both items carrying the shared barcode are staged from one scan, each with its own
        // stock: 120 for I100 and 60 for I101.
        waitFor(() -> "120".equals(shown(adj, "I100", R.id.tv_current_stock)) && "60".equals(shown(adj, "I101", R.id.tv_current_stock)));
        ((EditText) row(adj, "I100").findViewById(R.id.edit_new_stock)).setText("100");
        ((EditText) row(adj, "I101").findViewById(R.id.edit_new_stock)).setText("58");
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Stock of I100 set to 100".equals(shown(adj, "I100", R.id.txtItemStatus)));
        // I300 is serialized, so its row's serial numbers load in the background.
        pick(adj, "I300");
        ((EditText) row(adj, "I300").findViewById(R.id.edit_new_stock)).setText("1");
        row(adj, "I100").findViewById(R.id.item_status).performClick(); // while the I300 row's serial numbers are on their way
        waitFor(() -> "100".equals(shown(adj, "I100", R.id.tv_current_stock)) && "2".equals(shown(adj, "I300", R.id.tv_current_stock)));
        // The quantity typed into the I300 row must survive the refresh of I100's row.
        assertEquals("1", shown(adj, "I300", R.id.edit_new_stock));
    }

    /**
     * The new stock is typed and saved before waiting for the current stock. The row must still
     * end up showing 120, not the value just saved.
     */
    @Test
    public void aSaveTappedBeforeTheStockArrivesKeepsTheStock() {
        InvAdjustmentActivity adj = openTile(openInventory(), "ADJUSTMENT", InvAdjustmentActivity.class);
        adj.findViewById(R.id.btn_stock_adj).performClick();
        pick(adj, "I100");
        ((EditText) row(adj, "I100").findViewById(R.id.edit_new_stock)).setText("100");
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Stock of I100 set to 100".equals(shown(adj, "I100", R.id.txtItemStatus)));
        assertEquals("120", shown(adj, "I100", R.id.tv_current_stock));
    }

    @Test
    public void aSerializedItemKeepsItsTransferBinStockWhenTheNextItemIsScanned() {
        // Flags I101 as serialized, so its transfer goes through the serial path.
        db.execSQL("UPDATE TGMA_ITEM_MAST SET SERIALIZED = 'Y' WHERE ITEM_NO = 'I101'");
        InvTransferActivity tr = openTile(openInventory(), "TRANSFER", InvTransferActivity.class);
        pick(tr, "I101");
        waitFor(() -> "60".equals(shown(tr, "I101", R.id.tv_inv_current_stock)));
        row(tr, "I101").findViewById(R.id.transfer_location).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_truck).performClick();
        tr.findViewById(R.id.img_scan_barcode).performClick(); // while the stock of bin B2 is on its way
        scan(tr, "012345678905");
        assertTrue(row(tr, "I100") != null);
        // The second argument gives this wait a longer limit. The bin stock must come back as "0"
        // for I101 even though I100 was staged in between.
        assertEquals("0", waitFor(() -> shown(tr, "I101", R.id.tv_transfer_current_stock), 10000));
        // Nothing is left in the local serial table after the serialized transfer and the scan.
        assertEquals(0, count("SELECT * FROM TGIN_ITEM_SERIAL"));
    }

    @Test
    public void receivesAPurchaseOrderAndADirectReceipt() {
        InventoryActivity menu = openInventory();
        MaterialReceiptActivity po = openTile(menu, "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        po.findViewById(R.id.btn_purchase_order).performClick();
        // Purchase orders are offered as TGMA_VENDORS rows and matched here by PUR_ORD_NO 700.
        choose(po.findViewById(R.id.ac_purchase_order_no), v -> "700".equals(((TGMA_VENDORS) v).getPUR_ORD_NO()));
        // Loading the order stages its lines; I100 arrives with 48 in its received-quantity field.
        waitFor(() -> "48".equals(shown(po, "I100", R.id.edit_item_qty)) && row(po, "I201") != null);
        EditText received = row(po, "I201").findViewById(R.id.edit_item_qty);
        received.setText("1");
        received.append("0"); // typed key by key: 10 of the 24 ordered
        // The back-order field is recomputed per keystroke: 24 ordered - 10 received = 14.
        assertEquals("14", shown(po, "I201", R.id.back_odr_qty));
        ((EditText) po.findViewById(R.id.edit_packing_slip_no)).setText("PS-700");
        po.findViewById(R.id.btn_save_inventory).performClick();
        String receipt = waitFor(() -> shown(po, "I201", R.id.txtItemStatus));
        assertTrue(receipt, receipt.startsWith("Received on receipt "));
        // Every line of one purchase-order receipt carries the same receipt status text.
        assertEquals(receipt, shown(po, "I100", R.id.txtItemStatus));

        MaterialReceiptActivity direct = openTile(menu, "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        direct.findViewById(R.id.btn_direct_receipt).performClick();
        choose(direct.findViewById(R.id.ac_vendor), v -> "V2".equals(((TGMA_VENDORS) v).getVNDR_ID()));
        pick(direct, "I101");
        waitFor(() -> row(direct, "I101"));
        ((EditText) row(direct, "I101").findViewById(R.id.edit_item_qty)).setText("5");
        ((EditText) direct.findViewById(R.id.edit_packing_slip_no)).setText("PS-D1");
        ((Spinner) direct.findViewById(R.id.spinner_purchase_manager)).setSelection(1);
        direct.findViewById(R.id.btn_save_inventory).performClick();
        String detail = waitFor(() -> shown(direct, "I101", R.id.txtItemStatus));
        // The direct receipt gets a status of the same form but a different receipt from the
        // purchase order's.
        assertTrue(detail, detail.startsWith("Received on receipt ") && !detail.equals(receipt));
    }

    @Test
    public void receivesASerializedItemWithItsSerialIntoAnEmptyBin() {
        MaterialReceiptActivity direct = openTile(openInventory(), "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        direct.findViewById(R.id.btn_direct_receipt).performClick();
        choose(direct.findViewById(R.id.ac_vendor), v -> "V2".equals(((TGMA_VENDORS) v).getVNDR_ID()));
        // I300 is serialized in the item master, so its row offers the serial dialog used below.
        pick(direct, "I300");
        waitFor(() -> count("SELECT * FROM TGIN_ITEM_SERIAL WHERE ITEM_NO = 'I300'") == 2); // bin B1's serials are in
        ((EditText) row(direct, "I300").findViewById(R.id.edit_item_qty)).setText("1");
        row(direct, "I300").findViewById(R.id.item_location).performClick();
        Dialog bins = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        ((Spinner) bins.findViewById(R.id.spinner_truck)).setSelection(1); // B2, which holds no serial
        bins.findViewById(R.id.save_truck).performClick();
        // The row shows this label after the bin dialog is saved.
        assertEquals("B-01", shown(direct, "I300", R.id.item_location));
        row(direct, "I300").findViewById(R.id.item_serialized).performClick();
        Dialog serials = ShadowDialog.getLatestDialog();
        ((EditText) serials.findViewById(R.id.edit_item_serial_no)).setText("SN-300-009");
        // Adds the typed serial to the dialog's list; the next click saves the list onto the row.
        serials.findViewById(R.id.btn_add_itemSerial).performClick();
        serials.findViewById(R.id.btn_save_itemSerial).performClick();
        ((EditText) direct.findViewById(R.id.edit_packing_slip_no)).setText("PS-D2");
        ((Spinner) direct.findViewById(R.id.spinner_purchase_manager)).setSelection(1);
        direct.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> shown(direct, "I300", R.id.txtItemStatus));
        // Index 2 is the first serial after the two that bin B1 already held on the server, which
        // the local count above confirms. The check is that the new serial was stored against bin
        // B2.
        JsonObject serial = server.table("TGIN_ITEM_SERIAL").get(2).getAsJsonObject();
        assertEquals("SN-300-009 in B2", serial.get("ITEM_SER_NO").getAsString() + " in " + serial.get("LOCATION_ID").getAsString());
    }

    @Test
    public void twoSerializedItemsAreReceivedEachWithItsOwnSerial() {
        db.execSQL("UPDATE TGMA_ITEM_MAST SET SERIALIZED = 'Y' WHERE ITEM_NO = 'I101'");
        MaterialReceiptActivity direct = openTile(openInventory(), "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        direct.findViewById(R.id.btn_direct_receipt).performClick();
        choose(direct.findViewById(R.id.ac_vendor), v -> "V2".equals(((TGMA_VENDORS) v).getVNDR_ID()));
        // Each item gets its own quantity of 1 and its own serial dialog, in this order, so the
        // server's serial rows should follow the same order.
        for (String item : new String[]{"I300", "I101"}) {
            pick(direct, item);
            ((EditText) waitFor(() -> row(direct, item)).findViewById(R.id.edit_item_qty)).setText("1");
            row(direct, item).findViewById(R.id.item_serialized).performClick();
            Dialog serials = ShadowDialog.getLatestDialog();
            ((EditText) serials.findViewById(R.id.edit_item_serial_no)).setText("SN-" + item);
            serials.findViewById(R.id.btn_add_itemSerial).performClick();
            serials.findViewById(R.id.btn_save_itemSerial).performClick();
        }
        ((EditText) direct.findViewById(R.id.edit_packing_slip_no)).setText("PS-D3");
        ((Spinner) direct.findViewById(R.id.spinner_purchase_manager)).setSelection(1);
        direct.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> shown(direct, "I101", R.id.txtItemStatus));
        StringBuilder received = new StringBuilder();
        // Starts at 2 to skip the two serials already on the server, then joins "serial of item;"
        // for each new row. Any serial attached to the wrong item or repeated would change the
        // string.
        for (int i = 2; i < server.table("TGIN_ITEM_SERIAL").size(); i++) {
            JsonObject serial = server.table("TGIN_ITEM_SERIAL").get(i).getAsJsonObject();
            received.append(serial.get("ITEM_SER_NO").getAsString()).append(" of ").append(serial.get("ITEM_NO").getAsString()).append(';');
        }
        assertEquals("SN-I300 of I300;SN-I101 of I101;", received.toString());
    }

    @Test
    public void aReceiptTheServerDidNotSaveIsReportedAndKeptWithItsTime() throws Exception {
        // Computes the UTC offset at which local time reads 15:00. Example: at 20 UTC, (15 - 20) %
        // 24 = -5, then (-5 + 24) % 24 = 19. Since 19 > 11, the offset is 19 - 24 = -5, and 20 - 5
        // = 15.
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour(), shift = ((15 - hour) % 24 + 24) % 24;
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Offsets above 11 are turned negative, so the zone stays within -12..+11 hours. At 15:00
        // the 24-hour field reads 15, while a 12-hour field would read 03, so the date check below
        // can tell the two apart.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(shift > 11 ? shift - 24 : shift))); // 3 pm here
        try {
            MaterialReceiptActivity direct = openTile(openInventory(), "MATERIAL RECEIPT", MaterialReceiptActivity.class);
            direct.findViewById(R.id.btn_direct_receipt).performClick();
            choose(direct.findViewById(R.id.ac_vendor), v -> "V2".equals(((TGMA_VENDORS) v).getVNDR_ID()));
            pick(direct, "I101");
            ((EditText) waitFor(() -> row(direct, "I101")).findViewById(R.id.edit_item_qty)).setText("5");
            ((EditText) direct.findViewById(R.id.edit_packing_slip_no)).setText("PS-D4");
            ((Spinner) direct.findViewById(R.id.spinner_purchase_manager)).setSelection(1);
            // The first save must fail on credentials and leave the receipt on screen.
            server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "changed"); // the password changed on the server
            direct.findViewById(R.id.btn_save_inventory).performClick();
            waitFor(() -> "Invalid User Name / Password".equals(ShadowToast.getTextOfLatestToast()));
            server.stop(); // the server out of reach
            direct.findViewById(R.id.btn_save_inventory).performClick();
            // With the server stopped, the save ends on this toast and the row has no status, so
            // the receipt is still unsent.
            waitFor(() -> "Check server side code".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, shown(direct, "I101", R.id.txtItemStatus));
            server = stubserver.StubServer.start(8080);
            direct.findViewById(R.id.btn_save_inventory).performClick();
            waitFor(() -> shown(direct, "I101", R.id.txtItemStatus));
            String date = server.table("MATERIAL_RECEIPTS").get(0).getAsJsonObject().get("SYNC_DATE").getAsString();
            // "dd/MM/yyyy HH" is 13 characters, so only day, month, year and hour are compared, in
            // the shifted default zone. The receipt saved on the third attempt must carry the
            // current local hour.
            assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy HH", java.util.Locale.US).format(new java.util.Date()), date.substring(0, 13));
        } finally {
            // Restores the default time zone even if an assertion fails, so later tests run in the
            // usual zone.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Opens the quantity adjustment and scans a code that no item has: the screen asks NEW or UPDATE. */
    private InvAdjustmentActivity scanUnknownForQuantity(String code) {
        InvAdjustmentActivity adj = openTile(openInventory(), "ADJUSTMENT", InvAdjustmentActivity.class);
        adj.findViewById(R.id.btn_stock_adj).performClick();
        adj.findViewById(R.id.img_scan_barcode).performClick();
        scan(adj, code);
        // The scan of an unknown code must end in an AlertDialog; the caller answers it with
        // answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return adj;
    }

    /**
     * Clicks the given button of the latest AlertDialog, then waits on an always-true condition
     * before the caller reads the next dialog.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        waitFor(() -> true);
    }

    @Test
    public void anUnknownBarcodeBecomesANewItem() throws Exception {
        InvAdjustmentActivity adj = scanUnknownForQuantity("NEW-900");
        // The positive button opens the new-item form prefilled with the scanned barcode.
        answer(DialogInterface.BUTTON_POSITIVE);
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("NEW-900", ((EditText) form.findViewById(R.id.edit_item_barcode)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_item_no)).setText("I900");
        ((EditText) form.findViewById(R.id.edit_item_desc)).setText("Green Tea");
        ((EditText) form.findViewById(R.id.edit_item_cost)).setText("0.30");
        ((EditText) form.findViewById(R.id.edit_list_price)).setText("0.90");
        choose(form.findViewById(R.id.auto_complete_item_category), c -> ((TGMA_ITEM_CATEGORY) c).getCATEGORY_ID().equals("CAT1"));
        // Position 1 picks the first real entry in each required spinner; the form needs all of
        // them, as aNewItemNeedsEveryRequiredField shows.
        for (int spinner : new int[]{R.id.spinner_item_types, R.id.spinner_inventory_types, R.id.spinner_item_location, R.id.spinner_item_uom})
            ((Spinner) form.findViewById(spinner)).setSelection(1);
        form.findViewById(R.id.btn_save_item).performClick();
        // A new item's row shows the item_new marker.
        assertTrue(waitFor(() -> row(adj, "I900")).findViewById(R.id.item_new).getVisibility() == View.VISIBLE);
        adj.findViewById(R.id.btn_save_inventory).performClick();
        // The saved row leaves the list, and the server's item list then contains the new barcode.
        waitFor(() -> row(adj, "I900") == null);
        assertTrue(get("GetInvItems").contains("NEW-900"));
    }

    @Test
    public void anUnknownBarcodeIsGivenToAnExistingItem() throws Exception {
        InvAdjustmentActivity adj = scanUnknownForQuantity("OJ-CODE");
        // The negative button opens a search for an existing item to take the barcode.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_item_search)).setText("Orange");
        // Returns the laid-out list once the search has produced rows and null before then, so the
        // wait holds until results show.
        RecyclerView items = waitFor(() -> { RecyclerView rv = list(search.findViewById(R.id.items_RecyclerView)); return rv.getChildCount() > 0 ? rv : null; });
        for (int i = 0; i < items.getChildCount(); i++)
            if (((TextView) items.getChildAt(i).findViewById(R.id.txtItemName)).getText().toString().equals("Orange Juice"))
                items.getChildAt(i).performClick();
        waitFor(() -> "60".equals(shown(adj, "I101", R.id.tv_current_stock)));
        ((EditText) row(adj, "I101").findViewById(R.id.edit_new_stock)).setText("58");
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Stock of I101 set to 58".equals(shown(adj, "I101", R.id.txtItemStatus)));
        // After the save the server's items include the new barcode, now on the chosen item.
        assertTrue(get("GetInvItems").contains("OJ-CODE"));
    }

    @Test
    public void aNewItemNeedsEveryRequiredField() {
        InvAdjustmentActivity adj = scanUnknownForQuantity("NEW-901");
        answer(DialogInterface.BUTTON_POSITIVE);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_item_no)).setText("I901");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_item).performClick();
        // Only the item number is filled in, so the form refuses to save.
        assertEquals("Please Fill All Required Fields", ShadowToast.getTextOfLatestToast());
        // The refused form stages nothing in the temporary inventory table.
        assertEquals(0, count("SELECT * FROM TGIN_TEMP_INVENTORY"));
    }

    @Test
    public void anAdjustmentOrTransferTheServerRefusesIsReportedAndKeptOrLeft() {
        InvAdjustmentActivity adj = openTile(openInventory(), "ADJUSTMENT", InvAdjustmentActivity.class);
        adj.findViewById(R.id.btn_stock_adj).performClick();
        pick(adj, "I100");
        waitFor(() -> "120".equals(shown(adj, "I100", R.id.tv_current_stock)));
        ((EditText) row(adj, "I100").findViewById(R.id.edit_new_stock)).setText("100");
        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "changed"); // the password changed on the server
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Invalid User Name / Password".equals(ShadowToast.getTextOfLatestToast()));
        // A credential refusal keeps the typed stock on screen and its staged row in
        // TGIN_TEMP_INVENTORY.
        assertEquals("100", shown(adj, "I100", R.id.edit_new_stock));
        assertEquals(1, count("SELECT * FROM TGIN_TEMP_INVENTORY WHERE NEW_QTY = '100'"));

        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "admin123");
        // Removes entry 0 of the server's item master, which the test expects to be I100, so the
        // next save is refused for that item.
        server.table("TGMA_ITEM_MAST").remove(0); // the item is withdrawn on the server meanwhile: its row is refused
        adj.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Item I100 not found".equals(ShadowToast.getTextOfLatestToast()));
        // An item refusal drops the row from the screen and from the temporary table.
        waitFor(() -> row(adj, "I100") == null);
        assertEquals(0, count("SELECT * FROM TGIN_TEMP_INVENTORY"));

        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "changed");
        InvTransferActivity tr = openTile(openInventory(), "TRANSFER", InvTransferActivity.class);
        pick(tr, "I101");
        // Clears the earlier toast so the wait below cannot be met by the adjustment's identical
        // message.
        ShadowToast.reset();
        tr.findViewById(R.id.btn_save_inventory).performClick();
        waitFor(() -> "Invalid User Name / Password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(tr, "I101") != null);
        // The refused transfer keeps its row and exactly one staged record.
        assertEquals(1, count("SELECT * FROM TGIN_TEMP_INVENTORY"));
    }

    @Test
    public void aTransferCannotExceedTheStock() {
        InvTransferActivity tr = openTile(openInventory(), "TRANSFER", InvTransferActivity.class);
        tr.findViewById(R.id.img_scan_barcode).performClick();
        scan(tr, "012345678905");
        waitFor(() -> "120".equals(shown(tr, "I100", R.id.tv_inv_current_stock)));
        ((EditText) row(tr, "I100").findViewById(R.id.edit_transfer_qty)).setText("121");
        // 121 is one more than the 120 in stock, so the typed quantity is rejected with this
        // toast.
        assertEquals("Transfer Quantity should not be grater than inventory Stock...", ShadowToast.getTextOfLatestToast());
        // The staged record keeps an empty NEW_QTY after the rejected quantity.
        assertEquals(1, count("SELECT * FROM TGIN_TEMP_INVENTORY WHERE NEW_QTY = ''"));
    }

    @Test
    public void aCancelledScanFindsNoItem() {
        InvTransferActivity tr = openTile(openInventory(), "TRANSFER", InvTransferActivity.class);
        tr.findViewById(R.id.img_scan_barcode).performClick();
        // A cancelled scan returns with no data Intent, and the screen must report that no item
        // was found.
        shadowOf(tr).receiveResult(shadowOf(tr).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("No Item Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceiptNeedsTheVendorPackingSlip() throws Exception {
        MaterialReceiptActivity po = openTile(openInventory(), "MATERIAL RECEIPT", MaterialReceiptActivity.class);
        po.findViewById(R.id.btn_purchase_order).performClick();
        choose(po.findViewById(R.id.ac_purchase_order_no), v -> "700".equals(((TGMA_VENDORS) v).getPUR_ORD_NO()));
        waitFor(() -> row(po, "I201"));
        // The packing slip is left empty, so the save must be refused before any receipt status
        // appears.
        po.findViewById(R.id.btn_save_inventory).performClick();
        assertEquals("Please Fill All Required Fields", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown(po, "I201", R.id.txtItemStatus));
    }

    @Test
    public void anUnknownItemNumberOffersANewItem() {
        InvAdjustmentActivity adj = openTile(openInventory(), "ADJUSTMENT", InvAdjustmentActivity.class);
        adj.findViewById(R.id.btn_value_adj).performClick();
        ((AutoCompleteTextView) adj.findViewById(R.id.auto_complete_item_search)).setText("ZZ999");
        answer(DialogInterface.BUTTON_POSITIVE);
        // The new-item form opened from that dialog is prefilled with the typed item number.
        assertEquals("ZZ999", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_item_no)).getText().toString());
    }
}
