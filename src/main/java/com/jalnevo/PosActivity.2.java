package com.jalnevo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.adapter.CasherListAdapter;
import com.jalnevo.adapter.DrawerListAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.PaymentModal;
import com.jalnevo.modal.RightListViewModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

public class PosActivity extends Activity {

	// Left List View
	ExpandableListView leftLV;
	ArrayList<String> leftViewArra;
	JalnevoConstants mConstants;
	
	// Right Listview
	ArrayList<RightListViewModal> rightListViewModalArray; // Array list to hold Right list items
	RightListViewAdapter righVieAdapter;
	SharedPreferences preferenceShare; 
	Boolean isEdit = true;
	String categoryID;
	String subCategoryID = "";
	ArrayList<String> customerName;
	 int selectedPositionLeftLV = 0;
	Boolean isQuoteList = false;
	RightlistViewDataBg rightLoadBg;
	HashMap<String, List<String>> leftChildData1 = new HashMap<String, List<String>>();
	int price_option = 1;
	ArrayList<RightListViewModal> quotesArray = new ArrayList<RightListViewModal>();
	List <RightListViewModal> searchedLIst = new ArrayList<RightListViewModal>();
	Button confirm_drawer_btn,confirm_zout_btn;
	// object values
	StringBuilder addressBuilder = new StringBuilder(),
			cityBuilder = new StringBuilder(),
			postalCodeBuilder = new StringBuilder(),
			sphoneBuilder = new StringBuilder(), stateBuilder = new StringBuilder(),
			contactName = new StringBuilder(), customerNameBuilder = new StringBuilder(),
			customerIDBuilder = new StringBuilder();

	int custStldPost = -1;
	Boolean isSearchBtn = false;

	private Activity mActivity;
	private Context mContext;
	Dialog dialog;
	QuickAction quickActioncustomerBtnClicked;
	String quoteNo;
	String userId;
	String password;
	String company;
	String currentDateandTime;
	String currenttime;
	String casherid;
	int casherposition;
	String drawerid;
	int drawerposition;
	String drawerSelect;
	String drawerselect;
	Spinner casheirname_spinner;
	Spinner drawername_spinner;
	ArrayList<CashModal> casheirsArraylist;
	ArrayList<DrawerModal> drawerArraylist;
	ArrayList<PaymentModal> paymentArraylist;
	ArrayList<CashModal> casheirsArraylist1 = new ArrayList<CashModal>();
	ArrayList<CashModal> casheirsArraylist2 = new ArrayList<CashModal>();
	ArrayList<CashModal> casheirsArraylist3 = new ArrayList<CashModal>();
	ArrayList<DrawerModal> drawerArraylist1 = new ArrayList<DrawerModal>();
	ArrayList<DrawerModal> drawerArraylist2 = new ArrayList<DrawerModal>();
	ArrayList<DrawerModal> drawerArraylist3 = new ArrayList<DrawerModal>();
	float giftNsales = 0.0f;
	float giftFfNsales = 0.0f;
	float giftnNsales = 0.0f;
	float openingbalance = 0.0f;
	float zoutamount = 0.0f;
	float copenFbalance = 0.0f;


	EditText opening_bal_et,cash_nsale_et,cash_asale_et,cash_diff_et,check_nsale_et,check_asale_et,check_diff_et,visa_nsale_et,visa_asale_et,visa_diff_et,
	gfc_asale_et,gfc_nsale_et,gfc_diff_et,total_nsales_et,total_diff_et,total_asales_et,paid_outamount_et,zout_amount_et,
	discountTv,editsearch,totalAmountTv;

	TextView time_et, date_et;

