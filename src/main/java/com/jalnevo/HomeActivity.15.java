/*
 * Builds and runs filtered, paged case-list queries against a local SQLite table for the signed-in
 * user and shows the results in a list. displayFilterSearchListCases picks a query from the user's
 * sync time and user type, plus four search terms. It then loads one page of ten rows, turning
 * each row into a model through MakeCaseObject, and uses a second unpaged query to decide whether
 * paging controls are shown. The sort fields, the row offset and the static page counters are
 * shared state that the paging code reads. displayNextPrevWithHilight later restyles the page
 * numbers and the previous and next arrows from that same state.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Filled by the search method from the logged-in user lookup; every branch reads element 0, so
     * the lookup must return at least one row.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<CurrentLoggedinUser>();
    /**
     * Cleared whenever the soft keyboard is hidden.
     */
    boolean advancedSearch;
    /**
     * Row offset used in the LIMIT clause, so the value 20 with a page size of 10 loads the third
     * page.
     */
    int sortByOffsetValues;
    /**
     * Sort direction text appended after the ORDER BY column, which may also carry extra tie-break
     * columns after a comma.
     */
    String sortASCDESC;

    /**
     * Static, so every instance of this screen shares the current page and page count; the search
     * method resets the current page to 1.
     */
    static int currentNumofScreen = 1, numPages = 0;
    /**
     * Term taken from the first or second filter slot; it also serves as the CASE_UPDATE_STATUS
     * argument.
     */
    String basicSearchString;
    /**
     * Term taken from the third or fourth filter slot; only its emptiness is checked, together
     * with basicSearchString, to choose the unfiltered queries.
     */
    String basicSearchString1;

    CaseManagementAdapter caseManagementAdapter;
    private RelativeLayout Case_Data_view;
    private TextView No_Item_view;


    /**
     * Does nothing when no view has focus, so advancedSearch is only cleared when a focused view
     * exists.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            advancedSearch = false;
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // Hiding needs a window token; a throwaway View stands in when the focused view is
            // absent.
            inputMethodManager.hideSoftInputFromWindow((view == null ? new View(this) : view).getWindowToken(), 0);
        }
    }

    /**
     * searchStringarry must hold at least four non-null strings, because slots 0 to 3 are read
     * directly. caseCompAction is spliced into ORDER BY as raw SQL, not bound as an argument.
     */
    public void displayFilterSearchListCases(Activity act, Context ctx, SQLiteDatabase m_sqLiteDatabase, ListView listCaseManagement, String[] searchStringarry, String caseCompAction) {

        System.out.println("SEARCHFILTER - " + caseCompAction);
        if (caseCompAction.equalsIgnoreCase("CASE_DATE")) {
            System.out.println("SEARCHFILTER - inside 1st if condition");
            // The contains check keeps BUG_NUMBER from being appended again on repeated searches.
            // With sortASCDESC "DESC" the clause becomes "DESC,BUG_NUMBER", so cases on the same
            // date fall back to bug-number order, ascending by default.
            if (!sortASCDESC.contains(",BUG_NUMBER")) {
                System.out.println("SEARCHFILTER - inside 2nd if condition");
                sortASCDESC = sortASCDESC + "," + "BUG_NUMBER";
            }
            System.out.println("Sort bY : " + sortASCDESC);
            // order CASE_DATE as year-month-day-time
            caseCompAction = "substr(CASE_DATE,7,4)||'-'||substr(CASE_DATE,1,2)||'-'||substr(CASE_DATE,4,2)||'-'||substr(CASE_DATE,12)";
        }
        String queryString = "";
        String[] queryArgs = null;

        ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<CaseManagementModal>();
        SharedPreferences settings = getSharedPreferences("JALNEVO", 0);
        final String customerLat = settings.getString("Latitude", "");
        final String customerLng = settings.getString("Longitude", "");

        // A new search always starts on page one; the highlighting code compares against this
        // value.
        currentNumofScreen = 1;
        System.out.println("searchStringarry->" + searchStringarry[0]);
        System.out.println("searchStringarry1->" + searchStringarry[1]);
        System.out.println("searchStringarry2->" + searchStringarry[2]);
        System.out.println("searchStringarry3->" + searchStringarry[3]);
        basicSearchStringArray = searchStringarry;
        System.out.println("1");
        // When slots 0 and 1 are both empty, basicSearchString keeps whatever value an earlier
        // call left.
        if (!searchStringarry[0].isEmpty())
            basicSearchString = searchStringarry[0];
        else if (!searchStringarry[1].isEmpty())
            basicSearchString = searchStringarry[1];

        if (!searchStringarry[2].isEmpty())
            basicSearchString1 = searchStringarry[2];
        else if (!searchStringarry[3].isEmpty())
            basicSearchString1 = searchStringarry[3];

        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(m_sqLiteDatabase, HomeActivity.this);
        System.out.println("2 - " + currentLoggedinUser);
        System.out.println("2");

        System.out.println("2 - " + currentLoggedinUser.get(0).getCASE_SYNC_TIME());
        System.out.println("2 - " + currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE());


        // Four branches cover sync time "0" or not, crossed with user type A or P. Any other type
        // leaves queryString empty, and the method then queries nothing and leaves the list
        // untouched.
        if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
            // SQL AND binds tighter than OR, so any row whose CASE_UPDATE_STATUS equals the last
            // argument matches, whatever the other filters say.
            queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and  TECH_PERSON_ID  like ? " +
                    "and CASE_STATUS_ID like ? and PARENT_CASE_TYPE_ID like ? " +
                    "and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS = ?";
            // Each filter is wrapped in % so LIKE matches it anywhere in the column; an empty slot
            // becomes "%%" and matches any non-null value.
            queryArgs = new String[]{"%" + basicSearchStringArray[0] + "%", "%" + basicSearchStringArray[1] + "%",
                    "%" + basicSearchStringArray[2] + "%", "%" + basicSearchStringArray[3] + "%", basicSearchString};
        } else if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
            queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE ? " +
                    "and CASE_STATUS_ID like ? and PARENT_CASE_TYPE_ID like ? " +
                    "and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS = ?";
            queryArgs = new String[]{"%" + basicSearchStringArray[0] + "%", "%" + basicSearchStringArray[1] + "%",
                    "%" + basicSearchStringArray[2] + "%", "%" + basicSearchStringArray[3] + "%", basicSearchString};
        } else if ((!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A"))) {
            // Only the hour part of the gap within a day is compared with the sync time. A gap of
            // 90000 seconds gives 90000 % 86400 = 3600, then 3600 / 3600 = 1, and the row passes
            // when 1 <= the sync time.
            queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <= CAST(? AS NUMERIC) " +
                    "and   TECH_PERSON_ID  like ?" +
                    "  or  CASE_STATUS_ID = ? and PARENT_CASE_TYPE_ID like ? "
                    + "and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS like ?";
            // Here the technician filter uses basicSearchString, and the status slot is compared
            // with = against a %-wrapped value. That comparison only matches a status stored with
            // literal percent signs.
            queryArgs = new String[]{String.valueOf(currentLoggedinUser.get(0).getCASE_SYNC_TIME()),
                    "%" + basicSearchString + "%", "%" + basicSearchStringArray[1] + "%",
                    "%" + basicSearchStringArray[2] + "%", "%" + basicSearchStringArray[3] + "%", basicSearchString};
        } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
            queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <= CAST(? AS NUMERIC)  and " +
                    "TECH_PERSON_ID LIKE ? and  CASE_STATUS_ID = ? " +
                    "and PARENT_CASE_TYPE_ID like ? and ISSUE_TYPE_ID like ? or CASE_UPDATE_STATUS like ?";
            // The P user type restricts TECH_PERSON_ID to the user's own EMP_ID instead of the
            // first search slot.
            queryArgs = new String[]{String.valueOf(currentLoggedinUser.get(0).getCASE_SYNC_TIME()),
                    "%" + currentLoggedinUser.get(0).getEMP_ID() + "%",
                    "%" + basicSearchStringArray[1] + "%", "%" + basicSearchStringArray[2] + "%",
                    "%" + basicSearchStringArray[3] + "%", basicSearchString};
        }

        System.out.println("3");
        System.out.println("query string->" + queryString);
        System.out.println("basicSearchString->" + basicSearchString);
        System.out.println("basicSearchString1->" + basicSearchString1);
        // With no search terms, the filtered queries are replaced by broad listings: all
        // non-closed cases for A, or only the user's own cases for P.
        if (basicSearchString.equals("") && basicSearchString1.equals("")) {
            System.out.println("basicSearchString->" + basicSearchString);
            System.out.println("basicSearchString1->" + basicSearchString1);
            // Cleared first because the A branch with sync time "0" has no placeholders; passing
            // extra arguments to rawQuery would fail.
            queryArgs = null;
            if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A"))
                queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL'";
            else if (currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                queryString = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE ? ";
                queryArgs = new String[]{"%" + currentLoggedinUser.get(0).getEMP_ID() + "%"};
            } else if ((!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A"))) {
                queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <= CAST(? AS NUMERIC) ";
                queryArgs = new String[]{String.valueOf(currentLoggedinUser.get(0).getCASE_SYNC_TIME())};
            } else if (!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0") && currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                queryString = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <= CAST(? AS NUMERIC)  and " +
                        "TECH_PERSON_ID LIKE ?";
                queryArgs = new String[]{String.valueOf(currentLoggedinUser.get(0).getCASE_SYNC_TIME()),
                        "%" + currentLoggedinUser.get(0).getEMP_ID() + "%"};
            }
        }

        System.out.println("4");
        if (!queryString.equals("")) {
            // The count query keeps the same WHERE and ORDER BY but drops LIMIT, so its row count
            // is the total across all pages.
            String queryStrForCount = queryString + " order by " + caseCompAction + " " + sortASCDESC;
            // Shows ten rows starting at sortByOffsetValues. For example, offset 10 gives "limit
            // 10,10", which is rows 11 to 20.
            queryString = queryString + " order by " + caseCompAction + " " + sortASCDESC + " limit " + sortByOffsetValues + ",10";
            System.out.println("queryString in search with filter: " + queryString);
            Cursor cursorOpenCase = m_sqLiteDatabase.rawQuery(queryString, queryArgs);
            // On an empty result, moveToFirst leaves the cursor after the last row, so the
            // do-while loop is skipped.
            cursorOpenCase.moveToFirst();
            if (cursorOpenCase.isAfterLast() == false) {
                do {
                    CaseManagementModal caseManagementModal = new CaseManagementModal();
                    MakeCaseObject(customerLat, customerLng, cursorOpenCase, caseManagementModal);
                    caseManagementModalArray.add(caseManagementModal);
                } while (cursorOpenCase.moveToNext());
            }
            cursorOpenCase.close();

            // Reuses queryArgs, which is valid because both queries share the same placeholders.
            // This cursor goes to getNumofPages when paging is needed.
            Cursor cursorOpenCaseCount = m_sqLiteDatabase.rawQuery(queryStrForCount, queryArgs);

            // More than ten matches means more than one page. With ten or fewer, old page buttons
            // are removed so stale numbers do not linger.
            if (cursorOpenCaseCount.getCount() > 10) {
                layoutPaging.setVisibility(View.VISIBLE);
                getNumofPages(cursorOpenCaseCount, ctx, act, m_sqLiteDatabase);
            } else {
                layoutNumberOfPages.removeAllViews();
                layoutPaging.setVisibility(View.GONE);
            }


            if (caseManagementModalArray.size() > 0) {

                // The UI change runs 100 ms later on the Looper of the calling thread, because new
                // Handler() binds to it. The call must therefore come from a thread that has a
                // Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Case_Data_view.setVisibility(View.VISIBLE);
                        No_Item_view.setVisibility(View.GONE);
                        // A fresh adapter is built for every search, so the list shows only this
                        // page's rows.
                        caseManagementAdapter = new CaseManagementAdapter(ctx, act, caseManagementModalArray, listCaseManagement);
                        listCaseManagement.setAdapter(caseManagementAdapter);

                        caseManagementAdapter.notifyDataSetChanged();

                    }
                }, 100);

            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Case_Data_view.setVisibility(View.GONE);
                        No_Item_view.setVisibility(View.VISIBLE);
                    }
                }, 100);

            }
        }

    }

    TextView[] mCase_paginationTextView;
    private LinearLayout layoutPaging, layoutNumberOfPages;
    private String[] basicSearchStringArray;
    TextView txtPagingPrev, txtPagingNext;


    /**
     * Copies every needed column of the current cursor row into the model. getColumnIndex returns
     * -1 for a missing column, which makes getString throw, so the table must contain every name
     * listed here.
     */
    private void MakeCaseObject(String customerLat, String customerLng, Cursor cursorOpenCase, CaseManagementModal caseManagementModal) {
        caseManagementModal.setCASE_DATE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_DATE")));
        caseManagementModal.setCASE_REF_NO(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_REF_NO")));
        caseManagementModal.setACCOUNT_NAME(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ACCOUNT_NAME")));
        caseManagementModal.setACCOUNT_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ACCOUNT_ID")));
        caseManagementModal.setACCOUNT_OWNER(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ACCOUNT_OWNER")));
        caseManagementModal.setCASE_STATUS_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_STATUS_ID")));
        caseManagementModal.setCONTACT_OWNER(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CONTACT_OWNER")));
        caseManagementModal.setTECH_PERSON(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("TECH_PERSON")));
        caseManagementModal.setSTATUS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("STATUS")));
        caseManagementModal.setCASE_STATUS_DESC(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_STATUS_DESC")));
        caseManagementModal.setCITY(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CITY")));
        caseManagementModal.setCASE_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_ID")));
        caseManagementModal.setCONTACT_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CONTACT_ID")));
        caseManagementModal.setSUBJECT(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("SUBJECT")));
        caseManagementModal.setSTREET(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("STREET")));
        caseManagementModal.setDESCRIPTION(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("DESCRIPTION")));
        caseManagementModal.setINT_COMMENTS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("INT_COMMENTS")));
        caseManagementModal.setRESOLUTIONS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("RESOLUTIONS")));
        caseManagementModal.setDATE_TIME_OPENED(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("DATE_TIME_OPENED")));
        caseManagementModal.setBUG_NUMBER(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("BUG_NUMBER")));
        caseManagementModal.setTECHPERSON_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("TECH_PERSON_ID")));
        caseManagementModal.setREPORTEDBY(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("REPORTEDBY")));
        caseManagementModal.setEMAIL(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("EMAIL")));
        caseManagementModal.setPHONE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("PHONE")));
        caseManagementModal.setCASE_UPDATE_STATUS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_UPDATE_STATUS")));
        caseManagementModal.setOPEN_FROM(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("OPEN_FROM")));
        caseManagementModal.setAREA(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("AREA")));
        caseManagementModal.setMACHINE_DETAILS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("MACHINE_DETAILS")));
        caseManagementModal.setREPORTED_BY(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("REPORTED_BY")));
        caseManagementModal.setCASE_CREATED_BY(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_CREATED_BY")));
        caseManagementModal.setCUSTOMER_ADDRESS(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CUSTOMER_ADDRESS")));
        caseManagementModal.setCUSTOMER_NAME(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CUSTOMER_NAME")));
        // Kept in locals because they are needed both for the model and for the distance check
        // below.
        final String caselat = cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_LAT"));
        final String caselng = cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_LNG"));
        System.out.println("customerLat ->" + customerLat + " - " + caselat + "customerLng ->" + customerLng + " - " + caselng);


        caseManagementModal.setCASELAT(caselat);
        caseManagementModal.setCASELNG(caselng);
        caseManagementModal.setPARENT_CASE_TYPE_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("PARENT_CASE_TYPE_ID")));
        caseManagementModal.setPARENT_CASE_TYPE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("PARENT_CASE_TYPE")));
        caseManagementModal.setISSUE_TYPE_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ISSUE_TYPE_ID")));
        caseManagementModal.setISSUE_TYPE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ISSUE_TYPE")));
        caseManagementModal.setAREA_DESC(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("AREA_DESC")));
        caseManagementModal.setROUTE_NAME(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ROUTE_NAME")));
        caseManagementModal.setACCOUNTS_MANAGER(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("ACCOUNTS_MANAGER")));
        caseManagementModal.setDIV_MANAGER(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("DIV_MANAGER")));
        caseManagementModal.setCONTACT_PHONE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CONTACT_PHONE")));
        caseManagementModal.setMACHINE_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("MACHINE_ID")));
        caseManagementModal.setMACHINE_TYPE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("MACHINE_TYPE")));
        caseManagementModal.setPARENT_NAME(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("PARENT_NAME")));
        caseManagementModal.setCASE_DATE_NEW(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_DATE_NEW")));
        caseManagementModal.setCASE_STATUS_COLOR(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CASE_STATUS_COLOR")));
        caseManagementModal.setCUST_ID(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CUST_ID")));
        caseManagementModal.setSPECIAL_INSTRUCTION(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("SPECIAL_INSTRUCTION")));
        caseManagementModal.setCUSTOMER_TYPE(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("CUSTOMER_TYPE")));
        caseManagementModal.setTERMS_DESC(cursorOpenCase.getString(cursorOpenCase.getColumnIndex("TERMS_DESC")));

        // The device position from preferences is stored on each case; it is "" when no location
        // was ever saved.
        caseManagementModal.setCURRENTCASELAT(String.valueOf(customerLat));
        caseManagementModal.setCURRENTCASELNG(String.valueOf(customerLng));

        // A distance is computed only when all four coordinates are present and non-empty.
        // Otherwise DISTANCE is set to "" so the model never holds a stale value.
        if (caselat != null && caselng != null) {

            if (!customerLat.equals("") && !customerLng.equals("") && !caselat.equals("") && !caselng.equals("")) {

                // Double.parseDouble throws NumberFormatException on non-numeric text, so stored
                // coordinates must be plain decimal numbers.
                String distanceCaseLocAndCurLoc = String.valueOf(CstomeDateFormatText.distance(Double.parseDouble(customerLat),
                        Double.parseDouble(customerLng), Double.parseDouble(caselat), Double.parseDouble(caselng)));


                caseManagementModal.setDISTANCE(distanceCaseLocAndCurLoc);
                System.out.println("GetCurrent Location: 3: " + distanceCaseLocAndCurLoc);


            } else {
                caseManagementModal.setDISTANCE("");
            }
        } else {
            caseManagementModal.setDISTANCE("");
        }
    }

    /**
     * mCase_paginationTextView is indexed from 1 to numPages, so slot 0 is unused and the array
     * needs numPages + 1 entries. Any exception, such as an unset array, is caught and only
     * printed.
     */
    private void displayNextPrevWithHilight(Context ctx) {

        try {

            for (int i = 1; i <= numPages; i++) {

                // Null entries are skipped, so a partly built page bar still gets styled.
                if (mCase_paginationTextView[i] != null)
                    if (i == currentNumofScreen) {
                        // Publishes the highlighted page through a shared constant for code
                        // outside this method.
                        JalnevoConstants.currentPageNum = currentNumofScreen;
                        mCase_paginationTextView[i].setTextColor(ctx.getResources().getColor(R.color.Red_Color));
                        mCase_paginationTextView[i].setBackgroundResource(R.drawable.circle_background);
                    } else {
                        mCase_paginationTextView[i].setTextColor(ctx.getResources().getColor(R.color.Dark_Green));
                        mCase_paginationTextView[i].setBackgroundResource(R.drawable.circle_background_white);
                    }

            }

            // With numPages = 1 both arrows are hidden. With 3 pages, page 1 shows only next, page
            // 2 shows both, and page 3 shows only prev. With numPages = 0 no branch runs and the
            // arrows keep their previous visibility.
            if (numPages == 1) {
                txtPagingPrev.setVisibility(View.INVISIBLE);
                txtPagingNext.setVisibility(View.INVISIBLE);
            } else if (numPages > 1 && currentNumofScreen == 1) {
                txtPagingPrev.setVisibility(View.INVISIBLE);
                txtPagingNext.setVisibility(View.VISIBLE);
            } else if (numPages > 1 && currentNumofScreen < numPages) {
                txtPagingNext.setVisibility(View.VISIBLE);
                txtPagingPrev.setVisibility(View.VISIBLE);
            } else if (numPages > 1 && currentNumofScreen == numPages) {
                txtPagingNext.setVisibility(View.INVISIBLE);
                txtPagingPrev.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
