/*
 * Runs a case download sync against a REST server and records its timing in the default shared
 * preferences. Construction reads the stored credentials and the last server sync time, builds the
 * shared query string and may show a loading dialog. One of the syncTranNoUpdateNew methods then
 * starts the chain. Every request goes through Volley, and each reply is handed to a background
 * AsyncTask and dispatched by its tag: a transaction-number reply gates the case download, and a
 * case reply is saved through CaseManagementData before the server's database time is fetched and
 * stored for the next run. UI work is posted back to the main thread, and
 * HomeActivity.isSyncProcess is cleared when a run with an activity finishes and in the shared
 * failure handler.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.HomeActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONObject;

/**
 * One instance serves one sync run: the finished-sync duration is measured from the start stamp
 * written at construction.
 */
public class CaseManagementSaveData {
	/**
	 * Broadcast action sent after a case save when JalnevoConstants.syncDataOnHomeScreen is set,
	 * so registered receivers can refresh their case lists.
	 */
	public static final String KEY_TO_REFRESH_CASE_DETAIL_LIST = "refresh_case_detail_list";
	private Context mContext;
	private Activity mActivity;
	/**
	 * When this equals "Yes", the loading dialog is shown and later dismissed; on a request
	 * failure it also decides whether the database is closed and the run stops.
	 */
	private String dialogShow;
	private ListView listCaseManagement;
	private TextView lastTimeTv;
	private String lastSyncDateTime;
	private SQLiteDatabase database;

	/**
	 * Credentials are held URL-encoded. updated_Date holds the server time that the previous run
	 * saved under ServerPhoneSyncDateTime_CM, and is empty on a first sync.
	 */
	String userId = "", password = "", updated_Date = "";
	String company = "";
	private CaseManagementData caseManagementData;
	private boolean flag = true;
	private String Tag = "CaseManagementSaveData";

	/**
	 * Query string shared by every request except GetDBDateTime: credentials, company, last server
	 * sync time and its format, built in GetUserDetails.
	 */
	private String commonArguments;
	SharedPreferences preferenceShare;

	AVLoadingIndicatorDialogForMap dialog;

	/**
	 * UTC formatter used for the SyncStartTime, SyncEndTime and PhoneSyncDateTime_CM stamps.
	 */
	private SimpleDateFormat sdf_withTime;
	private String updated_Date_format;

	/**
	 * Leaves every field unset; the sync methods read mContext, preferenceShare and
	 * commonArguments, which only the other constructor fills.
	 */
	public CaseManagementSaveData() {

	}

	public CaseManagementSaveData(Activity mActivity, Context context,
			String dialogShow, SQLiteDatabase database,
			ListView listCaseManagement, TextView lastTimeTv) {
		this.mActivity = mActivity;
		mContext = context;
		this.dialogShow = dialogShow;
		this.database = database;
		this.listCaseManagement = listCaseManagement;
		this.lastTimeTv = lastTimeTv;
		// The preferences must be loaded before GetUserDetails, which reads every credential from
		// them and issues the first request.
		preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);

