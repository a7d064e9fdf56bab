/*
 * Loads open case and delivery records from the local SQLite database ten rows at a time and shows
 * them in list views with numbered page buttons. displayListCaseManagement builds a case query
 * from the logged-in user's sync settings or from four search terms, fills CaseManagementModal
 * rows, then passes an unpaged cursor to getNumofPages, which counts the rows and rebuilds the
 * page buttons. Each page button saves its page number in the static currentNumofScreen and its
 * row offset in sortByOffsetValues before asking displayCaseManagementNumpages for that page.
 * displayDeliveryNumpages pages TGIN_DELIVERY_MAST rows the same way and fills each model object
 * by reflection. The JalnevoConstants page numbers are used to re-select the current page after
 * a reload.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.adapter.DeliveryManagementAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Lambda")
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Created on the first case load that returns rows; once it is set, later loads update
     * whatever adapter the list view holds instead of building a new one.
     */
    CaseManagementAdapter caseManagementAdapter;
    private ListView listCaseManagement;
    private RelativeLayout Case_Data_view;
    private TextView No_Item_view;
    private LinearLayout layoutNumberOfPages;
    private LinearLayout layoutPaging;
    TextView txtPagingPrev, txtPagingNext;
    /**
     * Page buttons indexed by page number starting at 1, so index 0 and the two trailing slots
     * stay empty; getNumofPages replaces the whole array on every call.
     */
    TextView mCase_paginationTextView[];
    private HorizontalScrollView mCM_page_no_hsv;

    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;
    private DeliveryManagementAdapter deliveryManagementAdapter;
    /**
     * Delivery page buttons, indexed by JalnevoConstants.currentPageNum_DM when a delivery page
     * is re-selected after a reload.
     */
    TextView[] mDMpaginationTextView;
    /**
     * Replaced on each case load; only element 0 is read, for sync time, sync user type and
     * employee id.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();

    /**
     * Fetches one page of undelivered rows starting at sortByOffsetValues, copies each row into a
     * TGIN_DELIVERY_MAST, and binds a fresh DeliveryManagementAdapter to the given list view;
     * dm_page_limit is not read here.
     */
    public void displayDeliveryNumpages(final Activity mActivity_, final Context context, SQLiteDatabase database, ListView listCaseManagement, String sortRowValue, int sortByOffsetValues, int dm_page_limit) {
        // The table name is the model's simple class name, so the class and table names must match
        // exactly.
        String rowValues = new TGIN_DELIVERY_MAST().getClass().getSimpleName();

        List<TGIN_DELIVERY_MAST> dataList = new ArrayList<>();
        // Created once from the first database passed in and reused on later calls, even if a
        // different database is passed.
        if (dataBaseManagement == null) {
            dataBaseManagement = new DataBaseManagement(database);
        }

        // Selects only rows whose INVOICE_NO and TEMP_INVOICE are both empty text.
        String QueryString = "SELECT * FROM " + rowValues + " WHERE INVOICE_NO=='' AND TEMP_INVOICE==''";
        // Page size is fixed at 10 rows
        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(QueryString, sortRowValue, String.valueOf(sortByOffsetValues) + ",10");
        // With no rows, the no-item view is shown and displayNextPrevWithHilight_DM is not called.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    TGIN_DELIVERY_MAST modalClass = new TGIN_DELIVERY_MAST();
                    Class clzz = modalClass.getClass();
                    // getFields returns every public field, including inherited ones, and each
                    // field name is treated as a column name.
                    Field[] fields = clzz.getFields();
                    // Copy each matching column into the public field of the same name
                    for (Field column : fields) {
                        try {
                            // These two names are skipped because they are never table columns.
                            if (!column.getName().equals("serialVersionUID") && !column.getName().equals("$change")) {
                                int columnIndex = cursor.getColumnIndex(column.getName());
                                // getColumnIndex returns -1 when the table has no such column, and
                                // the field then keeps its default value.
                                if (columnIndex != -1)
                                    column.set(modalClass, cursor.getString(columnIndex));
                            }
                        } catch (IllegalAccessException e) {
                            // A field that cannot be set is skipped, and the remaining fields of
                            // the row are still copied.
                            e.printStackTrace();
                        }
                    }
                    dataList.add(modalClass);

                } while (cursor.moveToNext());

            }
            cursor.close();

            if (dataList.size() > 0) {
                mDM_Data_view.setVisibility(View.VISIBLE);
                mDM__No_Item_view.setVisibility(View.GONE);
                // The adapter is built with the mDM_ListView field but is attached to the list
                // view passed in; both must refer to the same list for the adapter to work on the
                // shown rows.
                deliveryManagementAdapter = new DeliveryManagementAdapter(context, mActivity_, preferenceShare, dataList, database, mDM_ListView);
                listCaseManagement.setAdapter(deliveryManagementAdapter);
                deliveryManagementAdapter.notifyDataSetChanged();

                // A stored delivery page above 10 is re-selected with a long click on its button,
                // which needs mDMpaginationTextView to have at least that many slots.
                if (JalnevoConstants.currentPageNum_DM > 10)
                    mDMpaginationTextView[JalnevoConstants.currentPageNum_DM].performLongClick();

            } else {
                mDM_Data_view.setVisibility(View.GONE);
                mDM__No_Item_view.setVisibility(View.VISIBLE);
            }
            // Refreshes the previous/next controls whenever the query returned rows, even if no
            // model object was added.
            displayNextPrevWithHilight_DM(context);

        } else {
            mDM_Data_view.setVisibility(View.GONE);
            mDM__No_Item_view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handed to every DeliveryManagementAdapter built in displayDeliveryNumpages.
     */
    SharedPreferences preferenceShare;

    /**
     * Runs the case query for one ten-row page at sortByOffsetValues, sorted by finalSearchString
     * and sortRowValue, then rebuilds the page buttons and shows rows or the no-item message. All
     * failures are caught and printed, and the sync counter check at the end still runs
     * afterwards.
     */
    public void displayListCaseManagement(final Activity mActivity_, final Context context, SQLiteDatabase database, final ListView listCaseManagemen, String finalSearchString, String spinnerDropdownSelectedItem, String sortRowValue, int sortByOffsetValues) {
        try {
            // A CASE_DATE sort is replaced by an expression that rebuilds the value as characters
            // 7–10, 1–2, 4–5 and then 12 onward, joined by dashes, so the text order follows those
            // parts in that sequence.
            if (finalSearchString.equalsIgnoreCase("CASE_DATE")) {

                // The contains check stops BUG_NUMBER from being appended again on repeated calls,
                // because sortASCDESC is a field that keeps its value between calls.
                if (!sortASCDESC.contains(",BUG_NUMBER")) {
                    sortASCDESC = sortASCDESC + ",BUG_NUMBER";
                }
                System.out.println("Sort bY : " + sortASCDESC);
                // Reorder the stored date text so it sorts chronologically
                finalSearchString = "substr(CASE_DATE,7,4)||'-'||substr(CASE_DATE,1,2)||'-'||substr(CASE_DATE,4,2)||'-'||substr(CASE_DATE,12)";
            }
            ArrayList<CaseManagementModal> dataList = new ArrayList<>();
            // Only element 0 is read below; an empty list throws, and the outer catch then skips
            // the whole load.
            currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database, this);

            String queryString;
            String queryStringTotal;
            String[] selectionArgs = null;

            // Both values default to empty text and are passed unchanged to MakeCaseObject for
            // every row.
            SharedPreferences prefs = context.getSharedPreferences("JALNEVO", MODE_PRIVATE);
            String latitude = prefs.getString("Latitude", "");
            String longitude = prefs.getString("Longitude", "");

            System.out.println("LATLNG->" + latitude + " - " + longitude);

            // When all four search terms are empty, the query depends on the user's sync settings.
            // Each rule-based query gets a paged twin built from the same WHERE clause, and
            // selectionArgs stays null.
            if (basicSearchStringArray[0].isEmpty() && basicSearchStringArray[1].isEmpty() && basicSearchStringArray[2].isEmpty() && basicSearchStringArray[3].isEmpty()) {

                // A sync time of "0" with user type "A" lists every case whose status is not CL.
                if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
                    queryStringTotal = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL'";
                    queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' order by " + finalSearchString + " " + sortRowValue + " limit " + sortByOffsetValues + ",10";

                } else if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")
                        && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                    // User type "P" keeps only cases whose TECH_PERSON_ID contains the employee id
                    // anywhere as a substring.
                    queryStringTotal = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'";
                    queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL'  and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' order by " + finalSearchString + " " + sortRowValue + " limit " + sortByOffsetValues + ",10";
                } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")
                        && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
                    // The filter takes the seconds between DATE_TIME_CLOSED and now, keeps the
                    // remainder after whole days, and converts it to whole hours. For example, a
                    // difference of 90000 seconds leaves 3600, which gives 1 hour, and that is
                    // compared with CASE_SYNC_TIME.
                    queryStringTotal = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME();
                    queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " order by " + finalSearchString + " " + sortRowValue + " limit " + sortByOffsetValues + ",10";
                } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                    queryStringTotal = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'";
                    queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' order by " + finalSearchString + " " + sortRowValue + " limit " + sortByOffsetValues + ",10";

                } else {
                    // Any other combination of sync time and user type lists all cases, including
                    // closed ones.
                    queryStringTotal = "Select * from TGSFA_CASE";
                    queryString = "Select * from TGSFA_CASE order by " + finalSearchString + " " + sortRowValue + " limit " + sortByOffsetValues + ",10";
                }
            } else {

                // Search terms are bound as arguments rather than concatenated into the SQL
                queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL'"
                        + " and TECH_PERSON_ID  like ?"
                        + " and CASE_STATUS_DESC like ? and PARENT_CASE_TYPE_ID like ?" + " and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS = ?";

                queryStringTotal = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL'"
                        + " and TECH_PERSON_ID  like ?" + " and CASE_STATUS_DESC like ? and PARENT_CASE_TYPE_ID like ?" + " and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS = ?";

                // The first four terms are wrapped in % for substring matching, and the fifth
                // compares CASE_UPDATE_STATUS to basicSearchString exactly.
                selectionArgs = new String[]{
                        "%" + basicSearchStringArray[0] + "%",
                        "%" + basicSearchStringArray[1] + "%",
                        "%" + basicSearchStringArray[2] + "%",
                        "%" + basicSearchStringArray[3] + "%",
                        String.valueOf(basicSearchString)};

            }

            System.out.println("QUERYSTRINGTOTAL - " + queryStringTotal);
            System.out.println("QUERYSTRING - " + queryString);

            // Both queries share the same arguments; cursorTotal is unpaged and serves only for
            // its row count in getNumofPages.
            Cursor cursorTotal = database.rawQuery(queryStringTotal, selectionArgs);
            Cursor cursor = database.rawQuery(queryString, selectionArgs);
            CaseManagementModal modalClass;


            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    modalClass = new CaseManagementModal();
                    MakeCaseObject(latitude, longitude, cursor, modalClass);
                    dataList.add(modalClass);

                } while (cursor.moveToNext());
            }
            cursor.close();


            // This must run before the delayed runnables below, because it replaces
            // mCase_paginationTextView, and those runnables click buttons in the new array.
            getNumofPages(cursorTotal, context, mActivity_, database);

            // The first load with rows creates the adapter; an empty first load leaves the field
            // null, so the next load takes this branch again.
            if (caseManagementAdapter == null) {
                if (dataList.size() > 0) {
                    try {
                        caseManagementAdapter = new CaseManagementAdapter(context, mActivity_, dataList, listCaseManagemen);
                        listCaseManagemen.setAdapter(caseManagementAdapter);
                        caseManagementAdapter.notifyDataSetChanged();

                        // Handler() uses the calling thread's looper, and the 100 ms delay shows
                        // the views after the adapter is set.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Case_Data_view.setVisibility(View.VISIBLE);
                                No_Item_view.setVisibility(View.GONE);
                                // A page number of 0 means nothing to re-select; otherwise
                                // clicking that button reloads the page at its offset.
                                if (JalnevoConstants.currentPageNum != 0)
                                    mCase_paginationTextView[JalnevoConstants.currentPageNum].performClick();

                            }
                        }, 100);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The no-item message appears after 100 ms, while the main-looper post below
                    // runs without delay and so usually runs first.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Case_Data_view.setVisibility(View.INVISIBLE);
                            No_Item_view.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    try {
                        ArrayList<CaseManagementModal> pass_dataList = dataList;
                        // The list is updated only while the app is in the foreground; otherwise
                        // the fetched rows are dropped.
                        if (isAppInForeground(this)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    // Updates the adapter currently attached to the list view,
                                    // which may differ from caseManagementAdapter.
                                    if (listCaseManagemen != null && listCaseManagemen.getAdapter() != null) {
                                        try {
                                            ((CaseManagementAdapter) listCaseManagemen.getAdapter()).update(pass_dataList);
                                            if (JalnevoConstants.currentPageNum != 0) {
                                                mCase_paginationTextView[JalnevoConstants.currentPageNum].performClick();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Later loads reuse the attached adapter through update in both branches, and only
                // the visibility toggle differs.
                try {
                    if (dataList.size() > 0) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Case_Data_view.setVisibility(View.VISIBLE);
                                No_Item_view.setVisibility(View.GONE);

                            }
                        }, 100);

                        ArrayList<CaseManagementModal> pass_dataList = dataList;
                        if (isAppInForeground(this)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    if (listCaseManagemen != null && listCaseManagemen.getAdapter() != null) {
                                        try {
                                            ((CaseManagementAdapter) listCaseManagemen.getAdapter()).update(pass_dataList);
                                            if (JalnevoConstants.currentPageNum != 0) {
                                                mCase_paginationTextView[JalnevoConstants.currentPageNum].performClick();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });
                        }

                    } else {
                        // An empty later page still updates the adapter with the empty list, so
                        // old rows are cleared as well as hidden.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Case_Data_view.setVisibility(View.INVISIBLE);
                                No_Item_view.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        ArrayList<CaseManagementModal> pass_dataList = dataList;
                        if (isAppInForeground(this)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    if (listCaseManagemen != null && listCaseManagemen.getAdapter() != null) {
                                        try {
                                            ((CaseManagementAdapter) listCaseManagemen.getAdapter()).update(pass_dataList);
                                            if (JalnevoConstants.currentPageNum != 0)
                                                mCase_paginationTextView[JalnevoConstants.currentPageNum].performClick();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("TEST111 - CASE SYNC FINISHED - " + Constants.syncClicked);
        // The sync counter returns to 0 only when it equals 3, and this runs even when the load
        // above failed.
        if (Constants.syncClicked == 3)
            Constants.syncClicked = 0;
    }

    private ListView mDM_ListView;
    private android.widget.RelativeLayout mDM_Data_view;
    private android.widget.TextView mDM__No_Item_view;

    View caseMangementView;


    /**
     * Static, so the selected page is shared by every instance and survives rebuilding the
     * buttons; it starts at page 1.
     */
    static int currentNumofScreen = 1;
    /**
     * Set to the computed page count on each getNumofPages call.
     */
    static int numPages = 0;
    /**
     * Row offset for the next page query, which is (page − 1) × 10.
     */
    int sortByOffsetValues;
    /**
     * Divisor for the page count, while the queries always fetch 10 rows; if it differs from 10,
     * the button count no longer matches the fetched pages.
     */
    int numRecordsPerPage;


    /**
     * Counts rows in the unpaged cursor, derives the page count, and rebuilds one button per page.
     * For example, 23 rows at 10 per page gives ceil(2.3) = 3 buttons, and the method returns 23.
     */
    private int getNumofPages(Cursor cur, Context context, Activity mActivity, SQLiteDatabase database) {
        int cursorSize = cur.getCount();
        double dou = cursorSize;
        numPages = (int) Math.ceil(dou / numRecordsPerPage);
        // Slots 1 to numPages hold buttons, so for 3 pages the array has 6 entries with indexes 0,
        // 4 and 5 left null.
        mCase_paginationTextView = new TextView[numPages + 3];
        // Inflate the case management views once
        if (layoutNumberOfPages == null && caseMangementView == null) {
            // Inflated without a parent; the paging and list views are found in that inflated
            // layout, not in the activity's content view.
            LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            caseMangementView = mLayoutInflater.inflate(R.layout.activity_case_management, null, false);

            layoutPaging = caseMangementView.findViewById(R.id.layput_Pagination);
            layoutNumberOfPages = caseMangementView.findViewById(R.id.layout_num_pages);
            txtPagingNext = caseMangementView.findViewById(R.id.txt_paging_next);
            txtPagingPrev = caseMangementView.findViewById(R.id.txt_paging_prev);
            mCM_page_no_hsv = caseMangementView.findViewById(R.id.id_scroll_pagination_cm);
            Case_Data_view = caseMangementView.findViewById(R.id.case_data_view);
            No_Item_view = caseMangementView.findViewById(R.id.no_item_Msg);
            listCaseManagement = caseMangementView.findViewById(R.id.list_case_management);
            // Stored only on this first inflation and not updated by later calls.
            this.database = database;

        }

        if (layoutNumberOfPages != null) {
            System.out.println("numpages in diaply: " + numRecordsPerPage + ", " + cursorSize + ", " + numPages + "," + Math.ceil(dou / numRecordsPerPage));
            layoutNumberOfPages.removeAllViews();
            // With one page or none, the container is still cleared but no buttons are added.
            if (numPages > 1)

                for (int idx = 1; idx <= numPages; idx++) {
                    mCase_paginationTextView[idx] = new TextView(context);
                    mCase_paginationTextView[idx].setTextSize(17f);
                    mCase_paginationTextView[idx].setPadding(20, 10, 20, 10);
                    mCase_paginationTextView[idx].setTypeface(null, Typeface.BOLD);
                    mCase_paginationTextView[idx].setText("" + idx);
                    // The tag carries the page number, which the click listener reads back.
                    mCase_paginationTextView[idx].setTag(idx);
                    layoutNumberOfPages.addView(mCase_paginationTextView[idx]);
                    mCase_paginationTextView[idx].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored page number is read by the highlight check when buttons
                            // are rebuilt on the next load.
                            currentNumofScreen = (int) v.getTag();
                            System.out.println("NEXT PAGE - " + currentNumofScreen);
                            TextView txtView = (TextView) v;
                            txtView.setTextColor(context.getResources().getColor(R.color.Red_Color));

                            // An empty pagination sort field falls back to CASE_DATE.
                            String tempSortByForPagination = HomeActivity.this.sortByVariableForPagination.equals("") ? "CASE_DATE" : HomeActivity.this.sortByVariableForPagination;
                            // Page 3, for example, gives offset (3 − 1) × 10 = 20, so rows 21–30
                            // are fetched.
                            sortByOffsetValues = (currentNumofScreen - 1) * 10;
                            displayCaseManagementNumpages(mActivity, context, database, listCaseManagement, tempSortByForPagination, sortByOffsetValues);

                        }
                    });
                    // Only the button matching currentNumofScreen gets the red, filled circle; the
                    // others get dark green on the white circle.
                    if (idx == currentNumofScreen) {
                        mCase_paginationTextView[idx].setTextColor(context.getResources().getColor(R.color.Red_Color));
                        mCase_paginationTextView[idx].setBackgroundResource(R.drawable.circle_background);
                    } else {
                        mCase_paginationTextView[idx].setTextColor(context.getResources().getColor(R.color.Dark_Green));
                        mCase_paginationTextView[idx].setBackgroundResource(R.drawable.circle_background_white);
                    }

                }
        }

        // Returns the total row count, not the page count.
        return cursorSize;

    }


    String basicSearchString;
    /**
     * Four terms read by index 0–3; when any one is non-empty, the bound search query is used.
     */
    private String[] basicSearchStringArray;

    /**
     * Sort column for page button clicks; an empty value falls back to CASE_DATE.
     */
    String sortByVariableForPagination;

    /**
     * Gains a ",BUG_NUMBER" suffix the first time a CASE_DATE sort is requested.
     */
    String sortASCDESC;
}
