/*
 * Runs a point-of-sale payment screen with two flows. In the payment flow the user picks an open
 * invoice fetched from a web service and chooses cash, credit card, check or gift card. They then
 * sign on a signature pad and confirm, and the receipt JSON is AES-encrypted and posted; a
 * successful reply is written to local SQLite receipt tables and opens a receipt screen. In the
 * drawer flow a full-screen dialog opens a drawer by posting the cashier and drawer, or closes it
 * with a Z-out post that compares net sales per payment mode with typed actual amounts. The flows
 * share activity fields and the preference keys "zoutno", "drawerselect", "drawerposition",
 * "cashernameposition" and "drawername". Every network call runs in an AsyncTask subclass whose
 * onPostExecute writes results back into fields and views.
 */
package com.jalnevo;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.adapter.BanksListAdapter;
import com.jalnevo.adapter.CardtypeListAdapter;
import com.jalnevo.adapter.CasherListAdapter;
import com.jalnevo.adapter.DrawerListAdapter;
import com.jalnevo.adapter.InvoiceListAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.BanksModal;
import com.jalnevo.modal.CardTypeModal;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.InvoiceModal;
import com.jalnevo.modal.PaymentModal;
import com.jalnevo.modal.TransactionModal;
import com.jalnevo.server.ServiceHandler;
import com.jalnevo.signaturepad.SignaturePad;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

/**
 * Keeps every piece of screen state in fields that listeners, helper methods and the inner
 * AsyncTask classes read and write directly. The order of events therefore matters: several
 * methods read values that only an earlier callback or a finished network task has set.
 */
public class PaymentsActivity extends Activity{
	/**
	 * Passed to DataBaseHelper. The same database supplies the company date format, bank accounts
	 * and the locally saved drawers and cashiers, and it receives receipt rows after a successful
	 * payment.
	 */
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	/**
	 * Holds the four mode buttons in the fixed order cash, credit card, check, gift card. The loop
	 * in onCreate and the loop in resetViews both rely on that index order.
	 */
	private ArrayList<Button> categoryButtons;
	View credicardframelayout, cashframelayout, checkframelayout, giftframelayout;
	String company, userId, password,bankid,OPEN_BALANCE;
	Button mDrawer_btn,paymnetsubmit_btn;
	ImageView mback_btn;
	Button cash_btn, creditcard_btn, check_btn, giftcard_btn,confirm_drawer_btn,confirm_zout_btn;
	/**
	 * Payment-mode flags, one per button, set by the four click listeners so that exactly one is
	 * true at a time; onCreate starts with cash. The submit handler and GeneratePaymentJsonData
	 * test them in the order cash, credit card, check, gift card.
	 */
	boolean giftcardclick = false, credtcardclclick,cashclick,checkclick;
	EditText  gift_amount_et, creditcardnumber_et,checknumber_et,paid_outamount_et,zout_amount_et,cardholdername_et, ccamont_et,cash_nsale_et,cash_asale_et,cash_diff_et,check_nsale_et,check_asale_et
	,check_diff_et,visa_nsale_et,visa_asale_et,visa_diff_et,gfc_nsale_et,gfc_asale_et,gfc_diff_et,total_nsales_et,total_diff_et,total_asales_et;

	EditText bill_et, bill_date_et, cust_name_et,opening_bal_et,bank_accountnumber_et,bankname_et, checkamount_et, cash_amount,payment_date_et,giftcard_number_et;
	TextView total_amt_txt, received_amt_txt, balance_amt_txt,date_et,time_et;

	SharedPreferences preferenceShare;
	DataBaseHelper dbOpenHelper;
	private SQLiteDatabase database;
	Spinner casheirname_spinner,drawername_spinner,expmonth_spinner,expyear_spinner,cctype_spinner,depositbank_spinner;
	/**
	 * totalAmount and remainingBalance come from the invoice picked in the list. totalnetAmount is
	 * the sum of the four net sales set by GetDrawerPayments, and totalActuvalAmount is the sum of
	 * the four typed actual amounts computed in cashDifference.
	 */
	float totalAmount = 0, amountRecevied = 0, remainingBalance = 0,totalnetAmount,totalActuvalAmount;
	ArrayList<InvoiceModal> invoiceArraylist;
	ArrayList<TransactionModal> transactionArraylist;
	ImageView getinvoice_img;
	/**
	 * The INV_* and CUST_* values are copied from the invoice row chosen in the list and feed the
	 * payment JSON and the signature file name. RECEIPT_NO and INVOICE_REfe_NO are taken from a
	 * successful payment reply and passed to the receipt screen.
	 */
	String INV_NO, INV_DATE,INV_TYPE,INV_AMOUNT,INV_DUE,CUST_NAME,CUST_ID, drawername,currentDateandTime,RECEIPT_NO,INVOICE_REfe_NO;
	ListView opened_inv_lst;
	/**
	 * casheirsArraylist is filled from the web service for a fresh choice. casheirsArraylist1 is
	 * the list re-read from the database when a drawer is already open, casheirsArraylist3 holds
	 * the single entry shown in the locked spinner, and casheirsArraylist2 is the buffer that
	 * getCashersList fills and returns. The drawer lists follow the same pattern.
	 */
	ArrayList<CashModal> casheirsArraylist,casheirsArraylist1=new ArrayList<CashModal>(),casheirsArraylist2=new ArrayList<CashModal>(),casheirsArraylist3=new ArrayList<CashModal>();
	ProgressDialog pDialog;
	/**
	 * Text copies of the float totals, made with Float.toString (for example 140.0 becomes
	 * "140.0"), in the form they are placed into the Z-out JSON. expDate holds the card expiry as
	 * two-digit month plus two-digit year.
	 */
	String zoutFSamount,monthselected,yearselected, expDate,cashFASsales,checkFASsales,gfcFASsales,visaFASsales,cashFnNsales,checkFnNsales,visaFnNsales,giftFnNsales,cardtype,casherid,drawerid,cardName,currenttime;
	Dialog openedinvoicedialog,dialog;
	ArrayList<DrawerModal> drawerArraylist,drawerArraylist1=new ArrayList<DrawerModal>(),drawerArraylist2=new ArrayList<DrawerModal>(),drawerArraylist3=new ArrayList<DrawerModal>();
	ArrayList<PaymentModal> paymentArraylist;
	ArrayList<CardTypeModal> cardtypesArraylist;
	ArrayList<BanksModal> bankarraylist;

	/**
	 * Fields ending in FfNsales hold the net sales per mode that are used for the differences.
	 * Fields ending in FAnsales hold the parsed actual amounts. openingbalance is added to the
	 * actual total to give the Z-out amount, and it stays 0 until GetOpeningBalance sets it.
	 */
	float cashNsales,checkNsales,visaNsales,giftNsales=0,giftnNsales,cashFfNsales,visaFfNsales,checkFfNsales,giftFfNsales=0,openingbalance=0,cashFAnsales,checkFAnsales,visaFAnsales,gfcFAnsales,copenFbalance=0;
	float cashnNsales,checknNsales,visanNsales,zoutamount=0;
	String dateFormatter,date_format,drawerSelect,drawerselect;
	private SignaturePad mSignaturePad;
	JalnevoConstants mConstants;
	/**
	 * List positions of the chosen drawer and cashier. They are saved to preferences when a drawer
	 * is confirmed and reset to -1 at Z-out; -1 is the saved marker for no open drawer.
	 */
	int drawerposition, casherposition;

