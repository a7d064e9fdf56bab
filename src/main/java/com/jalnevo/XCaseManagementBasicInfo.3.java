package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.jalnevo.adapter.CaseSubjectSpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_SUBJECT;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment holding the basic fields of a case. An empty CASE_REF_NO gives a new-case form filled
 * from saved preferences; any other value loads that case from TGSFA_CASE and locks the fields
 * that cannot be edited.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener {

    private int finalCount;
    private Context ctx;
    private SQLiteDatabase database;
    EditText editResolutionComments,editInternalComments,editCaseDescription,editCaseReportedBy,editCaseEmail,editCasePhone,editSubject;
    EditText editContactName,editEstimatedHours,editAccounyName;
    Spinner spinnetContactName,spinnerOrigin,spinnerStatus,spinnerIssueType,spinnerCaseSubjects,spinnerIssueTypeDummy;
    private Spinner caseTypesSpinner;
    AutoCompleteTextView autoCompleteCustomerName;
    ArrayList<CaseManagementModal> caseManagementModalArray=new ArrayList();

    TextView contactNameLable,txtAssignedTo,txtViewCaseSubjects;
    String CASE_REF_NO="";
    ArrayList<CurrentLoggedinUser> currentLoggedinUser=new ArrayList<CurrentLoggedinUser>();
    ArrayList<StatusData> statusArray=new ArrayList<>();
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray=new ArrayList<TGSFA_CASE_TYPES>();
    ArrayList<TGSFA_CASE_ISSUE_TYPE> CaseIssueTypeArray=new ArrayList<TGSFA_CASE_ISSUE_TYPE>();
    ArrayList<TGSFA_CASE_SUBJECT> caseSubjects=new ArrayList<TGSFA_CASE_SUBJECT>();
    LinearLayout linearResCmts,linearIntCmts,linearLayoutAdditonalSubject;
    ImageView imgInfoCaseDescription,imgInfoCaseResolution,imgInfoCaseInternal;
    String strAccountName="",strSelectedCutomerId="",strAccountOwner="",strAddress="",strCity="",strTechPersonIdNewCase="";

    String strParentCaseType="",strParentCaseTypeId="",strIssueType="",strIssueTypeId="";

    Dialog dialog;

    private CaseSubjectSpinnerAdapter caseSubjectsAdapter;

    ArrayList<String> arrayTechPersonIs=new ArrayList<String>();
    ArrayList<String> arrayTechPersonName=new ArrayList<String>();

    SharedPreferences.Editor editor;
    SharedPreferences preference;
    SharedPreferences sharedPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_case_management_basic_info_new,container,false);

        initScreenElements(view);
        initDatabaseVariables();
        // The setup below is posted to the main looper, so it runs after onCreateView has returned
        // the inflated view. Spinners and listeners are therefore not ready when this method
        // returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {

                addValueToSpinner();
                addValueToParentCaseSpinner();
                setValuetoCustomerSpinner();

                setValueToCaseOrigin();

                setValueToCasePriority();

                preference  = getActivity().getSharedPreferences("com.jalnevo", Context.MODE_PRIVATE);
                editor = preference.edit();

                Bundle args = getArguments();
                Log.v("bundle value", String.valueOf(args));



                // With no arguments, CASE_REF_NO keeps its empty default and the new-case branch
                // runs.
                if(args!=null)
                {
                    CASE_REF_NO = args.getString("CASE_REF_NO");

                }

                // An empty reference means a new case; any other value is looked up as BUG_NUMBER
                // in TGSFA_CASE.
                if (!"".equals(CASE_REF_NO))
                {
                    // Existing case: load the saved record and lock the fields that cannot be edited
                    spinnerCaseSubjects.setVisibility(View.GONE);
                    spinnetContactName.setVisibility(View.GONE);
                    autoCompleteCustomerName.setVisibility(View.GONE);

                    editAccounyName.setVisibility(View.VISIBLE);
                    editAccounyName.setEnabled(false);

                    editContactName.setVisibility(View.VISIBLE);
                    editContactName.setEnabled(false);

                    editCaseReportedBy.setEnabled(false);
                    editCaseEmail.setEnabled(false);
                    editCasePhone.setEnabled(false);
                    editSubject.setEnabled(false);
                    editCaseDescription.setEnabled(false);
                    spinnerOrigin.setEnabled(false);

                    txtViewCaseSubjects.setEnabled(false);
                    txtViewCaseSubjects.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.VISIBLE);

                    // The reference is bound as a query argument rather than joined into the SQL
                    // text.
                    String strGetSavedDataQuery="Select * from TGSFA_CASE where BUG_NUMBER = ?"   ;
                    Cursor cursor = database.rawQuery(strGetSavedDataQuery, new String[]{String.valueOf(CASE_REF_NO)});
                    // If no row matches, isAfterLast is true right after moveToFirst, the loop is
                    // skipped and caseManagementModalArray stays empty.
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {

                        do {

                            CaseManagementModal caseManagementModal=new CaseManagementModal();

                            // Most columns are read by fixed position, so these indexes depend on
                            // the column order of TGSFA_CASE. Adding or reordering columns shifts
                            // them silently. Only the fields read through getColumnIndex survive
                            // such a change.
                            caseManagementModal.setCASE_REF_NO(cursor.getString(36));
                            caseManagementModal.setCASE_OWNER(cursor.getString(0));
                            caseManagementModal.setESTIMATE_HOURS(cursor.getString(31));
                            caseManagementModal.setACCOUNT_NAME(cursor.getString(46));
                            caseManagementModal.setCASE_ORIGIN_DESC(cursor.getString(13));
                            caseManagementModal.setPRIORITY(cursor.getString(12));
                            caseManagementModal.setCONTACT_NAME(cursor.getString(47));
                            caseManagementModal.setASSIGNED_TO(cursor.getString(24));
                            caseManagementModal.setRESOLUTIONS(cursor.getString(30));
                            caseManagementModal.setSUBJECT(cursor.getString(17));
                            caseManagementModal.setCASE_STATUS_ID(cursor.getString(8));
                            // Column 47 feeds both CONTACT_NAME and CONTACT_OWNER.
                            caseManagementModal.setCONTACT_OWNER(cursor.getString(47));
                            caseManagementModal.setTECH_PERSON(cursor.getString(48));
                            caseManagementModal.setSTATUS(cursor.getString(22));
                            caseManagementModal.setCASE_STATUS_DESC(cursor.getString(49));
                            caseManagementModal.setCITY(cursor.getString(38));
                            caseManagementModal.setCASE_TYPE_DESC(cursor.getString(6));
                            caseManagementModal.setBUG_NUMBER(cursor.getString(14));
                            caseManagementModal.setDESCRIPTION(cursor.getString(20));
                            caseManagementModal.setINT_COMMENTS(cursor.getString(21));

                            caseManagementModal.setCUSTOM_FIELD1(cursor.getString(53));
                            caseManagementModal.setCUSTOM_FIELD2(cursor.getString(54));
                            caseManagementModal.setCUSTOM_FIELD3(cursor.getString(55));
                            caseManagementModal.setCUSTOM_FIELD4(cursor.getString(56));
                            caseManagementModal.setTECHPERSON_ID(cursor.getString(57));
                            caseManagementModal.setREPORTEDBY(cursor.getString(cursor.getColumnIndex("REPORTEDBY")));
                            caseManagementModal.setEMAIL(cursor.getString(43));
                            caseManagementModal.setPHONE(cursor.getString(42));
                            caseManagementModal.setACCOUNT_ID(cursor.getString(5));
                            caseManagementModal.setPARENT_CASE_TYPE_ID(cursor.getString(cursor.getColumnIndex("PARENT_CASE_TYPE_ID")));
                            caseManagementModal.setPARENT_CASE_TYPE(cursor.getString(cursor.getColumnIndex("PARENT_CASE_TYPE")));
                            caseManagementModal.setISSUE_TYPE_ID(cursor.getString(cursor.getColumnIndex("ISSUE_TYPE_ID")));
                            caseManagementModal.setISSUE_TYPE(cursor.getString(cursor.getColumnIndex("ISSUE_TYPE")));

                            // Only element 0 of this list is read below, even if several rows
                            // share the BUG_NUMBER.
                            caseManagementModalArray.add(caseManagementModal);

                        } while (cursor.moveToNext());
                    }

                    cursor.close();

                    setValuesToEditText(caseManagementModalArray);


                    // The size check covers a reference with no saved row, which leaves the tech
                    // person lists empty.
                    if(caseManagementModalArray.size()>0)
                    {
                        String strTechPersonIds = caseManagementModalArray.get(0).getTECHPERSON_ID();

                        // A null or empty id string means no tech person is assigned, so both
                        // lists stay empty.
                        if (strTechPersonIds != null && !strTechPersonIds.isEmpty()) {

                            // split drops trailing empty strings, so "12,34," gives two ids, while
                            // "12,,34" gives three with an empty middle one. The LinkedList copy
                            // makes the list resizable, which the fixed-size Arrays.asList view is
                            // not.
                            List<String> items = new LinkedList<String>(Arrays.asList(strTechPersonIds.split(",")));

                            String strTechPersonNames = caseManagementModalArray.get(0).getTECH_PERSON();

                            List<String> names = null;
                            if (!strTechPersonNames.isEmpty()) {
                                names = new LinkedList<String>(Arrays.asList(strTechPersonNames.split(",")));
                            }

                            // Ids and names are parallel comma separated lists
                            for (int i = 0; i < items.size(); i++) {
                                arrayTechPersonIs.add(items.get(i));
                                arrayTechPersonName.add(names.get(i));
                            }
                        }

                    }

                }
                else
                {
                    // Clears any bug number left from an earlier case so the new case does not
                    // inherit it.
                    JalnevoConstants.selectedBugNumber="";

                    txtViewCaseSubjects.setText("Please Select Subject");
                    txtViewCaseSubjects.setVisibility(View.VISIBLE);
                    editSubject.setVisibility(View.GONE);
                    spinnerCaseSubjects.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.GONE);


                    // The new-case fields are restored from values kept in sharedPref. Any key
                    // that was never stored falls back to an empty string.
                    strAccountName=sharedPref.getString("CUSTOMER_NAME","");
                    strSelectedCutomerId=JalnevoConstants.strSelectedCutomerId;
                    strAccountOwner=JalnevoConstants.strSelectedCustomerName;

                    editEstimatedHours.setText(sharedPref.getString("ESTIMATED_HOUR",""));
                    autoCompleteCustomerName.setText(sharedPref.getString("CUSTOMER_NAME",""));

                    editSubject.setText(sharedPref.getString("SUBJECT",""));
                    editCaseReportedBy.setText(sharedPref.getString("REPORTED_BY",""));
                    editCaseEmail.setText(sharedPref.getString("CASE_EMAIL",""));
                    editCasePhone.setText(sharedPref.getString("CASE_PHONE",""));
                    editCaseDescription.setText(sharedPref.getString("CASE_DESC",""));
                    editResolutionComments.setText(sharedPref.getString("RESOLUTION",""));
                    editInternalComments.setText(sharedPref.getString("INTERNAL_COMMENTS",""));

                    strCity=sharedPref.getString("CUSTOMER_CITY","");
                    strAddress=sharedPref.getString("CUSTOMER_ADDRESS","");
                    strTechPersonIdNewCase="";


                    autoCompleteCustomerName.setVisibility(View.VISIBLE);
                    spinnetContactName.setVisibility(View.VISIBLE);
                    editContactName.setVisibility(View.VISIBLE);
                    contactNameLable.setVisibility(View.VISIBLE);
                    editAccounyName.setVisibility(View.GONE);
                    editAccounyName.setEnabled(false);

                    imgInfoCaseInternal.setVisibility(View.GONE);
                    imgInfoCaseResolution.setVisibility(View.GONE);
                    imgInfoCaseDescription.setVisibility(View.GONE);

                    linearIntCmts.setVisibility(View.GONE);
                    linearResCmts.setVisibility(View.GONE);

                    // The loop keeps the last "New" match, and position 0 if none matches. For
                    // descriptions ["Open", "New", "Closed"] the result is 1. The match is exact
                    // and case-sensitive.
                    int newStatusPosition = 0;
                    for(int i=0;i< statusArray.size();i++)
                    {
                        if(statusArray.get(i).getCASE_STATUS_DESC().equals("New"))
                        {
                            newStatusPosition = i;
                        }
                    }

                    // A final local copy is needed so the anonymous Runnable can capture it. It
                    // shadows the field of the same name, which stays untouched.
                    final int finalCount = newStatusPosition;
                    // The selection is posted to the spinner's queue, so it runs after the rest of
                    // this setup runnable has finished.
                    spinnerStatus.post(new Runnable() {
                        @Override
                        public void run() {
                            spinnerStatus.setSelection(finalCount);
                        }
                    });



                }


                txtAssignedTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the exact value "Y" allows assigning tech persons. Any other value,
                        // including "y", shows the refusal dialog.
                        if(JalnevoConstants.enableTechPersonRights.equals("Y")) {
                            setTechPersonToSpinner(caseManagementModalArray);
                        }
                        else {
                            final AlertDialog dialog = new AlertDialog.Builder(ctx).create();

                            dialog.setTitle("Jalnevo");
                            dialog.setMessage("You dont have the privilege to Assign Tech. person");
                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                    }
                });

                // The logged-in user list is loaded after the click listener is attached. It is
                // read when a click happens, not while the listener is being set up.
                currentLoggedinUser= CstomeDateFormatText.getCurrentLoggedUserName(database);


                // position indexes parentCaseTypeArray directly, so the adapter on
                // caseTypesSpinner must list items in the same order as that array.
                caseTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        if (!parentCaseTypeArray.isEmpty()) {
                            // The "Select Case Type" placeholder clears both case type and issue
                            // type and shows the dummy issue spinner in place of the real one.
                            if (!parentCaseTypeArray.get(position).getTRO_DESC().equals("Select Case Type")) {
                                String strIssueTypeEnable = parentCaseTypeArray.get(position).getENABLE_CATEGORY();

                                strParentCaseType = parentCaseTypeArray.get(position).getTRO_DESC();
                                strParentCaseTypeId = parentCaseTypeArray.get(position).getCASE_TRO_ID();

                                // Only exactly "Y" in ENABLE_CATEGORY enables issue type
                                // selection. Any other value clears the issue type so no stale
                                // value from an earlier case type remains.
                                if (strIssueTypeEnable.equals("Y")) {
                                    spinnerIssueType.setEnabled(true);
                                    spinnerIssueType.setVisibility(View.VISIBLE);
                                    spinnerIssueTypeDummy.setVisibility(View.GONE);

                                }
                                else {

                                    spinnerIssueType.setEnabled(false);
                                    spinnerIssueType.setVisibility(View.GONE);
                                    spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                                    strIssueTypeId = "";
                                    strIssueType = "";

                                }

                            }
                            else {

                                strParentCaseType = "";
                                strParentCaseTypeId = "";
                                strIssueTypeId = "";
                                strIssueType = "";
                                spinnerIssueType.setEnabled(false);
                                spinnerIssueType.setVisibility(View.GONE);
                                spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                });



                spinnerIssueType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    // position indexes CaseIssueTypeArray, which must match the order of the issue
                    // type adapter.
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // With no issue types loaded, the selection is cleared and the dummy
                        // spinner is shown instead.
                        if (!CaseIssueTypeArray.isEmpty()) {
                            spinnerIssueType.setEnabled(true);
                            spinnerIssueType.setVisibility(View.VISIBLE);
                            spinnerIssueTypeDummy.setVisibility(View.GONE);

                            strIssueType = CaseIssueTypeArray.get(position).getISSUE_TYPE_DESC();
                            strIssueTypeId = CaseIssueTypeArray.get(position).getISSUE_TYPE_ID();

                        }
                        else {
                            strIssueTypeId = "";
                            strIssueType = "";
                            spinnerIssueType.setEnabled(false);
                            spinnerIssueType.setVisibility(View.GONE);
                            spinnerIssueTypeDummy.setVisibility(View.VISIBLE);

                        }
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                });

            }
        });

        return view;
    }

    /**
     * Rebuilds the subject list from TGSFA_CASE_SUBJECT. Index 0 is always a placeholder with
     * SUBJECT_ID "-1" and ALLOW_SPECIFY "N", so real subjects start at index 1.
     */
    private void setValuesToCaseSubjects() {


        // Clearing first keeps repeated calls from appending duplicate subjects.
        caseSubjects.clear();

        TGSFA_CASE_SUBJECT caseSubjectSelcted = new TGSFA_CASE_SUBJECT();
        caseSubjectSelcted.setSUBJECT_ID("-1");
        caseSubjectSelcted.setSUBJECT_DESC("Please Select Subject");
        caseSubjectSelcted.setALLOW_SPECIFY("N");
        caseSubjects.add(caseSubjectSelcted);

        Cursor cursor = database.rawQuery("Select * from TGSFA_CASE_SUBJECT", null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            do {

                String strSubjectIds = cursor.getString(0);

                // Rows whose first column is null are skipped and do not appear in the spinner.
                if (strSubjectIds != null) {
                    TGSFA_CASE_SUBJECT caseSubject = new TGSFA_CASE_SUBJECT();

                    caseSubject.setSUBJECT_ID(cursor.getString(cursor.getColumnIndex("SUBJECT_ID")));
                    caseSubject.setSUBJECT_DESC(cursor.getString(cursor.getColumnIndex("SUBJECT_DESC")));
                    caseSubject.setALLOW_SPECIFY(cursor.getString(cursor.getColumnIndex("ALLOW_SPECIFY")));

                    caseSubjects.add(caseSubject);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The placeholder is always added above, so the size is at least 1 here and the adapter is
        // always set.
        if(caseSubjects.size()>0)
        {
            caseSubjectsAdapter = new CaseSubjectSpinnerAdapter(getActivity(), caseSubjects);
            spinnerCaseSubjects.setAdapter(caseSubjectsAdapter);

        }

        // The click handling receives the same list the adapter shows, so positions line up,
        // including the placeholder at 0.
        initListClickCaseSubject(caseSubjects);

    }


}
