/*
 * Uploads a case update to the server as a JSON POST in the background and, if the reply is not
 * empty, marks the transaction as synced in the local data. The constructor stores the request
 * body, the target URL and the views. onPreExecute shows the progress dialog, and doInBackground
 * adds credentials from the default SharedPreferences to the URL and posts the body. onPostExecute
 * closes the dialog, then either records the upload time and calls
 * CaseManagementSaveData.syncTranNoUpdateNew, or posts an error toast. insertUpdateActivityData is
 * a separate Volley path that shares only mActivity with the task.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.constants.Constants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Params, progress and result are all String, but only the result (the response body, or null) is
 * used.
 */
public class AsynTaskUpdateCases extends AsyncTask<String, String, String> {
	
	/** The Constant TAG. */
	public static final String TAG = "AsyncTaskUpdateCases";

	/** The context. */
	private Context mContext;

	/** The activity. */
	private Activity mActivity;

	/** The response text. */
	String responseBody;
    JSONObject requestJson;
	/** The url. */
	String url;

	/** The progress dialog. */
	AVLoadingIndicatorDialogForMap mConnectionProgressDialog;
	/**
	 * Name of the last query parameter, which is appended with an empty value; the data itself
	 * travels in the POST body.
	 */
	String jsonParameter;
	String TransNo;
	int tableOption;
	int timeToUploadtoServer;
    SQLiteDatabase database;
    ListView listCaseManagement;
	TextView lastTimeTv;
	/**
	 * Instantiates a new case update task.
	 * 
	 * @param mActivity
	 *            the m activity
	 * @param mContext
	 *            the m context
	 */
	public AsynTaskUpdateCases(String transNo, String url, JSONObject requestJson, Activity mActivity,
                               Context mContext, String jsonParameter, SQLiteDatabase sqLiteDatabase, ListView listview, TextView lastTimeTv,
                               AVLoadingIndicatorDialogForMap progressDialog, int timeToUploadtoServer) {
		this.mContext = mContext;
		this.mActivity = mActivity;
		this.url = url;
		this.timeToUploadtoServer=timeToUploadtoServer;
		this.TransNo=transNo;
        database=sqLiteDatabase;
		this.lastTimeTv = lastTimeTv;
		this.requestJson=requestJson;
		this.jsonParameter=jsonParameter;
		this.listCaseManagement = listview;
		this.mConnectionProgressDialog = progressDialog;
		Log.e("the calling url", "" + url);
	}
	public JSONObject jsonObj = new JSONObject();
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A null dialog is allowed, and a dialog that is already showing is not shown again.
		if (mConnectionProgressDialog != null) {
			if (!mConnectionProgressDialog.isShowing())  {
				mConnectionProgressDialog.show();
			}
		}
	}

	@Override
	protected String doInBackground(String... params) {
		Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL IN BACKGROUND - START TIME - "+Constants.getTime());
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		SharedPreferences preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);
		String userId = preferenceShare.getString("username", "");
		String password = preferenceShare.getString("password", "");
		// Read only for the log line below; the sync time is not sent.
		String Updated_Date = preferenceShare.getString("SynTime", "");
		System.out.println("AsynTaskUpdateCases  Updated_Date"+Updated_Date);
		String company = preferenceShare.getString("companyname", "");
		// The date, in MM/dd/yyyy form, is sent as the dateFormat value without URL encoding.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String currentDateandTime = df.format(new Date());
		System.out.println("userId: " + userId + " company: " + company +" currentDateandTime "+currentDateandTime);

		// Rebuilds the url field in place; AsyncTask allows one execute per instance. Credentials
		// and company are URL-encoded, and the query ends with jsonParameter followed by "=".
		url = url + "?"
				+ "userName=" + encode(userId)
				+ "&userPassword=" + encode(password)
				+ "&companyAcro=" + encode(company)
				+ "&dateFormat=" + currentDateandTime
				+ "&" + jsonParameter + "=";
		// The password is masked so that it never reaches the log
		System.out.println("MYNEWURL-> " + url.replace("&userPassword=" + encode(password) + "&companyAcro=", "&userPassword=****&companyAcro="));
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		// String.valueOf turns a null requestJson into the text "null", which is then posted as
		// the body.
		StringEntity se = null;
		try {
			se = new StringEntity(String.valueOf(requestJson));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httppost.setEntity(se);
		HttpResponse response = null;
		try {
			Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL INSIDE BACKGROUND - START TIME - "+Constants.getTime());
			// On a protocol or I/O failure, responseBody stays null, and onPostExecute treats that
			// as a failed send.
			response = httpclient.execute(httppost);
			responseBody = EntityUtils.toString(response.getEntity());
			Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL INSIDE BACKGROUND - END TIME - "+Constants.getTime());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.v("MAD", "Error sending... ");
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("MAD", "Error sending... ");
		} finally {
			// Each call creates its own DefaultHttpClient, so its connection manager is shut down
			// here whether or not the request succeeded.
			httpclient.getConnectionManager().shutdown();
		}
		return responseBody;
	}

	/**
	 * Returns the raw value only if UTF-8 is unsupported, and Java platforms are required to
	 * support it. Spaces become "+", so "a b&c" gives "a+b%26c".
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	@Override
	protected void onPostExecute(final String result) {
		System.out.println("Result in Feedback form: " + result);
		if (mConnectionProgressDialog != null) {mConnectionProgressDialog.cancel();}
		// Success is judged only by a non-empty body; its content is not parsed here.
		if (result != null) {
			if (!result.equals("") && result.length() > 0) {
				// tEnd is whole seconds since the epoch, from integer division by 1000. The logged
				// difference therefore assumes tStart uses the same unit, and an upload shorter
				// than a second can log 0 or 1.
				CaseUpdateManagementToServer.tEnd = (int) (System.currentTimeMillis() / 1000);
				Log.i(TAG, "Time taken to upload: " + (CaseUpdateManagementToServer.tEnd
						- CaseUpdateManagementToServer.tStart));
				// Resets this shared static field on CaseUpdateManagementToServer after every
				// non-empty reply.
				CaseUpdateManagementToServer.timeToUploadtoServer = 0;

				Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL POST CALL - START TIME - "+Constants.getTime());
				// Passes the same database and views to CaseManagementSaveData, which updates the
				// local records for TransNo only after the server has replied.
				CaseManagementSaveData caseManagementSaveData=new CaseManagementSaveData(mActivity,mContext,"Yes",database,listCaseManagement,lastTimeTv);
				caseManagementSaveData.syncTranNoUpdateNew(TransNo);
				Log.d("TIMECHECK","APICALL_SYNC ASYNC CALL POST CALL - END TIME - "+Constants.getTime());
			} else {
				if (mContext != null) {
					try {
						// Posted through a main-looper Handler, so the toast is shown on the UI
						// thread.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								Toast.makeText(
										mContext,
										"There is a problem in sending your informations",
										Toast.LENGTH_SHORT).show();
							}
						});

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			if (mContext != null) {
				try {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							Toast.makeText(
									mContext,
									"There is a problem in sending your informations",
									Toast.LENGTH_SHORT).show();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}



	}

	/**
	 * Queues a JSON POST request; returns the last response stored by an earlier request.
	 */
	public String insertUpdateActivityData(String url, JSONObject jsonObject) {

		// Initialize a new JsonObjectRequest instance
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST,
				url,
				jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						System.out.println("response11111");
						System.out.println(response.toString());
						respString = response.toString();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (AVdialog != null) {
							if (AVdialog.isShowing()) {
								AVdialog.dismiss();
							}
						}
					}
				}
		){
			@Override
			public Map<String,String> getHeaders() throws AuthFailureError {
				HashMap<String,String> headers = new HashMap<>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				return headers;
			}
		};

		//Set the retry policy
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.0F));

		AppSingleton.getInstance(mActivity).addToRequestQueue1(jsonObjectRequest);
		return respString;
	}
	private String respString ="";
	private AVLoadingIndicatorDialogForMap AVdialog;
}
