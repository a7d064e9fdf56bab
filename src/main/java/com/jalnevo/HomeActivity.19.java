package com.jalnevo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import com.loopj.android.http.AsyncHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener{
	public static String company;
	public static String password;
	public static String userId;
	String QUOTE_REF_NO;
	private AsyncHttpClient client;
	String contactname;
	String country_id;
	Button customerBtn;
	private SQLiteDatabase database;
	String quoteref_no;
	StringBuilder addressBuilder;
	StringBuilder cityBuilder;
	StringBuilder postalCodeBuilder;
	StringBuilder sphoneBuilder;
	StringBuilder stateBuilder;
	String taxable;
	int custStldPost;
	int price_option;
	JalnevoConstants mConstants;
	ArrayList<String> customerName;
	ArrayList<CustomerDetails> customerList;
	protected void sendOrders(String ordernumbers) throws ParserConfigurationException, TransformerException {

		SVProgressHUD.showInView(this, "Submitting the Order", true);
		ArrayList<QuotesModal> getQuotesforScheduleList = new ArrayList<QuotesModal>();
		QuotesModal value;
		Map<QuotesModal, ArrayList<ItemDetailsModal>> gettinsDetailsCommonAttributes = new HashMap<QuotesModal, ArrayList<ItemDetailsModal>>();
		String selectQuery;
		if(ordernumbers!= null && ordernumbers.length()> 0) {
			selectQuery = "Select * From TGSL_SALES_ORDER where STATUS = \"0\" and ORDER_NO in ( "+ordernumbers+" )";
		}else{
			selectQuery = "Select * From TGSL_SALES_ORDER where STATUS = \"0\"";

		}


		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if(cursor.getCount() == 0){
			Toast.makeText(HomeActivity.this, "No orders to send!", Toast.LENGTH_SHORT).show();
			SVProgressHUD.dismiss(HomeActivity.this);
			return;
		}
		if (!cursor.isAfterLast()) {
			do {
				int index_ORDER_NO = cursor.getColumnIndex("ORDER_NO");
				int index_QUOTE_NO = cursor.getColumnIndex("QUOTE_NO");
				int index_ORDER_DATE = cursor.getColumnIndex("ORDER_DATE");
				int index_CUST_ID = cursor.getColumnIndex("CUST_ID");
				int index_CREATE_USER = cursor.getColumnIndex("CREATE_USER");
				int index_CREATE_DATE = cursor.getColumnIndex("CREATE_DATE");
				cursor.getColumnIndex("PRICE_LIST");
				int index_DIVISION_ID = cursor.getColumnIndex("DIVISION_ID");
				int index_DEPT_ID = cursor.getColumnIndex("DEPT_ID");
				int index_ORDER_TYPE = cursor.getColumnIndex("ORDER_TYPE");
				int index_SHIP_ID = cursor.getColumnIndex("SHIP_ID");
				int index_TERMS_ID = cursor.getColumnIndex("TERMS_ID");
				int index_FREIGHT_AMOUNT = cursor.getColumnIndex("FREIGHT_AMOUNT");
				int index_TAX_AMOUNT = cursor.getColumnIndex("TAX_AMOUNT");
				int index_INSURE_AMOUNT = cursor.getColumnIndex("INSURE_AMOUNT");
				int index_DISCOUNT_AMOUNT = cursor.getColumnIndex("DISCOUNT_AMOUNT");
				int index_AMOUNT = cursor.getColumnIndex("AMOUNT");
				int index_FOB = cursor.getColumnIndex("FOB");
				int index_NOTES = cursor.getColumnIndex("NOTES");
				int  index_SUBTOTAL_AMOUNT = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
				int index_SHIPPING_AMOUNT = cursor.getColumnIndex("SHIPPING_AMOUNT");
				int index_CONTACT_ID = cursor.getColumnIndex("CONTACT_ID");


				String  ORDER_NO = (cursor.getString(index_ORDER_NO));
				String  QUOTE_NO = (cursor.getString(index_QUOTE_NO));


				QUOTE_REF_NO = QUOTE_NO;
				if(!QUOTE_NO.isEmpty()){
					quoteref_no = getQuote(QUOTE_REF_NO);

					System.out.println("orderreforderreforderreforderreforderref12"+quoteref_no);
				}
				if(!QUOTE_REF_NO.isEmpty()){
					QUOTE_REF_NO = quoteref_no;
				}else{
					QUOTE_REF_NO = cursor.getString(index_QUOTE_NO);
				}
				String  ORDER_DATE = (cursor.getString(index_ORDER_DATE));
				String  CUST_ID = (cursor.getString(index_CUST_ID));
				String  CREATE_USER = (cursor.getString(index_CREATE_USER));
				String  CREATE_DATE = (cursor.getString(index_CREATE_DATE));
				String  DIVISION_ID = (cursor.getString(index_DIVISION_ID));
				String  DEPT_ID = (cursor.getString(index_DEPT_ID));
				String  ORDER_TYPE = (cursor.getString(index_ORDER_TYPE));
				String  SHIP_ID = (cursor.getString(index_SHIP_ID));
				String  TERMS_ID = (cursor.getString(index_TERMS_ID));
				String  FREIGHT_AMOUNT = (cursor.getString(index_FREIGHT_AMOUNT));
				String  TAX_AMOUNT = (cursor.getString(index_TAX_AMOUNT));
				String  INSURE_AMOUNT = (cursor.getString(index_INSURE_AMOUNT));
				String  DISCOUNT_AMOUNT = (cursor.getString(index_DISCOUNT_AMOUNT));
				String  AMOUNT = (cursor.getString(index_AMOUNT));
				String  FOB = (cursor.getString(index_FOB));
				String  NOTES = (cursor.getString(index_NOTES));
				String  SUBTOTAL_AMOUNT = (cursor.getString(index_SUBTOTAL_AMOUNT));
				String  SHIPPING_AMOUNT = (cursor.getString(index_SHIPPING_AMOUNT));
				String  CONTACT_ID = (cursor.getString(index_CONTACT_ID));



				value = new QuotesModal();
				value.setQUOTE_NO(ORDER_NO);
				value.setQUOTE_REF_NO(QUOTE_REF_NO);
				value.setQUOTE_DATE(ORDER_DATE);
				value.setCUST_ID(CUST_ID);
				value.setCREATE_USER(CREATE_USER);
				value.setCREATE_DATE(CREATE_DATE);
				value.setPRICE_LIST("1");
				value.setDIVISION_ID(DIVISION_ID);
				value.setDEPT_ID(DEPT_ID);
				value.setQUOTE_TYPE(ORDER_TYPE);
				value.setSHIP_ID(SHIP_ID);
				value.setTERMS_ID(TERMS_ID);
				value.setFREIGHT_AMOUNT(FREIGHT_AMOUNT);
				value.setTAX_AMOUNT(TAX_AMOUNT);
				value.setINSURE_AMOUNT(INSURE_AMOUNT);
				value.setDISCOUNT_AMOUNT(DISCOUNT_AMOUNT);
				value.setAMOUNT(AMOUNT);
				value.setFOB(FOB);
				value.setNOTES(NOTES);
				value.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
				value.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
				value.setCONTACT_ID(CONTACT_ID);



				getQuotesforScheduleList.add(value);


			} while (cursor.moveToNext());
		}



		// closing connection
		cursor.close();

//getting items details arraylist values
		for(QuotesModal quotemodal : getQuotesforScheduleList){
			String selectQuery2 = "Select * From TGSL_SALESORD_DETL where ORDER_NO = ?";



			Cursor cursor2 = database.rawQuery(selectQuery2, new String[]{String.valueOf(quotemodal.getQUOTE_NO())});
			cursor2.moveToFirst();
			ItemDetailsModal itemdetailsmodal = null;
			ArrayList<ItemDetailsModal> productslist = new ArrayList<ItemDetailsModal>();

			if (!cursor2.isAfterLast()) {

				do {

					int index_ORDER_NO = cursor2.getColumnIndex("ORDER_NO");
					int index_ITEM_NO = cursor2.getColumnIndex("ITEM_NO");
					int index_ORD_QTY = cursor2.getColumnIndex("ORD_QTY");
					int index_HIDE_PRICE = cursor2.getColumnIndex("HIDE_PRICE");
					int index_ITEM_STD_COST = cursor2.getColumnIndex("ITEM_STD_COST");
					int index_ITEM_PRICE = cursor2.getColumnIndex("ITEM_PRICE");
					int index_UOM_ID = cursor2.getColumnIndex("UOM_ID");
					int index_TAXABLE = cursor2.getColumnIndex("TAXABLE");
					int index_LOCATION_ID = cursor2.getColumnIndex("LOCATION_ID");




					String  ORDER_NO = (cursor2.getString(index_ORDER_NO));
					String  ITEM_NO = (cursor2.getString(index_ITEM_NO));
					String  ORD_QTY = (cursor2.getString(index_ORD_QTY));
					String  HIDE_PRICE = (cursor2.getString(index_HIDE_PRICE));
					String  ITEM_STD_COST = (cursor2.getString(index_ITEM_STD_COST));
					String  ITEM_PRICE = (cursor2.getString(index_ITEM_PRICE));
					String  UOM_ID = (cursor2.getString(index_UOM_ID));
					String  TAXABLE = (cursor2.getString(index_TAXABLE));
					String  LOCATION_ID = (cursor2.getString(index_LOCATION_ID));



					itemdetailsmodal = new ItemDetailsModal();
					itemdetailsmodal.setQUOTE_NO(ORDER_NO);
					itemdetailsmodal.setITEM_NO(ITEM_NO);
					itemdetailsmodal.setORD_QTY(ORD_QTY);
					itemdetailsmodal.setHIDE_PRICE(HIDE_PRICE);
					itemdetailsmodal.setITEM_STD_COST(ITEM_STD_COST);
					itemdetailsmodal.setITEM_PRICE(ITEM_PRICE);
					itemdetailsmodal.setHIDE_PRICE(ITEM_PRICE);
					itemdetailsmodal.setUOM_ID(UOM_ID);
					itemdetailsmodal.setTAXABLE(TAXABLE);
					itemdetailsmodal.setLOCATION_ID(LOCATION_ID);

					productslist.add(itemdetailsmodal);


				} while (cursor2.moveToNext());
			}
			gettinsDetailsCommonAttributes.put(quotemodal,productslist);

			cursor2.close();
		}
		System.out.println("getting deatils sizeeeeeeee"+gettinsDetailsCommonAttributes.size());

		try {
			JSONObject jobject = new JSONObject();
			JSONObject jreport = new JSONObject();

			JSONArray jarray = new JSONArray();

			JSONObject updatecontact;
			JSONArray dataArray;


			for(int i = 0;i < getQuotesforScheduleList.size(); i++){
				QuotesModal quotes = getQuotesforScheduleList.get(i);

				updatecontact = new JSONObject();

				updatecontact.put("ORDER_NO", quotes.getQUOTE_NO());
				updatecontact.put("DEPT_ID", "000");
				updatecontact.put("ORDER_TYPE", "R");
				updatecontact.put("DIVISION_ID", "000");
				updatecontact.put("ORDER_DATE", quotes.getQUOTE_DATE());
				updatecontact.put("CUST_ID", quotes.getCUST_ID());
				updatecontact.put("QUOTE_NO", quotes.getQUOTE_REF_NO());
				updatecontact.put("EMP_ID", "");
				String custidcustomer = quotes.getCUST_ID();

				getSpectCustomerBillToDetails(custidcustomer);

				if(customerList.size() == 0) {
					getSpectCustomer();
				}
				for(int c= 0; c <customerList.size(); c++){
					String custIdcustIdcust = customerList.get(c).getCUST_ID();
					if(quotes.getCUST_ID().equals(custIdcustIdcust)){
						customerBtn.setText(customerName.get(c));
						custStldPost = c;

					}
				}

				if(quotes.getCUST_ID() != null && quotes.getCUST_ID().length() > 0){
					getSpectCustomerBill(quotes.getCUST_ID());
				}
				updatecontact.put("BILLTO_ADD", addressBuilder.toString());
				updatecontact.put("BILLTO_CITY", cityBuilder.toString());
				updatecontact.put("BILLTO_STATE_ID", stateBuilder.toString());
				updatecontact.put("BILLTO_COUNTRY_ID", country_id);
				updatecontact.put("BILLTO_ZIP", postalCodeBuilder.toString());

				updatecontact.put("SHIPTO_ADD", addressBuilder.toString());
				updatecontact.put("SHIPTO_CITY", cityBuilder.toString());
				updatecontact.put("SHIPTO_STATE_ID", stateBuilder.toString());
				updatecontact.put("SHIPTO_ZIP", postalCodeBuilder.toString());
				updatecontact.put("SHIPTO_COUNTRY_ID", country_id);
				updatecontact.put("CONT_NAME", contactname);
				updatecontact.put("TERMS_ID", quotes.getTERMS_ID());
				updatecontact.put("SHIP_ID", quotes.getSHIP_ID());
				updatecontact.put("NOTES", quotes.getNOTES());
				updatecontact.put("FOB", quotes.getFOB());
				updatecontact.put("FREIGHT_AMOUNT", quotes.getSHIPPING_AMOUNT());
				updatecontact.put("TAX_AMOUNT", quotes.getTAX_AMOUNT());
				updatecontact.put("INSURE_AMOUNT", "0");
				updatecontact.put("DISCOUNT_AMOUNT", "0");
				updatecontact.put("AMOUNT", quotes.getAMOUNT());
				updatecontact.put("CREATE_USER", userId);
				updatecontact.put("CREATE_DATE", quotes.getCREATE_DATE());
				updatecontact.put("BILLTO_COUNTY", country_id);
				updatecontact.put("SHIPTO_COUNTY", country_id);
				updatecontact.put("STATE_TAX", "0");
				updatecontact.put("COUNTY_TAX", "0");
				updatecontact.put("CITY_TAX", "0");
				updatecontact.put("CUST_TAXABLE", taxable);
				updatecontact.put("REFERENCE_NO", "");
				updatecontact.put("CUSTOMER_LOG", "");
				updatecontact.put("BILLTO_PHONE", sphoneBuilder.toString());
				updatecontact.put("SHIPTO_PHONE", sphoneBuilder.toString());
				updatecontact.put("ORDER_REF_NO", "");


				//getting product details
				ArrayList<ItemDetailsModal> productlistsize = gettinsDetailsCommonAttributes.get(quotes);

				dataArray = new JSONArray();
				for (int k = 0; k < productlistsize.size(); k++) {


					ItemDetailsModal productdeatils = productlistsize.get(k);

					JSONObject product = new JSONObject();




					product.put("ORDER_NO", productdeatils.getQUOTE_NO());
					product.put("ITEM_NO", productdeatils.getITEM_NO());
					product.put("ORD_QTY", productdeatils.getORD_QTY());
					product.put("HIDE_PRICE", productdeatils.getHIDE_PRICE());
					product.put("UOM_ID", productdeatils.getUOM_ID());
					product.put("TAXABLE", productdeatils.getTAXABLE());
					product.put("LOCATION_ID", productdeatils.getLOCATION_ID());
					product.put("ITEM_AVG_COST", "0.00");
					if (price_option == 1) {
						if (productdeatils.getITEM_PRICE() != null) {
							product.put("DISC_PRICE", productdeatils.getITEM_PRICE());
						} else {
							product.put("DISC_PRICE", "0.00");
						}
					}
					product.put("DISCOUNT_PER", "0");
					product.put("ITEM_STD_COST", productdeatils.getITEM_STD_COST());
					product.put("ITEM_PRICE", productdeatils.getITEM_PRICE());


					dataArray.put(product);
				}

				updatecontact.put("ITEM_DETAILS", dataArray);

				jarray.put(updatecontact);

			}

			jreport.put("ORDERS", jarray);

			jobject.put("RESULT", jreport);
			System.out.println("orders arrayyyyy"+jobject.toString());
			sendOrdertoCall(jobject.toString());

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	private void sendInvoicetoCall(String jsondata) {
		JSONDATAINVOICE  = jsondata;
		System.out.println("ORDER_REF_NOORDER_REF_NO111jsoncon"+JSONDATAINVOICE);
		mConstants = new JalnevoConstants();
		if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
			Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
			SVProgressHUD.dismiss(HomeActivity.this);
		} else {
			String url=Constants.baseURL+"InvoiceDetails?userName="+userId+"&userPassword="+password+"&companyAcro="+company+"&ls_InvoiceDetails=";
			new GetInvoice(JSONDATAINVOICE).execute(url);
		}

	}

	private void sendOrdertoCall(String jsondata) {

		JSONDATAORDER  = jsondata;
		mConstants = new JalnevoConstants();
		if (!JalnevoConstants.isNetworkAvailable(HomeActivity.this)) {
			Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
			SVProgressHUD.dismiss(HomeActivity.this);
		} else {
			String url=Constants.baseURL+"OrderDetails?userName="+userId+"&userPassword="+password+"&companyAcro="+company+"&ls_OrderDetails=";
			new GetOrders(JSONDATAORDER).execute(url);
		}

	}
	String JSONDATAORDER, JSONDATAINVOICE;



	private String getInvoicepost(String uri, String jsondata) {
		String result="";
		try{
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(uri);

			StringEntity input = new StringEntity(jsondata);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input"+jsondata);
			httppost.setEntity(input);

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();


			InputStream inputStream = entity.getContent();

			//ensure response is not null
			if(inputStream != null){
				result  = convertInputStreamToString(inputStream);
				Log.v("RESULT", result);
			}else{
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");}
		}catch(Exception e){
			Log.d("InputStreammm", e.getLocalizedMessage());
		}



		return result;
	}
	private String getOrderpost(String uri, String jsondata) {
		String result="";
		try{
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(uri);

			StringEntity input = new StringEntity(jsondata);
			httppost.setEntity(input);

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();


			InputStream inputStream = entity.getContent();

			//ensure response is not null
			if(inputStream != null){
				result  = convertInputStreamToString(inputStream);
				Log.v("RESULT", result);
			}else{
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");}
		}catch(Exception e){
			Log.d("InputStreammm", e.getLocalizedMessage());
		}



		return result;
	}





	private String convertInputStreamToString(InputStream inputStream) throws IOException{
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while((line = bufferedReader.readLine()) != null)
			result += line;
		inputStream.close();
		return result;
	}
}
