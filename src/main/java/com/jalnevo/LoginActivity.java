/*
 * Implements the login screen, which signs a user in to a company and then hands off to either the
 * home screen or the sync screen. The entered "user@company" text is checked against a pattern,
 * and the company acronym is rewritten into the form the server expects. A first check goes to
 * LoginChecking_Json through a Volley request; on success, employee details are fetched through
 * AsyncHttpClient and written to the local SQLite database. Then GetAppMenus is requested through
 * VolleyService, and its callback saves the menus and starts the next activity. The CallingFor
 * field, the database handle and the shared preferences are shared across these asynchronous
 * steps, and CallingFor decides how each Volley result is routed.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.Define;
import com.jalnevo.modal.TGSM_COMPANY;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the TextWatcher on both the username and password fields, so the watcher callbacks
 * below have to tell the two fields apart themselves.
 */
public class LoginActivity extends AppCompatActivity implements Define, TextWatcher {

    String LoggedInUser_Emp_Details;
    EditText userIdTxtv;
    EditText passwrdTxtV;
    Button loginBtn;
    CheckBox rememberCheckBox;
    SharedPreferences preferenceShare;
    Context mContext;
    ProgressDialog progressDialog;


    /**
     * Name of the SQLite file that DataBaseHelper opens; every database handle in this activity is
     * opened with it.
     */
    private String DB_NAME = "SpectrumMockUp.sqlite";

    /**
     * Held as a field only so saveLogo can write the logo bitmap through it; it is opened and
     * closed within that one call.
     */
    private FileOutputStream outStream;

    /**
     * Shared handle used by the HTTP callbacks and by insertAppMenu; it is reassigned both in
     * onCreate and inside the employee-details success callback.
     */
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;
    private DataBaseManagement dataBaseManagement;
    public String userstr;
    /**
     * Holds the part of the entered id before "@"; it is empty until a login attempt, or until the
     * username field is edited with remember-me checked.
     */
    String userId = "";
    String passwrd = "";
    /**
     * Read from the "isPhoneSyntime" preference; a non-empty value sends a successful login to
     * HomeActivity, and an empty value sends it to SyncActivity1.
     */
    String isPhoneSynced = "";
    /**
     * Holds the SUCCESS value from GetLoggedInEmpDetails. It is reset to "" before each request,
     * so onFinish can tell "no answer" ("") from "wrong credentials" (non-zero).
     */
    String success = "";
    String message = "";
    /**
     * Case-swapped company acronym that is sent to the server and saved as "companyname"; it is
     * compared with the stored value to detect a change of company.
     */
    String company = "";
    String company1 = "";
    String mycompanyname = "";
    TGSM_COMPANY companyModal;
    /**
     * Set when the entered company differs from the stored one; onFinish then wipes the
     * company-specific tables and preferences.
     */
    Boolean isNewCompany = false;
    MyApp myApp ;


    /*Volley part*/
    private String Tag = LoginActivity.class.getSimpleName();
    /**
     * Names the request in flight; the Volley callbacks read it when they run to choose the branch
     * in Call_Service, so it must be set before the request is issued.
     */
    private String CallingFor;
    VolleyService mVolleyService;
    IResult mResultCallback = null;
    AVLoadingIndicatorDialogForMap AVdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The static counter is reset and the bundled logo is written to external storage before
        // the layout is wired up.
        JalnevoConstants.newValue = 0;
        saveLogo();
        JalnevoConstants.loadedInitiallyFlag = true;

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        /*creating myapp for global variable*/
        myApp = (MyApp) getApplicationContext();

        /*getting controls*/
        loginBtn = (Button) findViewById(R.id.btn_login);
        rememberCheckBox = (CheckBox) findViewById(R.id.chk_rememberme);
        userIdTxtv = (EditText) findViewById(R.id.et_username);
        userIdTxtv.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        userIdTxtv.addTextChangedListener(this);
        passwrdTxtV = (EditText) findViewById(R.id.et_password);
        passwrdTxtV.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        passwrdTxtV.addTextChangedListener(this);

