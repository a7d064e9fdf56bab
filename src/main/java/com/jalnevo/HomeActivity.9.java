package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.UploadPantryReq;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    private Activity mActivity;
    private Context mContext;
    private AsyncHttpClient client;
    private String resp, updated_Date, commonArguments, CallingFor, Tag;
    private UploadBaseReq uploadBaseReq;
    public static String userId, password, company;
    SharedPreferences preferenceShare;
    private boolean flag;

    public void savePantry(Activity mActivity, Context mContext, UploadPantryReq uploadPantryReq) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            JalnevoConstants.isNetworkAvailable(mActivity);
        } else {
            userDEtails(mActivity);
            String completeJson = UpdatePantryDetails(mActivity, uploadPantryReq);
            String fullUrl;
            if (!completeJson.isEmpty()) {
                fullUrl = Constants.baseURL + "Pantry_Update?" + commonArguments;
                CallingFor = "SET_PANTRY_DETAILS";

                // the query string carries the credentials, so only the endpoint is logged
                Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(Constants.baseURL + "Pantry_Update"));

                // the payload carries the credentials as well, so only its size is logged
                Log.v("CompleteJSON111 - ", "length " + completeJson.length());

                client = new AsyncHttpClient();
                client.setTimeout(50000);

                if (activeNetworkInfo == null) {
                    JalnevoConstants.isNetworkAvailable(mActivity);
                } else {
                    StringEntity entity = null;

                    try {
                        entity = new StringEntity(completeJson.toString());
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }

                    entity.setContentType(new BasicHeader("Content-Type", "application/json"));
                    client.post(mActivity, fullUrl, entity, "application/json", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            System.out.println("RESPONSE-> - " + response.toString());
                            try {
                                JSONObject rootAsJSONObject = new JSONObject(response.toString());

                                JSONObject resultNode;
                                resultNode = rootAsJSONObject.getJSONObject("RESULT");

                                if (resultNode.getString("SUCCESS").equals("0")) {
                                    JSONObject messageObject = resultNode.getJSONObject("MESSAGE");
                                    JSONArray categoryArr = messageObject.getJSONArray("Pantry_Update");
                                    JSONObject errorOBject = categoryArr.getJSONObject(0);
                                    resp = errorOBject.getString("PROCESS_INFO");
                                    alert_dialog(resp);
                                }
                            } catch (JSONException e) {
                                // a malformed response is ignored
                            }
                        }

                        @Override
                        public void onFailure(Throwable error, String content) {
                            JalnevoConstants.isNetworkAvailable(HomeActivity.this.mActivity);
                        }
                    });
                }
            }
        }
    }

    private void alert_dialog(String resp) {
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("STATUS");
        alertDialog.setMessage(resp);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                RefreshPantryScreen();
            }
        });
        alertDialog.show();
    }

    public String UpdatePantryDetails(Activity mActivity, UploadPantryReq uploadPantryReq) {
        ArrayList pantries = new ArrayList<>();
        UploadDataFormat uploadDataFormat = new UploadDataFormat();
        pantries.add(uploadPantryReq);
        String completeJSON = uploadDataFormat.getUploadData("PANTRIES", pantries, uploadBaseReq);
        return completeJSON;
    }

    public void userDEtails(Activity mActivity) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mActivity);
        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("PhoneSyncDateTime_CM", "");
        company = preferenceShare.getString("companyname", "");
        if (flag) {
            Log.i(Tag, updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            try {
                new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").parse(updated_Date);
                new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.i(Tag, "Updated_Date is : " + updated_Date.toString());
        commonArguments = "userName=" + Uri.encode(userId) + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + Uri.encode(company);

        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);
    }
}
