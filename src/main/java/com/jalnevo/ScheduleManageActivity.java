/*
 * Shows a paged, searchable list of scheduled activity records fetched from the
 * GetCasesOpenUserActivity endpoint. In home-screen mode it lists the signed-in user's records for
 * all customers, and in other modes it lists one customer's records (CUST_ID). Every reload path
 * builds the same query string and hands it to CallAPI_GetListOfActivity: the first load, a
 * spinner change, search, clear, sync, Previous/Next, restart and a child result. The query holds
 * stored credentials, search text, customer id, page number and the selected type. That method
 * shows a loading dialog, queues a Volley JSON request, rebuilds the static caseActivityModelList
 * and the list adapter, and sets the paging buttons from the server's NEXT_PAGE_RECORD flag. The
 * shared fields pageNo, searchString, actmanage and headerCustomerId carry state between handlers
 * and must be set before each URL is built; a floating menu opens three creation screens.
 */
package com.jalnevo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.adapter.CaseCreateUpdateScheduleAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CaseListActivityModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All list, search and paging state lives in instance fields that the anonymous listeners below
 * read and write; only caseActivityModelList, activityMode and CUST_ID are static, so they outlive
 * a single instance of this screen.
 */
public class ScheduleManageActivity extends AppCompatActivity {
    TextView textCustomerAddressUpdateMode,textCustomerNameUpdatemode;
    TextView textCaseRouteName,textCaseNumberUpdateMode,textParentNameUpdateMode,textCaseSubjectUpdateMode,textCaseDescUpdateMode;
    FloatingActionButton fabCreateActivity;
    private FrameLayout fab1;
    private FrameLayout fab2;
    private FrameLayout fab3;
    private ImageButton fabImg1;
    private ImageButton fabImg2;
    private ImageButton fabImg3;
    /**
     * True while the three mini buttons fab1..fab3 are visible; showFABMenu and closeFABMenu are
     * the only writers, and the main button toggles between them based on this value.
     */
    private boolean isFABOpen ;


    Dialog dialog;
    LinearLayout headerLayout;
    String headerCaseNumber;
    String headerCustomerName;
    TextView textCaseNumber , textCustomerName , textOpenDate,textOpenFrom;
    TextView textParentName,textOpenedDateUpdateMode,textOpenedFromUpdateMode;
    TextView customerNameField ;
    EditText editSearchField ;

    ListView scheduledListView;
    TextView noScheduledActivityFound;
    /**
     * Replaced with a new list on every successful response, so it always holds just the last
     * loaded page; being static, other classes can read it without a reference to this screen.
     */
    public static ArrayList<CaseListActivityModel> caseActivityModelList;
    CaseCreateUpdateScheduleAdapter caseCreateUpdateScheduleAdapter;
    private LinearLayout back_btn;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editorNewCase;

    private  Spinner spinner_searchtype;

    SharedPreferences preferenceShareUserDetails;
    AVLoadingIndicatorDialogForMap AVdialog;



    /**
     * Taken from the "ActivityCall" intent extra; "HomeScreen" hides the case header and queries
     * without a customer id, "CaseEdit" also shows the customer address, and any other value
     * queries for CUST_ID. It is dereferenced with equals, so the launching intent must supply it.
     */
    public static String activityMode = "";
    /**
     * Customer id from the intent; becomes the customerId query parameter whenever activityMode is
     * not "HomeScreen".
     */
    public static String CUST_ID;
    /**
     * Matched in onActivityResult together with result code 131 before the list is reloaded.
     */
    static final int REQUEST_CODE = 313;

    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String prefMyCompanyName = "";
    String commonArguments = "";
    String urlString = "";
    String headerCustomerId = "";
    String headerParentName;
    String headerSubjectName;
    String headerOpenDate;
    String headerOpenFrom;
    String searchString = "";
    /**
     * Currently selected search type, sent as act_manage_type and compared in the failure branch
     * to pick the empty-list message; starts as searchType[0].
     */
    private String actmanage="";
    private TextView userDateTime , companyName;
    private String cust_name ;
    private String CUST_ADDR ="";
    /**
     * Set true by a touch on the spinner, so the item-selected listener reloads only after user
     * interaction; sync and clear reset it to false before their own setSelection(0) calls so
     * those do not start a second request.
     */
    private boolean userSelect = false;

    Button btnSearch, btnPrevious, btnNext,btnClear,btnSync;
    /**
     * One-based page index sent as PageNo; reset to 1 whenever the search text or type changes,
     * and moved by one by Previous and Next.
     */
    int pageNo = 1 ;
    /**
     * "Y" when the server reports more records after this page; overwritten from each row of a
     * response, so the last row's value wins, and it starts as "Y" so Next works before any
     * response.
     */
    String nextPageRecordFlag = "Y";

