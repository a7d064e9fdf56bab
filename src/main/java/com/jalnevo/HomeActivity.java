/*
 * Holds the state of the app's main screen: an AppCompatActivity that is also a TextWatcher, a
 * LogoutInterface and a NetworkStateReceiver listener, so text-change, logout and network-state
 * callbacks all arrive on this one object and can read and change the same fields. Most fields are
 * view references, adapters, dialogs and working lists, grouped under the section comments for
 * sync, dialogs, pantry, delivery and navigation, and any code running in the instance shares
 * them. The static fields, such as the login strings, the sync flags and the page counters, belong
 * to the class rather than the instance. They therefore outlive a single activity instance and
 * other classes can read or overwrite them. The only drawing logic here is the left category list,
 * whose adapter takes its row text from the activity's category list rather than from its own
 * items.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.adapter.AssignResoourceAdapter;
import com.jalnevo.adapter.CaseIssueTypesSpinnerAdapter;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.adapter.CustomerPantrySpinnerAdapter;
import com.jalnevo.adapter.DeliveryManagementAdapter;
import com.jalnevo.adapter.EmployeeSpinnerAdapter;
import com.jalnevo.adapter.LocationSpinnerAdapter;
import com.jalnevo.adapter.PantryCustItemAdapter;
import com.jalnevo.adapter.PantryCustomerSpinnerAdapter;
import com.jalnevo.adapter.ParentCaseTypeSpinnerAdapter;
import com.jalnevo.adapter.RouteSpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_DEFAULT_ASSIGN;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_LOCATION_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_PANTRY_CUSTOMERS;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.UploadPantryReq;
import com.jalnevo.modal.TaxDetails;
import com.jalnevo.signaturepad.SignaturePad;
import com.devsmart.android.ui.HorizontalListView;
import com.eightbitcloud.pagingscroller.Pager;
import com.loopj.android.http.AsyncHttpClient;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The instance fields below start with Java defaults unless given an initializer: object
 * references are null, ints are 0, and wrapper Booleans such as isFilter, menuSpiBool or isEdit
 * are null rather than false. Unboxing a wrapper Boolean in a condition before it is assigned
 * therefore throws NullPointerException.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

	// Left category list: each row shows the description of the category at that position
	public class leftViewArrayAdapter extends ArrayAdapter<String> {
		/**
		 * Passes 0 as the layout resource because getView below inflates its own row layout;
		 * ArrayAdapter's default row inflation never runs for this adapter.
		 */
		public leftViewArrayAdapter(Context context) {
			super(context, 0);
		}

		/**
		 * The adapter's row count comes from the strings added to this ArrayAdapter, but the text
		 * comes from leftViewArra1 at the same position. The two must stay the same length and
		 * order, or a row shows another category's description or getView throws
		 * IndexOutOfBoundsException.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row only when the list has no recycled view to offer. A recycled view
			// already has the leftrowtxtv TextView, so only its text is replaced.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_left_listview, null);
			}
			((TextView) convertView.findViewById(R.id.leftrowtxtv))
					.setText(HomeActivity.this.leftViewArra1.get(position).getCATEGORY_DESC());
			// The same view object goes back to the list, so scrolled-off rows are reused instead
			// of inflated again.
			return convertView;
		}
	}

	// class variables

	private com.eightbitcloud.pagingscroller.Pager hrScrolling;
	/**
	 * Created once per activity so that requests from every section of the screen go through one
	 * HTTP client.
	 */
	private AsyncHttpClient client;
	/**
	 * Held next to dbOpenHelper. The field has no initializer, so the activity must open the
	 * database before any query uses it.
	 */
	private SQLiteDatabase database;
	DataBaseHelper dbOpenHelper;
	private Context mContext;
	private Activity mActivity;
	private UploadBaseReq uploadBaseReq;
	private UploadPantryReq uploadPantryReq;

	//-----------------------------Sync Layout -----------------------------------------------------
	private ImageView mDeliveryMangement_layout_img, mCaseMangement_layout_img, mAddActivity_layout_img;

	/**
	 * Each count view belongs to the sync tile whose name it shares, next to the matching image
	 * field above.
	 */
	private TextView mDeliveryMangement_layout_count, mCaseMangement_layout_count, mAddActivity_layout_count;
	private TextView mDeliveryMangement_layout_user_count, mCaseMangement_layout_user_count, mAddActivity_layout_user_count;
	private View mDeliveryMangement_btn, mAddActivity_btn, mCreateTransaction_btn, mPantryMangement_btn;
	View mCaseManagement_btn;
	/**
	 * Sync entry button, separate from the per-section views on the next line that the activity
	 * switches between.
	 */
	private Button syncLayout;
	View deliveryMangementView, caseMangementView, addActivityPerView, createTransactionPerView, pantryMangementView, homePerView;


	//--------- Dialog variables-------------------------
	private Dialog dialog1;
	/**
	 * A different field from the private dialog1 above. Code that shows one of them must close
	 * that same field.
	 */
	Dialog dialog;
	private ImageView signImageView, mClearSign;
	private Bitmap signatureBitmap;
	private Button newCaseLayout;
	private String commonArguments;

	/**
	 * The private datePickerDialog and the public dpd are separate references. dpd is public, so
	 * other classes can reach it through the activity.
	 */
	private DatePickerDialog datePickerDialog;
	public DatePickerDialog dpd;
	EditText editSetDate, editCaseTech, editCaseStatus, editSerachCaseNumber;
	private Spinner spinnerCaseType, spinnerIssueType, mDM_spinRoute, mDM_spinDriver;
	private Button btnSearchCase, btnClearCase, btnsyncPickList, mDM_search, mDM_clear;
	private SignaturePad mSignaturePad;
	/**
	 * Two separate Calendar references, so the start and end of a date range can be set on their
	 * own.
	 */
	private Calendar fromDateCalendar, toDateCalendar;
	private Spinner case_StatusSpinner, techSpinner, spinner_search_status, spinner_search_tech;
	private RelativeLayout Case_Data_view, mDM_Data_view;
	private TextView No_Item_view, mDM__No_Item_view;
	private ListView listCaseManagement, assignResourceList, mDM_ListView;
	/**
	 * Public constants, so other classes put and read the same key strings. Changing a value
	 * breaks any code that looks up the old string.
	 */
	public static final String KEY_TO_REFRESH_CASE_DETAIL_LIST = "refresh_case_detail_list";
	public static final String KEY_TO_REFRESH_LIST = "refresh_list";

	/**
	 * Has no initializer, so it stays null until the default assignments are loaded. It is paired
	 * with assignResoourceAdapter, which shows those entries in assignResourceList.
	 */
	private List<TGSFA_CASE_DEFAULT_ASSIGN> listOfDefaultResource;
	private AssignResoourceAdapter assignResoourceAdapter;
	String QUOTE_REF_NO, ORDER_REF_NO, FOB_DESC, ORIGINAL_ORDER_NO, INVOICE_TYPE;
	String date_format;
	String categoryID;
	String quoteref_no;
	String orderref_no;
	/**
	 * Plain ints start at 0, so 0 is what these flags read as before any quote, order or invoice
	 * choice is recorded.
	 */
	int quoteToSoConvertInt;
	int quoteOrderInvoiceInt;
	private String imgEncString;
	int onlinequoteposition;
	int onlineorderposition;
	ArrayList<CustomerDetails> customerDetailsBillToArr;
	ArrayList<CustomerDetails> customerDetailsShipViaArr;
	ArrayList<ShipModal> shipViaArray;
	ArrayList<TaxDetails> taxArray;
	ArrayList<String> taxTotalArry;
	ArrayList<RightListViewModal> itemsArraylist;
	ArrayList<MasterModal> qoutePerArray;
	/**
	 * Typed category records. leftViewAdapter reads getCATEGORY_DESC from this list by row
	 * position, so the left list depends on it.
	 */
	ArrayList<CategoryModal> leftViewArra1;
	/**
	 * Plain strings alongside the typed category list above. The left adapter's row count comes
	 * from strings, so whatever fills that adapter must stay in step with leftViewArra1.
	 */
	ArrayList<String> leftViewArra;
	ArrayList<OrderModal> onlinequotationsList, onlinequotationsList1;
	ArrayList<OrderModal> onlineordersList, onlineordersList1;

	ArrayList<String> menuList;
	ArrayList<String> terms_ids;

	ArrayList<String> terms_descs;
	String termsiD;
	/**
	 * Mutable builders rather than Strings, so date text can be put together in place before
	 * display.
	 */
	StringBuilder originalDateForamtter;
	StringBuilder dateFor;
	int refOrderNO;
	Button orderListBtn;
	ProgressDialog pDialog;
	ProgressDialog loaderDialog;
	Spinner filterSpinner;
	Spinner orderfilterSpinner;
	Spinner invoicefilterSpinner;
	Spinner menuSpinner;
	Spinner customerSpinner;
	Spinner shipViaSpinner;
	Button filterBtn;
	Button orderfilterBtn;
	Button invoicefilterBtn;
	View onlineqoutePerView;
	View qoutePerView;
	View orderPerView;
	View invoicePerView;
	View onlineorderPerView;
	ListView qoutePerLV;
	ListView orderPerLV;
	ListView invoicePerLV;
	ListView onlineorderPerLV;
	EditText qouteNoTv;
	EditText quoteStatusTv;
	EditText createdByTv;
	EditText createdDateTv;
	TextView lastTimeTv;
	EditText pantryDate;

	// edit the fields starting
	EditText SubtotalTv;
	EditText ShippingTv;
	EditText taxTv;
	EditText discountTv;
	EditText totalAmountTv;
	EditText commentsTv;
	// Left list view
	ExpandableListView leftLV;
	/**
	 * Maps a String key to a list of child strings. leftChildDeleteBtn on the next line uses the
	 * same key type with a list of Booleans.
	 */
	HashMap<String, List<String>> leftChildData;
	HashMap<String, List<Boolean>> leftChildDeleteBtn;
	String strNotesStatusFilster;
	String strEquipmentType, strTechPersonName;
	/**
	 * Wrapper Boolean, so it is null until assigned, not false.
	 */
	Boolean menuSpiBool;

	// Right list view
	ListView rightLV;
	ListView includeListView;
	ListView accoriesListView;
	ListView spareListView;
	ArrayList<String> righttViewArra;
	ArrayList<RightListViewModal> rightListViewModalArray;
	ArrayList<RightListViewModal> rightTmpArray;
	leftViewExpandingArrayAdapter leftVewEAdapter;
	leftViewArrayAdapter leftViewAdapter;
	RightListViewAdapter righVieAdapter;
	SubCategoryArrayAdapter subCatAdapter;
	SpareListViewAdapter spareAdapter;
	IncludesListViewAdapter includesAdapter;
	AccessoriesListViewAdapter accoriesAdapter;
	QoutePerListAdapter quotePerListAdapater;
	InvoicePerListAdapter invoiceperListAdapater;
	SalesOrderPerListAdapter salesorderperListAdapater;
	LinearLayout subcategoryLayout;
	TextView spareItemNO, accessItemNO, incluItemNO, drawingItemNO, quoteTextView, specetItemNO, gallerItemNO, detItemNO;
	TextView accessItemDesc, drawingItemDesc, specItemDesc, gallerItemDesc, detItemDesc;
	TextView accessItemDescLong, drawingItemDescLong, specItemDescLong, detItemDescLong,
			gallerItemDescLong;
	RightlistViewDataBg rightLoadBg;
	RightlistViewDataBgSubCateg rightLoadBgSubCateg;
	CreatedPdfInBg createPdfInbgObj;

	// View Flipper
	ViewFlipper tabViewFlipper;
	LinearLayout topViewFlipper;

	// Top Buttons for all method purpose
	Button invBtn;
	View mInvoice_btn;
	Button prodCaseManagementBtn;
	Button quoteListBtn;
	Button prodCataBtn;
	View mCatelog_btn;
	Button SynBtn;
	Button orderSynBtn;
	Button invoiceSynBtn;
	Button settingsBtn;
	Button refresh_Btn;
	Button divisionBtn;
	Button menuBtn;
	Button posBtn;
	Button closedReasonBtn;
	CheckBox sendAllCB;
	CheckBox sendAllOrderCheckBox;
	CheckBox sendAllInvoiceCheckBox;
	Button refereshBtn;
	Button createInvoiceBtn;
	View mSorder_btn;
	Button addActivityBtn;
	private Button createTransactionBtn;
	Button offlinequotesbtn;
	Button onlineBtn;
	Button offlineordersbtn;
	Button createordertoInvoice;
	Button onlineOrdBtn;
	View mQuote_btn, mPayment_btn;

	//Customer Pantry Related
	ArrayAdapter<String> customerAdapter;
	private DeliveryManagementAdapter deliveryManagementAdapter;
	private PantryCustomerSpinnerAdapter pantryCustomerSpinnerAdapter;
	private PantryCustItemAdapter pantryCustomerItemAdapter;
	private CustomerPantrySpinnerAdapter customerPantrySpinnerAdapter;
	CaseIssueTypesSpinnerAdapter CaseIssueTypeSpinnerAdapter;
	ParentCaseTypeSpinnerAdapter parentCaseTypeSpinnerAdapter;
	ArrayAdapter<String> menuAdapter;
	ArrayAdapter<String> shipViaAdapter;
	CaseManagementAdapter caseManagementAdapter;
	QuotesViewListAdapter quotesViewListAdapter;
	QuotesListAdapter quotesViewAdapter;
	QuickAction quickActionFob;
	QuickAction quickActionShipVia;
	QuickAction quickActionSynBtn;
	QuickAction quickActionOrderSynBtn;
	QuickAction quickActionInvoiceSynBtn;
	QuickAction quickActionMenu;
	QuickAction quickActioncustomerBtnClicked;
	QuickAction accountManagerQA;
	QuickAction addQuickACtion;
	QuickAction closedReasonQA;
	QuickAction departmentQA;
	QuickAction divisionQA;
	QuickAction termsQA;

	//Delivery Related
	public static final String dm_default_sortby = "ORDER_NO";

	private EditText mDM_editCaseSearch, mDM_promise_date_filter;

	private HorizontalScrollView mDM_page_no_hsv;
	private LinearLayout mDM_lyaoutNumberOfPages, mDM_layoutPaging;

	private TextView mDM_txtHeaderOrderNo, mDM_txtHeaderCustomer,
			mDM_txtHeaderAddress, mDM_txtHeaderCity, mDM_txtHeaderRoute,
			mDM_txtHeaderTruck, mDM_txtHeaderDriver, mDM_txtHeaderStatus,
			mDM_txtPromiseDate, mDM_txtNumberCloseOrder,
			mDM_txtNumberOpenOrder, mDM_txtPagingPrev, mDM_txtPagingNext;

	/**
	 * Each delivery list is paired with the spinner adapter of the same kind below, route with
	 * route, driver with employee and truck with location. A list and its adapter must be updated
	 * together for a spinner to show current data.
	 */
	private ArrayList<TGSM_ROUTE_MAST> Route_List;
	private ArrayList<TGHR_EMP_MASTER> Driver_List;
	private ArrayList<TGIN_LOCATION_MAST> Truck_List;
	private RouteSpinnerAdapter routeSpinnserAdapter;
	private EmployeeSpinnerAdapter driverSpinnserAdapter;
	private LocationSpinnerAdapter truckSpinnserAdapter;

	/**
	 * Name of the SQLite file. A constant, so every open in this class uses the same file.
	 */
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	private SQLiteDatabase database1;
	/**
	 * A second database handle alongside database1 and the dbOpenHelper-based database field. Each
	 * must be opened before use, since none has an initializer.
	 */
	private DataBaseManagement dataBaseManagement;

	AVLoadingIndicatorDialogForMap AVdialog;

	//Navigation View Related
	private Button deliveryMangementBtn, pantryMangementBtn;
	Button createQuoteBtn, customerBtn, createOrderBtn, invoiceListBtn, paymentBtn,
			pdfPreviewBtn, closeBtn, cancelBtn;

	EditText quotetTrnbtn;
	Button addressETxt;
	Button shipViaBtn;
	Button departmentBtn;
	Button accountManagerBtn;
	Button systemBuilderBtn;
	Button convertsoBtn;
	/**
	 * Static and public, so one flag is shared by every instance and by other classes. A sync
	 * started from one place is visible everywhere until the flag is reset.
	 */
	public static Boolean isSyncProcess = false;
	Button addItemMyQuote;
	Button myChartBtn;
	Button fobBtn;
	Button termsBtn;
	Button tincludeBtn;
	Button tspareBtn;
	Button tDrawingBtn;
	Button tSpecBtn;
	Button tDetailsBtn;
	Button tgalleryBtn;
	Button tassocBtn;
	Button emailSendPdfBtn;
	Button editBtn;
	Button synthisQuoteBtn;
	Button SavedQoutes;
	LinearLayout linearLayout;
	LinearLayout btnLayout;

	LinearLayout leftRightLy;

	TextView emailETxt;
	TextView contactnameTV;
	TextView phoneETxt;
	TextView stateETxt;
	TextView cityETxt;
	TextView postalCodeETxt;
	LinearLayout quotetrnLy;
	TextView myChartTxtV;

	TextView quotestatusText;
	TextView createCaseMenu;
	TextView searchMenu;
	TextView sortMenu;
	TextView syncMenu;

	LinearLayout orderInvoiceLy;

	RelativeLayout addtoQuoteLayout;
	RelativeLayout addtoInvoiceLayout;
	RelativeLayout addtoOrderLayout;

	LinearLayout searchLayout;
	LinearLayout searchlayout;
	LinearLayout sortLayout;
	RelativeLayout clearItemLayout;
	RelativeLayout cartBtnLayout;
	EditText searchEditTxt;
	TextView scanORBASRCode;
	ListView onlineqoutePerLV;
	ListView quotesLV;
	ListView itemsListView;

	LinearLayout addQuotelayout;

	LinearLayout mycartLayout1;
	LinearLayout closedLy;
	LinearLayout myquotelayout;
	LinearLayout offlinequotelayout;

	ScrollView perQuoteScrollview;
	ScrollView perOrderScrollview;
	ScrollView perinvoiceScrollview;
	Button homeBtn;

	Button homeback_btn;

	ScrollView topScrollView;
	View tmplistTop, tmplistBottom;
	Calendar myCalendar;
	Handler handler;

	/**
	 * Filled at runtime. Both are 0 until then, so any size worked out from them before that is 0.
	 */
	int screenHeight;
	int screenWidth;
	FrameLayout mRefreshframe, synThisQuoteFly;
	View syncframe, filterframe;

	// tabs variables
	Dialog tabs;

	TextView txtLoggedUserName;
	TextView tv_Version_number;
	TextView tv_companyName;
	ArrayList<CustomerDetails> customerList;
	ArrayList<String> customerName;

	ArrayList<String> customerAdressArray;
	ArrayList<String> shipViaNames;

	View mInventory_btn;
	View mPos_btn;

	/**
	 * Static strings shared across the process: setting them in one instance makes them visible to
	 * the next HomeActivity and to any class that reads HomeActivity.company and the others.
	 */
	public static String company;
	public static String userId;
	public static String password;
	public static String splInstructions;
	public static double latitudeCase;
	public static double logitudeCase;
	/**
	 * Unlike the static strings above, these two start as empty strings, not null.
	 */
	public static String searchQuery = "";
	public static String searchFilter = "";
	Boolean isFilter;
	private boolean flag;

	boolean advancedSearch;
	/**
	 * These four start as empty strings while the five on the next line start null. A search built
	 * from both groups has to handle the two defaults differently.
	 */
	String AdvanceBySubject = "", AdvanceByAccount = "", AdvanceByCaseBumber = "", AdvanceByDate = "";
	String AdvanceByPerson, AdvanceByCity, AdvanceByAddress, AdvanceByStatus, caseidValue;

	private ImageView imgAdvancedCaseSearch;
	Spinner spinnerSearchByTech, spinnerSearchByStatus;
	private ImageView imgAdvancedDeliverySearch;
	private ImageView Global_Filter_fab;
	TextView txtCurrentDateTimeDiaplay;
	Boolean isSettingActivity;
	/**
	 * Running pantry totals. They start at 0 and keep their last sums until code resets them.
	 */
	private int addition_add_total;
	private int replace_total;
	private int removed_total;
	private int spoilege_total;
	private int inven_total;
	private int avg_daily_usage_total;
	private int last_added_total;

	/**
	 * Chained assignment: isSyncProcess is set to false again, and that value is then stored in
	 * mDM_isSyncProcess. Static initializers run in source order, so both start false. After that
	 * they are separate fields, and setting one later does not change the other.
	 */
	public static Boolean mDM_isSyncProcess = isSyncProcess = false;

	private TextView mPM__No_Item_view;
	private ListView mPM_ListView;
	private RelativeLayout mPM_Data_view;
	private LinearLayout mPM_pantry_header_laypout, mPM_spinnerPantry_layout,mPM_pantry_date_layout;
	private List<TGIN_PANTRY_CUSTOMERS> Pantry_Customers_List;
	private List<TGIN_CUST_PANTRY> Cust_Pantry_List;
	private List<TGIN_CUST_PANTRY_ITEMS> Customer_PantryItem_List;
	private Spinner mPM_spinnerPantry, mPM_spinnerPantryCust;
	private Button mPM_btn_pantry_reset_button;
	private LinearLayout mPM_create_invoice_order_layout, mPM_create_invoice, mPM_create_order;
	private TextView mPM_txt_total_qty, mPM_txt_selected_items_total, mPM_txt_removed_total, mPM_txt_addition_add_total, mPM_txt_replace_total, mPM_txt_inven_total;
	private TextView mPM_txt_spoilege_total;
	private EditText editPantryEmail, editPantryName, editPantryNotes;
	private APP_MENU mApp_menu;
	private ImageView mPM_Calulator;
	private String resp;
	private int mtotal_qty;
	private int mtotal_item_selected;
	private LinearLayout pantry_info_btn_layout;
	private ImageView pantry_info_btn;

	private String updated_Date;
	private String mVersionnumber;
	/**
	 * Arrays of page-number views, one for delivery and one for case paging. They stay null until
	 * built for the current page count.
	 */
	TextView[] mDMpaginationTextView;
	TextView[] mCase_paginationTextView;

	/**
	 * Case paging is 1-based, starting at page 1, with numPages 0 until a count is known. These
	 * are static, so the current page carries over to a new activity instance.
	 */
	static int currentNumofScreen = 1;
	static int numPages = 0;

	/**
	 * Delivery paging uses its own static counters with the same 1-based rule, so moving through
	 * delivery pages leaves case paging unchanged.
	 */
	static int DM_currentNumofScreen = 1;
	static int DM_numPages = 0;
	private HorizontalScrollView mCM_page_no_hsv;
	private LinearLayout layoutNumberOfPages;
	private LinearLayout layoutPaging;
	TextView txtNumberOpenedCases;
	TextView txtNumberClosedCases;
	TextView txtPagingPrev;
	TextView txtPagingNext;
	HorizontalListView subCategoryListView;
	TextView txtHeaderContactName;
	TextView txtHeaderOpenFrom;
	TextView txtHeaderCaseNumber;
	EditText editSearchByDate;
	EditText editSearchByAccount;
	EditText editSearchByContact;
	EditText editSearchByAddress;
	EditText editSearchByCity;
	EditText editSearchByTech;
	EditText editSearchByCaseNumber;
	EditText editCaseManagementSearch;
	TextView txtHeaderTexh;
	TextView txtHeaderDate;
	TextView txtHeaderCustomer;
	TextView txtHeaderCity;
	TextView txtHeaderStatus;
	TextView txtHeaderAddress;
	String json;
	String JSONDATAORDER;
	String JSONDATAINVOICE;

	EditText editDistance;
	EditText editCity;

	Button mAddto_orderBtn;
	Button mAddto_quoteBtn, mAddto_invoiceBtn;
	Boolean isQuoteList;
	String currentDateandTime;
	EditText editsearch;

	TextView quoteDetailTxttv;

	EditText editsearchBytSubject;
	EditText editsearchBytContact;
	Boolean isEdit;
	/**
	 * Given an initializer, so it is an empty list rather than null as soon as the activity is
	 * constructed.
	 */
	ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
	/**
	 * Each activity instance creates its own date-format helper here.
	 */
	CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
	JalnevoConstants mConstants;
	/**
	 * Plain ints that start at 0 until a list reports its last visible position.
	 */
	int lastvisible;
	int orderlastvisible;

	String contactname;

	String country_id;
	String dateFormatter;
	/**
	 * Two SharedPreferences references and an editor. Edits made through sharedit are written to
	 * the store it came from, and apply or commit must be called before they last.
	 */
	SharedPreferences preferenceShare;
	SharedPreferences sharedPref;
	SharedPreferences.Editor sharedit;
	private String CallingFor;

	Boolean isUpdate;
	/**
	 * Public double that starts at 0.0 until the screen size is measured.
	 */
	public double sizeInInches;
	/**
	 * The receiver behind the NetworkStateReceiverListener callbacks that this activity
	 * implements.
	 */
	private NetworkStateReceiver networkStateReceiver;

	/**
	 * Wrapper Boolean with no initializer, so it reads null rather than false before the first
	 * customer load.
	 */
	Boolean customerLoded;

}
