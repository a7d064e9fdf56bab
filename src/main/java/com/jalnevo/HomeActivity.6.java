/*
 * Builds and drives one large screen with several modules. These are a product catalogue with a
 * cart, customer and address pickers, saved and online quote, order and invoice lists with sync
 * filters and sending, a case list with column sorting, paging and search, and a delivery list
 * with paging and pick-list sync. loadData inflates each page, adds it to topViewFlipper and
 * attaches listeners that read and write the activity's fields when clicked. A flag set by one
 * button, such as quoteOrderInvoiceInt or isNewQuote, therefore decides what a later button does.
 * Every query goes through the single database field. Views and pickers such as leftLV, rightLV,
 * termsQA and customerBtn must be assigned before loadData runs.
 */
package com.jalnevo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.DeliveryUpdateManagementToServer;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.devsmart.android.ui.HorizontalListView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

/**
 * The activity is its own TextWatcher, LogoutInterface and network-state listener, so it can be
 * passed directly to those sources. Most fields are package-private or static so the anonymous
 * listeners created in loadData can reach them through HomeActivity.this and change them between
 * clicks.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,
        NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * The online quote and order buttons read company, password and userId when tapped and
     * concatenate them into the request URL. Because these fields are static, every instance
     * shares them and they keep their values when the activity is recreated. They must be set
     * before either online button is used.
     */
    public static String company;
    public static String password;
    public static String userId;
    /**
     * This chained assignment first sets the static isSyncProcess to false and then copies the
     * same false into mDM_isSyncProcess, both when the class loads. The pick-list sync button
     * calls savePackSlips only while mDM_isSyncProcess is false. When it is true, pending
     * deliveries are not uploaded on that tap, but the list is still rebuilt.
     */
    public static Boolean mDM_isSyncProcess = HomeActivity.isSyncProcess = false;
    /**
     * Current page of the case list, counted from 1. It is static, so it is shared and outlives
     * the activity instance. The case Next and Prev links move it by one and every column header
     * sets it back to 1. The query offset comes from it as (page - 1) * 10, so page 3 reads from
     * row offset 20.
     */
    static int currentNumofScreen = 1;
    /**
     * Page count, checked once near the end of loadData. When it is exactly 1, the Next and Prev
     * links of both the case list and the delivery list are hidden. With the initial value 0, only
     * the two Prev links are hidden, because loadData hides those unconditionally.
     */
    static int numPages = 0;
    /**
     * Current page of the delivery list, counted from 1 and kept separate from currentNumofScreen,
     * so the two lists page independently. Its Next and Prev links compute the same (page - 1) *
     * 10 offset and also pass the page number itself to displayDeliveryNumpages. Both lists write
     * the same sortByOffsetValues field.
     */
    static int DM_currentNumofScreen = 1;
    private RelativeLayout Case_Data_view;
    /**
     * Temporary holder used while fobArray is filled from TGSM_FOB. Each row overwrites it before
     * being appended, so after loading it holds the description of the last row read. It keeps its
     * previous value when the table is empty.
     */
    String FOB_DESC;
    private ImageView Global_Filter_fab;
    private TextView No_Item_view;
    Button SavedQoutes;
    EditText SubtotalTv;
    Button SynBtn;
    AccessoriesListViewAdapter accoriesAdapter;
    ListView accoriesListView;
    Button accountManagerBtn;
    QuickAction accountManagerQA;
    Button addActivityBtn;
    View addActivityPerView;
    QuickAction addQuickACtion;
    LinearLayout addQuotelayout;
    Button addressETxt;
    RelativeLayout addtoInvoiceLayout;
    RelativeLayout addtoOrderLayout;
    RelativeLayout addtoQuoteLayout;
    private Button btnClearCase;
    private Button btnSearchCase;
    private Button btnsyncPickList;
    Button cancelBtn;
    RelativeLayout cartBtnLayout;
    View caseMangementView;
    /**
     * Set to the first top-level catalogue label once the catalogue lists are loaded. It is left
     * untouched when leftViewArra is empty.
     */
    String categoryID;
    TextView cityETxt;
    RelativeLayout clearItemLayout;
    Button closeBtn;
    LinearLayout closedLy;
    Button closedReasonBtn;
    QuickAction closedReasonQA;
    EditText commentsTv;
    TextView contactnameTV;
    Button convertsoBtn;
    Button createInvoiceBtn;
    Button createOrderBtn;
    Button createQuoteBtn;
    private Button createTransactionBtn;
    View createTransactionPerView;
    EditText createdByTv;
    EditText createdDateTv;
    Button createordertoInvoice;
    /**
     * Labels shown in the address popup. Its order and length must match customerDetailsBillToArr,
     * because the popup listener takes the picked position and looks it up in that other list.
     */
    ArrayList<String> customerAdressArray;
    Button customerBtn;
    /**
     * Bill-to rows for the chosen customer. Entry i supplies the address, city, state, postal
     * code, phone, e-mail and contact id written to the form when popup item i is picked.
     */
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    /**
     * Customer rows kept in the same order as customerName. The customer popup is built from
     * customerName, and its listener uses the picked position to index both lists.
     */
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;
    /**
     * Shared database handle used by every query, delete and display helper in this class.
     * loadData reassigns it from dbOpenHelper before reading the FOB table. The listeners read the
     * field at click time, so they use whatever handle it holds by then.
     */
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;
    private Button deliveryMangementBtn;
    View deliveryMangementView;
    Button departmentBtn;
    QuickAction departmentQA;
    Dialog dialog;
    Button divisionBtn;
    QuickAction divisionQA;
    Button editBtn;
    EditText editCaseManagementSearch;
    EditText editSetDate;
    EditText editsearch;
    TextView emailETxt;
    Button emailSendPdfBtn;
    Button filterBtn;
    Spinner filterSpinner;
    View filterframe;
    Button fobBtn;
    Button homeBtn;
    View homePerView;
    private ImageView imgAdvancedCaseSearch;
    ListView includeListView;
    IncludesListViewAdapter includesAdapter;
    Button invBtn;
    Button invoiceListBtn;
    ListView invoicePerLV;
    View invoicePerView;
    Button invoiceSynBtn;
    Button invoicefilterBtn;
    Spinner invoicefilterSpinner;
    InvoicePerListAdapter invoiceperListAdapater;
    Boolean isFilter;
    ListView itemsListView;
    TextView lastTimeTv;
    private LinearLayout layoutNumberOfPages;
    private LinearLayout layoutPaging;
    /**
     * Child rows and per-child delete flags for the catalogue group list, keyed by group label.
     * Both maps are recreated empty at the start of every loadData call, before
     * getLeftListViewDataCate runs.
     */
    HashMap<String, List<String>> leftChildData;
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    ExpandableListView leftLV;
    LinearLayout leftRightLy;
    leftViewExpandingArrayAdapter leftVewEAdapter;
    ArrayList<String> leftViewArra;
    ArrayList<CategoryModal> leftViewArra1;
    private ListView listCaseManagement;
    /**
     * Progress dialog used by the case column headers. It is created once in loadData with a fixed
     * message and cannot be dismissed by touching outside it. Each header shows it before running
     * its query and dismisses it afterwards in the same click handler.
     */
    ProgressDialog loaderDialog;
    private View mAddActivity_btn;
    private TextView mAddActivity_layout_count;
    private ImageView mAddActivity_layout_img;
    private TextView mAddActivity_layout_user_count;
    Button mAddto_invoiceBtn;
    Button mAddto_orderBtn;
    Button mAddto_quoteBtn;
    private HorizontalScrollView mCM_page_no_hsv;
    View mCaseManagement_btn;
    private TextView mCaseMangement_layout_count;
    private ImageView mCaseMangement_layout_img;
    private TextView mCaseMangement_layout_user_count;
    View mCatelog_btn;
    /**
     * Replaced with a new JalnevoConstants each time an online quote or order button is tapped.
     * The network check those buttons make is a static call and does not go through this field.
     */
    JalnevoConstants mConstants;
    private View mCreateTransaction_btn;
    private ListView mDM_ListView;
    private HorizontalScrollView mDM_page_no_hsv;
    private EditText mDM_promise_date_filter;
    private Spinner mDM_spinRoute;
    private TextView mDM_txtHeaderOrderNo;
    private TextView mDM_txtNumberCloseOrder;
    private TextView mDM_txtNumberOpenOrder;
    private TextView mDM_txtPagingNext;
    private TextView mDM_txtPagingPrev;
    /**
     * Page-number labels of the delivery list. When JalnevoConstants.currentPageNum_DM is above
     * 1, the pick-list sync button simulates a click on the label at index 1, so the array must
     * hold at least two entries by then.
     */
    TextView[] mDMpaginationTextView;
    private View mDeliveryMangement_btn;
    private TextView mDeliveryMangement_layout_count;
    private ImageView mDeliveryMangement_layout_img;
    private TextView mDeliveryMangement_layout_user_count;
    View mInventory_btn;
    /**
     * Price option of the customer picked last, parsed with Integer.parseInt from that customer's
     * PRICE_OPTION text. The text must be a plain whole number such as "2". A blank or non-numeric
     * value makes parseInt throw inside the customer popup callback.
     */
    int price_option;

    /**
     * Builds the whole home screen: catalogue lists, quick actions, the per-module views
     * of the top view flipper and all of their listeners. Each step reports its own
     * failure in an "Error On UI Thread" dialog.
     */
    public void loadData() {
        // The outer try catches anything the step-by-step try blocks below leave unguarded, such
        // as the listener wiring and the visibility changes between them. A throw there skips
        // every later step of the build and shows the dialog titled "main".
        try {
            // The four catalogue containers are recreated on every call. A repeated loadData
            // therefore starts from empty lists and maps, and does not add to what an earlier call
            // loaded.
            leftViewArra = new ArrayList<>();
            leftViewArra1 = new ArrayList<>();
            leftChildData = new HashMap<>();
            leftChildDeleteBtn = new HashMap<>();
            try {
                // Every guarded step below follows the same pattern. It prints the stack trace,
                // then shows a dialog with a single OK button, a title carrying a step number and
                // the exception's toString as the message. The build then continues with the next
                // step using whatever state the failed step left behind.
                getLeftListViewDataCate();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 1");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // The sub-category strip adapter is built with subCategoriesList.size(), so
                // subCategoriesList must already exist at this point. If it is null, the step
                // fails and is reported as step 2. The catalogue group list is still set up next.
                subCategoryListView = (HorizontalListView) findViewById(R.id.subCategoryLv);
                subCatAdapter = new SubCategoryArrayAdapter(this, subCategoriesList.size());
                subCategoryListView.setAdapter(subCatAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 2");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // The expandable group list takes leftViewArra as its groups. Passing null to
                // setGroupIndicator removes the default expand and collapse arrow from each group
                // row.
                leftVewEAdapter = new leftViewExpandingArrayAdapter(this, leftViewArra, leftChildData1);
                leftLV.setAdapter(leftVewEAdapter);
                leftLV.setGroupIndicator(null);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 3");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // Both item lists start empty. rightListViewModalArray holds the full item list behind
            // the item adapter, and searchedLIst is a second list that the search close button
            // refills from it. The adapter is bound to rightListViewModalArray right after.
            rightListViewModalArray = new ArrayList<>();
            searchedLIst = new ArrayList<>();
            try {
                righVieAdapter = new RightListViewAdapter(this, rightListViewModalArray);
                rightLV.setAdapter(righVieAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 4");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // Sets a fixed pixel height for the group list: screen height minus 250. On a screen
            // 1280 pixels tall it gets 1030 pixels. This line sits outside the inner try blocks,
            // so a null leftLV ends the build through the outer catch.
            leftLV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    screenHeight - 250));
            try {
                setLeftView();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 5");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // The terms lists feed the terms popup built just below. That fill loop is guarded
                // separately, so a failure here leaves the popup with whatever terms_ids already
                // holds. If terms_ids is null, the loop throws and the failure is only logged.
                getAllTermsDesc();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 6");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // The employee names loaded here feed the account manager popup. As with the
                // terms, a failure here still lets the popup be built from whatever emp_names
                // holds.
                getAllEmpDesc();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 7");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // Every popup item uses action id 1, so the click listeners can only tell items
                // apart by position. The items must therefore be added in the order of the lists
                // the listener reads.
                for (String term : terms_ids) {
                    ActionItem item = new ActionItem(1, term, null);
                    termsQA.addActionItem(item);
                }
            } catch (Exception e) {
                // Errors while filling a popup are only logged under the tag HomeActivity. No
                // dialog is shown, and the listener is still attached to whatever items were added
                // before the failure.
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            termsQA.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    try {
                        // The button shows the terms_ids entry at the picked position, while
                        // termsiD stores the terms_descs entry at the same position. The two lists
                        // must be index-aligned. An out-of-range position is caught and shown as a
                        // toast.
                        HomeActivity.this.termsBtn.setText(HomeActivity.this.terms_ids.get(pos).toString());
                        HomeActivity.this.termsiD = HomeActivity.this.terms_descs.get(pos).toString();
                        System.out.println("termsiDtermsiDtermsiDtermsiDtermsiD" + HomeActivity.this.termsiD);
                    } catch (Exception e) {
                        Toast.makeText(HomeActivity.this, "Exception" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            try {
                for (String empName : emp_names) {
                    ActionItem item = new ActionItem(1, empName, null);
                    accountManagerQA.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            accountManagerQA.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    // Only the employee name is written, onto accountManagerBtn. Neither a
                    // position nor an id is stored in a field, and this listener has no try block,
                    // unlike the others.
                    HomeActivity.this.accountManagerBtn.setText(HomeActivity.this.emp_names.get(pos).toString());
                }
            });
            // The closed-reason, division and department popups are each filled from two fixed
            // entries appended here. Their listeners copy the picked label back onto the matching
            // button and turn any failure into a toast.
            closedReasons.add("closed Reasons1");
            closedReasons.add("closed Reasons2");
            try {
                for (String reason : closedReasons) {
                    ActionItem item = new ActionItem(1, reason, null);
                    closedReasonQA.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            closedReasonQA.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    try {
                        HomeActivity.this.closedReasonBtn.setText(HomeActivity.this.closedReasons.get(pos).toString());
                    } catch (Exception e) {
                        Toast.makeText(HomeActivity.this, "Exception" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            divisions.add("Division1");
            divisions.add("Division2");
            try {
                for (String division : divisions) {
                    ActionItem item = new ActionItem(1, division, null);
                    divisionQA.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            divisionQA.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    try {
                        HomeActivity.this.divisionBtn.setText(HomeActivity.this.divisions.get(pos).toString());
                    } catch (Exception e) {
                        Toast.makeText(HomeActivity.this, "Exception" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            departments.add("Department1");
            departments.add("Department2");
            try {
                for (String department : departments) {
                    ActionItem item = new ActionItem(1, department, null);
                    departmentQA.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            departmentQA.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    try {
                        HomeActivity.this.departmentBtn.setText(HomeActivity.this.departments.get(pos).toString());
                    } catch (Exception e) {
                        Toast.makeText(HomeActivity.this, "Exception" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Product search box
            editsearch = (EditText) findViewById(R.id.search);
            // IME_ACTION_DONE gives the keyboard a Done key. The editor-action listener below
            // treats Done, Search and a hardware Enter key-down the same way.
            editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
            closeBtn = (Button) findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the product search. Clearing the text fires afterTextChanged with an
                    // empty string, and isSearchBtn is turned off. Both the adapter and
                    // searchedLIst are then rebuilt from the full rightListViewModalArray, so no
                    // filtered subset remains on screen.
                    HomeActivity.this.editsearch.setText("");
                    HomeActivity.this.editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    HomeActivity.this.isSearchBtn = false;
                    HomeActivity.this.righVieAdapter.clear();
                    HomeActivity.this.searchedLIst.clear();
                    HomeActivity.this.searchedLIst.addAll(HomeActivity.this.rightListViewModalArray);
                    HomeActivity.this.righVieAdapter.addAll(HomeActivity.this.rightListViewModalArray);
                    // Notify-on-change is turned back on so later add and clear calls refresh the
                    // list on their own. notifyDataSetChanged forces one refresh right away for
                    // the rebuild just done.
                    HomeActivity.this.righVieAdapter.setNotifyOnChange(true);
                    HomeActivity.this.righVieAdapter.notifyDataSetChanged();
                }
            });
            // The listener is anonymous, separate from the activity's own TextWatcher methods. It
            // only uses afterTextChanged and leaves the other two callbacks empty.
            editsearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // On every edit, the full text is lower-cased using the device's default
                    // locale and passed to searchStg. For example, typing "ABC" passes "abc". The
                    // text is not trimmed, so spaces are passed on as typed.
                    String searchText = HomeActivity.this.editsearch.getText().toString()
                            .toLowerCase(Locale.getDefault());
                    HomeActivity.this.righVieAdapter.searchStg(searchText);
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            });
            editsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // The action-id tests run first, so event, which can be null for pure keyboard
                    // actions, is only read when neither Search nor Done matched. Any other action
                    // returns early. Search, Done or an Enter key-down runs searchInLIst. Both
                    // paths return false, so the system's default handling still runs.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                            && (event.getAction() != KeyEvent.ACTION_DOWN
                            || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        return false;
                    }
                    HomeActivity.this.righVieAdapter.searchInLIst();
                    return false;
                }
            });

            // Customers and their bill-to addresses
            customerList = new ArrayList<>();
            customerDetailsBillToArr = new ArrayList<>();
            customerAdressArray = new ArrayList<>();
            customerName = new ArrayList<>();
            try {
                getSpectCustomer();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 7");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // Created with 4 as its second argument, like the address, sync-filter and FOB popups.
            // The ship-via popup near the end uses 3.
            quickActioncustomerBtnClicked = new QuickAction(this, 4);
            try {
                // The customer items are added 100 ms later on the looper of the thread running
                // loadData, not now, and customerName is read only when the runnable fires. The
                // surrounding try only covers scheduling, so an exception thrown inside run() is
                // not caught here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (String name : HomeActivity.this.customerName) {
                            ActionItem item = new ActionItem(1, name, null);
                            HomeActivity.this.quickActioncustomerBtnClicked.addActionItem(item);
                        }
                    }
                }, 100L);
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActioncustomerBtnClicked.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int position, int actionId) {
                    // Picking a customer marks that a customer is chosen and stores its position.
                    // It resets the address button to the "Select Address" prompt and blanks city,
                    // state, postal code, phone and e-mail. The old customer's address therefore
                    // never stays on the form for the new one.
                    HomeActivity.this.customerLoded = true;
                    HomeActivity.this.custStldPost = position;
                    HomeActivity.this.isCustomerSLt = true;
                    HomeActivity.this.customerBtn.setText(HomeActivity.this.customerName.get(position));
                    HomeActivity.this.addressETxt.setText("Select Address");
                    HomeActivity.this.cityETxt.setText("");
                    HomeActivity.this.stateETxt.setText("");
                    HomeActivity.this.postalCodeETxt.setText("");
                    HomeActivity.this.phoneETxt.setText("");
                    HomeActivity.this.emailETxt.setText("");
                    // customerList and customerName share positions, so the picked position
                    // indexes both. price_option is read from this row before
                    // getSpectCustomerBillToDetails reloads the bill-to addresses for it. The
                    // outer scroll view is then sent back to the top.
                    CustomerDetails details = HomeActivity.this.customerList.get(position);
                    HomeActivity.this.price_option = Integer.parseInt(details.getPRICE_OPTION());
                    HomeActivity.this.getSpectCustomerBillToDetails();
                    HomeActivity.this.topScrollView.fullScroll(View.FOCUS_UP);
                }
            });
            addQuickACtion = new QuickAction(this, 4);
            try {
                // The items mirror customerAdressArray as it is at this moment. The listener uses
                // the picked position to index customerDetailsBillToArr, so the two lists must
                // keep the same order and length.
                for (int index = 0; index < customerAdressArray.size(); index++) {
                    ActionItem item = new ActionItem(1, customerAdressArray.get(index), null);
                    addQuickACtion.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction" + e.getMessage());
            }
            addQuickACtion.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    CustomerDetails details = HomeActivity.this.customerDetailsBillToArr.get(pos);
                    HomeActivity.this.addressETxt.setText(details.getCUST_ADD());
                    HomeActivity.this.cityETxt.setText(details.getCUST_CITY());
                    HomeActivity.this.stateETxt.setText(details.getSTATE_ID());
                    HomeActivity.this.postalCodeETxt.setText(details.getCUST_ZIP());
                    HomeActivity.this.phoneETxt.setText(details.getCUST_PHONE());
                    HomeActivity.this.emailETxt.setText(details.getCUST_EMAIL());
                    // The e-mail and contact id are also kept in fields, not only in the text
                    // views, so later steps can read the chosen contact without parsing the form.
                    HomeActivity.this.CUST_EMAIL = details.getCUST_EMAIL();
                    HomeActivity.this.contact_id_selected = details.getCONTACT_ID();
                }
            });
            customerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CharSequence[] names = HomeActivity.this.customerName
                            .toArray(new CharSequence[HomeActivity.this.customerName.size()]);
                    // Opens the customer popup anchored on the tapped button. It lists whatever
                    // the delayed fill added to quickActioncustomerBtnClicked.
                    HomeActivity.this.quickActioncustomerBtnClicked.show(view);
                }
            });
            myChartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The exact cart label "( Empty )" is the only emptiness test used by the cart
                    // and add-to buttons. Any code that empties the cart must set this exact text,
                    // and these buttons compare it with equals on the label's current text.
                    if (HomeActivity.this.myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Opening the cart hides the catalogue panes: the cart button row, group list,
                    // item list, search bar and sub-category strip. It shows the cart item list,
                    // the quote panel and the clear-items row.
                    HomeActivity.this.myChartBtn.setVisibility(View.GONE);
                    HomeActivity.this.mycartLayout1.setVisibility(View.GONE);
                    HomeActivity.this.cartBtnLayout.setVisibility(View.VISIBLE);
                    HomeActivity.this.leftLV.setVisibility(View.GONE);
                    HomeActivity.this.rightLV.setVisibility(View.GONE);
                    HomeActivity.this.searchlayout.setVisibility(View.GONE);
                    HomeActivity.this.itemsListView.setVisibility(View.VISIBLE);
                    HomeActivity.this.subcategoryLayout.setVisibility(View.GONE);
                    HomeActivity.this.myquotelayout.setVisibility(View.VISIBLE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.VISIBLE);
                    // quoteOrderInvoiceInt decides which add-to button appears: 0 for quote, 1 for
                    // order, 2 for invoice. Any other value, such as the 4 that the catalogue
                    // button sets, shows all three buttons and their layouts.
                    if (HomeActivity.this.quoteOrderInvoiceInt == 0) {
                        HomeActivity.this.mAddto_quoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoQuoteLayout.setVisibility(View.VISIBLE);
                    } else if (HomeActivity.this.quoteOrderInvoiceInt == 1) {
                        HomeActivity.this.mAddto_orderBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoOrderLayout.setVisibility(View.VISIBLE);
                    } else if (HomeActivity.this.quoteOrderInvoiceInt == 2) {
                        HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoInvoiceLayout.setVisibility(View.VISIBLE);
                    } else {
                        HomeActivity.this.mAddto_quoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.mAddto_orderBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoOrderLayout.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoInvoiceLayout.setVisibility(View.VISIBLE);
                        HomeActivity.this.addtoQuoteLayout.setVisibility(View.VISIBLE);
                    }
                    // When neither isNewQuote nor isUpdate is set, the cart is redrawn with
                    // referesh(false). Otherwise getQuotesView loads it here, while the three
                    // add-to buttons call MyCartBtnClick in that case.
                    if (!HomeActivity.this.isNewQuote && !HomeActivity.this.isUpdate) {
                        HomeActivity.this.referesh(false);
                    } else {
                        HomeActivity.this.getQuotesView();
                    }
                    // In edit mode the save, sync, e-mail and PDF controls appear. Cancel appears
                    // only for an existing document, because isNewQuote hides it.
                    if (HomeActivity.this.isEdit) {
                        HomeActivity.this.editBtn.setVisibility(View.GONE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        if (HomeActivity.this.isNewQuote) {
                            HomeActivity.this.cancelBtn.setVisibility(View.GONE);
                        } else {
                            HomeActivity.this.cancelBtn.setVisibility(View.VISIBLE);
                        }
                        HomeActivity.this.synthisQuoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.synThisQuoteFly.setVisibility(View.VISIBLE);
                        HomeActivity.this.emailSendPdfBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.pdfPreviewBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
            mAddto_quoteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeActivity.this.myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Switches the detail form to quote mode. It sets quoteOrderInvoiceInt to 0,
                    // relabels the number and status captions, hides the closed, order/invoice and
                    // source-document sections, highlights the quote list button and hides every
                    // add-to control before loading the form.
                    HomeActivity.this.quoteOrderInvoiceInt = 0;
                    HomeActivity.this.quoteDetailTxttv.setText("Quote Details");
                    HomeActivity.this.quoteTextView.setText("Quote #         ");
                    HomeActivity.this.quotestatusText.setText("Quote Status  ");
                    HomeActivity.this.quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.quoteListBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.closedLy.setVisibility(View.GONE);
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.GONE);
                    HomeActivity.this.quotetrnLy.setVisibility(View.GONE);
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    if (!HomeActivity.this.isNewQuote && !HomeActivity.this.isUpdate) {
                        HomeActivity.this.referesh(false);
                    } else {
                        HomeActivity.this.MyCartBtnClick();
                    }
                    if (HomeActivity.this.isEdit) {
                        HomeActivity.this.editBtn.setVisibility(View.GONE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        if (HomeActivity.this.isNewQuote) {
                            HomeActivity.this.cancelBtn.setVisibility(View.GONE);
                        } else {
                            HomeActivity.this.cancelBtn.setVisibility(View.VISIBLE);
                        }
                        HomeActivity.this.synthisQuoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.synThisQuoteFly.setVisibility(View.VISIBLE);
                        HomeActivity.this.emailSendPdfBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.pdfPreviewBtn.setVisibility(View.VISIBLE);
                        // In quote mode, convert-to-order is shown and convert-to-invoice is
                        // hidden. The order add-to button below does the reverse.
                        HomeActivity.this.convertsoBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    }
                }
            });
            mAddto_orderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeActivity.this.myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Order mode is 1. The number and status captions end with a colon in order
                    // and invoice mode but not in quote mode.
                    HomeActivity.this.quoteOrderInvoiceInt = 1;
                    HomeActivity.this.quoteTextView.setText("Order #         :");
                    HomeActivity.this.quotestatusText.setText("Order Status  :");
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                    // The source-quote row stays visible only when this order came from converting
                    // a quote, either locally (quoteToSoConvertInt is 1) or from the online list
                    // (onlinequotetoorder is 1). Otherwise the row is hidden, and a few lines down
                    // quotetTrnbtn is cleared so no earlier quote number stays on the form.
                    if (HomeActivity.this.quoteToSoConvertInt == 1) {
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                    } else if (HomeActivity.this.onlinequotetoorder == 1) {
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                    } else {
                        HomeActivity.this.quotetrnLy.setVisibility(View.GONE);
                    }
                    HomeActivity.this.orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.orderListBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.VISIBLE);
                    if (HomeActivity.this.quoteToSoConvertInt != 1 && HomeActivity.this.onlinequotetoorder != 1) {
                        HomeActivity.this.quotetTrnbtn.setText("");
                    }
                    HomeActivity.this.quoteDetailTxttv.setText("Order Details");
                    if (!HomeActivity.this.isNewQuote && !HomeActivity.this.isUpdate) {
                        HomeActivity.this.referesh(false);
                    } else {
                        HomeActivity.this.MyCartBtnClick();
                    }
                    if (HomeActivity.this.isEdit) {
                        HomeActivity.this.editBtn.setVisibility(View.GONE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        if (HomeActivity.this.isNewQuote) {
                            HomeActivity.this.cancelBtn.setVisibility(View.GONE);
                        } else {
                            HomeActivity.this.cancelBtn.setVisibility(View.VISIBLE);
                        }
                        HomeActivity.this.synthisQuoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.synThisQuoteFly.setVisibility(View.VISIBLE);
                        HomeActivity.this.emailSendPdfBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.pdfPreviewBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
            mAddto_invoiceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeActivity.this.myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Invoice mode is 2. Here only orderToinvoiceConvertInt decides the source
                    // row. A value of 1 keeps the row and its text. Anything else hides it and
                    // clears quotetTrnbtn. Both convert buttons are hidden in invoice mode.
                    HomeActivity.this.quoteOrderInvoiceInt = 2;
                    HomeActivity.this.quoteTextView.setText("Invoice #         :");
                    HomeActivity.this.quotestatusText.setText("Invoice Status  :");
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                    if (HomeActivity.this.orderToinvoiceConvertInt == 1) {
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                    } else {
                        HomeActivity.this.quotetrnLy.setVisibility(View.GONE);
                    }
                    HomeActivity.this.invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.invoiceListBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    if (HomeActivity.this.orderToinvoiceConvertInt != 1) {
                        HomeActivity.this.quotetTrnbtn.setText("");
                    }
                    HomeActivity.this.quoteDetailTxttv.setText("Invoice Details");
                    if (!HomeActivity.this.isNewQuote && !HomeActivity.this.isUpdate) {
                        HomeActivity.this.referesh(false);
                    } else {
                        HomeActivity.this.MyCartBtnClick();
                    }
                    if (HomeActivity.this.isEdit) {
                        HomeActivity.this.editBtn.setVisibility(View.GONE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        if (HomeActivity.this.isNewQuote) {
                            HomeActivity.this.cancelBtn.setVisibility(View.GONE);
                        } else {
                            HomeActivity.this.cancelBtn.setVisibility(View.VISIBLE);
                        }
                        HomeActivity.this.synthisQuoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.synThisQuoteFly.setVisibility(View.VISIBLE);
                        HomeActivity.this.emailSendPdfBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.pdfPreviewBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
            try {
                // topViewFlipper is a LinearLayout that holds the pages. The pages inflated next
                // are added to it near the end of loadData, after all their listeners are
                // attached.
                topViewFlipper = (LinearLayout) findViewById(R.id.topViewFlipper);
                leftRightLy = (LinearLayout) findViewById(R.id.leftRightLy);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 9");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            // Pages shown in the top view flipper
            try {
                // Each page is inflated with a null parent and attachToRoot false, so its root
                // layout parameters are not applied until the page is added to topViewFlipper. The
                // later findViewById calls for page controls search these inflated views, not the
                // activity's own layout.
                homePerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_home_page, null, false);
                caseMangementView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_case_management, null, false);
                addActivityPerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_schedule_new, null, false);
                createTransactionPerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.fragment_case_management_service_details, null, false);
                deliveryMangementView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_delivery_mangement, null, false);
                pantryMangementView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_pantry_mangement, null, false);
                qoutePerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_per_qoute, null, false);
                orderPerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_per_order, null, false);
                invoicePerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_per_invoice, null, false);
                onlineqoutePerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_per_onlineqoute, null, false);
                onlineorderPerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_per_onlineorder, null, false);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 10");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            // Location permission is needed from Android 6.0 on
            try {
                // From API 23 on, the fine-location grant is checked at run time. Without it, both
                // fine and coarse location are requested with request code 1, and setMilestoText
                // is not called on this pass. Below API 23, setMilestoText is always called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        CstomeDateFormatText.setMilestoText(this, this, database, listCaseManagement, "BUG_NUMBER");
                        System.out.println("GetCurrent Location: 1");
                    } else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }
                } else {
                    CstomeDateFormatText.setMilestoText(this, this, database, listCaseManagement, "BUG_NUMBER");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 11");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            // Case management paging, 10 cases per page
            try {
                // The case paging controls live inside the case page, so they are looked up on
                // caseMangementView. The Next and Prev listeners attached below are set outside
                // this try, so a missing link ends the build through the outer catch.
                layoutPaging = (LinearLayout) caseMangementView.findViewById(R.id.layput_Pagination);
                layoutNumberOfPages = (LinearLayout) caseMangementView.findViewById(R.id.layout_num_pages);
                txtPagingNext = (TextView) caseMangementView.findViewById(R.id.txt_paging_next);
                txtPagingPrev = (TextView) caseMangementView.findViewById(R.id.txt_paging_prev);
                mCM_page_no_hsv = (HorizontalScrollView) caseMangementView.findViewById(R.id.id_scroll_pagination_cm);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 12");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            txtPagingNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Block repeated taps for two seconds
                    HomeActivity.this.txtPagingNext.setEnabled(false);
                    // A Handler created in the click handler re-enables the link 2000 ms later on
                    // the main thread. The page change below runs at once, so only taps made
                    // within those two seconds are dropped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HomeActivity.this.txtPagingNext.setEnabled(true);
                        }
                    }, 2000L);
                    // Steps the page, then derives the offset. Moving from page 2 to page 3 gives
                    // (3 - 1) * 10 = 20. The sort column falls back to CASE_DATE until a column
                    // header has set sortByVariableForPagination.
                    HomeActivity.currentNumofScreen++;
                    JalnevoConstants.currentPageNum_DM = 2;
                    String sortBy = HomeActivity.this.sortByVariableForPagination.equals("") ? "CASE_DATE"
                            : HomeActivity.this.sortByVariableForPagination;
                    HomeActivity.this.sortByOffsetValues = (HomeActivity.currentNumofScreen - 1) * 10;
                    // The page-number strip scrolls right by the new page number times 5 pixels.
                    // Going from page 2 to page 3 moves it 15 pixels. The vertical scroll position
                    // is kept.
                    HomeActivity.this.mCM_page_no_hsv.scrollTo(HomeActivity.this.mCM_page_no_hsv.getScrollX()
                            + HomeActivity.currentNumofScreen * 5, HomeActivity.this.mCM_page_no_hsv.getScrollY());
                    HomeActivity activity = HomeActivity.this;
                    // displayCaseManagementNumpages receives the activity twice (as context and as
                    // activity), the shared database, the case list view, the sort column and the
                    // offset derived above.
                    activity.displayCaseManagementNumpages(activity, activity, activity.database,
                            activity.listCaseManagement, sortBy, activity.sortByOffsetValues);
                }
            });
            txtPagingPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Block repeated taps for two seconds
                    HomeActivity.this.txtPagingPrev.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HomeActivity.this.txtPagingPrev.setEnabled(true);
                        }
                    }, 2000L);
                    // Prev decrements first, so the offset and scroll amount use the new page.
                    // Going from page 3 to page 2 gives an offset of (2 - 1) * 10 = 10 and moves
                    // the strip 10 pixels left.
                    HomeActivity.currentNumofScreen--;
                    JalnevoConstants.currentPageNum_DM = 2;
                    String sortBy = HomeActivity.this.sortByVariableForPagination.equals("") ? "CASE_DATE"
                            : HomeActivity.this.sortByVariableForPagination;
                    HomeActivity.this.sortByOffsetValues = (HomeActivity.currentNumofScreen - 1) * 10;
                    HomeActivity.this.mCM_page_no_hsv.scrollTo(HomeActivity.this.mCM_page_no_hsv.getScrollX()
                            - HomeActivity.currentNumofScreen * 5, HomeActivity.this.mCM_page_no_hsv.getScrollY());
                    HomeActivity activity = HomeActivity.this;
                    activity.displayCaseManagementNumpages(activity, activity, activity.database,
                            activity.listCaseManagement, sortBy, activity.sortByOffsetValues);
                }
            });

            // Delivery management paging
            initScreenDM_Elements();
            mDM_txtPagingNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delivery paging has no tap lock, unlike the case list. The sort column falls
                    // back to CUST_NAME. Going from page 1 to page 2 gives offset 10 and scrolls
                    // the strip 10 pixels right. The same sortByOffsetValues field used by the
                    // case list is written here.
                    HomeActivity.DM_currentNumofScreen++;
                    String sortBy = HomeActivity.this.dm_sortByVariableForPagination.equals("") ? "CUST_NAME"
                            : HomeActivity.this.dm_sortByVariableForPagination;
                    HomeActivity.this.sortByOffsetValues = (HomeActivity.DM_currentNumofScreen - 1) * 10;
                    HomeActivity.this.mDM_page_no_hsv.scrollTo(HomeActivity.this.mDM_page_no_hsv.getScrollX()
                            + HomeActivity.DM_currentNumofScreen * 5, HomeActivity.this.mDM_page_no_hsv.getScrollY());
                    HomeActivity activity = HomeActivity.this;
                    activity.displayDeliveryNumpages(activity, activity, activity.database, activity.mDM_ListView,
                            sortBy, activity.sortByOffsetValues, HomeActivity.DM_currentNumofScreen);
                }
            });
            mDM_txtPagingPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.DM_currentNumofScreen--;
                    String sortBy = HomeActivity.this.dm_sortByVariableForPagination.equals("") ? "CUST_NAME"
                            : HomeActivity.this.dm_sortByVariableForPagination;
                    HomeActivity.this.sortByOffsetValues = (HomeActivity.DM_currentNumofScreen - 1) * 10;
                    HomeActivity.this.mDM_page_no_hsv.scrollTo(HomeActivity.this.mDM_page_no_hsv.getScrollX()
                            - HomeActivity.DM_currentNumofScreen * 5, HomeActivity.this.mDM_page_no_hsv.getScrollY());
                    HomeActivity activity = HomeActivity.this;
                    activity.displayDeliveryNumpages(activity, activity, activity.database, activity.mDM_ListView,
                            sortBy, activity.sortByOffsetValues, HomeActivity.DM_currentNumofScreen);
                }
            });
            try {
                // Marks the delivery order-number column header with an up arrow before any
                // delivery sort has run.
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 15");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            syncLayout = (Button) caseMangementView.findViewById(R.id.case_sync_button);
            newCaseLayout = (Button) caseMangementView.findViewById(R.id.case_new_case);
            imgAdvancedCaseSearch = (ImageView) caseMangementView.findViewById(R.id.img_advanced_search);
            newCaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the case form for a brand-new case. The reference and equipment ids
                    // are empty, newcase is "1", and the case owner is whatever name
                    // txtLoggedUserName currently shows.
                    Intent intent = new Intent(HomeActivity.this.getBaseContext(), CaseManagementBasicInfoActivity.class);
                    intent.putExtra("CASE_REF_NO", "");
                    intent.putExtra("CASE_ID_EQUIP", "");
                    intent.putExtra("newcase", "1");
                    intent.putExtra("case_owner", HomeActivity.this.txtLoggedUserName.getText().toString());
                    HomeActivity.this.startActivity(intent);
                }
            });
            syncLayout.performClick();
            try {
                // A failure here is only printed. currentLoggedinUser then keeps its previous
                // value, and the create-case visibility check further down catches any error that
                // causes.
                currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pantry page setup runs here, after the pantry page was inflated and before it is
            // added to the page container.
            initScreenPM_Elements();

            // Case list column headers, each one sorts the list
            txtHeaderDate = (TextView) caseMangementView.findViewById(R.id.txt_header_case_date);
            txtHeaderCaseNumber = (TextView) caseMangementView.findViewById(R.id.txt_header_case_number);
            txtHeaderOpenFrom = (TextView) caseMangementView.findViewById(R.id.txt_header_case_open_from);
            txtHeaderAddress = (TextView) caseMangementView.findViewById(R.id.txt_header_address);
            txtHeaderCustomer = (TextView) caseMangementView.findViewById(R.id.txt_header_customer);
            txtHeaderTexh = (TextView) caseMangementView.findViewById(R.id.txt_header_case_tech);
            txtHeaderStatus = (TextView) caseMangementView.findViewById(R.id.txt_header_case_status);
            txtHeaderCity = (TextView) caseMangementView.findViewById(R.id.txt_header_city);
            Case_Data_view = (RelativeLayout) caseMangementView.findViewById(R.id.case_data_view);
            No_Item_view = (TextView) caseMangementView.findViewById(R.id.no_item_Msg);
            Global_Filter_fab = (ImageView) caseMangementView.findViewById(R.id.img_filer_layout);
            Global_Filter_fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity activity = HomeActivity.this;
                    // Opens the global filter dialog over the case list, passing the activity
                    // twice, the shared database and the case list view.
                    activity.openGlobalFilterDialog(activity, activity, activity.database, activity.listCaseManagement);
                }
            });
            imgAdvancedCaseSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // advanceSearchflag set means a search result is on screen. A tap then clears
                    // it, restores the blue search icon and reloads the default list: CASE_DATE,
                    // DESC, at the current offset. Otherwise the status dialog opens only if
                    // advance_search is false. It is set true first, so further taps do nothing
                    // until something clears it.
                    if (!HomeActivity.this.advanceSearchflag) {
                        if (!HomeActivity.this.advance_search) {
                            HomeActivity.this.advance_search = true;
                            HomeActivity activity = HomeActivity.this;
                            activity.openStatuDialog(activity, activity, activity.database, activity.listCaseManagement);
                        }
                    } else {
                        HomeActivity.this.advanceSearchflag = false;
                        HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                                R.drawable.icon_advanced_search_blue1));
                        try {
                            System.out.println("OFFSETVALUES3->" + HomeActivity.this.sortByOffsetValues);
                            HomeActivity.this.displayListCaseManagement(HomeActivity.this, HomeActivity.this,
                                    HomeActivity.this.database, HomeActivity.this.listCaseManagement, "CASE_DATE", "",
                                    "DESC", HomeActivity.this.sortByOffsetValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            try {
                // Created before the header listeners that use it. Clicks can only reach those
                // listeners after loadData returns.
                loaderDialog = new ProgressDialog(this);
                loaderDialog.setMessage("Loading Please Wait...");
                loaderDialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtHeaderDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every column header follows the same pattern. It drops any basic or advanced
                    // search, restores the search icon, goes back to page 1 and records its column
                    // for paging. It then flips its direction flag, runs the query, sets its own
                    // arrow and clears the arrows on all other headers. A flag of true sorts DESC
                    // and clears the flag, and false sorts ASC and sets it, so the first click on
                    // a fresh header sorts ascending.
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    HomeActivity.this.sortByVariableForPagination = "CASE_DATE";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortDate) {
                        activity.booleanSortDate = false;
                        activity.sortASCDESC = "DESC";
                        System.out.println("OFFSETVALUES4->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_DATE", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        // arrow_down marks a DESC query and arrow_up marks an ASC one. Setting all
                        // other headers to 0 removes their drawables, so only one column shows an
                        // arrow.
                        activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                    } else {
                        activity.booleanSortDate = true;
                        activity.sortASCDESC = "ASC";
                        System.out.println("OFFSETVALUES5->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_DATE", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                    }
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderCaseNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    // The case number header also resets the offset to 0 along with the page. The
                    // date, customer, address, tech, status and city headers pass
                    // sortByOffsetValues unchanged from its last value.
                    HomeActivity.this.sortByOffsetValues = 0;
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity.this.sortByVariableForPagination = "BUG_NUMBER";
                    HomeActivity activity = HomeActivity.this;
                    // The case number and open-from headers share booleanSortCaseNo, so clicking
                    // one flips the direction the other uses next. For example, case number sorted
                    // ascending, then open-from, gives DESC.
                    if (activity.booleanSortCaseNo) {
                        activity.sortASCDESC = "DESC";
                        activity.booleanSortCaseNo = false;
                        System.out.println("OFFSETVALUES6->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "BUG_NUMBER", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_down, 0);
                    } else {
                        activity.booleanSortCaseNo = true;
                        activity.sortASCDESC = "ASC";
                        System.out.println("OFFSETVALUES7->" + activity.sortByOffsetValues);
                        activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_up, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "BUG_NUMBER", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderOpenFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    HomeActivity.this.sortByOffsetValues = 0;
                    HomeActivity.this.loaderDialog.show();
                    // Open-from sorts by CASE_DATE, the same column as the date header, but it
                    // shows its own arrow and uses the case-number direction flag.
                    HomeActivity.this.sortByVariableForPagination = "CASE_DATE";
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortCaseNo) {
                        activity.sortASCDESC = "DESC";
                        activity.booleanSortCaseNo = false;
                        System.out.println("OFFSETVALUES8->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_DATE", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_down, 0);
                    } else {
                        activity.booleanSortCaseNo = true;
                        activity.sortASCDESC = "ASC";
                        System.out.println("OFFSETVALUES9->" + activity.sortByOffsetValues);
                        activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_up, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_DATE", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.currentNumofScreen = 1;
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    // The customer header sorts by ACCOUNT_NAME and keeps its own
                    // booleanSortCustomer flag. The page goes back to 1, but the offset keeps its
                    // last value.
                    HomeActivity.this.sortByVariableForPagination = "ACCOUNT_NAME";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortCustomer) {
                        activity.booleanSortCustomer = false;
                        activity.sortASCDESC = "DESC";
                        System.out.println("OFFSETVALUES10->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "ACCOUNT_NAME", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_down, 0);
                    } else {
                        activity.booleanSortCustomer = true;
                        activity.sortASCDESC = "ASC";
                        System.out.println("OFFSETVALUES11->" + activity.sortByOffsetValues);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "ACCOUNT_NAME", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_up, 0);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    // The address header sorts by the STREET column with its own
                    // booleanSortAddress flag.
                    HomeActivity.this.sortByVariableForPagination = "STREET";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortAddress) {
                        activity.booleanSortAddress = false;
                        activity.sortASCDESC = "DESC";
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "STREET", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_down, 0);
                    } else {
                        activity.booleanSortAddress = true;
                        activity.sortASCDESC = "ASC";
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "STREET", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                        activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_up, 0);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderTexh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    // The tech header sorts by TECH_PERSON. Here the arrow is set before the query
                    // runs, while the date and customer headers set it afterwards.
                    HomeActivity.this.sortByVariableForPagination = "TECH_PERSON";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortTech) {
                        activity.booleanSortTech = false;
                        activity.sortASCDESC = "DESC";
                        activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "TECH_PERSON", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    } else {
                        activity.booleanSortTech = true;
                        activity.sortASCDESC = "ASC";
                        activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "TECH_PERSON", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    // CASE_STATUS_DESC is the column name. The "DESC" inside it is not the sort
                    // direction, which always comes from sortASCDESC.
                    HomeActivity.this.sortByVariableForPagination = "CASE_STATUS_DESC";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortStatus) {
                        activity.booleanSortStatus = false;
                        activity.sortASCDESC = "DESC";
                        activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_STATUS_DESC", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    } else {
                        activity.booleanSortStatus = true;
                        activity.sortASCDESC = "ASC";
                        activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CASE_STATUS_DESC", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });
            txtHeaderCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.advancedSearch = false;
                    HomeActivity.this.basicSearchString = "";
                    HomeActivity.this.advanceSearchflag = false;
                    HomeActivity.this.imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this,
                            R.drawable.icon_advanced_search_blue1));
                    HomeActivity.currentNumofScreen = 1;
                    // The city header sorts by the CITY column with its own booleanSortCity flag
                    // and the same page, arrow and loader handling as the others.
                    HomeActivity.this.sortByVariableForPagination = "CITY";
                    HomeActivity.this.loaderDialog.show();
                    HomeActivity activity = HomeActivity.this;
                    if (activity.booleanSortCity) {
                        activity.booleanSortCity = false;
                        activity.sortASCDESC = "DESC";
                        activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CITY", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    } else {
                        activity.booleanSortCity = true;
                        activity.sortASCDESC = "ASC";
                        activity.txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                        activity.displayListCaseManagement(activity, activity, activity.database,
                                activity.listCaseManagement, "CITY", "", activity.sortASCDESC,
                                activity.sortByOffsetValues);
                    }
                    activity.txtHeaderDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderTexh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderOpenFrom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.loaderDialog.dismiss();
                    activity.displayNextPrevWithHilight(activity);
                }
            });

            // Case search
            editCaseManagementSearch = (EditText) caseMangementView.findViewById(R.id.edit_case_search);
            btnSearchCase = (Button) caseMangementView.findViewById(R.id.btn_search_case);
            btnClearCase = (Button) caseMangementView.findViewById(R.id.btn_clear_case);
            // Clear starts hidden and appears only after a non-empty search has run.
            btnClearCase.setVisibility(View.GONE);
            btnSearchCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty search box does nothing: no search runs and Clear stays hidden.
                    // Otherwise the keyboard is closed, caseSearch runs and Clear appears.
                    if (!HomeActivity.this.editCaseManagementSearch.getText().toString().equals("")) {
                        HomeActivity.this.hideSoftKeyboard();
                        HomeActivity.this.caseSearch();
                        HomeActivity.this.btnClearCase.setVisibility(View.VISIBLE);
                    }
                }
            });
            btnClearCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clear empties the box, hides itself and reloads the default list: CASE_DATE,
                    // DESC, at the current sortByOffsetValues.
                    HomeActivity.this.editCaseManagementSearch.setText("");
                    HomeActivity.this.btnClearCase.setVisibility(View.GONE);
                    try {
                        System.out.println("OFFSETVALUES3->" + HomeActivity.this.sortByOffsetValues);
                        HomeActivity.this.displayListCaseManagement(HomeActivity.this, HomeActivity.this,
                                HomeActivity.this.database, HomeActivity.this.listCaseManagement, "CASE_DATE", "",
                                "DESC", HomeActivity.this.sortByOffsetValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            editCaseManagementSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Unlike the product search, Search, Done or Enter here only hides the
                    // keyboard and returns true to consume the action. The case search itself runs
                    // only from btnSearchCase.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                            && (event.getAction() != KeyEvent.ACTION_DOWN
                            || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        return false;
                    }
                    HomeActivity.this.hideSoftKeyboard();
                    return true;
                }
            });
            txtNumberOpenedCases = (TextView) caseMangementView.findViewById(R.id.txt_number_opened_cases);
            txtNumberClosedCases = (TextView) caseMangementView.findViewById(R.id.txt_number_closed_cases);
            editSetDate = (EditText) caseMangementView.findViewById(R.id.edit_case_date_set);
            // myCalendar starts at the current time. The date box shows it in MM/dd/yyyy with
            // Locale.US, which zero-pads month and day and uses Western digits on any device.
            myCalendar = Calendar.getInstance();
            try {
                // Both count updates share one guarded step. A failure in the case counts also
                // skips the activity counts and is reported as step 22.
                updateLabel(txtNumberOpenedCases, txtNumberClosedCases);
                updateLabelActivity(mAddActivity_layout_count, mAddActivity_layout_user_count);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 22");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editSetDate.setText(format.format(myCalendar.getTime()));
            editSetDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The date picker opens on myCalendar's year, month and day. Calendar.MONTH
                    // counts from 0, which is also what DatePickerDialog expects, so no adjustment
                    // is needed. The chosen date goes to datePicker.
                    new DatePickerDialog(HomeActivity.this, HomeActivity.this.datePicker,
                            HomeActivity.this.myCalendar.get(Calendar.YEAR),
                            HomeActivity.this.myCalendar.get(Calendar.MONTH),
                            HomeActivity.this.myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            // Only users allowed to create cases see the new case button
            try {
                // Only the exact value "N" in the first user row's CREATE_CASE hides the button,
                // and any other value shows it. An empty or null user list throws into the catch,
                // which leaves the visibility unchanged.
                if (currentLoggedinUser.get(0).getCREATE_CASE().equals("N")) {
                    newCaseLayout.setVisibility(View.GONE);
                } else {
                    newCaseLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The case ListView is looked up here. The default list query just below fills it, and
            // the header and paging listeners read the field when clicked.
            listCaseManagement = (ListView) caseMangementView.findViewById(R.id.list_case_management);
            syncLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap runs the case sync and then registers refreshCaseDetailsList for
                    // the "refresh_case_detail_list" broadcast action.
                    HomeActivity.this.syncLayoutClick();
                    HomeActivity activity = HomeActivity.this;
                    activity.registerReceiver(activity.refreshCaseDetailsList,
                            new IntentFilter("refresh_case_detail_list"));
                }
            });

            try {
                // Initial case list, newest first by CASE_DATE, read from the current
                // sortByOffsetValues.
                displayListCaseManagement(this, this, database, listCaseManagement, "CASE_DATE", "", "DESC",
                        sortByOffsetValues);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 24");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            btnsyncPickList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pick-list sync first resets the route filter to its first entry and the
                    // promise-date filter to today. The date is written as month/day/year without
                    // zero padding, unlike editSetDate. Calendar.MONTH counts from 0, hence the +
                    // 1.
                    HomeActivity.this.mDM_spinRoute.setSelection(0);
                    System.out.println("jordan1");
                    Calendar today = Calendar.getInstance();
                    int year = today.get(Calendar.YEAR);
                    int month = today.get(Calendar.MONTH);
                    int day = today.get(Calendar.DAY_OF_MONTH);
                    HomeActivity.this.mDM_promise_date_filter.setText((month + 1) + "/" + day + "/" + year);
                    // Pending deliveries are uploaded first, and only while mDM_isSyncProcess is
                    // false. deliveryData and the count update then run whether or not an upload
                    // started.
                    if (HomeActivity.this.CheckAnythingToUpload("Delivery")) {
                        System.out.println("jordan2");
                        if (!HomeActivity.mDM_isSyncProcess) {
                            System.out.println("jordan3");
                            DeliveryUpdateManagementToServer server = new DeliveryUpdateManagementToServer();
                            HomeActivity activity = HomeActivity.this;
                            server.savePackSlips(activity, activity, activity.mDM_ListView, activity.lastTimeTv);
                        }
                    }
                    HomeActivity.this.deliveryData();
                    HomeActivity activity = HomeActivity.this;
                    activity.updateLabelPackSlipCount(activity.database, activity.mDM_txtNumberOpenOrder,
                            activity.mDM_txtNumberCloseOrder);
                    activity.isCustomerSLt = false;
                    activity.isNewQuote = false;
                    activity.cartBtnLayout.setVisibility(View.GONE);
                    activity.clearItemLayout.setVisibility(View.GONE);
                    activity.mAddto_quoteBtn.setVisibility(View.GONE);
                    activity.mAddto_orderBtn.setVisibility(View.GONE);
                    activity.mAddto_invoiceBtn.setVisibility(View.GONE);
                    activity.quotesArray.clear();
                    activity.quotesViewAdapter.clear();
                    activity.quotesViewAdapter.addAll(activity.quotesArray);
                    activity.quotesViewAdapter.notifyDataSetChanged();
                    // Highlights the delivery tab and dims every other navigation button. Before
                    // that, it clears the quote items and resets customer and new-document state,
                    // so no cart from another module remains.
                    activity.EnableButton(activity.deliveryMangementBtn);
                    activity.DisableButton(activity.invBtn);
                    activity.DisableButton(activity.pantryMangementBtn);
                    activity.DisableButton(activity.prodCaseManagementBtn);
                    activity.DisableButton(activity.posBtn);
                    activity.DisableButton(activity.quoteListBtn);
                    activity.DisableButton(activity.prodCataBtn);
                    activity.DisableButton(activity.orderListBtn);
                    activity.DisableButton(activity.homeBtn);
                    activity.filterBtn.setText("ALL");
                    activity.emailSendPdfBtn.setVisibility(View.GONE);
                    activity.pdfPreviewBtn.setVisibility(View.GONE);
                    activity.convertsoBtn.setVisibility(View.GONE);
                    activity.ViewFlipper(9);
                    // Lists deliveries by ORDER_NO ascending, with 10 passed as the last argument.
                    activity.displayListDeliveryManagement(activity, activity, activity.database,
                            activity.mDM_ListView, "ORDER_NO", "ASC", 10);
                    // When a delivery page number above 1 is recorded, the second page label is
                    // clicked, which runs that label's own listener.
                    if (JalnevoConstants.currentPageNum_DM != 0 && JalnevoConstants.currentPageNum_DM > 1) {
                        activity.mDMpaginationTextView[1].performClick();
                    }
                    System.out.println("TEST1232 - " + JalnevoConstants.deliCheck);
                    // deliCheck is a static value. While it is 0, on the first pass, it is set to
                    // 1 and the delivery list is built a second time. Every later tap lists
                    // deliveries once.
                    if (JalnevoConstants.deliCheck == 0) {
                        System.out.println("TEST1233 - " + JalnevoConstants.deliCheck);
                        JalnevoConstants.deliCheck = 1;
                        activity.displayListDeliveryManagement(activity, activity, activity.database,
                                activity.mDM_ListView, "ORDER_NO", "ASC", 10);
                        System.out.println("TEST1234 - " + JalnevoConstants.deliCheck);
                    }
                }
            });
            // Both lists start on page 1, so their Prev links are hidden. When numPages is 1,
            // every paging link is hidden.
            txtPagingPrev.setVisibility(View.INVISIBLE);
            mDM_txtPagingPrev.setVisibility(View.INVISIBLE);
            if (numPages == 1) {
                txtPagingNext.setVisibility(View.INVISIBLE);
                txtPagingPrev.setVisibility(View.INVISIBLE);
                mDM_txtPagingPrev.setVisibility(View.INVISIBLE);
                mDM_txtPagingNext.setVisibility(View.INVISIBLE);
            }
            txtHeaderCaseNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

            // Quote, order and invoice list pages
            invoicePerLV = (ListView) invoicePerView.findViewById(R.id.invoicePreListView);
            invoicefilterSpinner = (Spinner) invoicePerView.findViewById(R.id.filterInvoiceSpinner);
            invoicefilterBtn = (Button) invoicePerView.findViewById(R.id.filterInvoiceBtn);
            invoiceSynBtn = (Button) invoicePerView.findViewById(R.id.synfilterInvoiceBtn);
            perinvoiceScrollview = (ScrollView) invoicePerView.findViewById(R.id.perInvoiceScrollview);
            createInvoiceBtn = (Button) invoicePerView.findViewById(R.id.createInvoiceBtn);
            orderPerLV = (ListView) orderPerView.findViewById(R.id.orderPreListView);
            orderfilterSpinner = (Spinner) orderPerView.findViewById(R.id.filterOrderSpinner);
            orderfilterBtn = (Button) orderPerView.findViewById(R.id.filterOrderBtn);
            orderSynBtn = (Button) orderPerView.findViewById(R.id.synfilterOrderBtn);
            perOrderScrollview = (ScrollView) orderPerView.findViewById(R.id.perOrderScrollview);
            createOrderBtn = (Button) orderPerView.findViewById(R.id.createOrderBtn);
            onlineOrdBtn = (Button) orderPerView.findViewById(R.id.onlineordersbtn);
            qoutePerLV = (ListView) qoutePerView.findViewById(R.id.qoutePreListView);
            filterSpinner = (Spinner) qoutePerView.findViewById(R.id.filterSpinner);
            filterBtn = (Button) qoutePerView.findViewById(R.id.filterBtn);
            SynBtn = (Button) qoutePerView.findViewById(R.id.synfilterBtn);
            perQuoteScrollview = (ScrollView) qoutePerView.findViewById(R.id.perQuoteScrollview);
            createQuoteBtn = (Button) qoutePerView.findViewById(R.id.createQuoteBtn);
            onlineBtn = (Button) qoutePerView.findViewById(R.id.onlinequotesbtn);
            addQuotelayout = (LinearLayout) qoutePerView.findViewById(R.id.addQuotelayout);
            offlinequotelayout = (LinearLayout) qoutePerView.findViewById(R.id.offlinequotelayout);
            syncframe = qoutePerView.findViewById(R.id.syncframe);
            filterframe = qoutePerView.findViewById(R.id.filterframe);
            onlineqoutePerLV = (ListView) onlineqoutePerView.findViewById(R.id.onlineqoutePreListView);
            offlinequotesbtn = (Button) onlineqoutePerView.findViewById(R.id.offlinequotes);
            onlineorderPerLV = (ListView) onlineorderPerView.findViewById(R.id.onlineorderPreListView);
            offlineordersbtn = (Button) onlineorderPerView.findViewById(R.id.offlineorders);

            // Home page tiles
            mCaseManagement_btn = homePerView.findViewById(R.id.case_btn);
            mDeliveryMangement_btn = homePerView.findViewById(R.id.delivery_mangement_btn);
            mPantryMangement_btn = homePerView.findViewById(R.id.pantry_mangement_btn);
            mAddActivity_btn = homePerView.findViewById(R.id.addactivity_btn);
            mCreateTransaction_btn = homePerView.findViewById(R.id.createTransaction_btn);
            mCaseMangement_layout_img = (ImageView) homePerView.findViewById(R.id.case_image);
            mCaseMangement_layout_count = (TextView) homePerView.findViewById(R.id.open_case_count);
            mCaseMangement_layout_user_count = (TextView) homePerView.findViewById(R.id.user_open_case_count);
            mDeliveryMangement_layout_img = (ImageView) homePerView.findViewById(R.id.delivery_image);
            mDeliveryMangement_layout_count = (TextView) homePerView.findViewById(R.id.open_order_count);
            mDeliveryMangement_layout_user_count = (TextView) homePerView.findViewById(R.id.user_open_order_count);
            mAddActivity_layout_img = (ImageView) homePerView.findViewById(R.id.addactivity_image);
            mAddActivity_layout_count = (TextView) homePerView.findViewById(R.id.open_addactivity_count);
            mAddActivity_layout_user_count = (TextView) homePerView.findViewById(R.id.user_open_addactivity_count);
            mQuote_btn = homePerView.findViewById(R.id.quote_btn);
            mSorder_btn = homePerView.findViewById(R.id.sorder_btn);
            mInvoice_btn = homePerView.findViewById(R.id.invoice_btn);
            mCatelog_btn = homePerView.findViewById(R.id.catelog_btn);
            mPayment_btn = homePerView.findViewById(R.id.payment_btn);
            mPos_btn = homePerView.findViewById(R.id.pos_btn);
            mInventory_btn = homePerView.findViewById(R.id.inventory_btn);
            // The home tiles and the top navigation buttons wired further down share the same
            // listener fields, such as onClickCaseManagement and onClickPos. A tile and its
            // matching button therefore behave identically.
            mCaseManagement_btn.setOnClickListener(onClickCaseManagement);
            mDeliveryMangement_btn.setOnClickListener(onClickDeliveryMangement);
            mAddActivity_btn.setOnClickListener(onClickAddActivity);
            mCreateTransaction_btn.setOnClickListener(onClickCreateTransaction);
            mPantryMangement_btn.setOnClickListener(onClickPantryMangement);
            mQuote_btn.setOnClickListener(onClickQuotes);
            mSorder_btn.setOnClickListener(onClickOrder);
            mInvoice_btn.setOnClickListener(onClickInvoice);
            mCatelog_btn.setOnClickListener(onClickCatelouge);
            mPos_btn.setOnClickListener(onClickPos);
            mPayment_btn.setOnClickListener(onClickPayment);
            mInventory_btn.setOnClickListener(onClickInventory);
            try {
                System.out.println("MENU TABLE CALL TAKES PLACE HERE111");
                // Runs after every home tile has its listener.
                ShowFeatureBasedOnMenuTable();
                System.out.println("MENU TABLE CALL TAKES PLACE HERE222");
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 24");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            // "Send all" check boxes reload the list with the current filter
            sendAllCB = (CheckBox) qoutePerView.findViewById(R.id.sendAllCheckBox);
            sendAllOrderCheckBox = (CheckBox) orderPerView.findViewById(R.id.sendAllOrderCheckBox);
            sendAllInvoiceCheckBox = (CheckBox) invoicePerView.findViewById(R.id.sendAllInvoiceCheckBox);
            // Re-applies the filter named on the button: "ALL" passes -1 and "Not Synced" passes
            // 0. Any other text is treated as "Synced", passes 1 and hides the sync button.
            sendAllInvoiceCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.seltdOrder.clear();
                    if (HomeActivity.this.invoicefilterBtn.getText().equals("ALL")) {
                        HomeActivity.this.invoicefilterBtn.setText("ALL");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setInvoicePerListView(-1);
                    } else if (HomeActivity.this.invoicefilterBtn.getText().equals("Not Synced")) {
                        HomeActivity.this.invoicefilterBtn.setText("Not Synced");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setInvoicePerListView(0);
                    } else {
                        HomeActivity.this.invoicefilterBtn.setText("Synced");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setInvoicePerListView(1);
                    }
                }
            });
            sendAllOrderCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the selected orders, then reloads the order list with the filter
                    // shown on the button. The -1, 0 and 1 mapping is the same as for invoices.
                    HomeActivity.this.seltdOrder.clear();
                    if (HomeActivity.this.orderfilterBtn.getText().equals("ALL")) {
                        HomeActivity.this.orderfilterBtn.setText("ALL");
                        HomeActivity.this.orderSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setOrderPerListView(-1);
                    } else if (HomeActivity.this.orderfilterBtn.getText().equals("Not Synced")) {
                        HomeActivity.this.orderfilterBtn.setText("Not Synced");
                        HomeActivity.this.orderSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setOrderPerListView(0);
                    } else {
                        HomeActivity.this.orderfilterBtn.setText("Synced");
                        HomeActivity.this.orderSynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setOrderPerListView(1);
                    }
                }
            });
            sendAllCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the selected quotes, then reloads the quote list with the filter
                    // shown on the button. For "Synced" the sync button is hidden.
                    HomeActivity.this.seltdQuote.clear();
                    if (HomeActivity.this.filterBtn.getText().equals("ALL")) {
                        HomeActivity.this.filterBtn.setText("ALL");
                        HomeActivity.this.SynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setQoutePerListView(-1);
                    } else if (HomeActivity.this.filterBtn.getText().equals("Not Synced")) {
                        HomeActivity.this.filterBtn.setText("Not Synced");
                        HomeActivity.this.SynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setQoutePerListView(0);
                    } else {
                        HomeActivity.this.filterBtn.setText("Synced");
                        HomeActivity.this.SynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setQoutePerListView(1);
                    }
                }
            });
            try {
                // The filter spinner gets three fixed options, but its selection listener is
                // empty. Filtering is done by the filter buttons and their popups.
                isFilter = false;
                ArrayList<String> filterOptions = new ArrayList<>();
                filterOptions.add("ALL");
                filterOptions.add("Not Synced");
                filterOptions.add("Synced");
                ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        filterOptions);
                filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                filterSpinner.setAdapter(filterAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 21");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });

            // Sync filter quick actions: ALL (-1), Not Synced (0), Synced (1)
            SynArray.add("ALL");
            SynArray.add("Not Synced");
            SynArray.add("Synced");
            quickActionSynBtn = new QuickAction(this, 4);
            try {
                for (String option : SynArray) {
                    ActionItem item = new ActionItem(1, option, null);
                    quickActionSynBtn.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActionOrderSynBtn = new QuickAction(this, 4);
            try {
                for (String option : SynArray) {
                    ActionItem item = new ActionItem(1, option, null);
                    quickActionOrderSynBtn.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActionOrderSynBtn.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    // Maps the position to a filter value: 0 to -1 (ALL), 1 to 0 (Not Synced), 2
                    // to 1 (Synced). The last two are written as pos - 1. Only Synced hides the
                    // sync button.
                    if (pos == 0) {
                        HomeActivity.this.orderfilterBtn.setText("ALL");
                        HomeActivity.this.orderSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setOrderPerListView(-1);
                    } else if (pos == 1) {
                        HomeActivity.this.orderfilterBtn.setText("Not Synced");
                        HomeActivity.this.orderSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setOrderPerListView(pos - 1);
                    } else {
                        HomeActivity.this.orderfilterBtn.setText("Synced");
                        HomeActivity.this.orderSynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setOrderPerListView(pos - 1);
                    }
                }
            });
            quickActionInvoiceSynBtn = new QuickAction(this, 4);
            try {
                for (String option : SynArray) {
                    ActionItem item = new ActionItem(1, option, null);
                    quickActionInvoiceSynBtn.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActionInvoiceSynBtn.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    if (pos == 0) {
                        HomeActivity.this.invoicefilterBtn.setText("ALL");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setInvoicePerListView(-1);
                    } else if (pos == 1) {
                        HomeActivity.this.invoicefilterBtn.setText("Not Synced");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setInvoicePerListView(pos - 1);
                    } else {
                        HomeActivity.this.invoicefilterBtn.setText("Synced");
                        HomeActivity.this.invoiceSynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setInvoicePerListView(pos - 1);
                    }
                }
            });
            quickActionSynBtn.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    if (pos == 0) {
                        HomeActivity.this.filterBtn.setText("ALL");
                        HomeActivity.this.SynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setQoutePerListView(-1);
                    } else if (pos == 1) {
                        HomeActivity.this.filterBtn.setText("Not Synced");
                        HomeActivity.this.SynBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.setQoutePerListView(pos - 1);
                    } else {
                        HomeActivity.this.filterBtn.setText("Synced");
                        HomeActivity.this.SynBtn.setVisibility(View.GONE);
                        HomeActivity.this.setQoutePerListView(pos - 1);
                    }
                }
            });
            // Each filter button opens its own popup anchored on the button. If the popup fails to
            // show, the error is only logged.
            invoicefilterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        HomeActivity.this.quickActionInvoiceSynBtn.show(view);
                    } catch (Exception e) {
                        Log.i("Home Activity", "filterBtn expection" + e.getMessage());
                    }
                }
            });
            orderfilterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        HomeActivity.this.quickActionOrderSynBtn.show(view);
                    } catch (Exception e) {
                        Log.i("Home Activity", "filterBtn expection" + e.getMessage());
                    }
                }
            });
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        HomeActivity.this.quickActionSynBtn.show(view);
                    } catch (Exception e) {
                        Log.i("Home Activity", "filterBtn expection" + e.getMessage());
                    }
                }
            });

            // Sends the selected invoices; an invoice made from an order sends that order first
            invoiceSynBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one invoice must be selected, otherwise a toast is shown and
                    // nothing is queried.
                    if (HomeActivity.this.seltdInvoice.size() == 0) {
                        Toast.makeText(HomeActivity.this, "No Invoice Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> selected = new ArrayList<>();
                    selected.addAll(HomeActivity.this.seltdInvoice);
                    // Joins the selected numbers with commas and no quotes to form the IN list.
                    // Selections 101 and 102 give "INVOICE_NO in ( 101,102 )". The numbers go into
                    // the query text exactly as stored.
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (String invoiceNo : selected) {
                        if (count > 0) {
                            builder.append(",");
                        }
                        builder.append(invoiceNo);
                        count++;
                    }
                    String invoiceNos = builder.toString();
                    System.out.println("ORDER_REF_NOORDER_REF_NO" + invoiceNos);
                    // Only rows with STATUS 0 are read, the same 0 that the "Not Synced" filter
                    // passes. Selected invoices with any other status are silently skipped.
                    String query = "Select * From TGAR_INVOICE where STATUS = \"0\" and INVOICE_NO in ( " + invoiceNos
                            + " )";
                    Cursor cursor = HomeActivity.this.database.rawQuery(query, null);
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        do {
                            final String invoiceNo = cursor.getString(cursor.getColumnIndex("INVOICE_NO"));
                            String orderNo = cursor.getString(cursor.getColumnIndex("ORDER_NO"));
                            // An invoice with an ORDER_NO sends that order first, then sends the
                            // invoice one second later on a new scheduled single-thread executor,
                            // off the UI thread. Without an order number, the invoice is sent at
                            // once on this thread.
                            if (!orderNo.isEmpty()) {
                                try {
                                    HomeActivity.this.sendOrders(orderNo);
                                    Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HomeActivity.this.sendInvoice(invoiceNo);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 1L, TimeUnit.SECONDS);
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                } catch (TransformerException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    HomeActivity.this.sendInvoice(invoiceNo);
                                    System.out.println("ORDER_REF_NOORDER_REF_NO111" + invoiceNo);
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                } catch (TransformerException e) {
                                    e.printStackTrace();
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed only after every matching row is handled. The delayed
                    // sends read their own invoice number from a final local variable, not from
                    // the cursor.
                    cursor.close();
                }
            });

            // Sends the selected orders; an order made from a quote sends that quote first
            orderSynBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one order must be selected. The IN list is built the same way as
                    // for invoices.
                    if (HomeActivity.this.seltdOrder.size() == 0) {
                        Toast.makeText(HomeActivity.this, "No Order Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> selected = new ArrayList<>();
                    selected.addAll(HomeActivity.this.seltdOrder);
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (String orderNo : selected) {
                        if (count > 0) {
                            builder.append(",");
                        }
                        builder.append(orderNo);
                        count++;
                    }
                    String query = "Select * From TGSL_SALES_ORDER where STATUS = \"0\" and ORDER_NO in ( "
                            + builder.toString() + " )";
                    Cursor cursor = HomeActivity.this.database.rawQuery(query, null);
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        do {
                            final String orderNo = cursor.getString(cursor.getColumnIndex("ORDER_NO"));
                            String quoteNo = cursor.getString(cursor.getColumnIndex("QUOTE_NO"));
                            // An order made from a quote sends that quote first and the order
                            // three seconds later on its own scheduled executor. An order without
                            // a QUOTE_NO is sent immediately.
                            if (!quoteNo.isEmpty()) {
                                try {
                                    HomeActivity.this.sendQuotes(quoteNo);
                                    Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HomeActivity.this.sendOrders(orderNo);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 3L, TimeUnit.SECONDS);
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                } catch (TransformerException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    HomeActivity.this.sendOrders(orderNo);
                                } catch (ParserConfigurationException e) {
                                    e.printStackTrace();
                                } catch (TransformerException e) {
                                    e.printStackTrace();
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            });
            SynBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeActivity.this.seltdQuote.size() == 0) {
                        Toast.makeText(HomeActivity.this, "No Quote Selected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> selected = new ArrayList<>();
                    selected.addAll(HomeActivity.this.seltdQuote);
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    // Quotes have no parent document, so the whole comma-joined list, for example
                    // "7,9", goes to sendQuotes in a single call without a status query.
                    for (String quoteNo : selected) {
                        if (count > 0) {
                            builder.append(",");
                        }
                        builder.append(quoteNo);
                        count++;
                    }
                    try {
                        HomeActivity.this.sendQuotes(builder.toString());
                    } catch (ParserConfigurationException e) {
                        e.printStackTrace();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                // The three list adapters take only the activity. Each is bound in its own guarded
                // step, so one failing does not stop the others from being bound.
                quotePerListAdapater = new QoutePerListAdapter(this);
                qoutePerLV.setAdapter(quotePerListAdapater);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 27");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                salesorderperListAdapater = new SalesOrderPerListAdapter(this);
                orderPerLV.setAdapter(salesorderperListAdapater);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 28");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                invoiceperListAdapater = new InvoicePerListAdapter(this);
                invoicePerLV.setAdapter(invoiceperListAdapater);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 28");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // The customer address fields are in the activity layout, not in an inflated page, so
            // they are looked up on the activity.
            addressETxt = (Button) findViewById(R.id.addreddSpinner);
            cityETxt = (TextView) findViewById(R.id.cityTv);
            stateETxt = (TextView) findViewById(R.id.statesTv);
            postalCodeETxt = (TextView) findViewById(R.id.postalTV);
            phoneETxt = (TextView) findViewById(R.id.phoneTV);
            emailETxt = (TextView) findViewById(R.id.emailTV);
            contactnameTV = (TextView) findViewById(R.id.contactnameTV);
            addressETxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address popup opens only when the chosen customer has at least one
                    // address. Otherwise a toast asks for a customer, because customerAdressArray
                    // is empty until a customer's bill-to details fill it.
                    if (HomeActivity.this.customerAdressArray.size() > 0) {
                        HomeActivity.this.quickAddress(view);
                    } else {
                        Toast.makeText(HomeActivity.this, "Customer is not selected!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            topScrollView = (ScrollView) findViewById(R.id.topVFscollV);
            // Page order in the container: case list, quotes, orders, invoices, home, online
            // quotes, online orders, deliveries, pantry.
            topViewFlipper.addView(caseMangementView);
            topViewFlipper.addView(qoutePerView);
            topViewFlipper.addView(orderPerView);
            topViewFlipper.addView(invoicePerView);
            topViewFlipper.addView(homePerView);
            topViewFlipper.addView(onlineqoutePerView);
            topViewFlipper.addView(onlineorderPerView);
            topViewFlipper.addView(deliveryMangementView);
            topViewFlipper.addView(pantryMangementView);
            // ViewFlipper(4) is the same call the home button makes, so loading ends on the home
            // page. The edit button starts hidden and the catalogue button is shown in its
            // unhighlighted state.
            ViewFlipper(4);
            editBtn.setVisibility(View.GONE);
            prodCataBtn.setBackgroundResource(R.drawable.transparent);
            prodCataBtn.setTextColor(Color.WHITE);

            // Navigation buttons
            pantryMangementBtn.setOnClickListener(onClickPantryMangement);
            deliveryMangementBtn.setOnClickListener(onClickDeliveryMangement);
            prodCaseManagementBtn.setOnClickListener(onClickCaseManagement);
            prodCataBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Catalogue mode sets quoteOrderInvoiceInt to 4, which is none of quote, order
                    // or invoice. Because of that, the cart button later shows all three add-to
                    // buttons. It also starts a new document (isNewQuote true, isEdit and isUpdate
                    // false), shows the catalogue panes, hides the cart list and removes the
                    // highlight from the other tabs.
                    HomeActivity.this.productCataloge();
                    HomeActivity.this.quoteOrderInvoiceInt = 4;
                    HomeActivity.this.cartBtnLayout.setVisibility(View.VISIBLE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.myquotelayout.setVisibility(View.GONE);
                    HomeActivity.this.editBtn.setVisibility(View.GONE);
                    HomeActivity.this.isEdit = false;
                    HomeActivity.this.isUpdate = false;
                    HomeActivity.this.isNewQuote = true;
                    HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                    HomeActivity.this.leftLV.setVisibility(View.VISIBLE);
                    HomeActivity.this.rightLV.setVisibility(View.VISIBLE);
                    HomeActivity.this.searchlayout.setVisibility(View.VISIBLE);
                    HomeActivity.this.itemsListView.setVisibility(View.GONE);
                    HomeActivity.this.mycartLayout1.setVisibility(View.VISIBLE);
                    HomeActivity.this.myChartBtn.setVisibility(View.VISIBLE);
                    HomeActivity.this.orderListBtn.setBackgroundColor(0);
                    HomeActivity.this.orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.invoiceListBtn.setBackgroundColor(0);
                    HomeActivity.this.invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.prodCaseManagementBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.homeBtn.setBackgroundColor(0);
                    HomeActivity.this.mRefreshframe.setBackgroundColor(0);
                    HomeActivity.this.subcategoryLayout.setVisibility(View.VISIBLE);
                }
            });
            addActivityBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the schedule screen with ActivityCall set to "HomeScreen".
                    Intent intent = new Intent(HomeActivity.this, ScheduleManageActivity.class);
                    intent.putExtra("ActivityCall", "HomeScreen");
                    HomeActivity.this.startActivity(intent);
                }
            });
            createTransactionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the service-details screen for a new transaction. Every case field is
                    // passed as an empty string, and ActivityCall is "HomeScreen".
                    Intent intent = new Intent(HomeActivity.this, CaseManagementServiceDetailsActivity.class);
                    intent.putExtra("CASE_REF_NO", "");
                    intent.putExtra("CASE_ID_EQUIP", "");
                    intent.putExtra("OPEN_FROM", "");
                    intent.putExtra("PARENT_NAME", "");
                    intent.putExtra("SUBJECT_NAME", "");
                    intent.putExtra("OPEN_DATE", "");
                    intent.putExtra("ActivityCall", "HomeScreen");
                    HomeActivity.this.startActivity(intent);
                }
            });
            homeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshes the case, activity and pack-slip counts before switching to the
                    // home page. It hides every cart and add-to control, leaves edit mode,
                    // highlights only the home button and shows the last sync time.
                    HomeActivity activity = HomeActivity.this;
                    activity.settingsBtn.setVisibility(View.GONE);
                    activity.updateLabel(activity.txtNumberOpenedCases, activity.txtNumberClosedCases);
                    activity.updateLabelActivity(activity.mAddActivity_layout_count,
                            activity.mAddActivity_layout_user_count);
                    activity.updateLabelPackSlipCount(activity.database, activity.mDM_txtNumberOpenOrder,
                            activity.mDM_txtNumberCloseOrder);
                    activity.ViewFlipper(4);
                    activity.mAddto_quoteBtn.setVisibility(View.GONE);
                    activity.mAddto_orderBtn.setVisibility(View.GONE);
                    activity.mAddto_invoiceBtn.setVisibility(View.GONE);
                    activity.addtoOrderLayout.setVisibility(View.GONE);
                    activity.addtoInvoiceLayout.setVisibility(View.GONE);
                    activity.addtoQuoteLayout.setVisibility(View.GONE);
                    activity.clearItemLayout.setVisibility(View.GONE);
                    activity.cartBtnLayout.setVisibility(View.GONE);
                    activity.editBtn.setVisibility(View.GONE);
                    activity.isEdit = false;
                    activity.EnableButton(activity.homeBtn);
                    activity.DisableButton(activity.prodCaseManagementBtn);
                    activity.DisableButton(activity.invBtn);
                    activity.DisableButton(activity.pantryMangementBtn);
                    activity.DisableButton(activity.deliveryMangementBtn);
                    activity.DisableButton(activity.posBtn);
                    activity.DisableButton(activity.quoteListBtn);
                    activity.DisableButton(activity.prodCataBtn);
                    activity.DisableButton(activity.orderListBtn);
                    activity.displayLastSyncedOn();
                }
            });
            posBtn.setOnClickListener(onClickPos);
            invBtn.setOnClickListener(onClickInventory);
            paymentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens payments with a slide-in-from-right and slide-out-left transition.
                    Intent intent = new Intent(HomeActivity.this, PaymentsActivity.class);
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            quoteListBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the quote list resets document state: mode 0, no customer chosen,
                    // not new, not an update, isEdit and isPdfCreated true. It empties quotesArray
                    // and its adapter, resets the filter caption to ALL, loads the list with -1
                    // and shows it with ViewFlipper(2).
                    HomeActivity.this.quoteOrderInvoiceInt = 0;
                    HomeActivity.this.isCustomerSLt = false;
                    HomeActivity.this.isNewQuote = false;
                    HomeActivity.this.isQuoteList = false;
                    HomeActivity.this.isPdfCreated = true;
                    HomeActivity.this.isEdit = true;
                    HomeActivity.this.isUpdate = false;
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    HomeActivity.this.editBtn.setVisibility(View.GONE);
                    HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                    HomeActivity.this.quotesArray.clear();
                    HomeActivity.this.quotesViewAdapter.clear();
                    HomeActivity.this.quotesViewAdapter.addAll(HomeActivity.this.quotesArray);
                    HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    HomeActivity.this.quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
                    HomeActivity.this.prodCataBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.prodCaseManagementBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.orderListBtn.setBackgroundColor(0);
                    HomeActivity.this.orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.invoiceListBtn.setBackgroundColor(0);
                    HomeActivity.this.invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.homeBtn.setBackgroundColor(0);
                    HomeActivity.this.mRefreshframe.setBackgroundColor(0);
                    HomeActivity.this.filterBtn.setText("ALL");
                    HomeActivity.this.emailSendPdfBtn.setVisibility(View.GONE);
                    HomeActivity.this.pdfPreviewBtn.setVisibility(View.GONE);
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    HomeActivity.this.setQoutePerListView(-1);
                    HomeActivity.this.ViewFlipper(2);
                }
            });
            orderListBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order list does the same in mode 1, loads with -1 and shows
                    // ViewFlipper(3). Its filter caption is reset to ALL on the order page.
                    HomeActivity.this.quoteOrderInvoiceInt = 1;
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    HomeActivity.this.editBtn.setVisibility(View.GONE);
                    HomeActivity.this.isNewQuote = false;
                    HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                    HomeActivity.this.isQuoteList = false;
                    HomeActivity.this.isPdfCreated = true;
                    HomeActivity.this.isEdit = true;
                    HomeActivity.this.isUpdate = false;
                    HomeActivity.this.quotesArray.clear();
                    HomeActivity.this.quotesViewAdapter.clear();
                    HomeActivity.this.quotesViewAdapter.addAll(HomeActivity.this.quotesArray);
                    HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    HomeActivity.this.orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.orderListBtn.setTextColor(Color.rgb(0, 0, 0));
                    HomeActivity.this.prodCaseManagementBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.quoteListBtn.setBackgroundColor(0);
                    HomeActivity.this.quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.mRefreshframe.setBackgroundColor(0);
                    HomeActivity.this.prodCataBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.pantryMangementBtn.setBackgroundColor(0);
                    HomeActivity.this.pantryMangementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.invoiceListBtn.setBackgroundColor(0);
                    HomeActivity.this.invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.homeBtn.setBackgroundColor(0);
                    HomeActivity.this.orderfilterBtn.setText("ALL");
                    HomeActivity.this.emailSendPdfBtn.setVisibility(View.GONE);
                    HomeActivity.this.pdfPreviewBtn.setVisibility(View.GONE);
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    HomeActivity.this.setOrderPerListView(-1);
                    HomeActivity.this.ViewFlipper(3);
                }
            });
            invoiceListBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The invoice list does the same in mode 2, loads with -1 and shows
                    // ViewFlipper(5). Its filter caption is not reset here.
                    HomeActivity.this.quoteOrderInvoiceInt = 2;
                    HomeActivity.this.cartBtnLayout.setVisibility(View.GONE);
                    HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_quoteBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_orderBtn.setVisibility(View.GONE);
                    HomeActivity.this.mAddto_invoiceBtn.setVisibility(View.GONE);
                    HomeActivity.this.addtoOrderLayout.setVisibility(View.GONE);
                    HomeActivity.this.addtoInvoiceLayout.setVisibility(View.GONE);
                    HomeActivity.this.editBtn.setVisibility(View.GONE);
                    HomeActivity.this.isUpdate = false;
                    HomeActivity.this.isNewQuote = false;
                    HomeActivity.this.isQuoteList = false;
                    HomeActivity.this.isPdfCreated = true;
                    HomeActivity.this.isEdit = true;
                    HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                    HomeActivity.this.addtoQuoteLayout.setVisibility(View.GONE);
                    HomeActivity.this.invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.invoiceListBtn.setTextColor(Color.rgb(0, 0, 0));
                    HomeActivity.this.quoteListBtn.setBackgroundColor(0);
                    HomeActivity.this.quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.prodCaseManagementBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCaseManagementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.pantryMangementBtn.setBackgroundColor(0);
                    HomeActivity.this.pantryMangementBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.prodCataBtn.setBackgroundColor(0);
                    HomeActivity.this.prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.mRefreshframe.setBackgroundColor(0);
                    HomeActivity.this.orderListBtn.setBackgroundColor(0);
                    HomeActivity.this.orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    HomeActivity.this.homeBtn.setBackgroundColor(0);
                    HomeActivity.this.quotesArray.clear();
                    HomeActivity.this.quotesViewAdapter.clear();
                    HomeActivity.this.quotesViewAdapter.addAll(HomeActivity.this.quotesArray);
                    HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    HomeActivity.this.setInvoicePerListView(-1);
                    HomeActivity.this.ViewFlipper(5);
                }
            });

            // Product detail tabs
            accoriesListView = (ListView) tabs.findViewById(R.id.accessoriesListView);
            includeListView = (ListView) tabs.findViewById(R.id.includeListView);
            spareListView = (ListView) tabs.findViewById(R.id.spareListView);
            accoriesAdapter = new AccessoriesListViewAdapter(this);
            includesAdapter = new IncludesListViewAdapter(this);
            spareAdapter = new SpareListViewAdapter(this);
            try {
                accoriesListView.setAdapter(accoriesAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 28");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // Lets the accessories list scroll inside the outer scroll view
            accoriesListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // While a finger is down, the parent is told not to intercept touches, so
                    // drags scroll this list instead of the outer scroll view. The hold is
                    // released when the finger lifts. The event is still passed to the list's own
                    // onTouchEvent, and returning true consumes it.
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (action == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    view.onTouchEvent(event);
                    return true;
                }
            });
            createInvoiceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears any items and header values left from a previous document, then opens
                    // an empty invoice form with ViewFlipper(1). The quote item list's adapter
                    // must be a QuotesListAdapter for this cast to succeed.
                    if (((QuotesListAdapter) HomeActivity.this.quotesLV.getAdapter()).getCount() != 0) {
                        HomeActivity.this.quotesViewAdapter.clear();
                        HomeActivity.this.quotesArray.clear();
                        HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    }
                    if (HomeActivity.this.qouteNoTv.getText() != null) {
                        HomeActivity.this.qouteNoTv.setText("");
                        HomeActivity.this.quoteStatusTv.setText("");
                        HomeActivity.this.createdByTv.setText("");
                        HomeActivity.this.createdDateTv.setText("");
                        HomeActivity.this.SubtotalTv.setText("");
                        HomeActivity.this.taxTv.setText("");
                        HomeActivity.this.totalAmountTv.setText("");
                        HomeActivity.this.commentsTv.setText("");
                    }
                    HomeActivity.this.quoteDetailTxttv.setText("Invoice Details");
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                    HomeActivity.this.quotetrnLy.setVisibility(View.GONE);
                    HomeActivity.this.quoteTextView.setText("Invoice #         :");
                    HomeActivity.this.quotestatusText.setText("Invoice Status  :");
                    HomeActivity.this.quoteOrderInvoiceInt = 2;
                    HomeActivity.this.ViewFlipper(1);
                }
            });

            // Online quotes and orders
            onlinequotationsList1 = new ArrayList<>();
            onlineordersList1 = new ArrayList<>();
            onlineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.ViewFlipper(6);
                    // Switches to the online page first. Without a connection it shows a toast and
                    // makes no request, so the page keeps whatever it showed before.
                    HomeActivity.this.mConstants = new JalnevoConstants();
                    if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
                        Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        // The request URL is built by plain concatenation of the base URL, the
                        // endpoint path and the static userId, password and company, read when
                        // tapped. The current page number, pageno, is passed as a separate
                        // argument.
                        new GetQuotes(Constants.baseURL + Constants.onlineQuotesUrl + Constants.userName
                                + HomeActivity.userId + Constants.userPassword + HomeActivity.password
                                + Constants.companyName + HomeActivity.company + Constants.pagenumber,
                                HomeActivity.this.pageno).execute();
                    }
                }
            });
            offlinequotesbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.setQoutePerListView(-1);
                    HomeActivity.this.ViewFlipper(2);
                }
            });
            offlineordersbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.setOrderPerListView(-1);
                    HomeActivity.this.ViewFlipper(3);
                }
            });
            // Scroll listeners on the two online lists are set from onListScroll and
            // onOrderListScroll.
            onlineqoutePerLV.setOnScrollListener(onListScroll);
            onlineorderPerLV.setOnScrollListener(onOrderListScroll);
            onlineqoutePerLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Remembers the tapped online quote by setting onlinequotetoorder to 1 and
                    // storing its position. The convert-to-order button later reads QUOTE_NO from
                    // onlinequotationsList1 at that position.
                    HomeActivity.this.onlinequotetoorder = 1;
                    HomeActivity.this.onlinequoteposition = position;
                    String quoteNo = HomeActivity.this.onlinequotationsList1.get(position).getQUOTE_NO();
                    HomeActivity.this.isNewQuote = false;
                    ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    HomeActivity.this.onlineQuoteDetailsClicked(position);
                    progressDialog.dismiss();
                    System.out.println("quotepositionnumber" + quoteNo);
                }
            });
            onlineOrdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same as the online quotes button, but uses the order endpoint, shows
                    // ViewFlipper(7) and passes orderpageno.
                    HomeActivity.this.ViewFlipper(7);
                    HomeActivity.this.mConstants = new JalnevoConstants();
                    if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
                        Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        new GetOnlineOrders(Constants.baseURL + Constants.orderUrl + Constants.userName
                                + HomeActivity.userId + Constants.userPassword + HomeActivity.password
                                + Constants.companyName + HomeActivity.company + Constants.pagenumber,
                                HomeActivity.this.orderpageno).execute();
                    }
                }
            });
            onlineorderPerLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Likewise for online orders: onlineordertoinvoice and onlineorderposition are
                    // what the convert-to-invoice button reads later.
                    HomeActivity.this.onlineordertoinvoice = 1;
                    HomeActivity.this.onlineorderposition = position;
                    HomeActivity.this.onlineordersList1.get(position).getQUOTE_NO();
                    HomeActivity.this.isNewQuote = false;
                    ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    HomeActivity.this.onlineOrderDetailsClicked(position);
                    progressDialog.dismiss();
                }
            });
            createQuoteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Creating a quote uses the same reset as the order and invoice create
                    // buttons. The form then opens in quote mode with the order, invoice and
                    // closed sections hidden.
                    if (HomeActivity.this.quotesLV.getAdapter().getCount() != 0) {
                        HomeActivity.this.quotesViewAdapter.clear();
                        HomeActivity.this.quotesArray.clear();
                        HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    }
                    if (HomeActivity.this.qouteNoTv.getText() != null) {
                        HomeActivity.this.qouteNoTv.setText("");
                        HomeActivity.this.quoteStatusTv.setText("");
                        HomeActivity.this.createdByTv.setText("");
                        HomeActivity.this.createdDateTv.setText("");
                        HomeActivity.this.SubtotalTv.setText("");
                        HomeActivity.this.taxTv.setText("");
                        HomeActivity.this.totalAmountTv.setText("");
                        HomeActivity.this.commentsTv.setText("");
                    }
                    HomeActivity.this.quoteDetailTxttv.setText("Quote Details");
                    HomeActivity.this.quoteTextView.setText("Quote #         ");
                    HomeActivity.this.quotestatusText.setText("Quote Status  ");
                    HomeActivity.this.closedLy.setVisibility(View.GONE);
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.GONE);
                    HomeActivity.this.quotetrnLy.setVisibility(View.GONE);
                    HomeActivity.this.quoteOrderInvoiceInt = 0;
                    HomeActivity.this.ViewFlipper(1);
                }
            });
            createOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((QuotesListAdapter) HomeActivity.this.quotesLV.getAdapter()).getCount() != 0) {
                        HomeActivity.this.quotesViewAdapter.clear();
                        HomeActivity.this.quotesArray.clear();
                        HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                    }
                    if (HomeActivity.this.qouteNoTv.getText() != null) {
                        HomeActivity.this.qouteNoTv.setText("");
                        HomeActivity.this.quoteStatusTv.setText("");
                        HomeActivity.this.createdByTv.setText("");
                        HomeActivity.this.createdDateTv.setText("");
                        HomeActivity.this.SubtotalTv.setText("");
                        HomeActivity.this.taxTv.setText("");
                        HomeActivity.this.totalAmountTv.setText("");
                        HomeActivity.this.commentsTv.setText("");
                        // The order form also clears the source-quote text and shows that row
                        // empty. The invoice form instead hides the row.
                        HomeActivity.this.quotetTrnbtn.setText("");
                    }
                    HomeActivity.this.quoteDetailTxttv.setText("Order Details");
                    HomeActivity.this.convertsoBtn.setVisibility(View.GONE);
                    HomeActivity.this.createordertoInvoice.setVisibility(View.GONE);
                    HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                    HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                    HomeActivity.this.quoteTextView.setText("Order #         :");
                    HomeActivity.this.quotestatusText.setText("Order Status  :");
                    HomeActivity.this.quoteOrderInvoiceInt = 1;
                    HomeActivity.this.ViewFlipper(1);
                }
            });
            includeListView.setAdapter(includesAdapter);
            spareListView.setAdapter(spareAdapter);
            // Each detail tab resets all tab buttons, highlights itself and shows its page by
            // index: details 0, spec 1, includes 2, associations 3, spare 4, gallery 5, drawing 6.
            // The details and includes tabs also pass the button's tag to their action. That tag
            // must hold an Integer, since a null tag fails when unboxed.
            tDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tDetailsBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tDetailsBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.detailsBtnAction((Integer) HomeActivity.this.tDetailsBtn.getTag());
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(0);
                }
            });
            tSpecBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tSpecBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tSpecBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(1);
                }
            });
            tincludeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tincludeBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tincludeBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.includesBtnAction((Integer) HomeActivity.this.tincludeBtn.getTag());
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(2);
                }
            });
            tassocBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tassocBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tassocBtn.setTextColor(Color.BLACK);
                    try {
                        HomeActivity.this.tabViewFlipper.setDisplayedChild(3);
                    } catch (Exception e) {
                        // the associations page may be missing; nothing to show then
                    }
                }
            });
            tspareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tspareBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tspareBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(4);
                }
            });
            tgalleryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tgalleryBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tgalleryBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(5);
                }
            });
            tDrawingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity.this.changeZoomBtnsBg();
                    HomeActivity.this.tDrawingBtn.setBackgroundResource(R.drawable.btn_stld);
                    HomeActivity.this.tDrawingBtn.setTextColor(Color.BLACK);
                    HomeActivity.this.tabViewFlipper.setDisplayedChild(6);
                }
            });

            // Converting an order to an invoice and a quote to an order
            createordertoInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online path: when an online order was tapped, it switches to invoice mode,
                    // makes the form an editable new document and opens callInvoiceform with that
                    // order's QUOTE_NO field.
                    if (HomeActivity.this.onlineordertoinvoice == 1) {
                        HomeActivity.this.quoteOrderInvoiceInt = 2;
                        HomeActivity.this.quoteTextView.setText("Invoice #         :");
                        HomeActivity.this.quotestatusText.setText("Invoice Status  :");
                        HomeActivity.this.isEdit = true;
                        HomeActivity.this.isUpdate = false;
                        HomeActivity.this.isNewQuote = true;
                        HomeActivity.this.tmpQuoteUserInteraction(1);
                        HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetTrnbtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        HomeActivity.this.callInvoiceform(HomeActivity.this.onlineordersList1
                                .get(HomeActivity.this.onlineorderposition).getQUOTE_NO());
                    } else {
                        // Local path: it saves the open document first. Only a non-null number
                        // from savedQuoteToDb opens the invoice form, with seletedQuote reset to
                        // -1 and the source text cleared.
                        HomeActivity.this.orderToinvoiceConvertInt = 1;
                        HomeActivity.this.quoteTextView.setText("Invoice #         :");
                        HomeActivity.this.quotestatusText.setText("Invoice Status  :");
                        String savedNo = HomeActivity.this.savedQuoteToDb();
                        if (savedNo != null) {
                            HomeActivity.this.quotetTrnbtn.setText("");
                            HomeActivity.this.isEdit = true;
                            HomeActivity.this.isUpdate = false;
                            HomeActivity.this.isNewQuote = true;
                            HomeActivity.this.seletedQuote = -1;
                            HomeActivity.this.callInvoiceform(savedNo);
                        }
                    }
                }
            });
            convertsoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online path for quotes: when an online quote was tapped, it switches to
                    // order mode and opens callOrderform with that quote's QUOTE_NO.
                    if (HomeActivity.this.onlinequotetoorder == 1) {
                        HomeActivity.this.quoteOrderInvoiceInt = 1;
                        HomeActivity.this.quoteTextView.setText("Order #         :");
                        HomeActivity.this.quotestatusText.setText("Order Status  :");
                        HomeActivity.this.isEdit = true;
                        HomeActivity.this.isUpdate = false;
                        HomeActivity.this.isNewQuote = true;
                        HomeActivity.this.tmpQuoteUserInteraction(1);
                        HomeActivity.this.orderInvoiceLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetrnLy.setVisibility(View.VISIBLE);
                        HomeActivity.this.quotetTrnbtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        HomeActivity.this.callOrderform(HomeActivity.this.onlinequotationsList1
                                .get(HomeActivity.this.onlinequoteposition).getQUOTE_NO());
                    } else {
                        // Local path: quoteToSoConvertInt is set to 1 before saving. This later
                        // keeps the source-quote row visible when the order add-to button is used.
                        HomeActivity.this.quoteToSoConvertInt = 1;
                        HomeActivity.this.quoteTextView.setText("Order #         :");
                        HomeActivity.this.quotestatusText.setText("Order Status  :");
                        String savedNo = HomeActivity.this.savedQuoteToDb();
                        if (savedNo != null) {
                            HomeActivity.this.quotetTrnbtn.setText("");
                            HomeActivity.this.isEdit = true;
                            HomeActivity.this.isUpdate = false;
                            HomeActivity.this.isNewQuote = true;
                            HomeActivity.this.seletedQuote = -1;
                            HomeActivity.this.callOrderform(savedNo);
                        }
                    }
                }
            });

            // Saves the current quote, order or invoice and sends it right away
            synthisQuoteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves the open document, then sends it according to the current mode. Mode 0
                    // sends the saved number. Modes 1 and 2 read the saved number back and send
                    // the parent first, as the list sync buttons do, but with a one-second gap in
                    // both cases.
                    String savedNo = HomeActivity.this.savedQuoteToDb();
                    if (!savedNo.equals("0")) {
                        try {
                            if (HomeActivity.this.quoteOrderInvoiceInt == 0) {
                                HomeActivity.this.sendQuotes(savedNo);
                            } else if (HomeActivity.this.quoteOrderInvoiceInt == 1) {
                                String query = "Select * From TGSL_SALES_ORDER where STATUS = \"0\" and ORDER_NO in ( "
                                        + savedNo + " )";
                                Cursor cursor = HomeActivity.this.database.rawQuery(query, null);
                                cursor.moveToFirst();
                                if (!cursor.isAfterLast()) {
                                    do {
                                        final String orderNo = cursor.getString(cursor.getColumnIndex("ORDER_NO"));
                                        String quoteNo = cursor.getString(cursor.getColumnIndex("QUOTE_NO"));
                                        if (!quoteNo.isEmpty()) {
                                            try {
                                                HomeActivity.this.sendQuotes(quoteNo);
                                                Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            HomeActivity.this.sendOrders(orderNo);
                                                        } catch (ParserConfigurationException e) {
                                                            e.printStackTrace();
                                                        } catch (TransformerException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 1L, TimeUnit.SECONDS);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                HomeActivity.this.sendOrders(orderNo);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            } else if (HomeActivity.this.quoteOrderInvoiceInt == 2) {
                                String query = "Select * From TGAR_INVOICE where STATUS = \"0\" and INVOICE_NO in ( "
                                        + savedNo + " )";
                                Cursor cursor = HomeActivity.this.database.rawQuery(query, null);
                                cursor.moveToFirst();
                                if (!cursor.isAfterLast()) {
                                    do {
                                        final String invoiceNo = cursor.getString(cursor.getColumnIndex("INVOICE_NO"));
                                        String orderNo = cursor.getString(cursor.getColumnIndex("ORDER_NO"));
                                        if (!orderNo.isEmpty()) {
                                            try {
                                                HomeActivity.this.sendOrders(orderNo);
                                                Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            HomeActivity.this.sendInvoice(invoiceNo);
                                                        } catch (ParserConfigurationException e) {
                                                            e.printStackTrace();
                                                        } catch (TransformerException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 1L, TimeUnit.SECONDS);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                HomeActivity.this.sendInvoice(invoiceNo);
                                                System.out.println("ORDER_REF_NOORDER_REF_NO111" + invoiceNo);
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (TransformerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            }
                        } catch (ParserConfigurationException e) {
                            e.printStackTrace();
                        } catch (TransformerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The cart label and revision are reset whatever the save returned.
                    HomeActivity.this.myChartTxtV.setText("( Empty )");
                    HomeActivity.this.revision = 0;
                }
            });
            SavedQoutes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeActivity.this.quoteOrderInvoiceInt != 0 && HomeActivity.this.quoteOrderInvoiceInt != 1) {
                        int quoteOrderInvoiceInt = HomeActivity.this.quoteOrderInvoiceInt;
                    }
                    // The chosen-customer flag and cart label are cleared only when the save
                    // returns something other than "0".
                    if (!HomeActivity.this.savedQuoteToDb().equals("0")) {
                        HomeActivity.this.isCustomerSLt = false;
                        HomeActivity.this.myChartTxtV.setText("( Empty )");
                    }
                }
            });
            refereshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches to ViewFlipper(0) before checking the cart.
                    HomeActivity.this.ViewFlipper(0);
                    // With an empty cart, it sets up a blank, editable new document with all save
                    // and send controls visible, clears the item list and highlights the catalogue
                    // tab. It then stops without asking anything.
                    if (HomeActivity.this.myChartTxtV.getText().equals("( Empty )")) {
                        Toast.makeText(HomeActivity.this, "No item Selected!", Toast.LENGTH_SHORT).show();
                        HomeActivity.this.SavedQoutes.setVisibility(View.VISIBLE);
                        HomeActivity.this.cancelBtn.setVisibility(View.GONE);
                        HomeActivity.this.editBtn.setVisibility(View.GONE);
                        HomeActivity.this.synthisQuoteBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.synThisQuoteFly.setVisibility(View.VISIBLE);
                        HomeActivity.this.emailSendPdfBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.pdfPreviewBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.convertsoBtn.setVisibility(View.VISIBLE);
                        HomeActivity.this.isNewQuote = true;
                        HomeActivity.this.isEdit = true;
                        HomeActivity.this.tmpQuoteUserInteraction(1);
                        HomeActivity.this.quotesViewAdapter.clear();
                        HomeActivity.this.quotesArray.clear();
                        HomeActivity.this.quotesViewAdapter.notifyDataSetChanged();
                        HomeActivity.this.prodCataBtn.setBackgroundResource(R.drawable.btn_stld);
                        HomeActivity.this.prodCataBtn.setTextColor(Color.BLACK);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Do you want to clear the items ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // After confirmation, every row of TMP_TGMA_QUOTE_DETL is deleted,
                            // since a null where-clause removes all rows. The catalogue layout is
                            // restored and the next document is marked as new.
                            HomeActivity.this.database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                            Toast.makeText(HomeActivity.this, "Cart Cleared", Toast.LENGTH_SHORT).show();
                            HomeActivity.this.SubtotalTv.setText("");
                            HomeActivity.this.myChartTxtV.setText("( Empty )");
                            HomeActivity.this.myChartBtn.setVisibility(View.VISIBLE);
                            HomeActivity.this.mycartLayout1.setVisibility(View.VISIBLE);
                            HomeActivity.this.cartBtnLayout.setVisibility(View.VISIBLE);
                            HomeActivity.this.leftLV.setVisibility(View.VISIBLE);
                            HomeActivity.this.rightLV.setVisibility(View.VISIBLE);
                            HomeActivity.this.searchlayout.setVisibility(View.VISIBLE);
                            HomeActivity.this.itemsListView.setVisibility(View.GONE);
                            HomeActivity.this.subcategoryLayout.setVisibility(View.VISIBLE);
                            HomeActivity.this.myquotelayout.setVisibility(View.GONE);
                            HomeActivity.this.clearItemLayout.setVisibility(View.GONE);
                            HomeActivity.this.isNewQuote = true;
                        }
                    });
                    builder.setNegativeButton("No", null);
                    builder.show();
                }
            });

            // Start with an empty cart
            try {
                // Every load starts with TMP_TGMA_QUOTE_DETL emptied and the cart label set to
                // match, so the label test used by the cart buttons agrees with the table.
                database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                myChartTxtV.setText("( Empty )");
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 29");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // categoryID takes the first group label only when there are groups.
                if (leftViewArra.size() != 0) {
                    categoryID = leftViewArra.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 30");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            try {
                // Selects the first group, starts item loading on the shared thread pool, where
                // AsyncTasks may run at the same time instead of one after another, and expands
                // the first group.
                selectedPositionLeftLV = 0;
                rightLoadBg = new RightlistViewDataBg();
                rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                leftLV.expandGroup(0);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 31");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }

            // Ship via and FOB pickers
            try {
                getShipViaDetail();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 32");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            // The ship-via popup position indexes shipViaNames, and sltdShip keeps the chosen
            // index for later use.
            quickActionShipVia = new QuickAction(this, 3);
            try {
                for (String shipVia : shipViaNames) {
                    ActionItem item = new ActionItem(1, shipVia, null);
                    quickActionShipVia.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActionShipVia.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    HomeActivity.this.sltdShip = pos;
                    String shipVia = HomeActivity.this.shipViaNames.get(HomeActivity.this.sltdShip);
                    HomeActivity.this.shipViaBtn.setText(shipVia);
                    Log.i("Home Activity", "Ship Via Selected:" + HomeActivity.this.sltdShip + ":" + shipVia);
                }
            });
            try {
                // Reassigns the database field from the helper before this query, and reopens once
                // more if the handle reports it is closed. Listeners that run later use this
                // handle.
                database = dbOpenHelper.openDataBase();
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                // Reads every FOB description into fobArray in the order the table returns them.
                // The FOB popup position indexes the same list, and sltdFob keeps the chosen
                // index.
                Cursor cursor = database.rawQuery("Select * from TGSM_FOB", null);
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    do {
                        FOB_DESC = cursor.getString(cursor.getColumnIndex("FOB_DESC"));
                        fobArray.add(FOB_DESC);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog errorDialog = new AlertDialog.Builder(this).create();
                errorDialog.setTitle("Error On UI Thread - 33");
                errorDialog.setMessage("" + e);
                errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                errorDialog.show();
            }
            quickActionFob = new QuickAction(this, 4);
            try {
                for (String fob : fobArray) {
                    ActionItem item = new ActionItem(1, fob, null);
                    quickActionFob.addActionItem(item);
                }
            } catch (Exception e) {
                Log.i("HomeActivity", "quickAction:" + e.getMessage());
            }
            quickActionFob.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    HomeActivity.this.sltdFob = pos;
                    HomeActivity.this.fobBtn.setText(HomeActivity.this.fobArray.get(HomeActivity.this.sltdFob));
                }
            });
            fobBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        HomeActivity.this.quickActionFob.show(view);
                    } catch (Exception e) {
                        Log.i("Home Activity", "Exception " + e.getMessage());
                    }
                }
            });
            shipViaBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        HomeActivity.this.quickActionShipVia.show(view);
                    } catch (Exception e) {
                        Log.i("Home", "shipViaSpinner :" + e.getMessage());
                    }
                }
            });
            try {
                // exportDB runs last. A failure there is printed only, with no dialog.
                exportDB();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Reached by a throw outside the inner try blocks. The rest of the setup is skipped,
            // and the dialog is titled "main" instead of carrying a step number.
            e.printStackTrace();
            AlertDialog errorDialog = new AlertDialog.Builder(this).create();
            errorDialog.setTitle("Error On UI Thread - main");
            errorDialog.setMessage("" + e);
            errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            errorDialog.show();
        }
    }
}