	private View.OnClickListener onDrawerClickAlertdialouge = new View.OnClickListener() {
		
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			mConstants = new JalnevoConstants();
			if(!JalnevoConstants.isNetworkAvailable(mContext)){
				Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
			}else{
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

				close.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				dialog.setCancelable(false);
				dialog.show();
				
				// get drawers
				drawerselect = preferenceShare.getString("drawerselect", "");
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
					drawerArraylist1 = new ArrayList<DrawerModal>();
					drawerArraylist1 = getDrawersList();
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
					casheirsArraylist3 = new ArrayList<CashModal>();
					casheirsArraylist3.add(casheirsArraylist1.get(casherposition));
					System.out.println("casheirsArraylist3"+ casheirsArraylist3.size());
					CasherListAdapter cashadapter = new CasherListAdapter(mContext, casheirsArraylist3);				
					casheirname_spinner.setAdapter(cashadapter);
					casheirname_spinner.setBackgroundResource(R.drawable.spinner_bg);
				}
				String zoutno = preferenceShare.getString("zoutno", "");
				if(!zoutno.isEmpty()){
					String openingBalance = Constants.baseURL+Constants.OpeningBalance+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company+Constants.zoutNo;
					new GetOpeningBalance(openingBalance, zoutno).execute();
					String drawerPayment = Constants.baseURL+Constants.drawerPaymentUrl+Constants.userName+userId+Constants.userPassword+
							password+Constants.companyName+company+Constants.dZoutno;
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
			
			int positionVal = preferenceShare.getInt("cashernameposition", -1);
			casherposition = position;
			if(positionVal == -1){
				casherid = casheirsArraylist.get(position).USER_ID ;
				System.out.println("casheridcasherid"+ casherid);
			}
			else{
				casherid = casheirsArraylist1.get(position).USER_ID ;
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
			int positionVal = preferenceShare.getInt("drawerposition", -1);
			drawerposition = position;
			if(positionVal == -1){
				drawerid = drawerArraylist.get(position).DRAWER_ID ;
				System.out.println("draweriddrawerid"+ drawerid);
			}
			else{
				drawerid = drawerArraylist1.get(position).DRAWER_ID ;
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
			createDrawerJson();
		}
	};
	private View.OnClickListener onZoutconfirmClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			createZoutJson();
		}
	};
	private TextWatcher onCashActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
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

			float cash = Float
					.parseFloat(cash_asale_et.getText().toString());

				cashDifference(paymentArraylist);
		}
	};
	private TextWatcher onCheckActuvalAmountTextChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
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

			float discountEntered = Float
					.parseFloat(discountTv.getText().toString());
			calculateDiscount(discountEntered);
		}
	};
	private ExpandableListView.OnGroupClickListener onGroupLeftClick = 
			new ExpandableListView.OnGroupClickListener() {

		@Override
		public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition, long id) {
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

			rightLoadBg = new RightlistViewDataBg();
			rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return false;
		}

	};

	
	private AdapterView.OnItemClickListener OnitemsClickPos = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
								int position, long id) {
			insertqoutesTmp(searchedLIst.get(position),false,1,true);
		}
	};
	private View.OnClickListener onClickCustomer = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			CharSequence[] cs = customerName.toArray(new CharSequence[customerName.size()]);
			quickActioncustomerBtnClicked.show(view);
		}
	};

	private View.OnClickListener onClickPayNow = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			//check Preference for drawer
			preferenceShare = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			drawerSelect = preferenceShare.getString("drawerselect", "");

			System.out.println("drawerSelectdrawerSelect" + drawerSelect);

			mConstants = new JalnevoConstants ();
			if(totalAmountTv.getText().toString().isEmpty()){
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
						
						quoteNo = savedQuoteToDb();
						System.out.println("quoteNoquoteNo"+quoteNo);
						if(!quoteNo.equals("0")) {
							try {
								sendInvoice(quoteNo);
							} catch (ParserConfigurationException e) {
								e.printStackTrace();
							} catch (TransformerException e) {
								e.printStackTrace();
							}

							callPaymentScreen();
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
			editsearch.setText("");
			editsearch.setImeOptions(6);
			isSearchBtn = false;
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
			if (actionId != 3 && actionId != 6
					&& (event.getAction() != 0 || event.getKeyCode() != 66)) {
				return false;
			}
			righVieAdapter.searchInLIst();
			return false;
		}
	};
}