    /**
     * Spinner entries; the exact texts are sent to the server as act_manage_type and compared in
     * the failure branch, so editing a label changes both the query and which empty-list message
     * appears.
     */
    String searchType[] = new String[] {
            "Open Activity/Event",
            "Note",
            "Activity",
            "Event"
    };

    /**
     * Clock updater, started in onCreate and interrupted in onDestroy.
     */
    private Thread thread;


    /**
     * Reads the intent extras and stored credentials, wires every view and listener, fills the
     * case header, and ends with reloadData for the first page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_manage);

        // Separate preference file; the back handler writes the Jalnevo_screen key here before
        // leaving in home-screen mode.
        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        editorNewCase = sharedPref.edit();
        // Read before any listener runs, because the back handler, header visibility and
        // headerCustomerId all depend on it.
        activityMode = getIntent().getStringExtra("ActivityCall");
        editSearchField = findViewById(R.id.editTextSearchField);
        headerCaseNumber = getIntent().getStringExtra("CASE_REF_NO");
        CUST_ID = getIntent().getStringExtra("CUST_ID");
        Log.d("customerid" , "customerid - "  + CUST_ID);


        //Default Shared Preferences for user details
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preferences fall back to empty strings, which are then sent unchanged in every
        // query.
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");
        companyName = findViewById(R.id.tv_company_activty);
        userDateTime = findViewById(R.id.tv_company_activty_date);

        back_btn = findViewById(R.id.back_btn_layout_schedult_activity);
        // In home-screen mode it stores "3" under Jalnevo_screen with commit, which writes
        // synchronously, before finishing; other modes just finish.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityMode.equals("HomeScreen")){
                    editorNewCase.putString("Jalnevo_screen", "3");
                    editorNewCase.commit();
                    finish();
                }else
                finish();
            }
        });

        // The label starts with the company name and is overwritten once a second by the clock
        // thread with the user id and current date-time.
        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);



        // Background loop: sleep one second, then post the label update to the UI thread, because
        // views may only be changed there.
        thread = new Thread()  {

            @Override
            public void run() {
                try {
                    // The flag check covers an interrupt that lands between sleeps; one that lands
                    // during sleep throws InterruptedException, which the empty catch turns into a
                    // normal end of run.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String myDateTime = JalnevoConstants.myDateTime(ScheduleManageActivity.this);
                                userDateTime.setText(prefUserId +"  "+ myDateTime);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        scheduledListView = findViewById(R.id.list_scheduled_activity);
        headerLayout = findViewById(R.id.activity_header_activity);
        noScheduledActivityFound = (TextView)findViewById(R.id.no_item_Msg);
        spinner_searchtype = (Spinner) findViewById(R.id.spinner_searchtype);

        //setting up and applying dropdown list for search type field
        ArrayAdapter dataAdapter = new ArrayAdapter(ScheduleManageActivity.this, android.R.layout.simple_spinner_item, searchType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_searchtype.setAdapter(dataAdapter);
        // Any touch marks the next selection as user-made and empties the search field; returning
        // false lets the spinner still handle the touch and open its dropdown.
        spinner_searchtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userSelect = true;
                editSearchField.setText("");
                return false;
            }
        });

        // Matches the spinner's default position 0 so the first query uses the first type.
        actmanage = searchType[0];
        spinner_searchtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections while userSelect is false, such as the programmatic resets in sync
                // and clear, are ignored here.
                if (userSelect) {
                    actmanage = searchType[position];
                    JalnevoConstants.searchSelect= actmanage;
                    // Clear is hidden because a type change starts a fresh, unfiltered search; the
                    // touch listener has already emptied the text field.
                    btnClear.setVisibility(View.GONE);
                    btnClear.setEnabled(true);
                    // The keyboard is hidden only when keyboardShown sees it; getCurrentFocus can
                    // be null, so a new View stands in to supply a window token.
                    if (keyboardShown(ScheduleManageActivity.this.editSearchField.getRootView())) {
                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            View v = getCurrentFocus();
                            if (v == null)
                                v = new View(ScheduleManageActivity.this);
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // A new type always restarts from page 1.
                    pageNo = 1;
                    searchString = editSearchField.getText().toString();
                    // Unlike the other builders, this one also Uri-encodes userName and
                    // AssignedTo. With an empty search, page 1 and the first type, the tail reads
                    // "&SearchText=&customerId=...&PageNo=1&act_manage_type=Open%20Activity%2FEvent".
                    commonArguments = "userName=" + Uri.encode(prefUserId) +
                            "&userPassword=" + Uri.encode(prefUserPassword) +
                            "&companyAcro=" + prefCompanyName +
                            "&AssignedTo=" + Uri.encode(prefUserId) +
                            "&SearchText=" + Uri.encode(searchString) +
                            "&customerId=" + headerCustomerId+
                            "&PageNo=" + pageNo+
                            "&act_manage_type=" + Uri.encode(actmanage);
                    urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
                    // Logged through maskPassword so the stored password value never reaches the
                    // log.
                    Log.d("ACTIVITY_URL -" , maskPassword(urlString));
                    CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        btnSearch = findViewById(R.id.btn_search);
        btnPrevious = findViewById(R.id.btn_previous);
        btnNext = findViewById(R.id.btn_next);
        btnClear = findViewById(R.id.btn_clear);
        btnSync = findViewById(R.id.activity_schedule_sync_btn);

        // Resets search text, Clear, type and userSelect before reloading, so the reload requests
        // page 1 of the default type with an empty search.
        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchField.setText("");
                btnClear.setVisibility(View.GONE);
                searchString = "";
                actmanage=searchType[0];
                userSelect = false;
                spinner_searchtype.setSelection(0);
                newReloadData(actmanage);
            }
        });

        // Header views; they are filled from the case number extra and from values held as static
        // fields on JalnevoConstants.
        textCaseNumberUpdateMode = findViewById(R.id.textCaseNumber);
        customerNameField = findViewById(R.id.customerNameField);
        textOpenedFromUpdateMode = findViewById(R.id.textOpenedFrom);
        textParentNameUpdateMode = findViewById(R.id.textParentName);
        textCaseSubjectUpdateMode = findViewById(R.id.textCaseSubject);
        textCaseDescUpdateMode = findViewById(R.id.textCaseDescription);
        textCaseRouteName = findViewById(R.id.textCaseRouteName);
        textOpenedDateUpdateMode = findViewById(R.id.textOpenedDate);
        textCustomerAddressUpdateMode = findViewById(R.id.textCustomerAddress);
        textCustomerNameUpdatemode  = findViewById(R.id.textCustomerName);


        textCaseNumberUpdateMode.setText(headerCaseNumber);
        textOpenedFromUpdateMode.setText(JalnevoConstants.STR_OPEN_FROM);
        textParentNameUpdateMode.setText(JalnevoConstants.STR_PARENT_NAME);
        textCaseSubjectUpdateMode.setText(JalnevoConstants.STR_SUBJECT_NAME);
        textCaseDescUpdateMode.setText(JalnevoConstants.STR_CASE_DESCRIPTION);
        textCustomerNameUpdatemode.setText(JalnevoConstants.STR_CUSTOMER_NAME);
        textOpenedDateUpdateMode.setText(JalnevoConstants.STR_CASE_DATE);
        textCaseRouteName.setText(JalnevoConstants.selectedRouteName);

        // The address extra is read only in "CaseEdit" mode; other modes leave the address view as
        // laid out.
        if(activityMode.equals("CaseEdit")) {
            CUST_ADDR = getIntent().getStringExtra("CUST_ADDRESS");
            textCustomerAddressUpdateMode.setText(CUST_ADDR);
        }

        // Home-screen mode sends an empty customerId and shows the customer name column instead of
        // the case header; every other mode filters by CUST_ID.
        if(activityMode.equals("HomeScreen")){
            headerLayout.setVisibility(View.GONE);
            headerCustomerId = "";
            customerNameField.setVisibility(View.VISIBLE);

        }else {
            headerLayout.setVisibility(View.VISIBLE);
            headerCustomerId = CUST_ID;
            customerNameField.setVisibility(View.GONE);
        }


        fabCreateActivity = findViewById(R.id.fab_create_activity);
        fabImg1 = (ImageButton) findViewById(R.id.fab_create_activity1);
        fabImg2 = (ImageButton) findViewById(R.id.fab_create_activity2);
        fabImg3 = (ImageButton) findViewById(R.id.fab_create_activity3);

        // The mini buttons start hidden, matching isFABOpen's default false.
        fab1=findViewById(R.id.fab1);
        fab2=findViewById(R.id.fab2);
        fab3=findViewById(R.id.fab3);
        fab1.setVisibility(View.GONE);
        fab2.setVisibility(View.GONE);
        fab3.setVisibility(View.GONE);


        // Both the image and its surrounding frame open the same screen, so a tap anywhere on a
        // mini button works.
        fabImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab1();
            }
        });
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab1();
            }
        });
        fabImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab2();
            }
        });
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab2();
            }
        });
        fabImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab3();
            }
        });
        fab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFab3();
            }
        });
        fabCreateActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }
            }
        });

        // Search is enabled only at two or more characters, and exactly one character shows a hint
        // toast. For example, "a" gives a toast and a disabled button, "ab" enables it, and
        // deleting back to "" disables it without a toast. setText("") elsewhere also runs this
        // watcher.
        editSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    Toast.makeText(ScheduleManageActivity.this, "Enter minimum 2 characters to search", Toast.LENGTH_SHORT).show();
                }
                if (s.toString().length() >= 2) {
                    btnSearch.setEnabled(true);
                } else {
                    btnSearch.setEnabled(false);
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear appears once a filtered result is requested, giving a way back to the
                // unfiltered list.
                btnClear.setVisibility(View.VISIBLE);
                btnClear.setEnabled(true);
                if (keyboardShown(ScheduleManageActivity.this.editSearchField.getRootView())) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View v1 = getCurrentFocus();
                        if (v1 == null)
                            v1 = new View(ScheduleManageActivity.this);
                        inputManager.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Each new search starts from page 1 with the current field text and the current
                // type.
                pageNo = 1;
                searchString = editSearchField.getText().toString();
                commonArguments = "userName=" + prefUserId +
                        "&userPassword=" + Uri.encode(prefUserPassword) +
                        "&companyAcro=" + prefCompanyName +
                        "&AssignedTo=" + prefUserId +
                        "&SearchText=" + Uri.encode(searchString) +
                        "&customerId=" + headerCustomerId+
                        "&PageNo=" + pageNo+
                        "&act_manage_type=" + Uri.encode(actmanage);
                urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
                CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);

            }
        });

        // Resets the search, page and type, hides Clear, and reloads through newReloadData, which
        // also writes the type into the actmanage field.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSearch.setEnabled(false);
                editSearchField.setText("");
                pageNo = 1;
                searchString = "";
                userSelect= false;
                // userSelect is already false here, so this reset does not trigger a second
                // request through the spinner listener.
                spinner_searchtype.setSelection(0);
                btnClear.setVisibility(View.GONE);
                String actmanage= searchType[0];

                newReloadData(actmanage);

            }
        });

        //Previous button click
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At page 1 no request is sent; only the button states are refreshed, with Next
                // following the last nextPageRecordFlag.
                if (pageNo <= 1) {
                    btnPrevious.setEnabled(false);
                    if (nextPageRecordFlag.equals("Y")) {
                        btnNext.setEnabled(true);
                    } else {
                        btnNext.setEnabled(false);
                    }

                } else {
                    btnPrevious.setEnabled(true);
                    if (nextPageRecordFlag.equals("Y")) {
                        btnNext.setEnabled(true);
                    } else {
                        btnNext.setEnabled(false);
                    }
                    // The page is decremented before Previous is re-evaluated. For example, page 3
                    // becomes 2 and Previous stays enabled, while page 2 becomes 1 and Previous is
                    // disabled.
                    pageNo = pageNo - 1;
                    if (pageNo <= 1) {
                        btnPrevious.setEnabled(false);
                    } else {
                        btnPrevious.setEnabled(true);
                    }
                    commonArguments = "userName=" + prefUserId +
                            "&userPassword=" + Uri.encode(prefUserPassword) +
                            "&companyAcro=" + prefCompanyName +
                            "&AssignedTo=" + prefUserId +
                            "&SearchText=" + Uri.encode(searchString) +
                            "&customerId=" + headerCustomerId+
                            "&PageNo=" + pageNo+
                            "&act_manage_type=" + Uri.encode(actmanage);
                    urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
                    CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);
                }
            }
        });

        //Next Button Click
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next requests only when the last response reported more records; the response
                // then updates nextPageRecordFlag and Next's enabled state again.
                if (nextPageRecordFlag.equals("Y")) {
                    btnPrevious.setEnabled(true);
                    btnNext.setEnabled(true);
                    pageNo = pageNo + 1;
                    commonArguments = "userName=" + prefUserId +
                            "&userPassword=" + Uri.encode(prefUserPassword) +
                            "&companyAcro=" + prefCompanyName +
                            "&AssignedTo=" + prefUserId +
                            "&SearchText=" + Uri.encode(searchString) +
                            "&customerId=" + headerCustomerId+
                            "&PageNo=" + pageNo+
                            "&act_manage_type=" + Uri.encode(actmanage);
                    urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
                    CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);
                } else {
                    btnNext.setEnabled(false);
                }

            }
        });
        // First load, with pageNo 1, an empty search, the first type and the customer id chosen
        // above.
        reloadData();

        // Tapping the empty-list message also collapses an open floating menu.
        noScheduledActivityFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
            }
        });


    }

    /**
     * Resets the spinner to the first type and requests the current page with the current search
     * and type; unlike newReloadData it neither resets pageNo nor re-reads the search field.
     */
    public void reloadData() {
        spinner_searchtype.setSelection(0);
        commonArguments = "userName=" + prefUserId +
                "&userPassword=" + Uri.encode(prefUserPassword) +
                "&companyAcro=" + prefCompanyName +
                "&AssignedTo=" + prefUserId +
                "&SearchText=" + Uri.encode(searchString) +
                "&customerId=" + headerCustomerId+
                "&PageNo=" + pageNo+
                "&act_manage_type=" + Uri.encode(actmanage);
        urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
        CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);
    }
    /**
     * Collapses the menu, then opens the activity-creation screen with empty position and case
     * reference, "IN" as the Update extra, and the customer name shown in the header; returning
     * here triggers onRestart, which reloads the list.
     */
    private void openFab3() {
        closeFABMenu();
        Intent intent = new Intent(this, ScheduleCreateNewActivityNew.class);
        intent.putExtra("ActivityCall",this.activityMode);
        intent.putExtra("selectedPosition","");
        intent.putExtra("CASE_REF_NO","");
        intent.putExtra("Update","IN");
        intent.putExtra("CUST_NAME",textCustomerNameUpdatemode.getText().toString());
        startActivity(intent);

    }

    /**
     * Same extras as openFab3, but opens the event-creation screen.
     */
    private void openFab2() {
        closeFABMenu();
        Intent intent = new Intent(this, ScheduleCreateNewEvent.class);
        intent.putExtra("ActivityCall",this.activityMode);
        intent.putExtra("selectedPosition","");
        intent.putExtra("CASE_REF_NO","");
        intent.putExtra("Update","IN");
        intent.putExtra("CUST_NAME",textCustomerNameUpdatemode.getText().toString());
        startActivity(intent);
    }

    /**
     * Same extras as openFab3, but opens the note-creation screen.
     */
    private void openFab1() {
        closeFABMenu();
        Intent intent = new Intent(this, ScheduleCreateNewNotes.class);
        intent.putExtra("ActivityCall",this.activityMode);
        intent.putExtra("selectedPosition","");
        intent.putExtra("CASE_REF_NO","");
        intent.putExtra("Update","IN");
        intent.putExtra("CUST_NAME",textCustomerNameUpdatemode.getText().toString());
        startActivity(intent);

    }

    /**
     * Shows all three mini buttons and records the open state for the main button's toggle.
     */
    private void showFABMenu(){
        isFABOpen=true;
        fab1.setVisibility(View.VISIBLE);
        fab2.setVisibility(View.VISIBLE);
        fab3.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three mini buttons; called before each creation screen opens and when the
     * empty-list message is tapped.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        fab1.setVisibility(View.GONE);
        fab2.setVisibility(View.GONE);
        fab3.setVisibility(View.GONE);
    }


    //checks whether the soft keyboard is shown
    private boolean keyboardShown(View rootView) {
        // Compares the root view's bottom with the bottom of the visible frame and treats a gap
        // over 100dp as an open keyboard. For example, at density 2.75 the threshold is 275px, so
        // a root bottom of 2200 and a visible bottom of 1300 give 900 and return true.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Builds a title-less dialog that is 97% of the screen width and resizes for the keyboard; for
     * example, a 1080px-wide display gives 1047.6, truncated to 1047.
     */
    private void createScheduleActivity(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.create_schedule_activity_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double changeWidth = metrics.widthPixels * .97;
        int width = (int) changeWidth;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        EditText editSubject = dialog.findViewById(R.id.dialog_activity_subject);
        // Each field's existing IME options are OR-ed with an action value; the summary field gets
        // a different value from the four fields above it.
        editSubject.setImeOptions(editSubject.getImeOptions() | 5);

        EditText editContactName = dialog.findViewById(R.id.dialog_add_activity_contact_name);
        editContactName.setImeOptions(editContactName.getImeOptions() | 5);

        EditText editContactPhone = dialog.findViewById(R.id.dialog_add_activity_contact_phone);
        editContactPhone.setImeOptions(editContactPhone.getImeOptions() | 5);

        EditText editContactEmail = dialog.findViewById(R.id.dialog_add_activity_contact_email);
        editContactEmail.setImeOptions(editContactEmail.getImeOptions() | 5);

        EditText editSummary = dialog.findViewById(R.id.dialog_add_activity_summary);
        editSummary.setImeOptions(editSummary.getImeOptions() | 6);


        ImageView close = dialog.findViewById(R.id.image_close);
        // The close icon dismisses only when the dialog is still showing, so repeated taps are
        // harmless.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home item finishes the screen, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    //Hides the password query parameter before a URL is logged
    private static String maskPassword(String url) {
        if (url == null)
            return null;
        // Replaces everything from "userPassword=" up to the next literal "&" or the end. For
        // example, "?userName=x&userPassword=p%26q&PageNo=1" becomes
        // "?userName=x&userPassword=***&PageNo=1", because the encoded %26 is not a literal "&"; a
        // null URL returns null.
        return url.replaceAll("userPassword=[^&]*", "userPassword=***");
    }

    //Get List of Activity
    public void CallAPI_GetListOfActivity(String apiUrl, final Context context) {
        // Every call creates and stores a new transparent, undimmed loading dialog that outside
        // touches cannot cancel; the callers onRestart and onActivityResult call dismiss on
        // whichever dialog this leaves in AVdialog.
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // The password is masked before decoding, so the match runs on the encoded URL and the
        // readable log line still hides it.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(maskPassword(apiUrl)));
        // Offline devices get no request; the else branch dismisses the dialog and posts a toast
        // instead.
        if (isNetworkAvailable(context)) {
            JsonObjectRequest caseDetailsRequest = new JsonObjectRequest(apiUrl, null,
                    new Response.Listener<JSONObject>() {

                        public void onResponse(JSONObject response) {
                            // Process the JSON
                            try {
                                // Expected response: a RESULT object whose SUCCESS is "0" and
                                // whose MESSAGE.GetCasesOpenUserActivity holds the rows; any other
                                // SUCCESS value goes to the empty-list branch.
                                JSONObject jsonObject = response.getJSONObject("RESULT");
                                if (jsonObject.getString("SUCCESS").equals("0")) {
                                    JSONObject jResult = jsonObject.getJSONObject("MESSAGE");
                                    // Get the JSON array
                                    JSONArray jArray = jResult.getJSONArray("GetCasesOpenUserActivity");
                                    // Loop through the array elements
                                    caseActivityModelList = new ArrayList<CaseListActivityModel>();
                                    // The list was replaced just before this loop, so an empty
                                    // array leaves it empty rather than keeping the previous page.
                                    for (int i = 0; i < jArray.length(); i++) {
                                        // Get current json object
                                        JSONObject caseActivity = jArray.getJSONObject(i);
                                        // Each field uses getString, so a row missing any key
                                        // throws JSONException and the whole page falls to the
                                        // catch below. Some keys map to differently named setters:
                                        // ASSIGNED_TO_ID goes to setASSIGNED_TO, ASSIGNED_TO to
                                        // setASSIGNED_TO_NAME and FOLLOWUP_ID to
                                        // setFOLLOW_UP_DAYS.
                                        CaseListActivityModel caseListActivityModel = new CaseListActivityModel();
                                        caseListActivityModel.setCONTACT_NAME(caseActivity.getString("CONTACT_NAME"));
                                        caseListActivityModel.setSCHEDULE_TYPE(caseActivity.getString("SCHEDULE_TYPE"));
                                        caseListActivityModel.setASSIGNED_TO(caseActivity.getString("ASSIGNED_TO_ID"));
                                        caseListActivityModel.setASSIGNED_TO_NAME(caseActivity.getString("ASSIGNED_TO"));
                                        caseListActivityModel.setSCHEDULED_TIME(caseActivity.getString("SCHEDULED_TIME"));
                                        caseListActivityModel.setFOLLOW_UP_DAYS(caseActivity.getString("FOLLOWUP_ID"));
                                        caseListActivityModel.setTASK_STATUS(caseActivity.getString("TASK_STATUS"));
                                        caseListActivityModel.setCONTACT_EMAIL(caseActivity.getString("CONTACT_EMAIL"));
                                        caseListActivityModel.setPRIORITY(caseActivity.getString("PRIORITY"));
                                        caseListActivityModel.setSCHEDULED_DATE(caseActivity.getString("SCHEDULED_DATE"));
                                        caseListActivityModel.setACTIVITY_TYPE(caseActivity.getString("ACTIVITY_TYPE"));
                                        caseListActivityModel.setSUMMARY(caseActivity.getString("SUMMARY"));
                                        caseListActivityModel.setTASK_OWNER(caseActivity.getString("TASK_OWNER"));
                                        caseListActivityModel.setCONTACT_PHONE(caseActivity.getString("CONTACT_PHONE"));
                                        caseListActivityModel.setSUBJECT(caseActivity.getString("SUBJECT"));
                                        caseListActivityModel.setDURATION(caseActivity.getString("DURATION"));
                                        caseListActivityModel.setFOLLOW_UP_DATE(caseActivity.getString("FOLLOWUP_DATE"));
                                        caseListActivityModel.setCUSTOMER_NAME(caseActivity.getString("CUST_NAME"));
                                        caseListActivityModel.setCUSTOMER_ADDRESS(caseActivity.getString("CUST_ADDRESS"));
                                        caseListActivityModel.setTASK_ID(caseActivity.getString("TASK_ID"));
                                        caseListActivityModel.setFOLLOW_UP_DESC(caseActivity.getString("FOLLOWUP_DESC"));
                                        caseListActivityModel.setACT_MANAGE_TYPE(caseActivity.getString("ACT_MANAGE_TYPE"));
                                        caseListActivityModel.setEMAIL_NOTIFY(caseActivity.getString("EMAIL_NOTIFY"));
                                        caseListActivityModel.setPARENT_NAME(caseActivity.getString("PARENT_NAME"));
                                        caseListActivityModel.setASSIGNED_BY(caseActivity.getString("ASSIGNED_BY"));
                                        // Overwritten by each row, so the flag on the last row
                                        // decides whether Next stays enabled.
                                        nextPageRecordFlag = caseActivity.getString("NEXT_PAGE_RECORD");
                                        caseActivityModelList.add(caseListActivityModel);
                                    }

                                    //Dismiss Dialog
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }

                                    // With rows, Next follows the flag and a new adapter receives
                                    // the list and the mode. With none, both paging buttons are
                                    // disabled while list and message visibility stay as they
                                    // were.
                                    if (!caseActivityModelList.isEmpty()) {

                                        if (nextPageRecordFlag.equals("Y")) {
                                            btnNext.setEnabled(true);
                                        } else {
                                            btnNext.setEnabled(false);
                                        }

                                        scheduledListView.setVisibility(View.VISIBLE);
                                        noScheduledActivityFound.setVisibility(View.GONE);
                                        caseCreateUpdateScheduleAdapter = new CaseCreateUpdateScheduleAdapter(ScheduleManageActivity.this, caseActivityModelList, activityMode);
                                        scheduledListView.setAdapter(caseCreateUpdateScheduleAdapter);
                                    } else {
                                        btnNext.setEnabled(false);
                                        btnPrevious.setEnabled(false);
                                    }


                                } else {
                                    //Failed
                                    btnNext.setEnabled(false);
                                    btnPrevious.setEnabled(false);
                                    // On a non-success result the list is hidden and the message
                                    // is chosen by matching actmanage against the four type
                                    // labels; a value matching none leaves the message text and
                                    // visibility unchanged.
                                    scheduledListView.setVisibility(View.GONE);
                                    System.out.println("NEW ACTMANAGE");
                                    System.out.println(actmanage);
                                    if(actmanage.equals("Open Activity/Event")) {
                                        noScheduledActivityFound.setText("No Open Activity/Event Found");
                                        noScheduledActivityFound.setVisibility(View.VISIBLE);
                                    }else if(actmanage.equals("Note")) {
                                        noScheduledActivityFound.setText("No Notes Found");
                                        noScheduledActivityFound.setVisibility(View.VISIBLE);
                                    }else if(actmanage.equals("Activity")) {
                                        noScheduledActivityFound.setText("No Activities Found");
                                        noScheduledActivityFound.setVisibility(View.VISIBLE);
                                    }else if(actmanage.equals("Event")) {
                                        noScheduledActivityFound.setText("No Events Found");
                                        noScheduledActivityFound.setVisibility(View.VISIBLE);
                                    }
                                    //Dismiss Dialog
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                }
                                //Dismiss Dialog
                                if (AVdialog != null && AVdialog.isShowing()) {
                                    // Every path dismisses through the isShowing check, so
                                    // reaching several of these dismiss calls in one response does
                                    // no harm.
                                    AVdialog.dismiss();
                                }
                            } catch (JSONException e) {
                                // A parse failure disables paging, hides the list and shows the
                                // message with whatever text it last held.
                                e.printStackTrace();
                                btnNext.setEnabled(false);
                                btnPrevious.setEnabled(false);
                                scheduledListView.setVisibility(View.GONE);
                                noScheduledActivityFound.setVisibility(View.VISIBLE);
                            }

                            //Dismiss Dialog
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Do something when error occurred
                    Log.i("Request onFailure", "onFailure" + error);
                    // A network or server error swaps the list for the message but leaves the
                    // paging buttons in their prior state.
                    try {
                        scheduledListView.setVisibility(View.GONE);
                        noScheduledActivityFound.setVisibility(View.VISIBLE);

                        //Dismiss Dialog
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            );
            // Adding JsonObjectRequest to Request queue
            AppSingleton.getInstance(context).addToRequestQueue(caseDetailsRequest, "DisplayEquipments");

        } else {
            // The dialog was shown above, so it is closed before the toast is posted.
            AVdialog.dismiss();
            if (context != null) {
                try {
                    // The toast is posted to the main looper, so it is shown on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // This will run on main thread
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    /**
     * Counts the device as online only when an active network exists and reports connected; no
     * active network returns false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * Reloads only for REQUEST_CODE with result code 131: it re-applies the mode's header layout
     * and customer id, then requests the current page, search and type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //Activity Created

        if (requestCode == REQUEST_CODE && resultCode == 131) {
            if(activityMode.equals("HomeScreen")){
                headerLayout.setVisibility(View.GONE);
                headerCustomerId = "";
                customerNameField.setVisibility(View.VISIBLE);

            }else {
                headerLayout.setVisibility(View.VISIBLE);
                headerCustomerId = CUST_ID;
                customerNameField.setVisibility(View.GONE);
            }

            commonArguments = "userName=" + prefUserId +
                    "&userPassword=" + Uri.encode(prefUserPassword) +
                    "&companyAcro=" + prefCompanyName +
                    "&AssignedTo=" + prefUserId +
                    "&SearchText=" + Uri.encode(searchString) +
                    "&customerId=" + headerCustomerId+
                    "&PageNo=" + pageNo+
                    "&act_manage_type=" + Uri.encode(actmanage);
            urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
            CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);
            // This dismiss runs as soon as CallAPI_GetListOfActivity returns, which is after the
            // request is queued rather than after its response.
            AVdialog.dismiss();


        }

    }

    /**
     * Runs when the user comes back from a creation screen: it clears the search text and Clear,
     * reloads page 1 for the type the spinner currently shows, then dismisses the new dialog right
     * after queuing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        editSearchField.setText("");
        btnClear.setVisibility(View.GONE);
        int selectedItemPosition = spinner_searchtype.getSelectedItemPosition();
        String actmanage=searchType[selectedItemPosition];
        newReloadData(actmanage);
        AVdialog.dismiss();

    }
    /**
     * Writes the given type into the actmanage field, hides Clear, hides the keyboard when shown,
     * resets to page 1, re-reads the search field (its callers empty it first) and requests the
     * list.
     */
    private void newReloadData(String actmanage) {

        this.actmanage=actmanage;

        btnClear.setVisibility(View.GONE);
        btnClear.setEnabled(true);

        if (keyboardShown(ScheduleManageActivity.this.editSearchField.getRootView())) {
            try {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v2 = getCurrentFocus();
                if (v2 == null)
                    v2 = new View(ScheduleManageActivity.this);
                inputManager.hideSoftInputFromWindow(v2.getWindowToken(), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        pageNo = 1;
        searchString = editSearchField.getText().toString();
        commonArguments = "userName=" + prefUserId +
                "&userPassword=" + Uri.encode(prefUserPassword) +
                "&companyAcro=" + prefCompanyName +
                "&AssignedTo=" + prefUserId +
                "&SearchText=" + Uri.encode(searchString) +
                "&customerId=" + headerCustomerId+
                "&PageNo=" + pageNo+
                "&act_manage_type=" + Uri.encode(this.actmanage);
        urlString = Constants.baseURL + "GetCasesOpenUserActivity?" + commonArguments;
        CallAPI_GetListOfActivity(urlString, ScheduleManageActivity.this);




    }

    /**
     * The interrupt stops the clock loop either inside its sleep or at its next flag check, so no
     * further UI posts follow.
     */
    @Override
    protected void onDestroy() {
        if (thread != null)
            thread.interrupt();
        super.onDestroy();
    }

    /**
     * super runs first, and the programmatic back click then repeats the home-screen preference
     * write and finish for that mode.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back_btn.performClick();
    }



}
