/*
 * Runs the pantry-management part of the home screen. It binds the pantry widgets, loads one
 * customer's pantry items for a location from the local SQLite tables, adds up their quantities
 * and shows them in a list. It also turns an invoice or order request into either a launch of the
 * invoice screen or a prepared upload request. Customer_PantryItem_List is shared state:
 * addCustomerPantryItems fills it and Save_And_Sync reads it, so a pantry must be loaded before
 * saving. pantryMangementView must be set before initScreenPM_Elements runs, because every widget
 * lookup goes through it.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.PantryCustItemAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.PantryManagementData;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_PANTRY_CUSTOMERS;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.PantryItems;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.UploadPantryReq;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements TextWatcher,LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Static, so the info button's click handler reads whatever value it holds at the moment of
     * the tap, not when the listener was built.
     */
    public static String splInstructions;
    /**
     * Written as CREATE_USER both on the upload request and on every item in it.
     */
    public static String userId;

    // Pantry Management
    private Spinner mPM_spinnerPantry, mPM_spinnerPantryCust;

    private String Tag;
    // Pantry Management
    private LinearLayout mPM_spinnerPantry_layout;

    // Pantry Management
    private LinearLayout mPM_pantry_header_laypout;

    // Pantry Management
    private LinearLayout mPM_pantry_date_layout;
    private LinearLayout mPM_create_invoice_order_layout;

    private ListView mPM_ListView;
    private TextView mPM__No_Item_view;
    private RelativeLayout mPM_Data_view;
    private ImageView mPM_Calulator;
    private TextView mPM_txt_inven_total, mPM_txt_replace_total, mPM_txt_addition_add_total, mPM_txt_removed_total
            , mPM_txt_spoilege_total, mPM_txt_total_qty, mPM_txt_selected_items_total;
    private Button mPM_btn_pantry_reset_button;
    private LinearLayout mPM_create_invoice, mPM_create_order;
    private PantryCustItemAdapter pantryCustomerItemAdapter;
    private LinearLayout pantry_info_btn_layout;
    private ImageView pantry_info_btn;

    /**
     * Running sums rebuilt by addCustomerPantryItems; all of them are reset to zero at the start
     * of each load, so totals from an earlier pantry never carry over.
     */
    private int inven_total = 0, replace_total = 0, addition_add_total = 0
            , removed_total = 0, spoilege_total = 0, avg_daily_usage_total = 0, last_added_total = 0, mtotal_qty = 0,
            mtotal_item_selected = 0;

    //Temp Custom Pantry Data List
    private List<TGIN_CUST_PANTRY_ITEMS> Customer_PantryItem_List;

    private DataBaseManagement dataBaseManagement;
    private SQLiteDatabase database;
    SharedPreferences preferenceShare;
    Dialog dialog;

    private EditText editPantryEmail;
    private EditText editPantryName;
    private EditText editPantryNotes;
    private UploadPantryReq uploadPantryReq;

    EditText pantryDate;
    /**
     * Serves as the date picker's backing calendar and, after Save_And_Sync reassigns it, as the
     * source of the creation timestamp.
     */
    Calendar myCalendar;
    private String imgEncString;


    /*
     * Root view of the pantry management screen
     * */
    View pantryMangementView;


    /**
     * Reads every TGIN_CUST_PANTRY_ITEMS row matching both ids into a fresh
     * Customer_PantryItem_List and sums its quantity columns. It passes the totals to
     * setPantryTotals and then swaps the screen between the item list and the empty-pantry
     * message.
     */
    private void addCustomerPantryItems(String mLocationId, String mCustId) {
        Log.i(Tag, "Location Id : " + mLocationId + "Customer Id : " + mCustId);
        inven_total = 0;
        replace_total = 0;
        addition_add_total = 0;
        removed_total = 0;
        spoilege_total = 0;
        avg_daily_usage_total = 0;
        last_added_total = 0;
        mtotal_qty = 0;
        mtotal_item_selected = 0;
        String tableName = new TGIN_CUST_PANTRY_ITEMS().getClass().getSimpleName();
        PantryManagementData mPantryData = new PantryManagementData(this, preferenceShare, database, "HomeActivity");

        if (dataBaseManagement == null) {
            dataBaseManagement = new DataBaseManagement(database);
        }
        // The where values below pair with whereFields by position, so LOCATION_ID comes first and
        // CUST_ID second.
        String[] columns = {};
        String[] whereFields = {"LOCATION_ID", "CUST_ID"};
        String whereClause = dataBaseManagement.GetSelectionClause(whereFields);


        String[] whereValue = {mLocationId, mCustId};

        Cursor cursor = dataBaseManagement.GetDataFromDB(tableName, columns, whereClause,
                whereValue, "ITEM_DESC", "");

        // A new list is made on every call, so an adapter built for an earlier pantry keeps its
        // own list and is replaced below.
        Customer_PantryItem_List = new ArrayList<TGIN_CUST_PANTRY_ITEMS>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TGIN_CUST_PANTRY_ITEMS tginCustPantryItems = new TGIN_CUST_PANTRY_ITEMS();

                // Fill each public field from the column of the same name
                for (Field field : tginCustPantryItems.getClass().getFields()) {
                    try {
                        // These two names are skipped because they are field names on the class
                        // itself and are never pantry columns.
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int index = cursor.getColumnIndex(field.getName());
                        if (index != -1)
                            field.set(tginCustPantryItems, cursor.getString(index));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                Customer_PantryItem_List.add(tginCustPantryItems);


                // Sums are parsed in order inside one try. If a field fails to parse, the fields
                // before it in that row have already been added and the rest of the row is
                // dropped, but the item stays in the list.
                try {
                    inven_total = inven_total + Integer.parseInt(tginCustPantryItems.getINVEN_QTY());
                    replace_total = replace_total + Integer.parseInt(tginCustPantryItems.getREPLACE_QTY());
                    addition_add_total = addition_add_total + Integer.parseInt(tginCustPantryItems.getADDI_QTY());
                    removed_total = removed_total + Integer.parseInt(tginCustPantryItems.getREMOVED_QTY());
                    spoilege_total = spoilege_total + Integer.parseInt(tginCustPantryItems.getSPOILEGE_QTY());
                    avg_daily_usage_total = avg_daily_usage_total + Integer.parseInt(tginCustPantryItems.getAVE_DAILY_USE());
                    last_added_total = last_added_total + Integer.parseInt(tginCustPantryItems.getITEM_LAST_ADD());
                    // Recomputed from the running sums after each row, so after the last row it
                    // covers the whole pantry. Example: replace 5, additions 3, removed 2,
                    // spoilage 1 gives 5 + 3 - (2 + 1) = 5. Inventory, daily use and last-added
                    // are not part of it.
                    mtotal_qty = replace_total + addition_add_total - (removed_total + spoilege_total);
                } catch (Exception e) {
                    Log.i("Home Activity", "Some Error" + e.getMessage());
                }
                cursor.moveToNext();
            }
            cursor.close();
        }

        // Runs even when no rows matched, so an empty pantry pushes all-zero totals.
        // mtotal_item_selected is always 0 at this point.
        setPantryTotals(mLocationId, mCustId, inven_total, replace_total, addition_add_total
                , removed_total, spoilege_total, avg_daily_usage_total
                , last_added_total, mtotal_qty, mtotal_item_selected);


        // The non-empty branch shows only the data and date areas. The header and invoice/order
        // layouts are left as they are, while the empty branch hides all of them.
        if (Customer_PantryItem_List.size() > 0) {
            mPM_Data_view.setVisibility(View.VISIBLE);
            mPM_pantry_date_layout.setVisibility(View.VISIBLE);
            mPM__No_Item_view.setVisibility(View.GONE);
            // The adapter gets the same location and customer ids used for the query, along with
            // the PantryManagementData helper built above.
            pantryCustomerItemAdapter = new PantryCustItemAdapter(this,
                    Customer_PantryItem_List,mPantryData,mLocationId,mCustId);
            mPM_ListView.setAdapter(pantryCustomerItemAdapter);
            pantryCustomerItemAdapter.notifyDataSetChanged();
        } else {
            mPM_Data_view.setVisibility(View.GONE);
            mPM_create_invoice_order_layout.setVisibility(View.GONE);
            mPM_pantry_header_laypout.setVisibility(View.GONE);
            mPM_pantry_date_layout.setVisibility(View.GONE);
            mPM__No_Item_view.setText("No items are available in selected pantry");
            mPM__No_Item_view.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Binds every pantry widget from pantryMangementView and hides the info button layout. It then
     * loads pantries and customers and attaches the click handlers.
     */
    private void initScreenPM_Elements() {
        mPM_spinnerPantryCust = (Spinner) pantryMangementView.findViewById(R.id.spinner_pantry_customer);
        mPM_spinnerPantry = (Spinner) pantryMangementView.findViewById(R.id.spinner_pantry);
        mPM_spinnerPantry_layout = (LinearLayout) pantryMangementView.findViewById(R.id.pantry_spineer_layout);
        mPM_create_invoice_order_layout = (LinearLayout) pantryMangementView.findViewById(R.id.create_invoice_order_layout);
        mPM_pantry_header_laypout = (LinearLayout) pantryMangementView.findViewById(R.id.pantry_header_laypout);
        mPM_pantry_date_layout = (LinearLayout) pantryMangementView.findViewById(R.id.date_layout);
        pantryDate = (EditText) pantryMangementView.findViewById(R.id.edittext_promise_date);

        mPM_ListView = (ListView) pantryMangementView.findViewById(R.id.list_pantry_management);

        // below line needed , won't allow scroll on items
        mPM_ListView.setItemsCanFocus(true);
        mPM__No_Item_view = (TextView) pantryMangementView.findViewById(R.id.no_item_Msg);
        mPM_Data_view = (RelativeLayout) pantryMangementView.findViewById(R.id.pantry_mangement_data_view);
        mPM_Calulator = (ImageView) pantryMangementView.findViewById(R.id.img_calculator);
        mPM_txt_inven_total = (TextView) pantryMangementView.findViewById(R.id.txt_inven_total);
        mPM_txt_replace_total = (TextView) pantryMangementView.findViewById(R.id.txt_replace_total);
        mPM_txt_addition_add_total = (TextView) pantryMangementView.findViewById(R.id.txt_addition_add_total);
        mPM_txt_removed_total = (TextView) pantryMangementView.findViewById(R.id.txt_removed_total);
        mPM_txt_spoilege_total = (TextView) pantryMangementView.findViewById(R.id.txt_spoilege_total);
        mPM_txt_total_qty = (TextView) pantryMangementView.findViewById(R.id.txt_total_qty);
        mPM_txt_selected_items_total = (TextView) pantryMangementView.findViewById(R.id.txt_selected_items_total);
        mPM_btn_pantry_reset_button = (Button) pantryMangementView.findViewById(R.id.pantry_reset_button);
        mPM_create_invoice = (LinearLayout) pantryMangementView.findViewById(R.id.create_invoie);
        mPM_create_order = (LinearLayout) pantryMangementView.findViewById(R.id.create_order);
        pantry_info_btn_layout = (LinearLayout) pantryMangementView.findViewById(R.id.pantry_info_btn_layout);

        // Hidden here, so something else must make it visible before the instructions button can
        // be reached.
        pantry_info_btn_layout.setVisibility(View.GONE);
        pantry_info_btn = (ImageView) pantryMangementView.findViewById(R.id.pantry_info_btn);
        pantry_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog1(v, splInstructions);
            }
        });

        Calendar calendar = Calendar.getInstance();
        String myFormat = "MM/dd/yyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat);
        // The field starts out showing today's date, and that text is what later becomes the
        // promise date.
        pantryDate.setText(simpleDateFormat.format(calendar.getTime()));
        // Turning off focus stops the keyboard from opening, so a tap reaches the click listener
        // and opens the picker instead.
        pantryDate.setFocusable(false);
        final DatePickerDialog.OnDateSetListener myPantryDte = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The chosen date is written into myCalendar, so the next time the picker opens it
                // starts from the last choice.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                pantryDate.setText(sdf.format(myCalendar.getTime()));
            }

        };

        pantryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads myCalendar to seed the picker, so myCalendar must already hold a Calendar
                // when the field is tapped.
                new DatePickerDialog(HomeActivity.this, myPantryDte, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Each loader has its own try, so a failure loading pantries still lets the customer
        // spinner load. Each failure shows an alert with a distinct numbered title.
        try {
            call_Pantry_services(HomeActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Error On UI Thread - 19");
            alertDialog.setMessage("" + ex);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();

        }

        try {
            addPantryCustomers(mPM_spinnerPantryCust, HomeActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Error On UI Thread - 20");
            alertDialog.setMessage("" + ex);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();

        }


        mPM_create_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Compares the displayed total text with "0" exactly. Any other text,
                    // including an empty one, passes to the database count.
                    if (!mPM_txt_total_qty.getText().toString().equals("0")) {
                        // Both spinners must have a selection. If one is missing, the cast or call
                        // throws and the catch below only prints it, so no dialog appears.
                        int selectedItem = getTotalNoSelectedItem(((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID().toString(), ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID().toString());

                        AlertPantryACtion("Invoice", String.valueOf(selectedItem));

                    } else {
                        JalnevoConstants.showToast(HomeActivity.this, "Total quantity should not be empty");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        mPM_create_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!mPM_txt_total_qty.getText().toString().equals("0")) {
                        int selectedItem = getTotalNoSelectedItem(((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID().toString(), ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID().toString());

                        AlertPantryACtion("Order", String.valueOf(selectedItem));
                    } else {
                        JalnevoConstants.showToast(HomeActivity.this, "Total quantity should not be empty");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        mPM_Calulator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    // If no app handles the calculator category, startActivity throws
                    // ActivityNotFoundException, which the catch absorbs.
                    intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        mPM_btn_pantry_reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshPantryScreen();
            }
        });


    }

    /**
     * Counts the pantry's items whose TOTAL_QTY casts to a positive integer. In SQLite, "3"
     * counts, "0" does not, "2.7" casts to 2 and counts, and non-numeric text casts to 0 and is
     * skipped.
     */
    private int getTotalNoSelectedItem(String locationId, String custId) {
        int selectedItem = 0;
        // Escape quotes so the ids cannot break out of the SQL string literals
        String safeLocationId = locationId == null ? null : locationId.replace("'", "''");
        String safeCustId = custId == null ? null : custId.replace("'", "''");
        // The square brackets give COUNT(*) the column name SelectedItem, which is what
        // getColumnIndex looks up below.
        String query = "SELECT COUNT(*)[SelectedItem] FROM" + "  TGIN_CUST_PANTRY_ITEMS WHERE LOCATION_ID='" + safeLocationId + "' AND CUST_ID='" + safeCustId + "' AND  CAST(TOTAL_QTY AS INT) > 0";
        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(query, "", "");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // COUNT returns a single row, so the loop reads one value. If the cursor had no rows,
            // the method returns 0.
            while (!cursor.isAfterLast()) {
                selectedItem = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SelectedItem")));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return selectedItem;
    }

    // Asks for confirmation before creating an invoice or an order from the pantry
    private void AlertPantryACtion(String callingFor, String max_items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm");
        // Any callingFor other than "Invoice" (ignoring case) is treated as an order.
        if (callingFor.equalsIgnoreCase("Invoice")) {
            builder.setMessage("Selected Items will be added to the Invoice. Do you want create INVOICE");
        } else {
            builder.setMessage("Selected Items will be added to the Order. Do you want create ORDER");
        }

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (callingFor.equalsIgnoreCase("Invoice")) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Request code 1 tags the result that PantryInvoiceActivity sends back to this
                    // activity.
                    Intent intentInvoiceActivity = new Intent(HomeActivity.this, PantryInvoiceActivity.class);
                    intentInvoiceActivity.putExtra("CustName", ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_NAME());
                    intentInvoiceActivity.putExtra("PantryName", ((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_DESC());
                    intentInvoiceActivity.putExtra("locationId", ((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID());
                    intentInvoiceActivity.putExtra("cust_Id", ((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID());
                    // The promise date is sent as the field's text in MM/dd/yyyy form, not as a
                    // parsed date.
                    intentInvoiceActivity.putExtra("PromiseDate", pantryDate.getText().toString());
                    startActivityForResult(intentInvoiceActivity, 1);
                } else {

                    // For orders the selections stay on this screen and addPantryOrderConfirm
                    // continues the flow.
                    addPantryOrderConfirm(HomeActivity.this);
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Called after show() because AlertDialog.getButton returns null until the dialog has been
        // created.
        changeRedButton(alert);

    }

    private void changeRedButton(AlertDialog dialog) {
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setBackgroundColor(getResources().getColor(R.color.red));
            positiveButton.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Builds an UploadPantryReq from the current spinner selections, the notes, email and name
     * fields, the signature string and every loaded pantry item, then hands it to savePantry.
     */
    private void Save_And_Sync() {
        // Resetting to now does not affect the promise date, which is read from pantryDate's text.
        // Any date picked earlier in myCalendar is discarded here.
        myCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US);
        uploadPantryReq = new UploadPantryReq();
        uploadPantryReq.setREF_NO("");
        uploadPantryReq.setTRANS_TYPE("O");
        uploadPantryReq.setCUST_ID(((TGIN_PANTRY_CUSTOMERS) mPM_spinnerPantryCust.getSelectedItem()).getCUST_ID());
        uploadPantryReq.setLOCATION_ID(((TGIN_CUST_PANTRY) mPM_spinnerPantry.getSelectedItem()).getLOCATION_ID());
        uploadPantryReq.setCREATE_USER(userId);
        uploadPantryReq.setNOTES(editPantryNotes.getText().toString());
        uploadPantryReq.setEMAIL(editPantryEmail.getText().toString());
        uploadPantryReq.setRECEIVED_BY(editPantryName.getText().toString());
        // One formatted timestamp is reused for the header and every item, so all of them carry
        // the same CREATE_DATE.
        uploadPantryReq.setCREATE_DATE(simpleDateFormat.format(myCalendar.getTime()));
        uploadPantryReq.setSIGNATURE_FILE(imgEncString);
        uploadPantryReq.setPROMISE_DATE(pantryDate.getText().toString());
        List<PantryItems> items_pantry = new ArrayList<>();
        int index = 1;
        // Every loaded item is copied, whatever its quantity. TOTAL_QTY filtering happens only in
        // getTotalNoSelectedItem.
        if (Customer_PantryItem_List.size() > 0) {
            for (TGIN_CUST_PANTRY_ITEMS TGIN_CUST_PANTRY_ITEMS : Customer_PantryItem_List) {
                PantryItems items = new PantryItems();
                // SR_NO numbers items from 1 in list order, which follows the ITEM_DESC argument
                // given to the query. For example, the third item gets "3".
                items.setSR_NO(String.valueOf(index));
                items.setITEM_NO(TGIN_CUST_PANTRY_ITEMS.getITEM_NO());
                items.setLOCATION_ID(TGIN_CUST_PANTRY_ITEMS.getLOCATION_ID());
                items.setREPLACE_QTY(TGIN_CUST_PANTRY_ITEMS.getREPLACE_QTY());
                items.setADDI_QTY(TGIN_CUST_PANTRY_ITEMS.getADDI_QTY());
                items.setREMOVED_QTY(TGIN_CUST_PANTRY_ITEMS.getREMOVED_QTY());
                items.setSPOILEGE_QTY(TGIN_CUST_PANTRY_ITEMS.getSPOILEGE_QTY());
                items.setBASE_UOM(TGIN_CUST_PANTRY_ITEMS.getBASE_UOM());
                items.setUOM_DESC(TGIN_CUST_PANTRY_ITEMS.getUOM_DESC());
                items.setCONVERT_UOM(TGIN_CUST_PANTRY_ITEMS.getCONVERT_UOM());
                items.setQTY(TGIN_CUST_PANTRY_ITEMS.getQTY());
                items.setCREATE_USER(userId);
                items.setCREATE_DATE(simpleDateFormat.format(myCalendar.getTime()));

                items_pantry.add(items);
                index++;

            }
        }

        uploadPantryReq.setITEMS(items_pantry);
        uploadPantryReq.setSIGNATURE_ENABLE("Y");

        // The activity is passed for both parameters of savePantry.
        savePantry(HomeActivity.this, HomeActivity.this, uploadPantryReq);


    }
}
