package com.jalnevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.customclass.ItemSyncManagement;
import com.jalnevo.modal.Table_models.APP_MENU;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Part F: the inventory menu, adjustment, transfer and material receipt, from Home's Inventory tile. */
public class FInventoryTest extends AppTest {
    private static final String COMMON = "userName=admin&userPassword=admin123&companyAcro=test";
    private SQLiteDatabase db;

    /** The state login and sync leave: the prefs, APP_MENU, and the item tables the item sync fills. */
    @Before
    public void loggedInAndSynced() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        prefs.edit().putBoolean("IsLogged", true).putBoolean("IsSyn", true).putString("username", "admin")
                .putString("password", "admin123").putString("companyname", "test").putString("mycompanyname", "TEST").commit();
        db = new DataBaseHelper(app(), Constants.DB_NAME).openDataBase();
        DataBaseManagement dbm = new DataBaseManagement(db);
        List<APP_MENU> menus = GsonHelper.convertFromJSON_TO_List(get("GetAppMenus"), new TypeToken<List<APP_MENU>>() {}.getType());
        for (APP_MENU menu : menus)
            dbm.Db_Insert_Update("APP_MENU", dbm.GetContentValueFromObject(menu, db), new String[]{}, dbm.GetSelectionClause(new String[]{}));
        JSONObject user = new JSONArray(new JSONObject(new JSONObject(get("GetLoggedInEmpDetails")).getJSONObject("RESULT")
                .getString("MESSAGE")).getString("LoggedInUser_Emp_Id")).getJSONObject(0);
        ContentValues values = new ContentValues();
        values.put("EMP_ID", user.getString("EMP_ID"));
        values.put("EMP_NAME", user.getString("EMP_NAME"));
        values.put("USER_ID", user.getString("USER_ID"));
        db.insert("TGCC_LOGGEDIN_USER", null, values);
        new DeliveryManagementData(app(), prefs, db, "F").saveAccountManager(get("GetAccountManager"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ItemSyncManagement("SyncActivity1", host, host, "No", db).syncItemMangement();
        waitFor(() -> !prefs.getString("isPhoneImgSyntime_ITEM", "").isEmpty());
    }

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

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 1200);
        return rv;
    }

    private <A extends Activity> A openTile(InventoryActivity menu, String tile, Class<A> type) {
        RecyclerView tiles = list(menu, R.id.inventory_type_RecyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View child = tiles.getChildAt(i);
            if (screenTextOf(child).contains(tile)) child.performClick();
        }
        return next(type);
    }

    private static String screenTextOf(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(screenTextOf(((android.view.ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void menuShowsTheEnabledTilesAndOpensEachScreen() {
        InventoryActivity menu = openInventory();
        String text = screenText(menu);
        assertTrue(text, text.contains("MATERIAL RECEIPT") && text.contains("ADJUSTMENT") && text.contains("TRANSFER"));
        openTile(menu, "ADJUSTMENT", InvAdjustmentActivity.class);
        openTile(menu, "TRANSFER", InvTransferActivity.class);
        openTile(menu, "MATERIAL RECEIPT", MaterialReceiptActivity.class);
    }
}
