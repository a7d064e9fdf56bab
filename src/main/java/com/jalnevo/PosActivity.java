/*
 * Runs a point-of-sale register over a local SQLite database: tapped items become rows of a
 * temporary cart table, and totals are recomputed from that table after each change. Pay now
 * copies the cart into invoice tables, posts unsent invoices as JSON and opens the payment screen
 * once the server confirms. A full-screen drawer dialog fetches drawers, cashiers, opening balance
 * and payment totals, then confirms a drawer or closes it with a Z-out post, keeping drawer state
 * in shared preferences. onCreate must run first, since it opens the database and reads the login
 * values every request uses.
 */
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
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import com.jalnevo.adapter.CasherListAdapter;
import com.jalnevo.adapter.DrawerListAdapter;
import com.jalnevo.constants.Constants;
import java.util.Locale;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import android.app.ActionBar;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;
import android.content.Intent;
import android.content.ContentValues;
import java.text.NumberFormat;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import java.util.HashSet;
import java.util.Map;
import org.json.JSONArray;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import android.view.MenuItem;
import com.jalnevo.server.ServiceHandler;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import java.io.File;

/**
 * All register state lives in instance fields, which Android does not restore on its own when it
 * recreates the activity, for example after a configuration change.
 *
 * Point-of-sale screen. Cart lines live in TMP_TGMA_QUOTE_DETL and are shown from quotesArray;
 * saving turns them into an invoice.
 */
public class PosActivity extends Activity{

	/**
	 * onCreate sets both this field and mContext to the activity itself. Listeners, adapters and
	 * AsyncTasks use them to build views and toasts and to post work back to the UI thread.
	 */
	private Activity mActivity;
	private Context mContext;
	/**
	 * The grid shows righVieAdapter, whose rows come from searchedLIst, so a tap position indexes
	 * the filtered list and not the full load.
	 */
	GridView rightLV;
	// Left List View
	ExpandableListView leftLV;
	ImageView mback_btn;
	Button mDrawer_btn;
	Button closeBtn,customerBtn,paynowbtn;
	LinearLayout positemlistlayout;
	/**
	 * Holds one ID per left-list group in query order, and leftViewArra1 holds the matching
	 * CategoryModal at the same index. getLeftQuery appends to both in the same step, and
	 * getGroupView reads the header text from leftViewArra1 by group position, so the two must
	 * stay aligned.
	 */
	ArrayList<String> leftViewArra;
	ArrayList<CategoryModal> leftViewArra1;
	/**
	 * getRightQuery adds one ITEM_TYPE label per loaded row. setRightView reads only its size, to
	 * decide whether to show "No Items Found".
	 */
	ArrayList<String> righttViewArra;

	/**
	 * This list, searchedLIst, quotesArray, leftChildData1 and the numbered casheirs/drawer lists
	 * start empty and can be iterated before any load; the other lists stay null until assigned.
	 */
	ArrayList<String> subCategoriesList=new ArrayList<String>();
	// Right Listview
	// Array list to hold Right list items
	ArrayList<RightListViewModal> rightListViewModalArray;
	// right list view data background process
	RightlistViewDataBg rightLoadBg;

	/**
	 * setQuotesView replaces this adapter on every cart refresh, and it stays null until the first
	 * one. callPaymentScreen clears it, which is safe to reach only because pay now requires a
	 * non-empty quotesArray, and only myCartButtonclick fills that list after creating the
	 * adapter.
	 */
	QuotesListAdapter quotesViewAdapter;
	RightListViewAdapter righVieAdapter;
	List<RightListViewModal> searchedLIst=new ArrayList<RightListViewModal>();
	leftViewExpandingArrayAdapter leftVewEAdapter;
	ListView positemsLV;
	/**
	 * These fields hold amounts as text. calculateTaxForItem and calculateDiscount write them, and
	 * savedQuoteToDb copies the shown tax, total and subtotal text into the invoice header.
	 */
	EditText editsearch,SubtotalTv,taxTv,totalAmountTv,discountTv;
	/**
	 * The drawer dialog. Each tap on the drawer button creates a new one, and GetConfirmDrawer or
	 * GetZoutDrawer dismisses it when the server reports success.
	 */
	Dialog dialog;
	ProgressDialog pDialog;
	/**
	 * Built in onCreate with one action item per entry of customerName, in the same order, so the
	 * position passed to the click handler indexes both customerName and customerList.
	 */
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

	/**
	 * Reassigned before each network check, while isNetworkAvailable itself is called through the
	 * class.
	 */
	JalnevoConstants mConstants;

	// single customer arraylist
	ArrayList<CustomerDetails> customerDetailsBillToArr;
	// sub category layout.
	HorizontalListView subCategoryListView;
	SubCategoryArrayAdapter subCatAdapter;

	/**
	 * Starts as the first left-list ID in onCreate and follows group clicks. getRightListViewData
	 * uses it both as a CATEGORY_ID and as a get-group ITEM_NO. When there are no categories it
	 * stays null, and String.valueOf turns it into the text "null".
	 */
	String categoryID;
	/**
	 * subCategoryID starts as "" while categoryID starts as null, so code reading both must handle
	 * each default separately.
	 *
	 * "" means no sub-category is selected.
	 */
	String subCategoryID="";
	/**
	 * Default shared preferences with login values (username, password, companyname), drawer state
	 * (drawerselect, drawername, drawerposition, cashernameposition, zoutno), SynTime and
	 * DataFormatter.
	 */
	SharedPreferences preferenceShare;
	/**
	 * customerList and customerName are parallel: getSpectCustomer adds a customer's details and
	 * name at the same index, ordered by upper-cased name.
	 */
	ArrayList<CustomerDetails> customerList;
	ArrayList<String> customerName,customerAdressArray;
	/**
	 * Display size in pixels. onCreate uses only the width, to make the cart panel half as wide as
	 * the screen.
	 */
	int screenHeight,screenWidth;
	//zout Payment close register
	EditText opening_bal_et,check_nsale_et,check_asale_et,check_diff_et,visa_nsale_et,visa_asale_et,visa_diff_et,
	gfc_nsale_et,gfc_asale_et,gfc_diff_et,cash_nsale_et,cash_asale_et,cash_diff_et,total_nsales_et,total_asales_et,
	total_diff_et,paid_outamount_et,zout_amount_et;
	/**
	 * Decimal text for the Z-out post. The FnN strings come from server net sales in
	 * GetDrawerPayments, the FAS strings and zoutFSamount from cashDifference. All are null until
	 * those run, and JSONObject.put with a null value leaves the key out.
	 */
	String zoutFSamount,cashFASsales,cashFnNsales,checkFASsales,checkFnNsales,visaFASsales,visaFnNsales,gfcFASsales,
	giftFnNsales,invoiceref_no;
	/**
	 * totalnetAmount sums the four server net amounts, totalAmount is the cart total before
	 * discount, and totalActuvalAmount sums the four entered actual amounts.
	 */
	float totalnetAmount,totalAmount,totalActuvalAmount;
	/**
	 * Payment rows from GetDrawerPayments. onPostExecute reads indexes 0 to 3 as cash, check, visa
	 * and gift.
	 */
	ArrayList<PaymentModal> paymentArraylist;
	/**
	 * Indexes into the drawer and cashier lists. GetConfirmDrawer stores them as drawerposition
	 * and cashernameposition, and a later dialog uses them to show the saved entry.
	 */
	int drawerposition,casherposition;

	Button confirm_drawer_btn,confirm_zout_btn;
	Spinner drawername_spinner,casheirname_spinner;

	/**
	 * date_format comes from TGSM_COMPANY. currentDateandTime and currenttime are captured once in
	 * onCreate and stamped on invoices and drawer posts, so they record when the screen opened,
	 * not when data was sent.
	 */
	String date_format,currentDateandTime,dateFormatter;

	TextView mUpdate_date_txt,time_et,date_et;
	Boolean isEdit = true;
	 /**
	  * Index of the highlighted left group. getGroupView colours this group's header, and
	  * insertqoutesTmp appends new cart items to this group's child list.
	  */
	 int selectedPositionLeftLV = 0;
	Boolean isQuoteList = false;
	HashMap<String, List<String>> leftChildData1 = new HashMap<String, List<String>>();
	/**
	 * Selects the price column: 1 is ITEM_PRICE, 2 is ITEM_PRICE2, 3 is ITEM_PRICE3. It is set
	 * from the chosen customer's PRICE_OPTION. For other values, insertqoutesTmp and
	 * calculateTaxForItem pick no column, and savedQuoteToDb falls through to ITEM_PRICE3.
	 */
	int price_option = 1;
	/**
	 * Cart rows reloaded from TMP_TGMA_QUOTE_DETL by myCartButtonclick. QuotesListAdapter reads
	 * rows from here by position, and savedQuoteToDb matches saved rows to these entries by
	 * ITEM_NO.
	 */
	ArrayList<RightListViewModal> quotesArray = new ArrayList<RightListViewModal>();
	// object values
	StringBuilder addressBuilder = new StringBuilder(),
			cityBuilder = new StringBuilder(),
			postalCodeBuilder = new StringBuilder(),
			sphoneBuilder = new StringBuilder(), stateBuilder = new StringBuilder(),
			contactName = new StringBuilder(), customerNameBuilder = new StringBuilder(),
			customerIDBuilder = new StringBuilder();

	/**
	 * Index into customerList. sendInvoice sets it when it finds the invoice's customer, and
	 * getSpectCustomerBAdress calls customerList.get with it, so it must hold a valid index before
	 * that call.
	 */
	int custStldPost = -1;
	Boolean isSearchBtn = false;
	/**
	 * The number savedQuoteToDb returns. It is sent with the invoice and passed to
	 * PaymentActivity.
	 */
	String quoteNo;
	String currenttime;
	/**
	 * casherid and drawerid are set by the spinner selection listeners and sent in
	 * createDrawerJson. GetConfirmDrawer saves drawerid as drawerselect.
	 */
	String casherid;
	String drawerid;
	/**
	 * Both fields read the "drawerselect" preference. A non-empty value means a drawer is
	 * confirmed and not yet closed with a Z-out.
	 */
	String drawerSelect;
	String drawerselect;
	/**
	 * GetCasheirs replaces this list with the server's cashiers. When a drawer is already
	 * confirmed, the dialog points it at the locally stored list, and GetConfirmDrawer saves it to
	 * TGMA_CASHEIRS.
	 */
	ArrayList<CashModal> casheirsArraylist;
	ArrayList<DrawerModal> drawerArraylist;
	/**
	 * Numbered lists: 1 is the list read back from the local table, 2 is the list getCashersList
	 * or getDrawersList builds and returns, and 3 holds only the saved entry for the disabled
	 * spinner.
	 */
	ArrayList<CashModal> casheirsArraylist1 = new ArrayList<CashModal>();
	ArrayList<CashModal> casheirsArraylist2 = new ArrayList<CashModal>();
	ArrayList<CashModal> casheirsArraylist3 = new ArrayList<CashModal>();
	ArrayList<DrawerModal> drawerArraylist1 = new ArrayList<DrawerModal>();
	ArrayList<DrawerModal> drawerArraylist2 = new ArrayList<DrawerModal>();
	ArrayList<DrawerModal> drawerArraylist3 = new ArrayList<DrawerModal>();
	/**
	 * giftFfNsales is the gift net amount that cashDifference subtracts from; GetDrawerPayments
	 * sets it, and 0 until then.
	 */
	float giftNsales = 0.0f;
	float giftFfNsales = 0.0f;
	float giftnNsales = 0.0f;
	/**
	 * openingbalance stays 0 until GetOpeningBalance parses OPEN_BALANCE. cashDifference adds it
	 * to the actual total to get zoutamount.
	 */
	float openingbalance = 0.0f;
	float zoutamount = 0.0f;
	float copenFbalance = 0.0f;

