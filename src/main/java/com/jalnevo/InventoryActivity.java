/*
 * Shows a five-column grid of inventory tiles: material receipt, adjustment and transfer. Which
 * tiles appear depends on flags in the APP_MENU table of the local SQLite database. onCreate reads
 * the user and company from the default preferences and fills the header. It then starts a
 * background thread that rewrites the user and date line every second through runOnUiThread, and
 * builds the grid. getAppMenu copies APP_MENU columns onto the public fields of an APP_MENU object
 * by reflection. SetAllInventoryType turns those flags into InventoryType entries for
 * InventoryTypeRVAdapter. onDestroy interrupts the header thread and closes the database opened in
 * initDatabaseVariables.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.All_NewAdapters.InventoryTypeRVAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.InventoryType;
import com.jalnevo.modal.Table_models.APP_MENU;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends AppCompatActivity {

    private TextView companyName;
    private TextView userDateTime;
    private LinearLayout back;
    private Activity mActivity;
    private Context mContext;
    private DataBaseManagement dataBaseManagement;
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;

    private RecyclerView mInventoryTypeRecyclerView;
    private GridLayoutManager mInventoryTypeRecyclerViewLayoutManager;
    private InventoryTypeRVAdapter typeRecyclerViewAdapter;

    /**
     * SetAllInventoryType replaces this with a new list, and setActivityValues hands this same
     * reference to the adapter.
     */
    private List<InventoryType> inventoryTypesList;

    //Thread is used to update the user name and current date
    private Thread thread;

    //Variable For getting Preference Share Details
    private SharedPreferences preferenceShareUserDetails;

    /**
     * These preference values are read once in onCreate, so a later change to the preferences does
     * not reach this screen until it is recreated.
     */
    private String prefUserId = "";
    private String prefUserPassword = "";
    private String prefCompanyName = "";
    private String prefMyCompanyName = "";

    private APP_MENU app_menu;

    private SharedPreferences sharedPref;

    private SharedPreferences.Editor editorNewCase;

    /**
     * Comes from the "ActivityCall" Intent extra. The back button compares it with "HomeScreen".
     */
    private String activityMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        mContext = this;

        //Get Preference Share Details
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");

        // A private preferences file separate from the default preferences read above. The editor
        // is kept so the back button can write to it without opening it again.
        sharedPref      = getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        editorNewCase= sharedPref.edit();

        activityMode = getIntent().getStringExtra("ActivityCall");

        companyName = (TextView) findViewById(R.id.tv_company_inventory);
        userDateTime = (TextView) findViewById(R.id.tv_company_inventory_date);
        companyName.setText(prefMyCompanyName);
        // Until the first tick about a second later, the date line shows only the user id.
        userDateTime.setText(prefUserId);

        //Thread For Getting UserId And System Date
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The check reads the field thread, which is this thread itself. After
                    // onDestroy calls interrupt, either this check fails or sleep throws
                    // InterruptedException, and run returns either way.
                    while (!thread.isInterrupted()) {

                        Thread.sleep(1000);
                        // TextView may only be changed on the UI thread, so each tick posts the
                        // update there instead of setting the text directly.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String myDateTime = JalnevoConstants.myDateTime(InventoryActivity.this);
                                userDateTime.setText(prefUserId + "  " + myDateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
        back = (LinearLayout) findViewById(R.id.back_btn_layout_schedult_activity);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the home screen, "3" is stored under Jalnevo_screen before
                // closing. commit writes synchronously, so the value is saved before finish runs.
                if (activityMode.equals("HomeScreen")) {
                    editorNewCase.putString("Jalnevo_screen", "3");
                    editorNewCase.commit();
                    finish();
                }else
                finish();
            }
        });
        // Order matters. The grid must exist before setActivityValues attaches the adapter. The
        // database must be open before getAppMenu queries it. SetAllInventoryType fills the list
        // that the adapter receives.
        initScreenElements();
        initDatabaseVariables();
        SetAllInventoryType();
        setActivityValues();
    }

    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        // The opened database is kept in a field so onDestroy can close it. DataBaseManagement
        // wraps it for the queries in getAppMenu.
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);
    }

    private void initScreenElements() {
        mInventoryTypeRecyclerView = (RecyclerView) findViewById(R.id.inventory_type_RecyclerView);
        // The grid has 5 columns. For example, all three tiles fit in the first row, leaving two
        // empty cells.
        mInventoryTypeRecyclerViewLayoutManager = new GridLayoutManager(mContext, 5);
        mInventoryTypeRecyclerView.setLayoutManager(mInventoryTypeRecyclerViewLayoutManager);
    }

    private void setActivityValues() {
        // The adapter receives whatever list SetAllInventoryType left. If no flag matched, the
        // list is empty and so is the grid.
        typeRecyclerViewAdapter = new InventoryTypeRVAdapter(mContext, inventoryTypesList);
        mInventoryTypeRecyclerView.setAdapter(typeRecyclerViewAdapter);
    }

    private APP_MENU getAppMenu() {
        APP_MENU app_menu = null;
        // Every row of APP_MENU is read, and each row replaces app_menu. With several rows the
        // last one is returned; with none, null is returned.
        Cursor mCursor = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM APP_MENU", "", "");
        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                app_menu = new APP_MENU();
                // getFields lists the public fields, inherited ones included. Each field whose
                // name matches a column index gets that column's text, and fields with no matching
                // column keep their defaults.
                Field[] fields = app_menu.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (!field.getName().equals("serialVersionUID")) {
                            if (!field.getName().equals("$change")) {
                                int columnIndex = mCursor.getColumnIndex(field.getName());
                                if (columnIndex != -1) {
                                    // getString always supplies a String, so a matched field must
                                    // be of type String to accept it.
                                    field.set(app_menu, mCursor.getString(columnIndex));
                                }
                            }
                        }
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                }
                mCursor.moveToNext();
            }
        }
        // The cursor is closed on both the empty and the filled path before the result is
        // returned.
        mCursor.close();
        return app_menu;
    }

    /**
     * Adds one tile per flag equal to exactly "Y", always in the order receipt, adjustment,
     * transfer. Any other value, including "y", leaves the tile out. When getAppMenu finds no row,
     * no tile is added.
     */
    private void SetAllInventoryType() {
        app_menu = getAppMenu();
        inventoryTypesList = new ArrayList<InventoryType>();
        // With no APP_MENU row, the new list stays empty, so the grid shows no tiles.
        if (app_menu == null) {
            return;
        }

        if (app_menu.getANDROID_ENABLE_MAT_REC().equals("Y")) {
            InventoryType inventoryType = new InventoryType();
            inventoryType.setInventoryTypeIcon("material_receipt");
            inventoryType.setInventoryTypeName("MATERIAL RECEIPT");
            inventoryTypesList.add(inventoryType);
        }
        if (app_menu.getANDROID_ENABLE_INV_ADJUST().equals("Y")) {
            InventoryType inventoryType = new InventoryType();
            inventoryType.setInventoryTypeIcon("inventory_adjustment");
            inventoryType.setInventoryTypeName("ADJUSTMENT");
            inventoryTypesList.add(inventoryType);
        }
        if (app_menu.getANDROID_ENABLE_INV_TRANS().equals("Y")) {
            InventoryType inventoryType = new InventoryType();
            inventoryType.setInventoryTypeIcon("inventory_transfer");
            inventoryType.setInventoryTypeName("TRANSFER");
            inventoryTypesList.add(inventoryType);
        }
    }

    @Override
    protected void onDestroy() {
        // The header thread is interrupted first, so it stops posting updates, and then the
        // database from initDatabaseVariables is closed.
        thread.interrupt();
        database.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up/home item finishes the screen, and the item is still passed on to the
            // superclass.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