        // userId and passwrd still hold "" at this point, so both fields start empty before the
        // remember-me values are applied below.
        userIdTxtv.setText(userId);
        passwrdTxtV.setText(passwrd);



        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        // Saved credentials are loaded here; passwrd is used to refill the password field when
        // remember-me is on.
        userId = preferenceShare.getString("username", "");
        passwrd = preferenceShare.getString("password", "");
        isPhoneSynced = preferenceShare.getString("isPhoneSyntime", "");

        // The first opened handle goes to DataBaseManagement, which insertAppMenu and
        // deleteAllEntryFromTable go through.
        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);

        String name1 = preferenceShare.getString("usernameWithCompany", "");
        Boolean isRememberme = preferenceShare.getBoolean("remember", false);


        // With remember-me on, the username field is restored from "usernameWithCompany" (the full
        // user@company form), not from the bare "username" key.
        if (isRememberme) {
            userIdTxtv.setText(name1);
            passwrdTxtV.setText(passwrd);
            rememberCheckBox.setChecked(true);
        }



        // database now points to a handle from a new helper, while dataBaseManagement keeps the
        // handle opened above.
        database = new DataBaseHelper(this, DB_NAME).openDataBase();
        /*creating variable for volley*/
        initVolleyCallback();


        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCurrentFocus can return null when no view has focus; the empty catch keeps
                // that from stopping the login click.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Spaces are stripped and written back to the field, so later reads of the field
                // (including in saveUserandPasswordLog) see the compact form.
                String txt = userIdTxtv.getText().toString();
                txt = txt.replaceAll(" ", "");
                userIdTxtv.setText(txt);


                // Each of the three empty-input cases shows a toast and shakes the layout, and
                // leaves the button enabled so the user can retry.
                if (userIdTxtv.getText().toString().equals("") && passwrdTxtV.getText().toString().equals("")) {
                    loginBtn.setEnabled(true);
                    loginBtn.setAlpha(1);
                    Toast.makeText(mContext, "Please enter the username and password", Toast.LENGTH_SHORT).show();


                    YoYo.with(Techniques.Shake).playOn(findViewById(R.id.loginLayout));


                } else if (userIdTxtv.getText().toString().equals("")) {
                    loginBtn.setEnabled(true);
                    loginBtn.setAlpha(1);
                    Toast.makeText(mContext, "Please enter the username", Toast.LENGTH_SHORT).show();


                    YoYo.with(Techniques.Shake).playOn(findViewById(R.id.loginLayout));

                } else if (passwrdTxtV.getText().toString().equals("")) {
                    loginBtn.setEnabled(true);
                    loginBtn.setAlpha(1);
                    Toast.makeText(mContext, "Please enter the password", Toast.LENGTH_SHORT).show();

                    YoYo.with(Techniques.Shake).playOn(findViewById(R.id.loginLayout));

                } else {

                    // The button is dimmed and disabled for the duration of the request; every
                    // failure path below must call enableLoginButton or reset it directly.
                    loginBtn.setAlpha(0.5f);
                    loginBtn.setEnabled(false);

                    userId = userIdTxtv.getText().toString();
                    String email = userIdTxtv.getText().toString();

                    // Accepts letters (and spaces) before a single "@", then letters or digits
                    // after it. For example, "john@acme1" matches, while "john1@acme" and
                    // "john@ac-me" do not.
                    Pattern pattern = Pattern.compile("[a-zA-Z ]+@[a-zA-Z0-9]+");
                    Matcher matcher = pattern.matcher(email);

                    if (matcher.matches()) {

                        // A pattern match guarantees exactly one "@", so this split always yields
                        // two parts.
                        if (userIdTxtv.getText().toString().contains("@")) {
                            String[] parts = userIdTxtv.getText().toString().split("@");
                            userId = parts[0];
                            company1 = parts[1];
                            mycompanyname = company1;
                            StringBuilder company2 = new StringBuilder(company1);
                            // Each 'U' becomes 'V' and each 'u' becomes 'v', and then every
                            // letter's case is swapped. Tracing "uk": 'u'→'v'→'V' and 'k'→'K',
                            // giving "VK". Tracing "Acme": giving "aCME". Digits pass through
                            // unchanged.
                            for (int z = 0; z < company2.length(); z++) {
                                char c = company2.charAt(z);
                                if (c == 'U') {
                                    System.out.println("contains cap V ");
                                    c = 'V';
                                    company2.setCharAt(z, c);
                                }
                                if (c == 'u') {
                                    System.out.println("contains small v ");
                                    c = 'v';
                                    company2.setCharAt(z, c);
                                }
                                if (Character.isLowerCase(c))
                                    company2.setCharAt(z, Character.toUpperCase(c));
                                else
                                    company2.setCharAt(z, Character.toLowerCase(c));
                            }
                            System.out.println("getting company caps or not" + company2.toString());
                            company = company2.toString();
                        }

                        String storedcompany = preferenceShare.getString("companyname", "");

                        print("storedcompany",storedcompany);
                        print("storedcompany",storedcompany+" - "+ company);
                        // A non-empty stored company that differs from the new one asks for
                        // confirmation first. The first login, with nothing stored, goes straight
                        // on.
                        if (storedcompany.length() > 0 && !storedcompany.equals(company)) {
                            isNewCompany = true;
                            sureAlertDialog();
                        } else {

                            saveUserandPasswordLog();

                        }

                    } else {
                        Toast.makeText(mContext, "Please enter the correct user id format ", Toast.LENGTH_LONG).show();
                        loginBtn.setEnabled(true);
                        loginBtn.setAlpha(1);
                    }

                }

            }
        });



        // Unchecking clears the saved username and password but still stores the spaceless
        // user@company text under "usernameWithCompany". commit writes synchronously, so the
        // values are on disk before the click returns.
        rememberCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = userIdTxtv.getText().toString();
                String userNameWithCompany = name.replaceAll(" ", "");
                String password = passwrdTxtV.getText().toString();

                if (!rememberCheckBox.isChecked()) {
                    name = "";
                    password = "";
                } else {
                    name = userNameWithCompany;
                    password = passwrdTxtV.getText().toString();
                }

                /*Commit UserName , UserName with Company , Password to the shared preferance for key*/
                preferenceShare.edit().putString("username", name).putString("usernameWithCompany", userNameWithCompany).putString("password", password).putBoolean("remember", rememberCheckBox.isChecked()).commit();

            }
        });

    }

    /**
     * Confirms a login to a different company. "Yes" clears isPhoneSynced so the login ends on the
     * sync screen; "No" only re-enables the login button.
     */
    private void sureAlertDialog() {

        android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(LoginActivity.this);

        // Setting Dialog Title
        alertDialog2.setTitle("Warning!");
        // Setting Dialog Message
        alertDialog2.setMessage("Do you want to Login ? Previous data will be lose ?");

        // Setting Positive "Yes" Button
        alertDialog2.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Emptying isPhoneSynced forces SyncActivity1 after login, so the new
                        // company's data gets fetched.
                        isPhoneSynced = "";
                        saveUserandPasswordLog();


                    }
                });
        alertDialog2.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        enableLoginButton();
                    }
                });

        android.app.AlertDialog alert11 = alertDialog2.create();
        alert11.show();

        // getButton returns a button only after show has created the dialog's views, which is why
        // styling comes after show and is guarded against null.
        Button pbutton = alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE);

        if (pbutton != null) {
            pbutton.setBackgroundColor(getResources().getColor(R.color.red));
            pbutton.setTextColor(getResources().getColor(R.color.white));

        }

    }

    private void saveLogo() {
        // Decodes the bundled logo and writes it as a quality-100 JPEG to Jalnevo/images/logo.jpg
        // on external storage. The directory is not created here; if it is missing,
        // FileOutputStream throws FileNotFoundException, which is printed and ignored.
        Bitmap org = BitmapFactory.decodeResource(getResources(),
                R.drawable.logo_jalnevo);
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Jalnevo/images/");
        String fname = "logo.jpg";
        File file = new File(myDir, fname);

        try {
            outStream = new FileOutputStream(file);
            org.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Saves the entered credentials and starts the first server check. The user id is re-derived
     * from the field by splitting at "@". The company still comes from the field set in the click
     * handler, so this must run after that handler has computed it.
     */
    private void saveUserandPasswordLog() {

        String userNameWithCompany = userIdTxtv.getText().toString();
        userNameWithCompany = userNameWithCompany.replaceAll(" ", "");
        String[] parts = userNameWithCompany.split("@");

        userId = parts[0];

        preferenceShare.edit().putString("username", userId).
                putString("usernameWithCompany", userNameWithCompany)
                .putString("password", passwrdTxtV.getText().toString()).
                putBoolean("remember", rememberCheckBox.isChecked()).apply();

        // Stored with apply, so the write happens in the background and is not awaited.
        preferenceShare.edit().putString("isDays", "15").apply();


        // Only the password goes through Uri.encode; the user id and company are inserted as is,
        // which the earlier pattern limits to letters and digits.
        String url = Constants.baseURL + "LoginChecking_Json?userName=" + userId + "&userPassword=" + Uri.encode(passwrdTxtV.getText().toString()) + "&companyAcro=" + company;
        // Set for routing and logging, although this request is handled by
        // CallAPI_GetLoginDetail's own listeners rather than mResultCallback.
        CallingFor = "LOGIN_CHECKING";
        Log.i(Tag, "Calling For : " + CallingFor);

        CallAPI_GetLoginDetail(url, this);

    }

    /**
     * Second login step: fetches the employee details, stores them locally and then starts the
     * menu request. The progress dialog shown here is dismissed on each path below.
     */
    private void callLoginDetailsWebservice() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging In...");
        progressDialog.show();

        final AsyncHttpClient client = new AsyncHttpClient();
        // The request is given 5000 ms before the client gives up and reports a failure.
        client.setTimeout(5000);

        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = conn.getActiveNetworkInfo();

        System.out.println("INTERNET - " + ni);
        // With no active network, the first cached logged-in user row from the local database is
        // checked. On a match, the drawer and cashier preferences are reset, cached logo and pdf
        // files are removed, and the user moves on to the next screen. Otherwise a "No network
        // connection!" alert is shown.
        if (ni == null) {

            progressDialog.dismiss();
            System.out.println("loggedinuser111");
            ArrayList<CurrentLoggedinUser> list = new ArrayList<>();
            System.out.println("loggedinuser222");
            final ArrayList<CurrentLoggedinUser> loggedinUserList_casher = CstomeDateFormatText.getCurrentLoggedUserName(database, this);
            System.out.println("loggedinuser - 1111");
            if (loggedinUserList_casher.get(0).getUSER_ID().equalsIgnoreCase(userId) && loggedinUserList_casher.get(0).getUSER_ID().equals(passwrd)) {
                System.out.println("loggedinuser 222- " + loggedinUserList_casher.get(0).getUSER_ID());
                System.out.println("loggedinuser 333- " + userId);
                preferenceShare.edit().putInt("drawerposition", -1).commit();
                preferenceShare.edit().putInt("cashernameposition", -1).commit();
                preferenceShare.edit().putString("zoutno", "").commit();
                preferenceShare.edit().putString("drawerselect", "").commit();
                preferenceShare.edit().putString("SynTime", "").commit();


                File logofile = new File(Environment.getExternalStorageDirectory().toString() + "/Jalnevo/logo");
                File reportfile = new File(Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf");
                if (logofile.exists()) {
                    logofile.delete();
                }
                if (reportfile.exists()) {
                    reportfile.delete();
                }

                Toast.makeText(mContext, "Login successful", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                System.out.println("isPhoneSynced" + isPhoneSynced);
                Intent newintent;
                if (isPhoneSynced.length() > 0) {

                    newintent = new Intent(LoginActivity.this, HomeActivity.class);

                } else {
                    isNewCompany = false;
                    newintent = new Intent(LoginActivity.this, SyncActivity1.class);
                    newintent.putExtra("SyncActivity", "LoginActivity");
                    preferenceShare.edit().putString("SyncActivity", "LoginActivity").apply();
                }
                startActivity(newintent);
                finish();


            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Failed").setMessage("No network connection!").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();


            }
        } else {

            success = "";
            // userId and company come from the preceding saveUserandPasswordLog call, so this URL
            // carries the same credentials as the LoginChecking_Json check.
            String loggedInUserURL = Constants.baseURL + "GetLoggedInEmpDetails?userName=" + userId + "&userPassword=" + Uri.encode(passwrdTxtV.getText().toString()) + "&companyAcro=" + company;
            client.get(loggedInUserURL,  new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    Log.i("Request started", "requesting");
                }

                @Override
                public void onSuccess(String content) {
                    // Both logged-in-user tables are emptied before parsing, so at most the one
                    // row inserted below remains for a successful login.
                    System.out.println("Going to clear TGCC_LOGGEDIN_USER table");
                    deleteAllEntryFromTable("TGCC_LOGGEDIN_USER");
                    deleteAllEntryFromTable("NEW_LOGGEDIN_USER");
                    System.out.println("TGCC_LOGGEDIN_USER table is cleared");
                    DataBaseHelper helper = new DataBaseHelper(LoginActivity.this, DB_NAME);
                    database = helper.openDataBase();
                    try {
                        // The response is nested three ways: "RESULT" is a JSON string that holds
                        // an object, its "MESSAGE" is another JSON string, and
                        // "LoggedInUser_Emp_Id" within that is a string holding an array. Each
                        // layer is parsed separately.
                        JSONObject obj = new JSONObject(content);
                        JSONObject jobjectTemp = new JSONObject(obj.getString("RESULT"));

                        JSONObject json = new JSONObject(jobjectTemp.getString("MESSAGE"));
                        JSONArray jobjectSubject = new JSONArray(json.getString("LoggedInUser_Emp_Id"));

                        success = jobjectTemp.getString("SUCCESS");
                        // "0" means success; only the first array element is read, so an empty
                        // array would throw and end up in the JSONException catch.
                        if (success.equals("0")) {

                            JSONObject Obj2 = jobjectSubject.getJSONObject(0);
                            String EMP_NAME = Obj2.getString("EMP_NAME");
                            String CASE_SYNC_TIME = Obj2.getString("CASE_SYNC_TIME");
                            String CASE_SYNC_USER_TYPE = Obj2.getString("CASE_SYNC_USER_TYPE");
                            String EMP_ID = Obj2.getString("EMP_ID");
                            String USER_ID = Obj2.getString("USER_ID");
                            String CREATE_CASE = Obj2.getString("CREATE_CASE");
                            String EDIT_DEF_RESOURCE = Obj2.getString("EDIT_DEF_RESOURCE");
                            String Company_TimeZone = Obj2.getString("COMPANY_TIMEZONE");

                            // The time zone is kept in a static field as well as stored in the
                            // row, so other screens can read it without querying the database.
                            JalnevoConstants.COMPANY_TIMEZONE = Company_TimeZone;

                            ContentValues values = new ContentValues();
                            values.put("EMP_NAME", EMP_NAME);
                            values.put("CASE_SYNC_TIME", CASE_SYNC_TIME);
                            values.put("CASE_SYNC_USER_TYPE", CASE_SYNC_USER_TYPE);
                            values.put("EMP_ID", EMP_ID);
                            values.put("USER_ID", USER_ID);
                            values.put("CREATE_CASE", CREATE_CASE);
                            values.put("EDIT_DEF_RESOURCE", EDIT_DEF_RESOURCE);
                            values.put("LOGGEDIN_DATE", CstomeDateFormatText.deviceCurrentDateandTime());
                            values.put("USER_PASSWORD", passwrdTxtV.getText().toString());
                            values.put("COMPANY_TIMEZONE", Company_TimeZone);

                            // CONFLICT_IGNORE makes insertWithOnConflict return -1 instead of
                            // throwing if the row clashes with a constraint; the returned ids are
                            // only printed.
                            int id = (int) database.insertWithOnConflict("TGCC_LOGGEDIN_USER", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                            int orderid = (int) database.insertWithOnConflict("NEW_LOGGEDIN_USER", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                            System.out.println("LOGGEDINUSER");
                            System.out.println("" + id);
                            System.out.println("" + orderid);

                            String appManus = Constants.baseURL + "GetAppMenus?userName=" + userId + "&userPassword=" + Uri.encode(passwrdTxtV.getText().toString()) + "&companyAcro=" + company ;
                            CallingFor = "APP_MENUS";
                            Log.i(Tag, "Calling For : " + CallingFor);
                            // CallingFor is set before the call because the Volley callback reads
                            // it when it runs, which sends the result to the APP_MENUS branch of
                            // Call_Service.
                            mVolleyService.getDataVolley("GET_CALL", CallingFor, appManus);
                            preferenceShare.edit().putBoolean("IsLogged", true).commit();

                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable error,
                                      String content) {
                    // The button is not re-enabled here: onFinish also runs after a failure, sees
                    // success still "" and calls enableLoginButton, but shows no wrong-password
                    // toast.
                    progressDialog.dismiss();
                    Toast.makeText(mContext,"Please try again!",Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFinish() {

                    // onFinish runs after both onSuccess and onFailure. "0" saves the company
                    // names, and when the company changed it also clears the company-specific
                    // tables, preferences and files. A non-zero value means the server rejected
                    // the credentials.
                    if (success.equals("0")) {

                        preferenceShare.edit().putString("companyname", company).commit();
                        preferenceShare.edit().putString("mycompanyname", mycompanyname).commit();

                        // Clearing happens only after the new company has authenticated, so a
                        // failed login to another company leaves the earlier data intact.
                        if (isNewCompany) {

                            database.delete("TGSM_COMPANY", null, null);
                            database.delete("TGMA_CUST_MAST", null, null);
                            database.delete("TGMA_ITEM_CATEGORY", null, null);
                            database.delete("TGMA_ITEM_MAST", null, null);
                            database.delete("TGMA_ITEM_ACCESSORIES", null, null);
                            database.delete("TGMA_ITEM_GET_GROUP", null, null);
                            database.delete("TGMA_ITEM_ATTACH", null, null);
                            database.delete("TGMA_ITEM_GET_GROUP_DETAILS", null, null);
                            database.delete("TGMA_ITEM_SPARE_ACCE_DETL", null, null);
                            database.delete("TGMA_KIT_DETL", null, null);
                            database.delete("TGMA_CUST_ADD", null, null);
                            database.delete("TGMA_CUST_CONT", null, null);
                            database.delete("TGMA_CUST_CONTACT_MAP", null, null);
                            database.delete("TGMA_CUST_ADD_MAP", null, null);
                            database.delete("TGMA_CUSTOMIZE_TAX", null, null);
                            database.delete("TGMA_STATE_DETAILS", null, null);
                            database.delete("TGMA_SHIP_VIA", null, null);
                            database.delete("TGMA_TERMS_DETAILS", null, null);
                            database.delete("SystemInfo", null, null);
                            database.delete("TGGL_CHART_ACC", null, null);
                            database.delete("TGAR_INVOICE", null, null);
                            database.delete("TGAR_INVO_DETL", null, null);
                            database.delete("TGAR_RECEIPT", null, null);
                            database.delete("TGAR_RECP_DETL", null, null);
                            database.delete("TGMA_COMPANY_INFO", null, null);
                            database.delete("TGGL_CHART_ACC", null, null);
                            database.delete("TGMA_QUOTE_DETL", null, null);
                            database.delete("TGMA_QUOTE_MAST", null, null);
                            database.delete("TGSL_SALESORD_DETL", null, null);
                            database.delete("TGSL_SALES_ORDER", null, null);
                            database.delete("TGMA_DRAWERS", null, null);
                            database.delete("TGMA_CASHEIRS", null, null);
                            database.delete("TGSM_FOB", null, null);
                            preferenceShare.edit().putInt("drawerposition", -1).commit();
                            preferenceShare.edit().putInt("cashernameposition", -1).commit();
                            preferenceShare.edit().putString("zoutno", "").commit();
                            preferenceShare.edit().putString("drawerselect", "").commit();
                            preferenceShare.edit().putString("SynTime", "").commit();

                            File logofile = new File(Environment.getExternalStorageDirectory().toString() + "/Jalnevo/logo");
                            File reportfile = new File(Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf");
                            if (logofile.exists()) {
                                logofile.delete();
                            }
                            if (reportfile.exists()) {
                                reportfile.delete();
                            }
                        }

                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();
                        enableLoginButton();
                        // An empty success means no parseable answer arrived, so only the button
                        // is restored. For example, a network failure leaves success as "" and no
                        // toast appears.
                        if (success.length() > 0) {
                            Toast.makeText(mContext, "UserName/Password is wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Dispatches Volley results by the CallingFor value. An empty result string is how notifyError
     * reports a failure, and for the menu request that just restores the button. Called from a
     * background thread by initVolleyCallback.
     */
    private void Call_Service(String str_result, String Calling_For) {

        if (Calling_For.equals("APP_MENUS")) {
            if (str_result.length() == 0) {
                enableLoginButton();
                return;
            }
            try {
                deleteAllEntryFromTable("APP_MENU");
                // The APP_MENU table is emptied first, so the stored menus match only this
                // response.
                saveAppMenu(str_result);

            } catch (Exception ex) {
                PrintAnyExceptions(ex);
                enableLoginButton();
            }

        } else if (Calling_For.equals("LOGIN_CHECKING")) {

            ProcessLoginCheckService(str_result);

        }

    }

    /**
     * Builds the IResult callback behind mVolleyService. Both callbacks hand work to
     * AsyncTask.execute, so Call_Service and what it calls run off the main thread. CallingFor is
     * read when the task runs, not when the request was made.
     */
    private void initVolleyCallback() {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(), CallingFor);
                    }
                });

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // An error is passed on as an empty string, which Call_Service treats as a
                        // failed request.
                        Call_Service("", CallingFor);
                    }
                });

            }
        };

        mVolleyService = new VolleyService(mResultCallback, mContext);
    }

    private void PrintAnyExceptions(Exception ex) {
        Log.i(Tag, "Exception : " + ex.getMessage());
    }

    /**
     * Posts to the main thread, because callers include background tasks from initVolleyCallback
     * where views must not be touched directly.
     */
    private void enableLoginButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginBtn.setEnabled(true);
                loginBtn.setAlpha(1);
            }
        });
    }

    /*In this method sending user details for Login Service and based on response start activity of moving next activity*/
    public void ProcessLoginCheckService(String jsonObj) {

        // Parsing happens on the calling thread; only the UI reactions are posted to the main
        // thread. A missing RESULT or MESSAGE throws inside the Runnable and is caught and printed
        // there.
        final REST_APIResult rest_apiResult = (REST_APIResult) GsonHelper.convertFromJSON(jsonObj);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (rest_apiResult.getRESULT().getSUCCESS() != null) {

                        // "0" continues to the employee-details request; any other SUCCESS value
                        // shows the server's MESSAGE as a toast.
                        if (rest_apiResult.getRESULT().getSUCCESS().equals("0")) {

                            callLoginDetailsWebservice();

                        } else {
                            Toast.makeText(mContext, rest_apiResult.getRESULT().getMESSAGE().toString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        Toast.makeText(mContext, rest_apiResult.getRESULT().getMESSAGE().toString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /*In this method storing all the appmenu details*/
    public void saveAppMenu(String jsonObj) {
        // The TypeToken captures List<APP_MENU> so Gson can build typed elements despite erasure.
        Type appMenuType = new TypeToken<List<APP_MENU>>() {
        }.getType();
        List<APP_MENU> appMenus = GsonHelper.convertFromJSON_TO_List(jsonObj, appMenuType);


        // The menus are inserted and the next screen is started only when the parsed result is an
        // ArrayList; otherwise nothing happens here and the button stays disabled.
        if (appMenus.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
            appMenus = GsonHelper.convertFromJSON_TO_List(jsonObj, appMenuType);
            if (appMenus != null) {

                for (APP_MENU app_menu : appMenus) {
                    insertAppMenu(database, app_menu);
                }

                Intent newintent;
                System.out.println("isPhoneSynced" + isPhoneSynced);
                // Same routing as the offline path: a non-empty isPhoneSynced goes to
                // HomeActivity; otherwise SyncActivity1 is started, with the "LoginActivity"
                // origin passed both as an extra and as a preference.
                if (isPhoneSynced.length() > 0) {

                    newintent = new Intent(LoginActivity.this, HomeActivity.class);

                } else {
                    isNewCompany = false;
                    newintent = new Intent(LoginActivity.this, SyncActivity1.class);
                    newintent.putExtra("SyncActivity", "LoginActivity");
                    preferenceShare.edit().putString("SyncActivity", "LoginActivity").commit();
                }
                startActivity(newintent);
                finish();

            }
        }
    }

    /*In this method insert AppMenu List*/
    private void insertAppMenu(SQLiteDatabase database, APP_MENU app_menu) {
        // The table name is taken from the model's class name, so APP_MENU rows go to the table of
        // that name and the class and table names must match.
        String tablename = app_menu.getClass().getSimpleName();
        // Fetches values from Modal Class & then inserts into Table
        ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(app_menu, database);
        // Empty parameter and where arrays are passed, so Db_Insert_Update gets no filter from
        // this method.
        String[] whereClauseParameters = {};
        final String[] whereClause = {};
        String fetch = dataBaseManagement.GetSelectionClause(whereClauseParameters);
        dataBaseManagement.Db_Insert_Update(tablename, contentValues, whereClause, fetch);
    }

    /**
     * Used to clear the logged-in-user and APP_MENU tables before they are refilled. It builds its
     * selection from an empty parameter list and passes empty where arguments to Db_Delete through
     * dataBaseManagement.
     */
    public void deleteAllEntryFromTable(String tableName) {

        String[] whereClauseParameters = {};
        final String[] whereClause = {};
        String fetch = dataBaseManagement.GetSelectionClause(whereClauseParameters);
        dataBaseManagement.Db_Delete(tableName, fetch, whereClause);


    }


    @Override
    public void afterTextChanged(Editable s) {

        // Only while remember-me is checked, each edit is saved at once: the username field stores
        // the part before "@" after removing spaces, and the password field stores its raw text.
        // The field is identified by comparing its Editable's hash code with s.
        if (rememberCheckBox.isChecked()) {
            if (userIdTxtv.getText().hashCode() == s.hashCode()) {

                String name1 = userIdTxtv.getText().toString();
                userId = name1.replaceAll(" ", "");
                String[] parts = userId.split("@");
                userId = parts[0];

                preferenceShare.edit().putString("username", userId).commit();

            } else if (passwrdTxtV.getText().hashCode() == s.hashCode()) {

                preferenceShare.edit().putString("password", passwrdTxtV.getText().toString()).commit();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * Strips spaces typed into the username field only. The setText call fires this watcher again,
     * but the new text has no spaces, so it does not loop. For example, typing "jo hn" leaves
     * "john".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {



        //Words contains spaces so you need to remove them
        String valueTyped = s.toString();
        //If typed chars are 1 or more check if equals space
        if (valueTyped.length() > 0) {
            // The reference comparison with the username field's Editable keeps spaces in the
            // password field untouched.
            if (valueTyped.contains(" ") && s == userIdTxtv.getText()) {
                //it contains spaces replace them
                valueTyped = valueTyped.replace(" ", "");
                userIdTxtv.setText(valueTyped);
                passwrdTxtV.setFocusable(true);
            }
        }


    }

    public void print(String str,String msg)
    {
        System.out.println(str+" = "+msg);
    }
    /**
     * Runs the first credential check with a Volley JsonObjectRequest; a null body makes it a GET.
     * Volley delivers the listeners on the main thread, which is why they update the button and
     * show toasts directly. SUCCESS "0" moves on to callLoginDetailsWebservice; any other value
     * shows the server MESSAGE and restores the button.
     */
    public void CallAPI_GetLoginDetail(String baseURL, final Context context) {
        if (isNetworkAvailable(context)) {
            JsonObjectRequest req = new JsonObjectRequest(baseURL, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {
                                JSONObject jobject = response.getJSONObject("RESULT");

                                System.out.println("LOGGEDINUSER  1111");
                                if (jobject.getString("SUCCESS").equals("0")) {
                                    System.out.println("LOGGEDINUSER  2222");
                                    callLoginDetailsWebservice();
                                } else {

                                    String MESSAGE = jobject.getString("MESSAGE");
                                    loginBtn.setEnabled(true);
                                    loginBtn.setAlpha(1);
                                    Toast.makeText(LoginActivity.this, MESSAGE, Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i("Request onFailure", "onFailure" + error);
                    enableLoginButton();

                }
            });

            // Added to the shared request queue under the tag "DisplayEquipments", which can be
            // used to find or cancel it there.
            AppSingleton.getInstance(context).addToRequestQueue(req, "DisplayEquipments");
        } else if (context != null) {

            try {
                // Posted to the main looper so the button reset and toast also work when this is
                // called from a background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        loginBtn.setEnabled(true);
                        loginBtn.setAlpha(1);
                        Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts as available only if there is an active network and it reports itself connected; a
     * null network info means offline.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
