package com.jalnevo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.PaymentModal;
import com.jalnevo.modal.RightListViewModal;
import com.devsmart.android.ui.HorizontalListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All register state lives in instance fields, which Android does not restore on its own when it
 * recreates the activity, for example after a configuration change.
 */
public class PosActivity extends Activity{

	private Activity mActivity;
	private Context mContext;
	GridView rightLV;
	ExpandableListView leftLV;
	ImageView mback_btn;
	Button mDrawer_btn;
	Button closeBtn,customerBtn,paynowbtn;
	LinearLayout positemlistlayout;
	ArrayList<String> leftViewArra;
	ArrayList<CategoryModal> leftViewArra1;
	ArrayList<String> righttViewArra;

	/**
	 * Only this list and searchedLIst start as empty lists and can be iterated before any load;
	 * the other lists stay null until assigned.
	 */
	ArrayList<String> subCategoriesList=new ArrayList<String>();
	ArrayList<RightListViewModal> rightListViewModalArray;
	// right list view data background process
	RightlistViewDataBg rightLoadBg;

	QuotesListAdapter quotesViewAdapter;
	RightListViewAdapter righVieAdapter;
	List<RightListViewModal> searchedLIst=new ArrayList<RightListViewModal>();
	leftViewExpandingArrayAdapter leftVewEAdapter;
	ListView positemsLV;
	EditText editsearch,SubtotalTv,taxTv,totalAmountTv,discountTv;
	Dialog dialog;
	ProgressDialog pDialog;
	QuickAction quickActioncustomerBtnClicked;
	// category Hash map.
	HashMap<String, List<String>> leftChildData;
	HashMap<String, List<Boolean>> leftChildDeleteBtn;

	// DB
	DataBaseHelper dbOpenHelper;
	private SQLiteDatabase database;
	private static final String DB_NAME = "SpectrumMockUp.sqlite";

	// right list view data background process
	RightlistViewDataBgSubCateg rightLoadBgSubCateg;

	JalnevoConstants mConstants;

	// single customer arraylist
	ArrayList<CustomerDetails> customerDetailsBillToArr;
	// sub category layout.
	HorizontalListView subCategoryListView;
	SubCategoryArrayAdapter subCatAdapter;

	String categoryID;
	/**
	 * subCategoryID starts as "" while categoryID starts as null, so code reading both must handle
	 * each default separately.
	 */
	String subCategoryID="";
	String userId;
	String company;
	/**
	 * Int fields such as this default to 0 until assigned.
	 */
	int selectedPositionLeftLV;
	HashMap<String, List<String>> leftChildData1;
	int price_option;
	ArrayList<RightListViewModal> quotesArray;
	/**
	 * Boxed Boolean fields here and isSearchBtn default to null, and unboxing one in a condition
	 * before assignment throws NullPointerException.
	 */
	Boolean isEdit,isQuoteList;
	StringBuilder addressBuilder,cityBuilder,postalCodeBuilder,sphoneBuilder,stateBuilder,contactName,customerNameBuilder,customerIDBuilder;
	int custStldPost;
	Boolean isSearchBtn;
	SharedPreferences preferenceShare;
	ArrayList<CustomerDetails> customerList;
	ArrayList<String> customerName,customerAdressArray;
	int screenHeight,screenWidth;
	//zout Payment close register
	EditText opening_bal_et,check_nsale_et,check_asale_et,check_diff_et,visa_nsale_et,visa_asale_et,visa_diff_et,
	gfc_nsale_et,gfc_asale_et,gfc_diff_et,cash_nsale_et,cash_asale_et,cash_diff_et,total_nsales_et,total_asales_et,
	total_diff_et,paid_outamount_et,zout_amount_et;
	String zoutFSamount,cashFASsales,cashFnNsales,checkFASsales,checkFnNsales,visaFASsales,visaFnNsales,gfcFASsales,
	giftFnNsales,invoiceref_no;
	float zoutamount;
	float totalnetAmount,totalAmount,totalActuvalAmount;

	String password,drawername,drawerselect,drawerid,currenttime,casherid,drawerSelect;

	float openingbalance;
	float copenFbalance,checkFAnsales,visaFAnsales,gfcFAnsales,cashFAnsales,checkNsales,visaNsales,giftNsales,cashNsales,
	cashnNsales;
	float checkFfNsales,visaFfNsales,giftFfNsales,cashFfNsales,checknNsales,visanNsales,giftnNsales;

	ArrayList<CashModal> casheirsArraylist,casheirsArraylist1,casheirsArraylist2,casheirsArraylist3;
	ArrayList<DrawerModal> drawerArraylist,drawerArraylist1,drawerArraylist2,drawerArraylist3;
	ArrayList<PaymentModal> paymentArraylist;
	int drawerposition,casherposition;

	Button confirm_drawer_btn,confirm_zout_btn;
	Spinner drawername_spinner,casheirname_spinner;

	String date_format,currentDateandTime,dateFormatter;

	TextView mUpdate_date_txt,time_et,date_et;

	String OPEN_BALANCE,quoteNo,JSONDATAINVOICE,country_id;

	// listeners
	private View.OnClickListener onDrawerClickAlertdialouge;
	private View.OnClickListener onClickBack;
	private AdapterView.OnItemSelectedListener onCasherSelectedclcik;
	private AdapterView.OnItemSelectedListener onDrawerNameSelectedclcik;
	private View.OnClickListener onDrawerconfirmClick;
	private View.OnClickListener onZoutconfirmClick;
	private TextWatcher onCashActuvalAmountTextChange;
	private TextWatcher onCheckActuvalAmountTextChange;
	private TextWatcher onVisaActuvalAmountTextChange;
	private TextWatcher onGiftActuvalAmountTextChange;
	private TextWatcher onPaidoutAmountTextChange;
	private ExpandableListView.OnGroupClickListener onGroupLeftClick;
	private TextWatcher onDiscountTextChange;
	private AdapterView.OnItemClickListener OnitemsClickPos;
	private View.OnClickListener onClickCustomer;
	private View.OnClickListener onClickPayNow;
	private View.OnClickListener onCloseSearch;
	private TextWatcher onSearchTextChange;
	private TextView.OnEditorActionListener onSearchItems;

}
