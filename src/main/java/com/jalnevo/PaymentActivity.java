/*
 * Collects a payment for one invoice as cash, credit card, check or gift card, posts it encrypted
 * to a remote service, and records the returned receipt in the local SQLite database. onCreate
 * loads the invoice, the company date format and the deposit accounts from the database and makes
 * cash the active mode. The four mode buttons flip a shared set of boolean flags and show the
 * matching input panel, and those flags steer both validation and the fields placed in the
 * request. Submitting runs the mode's checks and then a signature dialog; a saved signature JPEG
 * opens a confirmation dialog that calls GeneratePaymentJsonData. That method builds the JSON,
 * AES-encrypts it and hands it to GetPayment, whose reply either saves the receipt through
 * savedtoReceiptinDB and opens ReceiptPdfViewActivity, or shows the failure and deletes the stored
 * signatures.
 */
package com.jalnevo;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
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
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.adapter.BanksListAdapter;
import com.jalnevo.adapter.CardtypeListAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.BanksModal;
import com.jalnevo.modal.CardTypeModal;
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
import java.text.DateFormat;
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
 * State lives in fields shared by the click listeners, the AsyncTasks and the dialogs below; the
 * invoice fields loaded in onCreate are read again when the request body and the signature file
 * name are built.
 */
public class PaymentActivity extends Activity{
	Button cash_btn,creditcard_btn,check_btn,giftcard_btn,paymnetsubmit_btn;
	TextView received_amt_txt,balance_amt_txt,totalamount_txt,bill_number_txt,paymnet_date_txt;
	/**
	 * Per-mode inputs; only the active mode's panel is visible, but GeneratePaymentJsonData reads
	 * the card number and holder name in every mode.
	 */
	EditText cash_amount,creditcardnumber_et,cardholdername_et,checknumber_et,bank_accountnumber_et
	,bankname_et,checkamount_et,giftcard_number_et,gift_amount_et,cust_name_et,bill_date_et,cvv_et;
	View credicardframelayout,cashframelayout,checkframelayout,giftframelayout;
	Spinner cctype_spinner;
	 String cardName;
	 /**
	  * Credit-card amount display, filled with the invoice total on entering card mode and read
	  * back as AMOUNT when paying by card.
	  */
	 TextView ccamont_et;
	 /**
	  * Stored URL-encoded because it is concatenated directly into the service URLs.
	  */
	 String password;
		/**
		 * Created in GetCardType.onPreExecute and dismissed in its onPostExecute.
		 */
		ProgressDialog pDialog;
		private SignaturePad mSignaturePad;
		 JalnevoConstants mConstants;
		private SQLiteDatabase database;
		DataBaseHelper dbOpenHelper;
		/**
		 * Database file name passed to DataBaseHelper; every query and insert in this activity
		 * goes through the one handle opened with it.
		 */
		private static final String DB_NAME = "SpectrumMockUp.sqlite";
		/**
		 * Rebuilt on every payment reply and holds at most one entry, which savedtoReceiptinDB
		 * reads at index 0.
		 */
		ArrayList<TransactionModal> transactionArraylist;
		String date_format,dateFormatter;
		 /**
		  * Once onCreate has run exactly one of these is true: cash starts selected, and each mode
		  * listener sets its own flag and clears the other three. The submit listener and
		  * GeneratePaymentJsonData test them in the same cash, card, check, gift order.
		  */
		 boolean cashclick,credtcardclclick,checkclick,giftcardclick=false; 
		 Spinner expyear_spinner, expmonth_spinner,depositbank_spinner;
		 /**
		  * expDate is built by the spinner listeners, bankid and cardtype come from spinner
		  * selections, RECEIPT_NO and INVOICE_REfe_NO come from the server reply, and
		  * INVOICE_REF_NO, totalAmount, CUSTID and INVOICE_DATE come from the invoice row found in
		  * onCreate.
		  */
		 String  expDate,monthselected,yearselected,bankid,cardtype,RECEIPT_NO,INVOICE_REfe_NO,
		 INVOICE_NO,CUSTOMER_NAME,INVOICE_REF_NO,totalAmount,totalAmount1,company,
		 CUSTID,INVOICE_DATE;
			/**
			 * Replaced on GetCardType's worker thread at each fetch and null until the first one;
			 * the card-type listener indexes it by spinner position.
			 */
			ArrayList<CardTypeModal> cardtypesArraylist;
			/**
			 * One entry per TGGL_CHART_ACC row in cursor order, so deposit spinner positions map
			 * directly onto it.
			 */
			ArrayList<BanksModal> bankarraylist;
			int screenHeight,screenWidth;
			SharedPreferences preferenceShare;String userId,currentDateandTime;
	 /**
	  * Mode buttons in the fixed order cash, card, check, gift; the index decides both which
	  * listener a button gets and which disabled drawable resetViews applies.
	  */
	 private ArrayList<Button> categoryButtons;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pos_payments);
		
		// Keeps the soft keyboard closed on entry even though the screen opens with editable
		// fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		 ActionBar ab = getActionBar();
	     ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#18a5d4")));
	     ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP );
	     ab.setDisplayShowHomeEnabled(false);
	     ab.setDisplayUseLogoEnabled(false);
	     ab.setDisplayHomeAsUpEnabled(true);
	     // Title display is switched on here and off again two lines later; the later call wins,
	     // so only the custom view and the up arrow show.
	     ab.setDisplayShowTitleEnabled(true);
	     ab.setIcon(R.drawable.btn_back);
	     ab.setDisplayShowTitleEnabled(false);
	     
	     
	     WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	        Display display = wm.getDefaultDisplay();
	        DisplayMetrics displayMetrics = new DisplayMetrics();
	        display.getMetrics(displayMetrics);
	        
	        // These preferences supply the user name, password and company that every service URL
	        // carries.
	        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
	        userId =preferenceShare.getString("username", "");
	        company =preferenceShare.getString("companyname", "");
	        password =Uri.encode(preferenceShare.getString("password", ""));
	         screenWidth = displayMetrics.widthPixels;
	         screenHeight = displayMetrics.heightPixels;
	        System.out.println("width" + screenWidth + "height" + screenHeight);
	        // The launching intent must carry extras; QUOTE_NO_KEY is the invoice number looked up
	        // in TGAR_INVOICE below, and CUSTOMER_NAME_KEY only fills the name field.
	        INVOICE_NO = getIntent().getExtras().getString("QUOTE_NO_KEY");
	        CUSTOMER_NAME= getIntent().getExtras().getString("CUSTOMER_NAME_KEY");
		
		 totalamount_txt= (TextView)findViewById(R.id.totalamount_txt);
		 bill_number_txt= (TextView)findViewById(R.id.bill_number_txt);
		 paymnet_date_txt= (TextView)findViewById(R.id.paymnet_date_txt);
		 cust_name_et= (EditText)findViewById(R.id.cust_name_et);
		 bill_date_et= (EditText)findViewById(R.id.bill_date_et);
		 received_amt_txt= (TextView)findViewById(R.id.received_amt_txt);
		 balance_amt_txt= (TextView)findViewById(R.id.balance_amt_txt);
		 
		 cash_btn= (Button)findViewById(R.id.cash_btn);
		 creditcard_btn= (Button)findViewById(R.id.creditcard_btn);
		 check_btn= (Button)findViewById(R.id.check_btn);
		 giftcard_btn= (Button)findViewById(R.id.giftcard_btn);
		 paymnetsubmit_btn= (Button)findViewById(R.id.paymnetsubmit_btn);
		 
		 
		 credicardframelayout=findViewById(R.id.credicardframelayout);
		 cashframelayout=findViewById(R.id.cashframelayout);
		 checkframelayout=findViewById(R.id.checkframelayout);
		 giftframelayout=findViewById(R.id.giftframelayout);
		 
		 cash_amount= (EditText)findViewById(R.id.cash_amount);
		 creditcardnumber_et= (EditText)findViewById(R.id.creditcardnumber_et);
		 cardholdername_et= (EditText)findViewById(R.id.cardholdername_et);
		 cctype_spinner= (Spinner)findViewById(R.id.cctype_spinner);
		 ccamont_et= (TextView)findViewById(R.id.ccamont_et);
		 checknumber_et= (EditText)findViewById(R.id.checknumber_et);
		 bank_accountnumber_et= (EditText)findViewById(R.id.bank_accountnumber_et);
		 bankname_et= (EditText)findViewById(R.id.bankname_et);
		 checkamount_et= (EditText)findViewById(R.id.checkamount_et);
		 giftcard_number_et= (EditText)findViewById(R.id.giftcard_number_et);
		 gift_amount_et= (EditText)findViewById(R.id.gift_amount_et);
		 depositbank_spinner= (Spinner)findViewById(R.id.depositbank_spinner);
		 
		 // Listeners are attached by index: 0 cash, 1 card, 2 check, 3 gift. Changing the order of
		 // the adds changes which listener each button receives.
		 categoryButtons = new ArrayList<Button>();
		    categoryButtons.add(cash_btn);
		    categoryButtons.add(creditcard_btn);
		    categoryButtons.add(check_btn);
		    categoryButtons.add(giftcard_btn);
		    for (int i = 0; i < categoryButtons.size(); i++) {
		    	 if(i==0){
		    		 categoryButtons.get(i).setOnClickListener(onCashClick);
		    	 }else if(i==1){
		    		 System.out.println("getting i valueeeee"+i);
		    		 categoryButtons.get(i).setOnClickListener(onCreditcardClick);
		    	 }else if(i==2){
		    		 categoryButtons.get(i).setOnClickListener(onCheckClick);
		    		 System.out.println("getting i valueeeee"+i);
		    	 }else if(i==3){
		    		 categoryButtons.get(i).setOnClickListener(onGiftcardClick);
		    		 System.out.println("getting i valueeeee"+i);
		    	 }
		    }
		    
			 ArrayList<String> yearList1 = new ArrayList<String>();

		        // Expiry years: six years back to ten years ahead
		        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		        // With current year Y the loop adds Y-6 through Y+10 inclusive, 17 strings in
		        // ascending order.
		        for (int i = thisYear-6 ; i <= thisYear + 10; i++) {
		            yearList1.add(Integer.toString(i));
		        }
		        // The year and month spinners share the same row layout and text view id.
		        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.years_item_row,R.id.nameyear, yearList1);
		        expyear_spinner = (Spinner)findViewById(R.id.expyear_spinner);
		        expyear_spinner.setAdapter(adapter);
		        ArrayList<String> monthList = new ArrayList<String>();
		        
		        monthList.add("01");
		        monthList.add("02");
		        monthList.add("03");
		        monthList.add("04");
		        monthList.add("05");
		        monthList.add("06");
		        monthList.add("07");
		        monthList.add("08");
		        monthList.add("09");
		        monthList.add("10");
		        monthList.add("11");
		        monthList.add("12");
		        
		 final ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this, R.layout.years_item_row, R.id.nameyear,monthList);
		        expmonth_spinner = (Spinner)findViewById(R.id.expmonth_spinner);
		        expmonth_spinner.setAdapter(monthAdapter);
		        // Listeners are attached after the adapters. Each spinner reports its initial
		        // selection, and because the month listener re-runs the year listener, expDate
		        // ends up built from both current values whichever spinner reports last.
		        expyear_spinner.setOnItemSelectedListener(onYearSelectedclcik);
				 expmonth_spinner.setOnItemSelectedListener(onMonthSelectedclcik);
		        
		        paymnetsubmit_btn.setOnClickListener(onPaymnetSubmitClick);
		        
		        // If the first handle is not open, openDataBase is called once more; the result is
		        // used for the queries here and the inserts after payment.
		        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
		        database = dbOpenHelper.openDataBase();
		        if (!database.isOpen()) {
		            database = dbOpenHelper.openDataBase();
		        }
				
		 // Parameterised lookup by the intent's invoice number. If several rows match, the loop
		 // keeps the last row's values; with no row the four fields stay null.
		 Cursor cursor = database.rawQuery("Select * From TGAR_INVOICE where INVOICE_NO = ?", new String[]{String.valueOf(INVOICE_NO)});
		 cursor.moveToFirst();
		 if (!cursor.isAfterLast()) {
		     do {
		    	 int INVOICE_REF_NOs = cursor.getColumnIndex("INVOICE_REF_NO");
		    	 int AMOUNTs = cursor.getColumnIndex("AMOUNT");
		    	 int CUST_IDs = cursor.getColumnIndex("CUST_ID");
		    	 int INVOICE_DATEs = cursor.getColumnIndex("INVOICE_DATE");
		    	 
		    	 INVOICE_REF_NO = cursor.getString(INVOICE_REF_NOs);
		    	 totalAmount = cursor.getString(AMOUNTs); 
		    	 CUSTID = cursor.getString(CUST_IDs); 
		    	 INVOICE_DATE = cursor.getString(INVOICE_DATEs); 
		         
		     } while (cursor.moveToNext());
		 }
		 cursor.close();
		 System.out.println("INVOICE_REF_NOQQQQ"+INVOICE_REF_NO);
		 // A missing invoice opens a blocking dialog whose OK closes the activity; the setup below
		 // still runs with the null fields until then.
		 if (INVOICE_REF_NO == null) {
			 AlertDailouge1();
		 }
		 bill_number_txt.setText(INVOICE_REF_NO);
		 // Cash is the initial mode, so the cash field is pre-filled with the full total and the
		 // balance text also starts at the total.
		 totalamount_txt.setText("$"+totalAmount);
		 cash_amount.setText(totalAmount);
		 cust_name_et.setText(CUSTOMER_NAME);
		 balance_amt_txt.setText("$"+totalAmount);
		 
	     // Takes DATE_FORMAT from the last TGSM_COMPANY row; it stays null when the table is
	     // empty.
	     Cursor cursorl = database.rawQuery("Select * from TGSM_COMPANY", null);
	     cursorl.moveToFirst();
	     if (!cursorl.isAfterLast()) {
	        do {
	 	 int index_dateformat = cursorl.getColumnIndex("DATE_FORMAT");
	 	date_format = cursorl.getString(index_dateformat);
	         } while (cursorl.moveToNext());
	     }
	     cursorl.close();
	     
	     // A saved DataFormatter preference takes priority over the company format, and replace is
	     // called on the result, so one of the two must supply a value. The replacements map onto
	     // SimpleDateFormat letters, where m means minutes and D means day of year: DD/mm/YYYY
	     // becomes dd/MM/yyyy.
	     dateFormatter = preferenceShare.getString("DataFormatter", date_format);
	     dateFormatter = dateFormatter.replace("Y", "y");
	  	dateFormatter = dateFormatter.replace("D", "d");
	  	dateFormatter = dateFormatter.replace("m", "M");
			String currentDateandTime1=null;
		      
		      
			  // The payment date is always formatted as MM/dd/yyyy from the device clock,
			  // independent of the format derived above; the same text fills paymnet_date_txt and
			  // bill_date_et and is sent as RECEIPT_DATE.
			  DateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy");
			    Date d2 = new Date();
			  currentDateandTime1 = dateFormat2.format(d2);
			  SimpleDateFormat sdf = new SimpleDateFormat(
					    "MM/dd/yyy");
					String dateStr = sdf.format(new Date());
					Calendar cal = Calendar.getInstance();
					try {
						cal.setTime(sdf.parse(dateStr));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					currentDateandTime=currentDateandTime1;
					
					paymnet_date_txt.setText(currentDateandTime1);
					bill_date_et.setText(currentDateandTime);
					
					  // Repeats the state onCashClick produces, minus the panel switching: the
					  // cash button gets its active drawable and the flags select cash, so
					  // submitting without touching a mode button pays in cash.
					  cash_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.cash_btn));
					credtcardclclick=false;
					cashclick=true;
					checkclick=false;
					giftcardclick=false;
			 
					bankarraylist =new ArrayList<BanksModal>();
    		  // Every TGGL_CHART_ACC row becomes a deposit-account option; CHART_ACC_TYPE is
    		  // stored but not used to filter.
    		  Cursor cursor1 = database.rawQuery("Select * from TGGL_CHART_ACC",  null);
    		  cursor1.moveToFirst();
      		  if (!cursor1.isAfterLast()) {
      		     do {
      		    	 
      		    	int ACCOUNT_ID = cursor1.getColumnIndex("ACCOUNT_ID");
      		    	int  ACCOUNT_NAME = cursor1.getColumnIndex("ACCOUNT_NAME");
      		    	int CHART_ACC_TYPE = cursor1.getColumnIndex("CHART_ACC_TYPE");
                        
      		    	BanksModal banksmodal =new BanksModal();
      		    	banksmodal.ACCOUNT_ID=cursor1.getString(ACCOUNT_ID);
      		    	banksmodal.ACCOUNT_NAME=cursor1.getString(ACCOUNT_NAME);
      		    	banksmodal.CHART_ACC_TYPE=cursor1.getString(CHART_ACC_TYPE);
      		    	bankarraylist.add(banksmodal);

      		     } while (cursor1.moveToNext());
      		 }

      		  cursor1.close();
	
      		  BanksListAdapter mBanksListAdapter =new BanksListAdapter(PaymentActivity.this, bankarraylist);
          	   depositbank_spinner.setAdapter(mBanksListAdapter);
       		    // Selecting an account stores its ACCOUNT_ID in bankid, which the request sends as
       		    // ACCOUNT_ID in every pay mode.
       		    depositbank_spinner.setOnItemSelectedListener(onBankNameSelectedclcik);
       		    
       		    // The card-type spinner has no adapter until GetCardType finishes, so this
       		    // listener first fires after the card types are loaded.
       		    cctype_spinner.setOnItemSelectedListener(onCctypeSelectedclcik);
	}
	/**
	 * Shown when the intent's invoice number matched no TGAR_INVOICE row; the dialog cannot be
	 * cancelled, and OK closes the activity.
	 */
	private void AlertDailouge1() {
		 final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog1); // layout for dialog
			Button okButton = (Button) dialog.findViewById(R.id.okButton);
			TextView titleTxt = (TextView) dialog.findViewById(R.id.dialogTitle);
			TextView messageText = (TextView) dialog
					.findViewById(R.id.dialogMessage);
			titleTxt.setText("Network Problem!");
			messageText.setText("Not submited But Saved in Invoicelist?");
			okButton.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					finish();
				
				}
			});
			dialog.setCancelable(false);
			dialog.show();
	}

	/**
	 * Each mode listener follows the same steps: set its flag and clear the others, let resetViews
	 * grey all four buttons, pre-fill its amount field with the invoice total, give the clicked
	 * button its active drawable, and show only its own panel. Selecting a mode again therefore
	 * overwrites any amount typed earlier.
	 */
	private OnClickListener onCashClick=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			credtcardclclick=false;
			cashclick=true;
			checkclick=false;
			giftcardclick=false;
		 System.out.println("getting i valueeeee" + credtcardclclick);
			resetViews();
			
			cash_amount.setText(totalAmount);
			 
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.cash_btn)); 
			  credicardframelayout.setVisibility(View.GONE);
			  cashframelayout.setVisibility(View.VISIBLE);
			  checkframelayout.setVisibility(View.GONE);
			  giftframelayout.setVisibility(View.GONE);
			  
		}
	};
	/**
	 * Card mode reloads the card types from the server on every click. With no network it shows a
	 * toast and dismisses any HUD, but the card panel still opens with whatever adapter the
	 * spinner already had.
	 */
	private OnClickListener onCreditcardClick=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			credtcardclclick=true;
			cashclick=false;
			checkclick=false;
			giftcardclick=false;
			resetViews();
			mConstants = new JalnevoConstants();
			if (!mConstants.isNetworkAvailable(PaymentActivity.this)) {
				Toast.makeText(PaymentActivity.this, "No Internet Connection",
						Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(PaymentActivity.this);
			} else {
				// The URL is built from Constants pieces plus the user name, encoded password and
				// company; GetCardType sends a GET to it and fills the spinner from the reply.
				new GetCardType(Constants.baseURL+Constants.cardtypes+ Constants.userName
						+ userId + Constants.userPassword + password +Constants.companyName+ company
						).execute();
			}
			
			
			ccamont_et.setText(totalAmount);
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.creditcard_btn)); 
			credicardframelayout.setVisibility(View.VISIBLE);
			 cashframelayout.setVisibility(View.GONE);
			  checkframelayout.setVisibility(View.GONE);
			  giftframelayout.setVisibility(View.GONE);
		}
	};
	private OnClickListener onCheckClick=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			credtcardclclick=false;
			cashclick=false;
			checkclick=true;
			giftcardclick=false;
			resetViews();
			checkamount_et.setText(totalAmount);
			
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_btn)); 
			  credicardframelayout.setVisibility(View.GONE);
			  cashframelayout.setVisibility(View.GONE);
			  checkframelayout.setVisibility(View.VISIBLE);
			  giftframelayout.setVisibility(View.GONE);
		}
	};
	private OnClickListener onGiftcardClick=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			credtcardclclick=false;
			cashclick=false;
			checkclick=false;
			giftcardclick=true;
			resetViews();
			gift_amount_et.setText(totalAmount);
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.giftcard_btn)); 
			 credicardframelayout.setVisibility(View.GONE);
			  cashframelayout.setVisibility(View.GONE);
			  checkframelayout.setVisibility(View.GONE);
			  giftframelayout.setVisibility(View.VISIBLE);
		}
	};
	 /**
	  * Builds expDate as the month followed by the last two characters of the year: month 03 with
	  * a year ending in 27 gives 0327. The Math.max guard keeps a string shorter than two
	  * characters whole. If this fires before any month is chosen, concatenating the null month
	  * gives null27 until the month listener runs this again.
	  */
	 private AdapterView.OnItemSelectedListener onYearSelectedclcik = new AdapterView.OnItemSelectedListener() {

	        @Override
	        public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
	                long id) {
	            yearselected = parent.getItemAtPosition(pos).toString();
	            String lastTwo = yearselected.substring(Math.max(yearselected.length() - 2, 0));
	            
	            // expiry date as MM followed by the last two digits of the year
	            expDate =monthselected+lastTwo;
	            System.out.println("expDateeeeeee"+expDate);
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> arg0) {

	        }

	    };
	    
	    /**
	     * Stores the month and then re-runs the year listener with the year spinner's current
	     * position, so expDate always combines the latest month and year.
	     */
	    private AdapterView.OnItemSelectedListener onMonthSelectedclcik = new AdapterView.OnItemSelectedListener() {

	        @Override
	        public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
	                long id) {
	            monthselected = parent.getItemAtPosition(pos).toString();
	            onYearSelectedclcik.onItemSelected(expyear_spinner, null, expyear_spinner.getSelectedItemPosition(), 0);
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> arg0) {

	        }

	    };
	    /**
	     * Maps the spinner position to bankarraylist by index, which requires BanksListAdapter to
	     * present the entries in list order.
	     */
	    private AdapterView.OnItemSelectedListener onBankNameSelectedclcik = new AdapterView.OnItemSelectedListener() {
	  	  

	  		@Override
	  		public void onItemSelected(AdapterView<?> parent, View arg1,
	  				int position, long arg3) {
	  			
	  			bankid=bankarraylist.get(position).ACCOUNT_ID;
	  			System.out.println("bankidbankid"+bankid);
	  		}

	  		@Override
	  		public void onNothingSelected(AdapterView<?> parent) {

	  		}

	  	};
	  	  /**
	  	   * Stores the card code sent as CARD_TYPE and the description that validation uses to
	  	   * choose number rules; the size check skips an empty list.
	  	   */
	  	  private AdapterView.OnItemSelectedListener onCctypeSelectedclcik = new AdapterView.OnItemSelectedListener() {
		  	  

		  		@Override
		  		public void onItemSelected(AdapterView<?> parent, View arg1,
		  				int position, long arg3) {
		  	 		if(cardtypesArraylist.size()!=0){
		  			cardtype=cardtypesArraylist.get(position).CCARD_TYPE;
		  			cardName= cardtypesArraylist.get(position).CCARD_TYPE_DESC;
		  			System.out.println("cardtype"+cardtype);
		  		}
		  		}

		  		@Override
		  		public void onNothingSelected(AdapterView<?> parent) {

		  		}

		  	};
	    /**
	     * Gives all four mode buttons their disabled drawable; the index chain only selects which
	     * drawable applies, so each button is touched once per call. Callers then restore the
	     * active drawable on the clicked button.
	     */
	    private void resetViews()
	    {
	    	
	    	 for (int i = 0; i < categoryButtons.size(); i++) {
	    			 if(i==0){ 
	    				 cash_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.cash_btndis));
	    				}else if(i==1){
	    					 creditcard_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.creditcard_btndis));
	    				}else if(i==2){	 
	    					 check_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_btndis));
	    				}else{	 
	    					giftcard_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.giftcard_btndis));
	    				}
	    	 }
	    	  
	    }
	    /**
	     * Cash goes straight to the signature step without checks; the other modes must pass their
	     * own validation first, and a failed check leaves the screen as it is, with a toast.
	     */
	    private OnClickListener onPaymnetSubmitClick=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(cashclick){
					AlertDailougeSigPad();
				}else if(credtcardclclick){
					 if(validation()){
						   AlertDailougeSigPad();						 
					 }
					
				}else if(checkclick){
					if(checkvalidation()){
							AlertDailougeSigPad();
					}
				}else if(giftcardclick){
					if(giftvalidation()){
						AlertDailougeSigPad();
					}
				}
				
				 
			}
		};
		/**
		 * Checks run in order and stop at the first failure with a toast: empty number, no expiry,
		 * no card type, empty holder name. Then cardName chooses the length and prefix rules; a
		 * description that matches none of the listed spellings accepts any non-empty number.
		 */
		private boolean validation(){
			if(creditcardnumber_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "invalid creditcard number or enter creditcard number.", Toast.LENGTH_LONG).show();
				return false;
			}else if(expDate==null){
				Toast.makeText(getApplicationContext(), "enter expire date.", Toast.LENGTH_LONG).show();
				return false;
			}else if(cardtype==null){
				Toast.makeText(getApplicationContext(), "select cardtype.", Toast.LENGTH_LONG).show();
				return false;
			}else if(cardholdername_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "enter card holder name.", Toast.LENGTH_LONG).show();
			
				return false;
			}else if(cardtype!=null){
			String  string= creditcardnumber_et.getText().toString();
			System.out.println("cardtypecardtype"+cardtype);
			System.out.println("cardNamecardName"+cardName);
	     // Visa needs 13 or 16 characters starting with 4; a 16-character number beginning 4
	     // passes both tests. equalsIgnoreCase makes the three spellings a single test.
	     if (cardName.equalsIgnoreCase("VISA")|| cardName.equalsIgnoreCase("Visa")|| cardName.equalsIgnoreCase("visa")) {
	    	  if (creditcardnumber_et.getText().length() != 13 && creditcardnumber_et.getText().length() != 16) {
	    		  Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
							Toast.LENGTH_LONG).show();
					return false;
	    	  }else if (!string.substring(0, 1).equalsIgnoreCase("4")) {
	    		  Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
							Toast.LENGTH_LONG).show();
					return false;
	      }
			}
	    	 // Mastercard needs exactly 16 characters with the first two between 51 and 55: a
	    	 // number starting 55 passes, one starting 56 fails on the prefix. The length test
	    	 // runs first, so substring(0, 2) always has enough characters.
	    	 if (cardName.equalsIgnoreCase("Master")|| cardName.equalsIgnoreCase("Master Card")|| cardName.equalsIgnoreCase("master card")
					|| cardName.equalsIgnoreCase("MasterCard")|| cardName.equalsIgnoreCase("Mastercard")|| cardName.equalsIgnoreCase("MASTER CARD")){
	    		 if (creditcardnumber_et.getText().length() != 16) {
	    			 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
								Toast.LENGTH_LONG).show();
						return false;
		    	  }
	    		 String  prefix= string.substring(0, 2);
					
					if (!(prefix
							.equalsIgnoreCase("51")
							|| prefix
									.equalsIgnoreCase("52")
							|| prefix
									.equalsIgnoreCase("53")
							|| prefix.equalsIgnoreCase("54") || prefix
							.equalsIgnoreCase("55"))) {
						 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
									Toast.LENGTH_LONG).show();
							return false;
					}
					
	    		 }
					// Amex descriptions, matched in the listed spellings, need 15 characters with
					// prefix 34 or 37.
					if (cardName.equalsIgnoreCase("Amex")|| cardName.equalsIgnoreCase("Amercian Express")|| cardName.equalsIgnoreCase("AmercianExpress")
							|| cardName.equalsIgnoreCase("amercian express")|| cardName.equalsIgnoreCase("Amercian")|| cardName.equalsIgnoreCase("AMERICAN EXPRESS")){
						
						if (creditcardnumber_et.getText().length() != 15) { 
							 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
										Toast.LENGTH_LONG).show();
								return false;
			    	  }
						 String  prefix= string.substring(0, 2);
							
							if (!(prefix.equalsIgnoreCase("34")) && !(prefix.equalsIgnoreCase("37"))) {
								 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
											Toast.LENGTH_LONG).show();
									return false;
							}
						}
						// Discover needs 16 characters whose first five are 60110, 60112, 60113,
						// 60114 or 60119; a number starting 60110 passes and one starting 60111
						// fails.
						if (cardName.equalsIgnoreCase("Discover")|| cardName.equalsIgnoreCase("Discover ")|| cardName.equalsIgnoreCase("discover")
								|| cardName.equalsIgnoreCase("Discovercard")|| cardName.equalsIgnoreCase("DISCOVER")){
						
						if (creditcardnumber_et.getText().length() != 16) {
							 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
										Toast.LENGTH_LONG).show();
								return false;
			    	  }
						 String  prefix= string.substring(0, 5);
							
							if (!(prefix.equalsIgnoreCase("60110"))
									&& !(prefix
											.equalsIgnoreCase("60112"))
									&& !(prefix.equalsIgnoreCase("60113"))
									&& !(prefix.equalsIgnoreCase("60114")) && !(prefix
									.equalsIgnoreCase("60119"))) {
								 Toast.makeText(getApplicationContext(), "Please Enter Valid Credit Card No or type",
											Toast.LENGTH_LONG).show();
									return false;
								
							}
							
					}
			}
			return true;
		}
		  /**
		   * Full-screen signature capture shared by all four modes. Save and Clear are enabled
		   * after a stroke and disabled again on clear. Save writes the JPEG first, and only when
		   * that succeeds does it open the payment confirmation and close this dialog; otherwise
		   * the pad stays open with a toast.
		   */
		  protected void AlertDailougeSigPad() { 
		 	
			  final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dialog.setContentView(R.layout.signature_pad);
			  final Button mClearButton = (Button) dialog.findViewById(R.id.clear_button);
			  final Button mSaveButton = (Button)dialog. findViewById(R.id.save_button);
			  Button cancelButton=(Button) dialog. findViewById(R.id.cancel_button);
		        mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
		        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
		            @Override
		            public void onStartSigning() {
		                Toast.makeText(PaymentActivity.this, "OnStartSigning", Toast.LENGTH_SHORT).show();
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
                cancelButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		       mSaveButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
				        if (addJpgSignatureToGallery(signatureBitmap)) {
				                AlertDailougePayment();
				                dialog.dismiss();
				            } else {
				                Toast.makeText(PaymentActivity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
				            }
					}
				});
		        mClearButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mSignaturePad.clear();
					}
				});
		
		        dialog.setCancelable(true);
				dialog.show();
			}

		
		/**
		     * Method for Adding signature to gallery
		     */
		    protected boolean addJpgSignatureToGallery(Bitmap signature) {
		        boolean result = false;
		        try {
		            // The file is named after the invoice reference number plus .jpg, so a second
		            // signature for the same invoice replaces the first.
		            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format(INVOICE_REF_NO+".jpg", System.currentTimeMillis()));
		            saveBitmapToJPG(signature, photo);
		            scanMediaFile(photo);
		            // Only IOException is caught, so result becomes true only after both the write
		            // and the scan broadcast have run.
		            result = true;
		            
		        } catch (IOException e) {
		            e.printStackTrace();
		        } 
		        return result;
		    }

		    /**
		     * mkdirs also returns false when the folder already exists, so the log line alone does
		     * not mean the write will fail; the File is returned either way and saveBitmapToJPG
		     * surfaces any real error.
		     */
		    private File getAlbumStorageDir(String albumName) {
		        File file = new File(Environment.getExternalStoragePublicDirectory(
		                Environment.DIRECTORY_PICTURES), albumName);
		        if (!file.mkdirs()) {
		            Log.e("SignaturePad", "Directory not created");
		        }
		        return file;
		    }

		    /**
		     * JPEG has no alpha channel, so the signature is drawn over a white ARGB_8888 canvas
		     * of the same size before compressing at quality 80; transparent areas then come out
		     * white.
		     */
		    public void saveBitmapToJPG(Bitmap signature, File photo) throws IOException {
		        Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
		        Canvas canvas = new Canvas(newBitmap);
		        canvas.drawColor(Color.WHITE);
		        canvas.drawBitmap(signature, 0, 0, null);
		        OutputStream stream = new FileOutputStream(photo);
		        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		        stream.close();
		    }

		    /**
		     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the new file so that media and gallery
		     * apps index it.
		     */
		    private void scanMediaFile(File photo) {
		        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		        Uri contentUri = Uri.fromFile(photo);
		        mediaScanIntent.setData(contentUri);
		        PaymentActivity.this.sendBroadcast(mediaScanIntent);
		    }
		/**
		 * Check mode requires a non-empty check number, account number and bank name; the amount
		 * field is not checked. Of these, the request sends only the check number and bank name.
		 */
		private boolean checkvalidation(){
			if(checknumber_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "enter check number.", Toast.LENGTH_LONG).show();
				return false;
			}else if(bank_accountnumber_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "enter bank account number.", Toast.LENGTH_LONG).show();
				return false;
			}else if(bankname_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "enter bank name.", Toast.LENGTH_LONG).show();
				return false;
			}
			return true;
		}
		/**
		 * Gift mode requires only a non-empty card number; no other gift field is checked.
		 */
		private boolean giftvalidation(){
			if(giftcard_number_et.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "enter giftcard number.", Toast.LENGTH_LONG).show();
				return false;
			}
			return true;
		}
		/**
		 * Back is intercepted so that leaving always goes through the cancel-transaction
		 * confirmation.
		 */
		@Override
		public void onBackPressed() {
			 AlertDailouge();
		}
		
		
		/**
		 * Final confirmation after the signature is saved; it cannot be cancelled. Yes dismisses
		 * it, then builds and sends the payment; No only closes it, leaving the saved signature
		 * file in place.
		 */
		protected void AlertDailougePayment() { 
		 	
		  	final Dialog dialog = new Dialog(this);
		  	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  	dialog.setContentView(R.layout.custom_dialog); // layout for dialog
		  	TextView titleTxt = (TextView) dialog.findViewById(R.id.dialogTitle);
		  	TextView messageText = (TextView) dialog
							.findViewById(R.id.dialogMessage);
			titleTxt.setText("Message");
			messageText.setText("Are you sure you are ready to pay?");
						
		  	Button noButton = (Button) dialog.findViewById(R.id.noButton);
			Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
					
			noButton.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			yesButton
					.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						GeneratePaymentJsonData();
						}
					});
		
		  	dialog.setCancelable(false);
			dialog.show();
		
		}
		
		
		
		    
		  /**
		   * Shows a blocking HUD, then builds RESULT, CREDIT_CARD_DETAILS and an INVOICES array.
		   * Common fields come first, then the mode-specific PAY_MODE, CARD_TYPE, MEM_LNAME and
		   * AMOUNT, then one invoice entry. The JSON text is encrypted and posted by GetPayment,
		   * and the HUD is dismissed in its onPostExecute, or here when offline.
		   */
		  protected void GeneratePaymentJsonData() {
				SVProgressHUD.showInView(PaymentActivity.this,
						"sending data please wait...", true);
				// Read from preferences and sent as zout_no; empty when the preference is unset.
				String zoutno=preferenceShare.getString("zoutno", "");
				try {
		 JSONObject paymentobject = new JSONObject();
		 JSONObject cc_detailsobject = new JSONObject();
		 // The card number and holder name are read whatever the mode, so non-card payments carry
		 // whatever the card fields currently hold.
		 cc_detailsobject.put("CREDIT_CARD_NO",creditcardnumber_et.getText().toString());
		 cc_detailsobject.put("CARD_EXP_DATE",expDate);
		 // TRANS_NO and RECEIPT_NO are fixed literals; the receipt number actually stored comes
		 // back in the server reply.
		 cc_detailsobject.put("TRANS_NO", "1234");
		 cc_detailsobject.put("CUST_ID",CUSTID);  
		 cc_detailsobject.put("MEM_FNAME", cardholdername_et.getText().toString());
		 cc_detailsobject.put("Sample_Transaction", "sample");
		 cc_detailsobject.put("RECEIPT_NO", "12345");
		 cc_detailsobject.put("RECEIPT_DATE", currentDateandTime);
		 cc_detailsobject.put("ACCOUNT_ID",bankid);
		 cc_detailsobject.put("zout_no", zoutno);
		 
				if(cashclick){
					// Pay-mode codes are C cash, R credit card, K check and G gift card. AMOUNT is
					// read from the active mode's field, which starts at the invoice total but may
					// have been edited.
					cc_detailsobject.put("PAY_MODE","C");
				    cc_detailsobject.put("CARD_TYPE","");
				    cc_detailsobject.put("MEM_LNAME", "");
				    cc_detailsobject.put("AMOUNT", cash_amount.getText().toString());
				   
				}else if(credtcardclclick){
					cc_detailsobject.put("PAY_MODE","R");	
				    cc_detailsobject.put("CARD_TYPE",cardtype);
				    cc_detailsobject.put("MEM_LNAME", cardholdername_et.getText().toString());
				    cc_detailsobject.put("AMOUNT", ccamont_et.getText().toString());
				}else if(checkclick){
					cc_detailsobject.put("PAY_MODE","K");
				    cc_detailsobject.put("CARD_TYPE","");
				    cc_detailsobject.put("MEM_LNAME", "");
				    cc_detailsobject.put("AMOUNT", checkamount_et.getText().toString());
				    cc_detailsobject.put("CHECK_NO", checknumber_et.getText().toString());
				    cc_detailsobject.put("DRAWEE_BANK", bankname_et.getText().toString());
				  
				}else if(giftcardclick){
					cc_detailsobject.put("PAY_MODE","G");
				    cc_detailsobject.put("CARD_TYPE","");
				    cc_detailsobject.put("MEM_LNAME", "");
				    cc_detailsobject.put("AMOUNT", gift_amount_et.getText().toString());
				   
				}
				
				cc_detailsobject.put("INVOICE_NO", INVOICE_REF_NO);
				JSONArray jsonarraayForinvoices1 = new JSONArray();

				// Runs once, so INVOICES always holds exactly one entry for the current invoice,
				// using its date as transaction, due and discount date and sending every balance
				// figure as 0.00.
				for (int m = 0; m <1; m++) {
				
				 JSONObject invoicesobject = new JSONObject();
				 invoicesobject.put("Trans_no",INVOICE_REF_NO);
				
				 invoicesobject.put("Trans_type", "D");
			
				 invoicesobject.put("Trans_date",INVOICE_DATE );
				 // Same per-mode amount as AMOUNT above, chosen by the same flag order.
				 if(cashclick){
					 invoicesobject.put("Amount", cash_amount.getText().toString());
				 }else if(credtcardclclick){
					 invoicesobject.put("Amount", ccamont_et.getText().toString());
				 }else if(checkclick){
					 invoicesobject.put("Amount", checkamount_et.getText().toString());
				 }else if(giftcardclick){
					 invoicesobject.put("Amount", gift_amount_et.getText().toString());
				 }
			     invoicesobject.put("Due_date", INVOICE_DATE);
			     invoicesobject.put("discount_date", INVOICE_DATE);
				 invoicesobject.put("Adjusted_balance", "0.00");
				 invoicesobject.put("Balance", "0.00");
				 invoicesobject.put("Discount", "0.00");
				 invoicesobject.put("Advance", "0.00");
				
				 invoicesobject.put("Amount_Received","0.00");
			
					
				
				jsonarraayForinvoices1.put(invoicesobject);
				}
				 cc_detailsobject.put("INVOICES", jsonarraayForinvoices1);
				 
		 paymentobject.put("CREDIT_CARD_DETAILS",cc_detailsobject);
					JSONObject jsonobject = new JSONObject();
					jsonobject.put("RESULT",paymentobject );
					
				 // Encrypts the whole JSON text with fixed key and IV strings; the receiving side
				 // needs the same pair to decrypt. A null return from encrypt is still passed to
				 // GetPayment.
				 String	encryptedText1=encrypt("YOUR_AES_KEY_16B", "RandomInitVector",jsonobject.toString());
					
		  	// Connectivity is checked only after building and encrypting. When offline the HUD is
		  	// dismissed and nothing is sent, and the user can go through submit again.
		  	mConstants = new JalnevoConstants();
			if (!mConstants.isNetworkAvailable(PaymentActivity.this)) {
				Toast.makeText(PaymentActivity.this, "No Internet Connection",
						Toast.LENGTH_SHORT).show();
				SVProgressHUD.dismiss(PaymentActivity.this);
			} else {
				// The encrypted text is the POST body, and the URL carries the credentials and
				// company assembled from Constants.
				new GetPayment((encryptedText1)).execute(Constants.baseURL+ Constants.paymentUrl + Constants.userName
						+ userId + Constants.userPassword + password+ Constants.companyName + company+Constants.paymentdetails);
			}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		  /**
		   * AES in CBC mode with PKCS5 padding. The key must encode to 16, 24 or 32 bytes and the
		   * IV to 16, or init throws; any exception is printed and null returned. The plaintext
		   * uses the platform default charset, and Base64.DEFAULT breaks the output into lines of
		   * 76 characters.
		   */
		  private String encrypt(String key, String initVector, String value) {
				try {
					IvParameterSpec iv = new IvParameterSpec(initVector
							.getBytes("UTF-8"));
					SecretKeySpec skeySpec = new SecretKeySpec(
							key.getBytes("UTF-8"), "AES");

					Cipher cipher = Cipher
							.getInstance("AES/CBC/PKCS5PADDING");
					cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
					byte[] encrypted = cipher.doFinal(value.getBytes());
					String encryptedvalue = Base64.encodeToString(encrypted,
							Base64.DEFAULT);

					return encryptedvalue;

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				return null;
			}	
		  
		  /**
		   * Cancel-transaction confirmation used by both Back and the action-bar up arrow; it
		   * cannot be cancelled, and Yes closes the activity without sending anything.
		   */
		  private void AlertDailouge() {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_dialog); // layout for dialog
				Button noButton = (Button) dialog.findViewById(R.id.noButton);
				Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
				TextView titleTxt = (TextView) dialog.findViewById(R.id.dialogTitle);
				TextView messageText = (TextView) dialog
						.findViewById(R.id.dialogMessage);
				titleTxt.setText("Warning!");
				messageText.setText("Are you sure you want cancel the transaction?");

				noButton.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				yesButton
						.setOnClickListener(new android.view.View.OnClickListener() {
							public void onClick(View v) {
								finish();
								
							}
						});

				dialog.setCancelable(false);
				dialog.show();
			}
		/**
		 * The up arrow opens the cancel confirmation. Returning false for every item lets other
		 * handlers process the item as well.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			if (item.getItemId() == android.R.id.home) {

				
				AlertDailouge();

			}

			return false;

		}

		/**
		 * Posts the encrypted body on a worker thread and handles the reply on the UI thread; dat
		 * is the request text, and the URL is the single execute argument.
		 */
		class GetPayment extends AsyncTask<String, Void, String> {
			
			
			String dat;
			public GetPayment(String dat) {
				this.dat = dat;
			
			}
			
			@Override
			protected String doInBackground(String... url) {
				String str= null;
			
					// getInvoicepost does not return null; on failure it returns an empty string
					// or a fixed message, and either one makes the JSONObject constructor in
					// onPostExecute throw.
					str = getInvoicepost(url[0], dat);
					
				
				return str;
			}

			/**
			 * A SUCCESS value of 0 takes the receipt path; any other value shows MESSAGE as plain
			 * text and clears the signature folder. Each getString throws if its key is missing,
			 * which skips the rest of the try block, and the HUD is still dismissed after the
			 * catch.
			 */
			@Override
			protected void onPostExecute(String result) {

				try {
					JSONObject jsonobject = new JSONObject(result);
					// A fresh list for each reply, so savedtoReceiptinDB always sees just this
					// receipt at index 0.
					transactionArraylist=new ArrayList<TransactionModal>();
					JSONObject jsonobject1 =jsonobject.getJSONObject("RESULT");
					String success = jsonobject1.getString("SUCCESS");
					if(success.equalsIgnoreCase("0")){
						JSONObject jsonobject11 = jsonobject1.getJSONObject("MESSAGE");
						TransactionModal modalclass=new TransactionModal();
						modalclass.PROCESS_STATUS = jsonobject11.getString("PROCESS_STATUS");
						modalclass.INVOICE_NO= jsonobject11.getString("INVOICE_NO");
						// Kept in a field because the receipt screen is opened with it once the
						// save completes.
						INVOICE_REfe_NO=jsonobject11.getString("INVOICE_NO");
						modalclass.TRANS_ID = jsonobject11.getString("TRANS_ID");
						JSONObject jsonobject111 = jsonobject11.getJSONObject("RECEIPT");
						modalclass.DRAWEE_BANK = jsonobject111.getString("DRAWEE_BANK");
						modalclass.REVISION_NO= jsonobject111.getString("REVISION_NO");
						modalclass.CCARD_TYPE= jsonobject111.getString("CCARD_TYPE");
						modalclass.ACCOUNT_ID= jsonobject111.getString("ACCOUNT_ID");
						modalclass.UPDATE_DATE= jsonobject111.getString("UPDATE_DATE");
						modalclass.ATTACH_FILE_NAME4= jsonobject111.getString("ATTACH_FILE_NAME4");
						modalclass.BATCH_PRINT= jsonobject111.getString("BATCH_PRINT");
						modalclass.CHANGEUSER= jsonobject111.getString("CHANGEUSER");
						modalclass.TRANSACTION_ID= jsonobject111.getString("TRANSACTION_ID");
						modalclass.CHECK_DATE= jsonobject111.getString("CHECK_DATE");
						modalclass.CONT_NAME= jsonobject111.getString("CONT_NAME");
						modalclass.CHECK_STAT= jsonobject111.getString("CHECK_STAT");
						modalclass.CUST_ID= jsonobject111.getString("CUST_ID");
						modalclass.CARD_HOLDER_NAME= jsonobject111.getString("CARD_HOLDER_NAME");
						modalclass.NOTES= jsonobject111.getString("NOTES");
						modalclass.CARD_EXP_DATE= jsonobject111.getString("CARD_EXP_DATE");
						modalclass.RECEIPT_DATE= jsonobject111.getString("RECEIPT_DATE");
						modalclass.CCONT_PHONE= jsonobject111.getString("CCONT_PHONE");
						modalclass.AMOUNT= jsonobject111.getString("AMOUNT");
						modalclass.AUTHORIZATION_ID= jsonobject111.getString("AUTHORIZATION_ID");
						modalclass.CHECK_NO= jsonobject111.getString("CHECK_NO");
						modalclass.ATTACH_FILE_NAME2= jsonobject111.getString("ATTACH_FILE_NAME2");
						modalclass.ATTACH_FILE_NAME3= jsonobject111.getString("ATTACH_FILE_NAME3");
						modalclass.CUST_NAME= jsonobject111.getString("CUST_NAME");
						modalclass.MESSAGE= jsonobject111.getString("MESSAGE");
						modalclass.GL_POSTED= jsonobject111.getString("GL_POSTED");
						modalclass.ATTACH_FILE_NAME1= jsonobject111.getString("ATTACH_FILE_NAME1");
						modalclass.REV_DATE= jsonobject111.getString("REV_DATE");
						modalclass.PAY_MODE= jsonobject111.getString("PAY_MODE");
						modalclass.UNAPPLIED_AMT= jsonobject111.getString("UNAPPLIED_AMT");
						modalclass.WT_REF_NO= jsonobject111.getString("WT_REF_NO");
						modalclass.RECEIPT_NO= jsonobject111.getString("RECEIPT_NO");
						// Passed, along with INVOICE_REfe_NO, to ReceiptPdfViewActivity after
						// saving.
						RECEIPT_NO=jsonobject111.getString("RECEIPT_NO");
						modalclass.CREDIT_CARD_NO= jsonobject111.getString("CREDIT_CARD_NO");
						modalclass.UNDPST_STAT= jsonobject111.getString("UNDPST_STAT");
						transactionArraylist.add(modalclass);
						// executeOnExecutor runs this task's onPreExecute on the spot, so both
						// inserts finish before the call returns; the Saving HUD it shows is
						// closed by the dismiss after the try, and the receipt screen opens when
						// the empty background step completes.
						savedtoReceiptinDB(transactionArraylist);
						// The card fields, amount, bill number and date are cleared on both the
						// success and the failure path.
						creditcardnumber_et.setText("");
						cardholdername_et.setText("");
						ccamont_et.setText("");
						bill_number_txt.setText("");
						paymnet_date_txt.setText("");
					}else{
						String failmessage = jsonobject1.getString("MESSAGE");
						AlertDialougeMessage(failmessage);
						creditcardnumber_et.setText("");
						cardholdername_et.setText("");
						ccamont_et.setText("");
						bill_number_txt.setText("");
						paymnet_date_txt.setText("");
						// a failed payment discards the stored signatures
						String sub =Environment.getExternalStorageDirectory() +"/Pictures/SignaturePad";
				        File dir = new File(sub);
				        if (dir.isDirectory())
				        {
				            String[] children = dir.list();
				            for (int i = 0; i < children.length; i++)
				            {
				                new File(dir, children[i]).delete();
				            }
				        }
					}
					
					
					System.out.println("transactionArraylist2222"+ transactionArraylist.size());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				SVProgressHUD.dismiss(PaymentActivity.this);
	
			}
		}

		/**
		 * Blocking POST of dat as a string entity, run on GetPayment's worker thread; the whole
		 * response body is read into a single string. Any exception posts a Connection time out
		 * toast to the UI thread and returns the empty initial result.
		 */
		public String getInvoicepost(String url, String dat) {
			InputStream inputStream = null;
			String result = "";
			try {

				// create HttpClient
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(url);
				
				StringEntity se =null;
			
				// The Base64 body is ASCII only, so the entity's default charset leaves it
				// unchanged.
				se = new StringEntity(dat);
				

				System.out.println("ORDER_REF_NOORDER_REF_NO111input" + dat);

				httppost.setEntity(se);

				// make POST request to the given URL
				HttpResponse httpResponse = httpclient.execute(httppost);

				// receive response as inputStream
				inputStream = httpResponse.getEntity().getContent();

				// convert inputstream to string
				if (inputStream != null) {
					result = convertInputStreamToString(inputStream);
					Log.v("RESULT", "response received");
				} else {
					// This text is not JSON, so GetPayment's parse throws and only the HUD
					// dismissal runs.
					result = "Did not work!";
					Log.v("RESULTTT", result);
				}

			} catch (Exception e) {
				Log.d("InputStreammm", e.getLocalizedMessage());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Connection time out", Toast.LENGTH_LONG)
								.show();
					}
				});
			}
			return result;
		}
		    
		    /**
		     * Stores the first receipt in arraylist as a row in TGAR_RECP_DETL and a row in
		     * TGAR_RECEIPT, then opens ReceiptPdfViewActivity with the receipt and invoice numbers
		     * and closes this activity.
		     */
		    public void savedtoReceiptinDB(ArrayList<TransactionModal> arraylist) {
		        class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {
		            /**
		             * Both inserts run here on the calling thread, before any background work;
		             * doInBackground is empty and exists only so that onPostExecute runs
		             * afterwards.
		             */
		            @Override
		            protected void onPreExecute() {
		                SVProgressHUD.showInView(PaymentActivity.this, "Saving", true);
		             
		            	ContentValues values = new ContentValues();
		                
		            	values.put("RECEIPT_NO", arraylist.get(0).RECEIPT_NO);
		            	values.put("RECEIPT_TYPE","");
		            	values.put("INVOICE_NO", arraylist.get(0).INVOICE_NO);
		            	values.put("AMOUNT_PAID", arraylist.get(0).AMOUNT);
		            	values.put("UPDATE_DATE", arraylist.get(0).UPDATE_DATE);
		            	values.put("UPDATE_USER", arraylist.get(0).CHANGEUSER);
		        		
			    		database.insert("TGAR_RECP_DETL", null, values);
			    		
			    		
			    		
			    		ContentValues  values1 = new ContentValues();
			    		
			    		values1.put("RECEIPT_NO", arraylist.get(0).RECEIPT_NO);
		            	values1.put("RECEIPT_TYPE","gggg");
		            	values1.put("TRANSACTION_ID", arraylist.get(0).TRANS_ID);
		            	values1.put("RECEIPT_DATE", arraylist.get(0).RECEIPT_DATE);
		            	values1.put("INVOICE_NO", arraylist.get(0).INVOICE_NO);
		            	values1.put("DRAWEE_BANK", arraylist.get(0).DRAWEE_BANK);
		            	values1.put("CUST_ID", arraylist.get(0).CUST_ID);
		            	values1.put("CUST_NAME", arraylist.get(0).CUST_NAME);
		            	values1.put("CONT_NAME", arraylist.get(0).CONT_NAME);
		            	values1.put("NOTES", arraylist.get(0).NOTES);
		            	values1.put("AMOUNT", arraylist.get(0).AMOUNT);
		            	values1.put("CREDIT_CARD_NO", arraylist.get(0).CREDIT_CARD_NO);
		            	values1.put("CARD_EXP_DATE", arraylist.get(0).CARD_EXP_DATE);
		            	values1.put("CCARD_TYPE", arraylist.get(0).CCARD_TYPE);
		            	values1.put("UPDATE_USER", arraylist.get(0).CHANGEUSER);
		            	values1.put("UPDATE_DATE", arraylist.get(0).UPDATE_DATE);
		            	values1.put("UNAPPLIED_AMT", arraylist.get(0).UNAPPLIED_AMT);
		            	values1.put("CARD_HOLDER_NAME", arraylist.get(0).CARD_HOLDER_NAME);
		            	values1.put("ATTACH_FILE_NAME1", arraylist.get(0).ATTACH_FILE_NAME1);
		            	values1.put("ATTACH_FILE_NAME2", arraylist.get(0).ATTACH_FILE_NAME2);
		            	values1.put("ATTACH_FILE_NAME3", arraylist.get(0).ATTACH_FILE_NAME3);
		                database.insert("TGAR_RECEIPT", null, values1);

		                super.onPreExecute();
		               
		            }

		            @Override
		            protected Void doInBackground(Void... voids) {
		            	
		            return null;
		            }

		            /**
		             * Runs on the UI thread after the empty background step: replaces the Saving
		             * HUD with a short success message, opens the receipt view and finishes this
		             * activity.
		             */
		            @Override
		            protected void onPostExecute(Void voids) {
		                super.onPostExecute(voids);
		                SVProgressHUD.dismiss(PaymentActivity.this);
		            SVProgressHUD.showInViewWithoutIndicator(PaymentActivity.this,"Saved Successfully", 1.5f);
		      
									
		            Intent mIntent=new Intent(PaymentActivity.this,ReceiptPdfViewActivity.class);
					mIntent.putExtra("Receipt_key",RECEIPT_NO);
					mIntent.putExtra("invoice_key",INVOICE_REfe_NO);
					startActivity(mIntent);
					finish();
		            }
		        }
		        // Started on the thread pool executor rather than the default serial one.
		        new LoadQuoteDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		    }
		    
		    
		    /**
		     * Shows the server's failure text; the dialog cannot be cancelled, and OK closes the
		     * activity, so after a failed payment the user returns to the calling screen.
		     */
		    public void AlertDialougeMessage(String failmessage) {
				
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_dialog1); // layout for dialog
				Button okButton = (Button) dialog.findViewById(R.id.okButton);
				TextView titleTxt = (TextView) dialog
						.findViewById(R.id.dialogTitle);
				TextView messageText = (TextView) dialog
						.findViewById(R.id.dialogMessage);

				titleTxt.setText("Transaction Failed !");
				messageText.setText(failmessage);
				okButton.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(View v) {
			finish();
						
					}
				});

				dialog.setCancelable(false);
				dialog.show();
			}
		/**
		 * Joins the lines without separators, so a body split across lines arrives as a single
		 * line; for example a two-line JSON reply becomes one string with the newline removed.
		 */
		private String convertInputStreamToString(InputStream inputStream)
				throws IOException {
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line = "";
			String result = "";
			while ((line = bufferedReader.readLine()) != null)
				result += line;

			inputStream.close();
			return result;

		}
		 @Override
			protected void onResume() {
			    super.onResume();
			    
			    }
		 /**
		  * Loads card types from the URL given to the constructor. The list field is replaced on
		  * the worker thread and handed to a new spinner adapter in onPostExecute; a null response
		  * leaves the list empty and shows a toast.
		  */
		 class GetCardType extends AsyncTask<Void, Void, Void> {
				String URL;
				public GetCardType(String URL) {
				this.URL=URL;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// Not cancelable, so the user waits on this dialog until onPostExecute
					// dismisses it.
					pDialog = new ProgressDialog(PaymentActivity.this);
					pDialog.setMessage("Loading...");
					pDialog.show();
					pDialog.setCancelable(false);
				}
				@Override
				protected Void doInBackground(Void... arg0) {
					ServiceHandler sh = new ServiceHandler();
					// Making a request to url and getting response
					String jsonStr = sh.makeServiceCall(URL,
							ServiceHandler.GET);
					
					cardtypesArraylist = new ArrayList<CardTypeModal>();
					if (jsonStr != null) {
						try {
							// Expects RESULT containing a CARDTYPES array of objects with
							// CCARD_TYPE and CCARD_TYPE_DESC; a parse error keeps the entries
							// added before it and is only printed.
							JSONObject mainObj = new JSONObject(jsonStr);
							
							JSONObject	 jsonresultobject = mainObj.getJSONObject("RESULT");
							JSONArray otherarray = jsonresultobject.getJSONArray("CARDTYPES");

							for (int i = 0; i < otherarray.length(); i++) {
								
								JSONObject others = (JSONObject) otherarray.get(i);
								CardTypeModal cardtypemodal=new CardTypeModal();
								
								cardtypemodal.CCARD_TYPE_DESC = others
										.getString("CCARD_TYPE_DESC");   
								cardtypemodal.CCARD_TYPE = others
										.getString("CCARD_TYPE");
								cardtypesArraylist.add(cardtypemodal);

								System.out.println("drawerArraylistaaaaaa"
										+ cardtypesArraylist.size());
							}
						}  catch (JSONException e) {
							e.printStackTrace();
			}
					} else {
						Log.e("ServiceHandler", "Couldn't get any data from the url");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(PaymentActivity.this,
										"Internet is Slow / Connection Timeout.",
										Toast.LENGTH_LONG).show();
							}
						});
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					pDialog.dismiss();
					
					// Once the adapter is set, the spinner reports its first entry to
					// onCctypeSelectedclcik, so cardtype and cardName take the first card type
					// without user action; an empty list leaves them as they were.
					CardtypeListAdapter mCardtypeListAdapter =new CardtypeListAdapter(PaymentActivity.this, cardtypesArraylist);
				   cctype_spinner.setAdapter(mCardtypeListAdapter);
					 
				}

}
}
