/*
 * Builds a SQLite query against TGSFA_CASE for one page of ten case rows, runs it, and shows the
 * rows in a ListView or an empty-state view. It also styles the numbered paging buttons. The WHERE
 * clause is chosen from two things: the logged-in user's record (CASE_SYNC_TIME "0" or not,
 * CASE_SYNC_USER_TYPE "A" or "P") and whichever search mode the instance fields hold (a term
 * array, a basic text, or advanced per-field values). Fields such as sortASCDESC,
 * basicSearchStringArray and the Advance* strings must be set before displayCaseManagementNumpages
 * runs. The static DM_numPages and DM_currentNumofScreen are shared by every instance and drive
 * the paging highlight.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Container shown when the query returns at least one row and set to GONE when it returns
     * none; No_Item_view always takes the opposite state.
     */
    private RelativeLayout Case_Data_view;
    private TextView No_Item_view;
    CaseManagementAdapter caseManagementAdapter;

    /**
     * Previous/next paging arrows. displayNextPrevWithHilight_DM sets them INVISIBLE rather than
     * GONE, so they keep their space in the layout.
     */
    private TextView mDM_txtPagingPrev,mDM_txtPagingNext;
 /**
  * Page count, static and therefore shared across instances. The highlight loop runs from 1 to
  * DM_numPages inclusive, so a value of 0 skips it entirely.
  */
 static  int DM_numPages=0;
    /**
     * 1-based number of the page on screen, compared directly with the array index in the
     * highlight loop.
     */
    static int DM_currentNumofScreen = 1;
    /**
     * Read at indices 1 through DM_numPages, so its length must be at least DM_numPages + 1; index
     * 0 is never read by the loop.
     */
    TextView [] mDMpaginationTextView;
    /**
     * Replaced on every query run. Only element 0 is read, so an empty list throws, and the outer
     * catch then logs it and leaves the views unchanged.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();

    /**
     * Advanced-search values. AdvanceByDate starts as "", while the other four start null and must
     * be set before an advanced search, because .equals is called on them directly.
     */
    String AdvanceByDate="",AdvanceByPerson,AdvanceByStatus,AdvanceByCity,AdvanceByAddress;
    /**
     * Consulted only when basicSearchStringArray is empty; it then chooses between the basic-text
     * path and the advanced path.
     */
    boolean advancedSearch;
    String AdvanceByAccount="",AdvanceBySubject="",AdvanceByCaseBumber="";
    /**
     * sortASCDESC is pasted verbatim after the ORDER BY column, and may gain ",BUG_NUMBER" when
     * sorting by CASE_DATE.
     */
    String basicSearchString,sortASCDESC;
    /**
     * Must be non-null because its length is read before any branch. When it is non-empty, the
     * term branch reads indices 0 through 3, so it needs at least four elements.
     */
    private String[] basicSearchStringArray;
    /**
     * Row offset used only by the term-search branch's LIMIT; the other branches use the
     * sortByOffsetValue parameter instead.
     */
    int sortByOffsetValues;



    /**
     * Runs one page query and fills lstCaseData, falling back to No_Item_view when nothing
     * matches, then refreshes the paging highlight. Any exception is caught and printed, so a
     * failed query leaves the previous list on screen.
     */
    public  void displayCaseManagementNumpages(Activity activity,Context context, SQLiteDatabase db, ListView lstCaseData, String coloumName, int sortByOffsetValue) {
        try {
            String sortingColoumName = coloumName;
            // For a date sort, BUG_NUMBER is appended once as a tie-breaker, and the contains
            // check stops repeated calls from stacking it. For example, "DESC" becomes
            // "DESC,BUG_NUMBER"; a second call finds ",BUG_NUMBER" already present and keeps it as
            // is.
            if (sortingColoumName.equalsIgnoreCase("CASE_DATE")) {
                String sortMechanism = "";
                if (sortASCDESC.contains(",BUG_NUMBER")) {
                    sortMechanism = sortASCDESC;
                } else {
                    sortMechanism = sortASCDESC+","+"BUG_NUMBER";
                }
                sortASCDESC = sortMechanism;
                System.out.println("Sort bY : " + sortASCDESC);
                // Rebuilds CASE_DATE text so string order matches time order. For "03/14/2021
                // 10:05", substr(7,4)="2021", substr(1,2)="03", substr(4,2)="14" and
                // substr(12)="10:05", giving "2021-03-14-10:05".
                sortingColoumName = "substr(CASE_DATE,7,4)||'-'||substr(CASE_DATE,1,2)||'-'||substr(CASE_DATE,4,2)||'-'||substr(CASE_DATE,12)";
            }
            Cursor cursor;
            ArrayList<CaseManagementModal> arlRecords = new ArrayList<CaseManagementModal>();
            // Location strings from the "JALNEVO" preferences, defaulting to "" when absent;
            // they are passed unchanged to MakeCaseObject for every row.
            SharedPreferences setting = context.getSharedPreferences("JALNEVO", Context.MODE_PRIVATE);
            String Latitudes = setting.getString("Latitude", "");
            String Longitude = setting.getString("Longitude", "");
            System.out.println("Latitude ->" + Latitudes);
            System.out.println("Longitude ->" + Longitude);
            // Reloads the user from db on each call. The CASE_SYNC_TIME and CASE_SYNC_USER_TYPE of
            // element 0 choose one of four filters in each branch below.
            currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(db, this);
            System.out.println("currentLoggedinUser ->" + currentLoggedinUser.get(0).getUSER_ID());

            // Single quotes are doubled so search text cannot end its SQL string literal
            String searchText = basicSearchString == null ? null : basicSearchString.replace("'", "''");
            // Escaped copy parallel to basicSearchStringArray. Null entries stay null and
            // therefore concatenate into the SQL as the text "null".
            String[] searchTerms = new String[basicSearchStringArray.length];
            for (int term = 0; term < searchTerms.length; term++) {
                searchTerms[term] = basicSearchStringArray[term] == null ? null : basicSearchStringArray[term].replace("'", "''");
            }

            String QUERYSTRING = "";
            // Branch order: a non-empty term array wins; otherwise the basic text is used unless
            // advancedSearch is set; otherwise the advanced fields are used.
            if(basicSearchStringArray.length>0) {
                // Sync time "0" with type "A" keeps open cases (CASE_STATUS_ID not CL) and matches
                // terms 0–3 against tech, status description, parent case type and issue type. It
                // also includes an OR on CASE_UPDATE_STATUS.
                if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                    QUERYSTRING = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and " +
                            " TECH_PERSON_ID  like '%" + searchTerms[0] + "%' and " +
                            "CASE_STATUS_DESC like '%" + searchTerms[1] +"%' and "+
                            "PARENT_CASE_TYPE_ID like '%" + searchTerms[2] +"%' and "+
                            "ISSUE_TYPE_ID like '%" + searchTerms[3] +"%' or " +
                            "CASE_UPDATE_STATUS = '" + searchText + "'";
                }else if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")){
                    // Type "P" additionally restricts rows to those whose TECH_PERSON_ID contains
                    // the user's EMP_ID; term 1 is not used in this variant.
                    QUERYSTRING = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and  " +
                            " TECH_PERSON_ID  like '%" + searchTerms[0] + "%'and "+
                            "PARENT_CASE_TYPE_ID like '%" + searchTerms[2] +"%' and "+
                            "ISSUE_TYPE_ID like '%" + searchTerms[3] +"%' or " +
                            "CASE_UPDATE_STATUS = '" + searchText + "'" ;
                }else if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){

                    // The strftime expression takes the seconds between DATE_TIME_CLOSED and now,
                    // keeps the remainder within one day and divides by 3600 to get whole hours.
                    // For a case closed 26 hours ago, −93600 % 86400 = −7200 in SQLite, and −7200
                    // / 3600 = −2, which is compared with CASE_SYNC_TIME.
                    QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <=" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and  " +
                            " TECH_PERSON_ID  like '%" + searchTerms[0] + "%'  or " +
                            " CASE_STATUS_DESC = '%" + searchTerms[1] + "%' or " +
                            "PARENT_CASE_TYPE_ID like '%" + searchTerms[2] +"%' or "+
                            "ISSUE_TYPE_ID like '%" + searchTerms[3] +"%' or " +
                            "CASE_UPDATE_STATUS like '" + searchText + "'" ;
                }else if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")){
                    // Same hour test as the "A" variant, plus the EMP_ID restriction ahead of the
                    // OR-joined term conditions.
                    QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) <="+ currentLoggedinUser.get(0).getCASE_SYNC_TIME()+"  and " +
                            "TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and  " +
                            "TECH_PERSON_ID  like '%" + searchTerms[0] + "%' " +
                            " or  CASE_STATUS_DESC = '%" + searchTerms[1] + "%' or "+
                            "PARENT_CASE_TYPE_ID like '%" + searchTerms[2] +"%' or "+
                            "ISSUE_TYPE_ID like '%" + searchTerms[3] +"%' or " +
                            "CASE_UPDATE_STATUS like '" + searchText + "'";
                }
                // Logs the branch result before ORDER BY and LIMIT are appended.
                System.out.println("QUERYSTRING111 - " + QUERYSTRING);
                // If no sync/type combination matched, every TGSFA_CASE row is queried. Each page
                // holds ten rows, so an offset of 20 produces "limit 20,10", which returns rows
                // 21–30.
                QUERYSTRING = (QUERYSTRING.equals("") ? "Select * from TGSFA_CASE" : QUERYSTRING) + " order by " + sortingColoumName + " " + sortASCDESC + " limit " + sortByOffsetValues + ",10";
            } else if(!advancedSearch) {
                // The values "0" and "1" are treated as status codes and test only
                // CASE_UPDATE_STATUS equality. Any other text is matched across date, bug number,
                // account, tech, street and status description. basicSearchString must be non-null
                // to reach this point.
                if (!basicSearchString.equals("0") && !basicSearchString.equals("1")) {
                    if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                        // Inside the parentheses, SQL evaluates AND before OR, so the
                        // TECH_PERSON_ID and STREET conditions pair with each other while the rest
                        // are alternatives.
                        QUERYSTRING = "Select * from TGSFA_CASE where " +
                                " CASE_STATUS_ID!='CL' and " +
                                "(CASE_DATE like '%" + searchText + "%' " +
                                "or  BUG_NUMBER like '%" + searchText + "%'" +
                                "or  ACCOUNT_NAME like '%" + searchText + "%' " +
                                "or  TECH_PERSON_ID  like '%" + searchTerms[0] + "%' " +
                                "and  STREET like '%" + searchText + "%' " +
                                "or  CASE_STATUS_DESC like '%" + searchTerms[1] + "%' " +
                                " or  CASE_UPDATE_STATUS = '"+searchText+"') " +
                                " order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                    else  if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                        // The EMP_ID filter sits outside the parenthesised OR group, so every
                        // returned row belongs to the user.
                        QUERYSTRING = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and " +
                                "( CASE_DATE like '%" + searchText + "%' " +
                                "or  BUG_NUMBER like '%" + searchText + "%' " +
                                "or  ACCOUNT_NAME like '%" + searchText + "%' " +
                                "or  TECH_PERSON_ID  like '%" + searchTerms[0] + "%' " +
                                "and     STREET like '%" + searchText + "%' " +
                                "or  CASE_STATUS_DESC like '%" + searchTerms[1] + "%' " +
                                " or  CASE_UPDATE_STATUS = '"+searchText+"') " +
                                "order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                    else  if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {
                        // The non-zero sync-time variants here keep rows whose hour value is
                        // greater than CASE_SYNC_TIME.
                        QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and ( CASE_DATE like '%" + searchText + "%' " +
                                "or  BUG_NUMBER like '%" + searchText + "%'" +
                                "                     or  ACCOUNT_NAME like '%" + searchText + "%' " +
                                "or  TECH_PERSON_ID  like '%" + searchTerms[0] + "%' " +
                                "and                 STREET like '%" + searchText + "%' " +
                                "or  CASE_STATUS_DESC like '%" + searchTerms[1] + "%' " +
                                " or  CASE_UPDATE_STATUS = '"+searchText+"') order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                    else  if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                        // Combines the hour test, the EMP_ID restriction and the same
                        // parenthesised text match.
                        QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and " +
                                "( CASE_DATE like '%" + searchText + "%' " +
                                "or  BUG_NUMBER like '%" + searchText + "%' " +
                                "or  ACCOUNT_NAME like '%" + searchText + "%' " +
                                "or  TECH_PERSON_ID  like '%" + searchTerms[0] + "%' " +
                                "and       STREET like '%" + searchText + "%' " +
                                "or  CASE_STATUS_DESC like '%" + searchTerms[1] + "%' " +
                                " or  CASE_UPDATE_STATUS = '"+searchText+"') " +
                                "order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                }else{
                    // Status-code path: the same four user filters with a single
                    // CASE_UPDATE_STATUS equality.
                    if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                        QUERYSTRING = "Select * from TGSFA_CASE where " +
                                " CASE_STATUS_ID!='CL' and " +
                                "( CASE_UPDATE_STATUS = '"+searchText+"') " +
                                " order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                    else if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")){
                        QUERYSTRING = "Select * from TGSFA_CASE where " +
                                "CASE_STATUS_ID!='CL' and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and " +
                                "(CASE_UPDATE_STATUS = '"+searchText+"') " +
                                "order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }
                    else if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                        QUERYSTRING = "Select * from TGSFA_CASE where " +
                                "((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() +
                                " and ( CASE_UPDATE_STATUS = '"+searchText+"') " +
                                "order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }else if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")){
                        QUERYSTRING = "Select * from TGSFA_CASE where " +
                                "((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() + " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%' and " +
                                "(CASE_UPDATE_STATUS = '"+searchText+"') " +
                                "order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                    }

                }

            }else if(advancedSearch){

                // The placeholder "Search By Tech" is cleared to "" so it counts as no filter.
                // QUERYSTRING is reset in both cases, so the advanced clause starts empty.
                if(AdvanceByPerson.equals("Search By Tech")){
                    QUERYSTRING = "";
                    AdvanceByPerson = "";
                }else{
                    QUERYSTRING = "";
                }

                // The status placeholder is cleared for the same reason.
                if(AdvanceByStatus.equals("Search By Status")){
                    AdvanceByStatus="";
                }

                // Single quotes are doubled so search text cannot end its SQL string literal
                String accountText = AdvanceByAccount == null ? null : AdvanceByAccount.replace("'", "''");
                String subjectText = AdvanceBySubject == null ? null : AdvanceBySubject.replace("'", "''");
                String caseNumberText = AdvanceByCaseBumber == null ? null : AdvanceByCaseBumber.replace("'", "''");
                String personText = AdvanceByPerson == null ? null : AdvanceByPerson.replace("'", "''");
                String cityText = AdvanceByCity == null ? null : AdvanceByCity.replace("'", "''");
                String addressText = AdvanceByAddress == null ? null : AdvanceByAddress.replace("'", "''");
                String dateText = AdvanceByDate == null ? null : AdvanceByDate.replace("'", "''");
                String statusText = AdvanceByStatus == null ? null : AdvanceByStatus.replace("'", "''");

                // Collects the advanced conditions, which are later inserted right after the base
                // filter of the final query.
                String QUERYSTRINGS="";

              // When every field is empty, QUERYSTRINGS stays "" and the final query uses only the
              // user filter.
              if(AdvanceByDate.equals("")&&AdvanceByAccount.equals("")&&AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")&&AdvanceByCity.equals("")&&AdvanceByAddress.equals("")&&AdvanceByStatus.equals("")){
                  QUERYSTRINGS= QUERYSTRING + QUERYSTRINGS;
              }else{
                  // Within this else at least one field is non-empty, so this inner test is never
                  // true and "  and " is always prefixed.
                  if(AdvanceByDate.equals("")&&AdvanceByAccount.equals("")&&AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")&&AdvanceByCity.equals("")&&AdvanceByAddress.equals("")&&AdvanceByStatus.equals("")){
                      QUERYSTRINGS= QUERYSTRING + QUERYSTRINGS+" ";
                  }
                  else{
                      QUERYSTRINGS= QUERYSTRING + QUERYSTRINGS+"  and ";
                  }
                  // Fields are checked in a fixed order: account, subject, case number, person,
                  // city, address, date, status. The first non-empty field is written bare and
                  // later ones get " or ". For example, account "abc" plus city "xyz" gives "  and
                  // ACCOUNT_NAME like '%abc%'  or CITY like '%xyz%' ".
                  if(!AdvanceByAccount.equals("")) {
                      QUERYSTRINGS = QUERYSTRINGS + " ACCOUNT_NAME" + " like '%" + accountText + "%' ";
                  }

                if(!AdvanceBySubject.equals("")){
                    if(!AdvanceByAccount.equals("")) {
                        QUERYSTRINGS = QUERYSTRINGS + " or "+"SUBJECT" + " like '%" + subjectText + "%' ";
                    }
                    else {
                        QUERYSTRINGS = QUERYSTRINGS +"  SUBJECT" + " like '%" + subjectText + "%' ";
                    }
                }

                  // The case-number value is matched as a substring of CASE_REF_NO.
                  if(!AdvanceByCaseBumber.equals("")) {
                      if(AdvanceByAccount.equals("")&& AdvanceBySubject.equals("")) {
                          QUERYSTRINGS = QUERYSTRINGS +" CASE_REF_NO" + " like '%" + caseNumberText + "%' ";
                      } else {
                          QUERYSTRINGS = QUERYSTRINGS +" or " + "CASE_REF_NO" + " like '%" + caseNumberText + "%' ";
                      }
                  }

                  // Each connector test lists every earlier field, so adding a field in the middle
                  // of the order means updating the tests of all later fields.
                  if(!AdvanceByPerson.equals("")){
                      if(AdvanceByAccount.equals("")&& AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")) {
                          QUERYSTRINGS = QUERYSTRINGS +"  TECH_PERSON_ID  like '%" + personText + "%' ";
                      }
                      else {
                          QUERYSTRINGS = QUERYSTRINGS + " or " + "TECH_PERSON_ID  like '%" + personText + "%' ";
                      }
                  }

                if(!AdvanceByCity.equals("")){
                    if(AdvanceByAccount.equals("")&& AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")) {
                        QUERYSTRINGS = QUERYSTRINGS +"  CITY like '%" + cityText + "%' ";
                    }
                    else {
                        QUERYSTRINGS = QUERYSTRINGS + " or " + "CITY like '%" + cityText + "%' ";
                    }
                }

                if(!AdvanceByAddress.equals("")){
                    if(AdvanceByAccount.equals("")&& AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")&&AdvanceByCity.equals("")) {
                        QUERYSTRINGS = QUERYSTRINGS +"  STREET like '%" + addressText + "%' ";
                    }
                    else {
                        QUERYSTRINGS = QUERYSTRINGS + " or " + "STREET like '%" + addressText + "%' ";
                    }
                }

                // The date is matched as a substring of the raw CASE_DATE text, not of the
                // reordered sort expression.
                if(!AdvanceByDate.equals("")){
                    if(AdvanceByAccount.equals("")&&AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")&&AdvanceByCity.equals("")&&AdvanceByAddress.equals("")) {
                        QUERYSTRINGS = QUERYSTRINGS +"  CASE_DATE like '%" + dateText + "%' ";
                    }
                    else {
                        QUERYSTRINGS = QUERYSTRINGS + " or " + "CASE_DATE like '%" + dateText + "%' ";
                    }
                }

                // Status comes last, so it is written bare only when all seven other fields are
                // empty.
                if(!AdvanceByStatus.equals("")){
                    if(AdvanceByAccount.equals("")&& AdvanceBySubject.equals("")&&AdvanceByCaseBumber.equals("")&&AdvanceByPerson.equals("")&&AdvanceByCity.equals("")&&AdvanceByAddress.equals("")&&AdvanceByDate.equals("")) {
                        QUERYSTRINGS = QUERYSTRINGS +"  CASE_STATUS_DESC like '%" + statusText + "%' ";
                    }
                    else {
                        QUERYSTRINGS = QUERYSTRINGS + " or " + "CASE_STATUS_DESC like '%" + statusText + "%' ";
                    }
                }
            }

                // Final advanced query: the user filter, then the collected conditions (already
                // starting with " and " when present), then ORDER BY and a ten-row LIMIT at the
                // parameter offset.
                if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                    QUERYSTRING = "Select * from TGSFA_CASE where " +
                            " CASE_STATUS_ID!='CL'  " +
                            QUERYSTRINGS+
                            "  order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                }else  if(currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                    // Type "P" inserts the EMP_ID restriction before the collected conditions.
                    QUERYSTRING = "Select * from TGSFA_CASE where CASE_STATUS_ID!='CL' and " +
                            "TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'  " +
                            QUERYSTRINGS+
                            " order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                }else  if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")){
                    // The hour test is followed directly by the collected conditions, which carry
                    // their own leading "and".
                    QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() +
                            " "+QUERYSTRINGS+
                            " order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                }else  if(!currentLoggedinUser.get(0).getCASE_SYNC_TIME().equals("0")&& currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
                    // Combines the hour test, EMP_ID and the collected conditions.
                    QUERYSTRING = "Select * from TGSFA_CASE where ((strftime('%s', DATE_TIME_CLOSED) - strftime('%s', 'now')) % (60 * 60 * 24)) / (60 * 60) >" + currentLoggedinUser.get(0).getCASE_SYNC_TIME() +
                            " and TECH_PERSON_ID LIKE '%" + currentLoggedinUser.get(0).getEMP_ID() + "%'  " +
                            QUERYSTRINGS+
                            " order by " +sortingColoumName+" "+sortASCDESC+" limit " + sortByOffsetValue + ", 10";
                }


            }
            // Logs the SQL that is about to run.
            System.out.println("QUERYSTRING - " + QUERYSTRING);
            // Runs with no bind arguments, because every value has already been inlined into the
            // string.
            cursor = db.rawQuery(QUERYSTRING, null);
            CaseManagementModal caseManagementModal;
            // moveToFirst followed by isAfterLast handles an empty result; otherwise the do/while
            // visits each row exactly once.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    caseManagementModal = new CaseManagementModal();
                    // MakeCaseObject fills the model from the current cursor row together with the
                    // stored location strings.
                    MakeCaseObject(Latitudes, Longitude, cursor, caseManagementModal);
                    arlRecords.add(caseManagementModal);
                } while (cursor.moveToNext());
            }
            // The cursor is closed once all rows have been copied, before any view is touched.
            cursor.close();
            // A new adapter is created on every call, so the list shows only the current ten-row
            // page.
            if (arlRecords.size() > 0) {
                Case_Data_view.setVisibility(View.VISIBLE);
                No_Item_view.setVisibility(View.GONE);
                caseManagementAdapter = new CaseManagementAdapter(context,activity, arlRecords, lstCaseData);
                lstCaseData.setAdapter(caseManagementAdapter);
                caseManagementAdapter.notifyDataSetChanged();
            } else {
                No_Item_view.setVisibility(View.VISIBLE);
                Case_Data_view.setVisibility(View.GONE);
            }

            // Paging errors are caught separately, so the list that was just set stays visible
            // even if the highlighting fails.
            try{
                displayNextPrevWithHilight(context);
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Catches anything raised above, such as a missing term index or a null advanced
            // field, and only prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Colours each numbered page button and shows or hides the arrows based on the static page
     * count and current page.
     */
    private void displayNextPrevWithHilight_DM(Context context) {
        try {
            for (int i = 1; i <= DM_numPages; i++) {

                // Null slots are skipped, so pages without a button are tolerated.
                if (mDMpaginationTextView[i] != null) {

                    // The current page is drawn red on circle_background; every other page is dark
                    // green on the white circle.
                    if (i == DM_currentNumofScreen) {
                        mDMpaginationTextView[i].setTextColor(context.getResources().getColor(R.color.Red_Color));
                        mDMpaginationTextView[i].setBackgroundResource(R.drawable.circle_background);
                    }
                    else {
                        mDMpaginationTextView[i].setTextColor(context.getResources().getColor(R.color.Dark_Green));
                        mDMpaginationTextView[i].setBackgroundResource(R.drawable.circle_background_white);

                    }

                }
            }
            // Arrows: with one page both are hidden; on the first page only Next shows; on a
            // middle page both show; on the last page only Prev shows. For example, 3 pages with
            // page 2 current leaves both visible. When DM_numPages is 0 no branch matches and the
            // arrows keep their current state.
            if (DM_numPages == 1) {
                mDM_txtPagingPrev.setVisibility(View.INVISIBLE);
                mDM_txtPagingNext.setVisibility(View.INVISIBLE);
            }
            else if (DM_numPages > 1 && DM_currentNumofScreen == 1) {
                mDM_txtPagingPrev.setVisibility(View.INVISIBLE);
                mDM_txtPagingNext.setVisibility(View.VISIBLE);
            }
            else if (DM_numPages > 1 && (DM_currentNumofScreen < DM_numPages)) {
                mDM_txtPagingNext.setVisibility(View.VISIBLE);
                mDM_txtPagingPrev.setVisibility(View.VISIBLE);
            }
            else if (DM_numPages > 1 && DM_currentNumofScreen == DM_numPages) {
                mDM_txtPagingNext.setVisibility(View.INVISIBLE);
                mDM_txtPagingPrev.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // A failure here is printed, and any buttons already styled before it keep their new
            // state.
            e.printStackTrace();
        }
    }

}
