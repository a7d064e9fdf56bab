/*
 * Builds a screen for creating a note against a customer or editing an existing one; the "Update"
 * intent extra picks the mode ("IN" inserts, "UP" updates) and the "ActivityCall" extra says
 * whether the caller was "HomeScreen". onCreate opens the local SQLite database and reads the
 * logged-in user. It then wires the views, starts a one-second clock label, requests the note
 * types from the server for the type spinner, and fills the customer fields from the local
 * customer table or from a name passed in the intent. In update mode, the existing subject,
 * summary, customer and type are read from ScheduleManageActivity.caseActivityModelList at the
 * index passed as "selectedPosition". submit checks the form, builds a JSON body and posts it, and
 * on a "Success" message sets result code 131 and closes once the user confirms. Customers missing
 * locally are downloaded, saved through CaseManagementData and matched by name again.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseContactSpinnerAdapter;
import com.jalnevo.adapter.CommonSpinnerAdapter;
import com.jalnevo.adapter.CommonSpinnerNoteType;
import com.jalnevo.adapter.CustomerAutoCompleteAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CaseManagementData;
import com.jalnevo.modal.NoteTypeDataModel;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONT;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCreateNewNotes extends AppCompatActivity {

    private Button btn_cancel, btn_submit, btn_reset;
    private Dialog dialog;
    private SQLiteDatabase database;
    /**
     * Holds column index 3 of the last row read from TGCC_LOGGEDIN_USER in onCreate; it stays
     * empty if the table has no rows or the query fails, and being static it is shared by every
     * instance of this screen.
     */
    public static String loggedinUserID = "";
    /**
     * Despite the name, the spinner listener stores the selected NOTETYPE_ID here; position 0
     * gives "", and submit treats "" or the placeholder text "Select Note Type" as no type chosen.
     */
    private String selectedActivityTypeName = "";
    /**
     * Note types in spinner order: index 0 is always the placeholder with an empty ID, followed by
     * the server's entries, so a spinner position can be used directly as a list index.
     */
    ArrayList<NoteTypeDataModel> activityTypeArrayList = new ArrayList<>();
    /**
     * Adapter built over activityTypeArrayList once the note-type response arrives; until then the
     * spinner has no items.
     */
    private CommonSpinnerNoteType commonSpinnerNoteType;
    private CaseContactSpinnerAdapter displayContactSpinnerAdapter;



    private TextView tv_company,tv_loggedin;
    /**
     * Second set of Cancel, Submit and Reset buttons wired to the same actions as the first set; a
     * submit disables and re-enables both sets together so neither can start a second post.
     */
    private Button btn_cancel1, btn_submit1, btn_reset1;
    private LinearLayout back_btn,customerLayout_createnew,customerLayout_update;
    private TextView tvNoteCount,edtTxtNoteSummary,textCustomerName_update,textCustomerAddress_update;
    /**
     * Background clock thread started in onCreate and interrupted in onDestroy.
     */
    private Thread thread;
    SharedPreferences preferenceShareUserDetails;
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String updated_Date = "";
    String updated_Date_format = "";
    String prefMyCompanyName = "";
    /**
     * Query string with user name, URI-encoded password and company code; it is rebuilt before
     * each request and also reused for the customer download URL.
     */
    String commonArguments = "";
    String urlString = "";
    private CommonSpinnerAdapter commonSpinnerAdapter;

    private EditText  etCreateNoteDate;
    private TextView et_create_note_title;
    /**
     * Date the picker opens on; mMonth follows Calendar and is zero-based, so January is 0.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * "IN" for a new note or "UP" for an edit, read from the intent; almost every branch in this
     * class compares against it, so the extra has to be present or equals throws a
     * NullPointerException.
     */
    public static String insertUpdate;
    /**
     * "HomeScreen" or another caller name from the "ActivityCall" extra; it decides whether a
     * customer is required, which customer picker is shown and what RELATED_TO holds in the JSON
     * body.
     */
    private String activityMode = "";

    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    DataBaseHelper dbOpenHelper;
    private DataBaseManagement dataBaseManagement;

    AutoCompleteTextView autoCompleteCustomerName;
    TextView custAccountOwner,custCustomerAddress;
    /**
     * CUST_ID of the chosen customer, set by the customer pickers; it stays empty until one of
     * them finds a row.
     */
    private String strSelectedCutomerId = "";

    /**
     * Single progress dialog shared by the three request methods; each request creates a new one
     * and overwrites this field, so a callback dismisses whichever dialog was created last.
     */
    private AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Existing note's date from the "NOTE_DATE" extra, read in update mode only; its first ten
     * characters must be MM/dd/yyyy.
     */
    private String noteDate;
    private Spinner spinnerCustomerContact;
    ArrayList<TGMA_CUST_CONT> getCustomerContactArrayList = new ArrayList<>();




    /**
     * Customer rows used by the pickers; setValuesToCustomerSpinner() appends query results to it,
     * while the name-based variants replace it with the list from
     * JalnevoConstants.getAllCustomers.
     */
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    private Spinner spinner_type;
    /**
     * Trimmed copies of the form values taken when submit runs; these are what the validation
     * checks and the JSON body use.
     */
    private String editedCustomerName, editedCreateNoteTitle, editedCreateNoteSummary;
    /**
     * Index into ScheduleManageActivity.caseActivityModelList for the note being edited; it is
     * static so the note-type response callback can read it after onCreate has set it.
     */
    public static int selectedPosition;
    /**
     * Sent as TASK_OWNER: empty for a new note, copied from the existing row when updating.
     */
    private String taskOwner = "";
    private CaseManagementData caseManagementData;
    /**
     * Sent as TASK_ID: empty for a new note, the "TASK_ID" extra when updating.
     */
    private String taskID="";
    /**
     * Matched customer index used by setValuesToCustomerSpinner1; as a field it keeps its value
     * between calls, so a name that does not match reuses the previous index (0 at first).
     */
    int count =0;
    /**
     * Log tag, also handed to CaseManagementData.
     */
    private String Tag="ScheduleCreateNewNote.this";
    /**
     * Sets up the screen in a fixed order: database and user first, then intent extras and
     * preferences, then views, the clock, the note-type request, the date field, the customer
     * fields, the listeners, and finally update-mode prefill. Later steps rely on earlier ones,
     * for example the prefill reads insertUpdate and selectedPosition, and commonArguments must
     * exist before any customer download.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_new_notes);
        // Keeps the soft keyboard closed when the screen opens, since text is entered through the
        // popup dialogs rather than inline.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            dbOpenHelper=new DataBaseHelper(ScheduleCreateNewNotes.this,DB_NAME);
            // If the helper returns a database that is not open, it is opened a second time before
            // DataBaseManagement wraps it.
            database = dbOpenHelper.openDataBase();
            if (!database.isOpen()){
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement=new DataBaseManagement(database);
            Cursor cur;
            cur = database.rawQuery("Select * from TGCC_LOGGEDIN_USER", null);
            // Walks every row but keeps only the last row's fourth column, so with several
            // logged-in rows the last one wins.
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                loggedinUserID = cur.getString(3);
            }
            cur.close();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }



        Intent intent = getIntent();
        // A missing "ActivityCall" extra leaves activityMode null, and the later
        // equals("HomeScreen") calls then throw.
        activityMode = intent.getStringExtra("ActivityCall");
        newprint(activityMode);
        insertUpdate =intent.getStringExtra("Update");
        newprint(insertUpdate);
        // Only update mode carries TASK_ID and NOTE_DATE; in insert mode taskID stays "" and
        // noteDate stays null.
        if (insertUpdate.equals("UP")){

            taskID = intent.getStringExtra("TASK_ID");

            noteDate = intent.getStringExtra("NOTE_DATE");
            newprint(insertUpdate);
        }

        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(ScheduleCreateNewNotes.this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");
        // The preferences and open database are handed over here so that customers downloaded
        // later can be saved by CaseManagementData.
        caseManagementData = new CaseManagementData(preferenceShareUserDetails, database, Tag);



        tv_loggedin = findViewById(R.id.textview_note_loggedin);
        tv_company = findViewById(R.id.textview_note_company);
        tv_company.setText(prefMyCompanyName);

        // Ticks once a second and posts the label update to the UI thread, because views may only
        // be touched there; an interrupt from onDestroy ends the loop, either through the
        // isInterrupted check or through the InterruptedException thrown by sleep.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dd = JalnevoConstants.myDateTime(ScheduleCreateNewNotes.this);

                                // The label shows two spaces, the user name, two spaces, then the
                                // time string from JalnevoConstants.myDateTime.
                                tv_loggedin.setText("  " + prefUserId + "  " + dd);
                            }
                        });
                    }
                } catch (InterruptedException ignored) {
                }
            }
        };
        thread.start();

        autoCompleteCustomerName = (AutoCompleteTextView) findViewById(R.id.auto_complete_createnote_customer_name);
        custAccountOwner = findViewById(R.id.createnote_account_Name);
        custCustomerAddress = findViewById(R.id.createnote_Customer_address);

        customerLayout_createnew = findViewById(R.id.customer_createnote_layout);
        customerLayout_update = findViewById(R.id.customer_createnote_update);

        textCustomerName_update = findViewById(R.id.textCustomerName_update);
        textCustomerAddress_update = findViewById(R.id.textCustomerAddress_update);

        // Insert mode shows the editable customer picker and update mode the read-only name and
        // address labels; any other value leaves both layouts as the XML defines them.
        if (insertUpdate.equals("IN")){
            customerLayout_createnew.setVisibility(View.VISIBLE);
            customerLayout_update.setVisibility(View.GONE);
        }
        else if (insertUpdate.equals("UP")) {
            customerLayout_createnew.setVisibility(View.GONE);
            customerLayout_update.setVisibility(View.VISIBLE);
        }

        back_btn = findViewById(R.id.back_btn_layout_create_note);
        tvNoteCount = findViewById(R.id.txtViewNotesSummaryCount);
        etCreateNoteDate = findViewById(R.id.add_create_new_date);
        edtTxtNoteSummary = findViewById(R.id.editTextNotesSummary);
        btn_cancel = findViewById(R.id.btn_create_note_cancel);
        btn_submit = findViewById(R.id.btn_create_note_submit);
        btn_reset = findViewById(R.id.btn_create_note_reset);

        btn_cancel1 = findViewById(R.id.btn_create_note_cancel1);
        btn_submit1 = findViewById(R.id.btn_create_note_submit1);
        btn_reset1 = findViewById(R.id.btn_create_note_reset1);

        spinner_type = findViewById(R.id.spinner_schedule_create_new_activity);
        et_create_note_title = findViewById(R.id.et_create_note_title);

        // Only the password is URI-encoded; user name and company code go into the query string as
        // they are.
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
        urlString = Constants.baseURL + "GetNotesType?" + commonArguments;
        // Starts the asynchronous note-type request; the spinner stays empty and the selected type
        // stays "" until the response builds the adapter.
        CallAPI_GetActivityDefaultData(urlString, ScheduleCreateNewNotes.this);

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        if (insertUpdate.equals("IN")){
            etCreateNoteDate.setEnabled(true);
            etCreateNoteDate.setClickable(true);
            // Calendar months are zero-based, so 1 is added for display, and nothing is
            // zero-padded: month index 2 and day 5 become "3/5/" followed by the year.
            etCreateNoteDate.setText((mMonth + 1) + "/" + mDay
                    + "/" + mYear);
        }
        else{
            // In update mode the date cannot be changed; the picker defaults come from the stored
            // date instead of today.
            etCreateNoteDate.setEnabled(false);
            etCreateNoteDate.setClickable(false);
            String onlyDate = noteDate.substring(0,10);
            etCreateNoteDate.setText(onlyDate);
            // Splitting "MM/dd/yyyy" on "/" gives month at index 0, day at index 1 and year at
            // index 2; for "03/15/yyyy" mMonth becomes 2 and mDay 15.
            String[] dmy = onlyDate.split("/");
            mYear = Integer.parseInt(dmy[2]);
            mMonth = Integer.parseInt(dmy[0])-1;
            mDay = Integer.parseInt(dmy[1]);
            newprint((mMonth ) + "/" + mDay
                    + "/" + mYear);


        }


        // The picker opens on mYear, mMonth and mDay; the callback only writes the text and leaves
        // those fields unchanged, so each reopening starts from the date set in onCreate.
        etCreateNoteDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(ScheduleCreateNewNotes.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                etCreateNoteDate.setText((monthOfYear + 1) + "/" + dayOfMonth
                                        + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        newprint(activityMode);
        // Four cases: HomeScreen update and non-HomeScreen insert match the "CUST_NAME" extra and
        // lock the name field; HomeScreen insert and non-HomeScreen update load the full local
        // customer list into the autocomplete.
        if (activityMode.equals("HomeScreen")){
            newprint("if condition");
            Log.e("test123","1");
            Log.d("test123","CALL FROM HOME SCREEN");
            if (!insertUpdate.equals("IN")){
                Log.e("test123","2234");
                String custName =getIntent().getStringExtra("CUST_NAME");
                Log.d("test123","CALL FROM HOME SCREEN- "+custName);
                setValuesToCustomerSpinner(custName);
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
            }
            else {

                Log.e("test123","3");
                Log.d("test123","UPDATE SCREEN RUNS");
                setValuesToCustomerSpinner();
            }
            }
        else{
           newprint("else condition");
           Log.e("test123","1");
            Log.e("test123",""+activityMode);
            if (insertUpdate.equals("IN")){
                Log.e("test123","UPDATE");
                String custName1 =getIntent().getStringExtra("CUST_NAME");
                Log.e("test123",""+custName1);
                setValuesToCustomerSpinner(custName1);
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
            }
            else{
                Log.e("test123","else condition");
                setValuesToCustomerSpinner();
            }
        }

// Stores the NOTETYPE_ID at the chosen position; picking the placeholder at position 0 stores "",
// which submit rejects. Programmatic setSelection calls from the network callbacks also end up
// here.
spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                selectedActivityTypeName = activityTypeArrayList.get(i).getNOTETYPE_ID();
                Log.d("test123","test123 - "+selectedActivityTypeName);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        btn_cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });



        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        btn_reset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });


        // Both submit buttons are disabled before validation so a second tap cannot send a second
        // post; submit re-enables them itself on a validation failure, and the request callbacks
        // do so after a post.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);
                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);

                submit();
            }
        });
        btn_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);
                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);

                submit();
            }
        });

        // Keeps the "n / 1000" counter under the summary up to date; 1000 is the same limit the
        // summary dialog enforces.
        edtTxtNoteSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // i2 is the number of characters added by this change; for typing it is usually 1,
                // so typing into 41 characters shows "42 / 1000". A single change that adds
                // exactly 1000 characters shows the toast instead of updating the counter.
                if(i2!=1000){

                    String dataLength = String.valueOf(edtTxtNoteSummary.length());

                    String createNoteSummaryLen = dataLength + (" / 1000");
                    tvNoteCount.setText(createNoteSummaryLen);
                }

                if(i2==1000){
                    Toast.makeText(ScheduleCreateNewNotes.this, "Maximum 1000 Characters allowed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Update mode fills the form from the row the previous screen stored in
        // ScheduleManageActivity.caseActivityModelList; insert mode only clears the task owner.
        if (insertUpdate.equals("IN")){
            taskOwner = "";
        }
        else if(insertUpdate.equals("UP")) {

            // The index travels as a string extra and must parse as an int, otherwise parseInt
            // throws; it also has to be within the static list's bounds.
            selectedPosition = Integer.parseInt(intent.getStringExtra("selectedPosition"));
            autoCompleteCustomerName.setText((ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME()).toString());
            et_create_note_title.setClickable(true);
            et_create_note_title.setFocusable(true);
            et_create_note_title.setText((ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUBJECT()).toString());
            edtTxtNoteSummary.setText((ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUMMARY()).toString());
            textCustomerName_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME());
            textCustomerAddress_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_ADDRESS());
            // Fires a second note-type request that picks the spinner entry whose description
            // equals the stored ACTIVITY_TYPE.
            setSpinnerValue(ScheduleCreateNewNotes.this, ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getACTIVITY_TYPE());
            taskOwner = ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getTASK_OWNER();
            // Looks the displayed name up again among local customers to recover its CUST_ID for
            // the TASK body.
            setValuesToCustomerSpinner_new(autoCompleteCustomerName.getText().toString());
        }

        // Title and summary are edited in a popup rather than inline; 80 and 1000 are the lengths
        // the popup allows for new input.
        et_create_note_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog(view, et_create_note_title, "Subject", 80);
            }
        });

        edtTxtNoteSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog(view, edtTxtNoteSummary, "Summary", 1000);
            }
        });

    }

    /**
     * Validates in order (customer on HomeScreen inserts, note type, summary, customer name,
     * subject), shows the first failure in an alert, and otherwise builds the JSON body and hands
     * it to insertUpdateActivityData. On that success path it returns early and leaves the submit
     * buttons disabled for the request callbacks to re-enable.
     */
    private void submit() {

        boolean canSubmit = true;

        boolean customerFrmChecklist = false;

        // A selected customer ID is only required when the caller is HomeScreen; other callers
        // never block here, because their customer comes from the intent.
        if (activityMode.equals("HomeScreen")) {
            if (strSelectedCutomerId.isEmpty()) {
                customerFrmChecklist = true;
            }
            else{
                customerFrmChecklist = false;
            }
        }

        // Updates keep the customer of the existing note
        if (insertUpdate.equals("UP")) {
            customerFrmChecklist = false;

        }

        if (customerFrmChecklist) {
            canSubmit = false;
            customAlertDialog("Select Customer Name to proceed");
        }

        if (canSubmit) {
            editedCustomerName = autoCompleteCustomerName.getText().toString();
            editedCreateNoteTitle = et_create_note_title.getText().toString();
            editedCreateNoteSummary = edtTxtNoteSummary.getText().toString();

            editedCustomerName = editedCustomerName.trim();
            editedCreateNoteTitle = editedCreateNoteTitle.trim();
            editedCreateNoteSummary = editedCreateNoteSummary.trim();

            // The type check covers both the "" ID of the placeholder position and the placeholder
            // description that setSpinnerValue stores before it finds a match.
            if (!selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Note Type")) {

                // Only the first empty field is reported; for example an empty summary and an
                // empty subject together show only the summary message.
                if (editedCreateNoteSummary.isEmpty()) {
                    canSubmit = false;
                    customAlertDialog("Notes Field Should Not Be Empty");
                } else if (editedCustomerName.isEmpty()) {
                    canSubmit = false;
                    customAlertDialog("Customer Name Should Not Be Empty");
                } else if (editedCreateNoteTitle.isEmpty()) {
                    canSubmit = false;
                    customAlertDialog("Subject Should Not Be Empty");
                }

                if (canSubmit) {

                    JSONObject jsonObject = new JSONObject();

                    try {

                        jsonObject.put("USERNAME", prefUserId);
                        // Callers other than HomeScreen attach the note to the bug number held in
                        // JalnevoConstants with RELATED_TO "CAS"; HomeScreen notes send an empty
                        // RELATED_TO and no BUGNUMBER key.
                        if (!activityMode.equals("HomeScreen")) {
                            jsonObject.put("BUGNUMBER", JalnevoConstants.selectedBugNumber);
                            jsonObject.put("CUST_ID", strSelectedCutomerId);
                            jsonObject.put("RELATED_TO", "CAS");
                        } else {
                            jsonObject.put("RELATED_TO", "");
                            jsonObject.put("CUST_ID", strSelectedCutomerId);
                        }
                        // The fields this screen does not collect are still sent, as empty
                        // strings; SENDNOTIFY is "N" and ACT_MANAGE_TYPE is "N".
                        jsonObject.put("TASK_ID", taskID);
                        jsonObject.put("TASK_OWNER", taskOwner);
                        jsonObject.put("ASSIGNEDTO", "");
                        jsonObject.put("ACTIVITY_TYPE", selectedActivityTypeName);
                        jsonObject.put("ACTIVITY_STATUS_ID", "");
                        jsonObject.put("PRIORITY", "");
                        jsonObject.put("SUBJECT", editedCreateNoteTitle);
                        // SCHEDULED_DATE is the text of the date field exactly as shown,
                        // month/day/year without zero padding.
                        jsonObject.put("SCHEDULED_DATE", etCreateNoteDate.getText().toString());
                        jsonObject.put("SCHEDULED_TIME", "");
                        jsonObject.put("DURATION", "");
                        jsonObject.put("FOLLOWUP_DAYS", "");
                        jsonObject.put("FOLLOWUP_DATE", "");
                        jsonObject.put("CONTACT_ID", "");
                        jsonObject.put("DESCRIPTION", editedCreateNoteSummary);
                        jsonObject.put("SENDNOTIFY", "N");
                        jsonObject.put("STATUS", "");
                        // FLAG_STATUS repeats the screen mode; with any mode other than IN or UP
                        // the key is left out.
                        if (insertUpdate.equals("IN")){
                            jsonObject.put("FLAG_STATUS", "IN");
                        }
                        else if (insertUpdate.equals("UP")){
                            jsonObject.put("FLAG_STATUS", "UP");
                        }

                        jsonObject.put("CONTACT_OWNER", "");
                        jsonObject.put("ACT_MANAGE_TYPE", "N");

                        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                        String submitUrl = Constants.baseURL + "SetActivityDetails_V1?" + commonArguments;
                        Log.e("APIURL",Constants.baseURL + "SetActivityDetails_V1");
                        Log.e("APIURL",jsonObject.toString());

                        // The early return keeps both buttons disabled while the post is in
                        // flight; the response and error listeners re-enable them.
                        insertUpdateActivityData(submitUrl, jsonObject);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                customAlertDialog("Select Note Type");
            }
        }

        // Reached after any validation failure or a JSONException while building the body, so the
        // user can correct the form and submit again.
        btn_submit.setEnabled(true);
        btn_submit.setAlpha(1f);
        btn_submit1.setEnabled(true);
        btn_submit1.setAlpha(1f);
    }

    /**
     * HomeScreen callers also clear the customer name, owner and address; other callers keep the
     * customer passed in, and in insert mode the name field is locked again. Selection 0 puts the
     * type spinner back on the placeholder.
     */
    private void reset() {

        if (activityMode.equals("HomeScreen")) {
            autoCompleteCustomerName.setText("");
            custAccountOwner.setText("");
            custCustomerAddress.setText("");
            et_create_note_title.setText("");
            edtTxtNoteSummary.setText("");
            spinner_type.setSelection(0);
        } else {
            if (insertUpdate.equals("IN")){
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
                et_create_note_title.setText("");
                edtTxtNoteSummary.setText("");
                spinner_type.setSelection(0);
            }
            else{
                et_create_note_title.setText("");
                edtTxtNoteSummary.setText("");
                spinner_type.setSelection(0);
            }
        }
    }

    private void cancel() {
        finish();
    }

    /**
     * Interrupts the clock thread so it stops posting label updates to a finished activity, and
     * closes the database opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.onDestroy();
    }


    /**
     * Requests the note types again and chooses the entry whose description equals activity_type.
     * It replaces activityTypeArrayList but does not set a new adapter, so spinner positions line
     * up with list indices only while both responses list the same types in the same order.
     */
    private void setSpinnerValue(Context context,String activity_type) {
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
        urlString = Constants.baseURL + "GetNotesType?" + commonArguments;

        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(urlString, null, new Response.Listener<JSONObject>() {
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject json_main_result = response.getJSONObject("RESULT");
                        String Success = json_main_result.getString("SUCCESS");

                        if (Success.equals("0")) {
                            JSONObject json_main_message = json_main_result.getJSONObject("MESSAGE");
                            JSONArray notes_type = json_main_message.getJSONArray("NOTES_TYPE");

                            activityTypeArrayList = new ArrayList<>();
                            NoteTypeDataModel primaryData = new NoteTypeDataModel();
                            primaryData.setNOTETYPE_ID("");
                            primaryData.setNOTETYPE_DESC("Select Note Type");
                            activityTypeArrayList.add(primaryData);
                            // Starts out as the placeholder description, which submit treats as no
                            // type; a match below replaces it with that type's ID.
                            selectedActivityTypeName = activityTypeArrayList.get(0).getNOTETYPE_DESC();

                            for (int i = 0; i < notes_type.length(); i++) {
                                JSONObject notes_type_Obj = notes_type.getJSONObject(i);

                                NoteTypeDataModel activityTypeItem = new NoteTypeDataModel();
                                activityTypeItem.setNOTETYPE_ID(notes_type_Obj.getString("NOTETYPE_ID"));
                                activityTypeItem.setNOTETYPE_DESC(notes_type_Obj.getString("NOTETYPE_DESC"));
                                activityTypeArrayList.add(activityTypeItem);
                            }

                            if (activityTypeArrayList.size() > 0) {
                                if (activityTypeArrayList.size() > 0) {
                                    int count = 0;
                                    for (int j = 0; j < activityTypeArrayList.size(); j++) {
                                        // The loop runs to the end, so if two entries share a
                                        // description the last one wins; with no match count stays
                                        // 0 and the placeholder is selected.
                                        if (activityTypeArrayList.get(j).getNOTETYPE_DESC().equals(activity_type)) {
                                            selectedActivityTypeName = activityTypeArrayList.get(j).getNOTETYPE_ID();
                                            count = j;
                                        }
                                    }
                                    final int finalCount = count;
                                    // Posting delays the selection to a later pass of the UI
                                    // queue; the spinner's listener then stores the ID at that
                                    // position.
                                    spinner_type.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalCount == 0) {
                                                spinner_type.setSelection(0);
                                            } else {
                                                spinner_type.setSelection(finalCount);
                                            }
                                        }
                                    });
                                }
                            }

                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } else {
                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        try {
                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                    Log.i("Request onFailure", "onFailure" + volleyError);
                    try {
                        if (AVdialog != null) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Requests go through the shared Volley queue from AppSingleton with the tag
            // "DisplayEquipments".
            AppSingleton.getInstance(context).addToRequestQueue(jsonArrayRequest, "DisplayEquipments");
        } else {
            if (context != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }




    /**
     * Shows the progress dialog, then GETs the note types, rebuilds activityTypeArrayList with the
     * placeholder first and sets a new adapter on the type spinner. In update mode it also selects
     * the stored ACTIVITY_TYPE. Every outcome (success, non-zero SUCCESS, malformed JSON, network
     * error or no network) dismisses the dialog.
     */
    public void CallAPI_GetActivityDefaultData(String CurrentString, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        // Transparent background and zero dim amount leave the screen behind the progress
        // indicator visible; touches outside do not close it.
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        String url = CurrentString;
        // The query string carries the user's password, so only the endpoint is logged
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.split("\\?")[0]));

        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(url, null, new Response.Listener<org.json.JSONObject>() {
                public void onResponse(org.json.JSONObject response) {
                    try {
                        JSONObject json_main_result = response.getJSONObject("RESULT");
                        String Success = json_main_result.getString("SUCCESS");
                        // Only SUCCESS equal to "0" is read as data; any other value just closes
                        // the dialog and leaves the spinner as it was.
                        if (Success.equals("0")) {
                            JSONObject json_main_message = json_main_result.getJSONObject("MESSAGE");
                            JSONArray notes_type = json_main_message.getJSONArray("NOTES_TYPE");


                            activityTypeArrayList = new ArrayList<>();
                            NoteTypeDataModel primaryData = new NoteTypeDataModel();
                            primaryData.setNOTETYPE_ID("");
                            primaryData.setNOTETYPE_DESC("Select Note Type");
                            activityTypeArrayList.add(primaryData);

                            for (int i = 0; i < notes_type.length(); i++) {
                                JSONObject notes_type_Obj = notes_type.getJSONObject(i);
                                NoteTypeDataModel activityTypeItem = new NoteTypeDataModel();
                                activityTypeItem.setNOTETYPE_ID(notes_type_Obj.getString("NOTETYPE_ID"));
                                activityTypeItem.setNOTETYPE_DESC(notes_type_Obj.getString("NOTETYPE_DESC"));
                                activityTypeArrayList.add(activityTypeItem);
                            }
                            if (activityTypeArrayList.size() > 0) {
                                commonSpinnerNoteType = new CommonSpinnerNoteType(ScheduleCreateNewNotes.this, activityTypeArrayList);
                                spinner_type.setAdapter(commonSpinnerNoteType);
                                // The whole condition holds only in update mode.
                                if (activityTypeArrayList.size() > 0 && !insertUpdate.equals("IN") && insertUpdate.equals("UP")) {
                                    int count = 0;

                                    for (int j = 0; j < activityTypeArrayList.size(); j++) {
                                        // This runs in the network callback, after onCreate has
                                        // assigned selectedPosition, and compares descriptions;
                                        // with no match the placeholder at 0 stays selected.
                                        if (activityTypeArrayList.get(j).getNOTETYPE_DESC().equals(ScheduleManageActivity.caseActivityModelList.get(ScheduleCreateNewNotes.selectedPosition).getACTIVITY_TYPE())) {
                                            count = j;
                                        }
                                    }
                                    final int finalCount = count;
                                    spinner_type.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalCount == 0) {
                                                spinner_type.setSelection(0);
                                            } else {
                                                spinner_type.setSelection(finalCount);
                                            }
                                        }
                                    });
                                }
                            }
                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } else {
                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        try {
                            if (AVdialog != null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final com.android.volley.VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (AVdialog != null) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsonArrayRequest, "DisplayEquipments");

        } else {
            // Without a network the toast is posted to the main looper, and the dialog shown above
            // is closed at once.
            if (context != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (AVdialog != null && AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
        }
    }

    /**
     * POSTs the note JSON and reports the outcome. A RESULT.MESSAGE of "Success" sets result code
     * 131 and shows a success alert that closes the screen; any other message, or a network error,
     * shows "Something Went Wrong". Both callbacks dismiss the progress dialog and re-enable the
     * submit buttons.
     */
    public void insertUpdateActivityData(String currentString, final JSONObject jsonBody) {
        AVdialog = new AVLoadingIndicatorDialogForMap(this);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, currentString, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            Log.d("RESPONSE111", "" + response);

                            JSONObject jsonObjectCommon = response.getJSONObject("RESULT");
                            if (jsonObjectCommon.getString("MESSAGE").equals("Success")) {
                                Intent moveToPrevActivity1 = new Intent();
                                // The caller receives result code 131 with an empty intent; the
                                // screen only finishes when the success alert's OK is tapped.
                                setResult(131, moveToPrevActivity1);
                                if (insertUpdate.equals("UP")) {
                                    customAlertDialogSuccessMessage("Note Updated Successfully");
                                } else {
                                    customAlertDialogSuccessMessage("Note Created Successfully");
                                }
                            }
                            else{
                                customAlertDialog("Something Went Wrong");
                            }
                        } catch (JSONException e1) {
                            // A response without RESULT or MESSAGE is only printed; no alert is
                            // shown, but the dialog and buttons below are still reset.
                            e1.printStackTrace();
                        }

                        if (AVdialog == null) {
                        } else {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                        btn_submit.setEnabled(true);
                        btn_submit.setAlpha(1f);
                        btn_submit1.setEnabled(true);
                        btn_submit1.setAlpha(1f);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (AVdialog == null) {
                } else {
                    if (AVdialog.isShowing()) {
                        AVdialog.dismiss();
                    }
                }
                btn_submit.setEnabled(true);
                btn_submit.setAlpha(1f);
                btn_submit1.setEnabled(true);
                btn_submit1.setAlpha(1f);
                customAlertDialog("Something Went Wrong");


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };


        // 5000 ms timeout with 0 retries means the POST is sent once; a timeout goes to the error
        // listener instead of sending it again, which could otherwise store the note twice. The
        // 2.0 backoff multiplier never applies.
        int socketTimeout = 5000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 2.0f);

        jsonObjectRequest.setRetryPolicy(policy);
        AppSingleton.getInstance(this).addToRequestQueue1(jsonObjectRequest);

    }

    /**
     * Not cancelable, so the only way out is OK, which dismisses the alert and finishes the
     * activity.
     */
    public void customAlertDialogSuccessMessage(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(ScheduleCreateNewNotes.this).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alertDialog.show();
    }

    /**
     * Cancelable alert whose OK only dismisses it; the user stays on the form.
     */
    public void customAlertDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(ScheduleCreateNewNotes.this).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Loads every local customer whose STATUS is not 'X' into tgma_cust_mastList and feeds the
     * names to the autocomplete. Picking a suggestion maps the name back to its row to set the
     * customer ID, the shared account fields and the owner and address labels.
     */
    private void setValuesToCustomerSpinner() {

        Log.e("test123","111111111");
        Cursor cur;
        // SQL DISTINCT applies to the whole selected row, not just CUST_NAME, so one name can
        // appear several times with different IDs or addresses.
        cur = database.rawQuery("Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD,ROUTE_NAME,EMP_NAME from TGMA_CUST_MAST where STATUS!='X'", null);


        cur.moveToFirst();

        // An empty result leaves the list unchanged and skips the loop, and the autocomplete then
        // gets no adapter.
        if (!cur.isAfterLast()) {
            do {
                TGMA_CUST_MAST oMas = new TGMA_CUST_MAST();
                oMas.setCUST_NAME(cur.getString(cur.getColumnIndex("CUST_NAME")));
                oMas.setACCOUNT_ID(cur.getString(cur.getColumnIndex("ACCOUNT_ID")));
                oMas.setCUST_ID(cur.getString(cur.getColumnIndex("CUST_ID")));
                oMas.setACCOUNT_OWNER(cur.getString(cur.getColumnIndex("ACCOUNT_OWNER")));
                oMas.setADDRESS_ID(cur.getString(cur.getColumnIndex("ADDRESS_ID")));
                oMas.setCUST_CITY(cur.getString(cur.getColumnIndex("CUST_CITY")));
                oMas.setCUST_ADD(cur.getString(cur.getColumnIndex("CUST_ADD")));
                oMas.setROUTE_NAME(cur.getString(cur.getColumnIndex("ROUTE_NAME")));
                oMas.setEMP_NAME(cur.getString(cur.getColumnIndex("EMP_NAME")));
                tgma_cust_mastList.add(oMas);

            } while (cur.moveToNext());
        }
        cur.close();

        Log.e("test123","22222222222222");
        if (tgma_cust_mastList.size() > 0) {
            String[] nameData =new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                nameData[i] = tgma_cust_mastList.get(i).getCUST_NAME();
                Log.e("test123",nameData[i] +" = "+tgma_cust_mastList.get(i).getCUST_NAME());
            }
            autoCompleteCustomerName.setThreshold(1);//will start working from first character
            ArrayList<String> asList = new ArrayList<>(Arrays.asList(nameData));
            CustomerAutoCompleteAdapter customerAutoCompleteAdapter=new CustomerAutoCompleteAdapter(this, R.layout.autocomplete_customer_name_textview, R.id.text, asList);
            autoCompleteCustomerName.setAdapter(customerAutoCompleteAdapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int pos,
                                        long id) {
                        int j = 0;
                        try {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null)
                                inputMethodManager.hideSoftInputFromWindow(arg1.getApplicationWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                         // The click position refers to the adapter's item, so the name is matched
                         // back into tgma_cust_mastList. The last row with that name wins, and j
                         // stays 0 if no row matches: with names [A, B, A], choosing A gives j =
                         // 2.
                         String selectedString = (String) parent.getItemAtPosition(pos);
                            if (tgma_cust_mastList.size() > 0) {
                                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                                    if (tgma_cust_mastList.get(i).getCUST_NAME().equals(selectedString)) {
                                        j = i;
                                    }
                                }
                            }
                            strSelectedCutomerId = tgma_cust_mastList.get(j).getCUST_ID();
                        newprint("selected cust id");
                        newprint(strSelectedCutomerId);
                            // These static JalnevoConstants fields carry the choice beyond this
                            // screen; here the owner is taken from EMP_NAME.
                            JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(j).getACCOUNT_ID();
                            JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(j).getEMP_NAME();
                            custAccountOwner.setText(tgma_cust_mastList.get(j).getEMP_NAME());
                            custCustomerAddress.setText(tgma_cust_mastList.get(j).getCUST_ADD());
                }
            });
        }
    }

    /**
     * Finds custName in the customers from JalnevoConstants.getAllCustomers, taking the last match
     * or row 0 if none matches, and fills the name, ID, shared account fields and labels. An empty
     * list starts a customer download instead, and Call_Service calls this method again after
     * saving the result.
     */
    private void setValuesToCustomerSpinner(String custName) {

        tgma_cust_mastList = JalnevoConstants.getAllCustomers(ScheduleCreateNewNotes.this);
        if (tgma_cust_mastList.size() > 0) {
            int j = 0;
            if (tgma_cust_mastList.size() > 0) {
                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                    if (tgma_cust_mastList.get(i).getCUST_NAME().equals(custName)) {
                        j = i;
                    }
                }
            }
            autoCompleteCustomerName.setText(tgma_cust_mastList.get(j).getCUST_NAME());
            Log.e("test123 count - ",""+j);
            strSelectedCutomerId = tgma_cust_mastList.get(j).getCUST_ID();
            Log.e("test123 cust id - ",""+strSelectedCutomerId);
            JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(j).getACCOUNT_ID();
            // In this variant the owner comes from ACCOUNT_OWNER, where the other pickers use
            // EMP_NAME.
            JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(j).getACCOUNT_OWNER();
            custAccountOwner.setText(tgma_cust_mastList.get(j).getACCOUNT_OWNER());
            custCustomerAddress.setText(tgma_cust_mastList.get(j).getCUST_ADD());
        }
        else{

            CallAPI_GetData(Constants.baseURL + "GetCustomers_Json?" + commonArguments, "CUSTOMERS");
        }

    }

    /**
     * Same name lookup as the String overload but keeps the match in the count field, so a name
     * with no match falls back to the index left by the previous call. An empty customer list does
     * nothing and starts no download.
     */
    private void setValuesToCustomerSpinner1(String customerName1) {
        Log.e("test123", "4" + " - " + customerName1);

        tgma_cust_mastList = JalnevoConstants.getAllCustomers(ScheduleCreateNewNotes.this);
        Log.e("test123", "5" + " - " + tgma_cust_mastList.size());
        if (tgma_cust_mastList.size() > 0) {
            Log.e("test123", "6" + " - " + "size" + " - " + tgma_cust_mastList.size());

            if (tgma_cust_mastList.size() > 0) {
                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                    if (tgma_cust_mastList.get(i).getCUST_NAME().equals(customerName1)) {
                        Log.e("test123", "IF CONDITION EQUALS" + customerName1);
                        count = i;
                    }
                }
                autoCompleteCustomerName.setText(tgma_cust_mastList.get(count).getCUST_NAME());
                strSelectedCutomerId = tgma_cust_mastList.get(count).getCUST_ID();
                Log.e("test123", "8" + " - " + strSelectedCutomerId);

                JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(count).getACCOUNT_ID();
                JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(count).getEMP_NAME();
                custAccountOwner.setText(tgma_cust_mastList.get(count).getEMP_NAME());
                custCustomerAddress.setText(tgma_cust_mastList.get(count).getCUST_ADD());
            }
            Log.e("test123", "7" + " - " + count);
        }
    }

    /**
     * Edits a TextView's text in a popup dialog. Save copies the edited text back to the view and
     * Cancel discards it; both hide the keyboard before closing. The dialog field is replaced on
     * every call.
     */
    public void openDialog(final View viewNew, final TextView txtview, String message_head, final int max_length) {

        dialog = new Dialog(ScheduleCreateNewNotes.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.add_edittext_dialog);
        // ADJUST_RESIZE shrinks the dialog when the keyboard opens so the Save and Cancel buttons
        // stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        TextView msg_head = dialog.findViewById(R.id.txt_dialog_title);
        final EditText msg_body = dialog.findViewById(R.id.txt_dialog_message);

        msg_head.setText(message_head);
        msg_body.setText(txtview.getText().toString());
        // The length filter is added after the existing text is copied in, so it limits later
        // edits only; text already longer than max_length is kept as it is.
        msg_body.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length)});

        Button btn_Save = dialog.findViewById(R.id.btn_dialog_submit);
        Button btn_cancel = dialog.findViewById(R.id.btn_dialog_cancel);

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sub_msg = msg_body.getText().toString();
                txtview.setText(sub_msg);

                InputMethodManager inputManager = (InputMethodManager) getSystemService(ScheduleCreateNewNotes.this.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow((null == msg_body.getWindowToken()) ? null : msg_body.getWindowToken(), 0);

                dialog.cancel();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputManager = (InputMethodManager) getSystemService(ScheduleCreateNewNotes.this.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow((null == msg_body.getWindowToken()) ? null : msg_body.getWindowToken(), 0);
                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    /**
     * Debug output to standard out with a fixed prefix, used to trace the mode and the selected
     * customer.
     */
    public void newprint(String value) {
        System.out.println("JALNEVO - " + value);
    }


    /**
     * Without an active network it only shows the retry dialog. Otherwise it GETs the URL and
     * passes the response text to Call_Service on a background thread through AsyncTask.execute.
     * On failure it shows a toast, checks connectivity again and still calls Call_Service with an
     * empty string.
     */
    public void CallAPI_GetData(String Url, final String CallingFor) {
        // The query string carries the user's password, so only the endpoint is logged
        Log.i("URL", "Calling Url for " + CallingFor + " is : " + Url.split("\\?")[0]);
        Log.i("URL:", "*CaseManagementSyncData:*" + CallingFor + "--"+ Url.split("\\?")[0]);

        // getActiveNetworkInfo returning null is read as offline; a network that is connected but
        // cannot reach the server is left to the error listener.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null) {
            checkInternetConnection(this);
        } else {
            final JsonObjectRequest request_json = new JsonObjectRequest(Url, null, new Response.Listener<JSONObject>() {

                public void onResponse(final JSONObject response) {

                    // Process the JSON
                    AsyncTask.execute(new Runnable() {
                        public void run() {
                            Call_Service(response.toString(), CallingFor);
                        }
                    });
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.i(CallingFor + " Request onFailure ", "onFailure" + volleyError);
                    try
                    {
                        System.out.println("Sync wasn't successful here - "+CallingFor);
                        System.out.println("Sync wasn't successful here url - "+Url.split("\\?")[0]);
                        Toast.makeText(ScheduleCreateNewNotes.this,"Sync wasn't successful here - "+CallingFor,Toast.LENGTH_LONG).show();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    checkInternetConnection(ScheduleCreateNewNotes.this);
                    AsyncTask.execute(new Runnable() {
                        public void run() {
                            Call_Service("", CallingFor);
                        }
                    });
                }
            });

            // 5000 ms timeout with 2 retries and backoff 2.0: Volley adds timeout times multiplier
            // on each retry, so the attempts wait 5000, 15000 and 45000 ms, three tries in all.
            request_json.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.0f));
            // The CallingFor value doubles as the request tag in the shared queue.
            AppSingleton.getInstance(this).addToRequestQueue(request_json, CallingFor);
        }
    }

    /**
     * Shows a non-cancelable dialog only while no active network exists. "Yes" runs the check
     * again, which either shows the dialog again or does nothing once a network is back; the
     * failed request is not sent again. "No" just closes it.
     */
    private void checkInternetConnection(final Activity act)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)act.getSystemService(act.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null)
        {
            // Posted to the UI thread because this is also reached from request callbacks and
            // dialogs may only be shown there.
            act.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(act);
                        builder.setTitle("Failed!");
                        builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                checkInternetConnection(act);
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                        builder.setCancelable(false);
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Only "CUSTOMERS" is handled: the downloaded JSON, or "" after a failed request, is saved
     * through CaseManagementData, and the "CUST_NAME" extra is matched again. This is the case
     * even when setValuesToCustomerSpinner_new started the download. Any exception is logged and
     * reported by a toast posted to the UI thread, since this runs on a background thread.
     */
    private void Call_Service(String Result, String CallingFor) {
        Log.e("CHECK1:", "---" + CallingFor);

        if (CallingFor.equals("CUSTOMERS")) {
            try {
                caseManagementData.saveCustomers(Result);
                String custName =getIntent().getStringExtra("CUST_NAME");
                Log.d("test123","CALL FROM HOME SCREEN- "+custName);
                setValuesToCustomerSpinner(custName);

            } catch (Exception e) {
                PrintAnyExceptions(e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ScheduleCreateNewNotes.this, "Unable to load customers", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

    }


    /**
     * Logs only the exception message at info level under this screen's tag; the stack trace is
     * not written.
     */
    private void PrintAnyExceptions(Exception ex)
    {
        Log.i(Tag, "Exception : " + ex.getMessage());

    }

    /**
     * Update-mode lookup: like the String overload it takes the last matching row or row 0, but it
     * sets only the name and customer ID and leaves the owner, address and shared account fields
     * alone. An empty customer list starts the same download.
     */
    private void setValuesToCustomerSpinner_new(String custName) {

        tgma_cust_mastList = JalnevoConstants.getAllCustomers(ScheduleCreateNewNotes.this);
        if (tgma_cust_mastList.size() > 0) {
            int j = 0;
            if (tgma_cust_mastList.size() > 0) {
                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                    if (tgma_cust_mastList.get(i).getCUST_NAME().equals(custName)) {
                        j = i;
                    }
                }
            }
            autoCompleteCustomerName.setText(tgma_cust_mastList.get(j).getCUST_NAME());
            Log.e("test123 count - ",""+j);
            strSelectedCutomerId = tgma_cust_mastList.get(j).getCUST_ID();
            Log.e("test123 cust id - ",""+strSelectedCutomerId);
        }
        else{

            CallAPI_GetData(Constants.baseURL + "GetCustomers_Json?" + commonArguments, "CUSTOMERS");
        }

    }
}