	// listeners
	private View.OnClickListener onDrawerClickAlertdialouge = new View.OnClickListener() {
		
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			// Opens the drawer dialog only when a network is available, because every path inside
			// it starts server requests.
			mConstants = new JalnevoConstants();
			if(!JalnevoConstants.isNetworkAvailable(mContext)){
				Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
			}else{
				// A new Dialog is inflated on every tap, so all dialog widget fields are rebound
				// here and the old dialog's views are no longer referenced.
				dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				dialog.setContentView(R.layout.drawer_layout);
				Button close = (Button)dialog.findViewById(R.id.close_btn); 
				drawername_spinner = (Spinner) dialog.findViewById(R.id.drawername_spinner);
				date_et = (TextView) dialog.findViewById( R.id.date_et);
				casheirname_spinner = (Spinner) dialog.findViewById( R.id.casheirname_spinner);
				time_et = (TextView) dialog.findViewById( R.id.time_et);
				opening_bal_et = (EditText) dialog.findViewById( R.id.opening_bal_et);
				cash_nsale_et = (EditText) dialog.findViewById( R.id.cash_nsale_et);
				cash_asale_et = (EditText) dialog.findViewById( R.id.cash_asale_et);
				cash_diff_et = (EditText) dialog.findViewById( R.id.cash_diff_et);
				check_nsale_et = (EditText) dialog.findViewById( R.id.check_nsale_et);
				check_asale_et = (EditText) dialog.findViewById( R.id.check_asale_et);
				check_diff_et = (EditText) dialog.findViewById( R.id.check_diff_et);
				visa_nsale_et = (EditText) dialog.findViewById( R.id.visa_nsale_et);
				visa_asale_et = (EditText) dialog.findViewById( R.id.visa_asale_et);
				visa_diff_et = (EditText) dialog.findViewById( R.id.visa_diff_et);
				gfc_asale_et = (EditText) dialog.findViewById( R.id.gfc_asale_et);
				gfc_nsale_et = (EditText) dialog.findViewById( R.id.gfc_nsale_et);
				gfc_diff_et = (EditText) dialog.findViewById( R.id.gfc_diff_et);
				total_nsales_et = (EditText) dialog.findViewById( R.id.total_nsales_et);
				total_diff_et = (EditText) dialog.findViewById( R.id.total_diff_et);
				total_asales_et = (EditText) dialog.findViewById( R.id.total_asales_et);
				confirm_drawer_btn = (Button) dialog.findViewById(R.id.confirm_drawer_btn);
				confirm_zout_btn = (Button) dialog.findViewById(R.id.confirm_zout_btn);
				paid_outamount_et = (EditText) dialog.findViewById( R.id.paid_outamount_et);
				zout_amount_et = (EditText) dialog.findViewById( R.id.zout_amount_et);
				
				// Empty amount fields get "00.00" so later Float.parseFloat calls in the watchers
				// and cashDifference always see a number. These setText calls run before the
				// watchers are attached, so they do not trigger reformatting or recalculation.
				if(cash_asale_et.length() == 0)
					cash_asale_et.setText("00.00");
				if(check_asale_et.length() == 0)
					check_asale_et.setText("00.00");
				if(visa_asale_et.length() == 0)
					visa_asale_et.setText("00.00");
				if(gfc_asale_et.length() == 0)
					gfc_asale_et.setText("00.00");
				if(cash_nsale_et.length() == 0)
					cash_nsale_et.setText("00.00");
				if(check_nsale_et.length() == 0)
					check_nsale_et.setText("00.00");
				if(visa_nsale_et.length() == 0)
					visa_nsale_et.setText("00.00");
				if(gfc_nsale_et.length() == 0)
					gfc_nsale_et.setText("00.00");
				if(cash_diff_et.length() == 0)
					cash_diff_et.setText("00.00");
				if(check_diff_et.length() == 0)
					check_diff_et.setText("00.00");
				if(visa_diff_et.length() == 0)
					visa_diff_et.setText("00.00");
				if(gfc_diff_et.length() == 0)
					gfc_diff_et.setText("00.00");
				if(total_asales_et.length() == 0)
					total_asales_et.setText("00.00");
				if(total_nsales_et.length() == 0)
					total_nsales_et.setText("00.00");
				if(total_diff_et.length() == 0)
					total_diff_et.setText("00.00");
				if(paid_outamount_et.length() == 0)
					paid_outamount_et.setText("00.00");
				if(zout_amount_et.length() == 0)
					zout_amount_et.setText("00.00");
				
				// Shows the date and time captured in onCreate, which createDrawerJson later reads
				// back from these views.
				date_et.setText(currentDateandTime);
				time_et.setText(currenttime);
				// Watchers are attached only after the defaults are set. Each actual-amount
				// watcher except paid-out reruns cashDifference after every edit.
				cash_asale_et.addTextChangedListener(onCashActuvalAmountTextChange);
				check_asale_et.addTextChangedListener(onCheckActuvalAmountTextChange);
				visa_asale_et.addTextChangedListener(onVisaActuvalAmountTextChange);
				gfc_asale_et.addTextChangedListener(onGiftActuvalAmountTextChange);
				paid_outamount_et.addTextChangedListener(onPaidoutAmountTextChange);
				
				casheirname_spinner.setOnItemSelectedListener(onCasherSelectedclcik);
				drawername_spinner.setOnItemSelectedListener(onDrawerNameSelectedclcik);
				confirm_drawer_btn.setOnClickListener(onDrawerconfirmClick);
				confirm_zout_btn.setOnClickListener(onZoutconfirmClick);

				close.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				// The dialog cannot be cancelled with back or an outside touch. Only the close
				// button or a successful drawer confirm or Z-out dismisses it.
				dialog.setCancelable(false);
				dialog.show();
				
				// get drawers
				drawerselect = preferenceShare.getString("drawerselect", "");
				// With no confirmed drawer, both lists come from the server. Each task gives its
				// spinner an adapter in onPostExecute only while the matching saved position is
				// still -1.
				if(drawerselect.isEmpty()){
					String geDrawers = Constants.baseURL+Constants.drawerUrl+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company;
					new GetDrawers(geDrawers).execute();
					
					String geCasherURL = Constants.baseURL+Constants.cashersUrl+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company;
					new GetCasheirs(geCasherURL).execute();
				}
				// For Drawer 
				else{
					// A confirmed drawer is shown from the local tables saved at confirm time. The
					// saved drawerposition and cashernameposition are used as indexes into the
					// reloaded lists, so they must have been stored together with drawerselect, as
					// GetConfirmDrawer does.
					drawerArraylist1 = new ArrayList<DrawerModal>();
					drawerArraylist1 = getDrawersList();
					drawerArraylist = drawerArraylist1; // a confirm of the saved drawer saves and reads this list
					drawerposition = preferenceShare.getInt("drawerposition", -1);
					casherposition = preferenceShare.getInt("cashernameposition", -1);
					System.out.println("drawerposition"+ drawerposition);
					System.out.println("casherposition"+ casherposition);
					drawerArraylist3 = new ArrayList<DrawerModal>();
					drawerArraylist3.add(drawerArraylist1.get(drawerposition));
					DrawerListAdapter adapter = new DrawerListAdapter(mContext,drawerArraylist3);				
					drawername_spinner.setAdapter(adapter);
					drawername_spinner.setBackgroundResource(R.drawable.spinner_bg);
					casheirsArraylist1 = new ArrayList<CashModal>();
					casheirsArraylist1 = getCashersList();
					casheirsArraylist = casheirsArraylist1;
					casheirsArraylist3 = new ArrayList<CashModal>();
					casheirsArraylist3.add(casheirsArraylist1.get(casherposition));
					System.out.println("casheirsArraylist3"+ casheirsArraylist3.size());
					CasherListAdapter cashadapter = new CasherListAdapter(mContext, casheirsArraylist3);				
					casheirname_spinner.setAdapter(cashadapter);
					casheirname_spinner.setBackgroundResource(R.drawable.spinner_bg);
				}
				// zoutno is stored on confirm and cleared by a successful Z-out. The URL ends with
				// the query parameter name, and each task appends the number in doInBackground.
				String zoutno = preferenceShare.getString("zoutno", "");
				if(!zoutno.isEmpty()){
					String openingBalance = Constants.baseURL+Constants.OpeningBalance+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company+Constants.zoutNo;
					new GetOpeningBalance(openingBalance, zoutno).execute();
					String drawerPayment = Constants.baseURL+Constants.drawerPaymentUrl+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company+Constants.dZoutno;
					// The two requests run independently and may finish in either order.
					// zoutamount includes the opening balance only when cashDifference runs after
					// GetOpeningBalance has set openingbalance.
					new GetDrawerPayments(drawerPayment, zoutno).execute();
				}
				
			}
		}
	};

	private View.OnClickListener onClickBack = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	private AdapterView.OnItemSelectedListener onCasherSelectedclcik = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			
			// A saved cashier position overrides the spinner position. The spinner then holds only
			// the saved entry at position 0, so the ID is read from the full local list at the
			// saved index, and the spinner is disabled. Example: saved 2 and spinner position 0
			// give casherposition 2 and casheirsArraylist1.get(2).
			int positionVal = preferenceShare.getInt("cashernameposition", -1);
			casherposition = positionVal == -1 ? position : positionVal;
			if(positionVal == -1){
				// With nothing saved, the position indexes the server list that GetCasheirs gave
				// the spinner.
				casherid = casheirsArraylist.get(position).USER_ID ;
				System.out.println("casheridcasherid"+ casherid);
			}
			else{
				casherid = casheirsArraylist1.get(casherposition).USER_ID ;
				System.out.println("casheridcasherid"+ casherid);
				casheirname_spinner.getSelectedView().setEnabled(false);
				casheirname_spinner.setEnabled(false);
			}
			
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};
	private AdapterView.OnItemSelectedListener onDrawerNameSelectedclcik = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// Same override as the cashier listener: a saved drawer position wins over the spinner
			// position and locks the spinner.
			int positionVal = preferenceShare.getInt("drawerposition", -1);
			drawerposition = positionVal == -1 ? position : positionVal;
			if(positionVal == -1){
				drawerid = drawerArraylist.get(position).DRAWER_ID ;
				System.out.println("draweriddrawerid"+ drawerid);
			}
			else{
				drawerid = drawerArraylist1.get(drawerposition).DRAWER_ID ;
				drawername_spinner.getSelectedView().setEnabled(false);
				drawername_spinner.setEnabled(false);
				System.out.println("draweriddrawerid"+ drawerid);
			}
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {


		}
	};
	private View.OnClickListener onDrawerconfirmClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Posts drawer-open details. Success is handled in GetConfirmDrawer.
			createDrawerJson();
		}
	};
	private View.OnClickListener onZoutconfirmClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Posts the Z-out totals. Success clears the saved drawer state in GetZoutDrawer.
			createZoutJson();
		}
	};
	private TextWatcher onCashActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Text that is not already an amount with exactly two decimals is rebuilt from its
			// digits alone. Leading zeros are dropped down to three digits, short input is padded
			// to three, and a point goes before the last two. Example: typing 5 after "00.00"
			// gives "00.005", then digits "00005", then "005", then "0.05".
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder cashAmountBuilder = new StringBuilder(
						userInput);

				while (cashAmountBuilder.length() > 3
						&& cashAmountBuilder.charAt(0) == '0') {
					cashAmountBuilder.deleteCharAt(0);

				}
				while (cashAmountBuilder.length() < 3) {
					cashAmountBuilder.insert(0, '0');

				}
				// Typing 3 next turns "0.053" into "0053", then "053", then "0.53", so digits
				// enter from the right.
				cashAmountBuilder.insert(
						cashAmountBuilder.length() - 2, '.');

				String cashAmountAfterReplace = cashAmountBuilder
						.toString();
				// Text longer than ten characters is cut to its first eleven.
				if (cashAmountAfterReplace.length() > 10)
					cashAmountAfterReplace = cashAmountAfterReplace
							.substring(0, 11);
				// setText re-enters this watcher, but the rebuilt text matches the pattern, so the
				// nested call leaves it unchanged and the recursion stops after one level.
				cash_asale_et.setText(cashAmountAfterReplace);
				// keeps the cursor always to the right
				Selection.setSelection(cash_asale_et.getText(),
						cash_asale_et.getText().toString()
						.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Runs after every change, including the nested one from the reformat. The parsed
			// value is not kept; the call that matters is the recalculation.
			float cash = Float
					.parseFloat(cash_asale_et.getText().toString());

				cashDifference(paymentArraylist);
		}
	};
	private TextWatcher onCheckActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Same digit-based reformatting as the cash watcher, applied to the check actual
			// amount.
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder checkvalbuildervalBuilder = new StringBuilder(
						userInput);

				while (checkvalbuildervalBuilder.length() > 3
						&& checkvalbuildervalBuilder.charAt(0) == '0') {
					checkvalbuildervalBuilder.deleteCharAt(0);

				}
				while (checkvalbuildervalBuilder.length() < 3) {
					checkvalbuildervalBuilder.insert(0, '0');

				}
				checkvalbuildervalBuilder.insert(
						checkvalbuildervalBuilder.length() - 2, '.');

				String checkAmountAfterReplace = checkvalbuildervalBuilder
						.toString();
				if (checkAmountAfterReplace.length() > 10)
					checkAmountAfterReplace = checkAmountAfterReplace
							.substring(0, 11);
				check_asale_et.setText(checkAmountAfterReplace);
				// keeps the cursor always to the right
				Selection.setSelection(check_asale_et.getText(),
						check_asale_et.getText().toString()
								.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			float check = Float
					.parseFloat(check_asale_et.getText().toString());
			cashDifference(paymentArraylist);
		}
	};
	private TextWatcher onVisaActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Same digit-based reformatting as the cash watcher, applied to the visa actual
			// amount.
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder visabuilderAmountBuilder = new StringBuilder(
						userInput);

				while (visabuilderAmountBuilder.length() > 3
						&& visabuilderAmountBuilder.charAt(0) == '0') {
					visabuilderAmountBuilder.deleteCharAt(0);

				}
				while (visabuilderAmountBuilder.length() < 3) {
					visabuilderAmountBuilder.insert(0, '0');

				}
				visabuilderAmountBuilder.insert(
						visabuilderAmountBuilder.length() - 2, '.');

				String visaAmountAfterReplace = visabuilderAmountBuilder
						.toString();
				if (visaAmountAfterReplace.length() > 10)
					visaAmountAfterReplace = visaAmountAfterReplace
							.substring(0, 11);
				visa_asale_et.setText(visaAmountAfterReplace);
				// keeps the cursor always to the right
				Selection.setSelection(visa_asale_et.getText(),
						visa_asale_et.getText().toString()
								.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			float check = Float
					.parseFloat(check_asale_et.getText().toString());
			cashDifference(paymentArraylist);
		}
	};
	private TextWatcher onGiftActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Same digit-based reformatting as the cash watcher, applied to the gift-card actual
			// amount.
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder giftbuilderAmountBuilder = new StringBuilder(
						userInput);

				while (giftbuilderAmountBuilder.length() > 3
						&& giftbuilderAmountBuilder.charAt(0) == '0') {
					giftbuilderAmountBuilder.deleteCharAt(0);

				}
				while (giftbuilderAmountBuilder.length() < 3) {
					giftbuilderAmountBuilder.insert(0, '0');

				}
				giftbuilderAmountBuilder.insert(
						giftbuilderAmountBuilder.length() - 2, '.');

				String giftAmountAfterReplace = giftbuilderAmountBuilder
						.toString();
				if (giftAmountAfterReplace.length() > 10)
					giftAmountAfterReplace = giftAmountAfterReplace
							.substring(0, 11);
				gfc_asale_et.setText(giftAmountAfterReplace);
				// keeps the cursor always to the right
				Selection.setSelection(gfc_asale_et.getText(),
						gfc_asale_et.getText().toString()
								.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			float gfc = Float
					.parseFloat(gfc_asale_et.getText().toString());
			cashDifference(paymentArraylist);
		}
	};
	private TextWatcher onPaidoutAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Same reformatting for the paid-out amount. Its afterTextChanged does not call
			// cashDifference, so paid-out does not change the shown Z-out amount; createZoutJson
			// sends it as text.
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder amountBuilder = new StringBuilder(
						userInput);

				while (amountBuilder.length() > 3
						&& amountBuilder.charAt(0) == '0') {
					amountBuilder.deleteCharAt(0);

				}
				while (amountBuilder.length() < 3) {
					amountBuilder.insert(0, '0');

				}
				amountBuilder.insert(
						amountBuilder.length() - 2, '.');

				String amountaftreplace = amountBuilder
						.toString();
				if (amountaftreplace.length() > 10)
					amountaftreplace = amountaftreplace
							.substring(0, 11);
				paid_outamount_et.setText(amountaftreplace);
				// keeps the cursor always to the right
				Selection.setSelection(paid_outamount_et.getText(),
						paid_outamount_et.getText().toString()
								.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			float amount = Float
					.parseFloat(paid_outamount_et.getText().toString());
		}
	};
	private TextWatcher onDiscountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Same digit-based reformatting for the cart discount. Example: typing 2 after "00.00"
			// gives "0.02".
			if (!s.toString().matches(
					"^(\\d{1,3}(\\" + ","
							+ "\\d{3})*|(\\d+))(\\" + "."
							+ "\\d{2})$")) {
				String userInput = ""
						+ s.toString().replaceAll("[^\\d]", "");
				StringBuilder cashAmountBuilder = new StringBuilder(
						userInput);

				while (cashAmountBuilder.length() > 3
						&& cashAmountBuilder.charAt(0) == '0') {
					cashAmountBuilder.deleteCharAt(0);

				}
				while (cashAmountBuilder.length() < 3) {
					cashAmountBuilder.insert(0, '0');

				}
				cashAmountBuilder.insert(
						cashAmountBuilder.length() - 2, '.');

				String cashAmountAfterReplace = cashAmountBuilder
						.toString();
				if (cashAmountAfterReplace.length() > 10)
					cashAmountAfterReplace = cashAmountAfterReplace
							.substring(0, 11);
				discountTv.setText(cashAmountAfterReplace);
				// keeps the cursor always to the right
				Selection.setSelection(discountTv.getText(),
						discountTv.getText().toString()
								.length());

			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Each settled discount value is taken off the pre-discount cart total. Example:
			// totalAmount 10 and discount "0.02" show "9.98".
			float discountEntered = Float
					.parseFloat(discountTv.getText().toString());
			calculateDiscount(discountEntered);
		}
	};
	private ExpandableListView.OnGroupClickListener onGroupLeftClick = 
			new ExpandableListView.OnGroupClickListener() {

		@Override
		public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition, long id) {
			// leftViewArra holds IDs in group order, so the group position gives the ID. Clearing
			// subCategoryID makes the sub-category strip show no selection.
			categoryID = leftViewArra.get(groupPosition);
			subCategoryID = "";
			Log.i("HomeActivity", "Category selected" + categoryID);
			selectedPositionLeftLV = groupPosition;
			System.out.println("getingggggggggggg"+selectedPositionLeftLV);
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
						
					final View myView = leftLV.getChildAt(groupPosition - leftLV.getFirstVisiblePosition());
				}
			});

			// A new task is needed for each click, since an AsyncTask runs only once.
			// THREAD_POOL_EXECUTOR lets loads overlap, and getRightListViewData being synchronized
			// keeps two loads from filling the shared lists at the same time.
			rightLoadBg = new RightlistViewDataBg();
			rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			// Returning false leaves the ExpandableListView's own expand and collapse handling in
			// place.
			return false;
		}

	};

	
	private AdapterView.OnItemClickListener OnitemsClickPos = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
								int position, long id) {
			// Adds one unit of the tapped item with a toast. The item comes from searchedLIst, the
			// filtered list the grid shows, so positions match after a search.
			insertqoutesTmp(searchedLIst.get(position),false,1,true);
		}
	};
	private View.OnClickListener onClickCustomer = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			CharSequence[] cs = customerName.toArray(new CharSequence[customerName.size()]);
			// Shows the customer popup anchored to the button. Picks are handled by the listener
			// set in onCreate.
			quickActioncustomerBtnClicked.show(view);
		}
	};

	private View.OnClickListener onClickPayNow = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			//check Preference for drawer
			preferenceShare = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			// The preference is read again on each tap, so a drawer confirmed in the dialog since
			// onCreate is seen.
			drawerSelect = preferenceShare.getString("drawerselect", "");

			System.out.println("drawerSelectdrawerSelect" + drawerSelect);

			mConstants = new JalnevoConstants ();
			// Checks run in this order and only the first failure shows a toast: empty cart, no
			// customer chosen, no network, no confirmed drawer.
			if(totalAmountTv.getText().toString().isEmpty() || quotesArray.isEmpty()){
				Toast.makeText(mContext, "No item Selected!", Toast.LENGTH_SHORT).show();

			}
			else if(customerNameBuilder.toString().isEmpty()){
				Toast.makeText(mContext, "Select customer!", Toast.LENGTH_SHORT).show();
				
			}
			else if(!JalnevoConstants.isNetworkAvailable(mContext)){
				Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();

			}
			else if(drawerSelect.isEmpty()){
				Toast.makeText(mContext, "Please select drawer", Toast.LENGTH_SHORT).show();
				
			}
			else{
				class LoadQuoteDetails extends AsyncTask<Void, Void, Void>{

					@Override
					protected void onPreExecute() {
						
						// Saving and sending both run in onPreExecute, on the UI thread, before
						// the empty doInBackground. savedQuoteToDb empties the cart table and
						// writes the invoice, and sendInvoice selects it by the returned number.
						quoteNo = savedQuoteToDb();
						System.out.println("quoteNoquoteNo"+quoteNo);
						// A returned "0" means nothing is sent; sendInvoice is only called with
						// any other number.
						if(!quoteNo.equals("0")) {
							try {
								sendInvoice(quoteNo);
							} catch (ParserConfigurationException e) {
								e.printStackTrace();
							} catch (TransformerException e) {
								e.printStackTrace();
							}
						}
						super.onPreExecute();
					}

					@Override
					protected void onPostExecute(Void result) {
						super.onPostExecute(result);
					}

					@Override
					protected Void doInBackground(Void... params) {
						return null;
					}
				}
				new LoadQuoteDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
	};

	private View.OnClickListener onCloseSearch = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Clearing the text fires onSearchTextChange, which stores an empty search string.
			editsearch.setText("");
			editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
			isSearchBtn = false;
			// getCount and getItem are overridden to read searchedLIst, so the grid shows the full
			// list because searchedLIst is refilled from the last load. The ArrayAdapter's own
			// list, changed by clear and addAll, is not what the grid reads.
			righVieAdapter.clear();
			searchedLIst.clear();
			searchedLIst.addAll(rightListViewModalArray);
			righVieAdapter.addAll(rightListViewModalArray);
			righVieAdapter.setNotifyOnChange(true);
			righVieAdapter.notifyDataSetChanged();
		}
	};

	private TextWatcher onSearchTextChange = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// Only records the lower-cased text. Filtering waits until onSearchItems runs
			// searchInLIst.
			String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
			righVieAdapter.searchStg(text);
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}
	};

	private TextView.OnEditorActionListener onSearchItems = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// search / done action or enter key down
			if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
					&& (event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
				return false;
			}
			righVieAdapter.searchInLIst();
			// Returns false in both branches, so the action is reported as not handled and the
			// editor keeps its default behaviour.
			return false;
		}
	};
    
    
    
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos);
        mContext = this;
        mActivity = this;
        // The action bar shows only a custom header, which holds the drawer button and the back
        // image wired at the end of onCreate.
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#418bca")));
        actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM | android.app.ActionBar.DISPLAY_HOME_AS_UP );
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_header, null, false);
        TextView mCustomTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mCustomTextView.setText(getString(R.string.pos_screen));
        mDrawer_btn=(Button) mCustomView.findViewById(R.id.drawer_btn);
        mback_btn=(ImageView) mCustomView.findViewById(R.id.back_btn);
        actionBar.setCustomView(mCustomView,new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER));
        // Login values come from preferences. Only the password is URI-encoded, because all of
        // these are concatenated straight into request URLs.
        preferenceShare=PreferenceManager.getDefaultSharedPreferences(mContext);
        drawername=preferenceShare.getString( "drawername", "");
        userId=preferenceShare.getString( "username", "");
        company=preferenceShare.getString( "companyname", "");
        password=Uri.encode(preferenceShare.getString( "password", ""));
        drawerselect=preferenceShare.getString("drawerselect", "");
        // An empty drawerselect means no drawer is open, so the button asks for one; otherwise it
        // shows the saved drawer name.
        if (drawerselect.isEmpty()) {
            mDrawer_btn.setText("Select Drawer");
        }
        else {
            mDrawer_btn.setText(drawername);
        }
        
        WindowManager wm = (WindowManager) 
        getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
       
        leftLV=(ExpandableListView) findViewById(R.id.leftListView);
        rightLV=(GridView) findViewById(R.id.RightListView);
        positemsLV=(ListView) findViewById(R.id.positemsLV);
        SubtotalTv=(EditText) findViewById(R.id.subtotalTv);
        discountTv=(EditText) findViewById(R.id.discountTv);
        customerBtn=(Button) findViewById(R.id.customerSpinner);
        taxTv=(EditText) findViewById(R.id.taxAmountTv);
        totalAmountTv=(EditText) findViewById(R.id.totalAmountTv);
        paynowbtn=(Button) findViewById(R.id.paynowbtn);
        positemlistlayout=(LinearLayout) findViewById(R.id.positemlistlayout);
        subCategoryListView=(HorizontalListView)findViewById(R.id.subCategoryLv);
        editsearch=(EditText) findViewById(R.id.search);
        mUpdate_date_txt=(TextView)findViewById(R.id.update_date_txt);
        closeBtn=(Button) findViewById(R.id.closeBtn);
        
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)positemlistlayout.getLayoutParams();
        // The cart panel takes half the screen width in pixels.
        layoutParams.width=screenWidth/2;
        positemlistlayout.setLayoutParams(layoutParams);
        String lastUpdatTime=preferenceShare.getString("SynTime", "");
        mUpdate_date_txt.setText("Last Synced on: "+lastUpdatTime);
        dbOpenHelper = new DataBaseHelper(mContext,DB_NAME);
        // Reopens once if the first call returned a closed handle.
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        // The lists are created before getLeftListViewDataCate, which clears them and then appends
        // both query results.
        leftViewArra=new ArrayList<String>();
        leftViewArra1=new ArrayList<CategoryModal>();
        leftChildData=new HashMap<String, List<String>>();
        leftChildDeleteBtn=new HashMap<String, List<Boolean>>();
        getLeftListViewDataCate();
       
       
        // The adapter keeps a reference to leftViewArra itself, so later additions to that list
        // appear once the adapter is notified.
        leftVewEAdapter=new leftViewExpandingArrayAdapter(mContext, leftViewArra, leftChildData1);
        leftLV.setAdapter(leftVewEAdapter);
        leftLV.setGroupIndicator(null);
        
        // The second argument is ArrayAdapter's layout resource slot, given the list size.
        // getCount and getView are overridden, so ArrayAdapter's own resource-based view creation
        // is not reached.
        subCatAdapter=new SubCategoryArrayAdapter(mContext, subCategoriesList.size());
        subCategoryListView.setAdapter(subCatAdapter);
        if(leftViewArra.size()==0)
        {
            Toast.makeText(getApplicationContext(), "No Categories", Toast.LENGTH_LONG).show();
        }
        else
        {
            // The first left-list ID is loaded when the screen opens. With no categories,
            // categoryID stays null.
            categoryID=leftViewArra.get(0);
        }
        rightListViewModalArray=new ArrayList<RightListViewModal>();
        // The first load runs synchronously here, before the grid adapter exists.
        // getRightListViewData assigns a new list to rightListViewModalArray, and the adapter
        // constructor copies that field, not the empty list created just before.
        getRightListViewData(categoryID);
        righVieAdapter=new RightListViewAdapter(mContext, rightListViewModalArray);
        rightLV.setAdapter(righVieAdapter);
        
        leftLV.setOnGroupClickListener(onGroupLeftClick);
        rightLV.setOnItemClickListener(OnitemsClickPos);
        discountTv.addTextChangedListener(onDiscountTextChange);
        editsearch.addTextChangedListener(onSearchTextChange);
        editsearch.setOnEditorActionListener(onSearchItems);
        editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
       
        customerName = new ArrayList<String>();
        customerList = new ArrayList<CustomerDetails>();
        customerAdressArray=new ArrayList<String>();
        customerDetailsBillToArr=new ArrayList<CustomerDetails>();
        // Filling customers and loading the first customer's bill-to sets price_option and the
        // address builders. customerNameBuilder stays empty, so pay now still requires a pick.
        getSpectCustomer();
        if (customerList.size()!=0) {
            getSpectCustomerBill(customerList.get(0).getCUST_ID());
        }
        customerBtn.setOnClickListener(onClickCustomer);
        paynowbtn.setOnClickListener(onClickPayNow);
        closeBtn.setOnClickListener(onCloseSearch);
        
        // Each action item gets actionId 1. The click listener uses only the position.
        quickActioncustomerBtnClicked=new QuickAction(mContext, 4);
        try{
            for (String  customerList: customerName) {
                ActionItem nextItem1    = new ActionItem(1,  customerList, null);
                quickActioncustomerBtnClicked.addActionItem(nextItem1);
            }
        }catch (Exception e){
            Log.i("HomeActivity", "quickAction:" + e.getMessage());
        }
      
        quickActioncustomerBtnClicked.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                // Picking a customer changes the price column. Existing cart totals are not
                // recomputed here; they change on the next cart update.
                customerBtn.setText(customerName.get(pos));
                CustomerDetails customerDet=customerList.get(pos);
                // Integer.parseInt throws on a null or non-numeric PRICE_OPTION.
                price_option=Integer.parseInt(customerDet.getPRICE_OPTION());
                customerNameBuilder=new StringBuilder(customerName.get(pos));
                customerIDBuilder=new StringBuilder(customerList.get(pos).getCUST_ID());
                getSpectCustomerBill(customerList.get(pos).getCUST_ID());
            }
        });
        // Reads DATE_FORMAT from every company row, so the last row's value is kept.
        String querygetCompanyCodes = "Select * from TGSM_COMPANY";
        Cursor dbCursorCategory=database.rawQuery(querygetCompanyCodes, null);
        (dbCursorCategory).moveToFirst();
        if (!(dbCursorCategory.isAfterLast()))
        {
            do
            {
                date_format=dbCursorCategory.getString(dbCursorCategory.getColumnIndex("DATE_FORMAT"));
            } while(dbCursorCategory.moveToNext());
        }
        dbCursorCategory.close();
        System.out.println("companycompany235"+company);
        // A saved DataFormatter overrides the company format. The letter swaps turn a pattern such
        // as "m/D/Y" into "M/d/y" for SimpleDateFormat.
        dateFormatter=preferenceShare.getString("DataFormatter", date_format);
        dateFormatter=dateFormatter.replace("Y", "y");
        dateFormatter=dateFormatter.replace("D", "d");
        dateFormatter=dateFormatter.replace("m", "M");
        // Invoice and drawer dates use this fixed MM/dd/yyyy text, not the company format.
        String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyy");
        String date = dateFormat.format(new Date());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } 
        currentDateandTime=currentDate;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        currenttime = df.format(c.getTime());
        System.out.println("currentDateandTimeeeeee"+currentDateandTime+currenttime);
        // Both header buttons are wired only after the dates are captured, because the drawer
        // dialog displays currentDateandTime and currenttime.
        mDrawer_btn.setOnClickListener(onDrawerClickAlertdialouge);
        mback_btn.setOnClickListener(onClickBack);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /*
     * To retrieve data from TGMA_CASHEIRS
     */
    protected ArrayList<CashModal> getCashersList()
    {
        // Builds and returns a fresh list of every stored USER_ID. The query has no ORDER BY, so
        // the saved cashernameposition used as an index into this result relies on rows coming
        // back in the order savecashiersList inserted them.
        casheirsArraylist2 = new ArrayList<CashModal>();
        // Replaces the shared database handle, like every openDataBase call here.
        database = dbOpenHelper.openDataBase();
        
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        
        String query = "Select * from TGMA_CASHEIRS";
        Cursor dbCursor=database.rawQuery(query, null);
        dbCursor.moveToFirst();
        if (!(dbCursor.isAfterLast()))
        {
           
            do
            {
                String USER_ID = dbCursor.getString(dbCursor.getColumnIndex("USER_ID"));
                CashModal mCashModal = new CashModal();
                mCashModal.setUSER_ID(USER_ID);
                casheirsArraylist2.add(mCashModal);
            }
            while(dbCursor.moveToNext());
        }
        
        dbCursor.close();
        
        return casheirsArraylist2;
    }
    
    /*
     * To retrieve data from TGMA_DRAWERS
     */
    protected ArrayList<DrawerModal> getDrawersList()
    {
        // Same as getCashersList for drawers. The saved drawerposition relies on rows coming back
        // in the order saveDrawersList inserted them.
        drawerArraylist2 = new ArrayList<DrawerModal>();
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        
        String query = "Select * from TGMA_DRAWERS";
        Cursor dbCursor=database.rawQuery(query, null);
        dbCursor.moveToFirst();
        if (!(dbCursor.isAfterLast()))
        {
            do
            {
                // DRAWER_NAME is stored as the drawer's DRAWER_DESC, matching saveDrawersList.
                int DRAWER_ID = dbCursor.getColumnIndex("DRAWER_ID");
                int DRAWER_DESC = dbCursor.getColumnIndex("DRAWER_NAME");
                String DRAWER_ID_S = dbCursor.getString(DRAWER_ID);
                String DRAWER_DESC_S = dbCursor.getString(DRAWER_DESC);
                
                DrawerModal mCashModal = new DrawerModal();
                mCashModal.setDRAWER_ID(DRAWER_ID_S);
                mCashModal.setDRAWER_DESC(DRAWER_DESC_S);
                drawerArraylist2.add(mCashModal);
            }
            while(dbCursor.moveToNext());
        }
        
        dbCursor.close();
        return drawerArraylist2;
    }
    
    /*
     * Builds the Zout details JSON and sends it to the server
     */
    protected void createZoutJson()
    {
        // The body has the form {"RESULT":{"ZOUTDETAILS":{...}}}. Sales and actual amounts come
        // from fields set by GetDrawerPayments and cashDifference, so a dialog whose payment fetch
        // failed sends those keys without values, which leaves them out.
        String zoutnumber=preferenceShare.getString("zoutno", "");
        // The progress overlay appears before the network check, so the no-network branch
        // dismisses it. Otherwise GetZoutDrawer dismisses it after the response.
        SVProgressHUD.showInView(mContext, "sending data please wait...", true);
        try {
            JSONObject resultObj=new JSONObject();
            JSONObject detailsObj=new JSONObject();
            JSONObject zoutObj=new JSONObject();
            zoutObj.put("ZOUT_NO", zoutnumber);
            zoutObj.put("ZOUT_DATE", currentDateandTime);
            zoutObj.put("ZOUT_TIME", currenttime);
            zoutObj.put("CASH_SALES", cashFnNsales);
            zoutObj.put("CASH_ACTUAL", cashFASsales);
            zoutObj.put("CHECK_SALES", checkFnNsales);
            zoutObj.put("CHECK_ACTUAL", checkFASsales);
            zoutObj.put("VISA_SALES", visaFnNsales);
            zoutObj.put("VISA_ACTUAL", visaFASsales);
            zoutObj.put("GIFT_SALES", giftFnNsales);
            zoutObj.put("GIFT_ACTUAL", gfcFASsales);
            zoutObj.put("UPDATE_USER", userId);
            zoutObj.put("ZOUT_AMOUNT", zoutFSamount);
            zoutObj.put("UPDATE_DATE", currentDateandTime);
            zoutObj.put("notes", "");
            zoutObj.put("PAID_OUT", paid_outamount_et.getText().toString());
            detailsObj.put("ZOUTDETAILS", zoutObj);
            resultObj.put("RESULT", detailsObj);
            System.out.println("drawerobjdrawerobj"+resultObj.toString());
            String jsonString=resultObj.toString();
            mConstants=new JalnevoConstants();
            if (!JalnevoConstants.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(mContext);
            }
            else {
                // The request URL is the base and endpoint followed by the query parameter names
                // with the user, encoded password and company values.
                new GetZoutDrawer(jsonString).execute(new String[]{Constants.baseURL+Constants.drawerzoutUrl+Constants.userName+userId
                        +Constants.userPassword+password+Constants.companyName+company+Constants.zoutDetails});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /*
     * Builds the drawer details JSON and sends it to the server
     */
    protected void createDrawerJson()
    {
        // Opens a drawer. Every amount is sent as "0", and only the cashier, date and time shown
        // in the dialog, drawer ID and creating user carry values.
        SVProgressHUD.showInView(mContext, "sending data please wait...", true);
        try {
            JSONObject resultObj=new JSONObject();
            JSONObject detailsObj=new JSONObject();
            JSONObject drawerObj=new JSONObject();
            // casherid and drawerid are null until a spinner selection has run; JSONObject.put
            // then leaves that key out.
            drawerObj.put("USER_ID", casherid);
            drawerObj.put("ZIN_DATE", date_et.getText().toString());
            drawerObj.put("ZIN_TIME", time_et.getText().toString());
            drawerObj.put("OPEN_BALANCE", "0");
            drawerObj.put("cash_sales", "0");
            drawerObj.put("CASH_ACTUAL", "0");
            drawerObj.put("CHECK_SALES", "0");
            drawerObj.put("CHECK_ACTUAL", "0");
            drawerObj.put("VISA_SALES", "0");
            drawerObj.put("VISA_ACTUAL", "0");
            drawerObj.put("GIFT_SALES", "0");
            drawerObj.put("GIFT_ACTUAL", "0");
            drawerObj.put("CREATE_USER", userId);
            drawerObj.put("ZOUT_AMOUNT", "0");
            drawerObj.put("DRAWER_ID", drawerid);
            drawerObj.put("PAID_OUT", "0");
            detailsObj.put("DRAWER_DETAILS", drawerObj);
            resultObj.put("RESULT", detailsObj);
            System.out.println("drawerobjdrawerobj"+resultObj.toString());
            String jsonString=resultObj.toString();
            mConstants=new JalnevoConstants();
            if (!JalnevoConstants.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(mContext);
            }
            else {
                new GetConfirmDrawer(jsonString).execute(new String[]{Constants.baseURL+Constants.drawerconfirmUrl+Constants.userName
                        +userId+Constants.userPassword+password+Constants.companyName+company
                        +Constants.drawerinfo});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    protected void getSpectCustomerBill(String custNo) {

        // Joins customer master, address, contact and both map tables, keeping bill-to ("B") rows
        // and contacts whose type is Y or null. Company and customer ID are bound parameters, and
        // the ID is compared upper-cased, so "c100" finds "C100".
        String purchaseHisQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, " +
                "B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM " +
                "TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND " +
                "B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND " +
                "A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";

        Cursor purchaseHistoryCursor = database.rawQuery(purchaseHisQuery,
                new String[]{String.valueOf(company), String.valueOf(custNo)});

        purchaseHistoryCursor.moveToFirst();
        if (!purchaseHistoryCursor.isAfterLast()) {
            do {

                int nameColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_NAME");
                int custIdIndex = purchaseHistoryCursor.getColumnIndex("CUST_ID");
                int custAddColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_ADD");
                int contNameColumnIndex = purchaseHistoryCursor.getColumnIndex("CONT_NAME");
                int custCityColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_CITY");
                int stateIdColumnIndex = purchaseHistoryCursor.getColumnIndex("STATE_ID");
                int custZipColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_ZIP");
                int custPhoneColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_PHONE");
                int custEmailColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_EMAIL");
                int countryIdColumnIndex = purchaseHistoryCursor.getColumnIndex("COUNTRY_ID");
                int custCountyColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_COUNTY");
                int taxaBleColumnIndex = purchaseHistoryCursor.getColumnIndex("TAXABLE");
                int priceOptColumnINdex = purchaseHistoryCursor.getColumnIndex("PRICE_OPTION");
                int emailSubColumnIndex = purchaseHistoryCursor.getColumnIndex("EMAIL_SUB");
                int emailBodyColIndex = purchaseHistoryCursor.getColumnIndex("EMAIL_BODY");


                String custNameData = purchaseHistoryCursor.getString(nameColumnIndex);
                String custId = purchaseHistoryCursor.getString(custIdIndex);
                String custAddData = purchaseHistoryCursor.getString(custAddColumnIndex);
                String contNameData = purchaseHistoryCursor.getString(contNameColumnIndex);
                String custCityData = purchaseHistoryCursor.getString(custCityColumnIndex);
                String stateIdData = purchaseHistoryCursor.getString(stateIdColumnIndex);
                String custZipData = purchaseHistoryCursor.getString(custZipColumnIndex);
                String custPhoneData = purchaseHistoryCursor.getString(custPhoneColumnIndex);
                String custEmailData = purchaseHistoryCursor.getString(custEmailColumnIndex);
                String countryIdData = purchaseHistoryCursor.getString(countryIdColumnIndex);
                String custCountyData = purchaseHistoryCursor.getString(custCountyColumnIndex);
                String taxaBleData = purchaseHistoryCursor.getString(taxaBleColumnIndex);
                String priceOptData = purchaseHistoryCursor.getString(priceOptColumnINdex);
                String emailSubData = purchaseHistoryCursor.getString(emailSubColumnIndex);
                String emailBodyData = purchaseHistoryCursor.getString(emailBodyColIndex);
                // Every matching row overwrites price_option and the builders, so the last row
                // wins. With no rows, the previous customer's values stay in place.
                price_option = Integer.parseInt(priceOptData);

                CustomerDetails obj = new CustomerDetails();

                obj.setCUST_ID(custId);
                obj.setCUST_NAME(custNameData);
                obj.setCUST_NAME(custAddData);
                obj.setCONT_NAME(contNameData);
                obj.setCUST_CITY(custCityData);
                obj.setSTATE_ID(stateIdData);
                obj.setCUST_ZIP(custZipData);
                obj.setCUST_PHONE(custPhoneData);
                obj.setCUST_EMAIL(custEmailData);
                obj.setCOUNTRY_ID(countryIdData);
                obj.setCUST_COUNTY(custCountyData);
                obj.setTAXABLE(taxaBleData);
                obj.setPRICE_OPTION(priceOptData);
                obj.setEMAIL_SUB(emailSubData);
                obj.setEMAIL_BODY(emailBodyData);

                // New builders are assigned, not cleared, so the builder objects sendInvoice reads
                // afterwards are these new ones.
                addressBuilder = new StringBuilder(custAddData);
                cityBuilder = new StringBuilder(custCityData);
                stateBuilder = new StringBuilder(stateIdData);
                postalCodeBuilder = new StringBuilder(custZipData);
                sphoneBuilder = new StringBuilder(custPhoneData);
                contactName = new StringBuilder(contNameData);
            } while (purchaseHistoryCursor.moveToNext());
        }
        purchaseHistoryCursor.close();

    }
    private void getSpectCustomer() {
        // Both parallel lists are cleared first, so repeated calls do not add duplicates.
        customerList.clear();
        customerName.clear();

        // Excludes status X, with a null status counting as Y. The same company value fills all
        // three placeholders, and rows come back ordered by upper-cased name.
        String specCustQuery = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X' AND (COMPANY_ID = ? OR " +
                "(UPPER(CUST_ID) LIKE UPPER('%' || ? || '%') OR UPPER(CUST_NAME) LIKE UPPER('%' || ? || '%') )) ORDER BY UPPER(CUST_NAME)";

        String companyArg = String.valueOf(company);
        Cursor c = database.rawQuery(specCustQuery, new String[]{companyArg, companyArg, companyArg});
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
                //It's important to look at the index of the data, first.
                int nameColumnIndex = c.getColumnIndex("CUST_NAME");
                int custIdIndex = c.getColumnIndex("CUST_ID");
                int priceOptColumnINdex = c.getColumnIndex("PRICE_OPTION");
                int termsId = c.getColumnIndex("TERMS_ID");
                int empNameIndex = c.getColumnIndex("EMP_NAME");

                String custNameData = c.getString(nameColumnIndex);
                String custId = c.getString(custIdIndex);
                String priceOptData = c.getString(priceOptColumnINdex);
                String termsNo = c.getString(termsId);
                String empName = c.getString(empNameIndex);

                CustomerDetails obj = new CustomerDetails();

                obj.setCUST_ID(custId);
                obj.setCUST_NAME(custNameData);
                obj.setPRICE_OPTION(priceOptData);
                obj.setTERMS_ID(termsNo);
                obj.setEMP_NAME(empName);

                // Adding to both lists in the same step keeps their indexes aligned for the popup.
                customerList.add(obj);
                customerName.add(custNameData);
            } while (c.moveToNext());
        }

        c.close();
    }

    private void getLeftListViewDataCate() {
        // Categories are read first and get-group rows second, so all categories come before all
        // groups in the left list.
        leftViewArra.clear();
        leftChildData.clear();
        leftChildDeleteBtn.clear();

        String category = "SELECT PARENT_CAT, CATEGORY_DESC, CATEGORY_ID FROM TGMA_ITEM_CATEGORY";
        getLeftQuery(String.format(category));

        // The aliases give get-group rows the same three column names as category rows, so
        // getLeftQuery reads both the same way. A group's ID is its ITEM_NO, which is why
        // getRightListViewData's second query matches ITEM_NO against the selected ID.
        String group = "SELECT CATEGORY_ID PARENT_CAT, ITEM_DESC CATEGORY_DESC, ITEM_NO CATEGORY_ID FROM TGMA_ITEM_GET_GROUP";
        getLeftQuery(String.format(group));

    }

    private void getLeftQuery(String query) {

        // Query text is passed with no arguments, because both callers build complete statements.
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {

                //It's important to look at the index of the data, first.
                int categoryIdIndex = c.getColumnIndex("CATEGORY_ID");
                int categoryDescIndex = c.getColumnIndex("CATEGORY_DESC");
                int catIndex = c.getColumnIndex("PARENT_CAT");


                String parentCat = c.getString(catIndex);
                String catId = c.getString(categoryIdIndex);
                String catName = c.getString(categoryDescIndex);


                // Only trailing whitespace is removed from PARENT_CAT; leading spaces stay.
                String newparentCat = parentCat.replaceFirst("\\s+$", "");


                CategoryModal obj = new CategoryModal();

                obj.setCATEGORY_ID(catId);
                obj.setCATEGORY_DESC(catName);
                obj.setPARENT_CAT(newparentCat);


                // Each ID gets an empty child list, which insertqoutesTmp's leftChildData.get
                // needs. A repeated ID adds a second group and replaces the map entry.
                leftViewArra.add(catId);
                leftViewArra1.add(obj);
                List<String> child = new ArrayList<String>();
                leftChildData.put(catId, child);

                List<Boolean> deleteButton = new ArrayList<Boolean>();
                leftChildDeleteBtn.put(catId, deleteButton);


            } while (c.moveToNext());
        }
        c.close();
    }

    public synchronized void getRightListViewData(String searchEt) {
        // Both result lists are replaced, not cleared, so lists already handed to adapters are not
        // changed until setRightView copies these.
        righttViewArra = new ArrayList<String>();
        rightListViewModalArray = new ArrayList<RightListViewModal>();

        // single quotes are doubled so the values stay inside their SQL literals
        String safeCompany = String.valueOf(company).replace("'", "''");
        String safeSearch = String.valueOf(searchEt).replace("'", "''");

        // The CASE expressions turn type codes into display labels, and rows are ordered by
        // upper-cased description. String.format puts the escaped value in place of '%s'.
        String items = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, " +
                "CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' WHEN 'F' THEN 'Fixed Assets' ELSE '' END " +
                "ITEM_TYPE, CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE " +
                ", A.ITEM_AVG_COST  , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                "WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND " +
                "A.COMPANY_ID = '" + safeCompany + "' AND A.CATEGORY_ID = '%s' ORDER BY" +
                " UPPER(A.ITEM_DESC) ";

        // The first query returns the company's items in the category; the second appends
        // get-group details whose ITEM_NO equals the same value.
        getRightQuery(String.format(items, safeSearch));

        // The aliases give get-group rows every column name getRightQuery reads: SERIALIZED as
        // TAXABLE, AMOUNT as all three prices, UOM_ID as LOCATION_ID and ITEM_DESC as
        // ITEM_DESC_LONG.
        String group = "SELECT A.ITEM_NO, A.ITEM_DESC,A.SERIALIZED TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_IMAGE,A.ITEM_IMAGE1,A.ITEM_IMAGE2,A.ITEM_STD_COST," +
                " A.UOM_ID, A.ITEM_DESC ITEM_DESC_LONG ," +
                " A.UOM_ID LOCATION_ID , A.ITEM_TYPE, A.ITEM_TYPE INV_TYPE , A.AMOUNT ITEM_PRICE, A.AMOUNT ITEM_PRICE2, A.AMOUNT ITEM_PRICE3, B.ITEM_NO FROM TGMA_ITEM_GET_GROUP_DETAILS A ,TGMA_ITEM_GET_GROUP B WHERE A.ITEM_NO=B.ITEM_NO AND A.ITEM_NO= '%s' ORDER BY UPPER(A.ITEM_DESC)";

        getRightQuery(String.format(group, safeSearch));
    }

    /**
     * Call getRightListViewData first, because both lists it builds are read here. searchedLIst
     * gets its own list of the same row objects, so clearing the adapter does not empty it, and
     * the search snapshot is renewed to the rows loaded.
     */
    public synchronized void setRightView() {
        righVieAdapter.clear();
        searchedLIst.clear();
        searchedLIst.addAll(rightListViewModalArray);
        // arraylist is the adapter's unfiltered copy that filter starts from, so it is replaced
        // with the new rows too.
        righVieAdapter.arraylist.clear();
        righVieAdapter.arraylist.addAll(rightListViewModalArray);
        righVieAdapter.addAll(rightListViewModalArray);
        righVieAdapter.setNotifyOnChange(true);
        righVieAdapter.notifyDataSetChanged();
        if (righttViewArra.size() == 0)
            Toast.makeText(mContext, "No Items Found", Toast.LENGTH_LONG).show();
    }

    private void getRightQuery(String string) {

        // Both calling queries supply every column name read below, so no getColumnIndex here
        // returns -1.
        Cursor c = database.rawQuery(string, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {

                int noColumnIndex = c.getColumnIndex("ITEM_NO");
                int descColumnIndex = c.getColumnIndex("ITEM_DESC");
                int typeColumnIndex = c.getColumnIndex("ITEM_TYPE");
                int invColumnIndex = c.getColumnIndex("INV_TYPE");
                int avgCostColumnIndex = c.getColumnIndex("ITEM_AVG_COST");
                int itemImgColumnIndex = c.getColumnIndex("ITEM_IMAGE");
                int TaxableColumnIndex = c.getColumnIndex("TAXABLE");
                int descLongColumnIndex = c.getColumnIndex("ITEM_DESC_LONG");
                int itemPriceColumnIndex = c.getColumnIndex("ITEM_PRICE");
                int itemPrice2ColumnIndex = c.getColumnIndex("ITEM_PRICE2");
                int itemPrice3ColumnIndex = c.getColumnIndex("ITEM_PRICE3");
                int localImgUrlColumnIndex = c.getColumnIndex("local_img_url");
                int localImgUrl1ColumnIndex = c.getColumnIndex("local_img_url1");
                int localImgUrl2ColumnIndex = c.getColumnIndex("local_img_url2");
                int localImgUrl3ColumnIndex = c.getColumnIndex("local_img_url3");
                int locationIdColumnIndex = c.getColumnIndex("LOCATION_ID");
                int uomColumnIndex = c.getColumnIndex("UOM_ID");
                int stdColumnIndex = c.getColumnIndex("ITEM_STD_COST");

                String noData = c.getString(noColumnIndex);
                String descData = c.getString(descColumnIndex);
                String typeData = c.getString(typeColumnIndex);
                String invData = c.getString(invColumnIndex);
                String avgCostData = c.getString(avgCostColumnIndex);
                String itemImgData = c.getString(itemImgColumnIndex);
                String taxableData = c.getString(TaxableColumnIndex);
                String descLongData = c.getString(descLongColumnIndex);

                String localImgUrlDatas = c.getString(localImgUrlColumnIndex);
                String localImgUrl1Datas = c.getString(localImgUrl1ColumnIndex);
                String localImgUrl2Datas = c.getString(localImgUrl2ColumnIndex);
                String localImgUrl3Datas = c.getString(localImgUrl3ColumnIndex);
                String uomidData = c.getString(uomColumnIndex);
                String itemPriceData = c.getString(itemPriceColumnIndex);
                String itemPrice2Data = c.getString(itemPrice2ColumnIndex);
                String itemPrice3Data = c.getString(itemPrice3ColumnIndex);
                String locationIdData = c.getString(locationIdColumnIndex);
                String stdData = c.getString(stdColumnIndex);


                RightListViewModal obj = new RightListViewModal();

                obj.setITEM_NO(noData);
                obj.setITEM_DESC(descData);
                obj.setITEM_TYPE(typeData);
                obj.setINV_TYPE(invData);
                obj.setITEM_STD_COST(stdData);
                obj.setITEM_AVG_COST(avgCostData);
                // Average cost is stored under both names. insertqoutesTmp writes ITEM_AVG_NO to
                // the cart, and calculateTaxForItem bases tax on it.
                obj.setITEM_AVG_NO(avgCostData);
                obj.setITEM_IMAGE(itemImgData);
                obj.setTAXABLE(taxableData);
                obj.setITEM_DESC_LONG(descLongData);
                //addd new ffields for multiple images
                obj.setLocal_img_url(localImgUrlDatas);
                obj.setLocal_img_url1(localImgUrl1Datas);
                obj.setLocal_img_url2(localImgUrl2Datas);
                obj.setLocal_img_url3(localImgUrl3Datas);
                obj.setITEM_PRICE(itemPriceData);
                obj.setITEM_PRICE2(itemPrice2Data);
                obj.setITEM_PRICE3(itemPrice3Data);
                obj.setLOCATION_ID(locationIdData);
                obj.setUOM_ID(uomidData);
                rightListViewModalArray.add(obj);
                // One label per row is added, so righttViewArra's size equals the number of rows
                // loaded.
                righttViewArra.add(typeData);

            } while (c.moveToNext());
        }

        c.close();
    }

    private String GetinvoiceRefno(String invNo) {
        // Returns INVOICE_REF_NO from the last row with this INVOICE_NO, or null when none
        // matches.
        String invoiceAmt = "Select * From TGAR_INVOICE where INVOICE_NO = ?";
        Cursor cursor = this.database.rawQuery(invoiceAmt, new String[]{String.valueOf(invNo)});
        cursor.moveToFirst();
        String invoice_refno = null;
        if (!cursor.isAfterLast()) {
            do {
                int itemPriceColumnIndex = cursor.getColumnIndex("INVOICE_REF_NO");
                cursor.getColumnIndex("AMOUNT");

                invoice_refno = cursor.getString(itemPriceColumnIndex);

            } while (cursor.moveToNext());
        }
        cursor.close();
        System.out.println("INVOICE_REF_NO11111" + invoice_refno);
        return invoice_refno;
    }

    private void callPaymentScreen() {
        // Clears the cart list and every total field before opening the payment screen. GetInvoice
        // runs this once for each invoice in the server reply.
        quotesViewAdapter.clear();
        quotesViewAdapter.notifyDataSetChanged();
        SubtotalTv.setText("");
        discountTv.setText("");
        taxTv.setText("");
        totalAmountTv.setText("");
            Intent posIntent = new Intent(mContext, PaymentActivity.class);
            // The quote number and customer name go to PaymentActivity as extras.
            posIntent.putExtra("QUOTE_NO_KEY", quoteNo);
            posIntent.putExtra("CUSTOMER_NAME_KEY", customerNameBuilder.toString());
            startActivity(posIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


    }
        /**
         * Adds or updates one cart row for data. With editquantity true the quantity becomes
         * insertordqty; otherwise one is added. atItemPress controls the toasts. The method always
         * ends by reloading the cart and totals through myCartButtonclick.
         */
        protected void insertqoutesTmp(RightListViewModal data, boolean editquantity, int insertordqty
                , boolean atItemPress){//temp orders


            //Check is item already there
            String get1 = "SELECT  A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3, " +
                    "A.ITEM_AVG_COST ,B.ITEM_DESC_LONG " +
                    "From TMP_TGMA_QUOTE_DETL A , TGMA_ITEM_MAST B where  " +
                    "A.ITEM_NO = ? " +
                    "and A.ITEM_NO == B.ITEM_NO";

            // Looks for the item already in the cart, joined to the item master.
            Cursor curGet1 = database.rawQuery(get1, new String[]{String.valueOf(data.getITEM_NO())});
            // Items that exist only as get-group entries have no master row, so the lookup is
            // repeated against TGMA_ITEM_GET_GROUP.
            if(curGet1.getCount()==0){
                curGet1.close();

                get1 = "SELECT  A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3, " +
                                "A.ITEM_AVG_COST ,B.ITEM_DESC_LONG " +
                                "From TMP_TGMA_QUOTE_DETL A ," +
                                "TGMA_ITEM_GET_GROUP  B where  " +
                                "A.ITEM_NO = ? " +
                                "and A.ITEM_NO == B.ITEM_NO";

                curGet1 = database.rawQuery(get1, new String[]{String.valueOf(data.getITEM_NO())});
            }
            curGet1.moveToFirst();
            // myOrdQty stays 0 when no cart row is found, which selects the insert branch below.
            int myOrdQty=0;

            float pricef=0;
            float result=0;
            int myOrdQtyColIndex = curGet1.getColumnIndex("ORD_QTY");
            int myItemPriceColIndex = curGet1.getColumnIndex("ITEM_PRICE");
            int myItemPrice2ColIndex = curGet1.getColumnIndex("ITEM_PRICE2");
            int myItemPrice3ColIndex = curGet1.getColumnIndex("ITEM_PRICE3");
            // The stored price is read from the column for price_option. A parse failure is only
            // logged, leaving the quantity or price already read in place.
            if (curGet1.getCount()>0) {
                try {
                    myOrdQty = Integer.parseInt(curGet1.getString(myOrdQtyColIndex));

                    if(price_option==1){
                        if(curGet1.getString(myItemPriceColIndex)!=null&&
                                curGet1.getString(myItemPriceColIndex).length()>0) {
                            pricef = Float.parseFloat(curGet1.getString(myItemPriceColIndex));
                        }

                    }else if (price_option==2) {
                        if (curGet1.getString(myItemPrice2ColIndex) != null &&
                                curGet1.getString(myItemPrice2ColIndex).length() > 0) {
                            pricef = Float.parseFloat(curGet1.getString(myItemPrice2ColIndex));
                        }
                    }else if (price_option==3){
                        if (curGet1.getString(myItemPrice3ColIndex) != null &&
                                curGet1.getString(myItemPrice3ColIndex).length() > 0) {
                            pricef               = Float.parseFloat(curGet1.getString(myItemPrice3ColIndex));
                        }
                    }
                }
                catch (Exception e){
                    Log.i("HomeActivity","exception price" +e.getMessage());
                }

            }

            curGet1.close();

            if(myOrdQty==0) {

                {//Check Master Quote for max quote NO
                    // A new cart row takes a number one above the highest order, invoice or quote
                    // detail number already saved.
                    int newQuoteOrderNo=0;

                    String selectQuery1 ="SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC";
                    String selectQuery2 ="SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC";
                    String selectQuery3 ="SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC";
                    System.out.println("getting myInvoiceNo" + selectQuery2);


                    Cursor cursor = database.rawQuery(selectQuery3, null);
                    Cursor cursor1 = database.rawQuery(selectQuery1, null);
                    Cursor cursor2 = database.rawQuery(selectQuery2, null);


                    cursor.moveToFirst();
                    cursor1.moveToFirst();
                    cursor2.moveToFirst();



                    int colIndex3   = cursor.getColumnIndex("QUOTE_NO");
                    int colIndex1   = cursor1.getColumnIndex("ORDER_NO");
                    int colIndex2   = cursor2.getColumnIndex("INVOICE_NO");
                    System.out.println("getting myInvoiceNo" + colIndex2);
                    int ordernoInt3=0, ordernoInt1=0, ordernoInt2=0;

                    //Read the highest quote, order and invoice numbers
                    if (cursor.getCount()>0){
                        // Each query is ordered descending, so the first row holds the highest
                        // number, and an empty table counts as 0.
                        ordernoInt3 = Integer.parseInt(cursor.getString(colIndex3));
                        System.out.println("getting ordernooooooooo111111" + ordernoInt3);
                    }
                    if(cursor1.getCount()>0){
                        ordernoInt1 = Integer.parseInt(cursor1.getString(colIndex1));
                        System.out.println("getting ordernooooooooo" + ordernoInt1);
                    }

                    if(cursor2.getCount()>0){
                        ordernoInt2 = Integer.parseInt(cursor2.getString(colIndex2));
                        System.out.println("getting invoicenooooooooo" + ordernoInt2);
                    }


                    int fnumber  = 2000;

                    //Find Biggest No
                    {


                        // Each condition picks the largest of the three; on a tie a later block
                        // overwrites with an equal value. One condition always holds, so the
                        // initial 2000 never survives. Example: quote 2005, order 0, invoice 2010
                        // give 2010, and the new number is 2011.
                        if (ordernoInt3 <= ordernoInt1 && ordernoInt2 <= ordernoInt1) {
                            System.out.println("orderis bigggggg" + ordernoInt1);
                            fnumber  = ordernoInt1;
                        }

                        if (ordernoInt1 <= ordernoInt3 && ordernoInt2 <= ordernoInt3) {
                            System.out.println("quote is bigggg" + ordernoInt3);
                            fnumber  = ordernoInt3;
                        }

                        if (ordernoInt1 <= ordernoInt2 && ordernoInt3 <= ordernoInt2) {
                            System.out.println("invice is bigggg" + ordernoInt2);
                            fnumber  = ordernoInt2;
                        }

                    }
                    System.out.println("final i nmber issssss" + fnumber);

                    // Only when all three tables give 0 does the number start at 2000.
                    if(fnumber==0){
                        System.out.println("final i nmber issssssif" + 2000);
                        newQuoteOrderNo =2000;
                    }else {

                        newQuoteOrderNo = fnumber+1;
                        System.out.println("final i nmber isssssselse" + newQuoteOrderNo);
                    }


                    cursor.close();
                    cursor1.close();
                    cursor2.close();

                    {
                        ContentValues cv = new ContentValues();

                        // The number is based on saved tables, which do not change between cart
                        // additions, so every row added before a save gets the same QUOTE_NO.
                        // savedQuoteToDb relies on this when it takes the last row's number for
                        // the invoice header.
                        cv.put("QUOTE_NO", newQuoteOrderNo);
                        cv.put("SR_NO", "1000");
                        cv.put("ITEM_NO", data.getITEM_NO());
                        cv.put("ITEM_IMAGE", data.getITEM_IMAGE());
                        cv.put("ORD_QTY", "1");
                        // Missing prices and average cost are stored as "00.00", so later parsing
                        // sees a number.
                        if(data.getITEM_AVG_NO() != null && data.getITEM_AVG_NO().length()>0)
                            cv.put("ITEM_AVG_COST", data.getITEM_AVG_NO());
                        else
                            cv.put("ITEM_AVG_COST", "00.00");
                        if(data.getITEM_PRICE() != null && data.getITEM_PRICE().length()>0)
                            cv.put("ITEM_PRICE", data.getITEM_PRICE());
                        else
                            cv.put("ITEM_PRICE", "00.00");
                        if(data.getITEM_PRICE2() != null && data.getITEM_PRICE2().length()>0)
                            cv.put("ITEM_PRICE2", data.getITEM_PRICE2());
                        else
                            cv.put("ITEM_PRICE2", "00.00");

                        if(data.getITEM_PRICE3() != null && data.getITEM_PRICE3().length()>0)
                            cv.put("ITEM_PRICE3", data.getITEM_PRICE3());
                        else
                            cv.put("ITEM_PRICE3", "00.00");

                        cv.put("UPDATE_USER", "admin");
                        cv.put("UPDATE_DATE", "");
                        cv.put("HIDE_PRICE", "0");
                        cv.put("LOCATION_ID", data.getLOCATION_ID());
                        cv.put("UOM_ID", data.getUOM_ID());
                        cv.put("TAXABLE", data.getTAXABLE());
                        cv.put("ITEM_STD_COST", data.getITEM_STD_COST());

                        database.insert("TMP_TGMA_QUOTE_DETL", null, cv);

                        String insert1 = String.format("SELECT  *  From TMP_TGMA_QUOTE_DETL where  " +
                                "ITEM_NO = ?" );
                        Cursor curInsert = database.rawQuery(insert1, new String[]{String.valueOf(data.getITEM_NO())});


                        curInsert.moveToFirst();


                        String msg  =String.format("Item Added to the Cart ");

                        if(atItemPress){
                            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT );
                            toast.show();
                        }

                        curInsert.close();

                        // The new item is listed under the highlighted group's ID.
                        // leftChildData.get finds a list because getLeftQuery creates one for
                        // every ID, but leftViewArra.get needs at least one category to exist.
                        String subcat = leftViewArra.get(selectedPositionLeftLV);
                        List<String> posListCheck = leftChildData.get(subcat);
                        // add product to list
                        posListCheck.add(data.getITEM_NO() + " - (" + "1" + ")");
                        leftChildData.put(subcat, posListCheck);
                        leftViewArra.indexOf(categoryID);

                    }
                }
            }else{
                int qty =0;
                if (editquantity){
                    // line price is the unit price of the item times the entered quantity
                    if(price_option==1){
                        if(data.getITEM_PRICE() != null && data.getITEM_PRICE().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE());
                    }else if (price_option==2) {
                        if(data.getITEM_PRICE2() != null && data.getITEM_PRICE2().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE2());
                    }else if (price_option==3) {
                        if(data.getITEM_PRICE3() != null && data.getITEM_PRICE3().length()>0)
                            pricef = Float.parseFloat(data.getITEM_PRICE3());
                    }
                    result = insertordqty*pricef;
                    qty  = insertordqty;
                }else {
                    // Adding one unit keeps the stored price. Example: ITEM_PRICE 4.50 with
                    // ORD_QTY 2 becomes ORD_QTY "3" with ITEM_PRICE 4.5.
                    result = pricef;
                    qty  = myOrdQty+1;
                }



                ContentValues updateorder = new ContentValues();

                updateorder.put("ORD_QTY", Integer.toString(qty));

                if(price_option==1){
                    updateorder.put("ITEM_PRICE", result);
                }else  if (price_option==2) {

                    updateorder.put("ITEM_PRICE2", result);
                }else  if (price_option==3) {
                    updateorder.put("ITEM_PRICE3", result);

                }
                // Every cart row with this ITEM_NO is updated.
                database.update("TMP_TGMA_QUOTE_DETL", updateorder,
                        "ITEM_NO=?" , new String[]{String.valueOf(data.getITEM_NO())});


                String update1 = String.format(
                        "SELECT  *  From TMP_TGMA_QUOTE_DETL where  " +
                                "ITEM_NO = ?");
                Cursor curupdate = database.rawQuery(update1, new String[]{String.valueOf(data.getITEM_NO())});
                curupdate.moveToFirst();
                // The quantity shown in the toast is read back from the table after the update.
                String sum = curupdate.getString(curupdate.getColumnIndex("ORD_QTY"));

                String msg  =String.format("%s Quantity  : %s",
                        data.getITEM_NO(),sum
                );



                if(atItemPress){
                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT );
                    toast.show();
                }


                curupdate.close();





                // Rewrites the item's entry in every group's child list. The text before the last
                // " - (" is the item number, and the number in parentheses goes up by one.
                // Example: "A100 - (2)" becomes "A100 - (3)".
                for(int i=0; i < leftViewArra.size();i++){

                    String nowSuCat = leftViewArra.get(i);
                    List<String> tem = new ArrayList<String>();
                    for(String s: leftChildData.get(nowSuCat)){
                        int temp = s.lastIndexOf(" - (");
                        if(temp != -1) {
                            String itemNo = s.substring(0,temp);
                            if (itemNo.equals(data.getITEM_NO()) ) {
                                // change qty
                                String itemqty ="";
                                int curindex = s.lastIndexOf(")");
                                if(curindex!=-1) {
                                    int curindex1 = s.lastIndexOf("(");
                                    itemqty = s.substring(curindex1 + 1, s.length() - 1);
                                    int curInd = Integer.parseInt(itemqty) + 1;
                                    tem.add(data.getITEM_NO() + " - (" + curInd + ")");
                                }

                            } else {
                                tem.add(s);
                            }
                            // The rebuilt list replaces the group's list after each entry that has
                            // the " - (" form.
                            leftChildData.put(nowSuCat, tem);
                        }}
                    int ratingGridCount  =leftViewArra.indexOf(categoryID);
                }
            }
            //calcuate total
            String priceType ="ITEM_PRICE";
            // priceType names the column for the current price option and is used in both totals
            // below.
            if(price_option==1){
                priceType ="ITEM_PRICE";
            }else  if (price_option==2) {
                priceType="ITEM_PRICE2";
            }else  if (price_option==3) {
                priceType="ITEM_PRICE3";
            }
            String itotal =String.format(
                    "Select sum("+priceType+") From TMP_TGMA_QUOTE_DETL" );
            Cursor curtotal = database.rawQuery(itotal, null);
            curtotal.moveToFirst();
            itotal =String.format(
                    "%s" , curtotal.getString(curtotal.getColumnIndex("sum(" + priceType + ")")));
            curtotal.close();
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            float scostL =00;


            if(itotal.length()>0)
                scostL = Float.parseFloat(itotal);
            float scostL1 =0;
            //Price times quantity total
            {
                String itotal1 ="Select "+ priceType+" * ORD_QTY 'a' From TMP_TGMA_QUOTE_DETL";

                Cursor curtotal1 = database.rawQuery(itotal1, null);
                curtotal1.moveToFirst();
                if (!curtotal1.isAfterLast()) {
                    do {
                        scostL1 += (Float.parseFloat(curtotal1.getString(curtotal1.getColumnIndex("a"))));
                    }while (curtotal1.moveToNext());
                }
                curtotal1.close();
            }


            // The shown totals come from myCartButtonclick, which reloads quotesArray from the
            // table and recalculates subtotal, tax and total.
            myCartButtonclick();


        }
    /**
     * Holds the last invoice JSON that sendInvoicetoCall posted.
     */
    String JSONDATAINVOICE="";
    /**
     * userId, password and company are set in onCreate. country_id is set by
     * getSpectCustomerBAdress from the last address row it reads.
     */
    String userId, password, company="",country_id="";

    /**
     * Reads unsent invoice headers (STATUS "0") and their detail rows, builds
     * {"RESULT":{"INVOICES":[...]}} and hands it to sendInvoicetoCall. With orderIDs only those
     * invoices are read; otherwise every unsent one. Pay now calls it on the UI thread.
     */
    protected void sendInvoice(String orderIDs) throws ParserConfigurationException, TransformerException {
        System.out.println("ORDER_REF_NOORDER_REF_NO111send" + orderIDs);
        SVProgressHUD.showInView(mContext, "Submitting the Pos", true);
        ArrayList<QuotesModal> modalArrayList = new ArrayList();
        Map<QuotesModal, ArrayList<ItemDetailsModal>> detailsArrayHashMap = new HashMap();
        String selectQuery=null;
        // orderIDs is placed inside IN ( ... ) as written, so a comma-separated list selects
        // several invoices.
        if (orderIDs != null && orderIDs.length() > 0)
            selectQuery = "Select * From TGAR_INVOICE where STATUS = \"0\" and INVOICE_NO in ( " + orderIDs + " )";
        else
            selectQuery = "Select * From TGAR_INVOICE where STATUS = \"0\"";
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String contactID="";
        // With no unsent invoice this shows a toast and removes the progress overlay, since no
        // request will dismiss it.
        if (cursor.getCount() == 0) {
            Toast.makeText(mContext, "No orders to send!", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(mContext);
            return;
        }else {
            if (cursor.isAfterLast() != true) {
                do {
                    QuotesModal quotesModal = new QuotesModal();
                    int QUOTE_NO_Column = cursor.getColumnIndex("INVOICE_NO");
                    int QUOTE_REF_NO_Column = cursor.getColumnIndex("QUOTE_NO");
                    int ORDER_REF_NO_Column = cursor.getColumnIndex("ORDER_NO");

                    int QUOTE_TYPE_Column = cursor.getColumnIndex("INVOICE_TYPE");
                    int QUOTE_SUB_TYPE_Column = cursor.getColumnIndex("INVOICE_SUB_TYPE");
                    int QUOTE_DATE_Column = cursor.getColumnIndex("INVOICE_DATE");
                    int CUST_ID_Column = cursor.getColumnIndex("CUST_ID");
                    int CREATE_USER_Column = cursor.getColumnIndex("CREATE_USER");
                    int CREATE_DATE_Column = cursor.getColumnIndex("CREATE_DATE");
                    int PRICE_LIST_Column = cursor.getColumnIndex("AMOUNT");
                    int DIVISION_ID_Column = cursor.getColumnIndex("DIVISION_ID");
                    int DEPT_ID_Column = cursor.getColumnIndex("DEPT_ID");
                    int FILTER_COLUMN_Column = cursor.getColumnIndex("INVOICE_TYPE");
                    int SHIP_ID_Column = cursor.getColumnIndex("SHIP_ID");
                    int TERMS_ID_Column = cursor.getColumnIndex("TERMS_ID");


                    int FREIGHT_AMOUNT_Column = cursor.getColumnIndex("FREIGHT_AMOUNT");
                    int TAX_AMOUNT_Column = cursor.getColumnIndex("TAX_AMOUNT");
                    int INSURE_AMOUNT_Column = cursor.getColumnIndex("INSURE_AMOUNT");
                    int DISCOUNT_AMOUNT_Column = cursor.getColumnIndex("DISCOUNT_AMOUNT");
                    int AMOUNT_Column = cursor.getColumnIndex("AMOUNT");
                    int FOB_Column = cursor.getColumnIndex("FOB");
                    int NOTES_Column = cursor.getColumnIndex("NOTES");
                    int SUBTOTAL_AMOUNT_Column = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
                    int SHIPPING_AMOUNT_Column = cursor.getColumnIndex("SHIPPING_AMOUNT");
                    int CONTACT_ID_Column = cursor.getColumnIndex("CONTACT_ID");
                    // contactID is overwritten by each header, so the last one read is what is
                    // passed on later.
                    contactID=cursor.getString(CONTACT_ID_Column);
                    String QUOTE_NO = cursor.getString(QUOTE_NO_Column);
                    String QUOTE_REF_NO = cursor.getString(QUOTE_REF_NO_Column);
                    System.out.println("always coming hereeeeeeeeeee"+cursor.getString(ORDER_REF_NO_Column));
                    String ORDER_REF_NO = cursor.getString(ORDER_REF_NO_Column);
                    String QUOTE_SUB_TYPE = cursor.getString(QUOTE_SUB_TYPE_Column);
                    String QUOTE_DATE = cursor.getString(QUOTE_DATE_Column);
                    String CUST_ID = cursor.getString(CUST_ID_Column);
                    String CREATE_USER = cursor.getString(CREATE_USER_Column);
                    String CREATE_DATE = cursor.getString(CREATE_DATE_Column);
                    // PRICE_LIST is always sent as "1" and the type as "D", whatever the stored
                    // row holds.
                    String PRICE_LIST = "1";
                    String DIVISION_ID = cursor.getString(DIVISION_ID_Column);
                    String DEPT_ID = cursor.getString(DEPT_ID_Column);
                    String FILTER_COLUMN = cursor.getString(FILTER_COLUMN_Column);
                    String SHIP_ID = cursor.getString(SHIP_ID_Column);
                    String TERMS_ID = cursor.getString(TERMS_ID_Column);
                    String FREIGHT_AMOUNT = cursor.getString(FREIGHT_AMOUNT_Column);
                    String TAX_AMOUNT = cursor.getString(TAX_AMOUNT_Column);
                    String INSURE_AMOUNT = cursor.getString(INSURE_AMOUNT_Column);
                    String DISCOUNT_AMOUNT = cursor.getString(DISCOUNT_AMOUNT_Column);
                    String AMOUNT = cursor.getString(AMOUNT_Column);
                    String FOB = cursor.getString(FOB_Column);
                    String NOTES = cursor.getString(NOTES_Column);
                    String SUBTOTAL_AMOUNT = cursor.getString(SUBTOTAL_AMOUNT_Column);
                    String SHIPPING_AMOUNT = cursor.getString(SHIPPING_AMOUNT_Column);
                    String CONTACT_ID = cursor.getString(CONTACT_ID_Column);
                    quotesModal.setQUOTE_NO(QUOTE_NO);
                    quotesModal.setQUOTE_REF_NO(QUOTE_REF_NO);
                    quotesModal.setORDER_REF_NO(ORDER_REF_NO);


                    quotesModal.setQUOTE_TYPE("D");
                    quotesModal.setINVOICE_SUB_TYPE(QUOTE_SUB_TYPE);
                    quotesModal.setQUOTE_DATE(QUOTE_DATE);
                    quotesModal.setCUST_ID(CUST_ID);
                    quotesModal.setCREATE_USER(CREATE_USER);
                    quotesModal.setCREATE_DATE(CREATE_DATE);
                    quotesModal.setPRICE_LIST(PRICE_LIST);
                    quotesModal.setDIVISION_ID(DIVISION_ID);
                    quotesModal.setDEPT_ID(DEPT_ID);

                    quotesModal.setSHIP_ID(SHIP_ID);
                    quotesModal.setTERMS_ID(TERMS_ID);
                    quotesModal.setFREIGHT_AMOUNT(FREIGHT_AMOUNT);
                    quotesModal.setTAX_AMOUNT(TAX_AMOUNT);
                    quotesModal.setINSURE_AMOUNT(INSURE_AMOUNT);
                    quotesModal.setDISCOUNT_AMOUNT(DISCOUNT_AMOUNT);
                    quotesModal.setAMOUNT(AMOUNT);
                    quotesModal.setFOB(FOB);
                    quotesModal.setNOTES(NOTES);
                    quotesModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
                    quotesModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
                    quotesModal.setCONTACT_ID(CONTACT_ID);

                    modalArrayList.add(quotesModal);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        ArrayList<ItemDetailsModal> itemDetailsModalArrayList;

        for (QuotesModal quotesModal : modalArrayList) {
            String selectItemQuery = "Select * From TGAR_INVO_DETL where INVOICE_NO = ?";
            Cursor itemCursor = database.rawQuery(selectItemQuery, new String[]{String.valueOf(quotesModal.getQUOTE_NO())});
            itemCursor.moveToFirst();
            itemDetailsModalArrayList = new ArrayList();
            if (!itemCursor.isAfterLast()) {
                do {

                    int QUOTE_NO_Column = itemCursor.getColumnIndex("INVOICE_NO");
                    int ITEM_NO_Column = itemCursor.getColumnIndex("ITEM_NO");
                    int ORD_QTY_Column = itemCursor.getColumnIndex("ORD_QTY");
                    int HIDE_PRICE_Column = itemCursor.getColumnIndex("HIDE_PRICE");
                    int ITEM_STD_COST_Column = itemCursor.getColumnIndex("ITEM_STD_COST");
                    int ITEM_PRICE_Column = itemCursor.getColumnIndex("ITEM_PRICE");
                    int UOM_ID_Column = itemCursor.getColumnIndex("UOM_ID");
                    int TAXABLE_Column = itemCursor.getColumnIndex("TAXABLE");
                    int LOCATION_ID_Column = itemCursor.getColumnIndex("LOCATION_ID");

                    String QUOTE_NO = itemCursor.getString(QUOTE_NO_Column);
                    String ITEM_NO = itemCursor.getString(ITEM_NO_Column);
                    String ORD_QTY = itemCursor.getString(ORD_QTY_Column);
                    String HIDE_PRICE = itemCursor.getString(HIDE_PRICE_Column);
                    String ITEM_STD_COST = itemCursor.getString(ITEM_STD_COST_Column);
                    String ITEM_PRICE = itemCursor.getString(ITEM_PRICE_Column);
                    String UOM_ID = itemCursor.getString(UOM_ID_Column);
                    String TAXABLE = itemCursor.getString(TAXABLE_Column);
                    String LOCATION_ID = itemCursor.getString(LOCATION_ID_Column);

                    ItemDetailsModal itemDetailsModal = new ItemDetailsModal();
                    itemDetailsModal.setQUOTE_NO(QUOTE_NO);
                    itemDetailsModal.setITEM_NO(ITEM_NO);
                    itemDetailsModal.setORD_QTY(ORD_QTY);
                    itemDetailsModal.setHIDE_PRICE(HIDE_PRICE);
                    itemDetailsModal.setITEM_STD_COST(ITEM_STD_COST);
                    itemDetailsModal.setITEM_PRICE(ITEM_PRICE);
                    itemDetailsModal.setUOM_ID(UOM_ID);
                    itemDetailsModal.setTAXABLE(TAXABLE);
                    itemDetailsModal.setLOCATION_ID(LOCATION_ID);

                    itemDetailsModalArrayList.add(itemDetailsModal);
                } while (itemCursor.moveToNext());
            }
            detailsArrayHashMap.put(quotesModal, itemDetailsModalArrayList);
            itemCursor.close();
        }
        System.out.println("getting deatils sizeeeeeeee"+detailsArrayHashMap.size());
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject resultJsonObject = new JSONObject();
            JSONArray itemsDetailsArray = new JSONArray();
            for (int i = 0; i < modalArrayList.size(); i++) {
                QuotesModal quotesModal = modalArrayList.get(i);
                JSONObject quoteJsonObject = new JSONObject();
                quoteJsonObject.put("INVOICE_NO", quotesModal.getQUOTE_NO());
                quoteJsonObject.put("DEPT_ID", "000");
                quoteJsonObject.put("INVOICE_TYPE", quotesModal.getQUOTE_TYPE());
                quoteJsonObject.put("invoice_sub_type", quotesModal.getINVOICE_SUB_TYPE());
                quoteJsonObject.put("DIVISION_ID", "000");
                quoteJsonObject.put("INVOICE_DATE", quotesModal.getQUOTE_DATE());
                quoteJsonObject.put("CUST_ID", quotesModal.getCUST_ID());
                quoteJsonObject.put("QUOTE_NO", quotesModal.getQUOTE_REF_NO());
                quoteJsonObject.put("ORDER_NO", quotesModal.getORDER_REF_NO());
                quoteJsonObject.put("EMP_ID", "");

                // The customer list is reloaded if empty, then the invoice's customer is located
                // so the button shows its name and custStldPost points at it. If no entry matches,
                // custStldPost keeps its previous value.
                if(customerList.size()==0) {
                    getSpectCustomer();
                }
                for(int j=0;j<customerList.size();j++){
                    String custId=customerList.get(j).getCUST_ID();
                    if(quotesModal.getCUST_ID().equals(custId)){
                        customerBtn.setText(customerName.get(j));
                        custStldPost=j;

                    }
                }

                // Loads the customer's address rows, which also sets country_id for the country
                // and county fields below.
                getSpectCustomerBAdress(contactID);


             // getting the customer billto address

               if(quotesModal.getCUST_ID()!=null&&quotesModal.getCUST_ID().length()>0) {
                   // Reloads the bill-to builders for this customer. The ship-to fields reuse the
                   // same address, city, state, postal code and phone.
                   getSpectCustomerBill(quotesModal.getCUST_ID());
               }
                quoteJsonObject.put("BILLTO_ADD", addressBuilder.toString());
                quoteJsonObject.put("BILLTO_CITY", cityBuilder.toString());
                quoteJsonObject.put("BILLTO_STATE_ID", stateBuilder.toString());
                quoteJsonObject.put("BILLTO_COUNTRY_ID", country_id);
                quoteJsonObject.put("BILLTO_ZIP", postalCodeBuilder.toString());

                quoteJsonObject.put("SHIPTO_ADD", addressBuilder.toString());
                quoteJsonObject.put("SHIPTO_CITY", cityBuilder.toString());
                quoteJsonObject.put("SHIPTO_STATE_ID", stateBuilder.toString());
                quoteJsonObject.put("SHIPTO_ZIP", postalCodeBuilder.toString());
                quoteJsonObject.put("SHIPTO_COUNTRY_ID", country_id);
                quoteJsonObject.put("NOTES", "");

                quoteJsonObject.put("FREIGHT_AMOUNT", "0");
                quoteJsonObject.put("TAX_AMOUNT", quotesModal.getTAX_AMOUNT());
                quoteJsonObject.put("INSURE_AMOUNT", "0");
                quoteJsonObject.put("DISCOUNT_AMOUNT", "0");
                quoteJsonObject.put("AMOUNT", quotesModal.getAMOUNT());
                quoteJsonObject.put("CREATE_USER", userId);
                quoteJsonObject.put("CREATE_DATE", quotesModal.getCREATE_DATE());
                quoteJsonObject.put("BILLTO_COUNTY", country_id);
                quoteJsonObject.put("SHIPTO_COUNTY", country_id);
                quoteJsonObject.put("STATE_TAX", "0");
                quoteJsonObject.put("COUNTY_TAX", "0");
                quoteJsonObject.put("CITY_TAX", "0");
                quoteJsonObject.put("CUST_TAXABLE", "N");
                quoteJsonObject.put("REFERENCE_NO", "");
                quoteJsonObject.put("CUSTOMER_LOG", "");
                quoteJsonObject.put("BILLTO_PHONE", sphoneBuilder.toString());
                quoteJsonObject.put("SHIPTO_PHONE", sphoneBuilder.toString());
                quoteJsonObject.put("ORDER_REF_NO", "");


                quoteJsonObject.put("STATUS", "Y");

                // Each invoice's items are sent with fixed zero average cost, discount price and
                // discount percent.
                itemDetailsModalArrayList = detailsArrayHashMap.get(quotesModal);
                JSONArray itemDetailsArr = new JSONArray();
                for (int j = 0; j < itemDetailsModalArrayList.size(); j++) {
                    ItemDetailsModal itemDetailsModal = itemDetailsModalArrayList.get(j);

                    JSONObject itemsJsonObject = new JSONObject();
                    itemsJsonObject.put("INVOICE_NO", itemDetailsModal.getQUOTE_NO());
                    itemsJsonObject.put("ITEM_NO", itemDetailsModal.getITEM_NO());
                    itemsJsonObject.put("ORD_QTY", itemDetailsModal.getORD_QTY());
                    itemsJsonObject.put("HIDE_PRICE", itemDetailsModal.getHIDE_PRICE());
                    itemsJsonObject.put("ITEM_STD_COST", itemDetailsModal.getITEM_STD_COST());
                    itemsJsonObject.put("ITEM_PRICE", itemDetailsModal.getITEM_PRICE());
                    itemsJsonObject.put("UOM_ID", itemDetailsModal.getUOM_ID());
                    itemsJsonObject.put("TAXABLE", itemDetailsModal.getTAXABLE());
                    itemsJsonObject.put("LOCATION_ID", itemDetailsModal.getLOCATION_ID());

                    itemsJsonObject.put("ITEM_AVG_COST", "0.00");
                    itemsJsonObject.put("DISC_PRICE", "0.00");

                    itemsJsonObject.put("DISCOUNT_PER", "0");

                    itemDetailsArr.put(itemsJsonObject);
                }
                quoteJsonObject.put("ITEM_DETAILS", itemDetailsArr);
                itemsDetailsArray.put(quoteJsonObject);

            }
            resultJsonObject.put("INVOICES", itemsDetailsArray);
            jsonObject.put("RESULT", resultJsonObject);
            System.out.println("orders arrayyyyy"+jsonObject.toString());
            System.out.println("ORDER_REF_NOORDER_REF_NO111json" + jsonObject.toString());
            // Posting happens in GetInvoice, whose reply marks the invoices as sent.
            sendInvoicetoCall(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void sendInvoicetoCall(String invoicesDetailsArrays) {
        // The URL is built the same way as the drawer requests, ending with the invoice details
        // parameter name.
        String invoiceURL=Constants.baseURL+Constants.invoiceUrl+ Constants.userName+userId+Constants.userPassword+password+Constants.companyName+company+Constants.invoiceDeatails;
        JSONDATAINVOICE=invoicesDetailsArrays;
        System.out.println("ORDER_REF_NOORDER_REF_NO111jsoncon" + JSONDATAINVOICE);
        mConstants=new JalnevoConstants();
        boolean isInternetAvailable = JalnevoConstants.isNetworkAvailable(mContext);
        // Without a network the overlay shown by sendInvoice is dismissed here, since no request
        // will end it.
        if(!isInternetAvailable){
            Toast.makeText(mContext, "No Internet Connection",Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(mContext);
        }else{
            PosActivity.GetInvoice getInvoice=new PosActivity.GetInvoice(JSONDATAINVOICE);
            getInvoice.execute(invoiceURL);
        }
    }
    private void getSpectCustomerBAdress(String contact_id) {
        String companyId = company;
        int custStldPost = this.custStldPost;
        // Rows are read for the customer at custStldPost, so sendInvoice must set that index
        // first.
        CustomerDetails customerDetails = customerList.get(custStldPost);
        Map<String, CustomerDetails> customerDetailsMap=new HashMap();
        HashSet<String> customerTypeSet=new HashSet();
        customerDetailsBillToArr.clear();
        customerAdressArray.clear();
        // Unlike getSpectCustomerBill, this query keeps every address type and returns the contact
        // and address type columns.
        String  selectQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE,A.TERMS_ID FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(companyId), String.valueOf(customerDetails.getCUST_ID())});
        int custCount=cursor.getCount();
        cursor.moveToFirst();
        if (cursor.isAfterLast() !=true) {
            do {
                int contactIDColumn = cursor.getColumnIndex("CONTACT_ID");
                int addressTypeCoulmn = cursor.getColumnIndex("ADDRESS_TYPE");
                int customerNameColumn = cursor.getColumnIndex("CUST_NAME");
                int customerIdColumn = cursor.getColumnIndex("CUST_ID");
                int custoemrAddressColumn = cursor.getColumnIndex("CUST_ADD");
                int contNameColumn = cursor.getColumnIndex("CONT_NAME");
                int cityColumn = cursor.getColumnIndex("CUST_CITY");
                int stateColumn = cursor.getColumnIndex("STATE_ID");
                int zipColumn = cursor.getColumnIndex("CUST_ZIP");
                int phoneColumn = cursor.getColumnIndex("CUST_PHONE");
                int emailColumn = cursor.getColumnIndex("CUST_EMAIL");
                int countryColumn = cursor.getColumnIndex("COUNTRY_ID");
                int countyColumn = cursor.getColumnIndex("CUST_COUNTY");
                int taxableColumn = cursor.getColumnIndex("TAXABLE");
                int termsColumn = cursor.getColumnIndex("TERMS_ID");
                int emailSubColumn = cursor.getColumnIndex("EMAIL_SUB");
                int emailBodyColumn = cursor.getColumnIndex("EMAIL_BODY");
                String custName = cursor.getString(customerNameColumn);
                String custId = cursor.getString(customerIdColumn);
                String contactId = cursor.getString(contactIDColumn);
                String addressType = cursor.getString(addressTypeCoulmn);

                String custAdd = cursor.getString(custoemrAddressColumn);
                String cont_Name = cursor.getString(contNameColumn);
                String cust_City = cursor.getString(cityColumn);
                String cust_State = cursor.getString(stateColumn);
                String cust_Zip = cursor.getString(zipColumn);
                String cust_Phone = cursor.getString(phoneColumn);
                String cust_email = cursor.getString(emailColumn);
                String countryID = cursor.getString(countryColumn);
                String cust_County = cursor.getString(countyColumn);
                String taxable = cursor.getString(taxableColumn);
                String emailSub = cursor.getString(emailSubColumn);
                String emailBody = cursor.getString(emailBodyColumn);
                String termsId = cursor.getString(termsColumn);

                CustomerDetails customerDetailsObj = new CustomerDetails();
                customerDetailsObj.setCUST_ID(custId);
                customerDetailsObj.setCUST_NAME(custName);
                customerDetailsObj.setCUST_ADD(custAdd);
                customerDetailsObj.setCONT_NAME(cont_Name);
                customerDetailsObj.setCUST_CITY(cust_City);
                customerDetailsObj.setSTATE_ID(cust_State);
                customerDetailsObj.setCUST_ZIP(cust_Zip);
                customerDetailsObj.setCUST_PHONE(cust_Phone);
                customerDetailsObj.setCUST_EMAIL(cust_email);
                customerDetailsObj.setCOUNTRY_ID(countryID);
                customerDetailsObj.setCUST_COUNTY(cust_County);
                customerDetailsObj.setTAXABLE(taxable);
                customerDetailsObj.setCONTACT_ID(contactId);
                customerDetailsObj.setADDRESS_TYPE(addressType);

                customerDetailsObj.setEMAIL_SUB(emailSub);
                customerDetailsObj.setEMAIL_BODY(emailBody);
                customerDetailsObj.getCUST_ADD().replaceFirst("\\s+$", "");
                country_id=countryID;

                // Rows are keyed by ADDRESS_TYPE, so a later row of the same type replaces an
                // earlier one.
                customerDetailsMap.put(addressType,customerDetailsObj);
                customerTypeSet.add(addressType);

            }while (cursor.moveToNext());
        }
        cursor.close();
        if(customerDetailsMap.size()>0){
            // "D" addresses are listed first, the other types after them
            for(String str:customerTypeSet){
                CustomerDetails customerDetails1 = customerDetailsMap.get(str);
                String customerAddress = customerDetails1.getCUST_ADD().replaceFirst("\\s+$", "");
                // An address that is empty after trimming trailing whitespace is skipped in both
                // passes.
                if(customerDetails1.getADDRESS_TYPE().equalsIgnoreCase("D")&&customerAddress.length()>0){
                    customerDetailsBillToArr.add(customerDetails1);
                    customerAdressArray.add(customerDetails1.getCUST_ADD());
                }
            }
            for(String str:customerTypeSet){
                CustomerDetails customerDetails1 = customerDetailsMap.get(str);
                String customerAddress = customerDetails1.getCUST_ADD().replaceFirst("\\s+$", "");
                if(!customerDetails1.getADDRESS_TYPE().equalsIgnoreCase("D")&&customerAddress.length()>0){
                    customerDetailsBillToArr.add(customerDetails1);
                    customerAdressArray.add(customerDetails1.getCUST_ADD());
                }
            }
        }
        // No rows for the customer resets the button text and asks for another customer.
        if(custCount<=0){

            customerBtn.setText("Select the customer");
            Toast.makeText(mContext,"This customer is not having address. Please Select the Different customer.",Toast.LENGTH_SHORT).show();
        }
    }
	/**
	 * Shows the cart total less discountValue with exactly two decimals and the default locale's
	 * grouping. Example: totalAmount 1234.5 and discount 0.5 show "1,234.00" in a locale grouping
	 * with commas. savedQuoteToDb stores this text as the invoice AMOUNT.
	 */
	protected void calculateDiscount(float discountValue) {
		NumberFormat formatter=NumberFormat.getNumberInstance();
		formatter.setMinimumFractionDigits( 2 );
		formatter.setMaximumFractionDigits( 2 );

		float finalAmount = totalAmount - discountValue;
		StringBuilder Alert=new StringBuilder(formatter.format(finalAmount));

		totalAmountTv.setText(Alert);
	}
	/**
	 * Moves the cart into the invoice tables. Each TMP_TGMA_QUOTE_DETL row becomes a
	 * TGAR_INVO_DETL row under its QUOTE_NO, then the cart table is emptied and one TGAR_INVOICE
	 * header is written with the on-screen totals. Returns the last row's QUOTE_NO, or null if the
	 * cart table had no rows.
	 */
	protected String savedQuoteToDb() {
		SVProgressHUD.showInView(mContext, "Saving", true);
		ArrayList<RightListViewModal> tempquoteArray = new ArrayList<RightListViewModal>();
		String sql = "Select * From TMP_TGMA_QUOTE_DETL";
		Cursor mCursor = database.rawQuery(sql, null);
		String QUOTE_NO = null;
		String SR_NO = null;
		String ITEM_NO = null;
		String ITEM_AVG_COST = null;
		String ITEM_IMAGE = null;
		String ORD_QTY = null;
		String UPDATE_DATE = null;
		String UPDATE_USER = null;
		String HIDE_PRICE = null;
		String ITEM_STD_COST =null;

		mCursor.moveToFirst();

		if (!mCursor.isAfterLast()) {
			do {
				int QUOTE_NO_Index = mCursor.getColumnIndex("QUOTE_NO");
				int SR_NO_Index = mCursor.getColumnIndex("SR_NO");
				int ITEM_NO_Index = mCursor.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = mCursor.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = mCursor.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = mCursor.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = mCursor.getColumnIndex("ITEM_PRICE");
				int UPDATE_USER_Index = mCursor.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = mCursor.getColumnIndex("UPDATE_DATE");
				int HIDE_PRICE_Index = mCursor.getColumnIndex("HIDE_PRICE");
				int ITEM_STD_COST_Index = mCursor.getColumnIndex("ITEM_STD_COST");
				QUOTE_NO = mCursor.getString(QUOTE_NO_Index);
				SR_NO = mCursor.getString(SR_NO_Index);
				ITEM_NO = mCursor.getString(ITEM_NO_Index);
				ITEM_AVG_COST = mCursor.getString(ITEM_AVG_COST_Index);
				ITEM_IMAGE = mCursor.getString(ITEM_IMAGE_Index);
				ORD_QTY = mCursor.getString(ORD_QTY_Index);
				String itemPrice = mCursor.getString(ITEM_PRICE_Index);
				UPDATE_USER = mCursor.getString(UPDATE_USER_Index);
				UPDATE_DATE = mCursor.getString(UPDATE_DATE_Index);
				HIDE_PRICE = mCursor.getString(HIDE_PRICE_Index);
				ITEM_STD_COST = mCursor.getString(ITEM_STD_COST_Index);

				ContentValues newValues = new ContentValues();
				// Assign values for each row.

				newValues.put("INVOICE_NO", QUOTE_NO);
				newValues.put("SR_NO",SR_NO);
				newValues.put("ITEM_NO", ITEM_NO);
				newValues.put("ITEM_AVG_COST", ITEM_AVG_COST);
				newValues.put("ITEM_IMAGE", ITEM_IMAGE);
				newValues.put("ORD_QTY", ORD_QTY);
				newValues.put("ITEM_STD_COST", ITEM_STD_COST);

				// Take prices and item details from the matching cart entry
				for (RightListViewModal message : quotesArray) {
					if (message.getITEM_NO().equals(ITEM_NO)) {
						newValues.put("ITEM_PRICE2",message.getITEM_PRICE2());
						newValues.put("ITEM_PRICE3",message.getITEM_PRICE3());
						newValues.put("PRICE_OPTION", price_option);
						// Any price option other than 1 or 2 takes ITEM_PRICE3.
						if(price_option == 1)
						{
							itemPrice = message.getITEM_PRICE();
						}
						else if(price_option == 2)
						{
							itemPrice = message.getITEM_PRICE2();
						}
						else
						{
							itemPrice = message.getITEM_PRICE3();
						}
						Float.parseFloat(itemPrice);
						newValues.put("ITEM_PRICE", itemPrice);
						newValues.put("LOCATION_ID", message.getLOCATION_ID());
						newValues.put("UOM_ID", message.getUOM_ID());
						newValues.put("TAXABLE", message.getTAXABLE());
						newValues.put("ITEM_DESC", message.getITEM_DESC_LONG());
						break;
					}
				}

				newValues.put("UPDATE_USER", UPDATE_USER);
				newValues.put("UPDATE_DATE", UPDATE_DATE);
				newValues.put("HIDE_PRICE", HIDE_PRICE);


				// Insert the row.
				database.insert("TGAR_INVO_DETL", null, newValues);

			} while (mCursor.moveToNext());
		}
		mCursor.close();
		// The cart rows are deleted only after every row has been copied.
		database.delete("TMP_TGMA_QUOTE_DETL", null, null);


		ContentValues newValues = new ContentValues();
		// Every cart row shares one QUOTE_NO, as insertqoutesTmp assigns, so the last row's number
		// identifies the whole invoice.
		newValues.put("INVOICE_NO", QUOTE_NO);
		newValues.put("ORDER_NO","");
		newValues.put("INVOICE_TYPE", "");
		newValues.put("INVOICE_SUB_TYPE", "POS");
		newValues.put("INVOICE_DATE", currentDateandTime);
		newValues.put("TAX_AMOUNT", taxTv.getText().toString());
		newValues.put("AMOUNT",totalAmountTv.getText().toString());
		newValues.put("UPDATE_USER", customerNameBuilder.toString());
		newValues.put("UPDATE_DATE", currentDateandTime);
		newValues.put("CUST_ID", customerIDBuilder.toString());
		newValues.put("CREATE_USER", userId);
		newValues.put("CREATE_DATE", currentDateandTime);
		// STATUS "0" marks the invoice unsent, which is what sendInvoice selects; GetInvoice sets
		// it to 1 after the server accepts it.
		newValues.put("STATUS", "0");
		newValues.put("SUBTOTAL_AMOUNT",  SubtotalTv.getText().toString());
		newValues.put("CONTACT_ID", "");
		newValues.put("ADDRESS_TYPE", "");
		newValues.put("REVISION_NO", "0");
		database.insert("TGAR_INVOICE", null, newValues);

		SVProgressHUD.dismiss(mContext);
		SVProgressHUD.showInViewWithoutIndicator(mContext, "Saved Successfully", 1.5f);

		return QUOTE_NO;

	}

	/**
	 * Reloads quotesArray from the cart table, rebuilds the cart list, scrolls to its end and
	 * recalculates totals. The tax percentage passed is 0, so taxable rows add no tax in this
	 * call.
	 */
	private void myCartButtonclick() {
		ArrayList<RightListViewModal> quotesArraytemp = new ArrayList<RightListViewModal>();
		quotesArraytemp = getAllTmpQuotes();
		quotesArray.clear();
		quotesArray.addAll(quotesArraytemp);
		setQuotesView();
		scrollMyListViewToBottom();
		calculateTaxForItem(0);
	}


	private void calculateTaxForItem(float per) {
		float maxPer=per;
		// A negative percentage is treated as 0.
		if(maxPer<=0){
			maxPer=0;
		};
		float eachTaxPrice = 0;
		float finalAllItemsSubTotalAmount = 0;


		for (RightListViewModal message : quotesArray) {

			String itemPrice;
			int tempPriceOption = price_option;

			if(tempPriceOption == 1)
			{
				if(message.getITEM_PRICE()!=null && message.getITEM_PRICE().length()>0 )
				{itemPrice = message.getITEM_PRICE();}
				else{
					itemPrice = "";
				}
			}
			else if(tempPriceOption == 2)
			{
				if(message.getITEM_PRICE2()!=null && message.getITEM_PRICE2().length()>0 )
				{itemPrice = message.getITEM_PRICE2();}
				else{
					itemPrice = "";
				}
			}
			else if(tempPriceOption == 3)
			{
				if(message.getITEM_PRICE3()!=null && message.getITEM_PRICE3().length()>0 )
				{itemPrice = message.getITEM_PRICE3();}
				else{
					itemPrice = "";
				}
			}
			else
			{
				itemPrice= "";
			}
			// A missing price for the current option counts as 0, as a new cart row stores it.
			if(!(itemPrice== null))
			{
				if(itemPrice.length() > 0) {
					if (!itemPrice.contains(".") && itemPrice.lastIndexOf('.')
							== -1) {
						itemPrice = itemPrice + ".00";
					}
				} else {
					itemPrice = "0";
				}
			}
			// Subtotal is price times quantity for each row. Example: 4.50 × 3 plus 9 × 1 gives
			// 22.5.
			finalAllItemsSubTotalAmount +=  (Float.parseFloat(itemPrice) * Integer.parseInt(message.getQuantity()));

			if (message.getTAXABLE().equals("Y")) {
				// Tax per taxable row is average cost over 100 times the percentage, not
				// multiplied by quantity. Example: cost 25 at 8 percent adds 2.0.
				eachTaxPrice += ((Float.parseFloat(message.getITEM_AVG_NO())/100)* maxPer);
			}
		}
		// Float.toString shows tax as text such as "0.0", not as a two-decimal amount.
		taxTv.setText(Float.toString(eachTaxPrice));
		if(discountTv.length()==0){
			// Setting the discount text fires onDiscountTextChange, which writes totalAmountTv
			// from the previous totalAmount; the line that ends this method then overwrites it
			// with the new total.
			discountTv.setText("00.00");
		};
		NumberFormat formatter=NumberFormat.getNumberInstance();
		formatter.setMinimumFractionDigits( 2 );
		formatter.setMaximumFractionDigits( 2 );

		// totalAmount is kept before the discount, which calculateDiscount takes off. For example,
		// tax 0 plus subtotal 36 gives 36, shown less a discount of 5 as 31.
		totalAmount = eachTaxPrice + finalAllItemsSubTotalAmount;

		StringBuilder Alert=new StringBuilder(formatter.format( finalAllItemsSubTotalAmount));


		if(finalAllItemsSubTotalAmount>0){
			SubtotalTv.setText(Alert);
		}
		else
		{
			String alertText="0.00";
			SubtotalTv.setText(alertText);
		}

		// The total is shown in Float.toString form, so 36 less 5 shows "31.0", while
		// calculateDiscount shows the same value as "31.00".
		String alertText1= Float.toString(totalAmount-Float.parseFloat(discountTv.getText().toString()));
		if(!alertText1.contains(".") && alertText1.lastIndexOf('.')
				== -1){
			alertText1=alertText1+".00";
		}
		totalAmountTv .setText(alertText1);

	}

	private void deleteItem(final int position)
	{
		// position is the cart list row from the delete button's tag.
		SVProgressHUD.showInView(mContext, "Deleting", true);

			RightListViewModal currentViewModal = quotesArray.get(position);
			String itemNo = currentViewModal.getITEM_NO();
			// Every cart row with this ITEM_NO is removed, and myCartButtonclick then rebuilds the
			// list and totals from the table.
			database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[] { itemNo });
			quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
			quotesViewAdapter.notifyDataSetChanged();

			myCartButtonclick();
		SVProgressHUD.dismiss(mContext);
	}

	private void scrollMyListViewToBottom() {
		// Posting to the list runs the selection after the new adapter has been laid out; with an
		// empty cart the index is -1.
		positemsLV.post(new Runnable() {
			@Override
			public void run() {
				// Select the last row so it will scroll into view...
				positemsLV.setSelection(quotesViewAdapter.getCount() - 1);
			}
		});
	}

	private void setQuotesView() {
		// A new adapter is made on each refresh and filled from quotesArray. getView reads
		// quotesArray by position, so the two must have the same rows.
		quotesViewAdapter = new QuotesListAdapter(mContext);
		positemsLV.setAdapter(quotesViewAdapter);
		quotesViewAdapter.clear();
		quotesViewAdapter.addAll(quotesArray);
		quotesViewAdapter.notifyDataSetChanged();
	}

	private ArrayList<RightListViewModal> getAllTmpQuotes() {
		ArrayList<RightListViewModal> resultArray = new ArrayList<RightListViewModal>();
		// Cart rows whose item is in the master table come first, with prices taken from the cart
		// table.
		String selectSTMT = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A"
				+ ".ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,B.ITEM_STD_COST,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from"
				+ " TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_MAST B where A.ITEM_NO = B" + ".ITEM_NO";

		Cursor cursor = database.rawQuery(selectSTMT, null);

		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {

				int ITEM_NO_Index = cursor.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = cursor.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = cursor.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = cursor.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = cursor.getColumnIndex("ITEM_PRICE");
				int ITEM_PRICE2_Index = cursor.getColumnIndex("ITEM_PRICE2");
				int ITEM_PRICE3_Index = cursor.getColumnIndex("ITEM_PRICE3");
				int ITEM_DESC_Index = cursor.getColumnIndex("ITEM_DESC");
				int QUOTE_NO_Index = cursor.getColumnIndex("QUOTE_NO");
				int UPDATE_USER_Index = cursor.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = cursor.getColumnIndex("UPDATE_DATE");
				int TAXABLE_Index = cursor.getColumnIndex("TAXABLE");
				int ITEM_DESC_LONG_Index = cursor.getColumnIndex("ITEM_DESC_LONG");
				int LOCATION_ID_Index = cursor.getColumnIndex("LOCATION_ID");
				int UOM_ID_Index = cursor.getColumnIndex("UOM_ID");
				int ITEM_STD_COST_Index = cursor.getColumnIndex("ITEM_STD_COST");

				String ITEM_NO = cursor.getString(ITEM_NO_Index);
				String ITEM_AVG_COST = cursor.getString(ITEM_AVG_COST_Index);
				String ITEM_IMAGE = cursor.getString(ITEM_IMAGE_Index);
				String ORD_QTY = cursor.getString(ORD_QTY_Index);
				String ITEM_PRICE = cursor.getString(ITEM_PRICE_Index);
				String ITEM_DESC = cursor.getString(ITEM_DESC_Index);
				String QUOTE_NO = cursor.getString(QUOTE_NO_Index);
				String UPDATE_USER = cursor.getString(UPDATE_USER_Index);
				String UPDATE_DATE = cursor.getString(UPDATE_DATE_Index);
				String TAXABLE = cursor.getString(TAXABLE_Index);
				String ITEM_DESC_LONG = cursor.getString(ITEM_DESC_LONG_Index);
				String ITEM_PRICE2 = cursor.getString(ITEM_PRICE2_Index);
				String ITEM_PRICE3 = cursor.getString(ITEM_PRICE3_Index);
				String LOCATION_ID = cursor.getString(LOCATION_ID_Index);
				String UOM_ID = cursor.getString(UOM_ID_Index);
				String ITEM_STD_COST = cursor.getString(ITEM_STD_COST_Index);


				RightListViewModal msgModel = new RightListViewModal();
				msgModel.setITEM_NO(ITEM_NO);

				msgModel.setITEM_AVG_NO(ITEM_AVG_COST);
				msgModel.setITEM_AVG_COST(ITEM_AVG_COST);
				msgModel.setITEM_IMAGE(ITEM_IMAGE);
				msgModel.setQuantity(ORD_QTY);
				msgModel.setPrice(ITEM_PRICE);
				msgModel.setITEM_STD_COST(ITEM_STD_COST);
				msgModel.setITEM_DESC(ITEM_DESC);
				msgModel.setQUOTE_NO(QUOTE_NO);

				msgModel.setUPDATE_DATE(UPDATE_DATE);
				msgModel.setUPDATE_USER(UPDATE_USER);
				msgModel.setTAXABLE(TAXABLE);
				msgModel.setITEM_DESC_LONG(ITEM_DESC_LONG);
				msgModel.setITEM_PRICE(ITEM_PRICE);
				msgModel.setITEM_PRICE2(ITEM_PRICE2);
				msgModel.setITEM_PRICE3(ITEM_PRICE3);
				msgModel.setLOCATION_ID(LOCATION_ID);
				msgModel.setUOM_ID(UOM_ID);
				resultArray.add(msgModel);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Get-group items come second, with prices read from the group table instead of the cart.
		// A cart row whose item is in neither table is not returned.
		selectSTMT = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A"
				+ ".ORD_QTY,B.ITEM_PRICE,B.ITEM_PRICE2,B.ITEM_STD_COST,B.ITEM_PRICE3,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from"
				+ " TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_GET_GROUP B where A.ITEM_NO = B" + ".ITEM_NO";

		Cursor cursor1 = database.rawQuery(selectSTMT, null);

		cursor1.moveToFirst();
		if (!cursor1.isAfterLast()) {
			do {

				int ITEM_NO_Index = cursor1.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = cursor1.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = cursor1.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = cursor1.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = cursor1.getColumnIndex("ITEM_PRICE");
				int ITEM_PRICE2_Index = cursor1.getColumnIndex("ITEM_PRICE2");
				int ITEM_PRICE3_Index = cursor1.getColumnIndex("ITEM_PRICE3");
				int ITEM_DESC_Index = cursor1.getColumnIndex("ITEM_DESC");
				int QUOTE_NO_Index = cursor1.getColumnIndex("QUOTE_NO");
				int UPDATE_USER_Index = cursor1.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = cursor1.getColumnIndex("UPDATE_DATE");
				int TAXABLE_Index = cursor1.getColumnIndex("TAXABLE");
				int ITEM_DESC_LONG_Index = cursor1.getColumnIndex("ITEM_DESC_LONG");
				int LOCATION_ID_Index = cursor1.getColumnIndex("LOCATION_ID");
				int UOM_ID_Index = cursor1.getColumnIndex("UOM_ID");
				int ITEM_STD_COST_Index = cursor1.getColumnIndex("ITEM_STD_COST");

				String ITEM_NO = cursor1.getString(ITEM_NO_Index);
				String ITEM_AVG_COST = cursor1.getString(ITEM_AVG_COST_Index);
				String ITEM_IMAGE = cursor1.getString(ITEM_IMAGE_Index);
				String ORD_QTY = cursor1.getString(ORD_QTY_Index);
				String ITEM_PRICE = cursor1.getString(ITEM_PRICE_Index);
				String ITEM_DESC = cursor1.getString(ITEM_DESC_Index);
				String QUOTE_NO = cursor1.getString(QUOTE_NO_Index);
				String UPDATE_USER = cursor1.getString(UPDATE_USER_Index);
				String UPDATE_DATE = cursor1.getString(UPDATE_DATE_Index);
				String TAXABLE = cursor1.getString(TAXABLE_Index);
				String ITEM_DESC_LONG = cursor1.getString(ITEM_DESC_LONG_Index);
				String ITEM_PRICE2 = cursor1.getString(ITEM_PRICE2_Index);
				String ITEM_PRICE3 = cursor1.getString(ITEM_PRICE3_Index);
				String LOCATION_ID = cursor1.getString(LOCATION_ID_Index);
				String UOM_ID = cursor1.getString(UOM_ID_Index);
				String ITEM_STD_COST = cursor1.getString(ITEM_STD_COST_Index);

				RightListViewModal msgModel = new RightListViewModal();
				msgModel.setITEM_NO(ITEM_NO);

				msgModel.setITEM_AVG_NO(ITEM_AVG_COST);
				msgModel.setITEM_AVG_COST(ITEM_AVG_COST);
				msgModel.setITEM_IMAGE(ITEM_IMAGE);
				msgModel.setQuantity(ORD_QTY);
				msgModel.setPrice(ITEM_PRICE);
				msgModel.setITEM_DESC(ITEM_DESC);
				msgModel.setQUOTE_NO(QUOTE_NO);

				msgModel.setUPDATE_DATE(UPDATE_DATE);
				msgModel.setUPDATE_USER(UPDATE_USER);
				msgModel.setTAXABLE(TAXABLE);
				msgModel.setITEM_DESC_LONG(ITEM_DESC_LONG);
				msgModel.setITEM_PRICE(ITEM_PRICE);
				msgModel.setITEM_PRICE2(ITEM_PRICE2);
				msgModel.setITEM_PRICE3(ITEM_PRICE3);
				msgModel.setLOCATION_ID(LOCATION_ID);
				msgModel.setUOM_ID(UOM_ID);
				msgModel.setITEM_STD_COST(ITEM_STD_COST);
				resultArray.add(msgModel);
			} while (cursor1.moveToNext());
		}
		cursor1.close();
		return resultArray;
	}

	/**
	 * Posts input2 as the body to URL input1 and returns the response text. On any exception it
	 * logs, shows a timeout toast on the UI thread and returns "", which GetInvoice then fails to
	 * parse.
	 */
	public String getInvoicepost(String input1, String input2) {
		String inputLine = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(input1);
			StringEntity input = new StringEntity(input2);

			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input2);
			httpPost.setEntity(input);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();

			InputStream iStream = entity.getContent();
			if (iStream != null) {
				inputLine = convertInputStreamToString(iStream);
				Log.v("RESULT", inputLine);// RESULT will tell the output data which is into string
			} else {
				inputLine = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {
			Log.d("InputStreammm", e.getLocalizedMessage());
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Connection time out", Toast.LENGTH_LONG).show();
				}
			});
		}
		return inputLine;
	}

	// Convert the input stream to a string
	private String convertInputStreamToString(InputStream inputStream) throws IOException {
		// Lines are joined with no separator, so line breaks in the reply are removed.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;
		inputStream.close();
		return result;
	}

	/**
	 * Behaves like getInvoicepost.
	 */
	public String getDrawerpost(String input1, String input2) {
		String inputLine = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(input1);
			StringEntity input = new StringEntity(input2);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input2);
			httpPost.setEntity(input);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			InputStream iStream = entity.getContent();
			if (iStream != null) {
				inputLine = convertInputStreamToString(iStream);
				Log.v("RESULT", inputLine);// RESULT will tell the output data which is into string
			} else {
				inputLine = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Connection time out", Toast.LENGTH_LONG).show();
				}
			});
			Log.d("InputStreammm", e.getLocalizedMessage());
		}
		return inputLine;
	}

	public void savecashiersList(ArrayList<CashModal> arraylist)

	{

		// Appends one row with USER_ID for each entry of casheirsArraylist, in list order, which
		// is the order getCashersList later relies on.
		for (int count = 0; count < casheirsArraylist.size(); count++) {




			ContentValues newValues = new ContentValues();
			// Assign values for each row.


			newValues.put("USER_ID", casheirsArraylist.get(count).USER_ID);
			database.insert("TGMA_CASHEIRS", null, newValues);

		}




	}
	public void saveDrawersList(ArrayList<DrawerModal> arraylist)

	{

		// Appends one row with DRAWER_NAME and DRAWER_ID for each entry of drawerArraylist, in
		// list order, which the saved drawerposition relies on.
		for (int count = 0; count < drawerArraylist.size(); count++) {




			ContentValues newValues = new ContentValues();
			// Assign values for each row.


			newValues.put("DRAWER_NAME", drawerArraylist.get(count).DRAWER_DESC);
			newValues.put("DRAWER_ID", drawerArraylist.get(count).DRAWER_ID);
			database.insert("TGMA_DRAWERS", null, newValues);

		}




	}
    /**
     * Net sales per payment mode, parsed from GetDrawerPayments. The FfNsales fields are what
     * cashDifference subtracts the entered amounts from.
     */
    float cashNsales;
    float checkNsales;
    float visaNsales;

    float cashFfNsales;
    float checkFfNsales;
    float visaFfNsales;


    /**
     * Actual amounts parsed from the dialog by cashDifference.
     */
    float cashFAnsales;
    float checkFAnsales;
    float visaFAnsales;
    float gfcFAnsales;
    /**
     * Opening balance text from GetOpeningBalance, null until a reply is parsed. It is an activity
     * field, so it keeps its value when the dialog is opened again.
     */
    String OPEN_BALANCE;
    String drawername;


    float cashnNsales;
    float checknNsales;
    float visanNsales;

    /**
     * For each mode the difference is net minus entered actual; totals and Z-out follow. Example:
     * cash net 120 and actual 100 show "20.00"; actuals 100, 0, 50 and 0 total 150; opening
     * balance 25 makes the Z-out 175. Only the actual fields are parsed from text, and their
     * watchers keep those without grouping commas.
     */
    public void cashDifference(ArrayList<PaymentModal> paymentArraylist) {
        float cashDiff = cashFfNsales - Float.parseFloat(cash_asale_et.getText().toString());
        float checkDiff = checkFfNsales - Float.parseFloat(check_asale_et.getText().toString());
        float visaDiff = visaFfNsales - Float.parseFloat(visa_asale_et.getText().toString());
        float gfcDiff = giftFfNsales - Float.parseFloat(gfc_asale_et.getText().toString());
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);

        StringBuilder cashdifference = new StringBuilder(numberFormat.format((cashDiff)));
        cash_diff_et.setText(cashdifference);

        StringBuilder checkdifference = new StringBuilder(numberFormat.format((checkDiff)));
        check_diff_et.setText(checkdifference);

        StringBuilder visadifference = new StringBuilder(numberFormat.format((visaDiff)));
        visa_diff_et.setText(visadifference);

        StringBuilder gfcdifference = new StringBuilder(numberFormat.format((gfcDiff)));
        gfc_diff_et.setText(gfcdifference);
        StringBuilder totalAPayment = null;

        totalActuvalAmount = Float.parseFloat(cash_asale_et.getText().toString()) + Float.parseFloat(check_asale_et.getText().toString()) + Float.parseFloat(visa_asale_et.getText().toString()) + Float.parseFloat(gfc_asale_et.getText().toString());
        totalAPayment = new StringBuilder(numberFormat.format(totalActuvalAmount));
        total_asales_et.setText(totalAPayment);
        StringBuilder totalDiffPayment = null;
        // totalnetAmount is 0 until GetDrawerPayments has totalled the server amounts.
        float totalDiff = totalnetAmount - totalActuvalAmount;

        totalDiffPayment = new StringBuilder(numberFormat.format(totalDiff));
        total_diff_et.setText(totalDiffPayment);

        cashFAnsales = Float.parseFloat(cash_asale_et.getText().toString());
        cashFASsales = Float.toString(cashFAnsales);

        checkFAnsales = Float.parseFloat(check_asale_et.getText().toString());
        checkFASsales = Float.toString(checkFAnsales);

        visaFAnsales = Float.parseFloat(visa_asale_et.getText().toString());
        visaFASsales = Float.toString(visaFAnsales);

        gfcFAnsales = Float.parseFloat(gfc_asale_et.getText().toString());
        gfcFASsales = Float.toString(gfcFAnsales);

        zoutamount = totalActuvalAmount + openingbalance;

        StringBuilder totalZoutPayment = new StringBuilder(numberFormat.format(zoutamount));

        // Both the raw Float text sent in the Z-out post and the formatted amount shown are kept.
        zoutFSamount = Float.toString(zoutamount);

        zout_amount_et.setText(totalZoutPayment);


    }


    /**
     * Same request and error handling as getInvoicepost, used for the Z-out body.
     */
    public String getzoutpost(String addrs, String date) {
        InputStream inputStream = null;
        String result = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(addrs);
            StringEntity se = new StringEntity(date);
            System.out.println("ORDER_REF_NOORDER_REF_NO111input" + date);
            httpPost.setEntity(se);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            inputStream = httpResponse.getEntity().getContent();
            if (inputStream != null) {
                result = convertInputStreamToString(inputStream);
                Log.v("RESULT", result);

            } else {
                result = "Did not work!";
                Log.v("RESULTTT", result);

            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "Connection time out", Toast.LENGTH_LONG).show();
                }
            });
            Log.d("InputStreammm", e.getLocalizedMessage());
        }

        return result;
    }

    class GetCasheirs extends AsyncTask<Void, Void, Void> {
        String URL;


        public GetCasheirs(String URL) {
            this.URL = URL;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);


            JSONArray resultArray = null;
            // The list is replaced before the request, so a failed request leaves an empty list,
            // and a JSON error midway leaves the cashiers read so far.
            casheirsArraylist = new ArrayList<CashModal>();
            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    resultArray = resultObj.getJSONArray("cashers");

                    // looping through all cashiers
                    for (int i = 0; i < resultArray.length(); i++) {


                        JSONObject object = (JSONObject) resultArray.get(i);

                        CashModal casher = new CashModal();
                        casher.USER_ID = object.getString("USER_ID");
                        casheirsArraylist.add(casher);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // doInBackground runs off the UI thread, so the toast is posted to it.
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            CasherListAdapter adapter = null;
            int cashPosition = preferenceShare.getInt("cashernameposition", -1);
            System.out.println("casherpositionposition" + cashPosition);
            // The spinner only gets the server list while no cashier is saved; a saved cashier is
            // shown from the local list instead. The spinner's selection listener then sets
            // casherid.
            if (cashPosition == -1) {
                adapter = new CasherListAdapter(mContext, casheirsArraylist);
                casheirname_spinner.setAdapter(adapter);

            }


        }
    }

    class GetDrawerPayments extends AsyncTask<Void, Void, Void> {
        String URL;
        String ZOUTNO;


        public GetDrawerPayments(String URL, String ZOUTNO) {
            this.URL = URL;
            this.ZOUTNO = ZOUTNO;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL + ZOUTNO, ServiceHandler.GET);


            JSONArray resultArray = null;
            paymentArraylist = new ArrayList<PaymentModal>();
            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    resultArray = resultObj.getJSONArray("MESSAGE");
                    System.out.println("resultObjresultObj" + resultArray);

                    // looping through all payments
                    for (int i = 0; i < resultArray.length(); i++) {


                        JSONObject object = (JSONObject) resultArray.get(i);
                        PaymentModal payment = new PaymentModal();
                        payment.PAYMODE = object.getString("PAYMODE");
                        payment.AMOUNT = object.getString("AMOUNT");
                        paymentArraylist.add(payment);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);


            // Expects four payment rows in a fixed order: index 0 is cash, 1 is check, 2 is visa
            // and 3 is gift.
            if (paymentArraylist.size() < 4) {
                return;
            }
            String cashValue = paymentArraylist.get(0).AMOUNT;
            // An amount of exactly "0" is shown as "00.00"; any other value is parsed and shown
            // with two decimals and locale grouping. Example: "1234.5" shows "1,234.50" and stores
            // "1234.5" in cashFnNsales.
            if (cashValue.equalsIgnoreCase("0")) {
                String cash = "00.00";
                cash_nsale_et.setText(cash);
                cashFfNsales = Float.parseFloat(cash);
                cashFnNsales = Float.toString(cashFfNsales);


            } else {
                cashNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
                StringBuilder cashpayment = new StringBuilder(numberFormat.format(cashNsales));
                cash_nsale_et.setText(cashpayment);

                cashnNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
                cashFfNsales = cashnNsales;

                cashFnNsales = Float.toString(cashFfNsales);

            }
            String checkValue = paymentArraylist.get(1).AMOUNT;
            if (checkValue.equalsIgnoreCase("0")) {
                String check = "00.00";
                check_nsale_et.setText(check);

                checkFfNsales = Float.parseFloat(check);
                checkFnNsales = Float.toString(checkFfNsales);


            } else {

                checkNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
                StringBuilder checkpayment = new StringBuilder(numberFormat.format(checkNsales));
                check_nsale_et.setText(checkpayment);

                checknNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
                checkFfNsales = checknNsales;

                checkFnNsales = Float.toString(checkFfNsales);
            }
            String visaValue = paymentArraylist.get(2).AMOUNT;
            if (visaValue.equalsIgnoreCase("0")) {
                String visa = "00.00";
                visa_nsale_et.setText(visa);
                visaFfNsales = Float.parseFloat(visa);
                visaFnNsales = Float.toString(visaFfNsales);

            } else {

                visaNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
                StringBuilder visapayment = new StringBuilder(numberFormat.format(visaNsales));
                visa_nsale_et.setText(visapayment);


                visanNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
                visaFfNsales = visanNsales;

                visaFnNsales = Float.toString(visaFfNsales);

            }
            String giftValue = paymentArraylist.get(3).AMOUNT;
            if (giftValue.equalsIgnoreCase("0")) {
                String gift = "00.00";
                gfc_nsale_et.setText(gift);
                giftFfNsales = Float.parseFloat(gift);
                giftFnNsales = Float.toString(giftFfNsales);


            } else {

                giftNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
                StringBuilder gfcpayment = new StringBuilder(numberFormat.format(giftNsales));
                gfc_nsale_et.setText(gfcpayment);


                giftnNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
                giftFfNsales = giftnNsales;

                giftFnNsales = Float.toString(giftFfNsales);

            }

            // The four net amounts are totalled before cashDifference, which subtracts the actual
            // total from it.
            totalnetAmount = cashFfNsales + checkFfNsales + visaFfNsales + giftFfNsales;

            System.out.println("totalAmountfloatvvvv" + totalnetAmount);
            StringBuilder totalPayment = new StringBuilder(numberFormat.format(totalnetAmount));

            total_nsales_et.setText(totalPayment);
            cashDifference(paymentArraylist);


        }
    }

    class GetConfirmDrawer extends AsyncTask<String, Void, String> {
        String dat;

        public GetConfirmDrawer(String date) {
            this.dat = date;
        }

        @Override
        protected String doInBackground(String... params) {
            // The drawer JSON is posted with the URL passed to execute.
            return getDrawerpost(params[0], dat);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jsonobject = new JSONObject(result);
                JSONObject resultobject = jsonobject.getJSONObject("RESULT");
                String object1 = resultobject.getString("SUCCESS");
                // SUCCESS "0" means the drawer was opened, and MESSAGE then holds the new ZOUT_NO.
                if (object1.equalsIgnoreCase("0")) {
                    JSONObject messageObject = resultobject.getJSONObject("MESSAGE");
                    String ZOUT_NO = messageObject.getString("ZOUT_NO");
                    // The server lists are stored locally, so a later dialog can rebuild them and
                    // index them with the positions saved below.
                    saveDrawersList(drawerArraylist);
                    savecashiersList(casheirsArraylist);
                    preferenceShare.edit().putString("zoutno", ZOUT_NO).commit();
                    preferenceShare.edit().putInt("drawerposition", drawerposition).commit();
                    preferenceShare.edit().putString("drawername", drawerArraylist.get(drawerposition).DRAWER_DESC).commit();
                    drawername = preferenceShare.getString("drawername", "");
                    mDrawer_btn.setText(drawername);
                    preferenceShare.edit().putInt("cashernameposition", casherposition).commit();
                    // Saving drawerselect marks the drawer as confirmed, which unlocks pay now and
                    // makes the next dialog show the saved entries.
                    preferenceShare.edit().putString("drawerselect", drawerid).commit();
                    dialog.dismiss();
                } else {
                    String messages = resultobject.getString("MESSAGE");
                    Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                }
                System.out.println("object1object77" + object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Dismisses the overlay createDrawerJson showed, whatever the reply.
            SVProgressHUD.dismiss(mContext);
        }
    }


    class GetOpeningBalance extends AsyncTask<Void, Void, Void> {
        String URL;
        String ZOUTNO;


        public GetOpeningBalance(String URL, String ZOUTNO) {
            this.URL = URL;
            this.ZOUTNO = ZOUTNO;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL + ZOUTNO, ServiceHandler.GET);


            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    JSONObject zinobj = resultObj.getJSONObject("MESSAGE");


                    // Only OPEN_BALANCE is kept; the other fields are read from the reply and then
                    // dropped.
                    OPEN_BALANCE = zinobj.getString("OPEN_BALANCE");
                    String USER_ID = zinobj.getString("USER_ID");
                    String ZIN_DATE = zinobj.getString("ZIN_DATE");
                    String ZOUT_NO = zinobj.getString("ZOUT_NO");
                    String ZIN_TIME = zinobj.getString("ZIN_TIME");

                    System.out.println("resultObjresultObj" + OPEN_BALANCE);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);

            // Without a parsed balance the field and openingbalance keep their previous values.
            if (OPEN_BALANCE == null) {
                return;
            }
            // From here cashDifference adds this amount to the Z-out total.
            openingbalance = Float.parseFloat(OPEN_BALANCE);
            StringBuilder openingpayment = new StringBuilder(numberFormat.format(openingbalance));
            opening_bal_et.setText(openingpayment);

            copenFbalance = Float.parseFloat(OPEN_BALANCE);


        }
    }

    class GetZoutDrawer extends AsyncTask<String, Void, String> {
        String dat;

        public GetZoutDrawer(String date) {
            this.dat = date;
        }

        @Override
        protected String doInBackground(String... params) {
            return getzoutpost(params[0], dat);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jsonobject = new JSONObject(result);
                JSONObject resultobject = jsonobject.getJSONObject("RESULT");
                String object1 = resultobject.getString("SUCCESS");
                // SUCCESS "0" closes the drawer: every drawer preference goes back to its default,
                // so the next dialog fetches drawers and cashiers from the server again.
                if (object1.equalsIgnoreCase("0")) {


                    preferenceShare.edit().putString("zoutno", "").commit();
                    preferenceShare.edit().putString("drawerselect", "").commit();
                    preferenceShare.edit().putInt("drawerposition", -1).commit();
                    preferenceShare.edit().putInt("cashernameposition", -1).commit();
                    preferenceShare.edit().putString("drawername", "").commit();
                    mDrawer_btn.setText("Select Drawer");
                    dialog.dismiss();
                } else {
                    String messages = resultobject.getString("MESSAGE");
                    Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                }
                System.out.println("object1object77" + object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SVProgressHUD.dismiss(mContext);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home action empties the cart table before leaving. The header back button
                // only finishes and keeps the cart rows.
                database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                finish();
                break;
        }
        return false;
    }

	class GetDrawers extends AsyncTask<Void, Void,Void>{

		String URL;
		public GetDrawers(String uRL) {
			URL = uRL;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0 ) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);
			// Replaced before the request, as in GetCasheirs, so a failed request leaves an empty
			// list.
			drawerArraylist = new ArrayList<DrawerModal>();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONArray jsonDrawersArray = jsonObj.getJSONObject("RESULT").getJSONArray("DRAWERS");
					for (int i = 0; i < jsonDrawersArray.length(); i++) {
						JSONObject  jsonObjectUser = (JSONObject) jsonDrawersArray.get(i);
						DrawerModal UserObj = new DrawerModal();
						UserObj.DRAWER_DESC = jsonObjectUser.getString("DRAWER_DESC");
						UserObj.DRAWER_ID = jsonObjectUser.getString("DRAWER_ID");

						drawerArraylist.add(UserObj);
						System.out.println("drawerArraylistaaaaaa"+drawerArraylist.size());
					}
				}  catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				((Activity)(mContext)).runOnUiThread(new Runnable()
				{ 
					public void run() {
						Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The spinner only gets the server drawers while no drawer position is saved.
			if( preferenceShare.getInt("drawerposition", -1)==-1)
			{
				DrawerListAdapter drawerAdapter = new DrawerListAdapter(mContext, drawerArraylist);
				drawername_spinner.setAdapter(drawerAdapter);
			}
		}
	}



	class GetInvoice extends AsyncTask<String, Void, String> {
		String dat;

		public GetInvoice(String dat) {
			this.dat = dat;

		}

		@Override
		protected String doInBackground(String... urlTokn) {
			// The invoice JSON given to the constructor is posted to the URL passed to execute.
			return getInvoicepost(urlTokn[0], dat);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject jsonobject = jsonObject.getJSONObject("RESULT");
				String sucess = jsonobject.getString("SUCCESS");
				jsonobject.getString("MESSAGE");
				// SUCCESS "0" means MESSAGE holds an object with an INVOICES array.
				if (sucess.equalsIgnoreCase("0")) {
					JSONObject jsonobject1 = jsonobject
							.getJSONObject("MESSAGE");
					JSONArray jsonobject2 = jsonobject1
							.getJSONArray("INVOICES");
					for (int i = 0; i < jsonobject2.length(); i++) {
						JSONObject obj = jsonobject2.getJSONObject(i);
						String INVOICE_NO = obj.getString("INVOICE_NO");
						String INVOICE_REF_NO = obj.getString("INVOICE_REF_NO");
						System.out.println("ORDER_REF_NOORDER_REF_NO111post"
								+ INVOICE_REF_NO);

						ContentValues content = new ContentValues();
						// The local row is found by the reply's INVOICE_REF_NO and keeps it as
						// INVOICE_NO, stores the reply's INVOICE_NO in INVOICE_REF_NO and gets
						// STATUS 1, so sendInvoice no longer selects it.
						content.put("INVOICE_NO", INVOICE_REF_NO);
						content.put("INVOICE_REF_NO", INVOICE_NO);
						content.put("STATUS", 1 + "");
						System.out.println("INVOICE_NOINVOICE_NO" + INVOICE_NO);
						try {
							System.out
									.println("ORDER_REF_NOORDER_REF_NO111up"
											+ INVOICE_REF_NO);
							database.update("TGAR_INVOICE", content,
									"INVOICE_NO=?", new String[] { INVOICE_REF_NO });

						} catch (Exception e) {
							Log.i("Homeactivity",
									"updated the Quote Mast exception"
											+ e.getMessage());
						}
						// Runs inside the loop, so each listed invoice opens the payment screen.
						callPaymentScreen();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			SVProgressHUD.dismiss(PosActivity.this.mContext);

		}

	}
	private class RightlistViewDataBg extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			// Reopens the database if it was closed, because this may run while the shared handle
			// is closed.
			if(!database.isOpen()){
				database = dbOpenHelper.openDataBase();
			}
			subCategoriesList.clear();
			// Loads into the activity's lists off the UI thread; setRightView copies them into the
			// adapter in onPostExecute on the UI thread.
			getRightListViewData(categoryID);

			return null;
		}
		@Override
		protected void onPreExecute() {
			SVProgressHUD.showInView(mContext, "Loading...", true);
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			SVProgressHUD.dismiss(mContext);
			// The overlay is dismissed before the grid refreshes, then the sub-category strip is
			// refilled from subCategoriesList.
			setRightView();
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();

		}

	}

	private class RightlistViewDataBgSubCateg extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			// Same as RightlistViewDataBg, but loads items for subCategoryID instead of
			// categoryID.
			if(!database.isOpen()){
				database = dbOpenHelper.openDataBase();
			}
			subCategoriesList.clear();
			getRightListViewData(subCategoryID);

			return null;
		}
		@Override
		protected void onPreExecute() {
			SVProgressHUD.showInView(mContext, "Loading...", true);
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			SVProgressHUD.dismiss(mContext);
			setRightView();
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * Shows subCategoriesList as a horizontal strip and highlights the entry equal to
	 * subCategoryID.
	 */
	public class SubCategoryArrayAdapter extends ArrayAdapter<String> {

		public SubCategoryArrayAdapter(Context context, int resource) {
			super(context, resource);

		}

		@Override
		public int getCount() {
			// Count comes from the activity's list, not from ArrayAdapter's own items.
			return subCategoriesList.size();
		}
		private View.OnClickListener mOnButtonClicked = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder d = new AlertDialog.Builder(mContext);
				d.setMessage("hello from "+v);
				d.setPositiveButton("Cool", null);
				d.show();

			}
		};

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View cnvertView, ViewGroup parent) {

			// A new view is inflated for every row instead of reusing cnvertView.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_subcategory_list_view, null);
			TextView subCate=(TextView)v.findViewById(R.id.subCategoryTv);
			// The entry equal to subCategoryID is red and the rest are black.
			if(subCategoriesList.get(position).equals(subCategoryID)){
				subCate.setTextColor(Color.RED);
			}else{
				subCate.setTextColor(Color.BLACK);
			}
			subCate.setText(subCategoriesList.get(position)); 

			v.setTag(position);
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tapped row turns red at once; notifyDataSetChanged then redraws every
					// row against the new subCategoryID.
					TextView subCate=(TextView)subCategoryListView.getChildAt(
							position -
							subCategoryListView.getFirstVisiblePosition()).findViewById(R.id.subCategoryTv);
					subCate.setTextColor(Color.RED);
					int position = (Integer) v.getTag();
					subCategoryID=subCategoriesList.get(position);
					subCatAdapter.notifyDataSetChanged();
					Toast.makeText(mContext,"selected Category:"+subCategoriesList.get(position), Toast.LENGTH_SHORT).show();
				}
			});
			return v;
		}
	}
	public class RightListViewAdapter extends ArrayAdapter<RightListViewModal> {

		StringBuilder searchString = new StringBuilder();
		private List<RightListViewModal> arraylist = new ArrayList<RightListViewModal>();

		public RightListViewAdapter(Context context, List<RightListViewModal> rightListViewModalArray) {
			super(context,0);

			// searchedLIst gets its own copy of the activity's rightListViewModalArray, so
			// filter() clearing it leaves that list whole. arraylist is the unfiltered snapshot
			// taken here and renewed by setRightView, and every filter starts from it. The
			// constructor's list argument is not read.
			searchedLIst = new ArrayList<RightListViewModal>(PosActivity.this.rightListViewModalArray);

			arraylist = new ArrayList<RightListViewModal>();
			arraylist.addAll(searchedLIst);
		}
		/**
		 * Count and items come from searchedLIst, the filtered list, so grid positions match what
		 * OnitemsClickPos reads.
		 */
		@Override
		public int getCount() {
			return searchedLIst.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public RightListViewModal getItem(int position) {
			return searchedLIst.get(position);

		} 
		@Override
		public View getView(int position, View cnvertView, ViewGroup parent) {
			if (cnvertView == null) {
				cnvertView = LayoutInflater.from(getContext()).inflate(R.layout.pos_list_item_row, null);
			}
			float itemPrice=0;
			TextView prodNme=(TextView)cnvertView.findViewById(R.id.prodNmeTV);
			AutoResizeTextView ProdIdTV=(AutoResizeTextView)cnvertView.findViewById(R.id.prodIdTV);
			ProdIdTV.setMinTextSize(6);
			ProdIdTV.setMaxTextSize(10);

			AutoResizeTextView priceTV=(AutoResizeTextView)cnvertView.findViewById(R.id.priceTV);
			priceTV.setMinTextSize(6);
			priceTV.setMaxTextSize(10); 
			ImageView ProdImg=(ImageView)cnvertView.findViewById(R.id.rightItemImageView);

			RightListViewModal rightListViewModal;
			rightListViewModal = searchedLIst.get(position);
			prodNme.setText(rightListViewModal.getITEM_DESC());


			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);

			// The grid always shows ITEM_PRICE, whatever price_option is; a missing price shows
			// 0.00.
			if( rightListViewModal.getITEM_PRICE() != null && rightListViewModal.getITEM_PRICE().length() > 0){
				itemPrice  = Float.parseFloat(rightListViewModal.getITEM_PRICE());
			}
			String spaceString="";		
			int SDK_INT = Build.VERSION.SDK_INT; 
			// Item number and price are padded with an ideographic space on SDK levels above
			// HONEYCOMB up to ICE_CREAM_SANDWICH_MR1.
			if (SDK_INT > Build.VERSION_CODES.HONEYCOMB && SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ){
				spaceString="\u3000";

			}
			ProdIdTV.setText(spaceString+rightListViewModal.getITEM_NO()+spaceString); 
			priceTV.setText(spaceString+"$" + formatter.format(itemPrice)+ spaceString);
			if (rightListViewModal.getITEM_IMAGE()!=null) {
				try {

					new File(rightListViewModal.getITEM_IMAGE());
					// Whenever ITEM_IMAGE is non-null, the picture is loaded from <external
					// storage>/Jalnevo/images/<ITEM_NO>.jpg. If that file cannot be decoded,
					// decodeFile returns null and the image is cleared.
					Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+
							"/Jalnevo/images/"+rightListViewModal.getITEM_NO()+".jpg");
					ProdImg.setImageBitmap(bitmap);					
					System.out.println("image is cominguu222222"+rightListViewModal.getITEM_IMAGE());
				} catch (Exception e) {
					Log.i("", "image load exp"+e.getMessage());
				}
			}else{
				ProdImg.setImageResource(R.drawable.notavailbale);
			}
			// Animate Added Row
			cnvertView.setTranslationY(position >= 0 ? 500 : -500);
			cnvertView.animate().setInterpolator(new DecelerateInterpolator(1.0f))
			.translationY(0).setDuration(300).setListener(null);

			return cnvertView;
		}

		// Filter the list by item number
		public void filter(String charText) {
			// Matches a case-insensitive substring of the item number against arraylist; empty
			// text restores every row. Example: "a1" matches "A100" and "XA1".
			charText = charText.toLowerCase(Locale.getDefault());
			searchedLIst.clear();
			if (charText.length() == 0) {
				searchedLIst.addAll(arraylist);
			} 
			else
			{
				for (RightListViewModal wp : arraylist) 
				{
					if (wp.getITEM_NO().toLowerCase(Locale.getDefault())
							.contains(charText)) 
					{
						searchedLIst.add(wp);
					}
				}
			}
			notifyDataSetChanged();
		}

		/**
		 * Only stores the search text; searchInLIst applies it when the editor action fires.
		 */
		public void searchStg(String text ) {

			searchString.delete(0,searchString.length()) ; 
			searchString.append(text);

		}

		public void searchInLIst(){
			filter(searchString.toString());
		} 


	}
	public class leftViewExpandingArrayAdapter extends BaseExpandableListAdapter {

		private Context _context;

		private List<String> _listDataHeader; // header titles
		// child data in format of header title, child title
		private HashMap<String, List<String>> _listDataChild;

		public leftViewExpandingArrayAdapter(Context context,
				List<String> listDataHeader,
				HashMap<String, List<String>> listChildData){
			this._context = context;
			this._listDataHeader = listDataHeader;
			this._listDataChild = listChildData;
		}

		/**
		 * Children are looked up by the group's ID. The map given here is leftChildData1, which
		 * stays empty.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.get(childPosititon);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}


		@Override
		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			String childText = (String) getChild(groupPosition, childPosition);

			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_item, null);
			}

			TextView txtListChild = (TextView) convertView
					.findViewById(R.id.lblListItem);

			txtListChild.setText(childText);
			return convertView;
		} 

		@Override
		public int getChildrenCount(int groupPosition) {
			// An empty child map gives 0 children for every group.
			if(_listDataChild.size() == 0){
				return 0;
			} 
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return this._listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return this._listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// The header text comes from leftViewArra1 at the same position, not from
			// _listDataHeader.
			String headerTitle = leftViewArra1.get(groupPosition).CATEGORY_DESC;
			if (convertView == null) {

				LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}

			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);

			LinearLayout leftLV = (LinearLayout) convertView.findViewById(R.id.leftLVBg);
			// Only the group at selectedPositionLeftLV is highlighted; the rest use the other
			// colour.
			if(groupPosition == selectedPositionLeftLV)			{
				leftLV.setBackgroundColor(Color.parseColor("#418bca"));

			}else{
				leftLV.setBackgroundColor(Color.parseColor("#666666"));
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	/**
	 * Renders cart rows from the activity's quotesArray by position, with a delete button behind a
	 * confirmation dialog.
	 */
	public class QuotesListAdapter extends ArrayAdapter<RightListViewModal>{
		public QuotesListAdapter(Context context) {
			super(context, 0);

		}
		@Override
		public View getView(final int position, View cnvertView, ViewGroup parent) {
			if (cnvertView == null) {
				cnvertView = LayoutInflater.from(getContext()).inflate(R.layout.pos_items_listrow_view, null);
			}


			TextView prodId=(TextView)cnvertView.findViewById(R.id.qProductIdTxtv);
			TextView qty=(TextView)cnvertView.findViewById(R.id.qQuantityBtn);
			Button dlteBtn=(Button)cnvertView.findViewById(R.id.deleteperBtn);
			// Row positions are kept in tags, so the delete handler reads the position of the row
			// it was bound to.
			qty.setTag(position);
			TextView qPriceTxt=(TextView)cnvertView.findViewById(R.id.qPriceTxtv);
			dlteBtn.setTag(position);


			RightListViewModal rightListViewModal = quotesArray.get(position);
			dlteBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// A confirmed Yes deletes the row at the tagged position; No only closes the
					// dialog.
					final int btnPosiontion=(Integer) view.getTag();
					AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
					alertDialog.setTitle("Warning!");
					alertDialog.setMessage("Are you sure want to delete this item?"); 

					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							deleteItem(btnPosiontion);
						}
					});
					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.show();
				}
			});

			float itemPrice=0;
			isEdit.booleanValue();
			// Line amount is the selected option's price times quantity. Example: "4.50" × "3"
			// shows "$13.50"; a missing price shows "$0.00".
			if(price_option==1){
				if( rightListViewModal.getITEM_PRICE()!=null&&rightListViewModal.getITEM_PRICE().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}else if(price_option==2){
				if( rightListViewModal.getITEM_PRICE2()!=null&&rightListViewModal.getITEM_PRICE2().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE2());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE2())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}else if(price_option==3){
				if( rightListViewModal.getITEM_PRICE3()!=null&&rightListViewModal.getITEM_PRICE3().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE3());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE3())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);
			prodId.setText(rightListViewModal.getITEM_NO());
			qty.setText(rightListViewModal.getQuantity()); 
			System.out.println("quantityyyyyy"+rightListViewModal.getQuantity());
			if("001".equalsIgnoreCase(rightListViewModal.getUOM_ID())){

				qPriceTxt.setText("$"+formatter.format(itemPrice));
			}else{
				qPriceTxt.setText("$"+formatter.format(itemPrice));
			}
			return cnvertView;
		}


	}

}
