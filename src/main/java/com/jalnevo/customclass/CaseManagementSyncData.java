/*
 * Pulls case-management master data from the server as a fixed chain of GET requests and stores
 * each reply through CaseManagementData. The constructor reads the credentials and last sync time
 * from the default shared preferences and builds the shared query string. syncAllDataFromServer
 * starts the chain with GetCases. For each reply, Call_Service saves the data and then, in a
 * finally block, requests the next endpoint, so the chain moves on even after a failed save or a
 * failed request. With no network, the skipped request is kept in the pending fields and can be
 * sent again from a retry dialog. After the last step, if the global first-load flag is set, the
 * sync time is shown and HomeActivity opens.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.HomeActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONObject;

public class CaseManagementSyncData {

	private Activity mActivity;
	private Context mContext;
	private SQLiteDatabase database;
	private CaseManagementData caseManagementData;
	/**
	 * commonArguments is built once in GetUserDetails and appended to every endpoint URL, so later
	 * preference changes are not sent unless GetUserDetails runs again.
	 */
	private String commonArguments, lastSyncDateTime, updated_Date_format;
	String userId = "", password = "", updated_Date = "", company = "";
	private String Tag = "CaseManagementSyncData";
	/**
	 * flag chooses how updated_Date is prepared: true URL-encodes the stored value as it is, false
	 * parses it and keeps only its MM/dd/yyyy date part.
	 */
	private boolean flag = true;
	/**
	 * When syncingForm equals "SettingActivity", the query also carries updatedDate and
	 * dateFormat. It must not be null, because GetUserDetails calls equals on it.
	 */
	private final String syncingForm;
	/**
	 * These fields hold the single request skipped for lack of network. They are volatile because
	 * Call_Service writes them from a background runnable and the dialog's click handler reads
	 * them on the UI thread.
	 */
	private volatile String pendingUrl, pendingCallingFor;
	/**
	 * preferenceShare is reference for sharedPreferencedata file storage
	 */
	SharedPreferences preferenceShare;

	/**
	 * Constructor
	 * 
	 * @param syncingForm
	 * @param activity
	 * @param context
	 * @param database
	 */
	public CaseManagementSyncData(String syncingForm, Activity activity,
			Context context, SQLiteDatabase database) {
		mActivity = activity;
		mContext = context;
		this.database = database;
		this.database = database;
		this.syncingForm = syncingForm;
		preferenceShare = PreferenceManager.getDefaultSharedPreferences(mActivity);
		// CaseManagementData is given the same preferences and database, so its saves write to the
		// storage this class reads from.
		caseManagementData = new CaseManagementData(preferenceShare, database,
				Tag);

		// GetUserDetails needs preferenceShare, so it must run after the preferences are fetched
		// above.
		GetUserDetails();
		Log.i("getUserCall","place2");
		
	}

	/**
	 * Get User name and password from preference
	 */
	public void GetUserDetails() {
		userId = preferenceShare.getString("username", "");
		password = preferenceShare.getString("password", "");
		// This stored server-and-phone sync time becomes the updatedDate query value.
		updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_CM", "");
		company = preferenceShare.getString("companyname", "");
		updated_Date_format = Uri.encode(preferenceShare.getString(
				"DBDateTime_FORMAT", ""));

		String android_id = Settings.Secure.getString(mActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.i(Tag, "CaseManagementSyncData ANDROID_ID : " + android_id);

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");

		// For GMT Sync With Server
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The current UTC time is saved as PhoneSyncDateTime_CM with commit, which writes
		// synchronously. The pattern uses HH (0–23), while SyncEndTime and getSyncTime use hh
		// (1–12).
		String gmtTime = dateFormat.format(new Date());
		preferenceShare.edit().putString("PhoneSyncDateTime_CM", gmtTime)
				.commit();
		if (flag) {
			Log.i(Tag, "CaseManagementSyncData  Updated_Date is : "
					+ updated_Date.toString());
			// Uri.encode escapes the slashes, space and colons, so the value fits inside the query
			// string. An empty value stays empty.
			updated_Date = Uri.encode(updated_Date);
		} else {
			try {
				SimpleDateFormat df = new SimpleDateFormat(
						"MM/dd/yyyy hh:mm:ss");
				// If parsing fails, the exception is printed and updated_Date keeps its raw,
				// unencoded value.
				Date fromDate = df.parse(updated_Date);
				lastSyncDateTime = new SimpleDateFormat("MM/dd/yyyy")
						.format(fromDate);
				updated_Date = lastSyncDateTime;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		Log.i(Tag, "Updated_Date is : " + updated_Date.toString());
		if (syncingForm.equals("SettingActivity")) {
			// The user, password and company are URL-encoded here. hidePassword relies on this
			// exact encoded form to mask the password.
			commonArguments = "userName=" + Uri.encode(userId)
					+ "&userPassword=" + Uri.encode(password)
					+ "&companyAcro=" + Uri.encode(company) + "&updatedDate="
					+ updated_Date + "&dateFormat=" + updated_Date_format;
		} else {
			commonArguments = "userName=" + Uri.encode(userId)
					+ "&userPassword=" + Uri.encode(password)
					+ "&companyAcro=" + Uri.encode(company);
		}

	}

	/**
	 * Call Server Api to pull requested json data
	 * 
	 * @param url
	 * @param callingFor
	 */
	public void CallAPI_GetData(final String url, final String callingFor) {

		Log.i(Tag, "Calling Url for " + callingFor + " is : " + hidePassword(url));
		Log.i("URL:", "*CaseManagementSyncData:*" + callingFor + "--" + hidePassword(url));
		// Check Internet Connection
		ConnectivityManager cm = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A null active network means offline. In that case the request is not queued; it is
		// parked for the retry dialog.
		if (cm.getActiveNetworkInfo() != null) {

			// A null request body makes this a GET request.
			JsonObjectRequest objectRequest = new JsonObjectRequest(
					url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(final JSONObject jsonResponse) {
							// Call_Service runs on AsyncTask's background executor, so the
							// database writes and the next URL build stay off the callback thread.
							AsyncTask.execute(new Runnable() {
								@Override
								public void run() {
									Call_Service(jsonResponse.toString(),
											callingFor);
								}
							});

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Log.i(callingFor + " Request onFailure ",
									"onFailure" + error);

							try {
								System.out.println("Sync wasn't successful here - " + callingFor);
								System.out.println("Sync wasn't successful here url - " + hidePassword(url));
								Toast.makeText(mActivity,
										"Sync wasn't successful here - " + callingFor,
										Toast.LENGTH_LONG).show();
							}catch (Exception e){
								e.printStackTrace();
							}


							// After a failed request, the offline dialog appears only if the
							// network is actually gone. Because no pending request is stored on
							// this path, choosing Yes only re-checks the connection.
							checkInternetConnection(mActivity);
							AsyncTask.execute(new Runnable() {
								@Override
								public void run() {
									// An empty string is passed so that the save for this step
									// fails or stores nothing, and its finally block still
									// requests the next endpoint.
									Call_Service("", callingFor);
								}
							});
						}
					});

			// Adding request to request queue
			objectRequest
					.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.0F));

			// The retry policy set just above starts with a 5000 ms timeout and allows 2 retries,
			// each timeout growing by its own length times 2.0: 5000, then 15000, then 45000 ms.
			// callingFor is the queue tag for the request.
			AppSingleton.getInstance(mActivity).addToRequestQueue(objectRequest,
					callingFor);
		} else {
			// Only one request is remembered, so a later offline call overwrites an earlier one.
			pendingUrl = url;
			pendingCallingFor = callingFor;
			checkInternetConnection(mActivity);
		}
	}

	/**
	 * Call each service one by one and save data to their table. -By using
	 * jsonStringData again call api for next data.
	 * 
	 * @param callingFor
	 */
	private void Call_Service(String jsonStringData, String callingFor) {

		Log.e("CHECK1:", "---"+callingFor);

		// The chain order is CASES, CASE_STATUS, CASE_DEFAULT_RESOURCE, CUSTOMERS and so on
		// through CASE_CAT_PARTS_ASSIGN. Each branch names the next one. An unmatched callingFor
		// ends the chain.
		if (callingFor.equals("CASES")) {
			try {
				caseManagementData.saveCase(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseStatus?"
						+ commonArguments;
				Log.e("statusAPI", hidePassword(url));
				// CallAPI_GetData only enqueues the request and returns, so the next step runs in
				// a new callback and the stack does not grow along the chain.
				CallAPI_GetData(url, "CASE_STATUS");
			}
		}

		else if (callingFor.equals("CASE_STATUS")) {
			try {
				caseManagementData.saveCaseStatus(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetDefaultResources?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_DEFAULT_RESOURCE");
			}
		} else if (callingFor.equals("CASE_DEFAULT_RESOURCE")) {
			try {
				caseManagementData.saveCaseDefaultResources(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCustomers_Json?"
						+ commonArguments;
				CallAPI_GetData(url, "CUSTOMERS");
			}
		} else if (callingFor.equals("CUSTOMERS")) {
			try {
				System.out.println("CUSTOMERS111");
				caseManagementData.saveCustomers(jsonStringData);
				System.out.println("CUSTOMERS222");
				// The same CUSTOMERS JSON is handed to two separate save methods in turn. An
				// exception in the first one skips the second.
				caseManagementData.saveCustomers1(jsonStringData);
				System.out.println("CUSTOMERS333");
			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetTechPerson?"
						+ commonArguments;
				CallAPI_GetData(url, "TECH_PERSON");
			}
		} else if (callingFor.equals("TECH_PERSON")) {
			try {
				caseManagementData.saveTechPerson(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCasesCategory?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_CATEGORY");
			}
		} else if (callingFor.equals("CASE_CATEGORY")) {
			try {
				caseManagementData.saveCaseCategory(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseTypes?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_TYPES");
			}
		} else if (callingFor.equals("CASE_TYPES")) {
			try {
				caseManagementData.saveCaseTypes(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCasesType?"
						+ commonArguments;
				CallAPI_GetData(url, "PARENT_CASE_TYPE");
			}
		} else if (callingFor.equals("PARENT_CASE_TYPE")) {
			try {
				caseManagementData.saveParentCaseTypes(jsonStringData);

			} catch (Exception exception) {
				// This step and CASE_ISSUE_TYPE print the full stack trace, whereas the other
				// steps log only the message through PrintAnyExceptions.
				exception.printStackTrace();
			} finally {
				String url = Constants.baseURL + "GetIssueType?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_ISSUE_TYPE");
			}
		} else if (callingFor.equals("CASE_ISSUE_TYPE")) {
			try {
				caseManagementData.saveIssueTypes(jsonStringData);
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				String url = Constants.baseURL + "GetCaseEquiptments?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_EQUIPMENT");
			}
		} else if (callingFor.equals("CASE_EQUIPMENT")) {
			try {
				caseManagementData.saveCaseEquipmment(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseEquiptmentsService?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_EQUIPMENT_SERVICE");
			}
		} else if (callingFor.equals("CASE_EQUIPMENT_SERVICE")) {
			try {
				caseManagementData.saveEquipmmentService(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetEquiptmentServiceStatus?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_EQUIPMENT_SERVICE_STATUS");
			}
		} else if (callingFor.equals("CASE_EQUIPMENT_SERVICE_STATUS")) {
			try {

				caseManagementData
						.saveCaseEquipmmentServiceStatus(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCasesSubject?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_SUBJECTS");
			}
		} else if (callingFor.equals("CASE_SUBJECTS")) {
			try {
				caseManagementData.saveCaseSubjects(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCasePartCatagory?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_PART_CATAGORY");
			}
		} else if (callingFor.equals("CASE_PART_CATAGORY")) {
			try {
				caseManagementData.saveCasePartCategory(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseEquipmentParts?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_EQUIPMENT_PARTS");
			}
		} else if (callingFor.equals("CASE_EQUIPMENT_PARTS")) {
			try {
				caseManagementData.saveCaseEquipmentParts(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseCategoryParts?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_CATEGORY_PARTS");
			}
		} else if (callingFor.equals("CASE_CATEGORY_PARTS")) {
			try {
				caseManagementData.saveCaseCategoryParts(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				String url = Constants.baseURL + "GetCaseCatPartsAssign?"
						+ commonArguments;
				CallAPI_GetData(url, "CASE_CAT_PARTS_ASSIGN");
			}
		} else if (callingFor.equals("CASE_CAT_PARTS_ASSIGN")) {
			try {
				caseManagementData.saveCaseCatPartsAssign(jsonStringData);

			} catch (Exception exception) {
				PrintAnyExceptions(exception);
			} finally {
				// The chain finishes with UI work only on the first load. Otherwise it simply
				// stops here after the last save.
				if (JalnevoConstants.loadedInitiallyFlag) {
					// Set flag false
					JalnevoConstants.loadedInitiallyFlag = false;
					// IsSyn is stored as true before the UI work is posted.
					preferenceShare.edit().putBoolean("IsSyn", true).commit();

					// The Toast, startActivity and finish must run on the UI thread, because
					// Call_Service runs on a background executor.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm:ss");

							// For GMT Sync With Server
							dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
							// The hh pattern has no AM/PM marker, so afternoon times are written
							// in the 1–12 form.
							String gmtTime = dateFormat.format(new Date());
							preferenceShare.edit()
									.putString("SyncEndTime", gmtTime).commit();
							// SyncStartTime must have been stored elsewhere in the same pattern.
							// If it is missing or unparsable, getSyncTime returns an empty string
							// and the toast shows no duration.
							String totalDeltaTime = getSyncTime(
									preferenceShare.getString("SyncStartTime",
											""), preferenceShare.getString(
											"SyncEndTime", ""));

							Toast.makeText(mActivity, "Master Sync time taken "
									+ totalDeltaTime, Toast.LENGTH_LONG).show();

							Intent i = new Intent(mContext, HomeActivity.class);
							mContext.startActivity(i);
							// The calling activity is closed once HomeActivity has been started.
							mActivity.finish();
						}
					});

				}

			}
		}

	}

	/**
	 * Get difference between two time point
	 * 
	 * @param syncStartTime
	 * @param endTime
	 * @return
	 */
	public String getSyncTime(String syncStartTime, String endTime) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
		Date startTime = null;
		Date endTime1 = null;
		try {
			// A parse failure leaves the date null. The NullPointerException this causes below is
			// caught, and the method returns an empty string.
			startTime = dfDate.parse(syncStartTime);
			endTime1 = dfDate.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Interval interval = null;
		try {
			// Joda's Interval throws when the end is before the start. That case is also caught
			// and yields an empty string.
			interval = new Interval(startTime.getTime(), endTime1.getTime());
		} catch (Exception e) {
			System.out.println("Sync Time Calculate " + e.getMessage());
		}

		Period period = null;
		if (interval != null) {
			// The dayTime type splits whole days into a separate field that is not printed, so a
			// span over 24 hours shows only its remainder.
			period = interval.toPeriod(PeriodType.dayTime());
		}
		// Example: 3725500 ms gives "1 Hr 2 Min 5 Sec 500 M_Sec". Because both times are parsed
		// from second-precision strings, M_Sec comes out as 0 here.
		return period != null ? period.getHours() + " Hr "
				+ period.getMinutes() + " Min "
				+ period.getSeconds() + " Sec " + period.getMillis()
				+ " M_Sec " : "";

	}

	/**
	 * Start api from CASE affected table
	 */
	public void syncAllDataFromServer() {
		// This is the chain's entry point. commonArguments must already be built by the
		// constructor.
		String url = Constants.baseURL + "GetCases?" + commonArguments;
		Log.e("GETCASE", "--------------------------------------------------------------");
		Log.e("GETCASE", ""+hidePassword(url));
		Log.e("GETCASE", "--------------------------------------------------------------");
		CallAPI_GetData(url, "CASES");
	}

	/**
	 * Mask the user password in a url before it is written to the log
	 */
	private String hidePassword(String url) {
		// When there is no URL or no password, nothing is masked and the URL is returned as it is.
		if (url == null || password == null || password.isEmpty()) {
			return url;
		}
		// The text is matched with the leading "&", which always precedes userPassword in
		// commonArguments.
		return url.replace("&userPassword=" + Uri.encode(password), "&userPassword=****");
	}

	
	/**
	 * Print Any Exception
	 */
	private void PrintAnyExceptions(Exception exception) {
		// Only the message is logged, so the stack trace and the exception type are lost.
		Log.i(Tag, "Exception : " + exception.getMessage());
	}

	/**
	 * Check Internet Connection and give alert if OFF
	 * @param activity
	 */
	private void checkInternetConnection(final Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// When a network is active, no dialog is shown and nothing is retried.
		if (cm.getActiveNetworkInfo() == null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("Failed!");
						builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
						builder.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// The pending fields are cleared before the resend, so
										// going offline again stores the request anew. With
										// nothing pending, Yes re-checks and shows the dialog
										// again if the device is still offline.
										if (pendingUrl != null) {
											String retryUrl = pendingUrl;
											String retryFor = pendingCallingFor;
											pendingUrl = null;
											pendingCallingFor = null;
											CallAPI_GetData(retryUrl, retryFor);
										} else {
											checkInternetConnection(activity);
										}
									}
								});

						builder.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Choosing No leaves any pending request stored, and the
										// chain halts until something calls CallAPI_GetData again.
										dialog.dismiss();
									}
								});
						// Because the dialog cannot be cancelled, the user must pick Yes or No.
						builder.setCancelable(false);
						AlertDialog dialog = builder.create();
						dialog.show();
					} catch (Exception exception) {
						// Any exception while building or showing the dialog is printed and
						// otherwise ignored.
						exception.printStackTrace();
					}
				}
			});
		}
	}

}
