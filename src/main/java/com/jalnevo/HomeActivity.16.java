/*
 * Drives a screen that lists service cases from a local SQLite table and shows details of
 * previously synced online quotes. The case search builds one SELECT from the logged-in user's
 * sync settings, appends the entered search terms as bound LIKE arguments and an ORDER BY, maps
 * each row into a CaseManagementModal, and hands the list to an adapter after a short delay
 * through a Handler. Opening a quote runs an AsyncTask that copies the chosen quote's items into
 * the shared quotesArray, then fills the detail widgets and calls setOnlineQuotesView, which sizes
 * the item list and restores the ship-via and FOB selections.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.util.ArrayList;
import org.lcsky.SVProgressHUD;

/**
 * Holds the widgets, lists and selection indices that the search and quote-detail code read and
 * write directly, so these must be bound and loaded before either path runs.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher,LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    Button SavedQoutes;

    private RelativeLayout Case_Data_view;
    private TextView No_Item_view;

    CaseManagementAdapter caseManagementAdapter;
    QuotesListAdapter quotesViewAdapter;

    ListView quotesLV;
    /**
     * Backing list for the quote item list view; onlineQuoteDetailsClicked clears and refills it
     * with the chosen quote's items, and setOnlineQuotesView copies it into quotesViewAdapter and
     * sizes the list from its length.
     */
    ArrayList<RightListViewModal> quotesArray;
    Button customerBtn, shipViaBtn, fobBtn, quoteListBtn, cancelBtn, convertsoBtn;

    EditText ShippingTv,SubtotalTv, discountTv, taxTv,
            totalAmountTv, commentsTv, qouteNoTv, quoteStatusTv, createdDateTv, createdByTv;

    TextView  quoteDetailTxttv, quoteTextView;

    /**
     * Replaced on every case search; only element 0 is read, so the user lookup must return at
     * least one entry or get(0) throws IndexOutOfBoundsException.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();

    ArrayList<CustomerDetails> customerList;
    ArrayList<OrderModal> onlinequotationsList1;

    ArrayList<ShipModal> shipViaArray;
    /**
     * Display names kept parallel to customerList by index; quote details find a customer's index
     * in customerList and read the name at that same index here.
     */
    ArrayList<String> customerName;

    /**
     * Boxed flags hold null until some code assigns them; onlineQuoteDetailsClicked sets all four
     * in its background step.
     */
    Boolean isUpdate, isQuoteList,isEdit, isPdfCreated;

    /**
     * Indices of the current customer, ship-via and FOB choices; the customer and ship-via indices
     * are written only when a match is found, so a failed lookup leaves the previous index in
     * place.
     */
    int custStldPost, sltdShip, sltdFob;
    /**
     * sortASCDESC is the direction text placed after the ORDER BY expression; the case search may
     * extend it with a secondary BUG_NUMBER key, and that change persists across later calls.
     */
    String  sortASCDESC, ADDRESS_TYPE, pdfBtnTag;

    View syncframe;

    /**
     * Static, so the page counter is shared by every instance of the activity; each case search
     * resets it to the first page.
     */
    static int currentNumofScreen = 1;

    /**
     * Runs the advanced case search and shows the result in listCaseManagement, where an empty
     * string means a field is unused. It must run on a thread with a Looper because the result is
     * posted through a Handler created here, and sortASCDESC must be non-null since it is read
     * before any check.
     */
    public void displayAdvancedSearchListCases(final Activity act, final Context ctx, final SQLiteDatabase db_quotes_app, final ListView listCaseManagement, String caseDate, String accountName, String subject, String bugNumber, String techPerson, String city, String street, String cStatus, String orderBy) {

        /* Start to sort by CASE_DATE */

        String queryString;
        final Cursor quotesNsend;
        if (orderBy.equalsIgnoreCase("CASE_DATE")) {
            // The contains check keeps repeated searches from appending the key twice; e.g. with
            // sortASCDESC of DESC the query ends in DESC,BUG_NUMBER, so rows with equal dates fall
            // back to ascending bug number.
            if (!sortASCDESC.contains(",BUG_NUMBER")) {
                sortASCDESC = sortASCDESC + "," + "BUG_NUMBER";
            }
            System.out.println("Sort bY : " + sortASCDESC);
            // CASE_DATE is reordered into a sortable text key: a value laid out as MM/DD/YYYY, a
            // space, then a time becomes YYYY-MM-DD-time, taking the year from characters 7–10,
            // month from 1–2, day from 4–5 and everything from character 12 on.
            queryString = "substr(CASE_DATE,7,4)||'-'||substr(CASE_DATE,1,2)||'-'||substr(CASE_DATE,4,2)||'-'||substr(CASE_DATE,12)";
        } else {
            // Any other value is pasted into ORDER BY as given, so it must name a real column of
            // TGSFA_CASE.
            queryString = orderBy;
        }

        /* End to sort by CASE_DATE */


        ArrayList<CaseManagementModal> caseManagementArrayList = new ArrayList<CaseManagementModal>();

        // Last known device position, stored as strings; an unsaved value reads as empty, which
        // later turns off the distance calculation.
        SharedPreferences preferences = getSharedPreferences("JALNEVO", Context.MODE_PRIVATE);
        String latitude = "";
        String longitude = "";
        latitude = preferences.getString("Latitude", "");
        longitude = preferences.getString("Longitude", "");

        // The spinner prompt texts count as no filter for these two fields.
        if (techPerson.equals("Search By Tech")) {
            techPerson = "";
        }
        if (cStatus.equals("Search By Status")) {
            cStatus = "";
        }

        currentNumofScreen = 1;
        String qry = "";

        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(db_quotes_app, this);

        System.out.println("NEW QUERY STRING");

        // The base query follows the user's sync settings: a sync time of 0 lists every case not
        // in status CL, otherwise rows are kept by an hours test on DATE_TIME_CLOSED; user type P
        // also keeps only rows whose TECH_PERSON_ID contains the employee id, while type A sees
        // all technicians.
        if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
            qry = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' ";
        } else if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
            qry = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' " + " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'";
        } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
            // The test takes the seconds between DATE_TIME_CLOSED and now, drops whole days with
            // the modulo and divides by 3600 for hours; e.g. a close time 30 hours ahead gives
            // 108000 % 86400 = 21600, then 6, which passes when the sync time is below 6.
            qry = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME();
        } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
            qry = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + "  and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'";
        }else{
            // Any other user type leaves the base query empty.
            qry="";
        }

        System.out.println("QueryString- "+qry);

        String queryString1 = "";
        // Search terms are passed as bound arguments
        ArrayList<String> selectionArgs = new ArrayList<>();

        // No search criteria given
        if (caseDate.equals("") && accountName.equals("") && subject.equals("") && bugNumber.equals("") && techPerson.equals("") && city.equals("") && street.equals("") && cStatus.equals("")) {
            queryString1 = "" + qry;
        } else if (caseDate.equals("") && accountName.equals("") && subject.equals("") && bugNumber.equals("") && techPerson.equals("") && city.equals("") && street.equals("") && cStatus.equals("")) {
            queryString1 = "" + qry + " ";
        } else {
            // With at least one term present, and joins the base query to the first search clause.
            queryString1 = qry + "  and ";
        }

        // Each filled field adds one LIKE clause with a ? placeholder and pushes its %term%
        // argument in the same order, keeping placeholders and selectionArgs aligned; a clause
        // starts with or whenever an earlier field was filled. E.g. account abc and city x give
        // ACCOUNT_NAME like ? or CITY like ? with arguments %abc% and %x%.
        if (!accountName.equals("")) {
            queryString1 += " ACCOUNT_NAME like ? ";
            selectionArgs.add("%" + accountName + "%");
        }
        if (!subject.equals("")) {
            if (!accountName.equals("")) {
                queryString1 += " or SUBJECT like ? ";
            } else {
                queryString1 += "  SUBJECT like ? ";
            }
            selectionArgs.add("%" + subject + "%");
        }

        if (!bugNumber.equals("")) {
            if (!accountName.equals("") || !subject.equals("")) {
                queryString1 += " or BUG_NUMBER like ? ";
            } else {
                queryString1 += " BUG_NUMBER like ? ";
            }
            selectionArgs.add("%" + bugNumber + "%");
        }

        if (!techPerson.equals("")) {
            if (!accountName.equals("") || !subject.equals("") || !bugNumber.equals("")) {
                queryString1 += " or TECH_PERSON  like ? ";
            } else {
                queryString1 += " TECH_PERSON  like ? ";
            }
            selectionArgs.add("%" + techPerson + "%");
        }
        if (!city.equals("")) {
            if (!accountName.equals("") || !subject.equals("") || !bugNumber.equals("") || !techPerson.equals("")) {
                queryString1 += " or CITY like ? ";
            } else {
                queryString1 += " CITY like ? ";
            }
            selectionArgs.add("%" + city + "%");
        }
        if (!street.equals("")) {
            if (!accountName.equals("") || !subject.equals("") || !bugNumber.equals("") || !techPerson.equals("") || !city.equals("")) {
                queryString1 += " or STREET like ? ";
            } else {
                queryString1 += "  STREET like ? ";
            }
            selectionArgs.add("%" + street + "%");
        }

        // CASE_DATE is matched against its stored text, so a date term only matches when written
        // in the stored layout.
        if (!caseDate.equals("")) {
            if (!accountName.equals("") || !subject.equals("") || !bugNumber.equals("") || !techPerson.equals("") || !city.equals("") || !street.equals("")) {
                queryString1 += " or CASE_DATE like ? ";
            } else {
                queryString1 += "  CASE_DATE like ? ";
            }
            selectionArgs.add("%" + caseDate + "%");
        }
        if (!cStatus.equals("")) {
            if (!accountName.equals("") || !subject.equals("") || !bugNumber.equals("") || !techPerson.equals("") || !city.equals("") || !street.equals("") || !caseDate.equals("")) {
                queryString1 += " or CASE_STATUS_DESC like ? ";
            } else {
                queryString1 += "  CASE_STATUS_DESC like ? ";
            }
            selectionArgs.add("%" + cStatus + "%");
        }

        String queryString8 = queryString1 + " order by " + queryString + " " + sortASCDESC;
        System.out.println("queryString in search: " + queryString8);
        // With no terms, selectionArgs is an empty array, which rawQuery accepts for a query
        // without placeholders.
        quotesNsend = db_quotes_app.rawQuery(queryString8, selectionArgs.toArray(new String[0]));

        quotesNsend.moveToFirst();

        // isAfterLast right after moveToFirst is true only for an empty result, so the do-while
        // body never runs on zero rows.
        if (!quotesNsend.isAfterLast()) {
            do {
                CaseManagementModal caseManagementModal = new CaseManagementModal();
                // Numeric indexes rely on the fixed column order that select * returns from
                // TGSFA_CASE; a schema change that shifts columns would move values into the wrong
                // fields, while the lookups by name further down do not depend on position.
                caseManagementModal.setCASE_DATE(quotesNsend.getString(45));
                caseManagementModal.setCASE_REF_NO(quotesNsend.getString(36));
                caseManagementModal.setACCOUNT_NAME(quotesNsend.getString(46));
                caseManagementModal.setACCOUNT_ID(quotesNsend.getString(5));
                caseManagementModal.setACCOUNT_OWNER(quotesNsend.getString(4));
                caseManagementModal.setCASE_STATUS_ID(quotesNsend.getString(8));
                caseManagementModal.setCONTACT_OWNER(quotesNsend.getString(47));
                caseManagementModal.setTECH_PERSON(quotesNsend.getString(48));
                caseManagementModal.setSTATUS(quotesNsend.getString(22));
                caseManagementModal.setCASE_STATUS_DESC(quotesNsend.getString(49));
                caseManagementModal.setCITY(quotesNsend.getString(38));
                caseManagementModal.setCASE_ID(quotesNsend.getString(1));
                caseManagementModal.setSUBJECT(quotesNsend.getString(17));
                caseManagementModal.setSTREET(quotesNsend.getString(37));
                caseManagementModal.setDESCRIPTION(quotesNsend.getString(20));
                caseManagementModal.setINT_COMMENTS(quotesNsend.getString(21));
                caseManagementModal.setDATE_TIME_OPENED(quotesNsend.getString(9));
                caseManagementModal.setRESOLUTIONS(quotesNsend.getString(30));
                caseManagementModal.setTECHPERSON_ID(quotesNsend.getString(57));
                caseManagementModal.setBUG_NUMBER(quotesNsend.getString(14));

                // Name lookups need these columns to exist in TGSFA_CASE; getColumnIndex returns
                // -1 for a missing name.
                caseManagementModal.setREPORTEDBY(quotesNsend.getString(quotesNsend.getColumnIndex("REPORTEDBY")));
                caseManagementModal.setCASE_UPDATE_STATUS(quotesNsend.getString(59));
                caseManagementModal.setOPEN_FROM(quotesNsend.getString(quotesNsend.getColumnIndex("OPEN_FROM")));

                String email = quotesNsend.getString(quotesNsend.getColumnIndex("EMAIL"));
                String phone = quotesNsend.getString(quotesNsend.getColumnIndex("PHONE"));

                caseManagementModal.setEMAIL(email);
                caseManagementModal.setPHONE(phone);

                caseManagementModal.setAREA(quotesNsend.getString(quotesNsend.getColumnIndex("AREA")));
                caseManagementModal.setMACHINE_DETAILS(quotesNsend.getString(quotesNsend.getColumnIndex("MACHINE_DETAILS")));

                caseManagementModal.setREPORTED_BY(quotesNsend.getString(quotesNsend.getColumnIndex("REPORTED_BY")));
                caseManagementModal.setCASE_CREATED_BY(quotesNsend.getString(quotesNsend.getColumnIndex("CASE_CREATED_BY")));

                caseManagementModal.setCUSTOMER_ADDRESS(quotesNsend.getString(quotesNsend.getColumnIndex("CUSTOMER_ADDRESS")));
                caseManagementModal.setCUSTOMER_NAME(quotesNsend.getString(quotesNsend.getColumnIndex("CUSTOMER_NAME")));

                String caseLat = quotesNsend.getString(quotesNsend.getColumnIndex("CASE_LAT"));
                String caseLng = quotesNsend.getString(quotesNsend.getColumnIndex("CASE_LNG"));

                caseManagementModal.setCASELAT(caseLat);
                caseManagementModal.setCASELNG(caseLng);
                caseManagementModal.setPARENT_CASE_TYPE_ID(quotesNsend.getString(quotesNsend.getColumnIndex("PARENT_CASE_TYPE_ID")));
                caseManagementModal.setPARENT_CASE_TYPE(quotesNsend.getString(quotesNsend.getColumnIndex("PARENT_CASE_TYPE")));
                caseManagementModal.setISSUE_TYPE_ID(quotesNsend.getString(quotesNsend.getColumnIndex("ISSUE_TYPE_ID")));
                caseManagementModal.setISSUE_TYPE(quotesNsend.getString(quotesNsend.getColumnIndex("ISSUE_TYPE")));
                caseManagementModal.setAREA_DESC(quotesNsend.getString(quotesNsend.getColumnIndex("AREA_DESC")));
                caseManagementModal.setROUTE_NAME(quotesNsend.getString(quotesNsend.getColumnIndex("ROUTE_NAME")));
                caseManagementModal.setACCOUNTS_MANAGER(quotesNsend.getString(quotesNsend.getColumnIndex("ACCOUNTS_MANAGER")));
                caseManagementModal.setDIV_MANAGER(quotesNsend.getString(quotesNsend.getColumnIndex("DIV_MANAGER")));
                caseManagementModal.setCONTACT_PHONE(quotesNsend.getString(quotesNsend.getColumnIndex("CONTACT_PHONE")));
                caseManagementModal.setMACHINE_ID(quotesNsend.getString(quotesNsend.getColumnIndex("MACHINE_ID")));
                caseManagementModal.setMACHINE_TYPE(quotesNsend.getString(quotesNsend.getColumnIndex("MACHINE_TYPE")));
                caseManagementModal.setPARENT_NAME(quotesNsend.getString(quotesNsend.getColumnIndex("PARENT_NAME")));
                caseManagementModal.setCASE_DATE_NEW(quotesNsend.getString(quotesNsend.getColumnIndex("CASE_DATE_NEW")));
                caseManagementModal.setCASE_STATUS_COLOR(quotesNsend.getString(quotesNsend.getColumnIndex("CASE_STATUS_COLOR")));
                caseManagementModal.setSPECIAL_INSTRUCTION(quotesNsend.getString(quotesNsend.getColumnIndex("SPECIAL_INSTRUCTION")));

                caseManagementModal.setCUST_ID(quotesNsend.getString(quotesNsend.getColumnIndex("CUST_ID")));

                caseManagementModal.setCUSTOMER_TYPE(quotesNsend.getString(quotesNsend.getColumnIndex("CUSTOMER_TYPE")));
                caseManagementModal.setTERMS_DESC(quotesNsend.getString(quotesNsend.getColumnIndex("TERMS_DESC")));

                // The device position is copied into every row so the adapter can work with it per
                // case.
                caseManagementModal.setCURRENTCASELAT(String.valueOf(latitude));
                caseManagementModal.setCURRENTCASELNG(String.valueOf(longitude));
                System.out.println("SPECIAL111 -> " + caseManagementModal.getSPECIAL_INSTRUCTION().toString());

                // Distance is computed only when both the device and the case have coordinates;
                // otherwise an empty string is stored so the field is never left unset.
                // Double.parseDouble throws NumberFormatException if a stored coordinate is not
                // numeric.
                if (!latitude.equals("") && !longitude.equals("")) {
                    if (caseLat != null && caseLng != null && !caseLat.equals("") && !caseLng.equals("")) {
                        double distance = CstomeDateFormatText.distance(Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(caseLat), Double.parseDouble(caseLng));
                        caseManagementModal.setDISTANCE(String.valueOf(distance));
                        System.out.println("GetCurrent Location: 3: " + distance);
                    }else{
                        caseManagementModal.setDISTANCE("");
                    }
                }else{
                    caseManagementModal.setDISTANCE("");
                }
                caseManagementArrayList.add(caseManagementModal);
            } while (quotesNsend.moveToNext());
        }
        quotesNsend.close();

        // The adapter is built now but attached inside the delayed runnable, about 100 ms later on
        // the Handler's thread.
        caseManagementAdapter = new CaseManagementAdapter(ctx, act, caseManagementArrayList, listCaseManagement);
        // With results, the data view is shown, paging is recalculated and the page buttons are
        // redrawn; with none, only the empty-result message is shown.
        if (caseManagementArrayList.size() > 0) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Results found
                    Case_Data_view.setVisibility(View.VISIBLE);
                    No_Item_view.setVisibility(View.GONE);
                    listCaseManagement.setAdapter(caseManagementAdapter);
                    caseManagementAdapter.notifyDataSetChanged();
                    getNumofPages(quotesNsend, ctx, act, db_quotes_app);
                    displayNextPrevWithHilight(ctx);
                }
            }, 100);
        } else {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // No results
                    No_Item_view.setVisibility(View.VISIBLE);
                    Case_Data_view.setVisibility(View.GONE);
                }
            }, 100);
        }
    }

    /**
     * Shows the online quote at position in onlinequotationsList1. onPreExecute switches the
     * screen on the UI thread, doInBackground copies the quote's items into quotesArray, and
     * onPostExecute fills the widgets; the progress HUD stays up from the first step to the last.
     */
    protected void onlineQuoteDetailsClicked(final int position) {

        class LoadQuoteDetails extends AsyncTask<Void,Void,Void>
        {
            String qoute_no = "";
            OrderModal onlinemodal;

            @Override
            protected Void doInBackground(Void... params) {
                isQuoteList = true;
                isPdfCreated = false;
                isEdit = false;
                // This runs on a pool thread and changes quotesArray, the list the item adapter is
                // filled from; the adapter itself is refilled only later in onPostExecute.
                onlinemodal = onlinequotationsList1.get(position);
                qoute_no = onlinemodal.getQUOTE_NO();
                isUpdate = true;
                // Clearing first leaves only the chosen quote's items, not those of an earlier
                // quote.
                quotesArray.clear();
                quotesArray.addAll(onlinequotationsList1.get(position).getItemmodalArrayList());
                return null;
            }

            @Override
            protected void onPreExecute() {
                SVProgressHUD.showInView(HomeActivity.this,"Loading...",true);
                //Hide flippers, show only Quote Details screen
                ViewFlipper(1);

                //Hide Save button

                SavedQoutes.setVisibility(View.GONE);

                //Change title to 'Quote Details'

                quoteDetailTxttv.setText("Quote Details");
                cancelBtn.setVisibility(View.GONE);
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.WHITE);

                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                syncframe.setVisibility(View.GONE);

                quoteTextView.setText("Quote #         :");
                convertsoBtn.setVisibility(View.VISIBLE);

                tmpQuoteUserInteraction(0);
                ADDRESS_TYPE = onlinemodal.getADDRESS_TYPE();

                //Set selected customer
                getSpectCustomerBill(onlinemodal.getCUST_ID());
                // The button shows the raw customer id until a match in customerList replaces it
                // with the name at the same index in customerName; custStldPost records that
                // index, and if the id appears twice the last match wins.
                String custId = onlinemodal.getCUST_ID();
                customerBtn.setText(custId);
                for (int l = 0; l < customerList.size(); l++) {
                    if (custId.equals(customerList.get(l).getCUST_ID())) {
                        customerBtn.setText(customerName.get(l));
                        custStldPost = l;
                    }

                }

                //Set quote Details
                qouteNoTv.setText(onlinemodal.getQUOTE_NO());
                pdfBtnTag = onlinemodal.getQUOTE_NO();
                createdDateTv.setText(onlinemodal.getUPDATE_DATE());
                createdByTv.setText(onlinemodal.getCREATE_USER());

                SubtotalTv.setText(onlinemodal.getAMOUNT());
                ShippingTv.setText(onlinemodal.getDISCOUNT_AMOUNT());
                discountTv.setText(onlinemodal.getFREIGHT_AMOUNT());
                taxTv.setText(onlinemodal.getTAX_AMOUNT());
                totalAmountTv.setText(onlinemodal.getAMOUNT());
                commentsTv.setText(onlinemodal.getNOTES());
                // setOnlineQuotesView rewrites several of these fields from the same quote and
                // refreshes the item list, so it must run after quotesArray was refilled in the
                // background step.
                setOnlineQuotesView(position);
                SVProgressHUD.dismiss(HomeActivity.this);
            }
        }

        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        new LoadQuoteDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Resizes and refills the quote item list from quotesArray, then restores the header fields
     * and the ship-via and FOB selections for the quote at position.
     */
    public void setOnlineQuotesView(int position) {
        // The list height is fixed from the row count so the whole list lays out inside its
        // parent: 120 px per row, or 106 px once there are more than 6 rows; e.g. 5 items give 600
        // and 8 items give 848.
        int screenHeight=quotesArray.size()*120;
        if(quotesArray.size()>6)
            screenHeight=quotesArray.size()*106;
        Log.i("", "quotesArray.size " + quotesArray.size());

        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight);

        quotesLV.setLayoutParams(param);

        // Clearing before addAll keeps rows of an earlier quote out of the adapter.
        quotesViewAdapter.clear();

        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();
        OrderModal onlinemodal = onlinequotationsList1.get(position);

        qouteNoTv.setText(onlinemodal.getQUOTE_NO());
        createdDateTv.setText(onlinemodal.getUPDATE_DATE());
        quoteStatusTv.setText(" Synced");
        createdByTv.setText(onlinemodal.getCREATE_USER());

        SubtotalTv.setText(onlinemodal.getAMOUNT());
        ShippingTv.setText(onlinemodal.getFREIGHT_AMOUNT());
        taxTv.setText(onlinemodal.getTAX_AMOUNT());
        totalAmountTv.setText(onlinemodal.getAMOUNT());
        commentsTv.setText(onlinemodal.getNOTES());

        int k = 0;
        // k tracks the position in shipViaArray so sltdShip is the matching ship-via index; if no
        // SHIP_ID matches, the button text and sltdShip keep their previous values.
        for (ShipModal shipModal : shipViaArray) {
            if (shipModal.getSHIP_ID().equals(onlinemodal.getSHIP_ID())) {
                shipViaBtn.setText(shipModal.getSHIP_VIA());
                sltdShip = k;
                System.out.println("sltdShipsltdShip" + sltdShip);
            }
            k++;
        }

        // FOB codes map to fixed picker indices: O is 0, D is 1, and any other value, including an
        // empty string, shows the third choice with index 2.
        if (onlinemodal.getFOB().equals("O")) {
            fobBtn.setText("Origin");
            sltdFob = 0;
        } else if (onlinemodal.getFOB().equals("D")) {
            fobBtn.setText("Destination");
            sltdFob = 1;
        } else {
            fobBtn.setText("EXW Houston");
            sltdFob = 2;

        }
    }
}