	/**
	 * Sets up the action bar, looks up the views, opens the database, reads the company date
	 * format and the stored session, and wires the mode buttons, bank spinner and expiry spinners.
	 * The database must be open before the company and chart-of-accounts queries run, and
	 * preferences must be read before the drawer button label is chosen.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment1);
		// Keeps the soft keyboard hidden when the screen first appears, even though the layout
		// starts with editable fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#18a5d4")));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP|ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// Inflates a custom header that replaces the action bar title. Its drawer button and back
		// button get their listeners at the end of onCreate.
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_header, null, false);
		mDrawer_btn = (Button) v.findViewById(R.id.drawer_btn);
		mback_btn = (ImageView) v.findViewById(R.id.back_btn);
		TextView title_txt = (TextView)v.findViewById(R.id.title_text);
		title_txt.setText(getString(R.string.payment_screen));
		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER));

		cash_btn = (Button) findViewById(R.id.cash_btn);
		creditcard_btn = (Button) findViewById(R.id.creditcard_btn);
		check_btn = (Button) findViewById(R.id.check_btn);
		giftcard_btn = (Button) findViewById(R.id.giftcard_btn);
		paymnetsubmit_btn = (Button) findViewById(R.id.paymnetsubmit_btn);

		credicardframelayout = findViewById(R.id.credicardframelayout);
		cashframelayout = findViewById(R.id.cashframelayout);
		checkframelayout = findViewById(R.id.checkframelayout);
		giftframelayout = findViewById(R.id.giftframelayout);

		cash_amount = (EditText) findViewById(R.id.cash_amount);
		creditcardnumber_et = (EditText) findViewById(R.id.creditcardnumber_et);
		cardholdername_et = (EditText) findViewById(R.id.cardholdername_et);
		cctype_spinner = (Spinner) findViewById(R.id.cctype_spinner);
		ccamont_et = (EditText) findViewById(R.id.ccamont_et);
		checknumber_et = (EditText) findViewById(R.id.checknumber_et);
		bank_accountnumber_et = (EditText) findViewById(R.id.bank_accountnumber_et);
		bankname_et = (EditText) findViewById(R.id.bankname_et);
		checkamount_et = (EditText) findViewById(R.id.checkamount_et);
		giftcard_number_et = (EditText) findViewById(R.id.giftcard_number_et);
		gift_amount_et = (EditText) findViewById(R.id.gift_amount_et);
		depositbank_spinner = (Spinner) findViewById(R.id.depositbank_spinner);
		bill_et = (EditText) findViewById(R.id.bill_et);

		getinvoice_img = (ImageView) findViewById(R.id.getinvoice_img);

		payment_date_et = (EditText) findViewById(R.id.payment_date_et);
		bill_date_et = (EditText) findViewById(R.id.bill_date_et);
		cust_name_et = (EditText) findViewById(R.id.cust_name_et);

		total_amt_txt = (TextView) findViewById(R.id.total_amt_txt);
		received_amt_txt = (TextView) findViewById(R.id.received_amt_txt);
		balance_amt_txt = (TextView) findViewById(R.id.balance_amt_txt);
		expmonth_spinner = (Spinner) findViewById(R.id.expmonth_spinner);
		expyear_spinner = (Spinner) findViewById(R.id.expyear_spinner);

		// openDataBase is called a second time if the first handle is not open, so the queries
		// below always run against an open handle.
		dbOpenHelper = new DataBaseHelper(PaymentsActivity.this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		// Walks every row of TGSM_COMPANY, so date_format ends up holding the DATE_FORMAT of the
		// last row. If the table is empty it stays null.
		Cursor cursor4 = database.rawQuery("Select * from TGSM_COMPANY", null);
		cursor4.moveToFirst();
		if (!cursor4.isAfterLast()) {
			do {
				date_format = cursor4.getString(cursor4
						.getColumnIndex("DATE_FORMAT"));
			} while (cursor4.moveToNext());
		}
		cursor4.close();

		// Preferences carry the login credentials and the drawer session. The password is
		// URL-encoded because it is concatenated into query strings for every service call.
		preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
		drawername = preferenceShare.getString("drawername", "");
		userId = preferenceShare.getString("username", "");
		company = preferenceShare.getString("companyname", "");
		password = Uri.encode(preferenceShare.getString("password", ""));
		drawerselect = preferenceShare.getString("drawerselect", "");
		// An empty "drawerselect" means no drawer is open, so the header button asks the user to
		// pick one; otherwise it shows the saved drawer name.
		if(drawerselect.isEmpty()){
			mDrawer_btn.setText("Select Drawer"); 
		}else{
			mDrawer_btn.setText(drawername);
		}

		// Takes "DataFormatter" from preferences, or the company format when that is absent, and
		// maps its letters to SimpleDateFormat letters. For example "mm/DD/YYYY" becomes
		// "mm/DD/yyyy", then "mm/dd/yyyy", then "MM/dd/yyyy".
		dateFormatter = preferenceShare.getString("DataFormatter",date_format);
		dateFormatter = dateFormatter.replace("Y","y");
		dateFormatter = dateFormatter.replace("D","d");
		dateFormatter = dateFormatter.replace("m","M");
		// The payment date is always formatted as MM/dd/yyyy from the device clock. It becomes
		// currentDateandTime, which is used for the payment date field, the drawer dialog date and
		// every JSON date.
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
		Date date = new Date();
		String date1 = format.format(date);

		// Formats today and parses it back into a calendar. The pattern "yyy" still prints the
		// full year, because SimpleDateFormat shortens the year only for exactly two letters.
		SimpleDateFormat dt12 = new SimpleDateFormat("MM/dd/yyy");
		Date systemTime = new Date();
		String systemdate = dt12.format(systemTime);
		Calendar systemCalender = Calendar.getInstance();
		try {
			systemCalender.setTime(dt12.parse(systemdate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		currentDateandTime =date1; 
		Calendar calendar = Calendar.getInstance();
		// The 24-hour time is captured once, when the screen is created. ZIN_TIME and ZOUT_TIME
		// therefore carry the moment the screen opened, not the moment of sending.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		currenttime = dateFormat.format(calendar.getTime());

		categoryButtons = new ArrayList<Button>();
		categoryButtons.add(cash_btn);
		categoryButtons.add(creditcard_btn);
		categoryButtons.add(check_btn);
		categoryButtons.add(giftcard_btn);

		// The index picks the listener in the same order the buttons were added: 0 cash, 1 credit
		// card, 2 check, 3 gift card.
		for (int i = 0; i < categoryButtons.size(); i++) {

			if (i == 0) {
				categoryButtons.get(i).setOnClickListener(onCashClick);
			} else if (i == 1) {
				System.out.println("getting i valueeeee" + i);
				categoryButtons.get(i).setOnClickListener(onCreditcardClick);
			} else if (i == 2) {
				categoryButtons.get(i).setOnClickListener(onCheckClick);
				System.out.println("getting i valueeeee" + i);

			}else if (i == 3) {
				categoryButtons.get(i).setOnClickListener(onGiftcardClick);
				System.out.println("getting i valueeeee" + i);

			}
		}
		// Loads every chart-of-accounts row for the deposit bank spinner. onBankNameSelectedclcik
		// indexes bankarraylist with the spinner position, so the adapter must keep the list
		// order.
		bankarraylist = new ArrayList<BanksModal>();
		Cursor cursor3 = database.rawQuery("Select * from TGGL_CHART_ACC", null);
		cursor3.moveToFirst();
		if (!cursor3.isAfterLast()) {
			do {
				int ACCOUNT_ID = cursor3
						.getColumnIndex("ACCOUNT_ID");
				int ACCOUNT_NAME = cursor3
						.getColumnIndex("ACCOUNT_NAME");
				int ACCOUNT_TYPE = cursor3
						.getColumnIndex("CHART_ACC_TYPE");
				BanksModal banks = new BanksModal();
				banks.ACCOUNT_ID = cursor3.getString(ACCOUNT_ID);
				banks.ACCOUNT_NAME = cursor3.getString(ACCOUNT_NAME);
				banks.CHART_ACC_TYPE = cursor3.getString(ACCOUNT_TYPE);
				bankarraylist.add(banks);
			} while (cursor3.moveToNext());
		}
		cursor3.close();
		BanksListAdapter adapter8 = new BanksListAdapter(PaymentsActivity.this, bankarraylist);
		depositbank_spinner.setAdapter(adapter8);
		depositbank_spinner.setOnItemSelectedListener(onBankNameSelectedclcik);
		
		// Cash starts as the active mode, and the four flags are set to match the highlighted
		// button.
		cash_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.cash_btn));
		credtcardclclick = false;
		cashclick=true;
		checkclick = false;
		giftcardclick = false;



		// The expiry year list runs from six years before the current year to ten years after,
		// inclusive: seventeen entries.
		ArrayList<String> years = new ArrayList<String>();
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = thisYear-6; i <= thisYear+10; i++) {
			years.add(Integer.toString(i));
		}
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
				R.layout.years_item_row, R.id.nameyear, years);
		//Setting the ArrayAdapter data on the Spinner
		expyear_spinner.setAdapter(adapter4);

		// Months are zero-padded strings, so expDate always gets a two-digit month part.
		ArrayList<String> months = new ArrayList<String>();
		months.add("01");
		months.add("02");
		months.add("03");
		months.add("04");
		months.add("05");
		months.add("06");
		months.add("07");
		months.add("08");
		months.add("09");
		months.add("10");
		months.add("11");
		months.add("12");
		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this,
				R.layout.years_item_row, R.id.nameyear, months);

		expmonth_spinner.setAdapter(adapter5);
		// The month listener re-runs the year listener, so expDate is rebuilt from both spinners
		// whichever one changes. Each spinner also reports its first selection once it is laid
		// out.
		expyear_spinner.setOnItemSelectedListener(onYearSelectedclcik);
		expmonth_spinner.setOnItemSelectedListener(onMonthSelectedclcik);
		paymnetsubmit_btn.setOnClickListener(onPaymnetSubmitClick);
		payment_date_et.setText(currentDateandTime);
		getinvoice_img.setOnClickListener(onGetInvoiceclick);
		mDrawer_btn.setOnClickListener(onDrawerClickAlertdialouge);
		mback_btn.setOnClickListener(onClickBack);
		cctype_spinner.setOnItemSelectedListener(onCctypeSelectedclcik);


	}
	/**
	 * Sets all four mode buttons to their disabled drawables. Each click listener calls this first
	 * and then gives its own button the active drawable, so only one looks selected. The final
	 * else covers index 3, the gift card button.
	 */
	private void resetViews() {
		for (int i = 0; i < categoryButtons.size(); i++) {

			if (i == 0) {
				cash_btn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.cash_btndis));
			} else if (i == 1) {
				creditcard_btn.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.creditcard_btndis));
			} else if (i == 2) {
				check_btn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.check_btndis));
			} else {
				giftcard_btn.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.giftcard_btndis));
			}
		}
	}
	//typewise clicks

	private OnClickListener onCashClick = new OnClickListener() {

		// Switches to cash mode: sets the cash flag, clears the others and shows only the cash
		// frame.
		@Override
		public void onClick(View v) {
			credtcardclclick = false;
			cashclick=true;
			checkclick = false;
			giftcardclick = false;
			System.out.println("getting i valueeeee" + credtcardclclick);

			resetViews();
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cash_btn));

			credicardframelayout.setVisibility(View.GONE);
			cashframelayout.setVisibility(View.VISIBLE);
			checkframelayout.setVisibility(View.GONE);
			giftframelayout.setVisibility(View.GONE);
		}
	};
	private OnClickListener onCreditcardClick = new OnClickListener() {

		// Switches to credit card mode. Each click re-fetches the card types from the server when
		// the network is available, and GetCardType refills the card type spinner when it
		// finishes. Without a network connection only a toast appears and the spinner keeps its
		// previous entries.
		@Override
		public void onClick(View v) {
			credtcardclclick = true;
			cashclick=false;
			checkclick = false;
			giftcardclick = false;

			resetViews();
			mConstants = new JalnevoConstants();
			if (mConstants.isNetworkAvailable(PaymentsActivity.this) == false) {
				Toast.makeText(PaymentsActivity.this,
						"No Internet Connection", Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(PaymentsActivity.this);
			} else {

				// Builds the card-type query URL by concatenating constant query-key pieces with
				// the user, the encoded password and the company.
				String strCreditcard = Constants.baseURL
						+ Constants.cardtypes
						+ Constants.userName + userId
						+ Constants.userPassword + password
						+ Constants.companyName + company;
				new GetCardType(strCreditcard).execute();
			}
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.creditcard_btn));
			credicardframelayout.setVisibility(View.VISIBLE);
			cashframelayout.setVisibility(View.GONE);
			checkframelayout.setVisibility(View.GONE);
			giftframelayout.setVisibility(View.GONE);
		}
	};
	private OnClickListener onCheckClick = new OnClickListener() {

		// Switches to check mode and shows only the check entry frame.
		@Override
		public void onClick(View v) {
			credtcardclclick = false;
			cashclick=false;
			checkclick = true;
			giftcardclick = false;

			resetViews();
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.check_btn));

			credicardframelayout.setVisibility(View.GONE);
			cashframelayout.setVisibility(View.GONE);
			checkframelayout.setVisibility(View.VISIBLE);
			giftframelayout.setVisibility(View.GONE);
		}
	};
	private OnClickListener onGiftcardClick = new OnClickListener() {

		// Switches to gift card mode and shows only the gift card frame.
		@Override
		public void onClick(View v) {
			credtcardclclick = false;
			cashclick=false;
			checkclick = false;
			giftcardclick = true;

			resetViews();
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.giftcard_btn));

			credicardframelayout.setVisibility(View.GONE);
			cashframelayout.setVisibility(View.GONE);
			checkframelayout.setVisibility(View.GONE);
			giftframelayout.setVisibility(View.VISIBLE);

		}
	};
	//spinner clicks
	private OnItemSelectedListener onYearSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Keeps the last two characters of the year and appends them to the stored month.
			// Math.max avoids a negative index for strings shorter than two characters. For month
			// "07" and a year ending in "27", expDate becomes "0727".
			yearselected = parent.getItemAtPosition(position).toString();
			String lastTwoDigits=yearselected.substring(Math.max(yearselected.length() - 2, 0));
			expDate = monthselected+lastTwoDigits;
			System.out.println("expDateeeeeee" + expDate);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	private OnItemSelectedListener onBankNameSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			// The position indexes bankarraylist directly. The chosen ACCOUNT_ID is later sent as
			// ACCOUNT_ID in the receipt, and bankid stays null until the spinner reports a
			// selection.
			String	bankid1 = bankarraylist.get(position).ACCOUNT_ID;
			bankid = bankid1;
			System.out.println("bankidbankid" + bankid);

		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	};
	private OnItemSelectedListener onCctypeSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The size check avoids indexing an empty list when the card-type fetch returned
			// nothing. cardtype, the code, is sent as CARD_TYPE, while cardName, the description,
			// decides which number rules validation applies.
			if(cardtypesArraylist.size()!=0){
				String	cardtype1 = cardtypesArraylist.get(position).CCARD_TYPE;
				cardtype = cardtype1;
				String	cardName1 = cardtypesArraylist.get(position).CCARD_TYPE_DESC;
				cardName = cardName1;
				System.out.println("cardtype" + cardtype);

			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	};
	private OnItemSelectedListener onMonthSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Stores the month and re-invokes the year handler with the current year position, so
			// expDate is recombined from both spinners.
			monthselected = parent.getItemAtPosition(position).toString();
			onYearSelectedclcik.onItemSelected(expyear_spinner, null, expyear_spinner.getSelectedItemPosition(), 0);

		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	//Aletdailoog with opend invoices
	private OnClickListener onGetInvoiceclick = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Checks for a network connection before opening the invoice picker, because the
			// picker fills itself from the server.
			mConstants = new JalnevoConstants();
			if (mConstants.isNetworkAvailable(PaymentsActivity.this) == false) {
				Toast.makeText(PaymentsActivity.this,
						"No Internet Connection", Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(PaymentsActivity.this);
			} else {


				AlertDailougeInvoiceView();
			}

		}
	};
	//paymentapi
	private OnClickListener onPaymnetSubmitClick = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Re-reads "drawerselect" because the drawer dialog may have opened or closed a drawer
			// since onCreate. The checks run in a fixed order: drawer, then invoice, then
			// mode-specific validation. Cash has no extra validation. Any path that passes opens
			// the signature pad, which leads to the confirmation dialog and then the post.
			preferenceShare = PreferenceManager.getDefaultSharedPreferences(PaymentsActivity.this);
			drawerSelect = preferenceShare.getString("drawerselect", "");
			System.out.println("drawerSelectdrawerSelect" + drawerSelect);
			if(drawerSelect.isEmpty()){

				Toast.makeText(PaymentsActivity.this, "Please select drawer" , Toast.LENGTH_SHORT).show();
			}else if(bill_et.getText().toString().equalsIgnoreCase("")) {
				Toast.makeText(PaymentsActivity.this, "Please select invoice" , Toast.LENGTH_SHORT).show();
			}else if(cashclick==true){
				AlertDailougeSigPad();
			}else if(credtcardclclick==true){
				if (validation()){
					AlertDailougeSigPad();
				}
			}else if(checkclick==true){
				if (checkvalidation()){
					AlertDailougeSigPad();	
				}	
			}else if(giftcardclick==true){
				if (giftvalidation()){
					AlertDailougeSigPad();	
				}

			}
		}
	};
	private OnClickListener onDrawerClickAlertdialouge = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Builds a new full-screen drawer dialog on every click and reassigns the shared view
			// fields to its views. cashDifference and the text watchers therefore always act on
			// the most recently opened dialog.
			mConstants= new JalnevoConstants();
			if (mConstants.isNetworkAvailable(PaymentsActivity.this)==false) {
				Toast.makeText(PaymentsActivity.this, "No Internet Connection",
						Toast.LENGTH_SHORT).show();

			} else {

				dialog = new Dialog(PaymentsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				dialog.setContentView(R.layout.drawer_layout);
				Button close_btn = (Button)dialog.findViewById(R.id.close_btn);
				drawername_spinner = (Spinner)dialog.findViewById(R.id.drawername_spinner);
				date_et  = (TextView)dialog.findViewById(R.id.date_et);
				casheirname_spinner = (Spinner)dialog.findViewById(R.id.casheirname_spinner);
				time_et  = (TextView)dialog.findViewById(R.id.time_et);
				opening_bal_et  = (EditText)dialog.findViewById(R.id.opening_bal_et);
				cash_nsale_et  = (EditText)dialog.findViewById(R.id.cash_nsale_et);
				cash_asale_et  = (EditText)dialog.findViewById(R.id.cash_asale_et);
				cash_diff_et  = (EditText)dialog.findViewById(R.id.cash_diff_et);
				check_nsale_et  = (EditText)dialog.findViewById(R.id.check_nsale_et);
				check_asale_et  = (EditText)dialog.findViewById(R.id.check_asale_et);
				check_diff_et  = (EditText)dialog.findViewById(R.id.check_diff_et);
				visa_nsale_et  = (EditText)dialog.findViewById(R.id.visa_nsale_et);
				visa_asale_et  = (EditText)dialog.findViewById(R.id.visa_asale_et);
				visa_diff_et  = (EditText)dialog.findViewById(R.id.visa_diff_et);
				gfc_asale_et  = (EditText)dialog.findViewById(R.id.gfc_asale_et);
				gfc_nsale_et  = (EditText)dialog.findViewById(R.id.gfc_nsale_et);
				gfc_diff_et  = (EditText)dialog.findViewById(R.id.gfc_diff_et);
				total_nsales_et =  (EditText)dialog.findViewById(R.id.total_nsales_et);
				total_diff_et =  (EditText)dialog.findViewById(R.id.total_diff_et);
				total_asales_et =  (EditText)dialog.findViewById(R.id.total_asales_et);
				confirm_drawer_btn =  (Button)dialog.findViewById(R.id.confirm_drawer_btn);
				confirm_zout_btn =  (Button)dialog.findViewById(R.id.confirm_zout_btn);
				paid_outamount_et =  (EditText)dialog.findViewById(R.id.paid_outamount_et);
				zout_amount_et =  (EditText)dialog.findViewById(R.id.zout_amount_et);
				// Empty amount fields get "00.00" so that Float.parseFloat in cashDifference
				// always has a number. These values are set before the text watchers are attached
				// below, so filling them does not trigger formatting or recalculation.
				if(cash_asale_et.length()==0){
					cash_asale_et.setText("00.00");
				}
				if(check_asale_et.length()==0){
					check_asale_et.setText("00.00");
				}
				if(visa_asale_et.length()==0){
					visa_asale_et.setText("00.00");
				}
				if(gfc_asale_et.length()==0){
					gfc_asale_et.setText("00.00");
				}
				if(cash_nsale_et.length()==0){
					cash_nsale_et.setText("00.00");
				}
				if(check_nsale_et.length()==0){
					check_nsale_et.setText("00.00");
				}
				if(visa_nsale_et.length()==0){
					visa_nsale_et.setText("00.00");
				}
				if(gfc_nsale_et.length()==0){
					gfc_nsale_et.setText("00.00");
				}
				if(cash_diff_et.length()==0){
					cash_diff_et.setText("00.00");
				}
				if(check_diff_et.length()==0){
					check_diff_et.setText("00.00");
				}
				if(visa_diff_et.length()==0){
					visa_diff_et.setText("00.00");
				}
				if(gfc_diff_et.length()==0){
					gfc_diff_et.setText("00.00");
				}
				if(total_asales_et.length()==0){
					total_asales_et.setText("00.00");
				}
				if(total_nsales_et.length()==0){
					total_nsales_et.setText("00.00");
				}
				if(total_diff_et.length()==0){ 
					total_diff_et.setText("00.00");
				} 
				if(paid_outamount_et.length()==0){
					paid_outamount_et.setText("00.00");
				}
				if(zout_amount_et.length()==0){
					zout_amount_et.setText("00.00");
				}

				// The dialog shows the date and time captured in onCreate, and createDrawerJson
				// sends the text of these views as ZIN_DATE and ZIN_TIME.
				date_et.setText(currentDateandTime);
				time_et.setText(currenttime);
				cash_asale_et.addTextChangedListener(onCashActuvalAmountTextChange);
				check_asale_et.addTextChangedListener(onCheckActuvalAmountTextChange);
				visa_asale_et.addTextChangedListener(onVisaActuvalAmountTextChange);
				gfc_asale_et.addTextChangedListener(onGiftActuvalAmountTextChange);
				paid_outamount_et.addTextChangedListener(onPaidoutAmountTextChange);
				casheirname_spinner.setOnItemSelectedListener(onCasherSelectedclcik);
				drawername_spinner.setOnItemSelectedListener(onDrawerNameSelectedclcik);
				confirm_drawer_btn.setOnClickListener(onDrawerconfirmClick);
				confirm_zout_btn.setOnClickListener(onZoutconfirmClick);

				close_btn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// The dialog cannot be dismissed with back; only the close button or a successful
				// confirm or Z-out reply closes it.
				dialog.setCancelable(false);
				dialog.show();

				// With no open drawer, the drawer and cashier lists are fetched from the server
				// for a free choice. Otherwise the lists are rebuilt from the local tables written
				// at confirm time, and the saved positions pick the single entry shown. Those
				// positions index lists that saveDrawersList and savecashiersList wrote in server
				// list order.
				if (preferenceShare.getString("drawerselect", "").isEmpty()) {
					String strdrawer = Constants.baseURL + Constants.drawerUrl+ Constants.userName
							+ userId + Constants.userPassword
							+ password + Constants.companyName + company;
					new GetDrawers(strdrawer).execute();
					String strcashers = Constants.baseURL + Constants.cashersUrl+ Constants.userName
							+ userId + Constants.userPassword
							+ password + Constants.companyName + company;
					new GetCasheirs(strcashers).execute();
				}else{
					drawerArraylist1 = new ArrayList<DrawerModal>();
					drawerArraylist1 = getDrawersList();
					drawerposition = preferenceShare.getInt("drawerposition", -1);
					casherposition = preferenceShare.getInt("cashernameposition", -1);
					System.out.println("drawerposition" +drawerposition);
					System.out.println("casherposition" +casherposition);

					drawerArraylist3 = new ArrayList<DrawerModal>();

					// Shows a one-entry list. The selection listener then finds a saved position
					// other than -1, reads the ID from the database list at that position and
					// disables the spinner.
					drawerArraylist3.add(drawerArraylist1.get(drawerposition));
					DrawerListAdapter adapter2 = new DrawerListAdapter(PaymentsActivity.this, drawerArraylist3);
					drawername_spinner.setAdapter(adapter2);
					drawername_spinner.setBackgroundResource(R.drawable.spinner_bg);


					casheirsArraylist1 = new ArrayList<CashModal>();
					casheirsArraylist1 = getCashersList();

					casheirsArraylist3= new ArrayList<CashModal>();
					casheirsArraylist3.add(casheirsArraylist1.get(casherposition));
					System.out.println("casheirsArraylist3" +casheirsArraylist3.size());
					CasherListAdapter adapter3 = new CasherListAdapter(PaymentsActivity.this, casheirsArraylist3);
					casheirname_spinner.setAdapter(adapter3);
					casheirname_spinner.setBackgroundResource(R.drawable.spinner_bg);
				}

				//for getting opening balance after select drawer and casher then take zoutno
				String zoutno = preferenceShare.getString("zoutno", "");
				// With an open session, two fetches run for the zout number: the opening balance
				// and the per-mode payments. The payments task computes net sales and then calls
				// cashDifference. Both URLs end in a query key, and each task appends the zout
				// number to it.
				if(!zoutno.isEmpty()){
					//open_balance
					String stropenbalance = Constants.baseURL + Constants.OpeningBalance+  Constants.userName
							+ userId + Constants.userPassword
							+ password + Constants.companyName + company + Constants.zoutNo;
					new GetOpeningBalance(stropenbalance,zoutno).execute();


					String strpayment = Constants.baseURL
							+ Constants.drawerPaymentUrl + Constants.userName
							+ userId + Constants.userPassword + password
							+ Constants.companyName + company
							+ Constants.dZoutno;
					new GetDrawerPayments(strpayment,zoutno).execute();
				}
			}

		}
	};
	private OnClickListener onClickBack = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes the screen and returns to the previous activity.
			finish();
		}
	};
	private OnItemSelectedListener onCasherSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// With no saved cashier position, the position is remembered so GetConfirmDrawer can
			// save it, and the ID is taken from the server list. With a saved position, the ID
			// comes from the database list at that index and the spinner is locked.
			casherposition = preferenceShare.getInt("cashernameposition", -1);
			if(casherposition==-1){
				casherposition=position;
				String	casherid1 = casheirsArraylist.get(position).USER_ID;
				casherid = casherid1;
				System.out.println("casheridcasherid" + casherid);
			}else{
				casherid = casheirsArraylist1.get(casherposition).USER_ID;
				System.out.println("casheridcasherid" + casherid);
				casheirname_spinner.getSelectedView().setEnabled(false);
				casheirname_spinner.setEnabled(false);

			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	private OnItemSelectedListener onDrawerNameSelectedclcik = new OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id){

			// Mirrors the cashier logic for drawers. Without a saved position the ID comes from
			// the server list and the position is kept for GetConfirmDrawer. With one, the ID
			// comes from the database list and the spinner is disabled.
			drawerposition = preferenceShare.getInt("drawerposition", -1);
			if(drawerposition==-1){
				drawerposition=position;
				String	drawerid1 = drawerArraylist.get(position).DRAWER_ID;
				drawerid = drawerid1;
				System.out.println("draweriddrawerid" + drawerid);

			}else{
				drawerid = drawerArraylist1.get(drawerposition).DRAWER_ID;
				drawername_spinner.getSelectedView().setEnabled(false);
				drawername_spinner.setEnabled(false);

				System.out.println("draweriddrawerid" + drawerid);
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	private OnClickListener onDrawerconfirmClick = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Posts the drawer-open request built from the chosen cashier and drawer.
			createDrawerJson();

		}
	};
	private OnClickListener onZoutconfirmClick = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Posts the Z-out totals for the current zout number.
			createZoutJson();
		}
	};
	/**
	 * Formats typing as an amount in cents. Text that is already digits, with optional comma
	 * groups, followed by exactly two decimals is left alone. Anything else is rebuilt: non-digits
	 * are stripped, leading zeros are dropped while more than three digits remain, the digits are
	 * left-padded to three and a point goes before the last two. Typing "5" into "0.00" gives
	 * "0.005", then "0005", then "005", then "0.05". The setText call re-enters this method with
	 * "0.05", which matches the pattern, so the recursion stops.
	 */
	private TextWatcher onCashActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!s.toString().matches(
					"^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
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
				String userInput43 = cashAmountBuilder.toString();
				if (userInput43.length() > 10) {
					userInput43 = userInput43.substring(0, 11);
				}
				cash_asale_et.setText(userInput43);
				// Moves the cursor to the end so the next keystroke appends a digit, shifting the
				// amount left by one place.
				cash_asale_et.setSelection(cash_asale_et.getText()
						.toString().length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The parsed value itself is not kept. cashDifference then re-reads all four actual
			// fields and refreshes every difference, the totals and the Z-out amount.
			Float.parseFloat(cash_asale_et.getText().toString());
			cashDifference(paymentArraylist);


		}
	};
	/**
	 * Applies the same cents-style formatting as the cash watcher to the check actual field.
	 */
	private TextWatcher onCheckActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!s.toString().matches(
					"^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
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
				String userInput43 = cashAmountBuilder.toString();
				if (userInput43.length() > 10) {
					userInput43 = userInput43.substring(0, 11);
				}
				check_asale_et.setText(userInput43);
				check_asale_et.setSelection(check_asale_et.getText()
						.toString().length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Recalculates the differences, the totals and the Z-out amount after each change to
			// the check amount.
			Float.parseFloat(check_asale_et.getText().toString());
			cashDifference(paymentArraylist);


		}
	};
	/**
	 * Applies the same cents-style formatting to the card actual field. Inputs longer than ten
	 * characters are cut to their first eleven.
	 */
	private TextWatcher onVisaActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (!s.toString().matches("^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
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
				cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
				String userInput43 = cashAmountBuilder.toString();
				if (userInput43.length() > 10) {
					userInput43 = userInput43.substring(0, 11);
				}
				visa_asale_et.setText(userInput43);
				visa_asale_et.setSelection(visa_asale_et.getText()
						.toString().length());
			}
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		// Recomputes the differences and the Z-out amount through cashDifference after each change
		// to the card amount.
		@Override
		public void afterTextChanged(Editable s) {
			Float.parseFloat(check_asale_et.getText().toString());
			cashDifference(paymentArraylist);


		}
	};
	/**
	 * Applies the same cents-style formatting to the gift card actual field.
	 */
	private TextWatcher onGiftActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!s.toString().matches(
					"^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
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
				String userInput43 = cashAmountBuilder.toString();
				if (userInput43.length() > 10) {
					userInput43 = userInput43.substring(0, 11);
				}
				gfc_asale_et.setText(userInput43);
				gfc_asale_et.setSelection(gfc_asale_et.getText()
						.toString().length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Recomputes the differences and the Z-out amount after each change to the gift
			// amount.
			Float.parseFloat(gfc_asale_et.getText().toString());
			cashDifference(paymentArraylist);


		}
	};
	/**
	 * Applies the same cents-style formatting to the paid-out field. Its afterTextChanged does not
	 * call cashDifference, so paid-out does not change the Z-out amount; createZoutJson reads its
	 * text directly as PAID_OUT.
	 */
	private TextWatcher onPaidoutAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!s.toString().matches(
					"^(\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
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
				String userInput43 = cashAmountBuilder.toString();
				if (userInput43.length() > 10) {
					userInput43 = userInput43.substring(0, 11);
				}
				paid_outamount_et.setText(userInput43);
				paid_outamount_et.setSelection(paid_outamount_et.getText()
						.toString().length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			Float.parseFloat(paid_outamount_et.getText().toString());


		}
	};
	//AlertDailogue for viewing Invoices and click on invoices to adjust
	protected void AlertDailougeInvoiceView() {
		// Starts the invoice fetch before building the dialog. opened_inv_lst is assigned below in
		// the same main-thread call, and GetOpenedInvoices sets its adapter in onPostExecute,
		// which also runs on the main thread, so the list exists by then.
		String strinvoices = Constants.baseURL + Constants.openedinvoicesUrl
				+ Constants.userName + userId + Constants.userPassword
				+ password + Constants.companyName + company;
		new GetOpenedInvoices(strinvoices).execute();
		openedinvoicedialog = new Dialog(PaymentsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		openedinvoicedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		openedinvoicedialog.setContentView(R.layout.opened_invoice_list);
		Button closed_btn = (Button) openedinvoicedialog.findViewById(R.id.closed_btn);
		opened_inv_lst = (ListView) openedinvoicedialog.findViewById(R.id.opened_inv_lst);
		closed_btn.setOnClickListener(new OnClickListener()
		{@Override
		public void onClick(View v)
		{
			openedinvoicedialog.dismiss();
		}
		});
		openedinvoicedialog.setCancelable(false);
		openedinvoicedialog.show();
		// Choosing an invoice copies its values into the header and amount fields and closes the
		// dialog.
		opened_inv_lst.setOnItemClickListener(onOpenedInvoiceListItemClick);

	}
	//get cashers list
	protected ArrayList<CashModal> getCashersList() {
		// Re-reads every cashier row from the local table into a new buffer; only USER_ID is
		// filled. The order of rows gives the meaning of the saved "cashernameposition".
		casheirsArraylist2 = new ArrayList<CashModal>();
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		Cursor cursor3 = database.rawQuery("Select * from TGMA_CASHEIRS", null);
		cursor3.moveToFirst();
		if (!cursor3.isAfterLast()) {
			do {
				int userid = cursor3.getColumnIndex("USER_ID");
				String _id = cursor3.getString(userid);

				CashModal cashmodal = new CashModal();
				cashmodal.setUSER_ID(_id);
				casheirsArraylist2.add(cashmodal);

			} while (cursor3.moveToNext());
		}
		cursor3.close();

		return casheirsArraylist2;
	}
	//get drawerlist
	protected ArrayList<DrawerModal> getDrawersList() {
		// Re-reads every locally saved drawer. DRAWER_NAME is stored into DRAWER_DESC so the
		// drawer adapter shows the same text it showed for the server list.
		drawerArraylist2 = new ArrayList<DrawerModal>();
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		Cursor cursor3 = database.rawQuery("Select * from TGMA_DRAWERS", null);
		cursor3.moveToFirst();
		if (!cursor3.isAfterLast()) {
			do {
				int DRAWER_ID = cursor3.getColumnIndex("DRAWER_ID");
				int DRAWER_NAME = cursor3.getColumnIndex("DRAWER_NAME");
				String drawerid = cursor3.getString(DRAWER_ID);
				String drawername = cursor3.getString(DRAWER_NAME);
				DrawerModal draweares = new DrawerModal();
				draweares.setDRAWER_ID(drawerid);
				draweares.setDRAWER_DESC(drawername);

				drawerArraylist2.add(draweares);

			} while (cursor3.moveToNext());
		}
		cursor3.close();

		return drawerArraylist2;

	}
	protected void AlertDailougeSigPad() {

		// A local dialog that shadows the dialog field, so this pad does not replace the drawer
		// dialog reference. Save and Clear are enabled only after something is signed and disabled
		// again when the pad is cleared.
		final  Dialog dialog = new Dialog(PaymentsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.signature_pad);
		final Button mClearButton= (Button)dialog.findViewById(R.id.clear_button); 
		final Button mSaveButton = (Button)dialog.findViewById(R.id.save_button);
		Button canlcel_btn = (Button)dialog.findViewById(R.id.cancel_button);
		mSignaturePad = (SignaturePad)dialog. findViewById(R.id.signature_pad);
		mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
			@Override
			public void onStartSigning() {
				//Event triggered when the pad is touched
			}

			@Override
			public void onSigned() {
				mSaveButton.setEnabled(true);
				mClearButton.setEnabled(true);
			}

			@Override
			public void onClear() {
				mSaveButton.setEnabled(false);
				mClearButton.setEnabled(false);
			}
		});

		canlcel_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		mSaveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving writes the signature as a JPEG first. The confirmation dialog opens only
				// if the write succeeded; otherwise a toast appears and the pad stays open.
				Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
				if (addJpgSignatureToGallery(signatureBitmap)) {
					AlertDailougePayment();
					dialog.dismiss();
				}
				else {
					Toast.makeText(PaymentsActivity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
				}
			}
		});
		mClearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mSignaturePad.clear();
			}
		});

		// Unlike the other dialogs this one can be cancelled with back, which abandons the payment
		// before anything is sent.
		dialog.setCancelable(true);
		dialog.show();
	}
	/**
	 * Writes SVG text to a timestamped file in the signature album and asks the media scanner to
	 * index it. It returns false only when an IOException occurs.
	 */
	protected boolean addSvgSignatureToGallery(String signatureSvg) {
		boolean result = false;
		try {
			File svgFile = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
			OutputStream stream = new FileOutputStream(svgFile);
			OutputStreamWriter writer = new OutputStreamWriter(stream);
			writer.write(signatureSvg);
			writer.close();
			stream.flush();
			stream.close();
			scanMediaFile(svgFile);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	protected boolean addJpgSignatureToGallery(Bitmap signature) {
		boolean result = false;
		try {
			// The file name is the invoice number plus ".jpg", so signing the same invoice again
			// overwrites the earlier image. Only IOException is caught, and in that case the
			// method returns false.
			File photo = new File(getAlbumStorageDir("SignaturePad"), String.format(INV_NO+".jpg", System.currentTimeMillis()));
			System.out.println("gettingphotopath" + photo);
			saveBitmapToJPG(signature, photo);
			scanMediaFile(photo);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void scanMediaFile(File photo) {
		// Broadcasts a media-scan request so the gallery and other media apps see the new file.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(photo);
		mediaScanIntent.setData(contentUri);
		PaymentsActivity.this.sendBroadcast(mediaScanIntent);
	}

	public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
		// Draws the signature over a white background before compressing, because JPEG has no
		// alpha channel and transparent pixels would otherwise not come out white. The quality is
		// 80.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, 0, 0, null);
		OutputStream stream = new FileOutputStream(photo);
		newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		stream.close();
	}

	private File getAlbumStorageDir(String albumName) {
		// Get the directory for the user's public pictures directory.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
		if (!file.mkdirs()) {
			Log.e("SignaturePad", "Directory not created");
		}
		return file;
	}

	/**
	 * Per mode, difference = net sales minus typed actual. The total difference is total net minus
	 * total actual, and the Z-out amount is total actual plus opening balance. For example, net
	 * cash 150.00 against actual 140.00 gives 10.00; actuals summing to 200.00 with an opening
	 * balance of 50.00 give 250.00. Every actual field must hold parseable text, which the "00.00"
	 * defaults and the watchers' formatting provide. The paymentArraylist argument is not read.
	 */
	protected void cashDifference(ArrayList<PaymentModal> paymentArraylist) {

		float diff4=cashFfNsales-Float.parseFloat(cash_asale_et.getText().toString());
		float diff5=checkFfNsales-Float.parseFloat(check_asale_et.getText().toString());
		float diff6=visaFfNsales-Float.parseFloat(visa_asale_et.getText().toString());
		float diff7=giftFfNsales-Float.parseFloat(gfc_asale_et.getText().toString());
		// The formatter always shows two decimals and uses locale grouping, so 1234.5 is displayed
		// as "1,234.50". These strings go only into the display fields, never into the watched
		// actual fields.
		NumberFormat formatter1 = NumberFormat.getNumberInstance();
		formatter1.setMinimumFractionDigits(2);
		formatter1.setMaximumFractionDigits(2);
		StringBuilder diff4da = new StringBuilder(formatter1.format(diff4));
		cash_diff_et.setText(diff4da);
		StringBuilder diff5da = new StringBuilder(formatter1.format(diff5));
		check_diff_et.setText(diff5da);
		StringBuilder diff6da = new StringBuilder(formatter1.format(diff6));
		visa_diff_et.setText(diff6da);
		StringBuilder diff7da = new StringBuilder(formatter1.format(diff7));
		gfc_diff_et.setText(diff7da);

		//calulation for actual sales

		totalActuvalAmount = (Float.parseFloat(cash_asale_et.getText().toString()) + Float.parseFloat(check_asale_et.getText().toString())+ Float.parseFloat(visa_asale_et.getText().toString())+ Float.parseFloat(gfc_asale_et.getText().toString()));
		StringBuilder totalActual = new StringBuilder(formatter1.format(totalActuvalAmount));
		total_asales_et.setText(totalActual);
		//		calculation for diff between total netsales and actual sale
		float totaldifffAmount = totalnetAmount - totalActuvalAmount;
		StringBuilder totalDiff = new StringBuilder(formatter1.format(totaldifffAmount));
		total_diff_et.setText(totalDiff);
		// Keeps float and string copies of each actual amount. The string forms, made with
		// Float.toString, are what createZoutJson sends.
		cashFAnsales = Float.parseFloat(cash_asale_et.getText().toString());
		cashFASsales = Float.toString(cashFAnsales);
		checkFAnsales = Float.parseFloat(check_asale_et.getText().toString());
		checkFASsales = Float.toString(checkFAnsales);
		visaFAnsales = Float.parseFloat(visa_asale_et.getText().toString());
		visaFASsales = Float.toString(visaFAnsales);
		gfcFAnsales = Float.parseFloat(gfc_asale_et.getText().toString());
		gfcFASsales = Float.toString(gfcFAnsales);

		zoutamount = totalActuvalAmount+openingbalance;
		StringBuilder totalzoutamount = new StringBuilder(formatter1.format(zoutamount));
		zoutFSamount = Float.toString(zoutamount);
		zout_amount_et.setText(totalzoutamount);
	}
	//json creating
	@SuppressWarnings("deprecation")
	protected void createZoutJson() {
		// Builds RESULT.ZOUTDETAILS from the totals that cashDifference and GetDrawerPayments left
		// in fields. If those never ran, the string fields are null, and org.json's put with a
		// null value leaves the key out. The progress overlay is dismissed here when there is no
		// network; otherwise GetZoutDrawer dismisses it after the reply.
		String zoutno = preferenceShare.getString("zoutno", "");
		SVProgressHUD.showInView(PaymentsActivity.this, "sending data please wait...", true);

		try {
			JSONObject object1 = new JSONObject();
			JSONObject object2 = new JSONObject();
			JSONObject object3 = new JSONObject();
			object3.put("ZOUT_NO", zoutno);
			object3.put("ZOUT_DATE", currentDateandTime);
			object3.put("ZOUT_TIME", currenttime);
			object3.put("CASH_SALES",cashFnNsales);
			object3.put("CASH_ACTUAL",cashFASsales);
			object3.put("CHECK_SALES",checkFnNsales);
			object3.put("CHECK_ACTUAL",checkFASsales);
			object3.put("VISA_SALES",visaFnNsales);
			object3.put("VISA_ACTUAL",visaFASsales);
			object3.put("GIFT_SALES",giftFnNsales);
			object3.put("GIFT_ACTUAL",gfcFASsales);
			object3.put("UPDATE_USER",userId );
			object3.put("ZOUT_AMOUNT",zoutFSamount);
			object3.put("UPDATE_DATE",currentDateandTime);
			object3.put("notes","");
			object3.put("PAID_OUT",paid_outamount_et.getText().toString());
			object2.put("ZOUTDETAILS",object3);
			object1.put("RESULT", object2);

			System.out.println("drawerobjdrawerobj" + object1.toString());
			String json = object1.toString();
			mConstants = new JalnevoConstants();
			if (mConstants.isNetworkAvailable(this) == false) {
				Toast.makeText(this,
						"No Internet Connection", Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(this);
			} else {				

				String strDrawerInfo= Constants.baseURL + Constants.drawerzoutUrl
						+ Constants.userName + userId + Constants.userPassword
						+ password + Constants.companyName + company + Constants.zoutDetails;

				new GetZoutDrawer(json).execute(strDrawerInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Builds RESULT.DRAWER_DETAILS for opening a drawer: casherid and drawerid from the spinner
	 * listeners, date and time from the dialog views, and zeros for every amount. A successful
	 * reply returns the zout number that later Z-out and payment requests carry.
	 */
	protected void createDrawerJson() {

		SVProgressHUD.showInView(PaymentsActivity.this, "sending data please wait...", true);

		try {

			JSONObject object1 = new JSONObject();
			JSONObject object2 = new JSONObject();
			JSONObject object3 = new JSONObject();
			object3.put("USER_ID",casherid);
			object3.put("ZIN_DATE", date_et.getText().toString());
			object3.put("ZIN_TIME", time_et.getText().toString());
			object3.put("OPEN_BALANCE","0");
			object3.put("cash_sales","0");
			object3.put("CASH_ACTUAL","0");
			object3.put("CHECK_SALES","0");
			object3.put("CHECK_ACTUAL","0");
			object3.put("VISA_SALES","0");
			object3.put("VISA_ACTUAL","0");
			object3.put("GIFT_SALES","0");
			object3.put("GIFT_ACTUAL","0");
			object3.put("CREATE_USER",userId );
			object3.put("ZOUT_AMOUNT","0");
			object3.put("DRAWER_ID", drawerid);
			object3.put("PAID_OUT", "0");
			object2.put("DRAWER_DETAILS",object3);
			object1.put("RESULT", object2);

			System.out.println("drawerobjdrawerobj" + object1.toString());
			String json = object1.toString();
			mConstants = new JalnevoConstants();
			if (mConstants.isNetworkAvailable(this) == false) {
				Toast.makeText(this,
						"No Internet Connection", Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(this);
			} else {				

				String strDrawerInfo= Constants.baseURL + Constants.drawerconfirmUrl
						+ Constants.userName + userId + Constants.userPassword
						+ password + Constants.companyName + company + Constants.drawerinfo;

				new GetConfirmDrawer(json).execute(strDrawerInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	//	for gift card validation
	protected boolean giftvalidation() {

		// Gift card payments only need a card number. The amount field is sent as it stands.
		if(giftcard_number_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"enter giftcard number.",100).show();
			return false;
		}
		return true;
	}
	//for check validation
	protected boolean checkvalidation() {


		// Checks the check number, account number and bank name in that order. The first empty one
		// shows a toast and blocks the payment.
		if(checknumber_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"enter check number.",100).show();
			return false;
		}else if(bank_accountnumber_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"enter bank account number.",100).show();
			return false;
		}else if(bankname_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"enter bank name.",100).show();
			return false;
		}

		return true;
	}
	//credit card validation
	protected boolean validation() {
		// Checks the required card fields first, then applies length and prefix rules chosen by
		// the card description, compared case-insensitively. Visa needs 13 or 16 characters
		// starting with 4. Master needs 16 starting with 51 to 55, Amex 15 starting with 34 or 37,
		// and Discover 16 starting with 60110, 60112, 60113, 60114 or 60119. Lengths count every
		// character in the field, so spaces or dashes count too. Any other description passes
		// without a number check.
		if(creditcardnumber_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"invalid creditcard number or enter creditcard number.",100).show();
			return false;
		}else if(expDate==null){
			Toast.makeText(getApplicationContext(),"enter expire date.",100).show();
			return false;
		}else if(cardtype==null){
			Toast.makeText(getApplicationContext(),"select cardtype.",100).show();
			return false;
		}else if(cardholdername_et.getText().toString().equals("")){
			Toast.makeText(getApplicationContext(),"enter card holder name.",100).show();
			return false;
		}
		// cardtype and cardName are always set together by the card type listener, so cardName is
		// non-null whenever this block runs.
		if (cardtype != null) {
			String credit = creditcardnumber_et.getText().toString();
			System.out.println("cardtypecardtype" + cardtype);
			System.out.println("cardNamecardName" + cardName);
			if (cardName.equalsIgnoreCase("VISA") || cardName.equalsIgnoreCase("Visa") ||cardName.equalsIgnoreCase("visa") ) {
				if(creditcardnumber_et.getText().length() == 13 || creditcardnumber_et.getText().length() == 16){String str = credit.substring(0, 1);
				if(str.equalsIgnoreCase("4")){

				}else{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
					return false;
				}

				}else{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
					return false;
				} 
			
			}if (cardName.equalsIgnoreCase("Master") ||cardName.equalsIgnoreCase("Master Card")||cardName.equalsIgnoreCase("master card")||
					cardName.equalsIgnoreCase("MasterCard")  || cardName.equalsIgnoreCase("Mastercard")|| cardName.equalsIgnoreCase("MASTER CARD")
					) {
				if(creditcardnumber_et.getText().length() == 16){
					String str1 = credit.substring(0, 2);
					if(str1 .equalsIgnoreCase("51") || str1 .equalsIgnoreCase("52") || str1 .equalsIgnoreCase("53") || str1 .equalsIgnoreCase("54") || str1 .equalsIgnoreCase("55")){

					}else{
						Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
						return false;
					}
				}else{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
					return false;
				} 
			}if (cardName.equalsIgnoreCase("Amex") ||cardName.equalsIgnoreCase("Amercian Express")||
					cardName.equalsIgnoreCase("AmercianExpress")||cardName.equalsIgnoreCase("amercian express")
					|| cardName.equalsIgnoreCase("Amercian")  || cardName.equalsIgnoreCase("AMERICAN EXPRESS")) {
				if(creditcardnumber_et.getText().length() == 15){
					String str2 = credit.substring(0, 2);
					if(str2 .equalsIgnoreCase("34") || str2 .equalsIgnoreCase("37")){

					}else{
						Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
						return false;
					}
				}else{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
					return false;
				}
			}
			if (cardName.equalsIgnoreCase("Discover") ||cardName.equalsIgnoreCase("Discover ")
					||cardName.equalsIgnoreCase("discover") || cardName.equalsIgnoreCase("Discovercard")
					|| cardName.equalsIgnoreCase("DISCOVER")) {
				if(creditcardnumber_et.getText().length() == 16){
					String str3 = credit.substring(0, 5);
					if(str3 .equalsIgnoreCase("60110") || str3 .equalsIgnoreCase("60112") 
							|| str3 .equalsIgnoreCase("60113") || str3 .equalsIgnoreCase("60114") 
							|| str3 .equalsIgnoreCase("60119")){

					}else{
						Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
						return false;
					}
				}else{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Credit Card No or type",100).show();
					return false;
				}
			}
		}



		return true;
	}
	// payment modes AlertDailouge
	protected void AlertDailougePayment() {
		// Last confirmation before sending. Yes builds and posts the payment and No only closes
		// the dialog; back cannot dismiss it.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		TextView text1 = (TextView) dialog.findViewById(R.id.dialogTitle);
		TextView text = (TextView) dialog.findViewById(R.id.dialogMessage);
		text1.setText("Message!");
		text.setText("Are you sure you are ready to pay?");

		Button NoButton = (Button) dialog.findViewById(R.id.noButton);
		Button YesButton = (Button) dialog.findViewById(R.id.yesButton);
		NoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		YesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				GeneratePaymentJsonData();
			}
		});

		dialog.setCancelable(false);
		dialog.show();

	}
	// dynamic json data for cash, creditcard, check and giftcard payments
	protected void GeneratePaymentJsonData() {
		// The progress overlay appears before the network check. It is dismissed here when
		// offline, or by GetPayment after the reply. The zout number ties the receipt to the open
		// drawer session and is empty when no drawer is open.
		SVProgressHUD.showInView(PaymentsActivity.this, "sending data please wait...", true);
		String zoutno = preferenceShare.getString("zoutno", "");
		try {

			JSONObject finalResults = new JSONObject();
			JSONObject resultObj = new JSONObject();
			JSONObject receipt = new JSONObject();

			receipt.put("TRANS_NO", "1234");
			receipt.put("CUST_ID",CUST_ID);
			receipt.put("Sample_Transaction","sample");
			receipt.put("RECEIPT_NO","12345");
			receipt.put("RECEIPT_DATE", currentDateandTime);
			receipt.put("ACCOUNT_ID",bankid);
			receipt.put("zout_no",zoutno);
			// PAY_MODE is C for cash, R for credit card, K for check and G for gift card. Each
			// mode sends the amount from its own field, and only credit card sends card details.
			if(cashclick==true){
				receipt.put("PAY_MODE","C");	
				receipt.put("CARD_TYPE","");
				receipt.put("MEM_LNAME","");
				receipt.put("CREDIT_CARD_NO","");
				receipt.put("CARD_EXP_DATE","");
				receipt.put("MEM_FNAME","");
				receipt.put("AMOUNT",cash_amount.getText().toString());	
			}else if(credtcardclclick==true){
				receipt.put("PAY_MODE","R");	
				receipt.put("CARD_TYPE",cardtype);
				receipt.put("MEM_LNAME", cardholdername_et.getText().toString());
				receipt.put("AMOUNT",ccamont_et.getText().toString());	
				receipt.put("CREDIT_CARD_NO",creditcardnumber_et.getText().toString());	
				receipt.put("CARD_EXP_DATE",expDate);
				receipt.put("MEM_FNAME",cardholdername_et.getText().toString());	
			}else if(checkclick==true){
				receipt.put("PAY_MODE","K");	
				receipt.put("CARD_TYPE","");
				receipt.put("MEM_LNAME","");
				receipt.put("AMOUNT",checkamount_et.getText().toString());
				receipt.put("CHECK_NO",checknumber_et.getText().toString());
				receipt.put("DRAWEE_BANK",bankname_et.getText().toString());
			}else if(giftcardclick==true){
				receipt.put("PAY_MODE","G");	
				receipt.put("CARD_TYPE","");
				receipt.put("MEM_LNAME","");
				receipt.put("AMOUNT",gift_amount_et.getText().toString());

			}
			receipt.put("INVOICE_NO", INV_NO);
			JSONArray array = new JSONArray();
			// Runs once, so INVOICES always holds a single entry for the invoice picked in the
			// list, paid with the same amount as the receipt.
			for (int y = 0; y < 1; y++) {
				JSONObject object = new JSONObject();

				object.put("Trans_no", INV_NO);
				object.put("Trans_type", INV_TYPE);
				object.put("Trans_date", INV_DATE);
				if(cashclick==true){
					object.put("Amount",  cash_amount.getText().toString());
				}else if(credtcardclclick==true){
					object.put("Amount", ccamont_et.getText().toString());
				}else if(checkclick==true){
					object.put("Amount", checkamount_et.getText().toString());
				}else if(giftcardclick==true){
					object.put("Amount", gift_amount_et.getText().toString());
				}
				// Due date and discount date are both sent as the invoice date, and the balance
				// fields are sent as zero strings.
				object.put("Due_date", INV_DATE);
				object.put("discount_date", INV_DATE);
				object.put("Adjusted_balance", "0.00");
				object.put("Balance", "0.00");
				object.put("Discount", "0.00");
				object.put("Advance", "0.00");
				object.put("Amount_Received", "0.00");
				array.put( object);
			}
			receipt.put( "INVOICES", array);
			resultObj.put("CREDIT_CARD_DETAILS",receipt);
			finalResults.put("RESULT", resultObj);
			String finalData = finalResults.toString();

			// The request body is the Base64 ciphertext from encrypt, not readable JSON. If
			// encryption fails, encrypt returns null, and the post helper's catch-all reports it
			// as a connection time-out.
			String encryptedstring = encrypt("AES_KEY_16_BYTES", "RandomInitVector", finalData);
			System.out.println("JSONDATAPAYMENTJSONDATAPAYMENT23" + encryptedstring);

			mConstants = new JalnevoConstants();
			if (mConstants.isNetworkAvailable(this) == false) {
				Toast.makeText(this, "No Internet Connection",Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(this);
			} else {
				String strpayment = Constants.baseURL
						+ Constants.paymentUrl + Constants.userName
						+ userId + Constants.userPassword + password
						+ Constants.companyName + company + Constants.paymentdetails
						;
				new GetPayment(encryptedstring).execute(strpayment);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//for Aes Encryption 
	private String encrypt(String Key, String IV, String value) {
		// Encrypts with AES in CBC mode with PKCS5 padding and returns Base64 text. The UTF-8
		// bytes of the IV string must be exactly 16 long, and those of the key 16, 24 or 32 long,
		// or init throws and the method returns null. Base64.DEFAULT inserts line breaks into long
		// output.
		try {
			IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));
			SecretKeySpec skeySpec = new SecretKeySpec(Key.getBytes("UTF-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
			byte[] encrypted = cipher.doFinal(value.getBytes());
			return Base64.encodeToString(encrypted, Base64.DEFAULT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	//post method for payments
	public String getInvoicepost(String url, String input) {
		// Makes a blocking HTTP POST, so it must run off the main thread; GetPayment calls it from
		// doInBackground. It returns the body text, "Did not work!" when there is no content
		// stream, or an empty string after any exception. The caller's JSON parse then fails and
		// is handled in its catch.
		InputStream inputStream = null;
		String result = "";
		try {

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			StringEntity se = new StringEntity(input);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input);

			httpPost.setEntity(se);
			HttpResponse httpResponse = httpclient.execute(httpPost);
			inputStream = httpResponse.getEntity().getContent();
			if (inputStream != null) {
				result = convertInputStreamToString(inputStream);
				Log.v("RESULT", "response received");
			} else{
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {

			Log.d("InputStreammm", e.getLocalizedMessage());
			// called from a background thread, so the toast is posted to the UI thread
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Connection time out", 5000).show();
				}
			});
		}

		return result;

	}
	//If payment return as false. this alerdailoug poped up 
	public void AlertDialougeMessage(String msg) {

		// Shows the server's failure message in a dialog that only the OK button closes.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog1);
		Button YesButton = (Button) dialog.findViewById(R.id.okButton);
		TextView text1 = (TextView) dialog.findViewById(R.id.dialogTitle);
		TextView text = (TextView) dialog.findViewById(R.id.dialogMessage);

		text1.setText("Transaction Failed !");
		text.setText(msg);
		YesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * The two inserts run in onPreExecute, on the main thread, and doInBackground does nothing.
	 * Only element 0 of the list is used: one row goes to the receipt detail table and one to the
	 * receipt header table. onPostExecute then opens the receipt screen with RECEIPT_NO and
	 * INVOICE_REfe_NO, which GetPayment set before calling this.
	 */
	public void savedtoReceiptinDB(final ArrayList<TransactionModal> transactionArraylist2) {


		class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {


			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				SVProgressHUD.showInView(PaymentsActivity.this, "Saving", true);

				ContentValues values = new ContentValues();
				values.put("RECEIPT_NO", transactionArraylist2.get(0).RECEIPT_NO);
				values.put("RECEIPT_TYPE", "");
				values.put("INVOICE_NO", transactionArraylist2.get(0).INVOICE_NO);
				values.put("AMOUNT_PAID", transactionArraylist2.get(0).AMOUNT);
				values.put("UPDATE_DATE", transactionArraylist2.get(0).UPDATE_DATE);
				values.put("UPDATE_USER", transactionArraylist2.get(0).CHANGEUSER);
				database.insert("TGAR_RECP_DETL", null, values);

				ContentValues values1 = new ContentValues();
				values1.put("RECEIPT_NO", transactionArraylist2.get(0).RECEIPT_NO);
				values1.put("RECEIPT_TYPE", "gggg");
				values1.put("TRANSACTION_ID", transactionArraylist2.get(0).TRANS_ID);
				values1.put("RECEIPT_DATE", transactionArraylist2.get(0).RECEIPT_DATE);
				values1.put("INVOICE_NO", transactionArraylist2.get(0).INVOICE_NO);
				values1.put("DRAWEE_BANK", transactionArraylist2.get(0).DRAWEE_BANK);
				values1.put("CUST_ID", transactionArraylist2.get(0).CUST_ID);
				values1.put("CUST_NAME", transactionArraylist2.get(0).CUST_NAME);
				values1.put("CONT_NAME", transactionArraylist2.get(0).CONT_NAME);
				values1.put("NOTES", transactionArraylist2.get(0).NOTES);
				values1.put("AMOUNT", transactionArraylist2.get(0).AMOUNT);
				values1.put("CREDIT_CARD_NO", transactionArraylist2.get(0).CREDIT_CARD_NO);
				values1.put("CARD_EXP_DATE", transactionArraylist2.get(0).CARD_EXP_DATE);
				values1.put("CCARD_TYPE", transactionArraylist2.get(0).CCARD_TYPE);
				values1.put("UPDATE_USER", transactionArraylist2.get(0).CHANGEUSER);
				values1.put("UPDATE_DATE", transactionArraylist2.get(0).UPDATE_DATE);
				values1.put("UNAPPLIED_AMT", transactionArraylist2.get(0).UNAPPLIED_AMT);
				values1.put("CARD_HOLDER_NAME", transactionArraylist2.get(0).CARD_HOLDER_NAME);
				values1.put("ATTACH_FILE_NAME1", transactionArraylist2.get(0).ATTACH_FILE_NAME1);
				values1.put("ATTACH_FILE_NAME2", transactionArraylist2.get(0).ATTACH_FILE_NAME2);
				values1.put("ATTACH_FILE_NAME3", transactionArraylist2.get(0).ATTACH_FILE_NAME3);
				database.insert("TGAR_RECEIPT", null, values1);
				
				
			}

			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}


			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				SVProgressHUD.dismiss(PaymentsActivity.this);
				SVProgressHUD.showInViewWithoutIndicator(PaymentsActivity.this,
						"Saved Successfully", 1.5f);
				Intent intent = new Intent(PaymentsActivity.this, ReceiptPdfViewActivity.class);
				intent.putExtra("Receipt_key", RECEIPT_NO);
				intent.putExtra("invoice_key", INVOICE_REfe_NO);
				startActivity(intent);

			}
		}

		LoadQuoteDetails lod = new LoadQuoteDetails();
		// Runs on the thread pool executor instead of the default serial executor, so it does not
		// wait behind other tasks still running.
		lod.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	//BufferedReader Input Stream To String
	private String convertInputStreamToString(InputStream inputStream)throws IOException {
		// Joins the lines with no separator, because readLine drops line terminators; a multi-line
		// reply is returned as one line. The stream is closed after reading.
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;
		inputStream.close();
		return result;
	}
	//save casherslist to DB

	public void savecashiersList(ArrayList<CashModal> casheirsArraylist2) {
		// Inserts one row per entry of the casheirsArraylist field, which is the list the caller
		// passes. Rows accumulate until a successful Z-out deletes the table.
		for (int count = 0; count < casheirsArraylist.size(); count++) {
			ContentValues cashvalues = new ContentValues();
			cashvalues.put("USER_ID", casheirsArraylist.get(count).USER_ID);
			database.insert("TGMA_CASHEIRS", null,
					cashvalues);
		}

	}
	//save drawerslist to DB
	public void saveDrawersList(ArrayList<DrawerModal> drawerArraylist2) {
		// Inserts one row per server drawer, keeping the list order. The saved "drawerposition"
		// indexes that order when getDrawersList reads the rows back.
		for (int count = 0; count < drawerArraylist.size(); count++) {
			ContentValues drawervalues = new ContentValues();
			drawervalues.put("DRAWER_NAME", drawerArraylist.get(count).DRAWER_DESC);
			drawervalues.put("DRAWER_ID", drawerArraylist.get(count).DRAWER_ID);
			database.insert("TGMA_DRAWERS", null,drawervalues);
		}	
	}

	private OnItemClickListener onOpenedInvoiceListItemClick = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int index,
				long id) {
			// Fills the invoice header and pre-fills all four amount fields with the amount due.
			// Grouping is off, so 1234.5 becomes "1234.50" and stays a plain number. The INV_*
			// fields are copied for the payment JSON and the signature file name.
			openedinvoicedialog.dismiss();
			bill_date_et.setText(invoiceArraylist.get(index).INV_DATE);
			bill_et.setText(invoiceArraylist.get(index).INVOICE_NO);
			cust_name_et.setText(invoiceArraylist.get(index).CUST_NAME);
			totalAmount = Float.parseFloat(invoiceArraylist.get(index).AMOUNT);
			remainingBalance = Float.parseFloat(invoiceArraylist.get(index).INVOICE_DUE);
			NumberFormat formatter1 = NumberFormat.getNumberInstance();
			formatter1.setMinimumFractionDigits(2);
			formatter1.setMaximumFractionDigits(2);
			formatter1.setGroupingUsed(false);
			StringBuilder totalAmount1 = new StringBuilder(formatter1.format(totalAmount));
			StringBuilder balance = new StringBuilder(formatter1.format(remainingBalance));
			total_amt_txt.setText(totalAmount1);
			balance_amt_txt.setText(balance);
			cash_amount.setText(balance);
			ccamont_et.setText(balance);
			checkamount_et.setText(balance);
			gift_amount_et.setText(balance);

			INV_NO= invoiceArraylist.get(index).INVOICE_NO;
			INV_DATE= invoiceArraylist.get(index).INV_DATE;
			INV_TYPE= invoiceArraylist.get(index).INVOICE_TYPE;
			INV_AMOUNT= invoiceArraylist.get(index).AMOUNT;
			INV_DUE= invoiceArraylist.get(index).INVOICE_DUE;
			CUST_NAME= invoiceArraylist.get(index).CUST_NAME;
			CUST_ID= invoiceArraylist.get(index).CUST_ID;
		}
	};
	/**
	 * Same blocking POST as getInvoicepost, used for drawer opening; it also logs the whole
	 * response body.
	 */
	public String getDrawerpost(String url, String input) {
		InputStream inputStream = null;
		String result = "";
		try {

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			StringEntity se = new StringEntity(input);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input);

			httpPost.setEntity(se);
			HttpResponse httpResponse = httpclient.execute(httpPost);
			inputStream = httpResponse.getEntity().getContent();
			if (inputStream != null) {
				result = convertInputStreamToString(inputStream);
				Log.v("RESULT", result);
			} else{
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {

			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Connection time out", 5000).show();
				}
			});
			Log.d("InputStreammm", e.getLocalizedMessage());
		}

		return result;
	}
	/**
	 * Same blocking POST, used for the Z-out request, returning the body text, "Did not work!" or
	 * an empty string.
	 */
	public String getzoutpost(String url, String input) {
		InputStream inputStream = null;
		String result = "";
		try {

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			StringEntity se = new StringEntity(input);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input);

			httpPost.setEntity(se);
			HttpResponse httpResponse = httpclient.execute(httpPost);
			inputStream = httpResponse.getEntity().getContent();
			if (inputStream != null) {
				result = convertInputStreamToString(inputStream);
				Log.v("RESULT", result);
			} else{
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {

			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Connection time out", 5000).show();
				}
			});
			Log.d("InputStreammm", e.getLocalizedMessage());
		}

		return result;

	}
	//get cardtypes

	class GetCardType extends AsyncTask<Void, Void, Void> {

		/**
		 * Holds the complete card-type URL. Each click on the credit card button creates a new
		 * task.
		 */
		String URL;

		public GetCardType(String strCreditcard) {
			URL = strCreditcard;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(PaymentsActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
			pDialog.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);

			// The list is replaced before the response is checked, so a failed or empty fetch
			// leaves the spinner with no entries.
			cardtypesArraylist = new ArrayList<CardTypeModal>();
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					JSONArray drawersat = resultObj.getJSONArray("CARDTYPES");

					for (int i = 0; i < drawersat.length(); i++) {
						JSONObject c = (JSONObject) drawersat.get(i);
						CardTypeModal cardTypeModal = new CardTypeModal();
						String CCARD_TYPE_DESC = c.getString("CCARD_TYPE_DESC");
						String CCARD_TYPE = c.getString("CCARD_TYPE");

						cardTypeModal.CCARD_TYPE_DESC = CCARD_TYPE_DESC;
						cardTypeModal.CCARD_TYPE = CCARD_TYPE;

						cardtypesArraylist.add(cardTypeModal);
						System.out.println("drawerArraylistaaaaaa" + cardtypesArraylist.size());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();
			CardtypeListAdapter adapter1 = new CardtypeListAdapter(PaymentsActivity.this,
					cardtypesArraylist);
			cctype_spinner.setAdapter(adapter1);
		}

	}
	// confirm drawer api call
	class GetConfirmDrawer extends AsyncTask<String, Void, String> {

		/**
		 * Holds the drawer JSON. doInBackground receives the URL as its argument, posts the JSON
		 * and returns the reply text to onPostExecute.
		 */
		String dat;

		public GetConfirmDrawer(String json) {
			dat = json;

		}

		@SuppressWarnings("static-access")
		@Override
		protected String doInBackground(String... urls) {
			return getDrawerpost(urls[0], dat);

		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {

			// A SUCCESS of "0" counts as success here. The returned zout number, the chosen
			// positions, the drawer name and the drawer ID are saved to preferences, and the
			// server lists are written to the database so a later drawer dialog can rebuild them.
			// Any other value shows the server MESSAGE. The overlay is dismissed in every case,
			// including a parse failure.
			try {
				JSONObject object = new JSONObject(result);
				JSONObject object1 = object.getJSONObject("RESULT");
				String success = object1.getString("SUCCESS");
				if (success
						.equalsIgnoreCase("0")) {
					JSONObject object2 = object1.getJSONObject("MESSAGE");
					String zoutnumber = object2
							.getString("ZOUT_NO");
					saveDrawersList(drawerArraylist);
					savecashiersList(casheirsArraylist);

					preferenceShare.edit().putString("zoutno", zoutnumber).commit();
					preferenceShare.edit()
					.putInt("drawerposition", drawerposition).commit();
					preferenceShare.edit()
					.putInt("cashernameposition", casherposition).commit();
					preferenceShare
					.edit()
					.putString("drawername", drawerArraylist.get(drawerposition).DRAWER_DESC).commit();
					drawername = preferenceShare.getString("drawername", "");
					mDrawer_btn.setText(drawername);

					preferenceShare.edit().putString("drawerselect", drawerid).commit();
					
					dialog.dismiss();
				}else {
					String message = object1.getString("MESSAGE");
					Toast.makeText(getApplicationContext(),
							message, 5000).show();
				}
				System.out.println("object1object77" + success);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SVProgressHUD.dismiss(PaymentsActivity.this);

		}

	}
	

	/**
	 * Holds the Z-out JSON, posts it in the background and hands the reply to onPostExecute.
	 */
	class GetZoutDrawer extends AsyncTask<String, Void, String> {

		String dat;

		public GetZoutDrawer(String json) {
			dat = json;

		}

		@SuppressWarnings("static-access")
		@Override
		protected String doInBackground(String... urls) {
			return getzoutpost(urls[0], dat);

		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {

			// On success, clears the drawer session: the zout number and drawer selection are
			// emptied, both local tables are deleted and both positions are reset to -1. The next
			// drawer dialog then fetches fresh lists and allows a new choice.
			try {
				JSONObject object = new JSONObject(result);
				JSONObject object1 = object.getJSONObject("RESULT");
				String success = object1.getString("SUCCESS");
				if (success
						.equalsIgnoreCase("0")) {

					preferenceShare.edit().putString("zoutno", "").commit();
					preferenceShare.edit().putString("drawerselect", "").commit();
					database.delete("TGMA_DRAWERS", null,
							null);
					database.delete("TGMA_CASHEIRS", null,
							null);
					preferenceShare.edit()
					.putInt("drawerposition", -1).commit();
					preferenceShare.edit()
					.putInt("cashernameposition", -1).commit();
					preferenceShare
					.edit()
					.putString("drawername", "").commit();
					mDrawer_btn.setText("Select Drawer");
					dialog.dismiss();
				}else {
					String message = object1.getString("MESSAGE");
					Toast.makeText(getApplicationContext(),
							message, 5000).show();
				}
				System.out.println("object1object77" + success);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SVProgressHUD.dismiss(PaymentsActivity.this);

		}

	}
	
	//// payment  payload
	class GetPayment extends AsyncTask<String, Void, String> {

		/**
		 * Holds the encrypted payment body. doInBackground posts it to the URL it is given and
		 * passes the reply text to onPostExecute.
		 */
		String dat;

		public GetPayment(String json) {
			dat = json;

		}

		@SuppressWarnings("static-access")
		@Override
		protected String doInBackground(String... urls) {
			return getInvoicepost(urls[0], dat);

		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String invoice) {

			// A SUCCESS of "0" means the payment was accepted. Each receipt field is read with
			// getString, so a missing key throws JSONException, and then nothing is saved and the
			// form is left filled. Either result clears the entry fields.
			try {
				JSONObject jsonObj = new JSONObject(invoice);
				transactionArraylist = new ArrayList<TransactionModal>();
				JSONObject object = jsonObj.getJSONObject("RESULT");
				String message = object.getString("SUCCESS");

				if (message.equalsIgnoreCase("0")) {

					JSONObject object3 = object.getJSONObject("MESSAGE");
					TransactionModal transactionModal = new TransactionModal();
					String PROCESS_STATUS = object3.getString("PROCESS_STATUS");
					String INVOICE_NO = object3.getString("INVOICE_NO");
					// Kept on the activity because the receipt screen intent in savedtoReceiptinDB
					// reads it after the task finishes.
					INVOICE_REfe_NO =  object3.getString("INVOICE_NO");
					String TRANS_ID = object3.getString("TRANS_ID");
					JSONObject receipt = object3.getJSONObject("RECEIPT");
					String DRAWEE_BANK = receipt.getString("DRAWEE_BANK");
					String REVISION_NO = receipt.getString("REVISION_NO");
					String CCARD_TYPE = receipt.getString("CCARD_TYPE");
					String ACCOUNT_ID = receipt.getString("ACCOUNT_ID");
					String UPDATE_DATE = receipt.getString("UPDATE_DATE");
					String ATTACH_FILE_NAME4 = receipt.getString("ATTACH_FILE_NAME4");
					String BATCH_PRINT = receipt.getString("BATCH_PRINT");
					String CHANGEUSER = receipt.getString("CHANGEUSER");
					String TRANSACTION_ID = receipt.getString("TRANSACTION_ID");
					String CHECK_DATE = receipt.getString("CHECK_DATE");
					String CONT_NAME = receipt.getString("CONT_NAME");
					String CHECK_STAT = receipt.getString("CHECK_STAT");
					String CUST_ID = receipt.getString("CUST_ID");
					String CARD_HOLDER_NAME = receipt.getString("CARD_HOLDER_NAME");
					String NOTES = receipt.getString("NOTES");
					String CARD_EXP_DATE = receipt.getString("CARD_EXP_DATE");
					String RECEIPT_DATE = receipt.getString("RECEIPT_DATE");
					String CCONT_PHONE = receipt.getString("CCONT_PHONE");
					String AMOUNT = receipt.getString("AMOUNT");
					String AUTHORIZATION_ID = receipt.getString("AUTHORIZATION_ID");
					String CHECK_NO = receipt.getString("CHECK_NO");
					String ATTACH_FILE_NAME2 = receipt.getString("ATTACH_FILE_NAME2");
					String ATTACH_FILE_NAME3 = receipt.getString("ATTACH_FILE_NAME3");
					String CUST_NAME = receipt.getString("CUST_NAME");
					String MESSAGE = receipt.getString("MESSAGE");
					String GL_POSTED = receipt.getString("GL_POSTED");
					String ATTACH_FILE_NAME1 = receipt.getString("ATTACH_FILE_NAME1");
					String REV_DATE = receipt.getString("REV_DATE");
					String PAY_MODE = receipt.getString("PAY_MODE");
					String UNAPPLIED_AMT = receipt.getString("UNAPPLIED_AMT");
					String WT_REF_NO = receipt.getString("WT_REF_NO");
					String RECEIPT_NO = receipt.getString("RECEIPT_NO");
					// The local RECEIPT_NO shadows the field of the same name, so the qualified
					// this is needed to store it for the receipt screen.
					PaymentsActivity.this.RECEIPT_NO =  receipt.getString("RECEIPT_NO");
					String CREDIT_CARD_NO = receipt.getString("CREDIT_CARD_NO");
					String UNDPST_STAT = receipt.getString("UNDPST_STAT");


					transactionModal.PROCESS_STATUS = PROCESS_STATUS;
					transactionModal.INVOICE_NO = INVOICE_NO;
					transactionModal.TRANS_ID = TRANS_ID;
					transactionModal.DRAWEE_BANK = DRAWEE_BANK;
					transactionModal.REVISION_NO = REVISION_NO;
					transactionModal.CCARD_TYPE = CCARD_TYPE;
					transactionModal.ACCOUNT_ID = ACCOUNT_ID;
					transactionModal.UPDATE_DATE = UPDATE_DATE;
					transactionModal.ATTACH_FILE_NAME4 = ATTACH_FILE_NAME4;
					transactionModal.BATCH_PRINT = BATCH_PRINT;
					transactionModal.CHANGEUSER = CHANGEUSER;
					transactionModal.TRANSACTION_ID = TRANSACTION_ID;
					transactionModal.CHECK_DATE = CHECK_DATE;
					transactionModal.CONT_NAME = CONT_NAME;
					transactionModal.CHECK_STAT = CHECK_STAT;
					transactionModal.CUST_ID = CUST_ID;
					transactionModal.CARD_HOLDER_NAME = CARD_HOLDER_NAME;
					transactionModal.NOTES = NOTES;
					transactionModal.CARD_EXP_DATE = CARD_EXP_DATE;
					transactionModal.RECEIPT_DATE = RECEIPT_DATE;
					transactionModal.CCONT_PHONE = CCONT_PHONE;
					transactionModal.AMOUNT = AMOUNT;
					transactionModal.AUTHORIZATION_ID = AUTHORIZATION_ID;
					transactionModal.CHECK_NO = CHECK_NO;
					transactionModal.ATTACH_FILE_NAME2 = ATTACH_FILE_NAME2;
					transactionModal.ATTACH_FILE_NAME3 = ATTACH_FILE_NAME3;
					transactionModal.CUST_NAME = CUST_NAME;
					transactionModal.MESSAGE = MESSAGE;
					transactionModal.GL_POSTED = GL_POSTED;
					transactionModal.ATTACH_FILE_NAME1 = ATTACH_FILE_NAME1;
					transactionModal.REV_DATE = REV_DATE;
					transactionModal.PAY_MODE = PAY_MODE;
					transactionModal.UNAPPLIED_AMT = UNAPPLIED_AMT;
					transactionModal.WT_REF_NO = WT_REF_NO;
					transactionModal.RECEIPT_NO = RECEIPT_NO;
					transactionModal.CREDIT_CARD_NO = CREDIT_CARD_NO;
					transactionModal.UNDPST_STAT = UNDPST_STAT;


					transactionArraylist.add(transactionModal);
					// Saves the receipt locally and opens the receipt screen, then clears every
					// payment and invoice field for the next payment.
					savedtoReceiptinDB(transactionArraylist);
					creditcardnumber_et.setText("");
					cardholdername_et.setText("");
					ccamont_et.setText("");
					cash_amount.setText("");
					checkamount_et.setText("");
					checknumber_et.setText("");
					bank_accountnumber_et.setText("");
					bankname_et.setText("");
					gift_amount_et.setText("");
					giftcard_number_et.setText("");
					total_amt_txt.setText("00.00");
					received_amt_txt.setText("00.00");
					balance_amt_txt.setText("00.00");
					cust_name_et.setText("");
					payment_date_et.setText("");
					bill_et.setText("");



				} else {

					// On failure, shows the server message, clears the form and deletes every file
					// in the signature folder, including the one just saved for this invoice.
					String msg = object.getString("MESSAGE");
					AlertDialougeMessage(msg);
					creditcardnumber_et.setText("");
					cardholdername_et.setText("");
					ccamont_et.setText("");
					cash_amount.setText("");
					checkamount_et.setText("");
					checknumber_et.setText("");
					bank_accountnumber_et.setText("");
					bankname_et.setText("");
					gift_amount_et.setText("");
					giftcard_number_et.setText("");
					total_amt_txt.setText("00.00");
					received_amt_txt.setText("00.00");
					balance_amt_txt.setText("00.00");
					cust_name_et.setText("");
					payment_date_et.setText("");
					bill_et.setText("");
					File dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/SignaturePad");
					if (dir.isDirectory()) {
						String[] children = dir.list();
						for (int i = 0; i < children.length; i++) {
							new File(dir, children[i]).delete();
						}
					}
				}
				System.out.println("transactionArraylist2222" + transactionArraylist.size());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SVProgressHUD.dismiss(PaymentsActivity.this);

		}

	}
	

	// getInvoices API call
	class GetOpenedInvoices extends AsyncTask<Void, Void, Void> {

		/**
		 * Holds the open-invoices URL and fetches the list while the invoice dialog is showing.
		 */
		String URL;

		public GetOpenedInvoices(String strinvoices) {
			URL = strinvoices;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(PaymentsActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
			pDialog.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);

			// A new list is created before parsing, so on failure the dialog shows an empty list.
			// The list index matches the row index used by onOpenedInvoiceListItemClick.
			invoiceArraylist = new ArrayList<InvoiceModal>();
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					System.out.println("resultObjresultObj" + resultObj);
					JSONArray drawersat = resultObj.getJSONArray("INVOICES");

					for (int i = 0; i < drawersat.length(); i++) {
						JSONObject c = (JSONObject) drawersat.get(i);
						InvoiceModal invoiceModal = new InvoiceModal();
						String INVOICE_NO = c.getString("INVOICE_NO");
						String INV_DATE = c.getString("INV_DATE");
						String ADJ_AMT = c.getString("ADJ_AMT");
						String AMOUNT = c.getString("AMOUNT");
						String INVOICE_TYPE = c.getString("INVOICE_TYPE");
						String CUST_NAME = c.getString("CUST_NAME");
						String INVOICE_DUE = c.getString("INVOICE_DUE");
						String CUST_ID = c.getString("CUST_ID");

						invoiceModal.INVOICE_NO = INVOICE_NO;
						invoiceModal.INV_DATE = INV_DATE;
						invoiceModal.ADJ_AMT = ADJ_AMT;
						invoiceModal.AMOUNT = AMOUNT;
						invoiceModal.INVOICE_TYPE = INVOICE_TYPE;
						invoiceModal.CUST_NAME = CUST_NAME;
						invoiceModal.INVOICE_DUE = INVOICE_DUE;
						invoiceModal.CUST_ID = CUST_ID;

						invoiceArraylist.add(invoiceModal);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pDialog.dismiss();
			InvoiceListAdapter adapter2 = new InvoiceListAdapter(PaymentsActivity.this,
					invoiceArraylist);
			opened_inv_lst.setAdapter(adapter2);
		}

	}
	// getcashers API call
	class GetCasheirs extends AsyncTask<Void, Void, Void> {

		/**
		 * Fetches the cashier list for a free choice.
		 */
		String URL;

		public GetCasheirs(String strcashers) {
			URL = strcashers;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);

			casheirsArraylist = new ArrayList<CashModal>();
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					JSONArray drawersat = resultObj.getJSONArray("cashers");

					for (int i = 0; i < drawersat.length(); i++) {
						JSONObject c = (JSONObject) drawersat.get(i);
						CashModal cashModal = new CashModal();
						String USER_ID = c.getString("USER_ID");

						cashModal.USER_ID = USER_ID;
						casheirsArraylist.add(cashModal);


					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Sets the adapter only when no cashier position is saved. Otherwise the drawer dialog
			// has already shown the single saved cashier.
			int casherposition = preferenceShare.getInt("cashernameposition", -1);
			System.out.println("casherpositionposition" +casherposition);
			if(casherposition==-1){
				CasherListAdapter adapter4 = new CasherListAdapter(PaymentsActivity.this,
						casheirsArraylist);
				casheirname_spinner.setAdapter(adapter4);
			}

		}

	}
	// for getting Drawer Api call
	class GetDrawers extends AsyncTask<Void, Void, Void> {

		/**
		 * Fetches the drawer list. drawerArraylist is later written to the database and indexed by
		 * the saved drawer position.
		 */
		String URL;

		public GetDrawers(String strdrawer) {
			URL = strdrawer;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, ServiceHandler.GET);

			drawerArraylist = new ArrayList<DrawerModal>();
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					JSONArray drawersat = resultObj.getJSONArray("DRAWERS");

					for (int i = 0; i < drawersat.length(); i++) {
						JSONObject c = (JSONObject) drawersat.get(i);
						DrawerModal drawerModal = new DrawerModal();
						String DRAWER_DESC = c.getString("DRAWER_DESC");
						String DRAWER_ID = c.getString("DRAWER_ID");
						drawerModal.DRAWER_DESC = DRAWER_DESC;
						drawerModal.DRAWER_ID = DRAWER_ID;
						drawerArraylist.add(drawerModal);
						System.out.println("drawerArraylistaaaaaa" + drawerArraylist.size());

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Sets the adapter only when no drawer is saved, matching the cashier task.
			int drawerposition = preferenceShare.getInt("drawerposition", -1);
			if(drawerposition==-1){
				DrawerListAdapter adapter6 = new DrawerListAdapter(PaymentsActivity.this,
						drawerArraylist);
				drawername_spinner.setAdapter(adapter6);
			}

		}

	}
	// get open_balance Api call
	class GetOpeningBalance extends AsyncTask<Void, Void, Void> {
		/**
		 * The URL ends in the zout query key, and the task appends the zout number to it when
		 * making the request.
		 */
		String URL,ZOUTNO;

		public GetOpeningBalance(String stropenbalance, String zoutno) {
			URL = stropenbalance;
			ZOUTNO=zoutno;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL + ZOUTNO,
					ServiceHandler.GET);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					JSONObject resultObj1 = resultObj.getJSONObject("MESSAGE");
					// OPEN_BALANCE is assigned first. The following getString calls only require
					// their keys to exist and throw JSONException if one is missing, leaving the
					// value already read in place.
					OPEN_BALANCE = resultObj1.getString("OPEN_BALANCE");
					resultObj1.getString("USER_ID");
					resultObj1.getString("ZIN_DATE");
					resultObj1.getString("ZOUT_NO");
					resultObj1.getString("ZIN_TIME");

					System.out.println("resultObjresultObj" + OPEN_BALANCE);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			NumberFormat formatter1 = NumberFormat.getNumberInstance();
			formatter1.setMinimumFractionDigits(2);
			formatter1.setMaximumFractionDigits(2);
			// If the fetch or parse failed, OPEN_BALANCE is still null and nothing is updated;
			// openingbalance keeps its previous value, 0 at first. Otherwise it is stored, shown
			// and used by later cashDifference calls.
			if (OPEN_BALANCE == null) {
				return;
			}
			openingbalance = Float.parseFloat(OPEN_BALANCE);
			StringBuilder totalAmount1 = new StringBuilder(formatter1.format(openingbalance));
			opening_bal_et.setText(totalAmount1);
			copenFbalance = Float.parseFloat(OPEN_BALANCE);

		}
	}
	// getDrawer Payment Api call
	class GetDrawerPayments extends AsyncTask<Void, Void, Void> {

		/**
		 * The URL ends in the zout query key, and the zout number is appended when the request is
		 * made.
		 */
		String URL,ZOUTNO;

		public GetDrawerPayments(String strpayment, String zoutno) {
			URL = strpayment;
			ZOUTNO=zoutno;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL + ZOUTNO,
					ServiceHandler.GET);

			// Each entry keeps PAYMODE and AMOUNT, but onPostExecute reads them by position only:
			// cash, check, card, gift card.
			paymentArraylist = new ArrayList<PaymentModal>();
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject resultObj = jsonObj.getJSONObject("RESULT");
					JSONArray resultObj1 = resultObj.getJSONArray("MESSAGE");

					System.out.println("resultObjresultObj" + resultObj1);
					for (int i = 0; i < resultObj1.length(); i++) {
						JSONObject c = (JSONObject) resultObj1.get(i);
						PaymentModal paymentModal = new PaymentModal();
						String PAYMODE = c.getString("PAYMODE");
						String AMOUNT = c.getString("AMOUNT");

						paymentModal.PAYMODE = PAYMODE;
						paymentModal.AMOUNT = AMOUNT;
						paymentArraylist.add(paymentModal);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(PaymentsActivity.this,
								"Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2); 
			//cash

			if (paymentArraylist.size() < 4) {
				return;
			}
			// An AMOUNT of exactly "0" shows "00.00" and sets the net value to zero; any other
			// string is parsed and formatted. For amounts "120.5", "0", "80" and "0", the fields
			// show 120.50, 00.00, 80.00 and 00.00, and the total is 200.50.
			if(paymentArraylist.get(0).AMOUNT.equalsIgnoreCase("0")){

				cash_nsale_et.setText("00.00");
				cashFfNsales = Float.parseFloat("00.00");

				cashFnNsales = Float.toString(cashFfNsales);
			}else{
				cashNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
				StringBuilder cashNsales1 = new StringBuilder(formatter.format(cashNsales));
				cash_nsale_et.setText(cashNsales1);
				cashnNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
				// The chained assignment sets both cashFfNsales and the local copy whose text form
				// is sent as CASH_SALES.
				float roundoff1 =	cashFfNsales =  cashnNsales;
				cashFnNsales = Float.toString(roundoff1); 
			}

			if(paymentArraylist.get(1).AMOUNT.equalsIgnoreCase("0")){
				check_nsale_et.setText("00.00");
				checkFfNsales = Float.parseFloat("00.00");
				checkFnNsales = Float.toString(checkFfNsales);
			}else{
				checkNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
				StringBuilder checkNsales1 = new StringBuilder(formatter.format(checkNsales));
				check_nsale_et.setText(checkNsales1);
				checknNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
				float roundoff2 =	checkFfNsales = checknNsales;
				checkFnNsales = Float.toString(roundoff2); 
			}
			//visa

			if(paymentArraylist.get(2).AMOUNT.equalsIgnoreCase("0")){
				visa_nsale_et.setText("00.00");
				visaFfNsales = Float.parseFloat("00.00");
				visaFnNsales = Float.toString(visaFfNsales);
			}else{
				visaNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
				StringBuilder visaNsales1 = new StringBuilder(formatter.format(visaNsales));
				visa_nsale_et.setText(visaNsales1);
				visanNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
				float roundoff3 =  visaFfNsales =visanNsales;
				visaFnNsales = Float.toString(roundoff3); 
			}

			//gift card

			if(paymentArraylist.get(3).AMOUNT.equalsIgnoreCase("0")){
				gfc_nsale_et.setText("00.00");
				giftFfNsales = Float.parseFloat("00.00");
				giftFnNsales = Float.toString(giftFfNsales); 
			}else{
				giftNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
				StringBuilder giftNsales1 = new StringBuilder(formatter.format(giftNsales));
				gfc_nsale_et.setText(giftNsales1);
				giftnNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
				float roundoff4 =giftFfNsales = giftnNsales;
				giftFnNsales = Float.toString(roundoff4); 
			}

			//total cal
			totalnetAmount  = (cashFfNsales + checkFfNsales + visaFfNsales + giftFfNsales); 
			System.out.println("totalAmountfloatvvvv" + totalnetAmount);
			StringBuilder totalnetAmount1 = new StringBuilder(formatter.format(totalnetAmount));
			total_nsales_et.setText(totalnetAmount1);
			cashDifference(paymentArraylist);

		}
	}
}
