/*
 * Fetches quotation numbers from a remote REST service and shows them as a plain text list.
 * onCreate starts a GetQuotes task only when the network check passes; otherwise a toast appears
 * and the list stays empty. The task shows a blocking progress dialog and downloads and parses the
 * JSON on a worker thread into the shared quotationsList field. Back on the UI thread, it turns
 * each entry's quote number into one list row.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.QuotesModal;
import com.jalnevo.server.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationToOrderActivity extends Activity {

	JalnevoConstants mConstants;
	ProgressDialog pDialog;
    /**
     * The GET response is expected to be a JSON object with a RESULT object that holds a QUOTES
     * array.
     */
    String getquotesUrl = "http://203.0.113.10:8080/JalnevoRestWebService/rest/GetQuotes?userName=ADMIN&userPassword=YOUR_PASSWORD&companyAcro=EXAMPLECO";

	ListView mQuotationslist;
	ArrayList<QuotesModal> quotationsList;

	Button getquotes_btn;

	QuickAction quickActionQuotesBtnClicked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_order);
		mQuotationslist= (ListView) findViewById(R.id.listView1);
		mConstants=new JalnevoConstants();

		if (!JalnevoConstants.isNetworkAvailable(QuotationToOrderActivity.this)) {
			Toast.makeText(QuotationToOrderActivity.this, "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		} 
		else {
			new GetQuotes(getquotesUrl).execute();
		}


	}

	/**
	 * An AsyncTask instance can execute only once, so each fetch needs a new GetQuotes.
	 */
	class GetQuotes extends AsyncTask<Void,Void, Void >{

		String  URL;

		public GetQuotes(String url) {
			this.URL= url;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			// The list is null on the first run because it is only created in doInBackground.
			if(quotationsList!=null){
				quotationsList.clear();
			}

			pDialog = new ProgressDialog(QuotationToOrderActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
			// Back cannot dismiss the dialog, so the screen stays blocked until onPostExecute
			// dismisses it.
			pDialog.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... params) {

			ServiceHandler handler = new ServiceHandler();
			String jsonStr = handler.makeServiceCall(URL,
					ServiceHandler.GET);

			// The list is created before the null check, so a failed call still hands
			// onPostExecute a non-null, empty list and no rows are shown.
			quotationsList=new ArrayList<QuotesModal>();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// A missing RESULT or QUOTES key, or an entry without QUOTE_NO, throws
					// JSONException, and quotes parsed before the failure stay in the list. For
					// example, {"RESULT":{"QUOTES":[{"QUOTE_NO":"Q1"},{"QUOTE_NO":"Q2"}]}} yields
					// rows Q1 and Q2.
					JSONObject resultJsonOBj= jsonObj.getJSONObject("RESULT");

					JSONArray contacts = resultJsonOBj.getJSONArray("QUOTES");

					// looping through all quotes
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = (JSONObject) contacts.get(i);

						QuotesModal tm= new QuotesModal();

						tm.setQUOTE_NO(c.getString("QUOTE_NO"));

						quotationsList.add(tm);
					}

				} catch (JSONException e) {
					e.printStackTrace();

					// doInBackground runs off the main thread, so the toast is posted to the UI
					// thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							Toast.makeText(QuotationToOrderActivity.this, "Could not read quotations from server.", Toast.LENGTH_LONG).show();
						}
					});
				}
			} else {
				// A null body from makeServiceCall is reported to the user as a slow or failed
				// connection.
				Log.e("ServiceHandler", "Couldn't get any data from the url");

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Toast.makeText(QuotationToOrderActivity.this, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
					}
				});
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			pDialog.dismiss();
			ArrayList<String> quoteNos = new ArrayList<String>();
			// This runs on the UI thread after doInBackground, and each quote becomes one row in
			// server order.
			for (QuotesModal quote : quotationsList) quoteNos.add(quote.getQUOTE_NO());
			mQuotationslist.setAdapter(new ArrayAdapter<String>(QuotationToOrderActivity.this, android.R.layout.simple_list_item_1, quoteNos));
			
		}
	}
}
