/*
 * Runs the delivery management screen of the home activity. initScreenDM_Elements binds the
 * screen's widgets from deliveryMangementView, fills the route and driver spinners and attaches
 * listeners. The spinners and the promise-date picker store their choices in fields, and the
 * search button joins them with the free-text box into a LIKE query on TGIN_DELIVERY_MAST. Each
 * result row is mapped onto a TGIN_DELIVERY_MAST by reflection and handed, with paging, to a
 * DeliveryManagementAdapter, while the clear button resets the filters and reloads every row the
 * same way. deliveryMangementView, dbOpenHelper, preferenceShare and Delivery_Mast_List must be
 * set before the method runs, since its listeners read them.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.DeliveryManagementAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Static, so the last search's extra conditions stay reachable from any class and outlive this
     * instance; the search listener resets both to empty at the start of every click.
     */
    public static String searchQuery = "";
    public static String searchFilter = "";
    View deliveryMangementView;
    // CREATING ARRAYLIST FOR DRIVER NAME AND ROUTE NAME
    private ArrayList<TGSM_ROUTE_MAST> Route_List;
    /**
     * Both this list and Route_List are indexed by spinner position in the listeners below, so
     * each must hold the same entries in the same order as its spinner's items, or get(i) picks
     * the wrong name or throws.
     */
    private ArrayList<TGHR_EMP_MASTER> Driver_List;
    // Paging Declare For delivery management
    private DeliveryManagementAdapter deliveryManagementAdapter;
    private ListView mDM_ListView;
    private TextView mDM__No_Item_view;
    private RelativeLayout mDM_Data_view;
    private LinearLayout mDM_layoutPaging, mDM_lyaoutNumberOfPages;
    private HorizontalScrollView mDM_page_no_hsv;
    private TextView mDM_txtPagingNext, mDM_txtPagingPrev, mDM_txtHeaderCustomer, mDM_txtHeaderOrderNo, mDM_txtHeaderRoute, mDM_txtHeaderTruck, mDM_txtHeaderDriver, mDM_txtHeaderStatus, mDM_txtHeaderAddress, mDM_txtHeaderCity;

    private Button mDM_search;
    private Button mDM_clear;
    private Button btnsyncPickList;
    /**
     * The promise-date box is made non-focusable below, so after setup its text changes only
     * through the date picker or the clear button.
     */
    private EditText mDM_editCaseSearch, mDM_promise_date_filter;
    private TextView mDM_txtPromiseDate;
    private Spinner mDM_spinRoute;
    private Spinner mDM_spinDriver;
    private TextView mDM_txtNumberOpenOrder, mDM_txtNumberCloseOrder;
    private ImageView imgAdvancedDeliverySearch;
    private DataBaseManagement dataBaseManagement;
    /**
     * Driver and route hold plain names, with the placeholder entries stored as empty strings, so
     * the search query's LIKE '%%' then matches any non-null value; searchTruck is read by the
     * search query and must be non-null when search is clicked.
     */
    private String searchDriver, searchRoute, searchTruck;


    DataBaseHelper dbOpenHelper;
    /**
     * Reopened through dbOpenHelper on every search and clear click, then passed to the adapter
     * and to updateLabelPackSlipCount.
     */
    private SQLiteDatabase database;
    private SQLiteDatabase database1;
    Dialog dialog;


    /**
     * Must be non-null before the first search click, which reads its size and clears it; search
     * replaces it with every delivery, while clear refills it from the whole table.
     */
    List<TGIN_DELIVERY_MAST> Delivery_Mast_List;

    String searchOrderNo;
    String searchOrderDate;
    String searchCustoer;
    String searchAddress;
    String searchCity;

    public DatePickerDialog dpd;
    /**
     * mYear, mMonth and mDay are the date the picker opens on; the month is zero-based as Calendar
     * returns it, and each pick or clear rewrites all three.
     */
    int mYear;
    int mMonth;
    int mDay;
    SharedPreferences preferenceShare;

    /**
     * Binds every delivery management widget from deliveryMangementView, wires the date picker,
     * spinners, search and clear buttons, then sets up column sorting and the open/closed order
     * counts; each of the last two runs in its own try block so a failure shows an alert instead
     * of stopping the screen.
     */
    private void initScreenDM_Elements() {

        btnsyncPickList = deliveryMangementView.findViewById(R.id.delivery_sync_pick_list);
        imgAdvancedDeliverySearch = deliveryMangementView.findViewById(R.id.img_advanced_delivery__search);

        mDM_ListView = deliveryMangementView.findViewById(R.id.list_delivery_management);
        mDM__No_Item_view = deliveryMangementView.findViewById(R.id.no_item_Msg);
        mDM_Data_view = deliveryMangementView.findViewById(R.id.delivery_mangement_data_view);
        mDM_layoutPaging = deliveryMangementView.findViewById(R.id.layput_Pagination);
        mDM_lyaoutNumberOfPages = deliveryMangementView.findViewById(R.id.layout_num_pages);
        mDM_page_no_hsv = deliveryMangementView.findViewById(R.id.id_scroll_pagination_dm);
        mDM_txtPagingNext = deliveryMangementView.findViewById(R.id.txt_paging_next);
        mDM_txtPagingPrev = deliveryMangementView.findViewById(R.id.txt_paging_prev);

        mDM_txtHeaderCustomer = deliveryMangementView.findViewById(R.id.txt_header_customer);
        mDM_txtHeaderOrderNo = deliveryMangementView.findViewById(R.id.txt_header_order_no);
        mDM_txtHeaderRoute = deliveryMangementView.findViewById(R.id.txt_header_route);
        mDM_txtHeaderTruck = deliveryMangementView.findViewById(R.id.txt_header_truck);
        mDM_txtHeaderDriver = deliveryMangementView.findViewById(R.id.txt_header_driver_name);
        mDM_txtHeaderStatus = deliveryMangementView.findViewById(R.id.txt_header_status);
        mDM_txtHeaderAddress = deliveryMangementView.findViewById(R.id.txt_header_customer_add);
        mDM_txtHeaderCity = deliveryMangementView.findViewById(R.id.txt_header_customer_city);

        mDM_txtNumberOpenOrder = deliveryMangementView.findViewById(R.id.txt_number_opened_Order);
        mDM_txtNumberCloseOrder = deliveryMangementView.findViewById(R.id.txt_number_closed_orders);
        mDM_txtPromiseDate = deliveryMangementView.findViewById(R.id.txt_header_promise_date);

        mDM_editCaseSearch = deliveryMangementView.findViewById(R.id.edit_delivery_search);
        mDM_spinRoute = deliveryMangementView.findViewById(R.id.spin_route);
        mDM_spinDriver = deliveryMangementView.findViewById(R.id.spin_driver);

        // Search starts visible and clear hidden; clear appears once the user opens the picker or
        // runs a search.
        mDM_search = deliveryMangementView.findViewById(R.id.btn_search_delivery);
        mDM_search.setVisibility(View.VISIBLE);
        mDM_clear = deliveryMangementView.findViewById(R.id.btn_clear_delivery);
        mDM_clear.setVisibility(View.GONE);
        Calendar c = Calendar.getInstance();
        mDM_promise_date_filter = deliveryMangementView.findViewById(R.id.et_promise_date_filter);
        loadRoute();
        loadDriver();
        // Final because the picker callback captures it; the same Calendar is reused for every
        // pick, so setting it also moves mYear, mMonth and mDay.
        final Calendar c1 = Calendar.getInstance();
        mYear = c1.get(Calendar.YEAR);
        mMonth = c1.get(Calendar.MONTH);
        mDay = c1.get(Calendar.DAY_OF_MONTH);
        // Without focus the box raises no keyboard, so a tap only reaches the click listener and
        // the picker supplies the text.
        mDM_promise_date_filter.setFocusable(false);
        mDM_promise_date_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clear is shown as soon as the picker opens, even if the dialog is then
                // cancelled.
                mDM_clear.setVisibility(View.VISIBLE);
                dpd = new DatePickerDialog(HomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        c1.set(year, monthOfYear, dayOfMonth);
                        // The picker's month is zero-based, while "MM" prints it one-based, so
                        // monthOfYear 2 with day 5 formats as 03/05 followed by the year.
                        String selectedDate = new SimpleDateFormat("MM/dd/yyyy").format(c1.getTime());
                        mDM_promise_date_filter.setText(selectedDate);
                        mYear = c1.get(Calendar.YEAR);
                        mMonth = c1.get(Calendar.MONTH);
                        mDay = c1.get(Calendar.DAY_OF_MONTH);
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        mDM_spinRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen position indexes Route_List directly; the placeholder name becomes an
                // empty string so it adds no route restriction.
                searchRoute = Route_List.get(i).getROUTE_NAME().toString();
                if (searchRoute.equals("Select Route")) {
                    searchRoute = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mDM_spinDriver.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same mapping as the route spinner, through Driver_List and its own placeholder
                // name.
                searchDriver = Driver_List.get(i).getEMP_NAME().toString();
                if (searchDriver.equals("Select Driver")) {
                    searchDriver = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Search Button Clicked.
        mDM_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Every per-field clause is reset first, so clauses from an earlier search never
                // leak into this one.
                searchOrderNo = "";
                searchOrderDate = "";
                searchCustoer = "";
                searchAddress = "";
                searchCity = "";
                String searchString = mDM_editCaseSearch.getText().toString();
                // Single quotes doubled so the text can sit inside the SQL string literals
                String sqlSearchString = searchString.replace("'", "''");

                System.out.println("searchString->" + searchString);
                System.out.println("searchString size->" + Delivery_Mast_List.size());
                searchQuery = "";
                searchFilter = "";
                mDM_clear.setVisibility(View.VISIBLE);
                // With text entered, every delivery is reloaded and each row is checked field by
                // field; a field gets a LIKE clause only when at least one row contains the text
                // in that field.
                if (!searchString.equals("")) {
                    Delivery_Mast_List.clear();
                    Delivery_Mast_List = JalnevoConstants.getAllDelivery(HomeActivity.this);
                    for (int i = 0; i < Delivery_Mast_List.size(); i++) {
                        // An order-number match assigns searchFilter outright, discarding any
                        // clauses added for earlier rows, while the other fields append to it.
                        if (Delivery_Mast_List.get(i).getORDER_NO().contains(searchString)) {
                            searchOrderNo = " AND ORDER_NO like '%" + sqlSearchString + "%'";
                            searchFilter = searchOrderNo;
                        }
                        // Each further matching row appends its clause again, so three rows with a
                        // matching order date add the same clause three times; repeating an
                        // identical AND condition leaves the result unchanged.
                        if (Delivery_Mast_List.get(i).getORDER_DATE().contains(searchString)) {
                            searchOrderDate = " AND ORDER_DATE like '%" + sqlSearchString + "%'";
                            if (searchFilter.equals("")) {
                                searchFilter = " AND ORDER_DATE like '%" + sqlSearchString + "%'";
                            } else {
                                searchFilter = searchFilter + searchOrderDate;
                            }
                            System.out.println("searchString orderdate");
                        }
                        // Customer name and ship-to address are compared with the upper-cased
                        // text, while order number, order date and city use the text as typed; for
                        // example, typing abc matches a customer holding ABC but only a city
                        // holding abc.
                        if (Delivery_Mast_List.get(i).getCUST_NAME().contains(searchString.toUpperCase())) {
                            searchCustoer = " AND CUST_NAME like '%" + sqlSearchString + "%'";
                            System.out.println("searchString customer");
                            if (searchFilter.equals("")) {
                                searchFilter = " AND CUST_NAME like '%" + sqlSearchString + "%'";
                            } else {
                                searchFilter = searchFilter + searchCustoer;
                            }
                        }
                        if (Delivery_Mast_List.get(i).getSHIPTO_ADD().contains(searchString.toUpperCase())) {
                            searchAddress = " AND SHIPTO_ADD like '%" + sqlSearchString + "%'";
                            System.out.println("searchString address");
                            if (searchFilter.equals("")) {
                                searchFilter = " AND SHIPTO_ADD like '%" + sqlSearchString + "%'";
                            } else {
                                searchFilter = searchFilter + searchAddress;
                            }
                        }
                        // Clauses for different fields are joined by AND, so a returned row must
                        // contain the text in every field that matched in any row, not just in one
                        // of them.
                        if (Delivery_Mast_List.get(i).getSHIPTO_CITY().contains(searchString)) {
                            searchCity = " AND SHIPTO_CITY like '%" + sqlSearchString + "%'";
                            System.out.println("searchString city");
                            if (searchFilter.equals("")) {
                                searchFilter = " AND SHIPTO_CITY like '%" + sqlSearchString + "%'";
                            } else {
                                searchFilter = searchFilter + searchCity;
                            }
                        }
                    }
                    System.out.println("search->" + searchOrderNo + searchOrderDate + searchCustoer + searchAddress + searchCity);
                } else {
                    searchOrderNo = "";
                    searchOrderDate = "";
                    searchCustoer = "";
                    searchAddress = "";
                    searchCity = "";
                }


                searchTruck.equals("");
                // Each value is wrapped in '%...%' with its single quotes doubled, so O'Neil
                // becomes '%O''Neil%'; with every filter empty the query reduces to four LIKE '%%'
                // tests that pass any row whose columns are non-null.
                String SEARCH_QUERY = "SELECT * FROM TGIN_DELIVERY_MAST WHERE LOCATION_DESC like '%" + searchTruck.replace("'", "''") + "%' AND DRIVER like '%" + String.valueOf(searchDriver).replace("'", "''") + "%' AND ROUTE like '%" + String.valueOf(searchRoute).replace("'", "''") + "%' AND PROMISE_DATE like '%" + mDM_promise_date_filter.getText().toString().replace("'", "''") + "%' " + searchFilter;
                System.out.println("SEARCH_QUERY222->" + SEARCH_QUERY);


                // A new local list shadows the field, so the field still holds every delivery from
                // getAllDelivery while only the query's rows reach the adapter.
                List<TGIN_DELIVERY_MAST> Delivery_Mast_List = new ArrayList<TGIN_DELIVERY_MAST>();
                // If the first open returns a closed handle, it is opened once more before use.
                database = dbOpenHelper.openDataBase();
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                dataBaseManagement = new DataBaseManagement(database);

                Cursor cursor = database.rawQuery(SEARCH_QUERY, null);
                // The row count is taken before iteration and drives the page count below.
                double totalCount = cursor.getCount();
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        do {
                            // Fill each public field from the column of the same name
                            TGIN_DELIVERY_MAST result = new TGIN_DELIVERY_MAST();
                            // getFields returns only public fields, so each public field whose
                            // name equals a column in the result is filled from that column.
                            Field[] fields = result.getClass().getFields();
                            for (Field field : fields) {
                                try {
                                    // These two names are skipped so serialVersionUID and the
                                    // "$change" field are never looked up as columns.
                                    if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                                        int columnIndex = cursor.getColumnIndex(field.getName());
                                        if (columnIndex != -1) {
                                            // Values are set as strings, so every public field
                                            // that matches a column must be declared as String, or
                                            // set throws IllegalArgumentException, which this
                                            // catch does not handle.
                                            field.set(result, cursor.getString(columnIndex));
                                        }
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                            Delivery_Mast_List.add(result);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }

                System.out.println("SEARCH_QUERY-> testing");
                // Search always rebuilds paging, even for zero rows, whereas the clear button does
                // so only above ten rows.
                getNumofPages_DM(totalCount, HomeActivity.this, HomeActivity.this, "ORDER_NO", "ASC", mDM_ListView);
                System.out.println("SEARCH_QUERY->11");
                // The data view and the no-item message are toggled so exactly one is visible: the
                // list when rows were found, the message otherwise.
                if (Delivery_Mast_List.size() > 0) {
                    System.out.println("SEARCH_QUERY->123" + Delivery_Mast_List.size());

                    System.out.println("SEARCH_QUERY->22");
                    mDM_Data_view.setVisibility(View.VISIBLE);
                    mDM__No_Item_view.setVisibility(View.GONE);

                    // A fresh adapter is built per search and given the open database and the list
                    // view along with the rows.
                    deliveryManagementAdapter = new DeliveryManagementAdapter(HomeActivity.this, HomeActivity.this, preferenceShare, Delivery_Mast_List, database, mDM_ListView);
                    mDM_ListView.setAdapter(deliveryManagementAdapter);
                    deliveryManagementAdapter.notifyDataSetChanged();
                } else {
                    mDM_Data_view.setVisibility(View.GONE);
                    mDM__No_Item_view.setVisibility(View.VISIBLE);

                }
            }
        });

        mDM_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties the text, returns both spinners to position 0 and hides itself;
                // when the selection changes, the spinner listeners map position 0's name through
                // the lists as usual.
                mDM_editCaseSearch.setText("");
                mDM_spinDriver.setSelection(0);
                mDM_spinRoute.setSelection(0);
                mDM_clear.setVisibility(View.GONE);

                final Calendar c = Calendar.getInstance();
                final SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyy");
                final String date = currentDate.format(c.getTime());
                // The promise-date box is set to today rather than emptied, so the next search
                // filters to today's promise date, though the reload below ignores it.
                mDM_promise_date_filter.setText(date);
                final Calendar c1 = Calendar.getInstance();
                mYear = c1.get(Calendar.YEAR);
                mMonth = c1.get(Calendar.MONTH);
                mDay = c1.get(Calendar.DAY_OF_MONTH);
                // The field list is emptied and refilled in place, unlike search, which fills a
                // separate local list.
                Delivery_Mast_List.clear();
                database = dbOpenHelper.openDataBase();
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                dataBaseManagement = new DataBaseManagement(database);

                // No WHERE clause: clear always lists the whole table, whatever the spinners or
                // boxes hold.
                String sql = "SELECT * FROM TGIN_DELIVERY_MAST";
                Cursor cursor1 = database.rawQuery(sql, null);
                double totalCount = cursor1.getCount();
                cursor1.moveToFirst();
                if (cursor1.getCount() > 0) {
                    cursor1.moveToFirst();
                    if (!cursor1.isAfterLast()) {
                        do {
                            TGIN_DELIVERY_MAST result = new TGIN_DELIVERY_MAST();
                            // Same reflection mapping as in the search listener, with the same
                            // rule that matched public fields be Strings.
                            Field[] fields = result.getClass().getFields();
                            for (Field field : fields) {
                                try {
                                    if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                                        int columnIndex = cursor1.getColumnIndex(field.getName());
                                        if (columnIndex != -1) {
                                            field.set(result, cursor1.getString(columnIndex));
                                        }
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                            Delivery_Mast_List.add(result);
                        } while (cursor1.moveToNext());
                    }
                    cursor1.close();
                }


                System.out.println("SEARCH_QUERY-> testing");
                // Paging is rebuilt only when there are more than ten rows; with ten or fewer the
                // paging views keep their previous state.
                if (totalCount > 10){
                    getNumofPages_DM(totalCount,HomeActivity.this, HomeActivity.this,"ORDER_NO","ASC", mDM_ListView);
                }

                System.out.println("SEARCH_QUERY->11");
                if (Delivery_Mast_List.size() > 0) {
                    System.out.println("SEARCH_QUERY->123" + Delivery_Mast_List.size());

                    System.out.println("SEARCH_QUERY->22");
                    mDM_Data_view.setVisibility(View.VISIBLE);
                    mDM__No_Item_view.setVisibility(View.GONE);

                    // The adapter receives the field list itself, so later changes to
                    // Delivery_Mast_List affect the rows it shows.
                    deliveryManagementAdapter = new DeliveryManagementAdapter(HomeActivity.this,
                            HomeActivity.this, preferenceShare, Delivery_Mast_List, database, mDM_ListView);
                    mDM_ListView.setAdapter(deliveryManagementAdapter);
                    deliveryManagementAdapter.notifyDataSetChanged();
                } else {
                    mDM_Data_view.setVisibility(View.GONE);
                    mDM__No_Item_view.setVisibility(View.VISIBLE);

                }

            }
        });

        try {


            // Each header gets sorting set up in turn; if any call throws, the remaining headers
            // are skipped and the exception text appears in an alert titled with number 13.
            DM_Sorting_Mangement(mDM_txtHeaderOrderNo);
            DM_Sorting_Mangement(mDM_txtHeaderRoute);
            DM_Sorting_Mangement(mDM_txtHeaderTruck);
            DM_Sorting_Mangement(mDM_txtHeaderDriver);
            DM_Sorting_Mangement(mDM_txtHeaderCustomer);
            DM_Sorting_Mangement(mDM_txtHeaderAddress);
            DM_Sorting_Mangement(mDM_txtHeaderCity);
            DM_Sorting_Mangement(mDM_txtPromiseDate);


        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
            alertDialog.setTitle("Error On UI Thread - 13");
            alertDialog.setMessage(String.valueOf(e));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }


        try {


            // Fills the open and closed order counts using the current database field; a failure
            // shows the exception in an alert numbered 14, so the two setup failures can be told
            // apart.
            updateLabelPackSlipCount(database, mDM_txtNumberOpenOrder, mDM_txtNumberCloseOrder);


        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
            alertDialog.setTitle("Error On UI Thread - 14");
            alertDialog.setMessage(String.valueOf(e));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

    }

}