		caseManagementData = new CaseManagementData(preferenceShare, database,
				Tag);
		GetUserDetails();
		Log.i("getUserCall", "place6");
		// Without an activity no dialog is created, so dialog stays null and the UI updates at the
		// end of a case save are skipped.
		if (mActivity != null) {
			dialog = new AVLoadingIndicatorDialogForMap(mActivity);
			// A transparent background and zero dim leave only the indicator visible over the
			// screen.
			dialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			dialog.getWindow().setDimAmount(0.0f);
			dialog.setCanceledOnTouchOutside(false);

			if (dialogShow.equalsIgnoreCase("Yes")) {
				dialog.show();
			}
		}

	}

	/**
	 * Reads the stored login and sync time, stamps SyncStartTime, requests the default resources
	 * and builds commonArguments; the sync methods depend on this having run, which the full
	 * constructor does.
	 */
	public void GetUserDetails() {

		userId = Uri.encode(preferenceShare.getString("username", ""));
		password = Uri.encode(preferenceShare.getString("password", ""));
		updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_CM",
				"");
		company = Uri.encode(preferenceShare.getString("companyname", ""));
		updated_Date_format = Uri.encode(preferenceShare.getString(
				"DBDateTime_FORMAT", ""));

		sdf_withTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		sdf_withTime.setTimeZone(TimeZone.getTimeZone("UTC"));

		// commit writes synchronously, so getSyncTime later reads this exact start stamp.
		preferenceShare
				.edit()
				.putString(
						"SyncStartTime",
						sdf_withTime.format(new Date(System
								.currentTimeMillis()))).commit();

		// Uri.encode escapes spaces, slashes and colons in the stored date, so a space becomes %20
		// and the value stays one query parameter.
		commonArguments = "userName=" + userId + "&" + "userPassword="
				+ password + "&" + "companyAcro=" + company + "&"
				+ "updatedDate=" + Uri.encode(updated_Date) + "&" + "dateFormat="
				+ updated_Date_format;

		/*
		 * Call API For Default Resources
		 */
		String url = Constants.baseURL + "GetDefaultResources?"
				+ commonArguments;
		// The reply reaches Call_Service tagged CASE_DEFAULT_RESOURCE, which matches neither of
		// its branches, so it is only logged.
		CallAPI_GetData(url, "CASE_DEFAULT_RESOURCE");

		// flag starts true and no method here changes it, so the date is kept encoded; the else
		// path would cut it to its MM/dd/yyyy day part.
		if (flag) {
			Log.i(Tag, "CaseManagementSaveData  Updated_Date is : "
					+ updated_Date.toString());
			updated_Date = Uri.encode(updated_Date);
		} else {
			String reformattedStr = null;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
				Date parsedDate = sdf.parse(updated_Date);
				SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
				reformattedStr = sdf1.format(parsedDate);
				lastSyncDateTime = reformattedStr;
				updated_Date = lastSyncDateTime.toString();

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		Log.i(Tag, "CaseManagementSaveData  Updated_Date is : "
				+ updated_Date.toString());

		// Rebuilt from the field as now prepared, so the date is not encoded twice; with flag true
		// this equals the first build.
		commonArguments = "userName=" + userId + "&" + "userPassword="
				+ password + "&" + "companyAcro=" + company + "&"
				+ "updatedDate=" + updated_Date + "&" + "dateFormat="
				+ updated_Date_format;

	}

	/*
	 * =============== Call API ================
	 */

	public void CallAPI_GetData(String url, final String CallingFor) {
		// the query string carries the user's password, so only the endpoint is logged
		Log.i(Tag, "Calling Url for " + CallingFor + " is : "
				+ android.net.Uri.decode(url.split("\\?")[0]));
		Log.i(Tag, "222 " + Constants.getTime());
		// Offline, only a toast is posted: no request is queued and no callback runs, so the chain
		// stops here and HomeActivity.isSyncProcess is left as it was.
		if (isNetworkAvailable()) {
			// A null body makes Volley send a GET; the JSON object reply is routed by CallingFor.
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,
					null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(final JSONObject json_response) {

							// Volley delivers this callback on the main thread, so parsing and the
							// database save in Call_Service are moved to a background thread.
							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {
									Log.i(Tag, "333 " + Constants.getTime());
									Log.d("TIMECHECK", "APICALL_SYNC "
											+ CallingFor + " - END TIME - "
											+ Constants.getTime());
									Log.d("TIMECHECK", "APICALL_SYNC "
											+ CallingFor + " - START TIME - "
											+ Constants.getTime());
									Log.d("CASESYNC", "API RESPONSE -  "
											+ json_response.toString());
									Call_Service(json_response.toString(),
											CallingFor);
								}
							});
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Log.i(CallingFor + " Request onFailure ", "onFailure"
									+ error);

							new Handler(Looper.getMainLooper())
									.post(new Runnable() {

										@Override
										public void run() {
											Toast.makeText(mContext,
													"Cases Sync Failed.. Timeout Error...",
													1).show();
										}
									});

							// With the dialog shown, a failure closes the database, clears the
							// sync flag and ends the run. Otherwise Call_Service still runs with
							// an empty body, so for CASES its finally block still stamps times and
							// requests the server time.
							if (dialogShow.equals("Yes")) {
								try {
									database.close();
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								HomeActivity.isSyncProcess = false;
								return;
							}

							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {
									Call_Service("", CallingFor);
								}
							});
						}
					});
			AppSingleton.getInstance(mContext).addToRequestQueue(
					jsonObjectRequest, CallingFor);
		} else {
			if (mContext != null) {
				try {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(mContext,
									"Please Connect internet and try", 0)
									.show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stores the server's database time and date format from the GetDBDateTime reply;
	 * GetUserDetails sends them as updatedDate and dateFormat on the next run.
	 */
	private void save_Server_DB_Time(String json_response) {
		REST_APIResult restResult;
		Type listType = new TypeToken<List<DB_DateTime>>() {
		}.getType();

		List<DB_DateTime> company_List = null;

		// The reply is parsed as a DB_DateTime list and checked to be an ArrayList; any other
		// result is treated as a REST_APIResult and only its message is logged.
		if (GsonHelper.convertFromJSON_TO_List(json_response, listType)
				.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

			company_List = GsonHelper.convertFromJSON_TO_List(json_response,
					listType);

			if (company_List != null) {

				// Only the first list entry is used, for both the time and the format.
				preferenceShare
						.edit()
						.putString("ServerPhoneSyncDateTime_CM",
								company_List.get(0).getDBDATE()).commit();

				preferenceShare
						.edit()
						.putString("DBDateTime_FORMAT",
								company_List.get(0).getDATE_FORMAT()).commit();

			} else {

				Log.i(Tag, "company_List is null ");
			}
		} else {

			restResult = GsonHelper.convertFromJSON_TO_List(
					json_response, listType);

			Log.i(Tag, "Rest API response : " + restResult.getRESULT().getMESSAGE());
		}
	}

	/*
	 * ========================= Call_Service =============================
	 */

	private void Call_Service(String json_response, String callingFor) {
		// Dispatches a background reply by tag: SYNC_TRANS_NO may start the case download, CASES
		// is saved, and any other tag is ignored.
		Log.e("CHECK2_case_sync:", "---" + callingFor);
		Log.i(Tag, "444 " + Constants.getTime());
		if (callingFor.equals("SYNC_TRANS_NO")) {
			HandleSync_Tranc_No1(json_response);
		} else if (callingFor.equals("CASES")) {

			try {

				// saveCase1 receives the raw reply, which is empty when the request failed without
				// the dialog shown.
				caseManagementData.saveCase1(json_response);
				Log.d("TIMECHECK",
						"APICALL_SYNC ASYNC CALL SAVE CASES - END TIME - "
								+ Constants.getTime());
			} catch (Exception e) {
				PrintAnyExceptions(e);
			} finally {

				// The finally block runs whether or not the save threw, so times are stamped and
				// the server time is fetched even after a failed save, after PrintAnyExceptions
				// has already reset the flag.
				String ANDROID_ID = Settings.Secure.getString(
						mContext.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
				Log.i(Tag, "CaseManagementSyncData ANDROID_ID : " + ANDROID_ID);
				String DB_DateTime_url = Constants.baseURL + "GetDBDateTime?"
						+ "userName=" + userId + "&" + "userPassword="
						+ password + "&" + "companyAcro=" + company;
				preferenceShare
						.edit()
						.putString("PhoneSyncDateTime_CM",
								sdf_withTime.format(new Date(System
										.currentTimeMillis()))).commit();
				// Asynchronous: the server time arrives later and is stored by
				// save_Server_DB_Time, ready for the next constructed instance.
				CallAPI_GetDataDB(DB_DateTime_url, "GET_DB_DATETIME");

				if (mActivity != null) {
					if (dialogShow.equals("Yes")) {

						dialog.dismiss();

					}
					// This method runs on an AsyncTask thread, and the toast and the lastTimeTv
					// label must be touched on the main thread.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							String currentDateTimeString = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm aa").format(new Date());
							preferenceShare.edit()
									.putString("isPhoneSyntime",
											currentDateTimeString).commit();
							String phoneSynctime = preferenceShare.getString(
									"isPhoneSyntime", "");
							preferenceShare.edit()
									.putString("",
											phoneSynctime).commit();

							preferenceShare
									.edit()
									.putString(
											"SyncEndTime",
											sdf_withTime.format(new Date(System
													.currentTimeMillis())))
									.commit();
							// Measured from SyncStartTime, written when this instance was
							// constructed, so the figure covers every request of the run.
							String totalSyncTime = getSyncTime(
									preferenceShare.getString("SyncStartTime",
											""), preferenceShare.getString(
											"SyncEndTime", ""));

							Toast.makeText(mActivity,
									"Case Sync Finished  " + totalSyncTime, 1)
									.show();

							// The no-activity branch below leaves this flag untouched unless the
							// save threw.
							HomeActivity.isSyncProcess = false;

							Log.i(Tag, "listCaseManagement is not null");
							if (CaseManagementSaveData.this.lastTimeTv != null) {
								String MyDateTime = JalnevoConstants
										.myDateTime1(mContext);
								lastTimeTv.setText("Last Synced On : "
										+ phoneSynctime + " " + MyDateTime);

							}
							else {
								Log.i(Tag, "lastTimeTv is null");
							}

							if (JalnevoConstants.syncDataOnHomeScreen) {
								if (mContext != null) {
									Intent broadcaseIntent = new Intent(
											KEY_TO_REFRESH_CASE_DETAIL_LIST);
									mContext.sendBroadcast(broadcaseIntent);
									Log.e("-- Test 1 --", "** Working **");
								}
							}
						}
					});

				} else {

					// Without an activity the same stamps are recorded, but nothing is shown and
					// the computed duration is discarded.
					String currentDateTimeString = new SimpleDateFormat(
							"MM/dd/yyyy hh:mm aa").format(new Date());
					preferenceShare
							.edit()
							.putString("isPhoneSyntime", currentDateTimeString)
							.commit();
					String phoneSynctime = preferenceShare.getString(
							"isPhoneSyntime", "");
					preferenceShare.edit()
							.putString("", phoneSynctime)
							.commit();

					preferenceShare
							.edit()
							.putString("SyncEndTime",
									sdf_withTime.format(new Date(System
											.currentTimeMillis()))).commit();
					getSyncTime(
							preferenceShare.getString("SyncStartTime", ""),
							preferenceShare.getString("SyncEndTime", ""));

				}

			}
		}
	}

	/**
	 * Returns the span between two MM/dd/yyyy HH:mm:ss stamps as hours, minutes, seconds and
	 * milliseconds; for example, 10:00:00 to 11:02:03 gives "1 Hr 2 Min 3 Sec 0 M_Sec ".
	 */
	public String getSyncTime(String starttime, String endtime) {

		Date startTime = null, endTime = null;
		Calendar cal = Calendar.getInstance();
		// The stamps carry whole seconds only, so the millisecond part printed below comes out as
		// 0.
		SimpleDateFormat simpleSDF = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

		try {
			startTime = simpleSDF.parse(starttime);
			endTime = simpleSDF.parse(endtime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Interval i = null;
		try {
			// A failed parse leaves a null Date, and Joda rejects an end before the start; both
			// throw here and are caught, so the method returns an empty string.
			i = new Interval(startTime.getTime(), endTime.getTime());
		} catch (Exception e) {
			System.out.println("Sync Time Calculate " + e.getMessage());
		}

		Period p = null;
		if (i != null) {

			// dayTime includes days, so a span over 24 hours puts whole days in a field that is
			// not printed; 25 hours shows as 1 Hr.
			p = i.toPeriod(PeriodType.dayTime());

		}

		if (p != null) {
			return p.getHours() + " Hr" + " " + p.getMinutes() + " Min" + " " + p.getSeconds() + " Sec"
					+ " " + p.getMillis() + " M_Sec" + " ";
		} else {
			return "";
		}

	}

	/**
	 * Starts a case sync. A non-empty transaction number first calls SyncTransection, whose reply
	 * gates the case download in HandleSync_Tranc_No1, while null or empty goes straight to
	 * GetCases_V1. The parameter shadows the updated_Date field and is appended as given, without
	 * encoding.
	 */
	public void syncTranNoUpdateNew(String updated_Date) {
		if (updated_Date == null)
			updated_Date = "";
		if (!updated_Date.isEmpty()) {

			String url = Constants.baseURL + "SyncTransection?" + "sync_Trans_No="
					+ updated_Date + "&" + commonArguments;
			Log.i(Tag, "New url with time and date  without encode: " + url.split("\\?")[0]);
			Log.i(Tag, "111 " + Constants.getTime());
			CallAPI_GetData(url, "SYNC_TRANS_NO");
		} else {
			Log.d("TIMECHECK", "APICALL_SYNC ASYNC CALL GET CASES - START TIME - "
					+ Constants.getTime());
			System.out.println("555555");
			System.out.println("CASESYNC_TESTING11111");
			String url = Constants.baseURL + "GetCases_V1?" + commonArguments;
			CallAPI_GetData(url, "CASES");

			try {
				// Posted to the main looper so the toast can be shown whatever thread calls this.
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext, "Case Sync Started..", Toast.LENGTH_LONG)
								.show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same entry as syncTranNoUpdateNew, but routed through CallAPI_GetData1 and Call_Service1,
	 * which show no start or finish toast. A transaction-number reply still starts GetCases_V1
	 * through CallAPI_GetData, so that branch finishes on the Call_Service path.
	 */
	public void syncTranNoUpdateNew1(String updated_Date) {
		if (updated_Date == null)
			updated_Date = "";
		if (!updated_Date.isEmpty()) {

			String url = Constants.baseURL + "SyncTransection?" + "sync_Trans_No="
					+ updated_Date + "&" + commonArguments;
			Log.i(Tag, "New url with time and date  without encode: " + url.split("\\?")[0]);
			Log.i(Tag, "111 " + Constants.getTime());
			CallAPI_GetData1(url, "SYNC_TRANS_NO");
		} else {
			Log.d("TIMECHECK", "APICALL_SYNC ASYNC CALL GET CASES - START TIME - "
					+ Constants.getTime());
			System.out.println("555555");
			System.out.println("CASESYNC_TESTING22222");
			String url = Constants.baseURL + "GetCases_V1?" + commonArguments;
			CallAPI_GetData1(url, "CASES");

			try {
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Starts GetCases only when the SyncTransection reply's RESULT.SUCCESS is "0"; any other value
	 * logs the server message and no case download follows.
	 */
	private void HandleSync_Tranc_No(String json_response) {

		REST_APIResult restAPIResult;
		try {
			Log.d("TIMECHECK", "APICALL_SYNC ASYNC CALL GET CASES - START TIME - "
					+ Constants.getTime());
			restAPIResult = (REST_APIResult) GsonHelper
					.convertFromJSON(json_response);

			// A missing RESULT or SUCCESS throws a NullPointerException here, which the catch
			// hands to PrintAnyExceptions to reset the sync state.
			if (restAPIResult.getRESULT().getSUCCESS().equals("0")) {
				Log.d("TIMECHECK", "getCases is calling");
				String url = Constants.baseURL + "GetCases?" + commonArguments;

				CallAPI_GetData(url, "CASES");
			} else {
				Log.i(Tag, "SyncTransaction service Response: "
						+ restAPIResult.getRESULT().getMESSAGE());
			}
		} catch (Exception e) {
			PrintAnyExceptions(e);
		}

	}

	/**
	 * As HandleSync_Tranc_No, but requests GetCases_V1, the endpoint both entry methods use.
	 */
	private void HandleSync_Tranc_No1(String json_response) {

		REST_APIResult restAPIResult;
		try {
			Log.d("TIMECHECK", "APICALL_SYNC ASYNC CALL GET CASES - START TIME - "
					+ Constants.getTime());
			restAPIResult = (REST_APIResult) GsonHelper
					.convertFromJSON(json_response);

			if (restAPIResult.getRESULT().getSUCCESS().equals("0")) {
				Log.d("TIMECHECK", "getCases is calling");
				System.out.println("CASESYNC_TESTING33333");
				String url = Constants.baseURL + "GetCases_V1?" + commonArguments;

				CallAPI_GetData(url, "CASES");
			} else {
				Log.i(Tag, "SyncTransaction service Response: "
						+ restAPIResult.getRESULT().getMESSAGE());
			}
		} catch (Exception e) {
			PrintAnyExceptions(e);
		}

	}

	/**
	 * Shared failure handler: logs the message, clears HomeActivity.isSyncProcess and dismisses
	 * the dialog when one was shown.
	 */
	private void PrintAnyExceptions(Exception e) {
		Log.i(Tag, "Exception : " + e.getMessage());
		HomeActivity.isSyncProcess = false;
		// This null check guards the whole try below, so without a dialogShow value nothing is
		// dismissed.
		if (dialogShow != null)

			try {
				if (dialogShow.equals("Yes") && dialog != null) {
					dialog.dismiss();
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}

	}

	/**
	 * This method check internet connection
	 * 
	 * @return Boolean value
	 */
	private boolean isNetworkAvailable() {
		// Counts as online only when an active network exists and reports itself connected; a
		// network that is still connecting gives false.
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/*
	 * =============== Call API For DB Time Only ================
	 */

	public void CallAPI_GetDataDB(String url, final String CallingFor) {

		// Same request pattern as CallAPI_GetData, but a reply only updates the stored server
		// time.
		if (isNetworkAvailable()) {
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,
					null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(final JSONObject json_response) {

							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {

									save_Server_DB_Time(json_response.toString());
								}
							});
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Log.i(CallingFor + " Request onFailure ", "onFailure"
									+ error);

							new Handler(Looper.getMainLooper())
									.post(new Runnable() {

										@Override
										public void run() {
											Toast.makeText(mContext,
													"Cases Sync Failed.. Timeout Error...",
													1).show();
										}
									});

							// Unlike CallAPI_GetData, this path does not return after cleanup; the
							// Call_Service call below carries GET_DB_DATETIME, which matches no
							// branch, so it does nothing.
							if (dialogShow.equals("Yes")) {
								try {
									database.close();
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								HomeActivity.isSyncProcess = false;
							}

							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {
									Call_Service("", CallingFor);
								}
							});
						}
					});
			AppSingleton.getInstance(mContext).addToRequestQueue(
					jsonObjectRequest, CallingFor);
		} else {
			if (mContext != null) {
				try {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(mContext,
									"Please Connect internet and try", 0)
									.show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void CallAPI_GetData1(String url, final String CallingFor) {
		// Variant of CallAPI_GetData that hands replies to Call_Service1.
		if (isNetworkAvailable()) {
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,
					null, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(final JSONObject json_response) {

							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {
									Call_Service1(json_response.toString(),
											CallingFor);
								}
							});
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Log.i(CallingFor + " Request onFailure ", "onFailure"
									+ error);

							new Handler(Looper.getMainLooper())
									.post(new Runnable() {

										@Override
										public void run() {
											Toast.makeText(mContext,
													"Cases Sync Failed.. Timeout Error...",
													1).show();
										}
									});

							// With no return after this cleanup, Call_Service1 also runs with an
							// empty body.
							if (dialogShow.equals("Yes")) {
								try {
									database.close();
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								HomeActivity.isSyncProcess = false;
							}

							AsyncTask.execute(new Runnable() {

								@Override
								public void run() {
									Call_Service1("", CallingFor);
								}
							});
						}
					});
			AppSingleton.getInstance(mContext).addToRequestQueue(
					jsonObjectRequest, CallingFor);
		} else {
			if (mContext != null) {
				try {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(mContext,
									"Please Connect internet and try", 0)
									.show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void Call_Service1(String json_response, String callingFor) {
		// Mirrors Call_Service for the syncTranNoUpdateNew1 path; there is no finish toast, and
		// the computed sync duration is discarded.
		Log.e("CHECK2_case_sync:", "---" + callingFor);
		Log.i(Tag, "444 " + Constants.getTime());
		if (callingFor.equals("SYNC_TRANS_NO")) {
			HandleSync_Tranc_No1(json_response);
		} else if (callingFor.equals("CASES")) {

			try {

				caseManagementData.saveCase1(json_response);
				Log.d("TIMECHECK",
						"APICALL_SYNC ASYNC CALL SAVE CASES - END TIME - "
								+ Constants.getTime());
			} catch (Exception e) {
				PrintAnyExceptions(e);
			} finally {

				Settings.Secure.getString(
						mContext.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
				String DB_DateTime_url = Constants.baseURL + "GetDBDateTime?"
						+ "userName=" + userId + "&" + "userPassword="
						+ password + "&" + "companyAcro=" + company;
				preferenceShare
						.edit()
						.putString("PhoneSyncDateTime_CM",
								sdf_withTime.format(new Date(System
										.currentTimeMillis()))).commit();
				CallAPI_GetDataDB(DB_DateTime_url, "GET_DB_DATETIME");

				if (mActivity != null) {
					if (dialogShow.equals("Yes")) {

						dialog.dismiss();

					}
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							String currentDateTimeString = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm aa").format(new Date());
							preferenceShare.edit()
									.putString("isPhoneSyntime",
											currentDateTimeString).commit();
							String phoneSynctime = preferenceShare.getString(
									"isPhoneSyntime", "");
							preferenceShare.edit()
									.putString("",
											phoneSynctime).commit();

							preferenceShare
									.edit()
									.putString(
											"SyncEndTime",
											sdf_withTime.format(new Date(System
													.currentTimeMillis())))
									.commit();
							getSyncTime(
									preferenceShare.getString("SyncStartTime",
											""), preferenceShare.getString(
											"SyncEndTime", ""));

							HomeActivity.isSyncProcess = false;

							Log.i(Tag, "listCaseManagement is not null");
							if (CaseManagementSaveData.this.lastTimeTv != null) {

								// Shows the phone time alone, without the myDateTime1 suffix that
								// Call_Service adds.
								lastTimeTv.setText("Last Synced On : "
										+ phoneSynctime);

							} else {
								Log.i(Tag, "lastTimeTv is null");
							}

							if (JalnevoConstants.syncDataOnHomeScreen) {
								if (mContext != null) {
									Intent broadcaseIntent = new Intent(
											KEY_TO_REFRESH_CASE_DETAIL_LIST);
									mContext.sendBroadcast(broadcaseIntent);
									Log.e("-- Test 1 --", "** Working **");
								}
							}
						}
					});

				} else {

					String currentDateTimeString = new SimpleDateFormat(
							"MM/dd/yyyy hh:mm aa").format(new Date());
					preferenceShare
							.edit()
							.putString("isPhoneSyntime", currentDateTimeString)
							.commit();
					String phoneSynctime = preferenceShare.getString(
							"isPhoneSyntime", "");
					preferenceShare.edit()
							.putString("", phoneSynctime)
							.commit();

					preferenceShare
							.edit()
							.putString("SyncEndTime",
									sdf_withTime.format(new Date(System
											.currentTimeMillis()))).commit();
					getSyncTime(
							preferenceShare.getString("SyncStartTime", ""),
							preferenceShare.getString("SyncEndTime", ""));

				}

			}
		}
	}

}
