package com.jalnevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseTypeCategorySpinnerAdapter;
import com.jalnevo.adapter.ParentCaseTypeSpinnerAdapter;
import com.jalnevo.adapter.StatusSpinnserAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the basic case information form: loads contact, customer, status and case type data
 * from the local database and the server, and wires the spinners and auto-complete fields to that data.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener {

    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;

    EditText editContactName;
    private DataBaseManagement dataBaseManagement;

    Spinner spinnerStatus,spinnetContactName,spinnerCaseCategoryType;
    CaseTypeCategorySpinnerAdapter caseCategoryTypeAdapter;
    private Spinner caseTypesSpinner;

    String CASE_REF_NO = "";
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<CaseManagementModal>();
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();

    ArrayList<StatusData> statusArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_CATEGORY> caseTypeArray = new ArrayList<>();

    StatusSpinnserAdapter statusAdapter;
    ParentCaseTypeSpinnerAdapter parentCaseTypeSpinnerAdapter;
    String strContactName = "", strContactId = "", strSelectedCutomerId = "", strAccountOwner = "", strAddress = "", strCity = "", strAddressId = "";
    String strCustId = "";
    AutoCompleteTextView autoCompleteCustomerName;
    ArrayList<String> contactArray = new ArrayList<>();
    ArrayList<String> contactIdArray = new ArrayList<>();
    SharedPreferences.Editor editor;
    TextView contactNameLable;
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String commonArguments = "";


    private void setValuetoContactSpinner(String custId)
    {
        contactArray.clear();
        contactIdArray.clear();
        String contactName ="";
        String contactLName="";
        String strQuery = "Select distinct(CCONT_FNAME),CCONT_LNAME,CONTACT_ID from TGMA_CUST_CONT where CUST_ID=?";
        Cursor contactCursor = database.rawQuery(strQuery, new String[]{String.valueOf(custId)});
        String[] strArray = new String[contactCursor.getCount()];
        contactCursor.moveToFirst();
        if (!contactCursor.isAfterLast()) {
            do {
                contactName = contactCursor.getString(0);
                contactLName = contactCursor.getString(1);
                if(contactName!=null) {
                    contactArray.add(contactName + " " + contactLName);
                    contactIdArray.add(contactCursor.getString(2));
                }
            } while (contactCursor.moveToNext());
        }
        for (int i = 0; i < contactArray.size(); i++) {
            strArray[i] = contactArray.get(i);
        }

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.autocomplete_custom_textview, strArray);
        spinnetContactName.setAdapter(spinnerArrayAdapter);
        contactNameLable.setVisibility(View.VISIBLE);
        initListClickContactName(contactArray);
        contactCursor.close();
    }

    private void initListClickContactName(final ArrayList<String> contactArray) {
        spinnetContactName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strContactName = contactArray.get(position);
                strContactId = contactIdArray.get(position);
                Log.v("status case type code", contactArray.get(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (CASE_REF_NO.equals("")) {
                strContactName = "";
                strContactId = "";
                }
                else
                {
                    strContactName=caseManagementModalArray.get(0).getCONTACT_NAME();
                    strContactId=caseManagementModalArray.get(0).getCONTACT_ID();
                }
            }

        });
    }

    AVLoadingIndicatorDialogForMap AVdialog;
    public void CallAPI_GetData(String strUrl, Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(getActivity());
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount((float) 0.0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // The URL carries the user's password, so it is masked before logging
        String logUrl = android.net.Uri.decode(strUrl);
        if (logUrl != null) {
            logUrl = logUrl.replaceAll("userPassword=[^&]*", "userPassword=***");
        }
        Log.i("Contact Call", "Calling Url for Display contact : " + logUrl);
        JsonObjectRequest request = new JsonObjectRequest(strUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseObj) {
                        try {
                            if (editContactName.getVisibility() == View.VISIBLE) {
                                editContactName.setVisibility(View.GONE);
                            }
                            JSONObject resultObject = responseObj.getJSONObject("RESULT");
                            contactArray = new ArrayList<>();
                            contactIdArray = new ArrayList<>();
                                if (resultObject.getString("SUCCESS").equals("0")) {
                                    JSONObject jsonMessage = resultObject.getJSONObject("MESSAGE");
                                    JSONArray contactObject = jsonMessage.getJSONArray("CONTACTS");
                                    contactArray = new ArrayList<>();
                                    contactIdArray = new ArrayList<>();
                                    if (contactObject.length() > 0) {
                                        contactArray.add("Select Contact Name");
                                        contactIdArray.add("");
                                    }
                                    for (int i = 0; i < contactObject.length(); i++) {
                                        JSONObject equObject = contactObject.getJSONObject(i);
                                        String strContactName = equObject.getString("CCONT_FNAME") + " " + equObject.getString("CCONT_LNAME");
                                        String strId = equObject.getString("CUST_ID");
                                        contactArray.add(strContactName);
                                        contactIdArray.add(strId);

                                    }
                                    if (!contactArray.isEmpty()) {
                                        String[] strArray = new String[contactArray.size()];
                                        for (int i = 0; i < contactArray.size(); i++) {
                                            strArray[i] = contactArray.get(i);
                                        }
                                        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.autocomplete_custom_textview, strArray);
                                        spinnetContactName.setAdapter(spinnerArrayAdapter);
                                        contactNameLable.setVisibility(View.VISIBLE);
                                        initListClickContactName(contactArray);
                                        spinnetContactName.setVisibility(View.VISIBLE);
                                        editContactName.setVisibility(View.GONE);
                                    }
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                } else {
                                    spinnetContactName.setVisibility(View.GONE);
                                    editContactName.setVisibility(View.VISIBLE);
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                spinnetContactName.setVisibility(View.GONE);
                                editContactName.setVisibility(View.VISIBLE);
                                if (AVdialog != null && AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }catch (Exception exx){exx.printStackTrace();}
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Request onFailure", "onFailure" + error);

                try {
                    spinnetContactName.setVisibility(View.GONE);
                    editContactName.setVisibility(View.VISIBLE);
                    if (AVdialog != null && AVdialog.isShowing()) {
                        AVdialog.dismiss();
                    }
                }catch (Exception ex){ex.printStackTrace();}

            }
        });

        AppSingleton.getInstance(context).addToRequestQueue(request, "DisplayEquipments");
    }


    private void setValuetoCustomerSpinner() {

        String strQuery = "Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD from TGMA_CUST_MAST where STATUS!='X'";
        Cursor cursor = database.rawQuery(strQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                TGMA_CUST_MAST tgma_cust_mast = new TGMA_CUST_MAST();
                tgma_cust_mast.setCUST_NAME(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
                tgma_cust_mast.setACCOUNT_ID(cursor.getString(cursor.getColumnIndex("ACCOUNT_ID")));
                tgma_cust_mast.setCUST_ID(cursor.getString(cursor.getColumnIndex("CUST_ID")));
                tgma_cust_mast.setACCOUNT_OWNER(cursor.getString(cursor.getColumnIndex("ACCOUNT_OWNER")));
                tgma_cust_mast.setADDRESS_ID(cursor.getString(cursor.getColumnIndex("ADDRESS_ID")));
                tgma_cust_mast.setCUST_CITY(cursor.getString(cursor.getColumnIndex("CUST_CITY")));
                tgma_cust_mast.setCUST_ADD(cursor.getString(cursor.getColumnIndex("CUST_ADD")));
                tgma_cust_mastList.add(tgma_cust_mast);
            } while (cursor.moveToNext());
        }
        cursor.close();

        if (tgma_cust_mastList.size() > 0) {
            String[] strArray = new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                strArray[i] = tgma_cust_mastList.get(i).getCUST_NAME();
            }

            autoCompleteCustomerName.setThreshold(1);
            ArrayAdapter<String> customerAdapter = new ArrayAdapter<>(getActivity(), R.layout.autocomplete_customer_name_textview, strArray);
            autoCompleteCustomerName.setAdapter(customerAdapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    spinnetContactName.setEnabled(true);
                    String strCutomer = (String) adapterView.getItemAtPosition(position);
                    int selectedCutomerPos = 0;
                    if (tgma_cust_mastList.size() > 0) {
                        for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                            if (tgma_cust_mastList.get(i).getCUST_NAME().equals(strCutomer)) {
                                selectedCutomerPos = i;
                            }
                        }
                    }
                    strSelectedCutomerId = tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    strAccountOwner = tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();
                    strAddressId = tgma_cust_mastList.get(selectedCutomerPos).getADDRESS_ID();
                    strCustId = tgma_cust_mastList.get(selectedCutomerPos).getCUST_ID();
                    strCity = tgma_cust_mastList.get(selectedCutomerPos).getCUST_CITY();
                    strAddress = tgma_cust_mastList.get(selectedCutomerPos).getCUST_ADD();

                    JalnevoConstants.selectedCustomerId =
                            tgma_cust_mastList.get(selectedCutomerPos).getCUST_ID();
                    JalnevoConstants.selectedAccountId =
                            tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    JalnevoConstants.selectedAccountOwner =
                            tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();

                        commonArguments = "userName=" + prefUserId + "&userPassword=" + prefUserPassword +
                                "&companyAcro=" + prefCompanyName + "&customerId=" + strCustId;
                        String url = Constants.baseURL + "GetContactDetails_Json?" + commonArguments;
                        CallAPI_GetData(url, getActivity());
                    JalnevoConstants.strSelectedCutomerId=tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    JalnevoConstants.strSelectedCustomerName= tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();


                    editor.putString("SelectedAccountId",strSelectedCutomerId);
                    editor.putString("SelectedAccountOwner",strAccountOwner);
                    editor.commit();

                }
            });
        }

    }

    private void initDatabaseVariables() {

        dbOpenHelper = new DataBaseHelper(getActivity(),"SpectrumMockUp.sqlite");
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);

    }

    private void addValueToSpinner() {
        String strQuery = "Select * from TGSFA_CASE_STATUS";
        Cursor cursor = database.rawQuery(strQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                StatusData statusData = new StatusData();
                statusData.setCASE_STATUS_ID(cursor.getString(0));
                statusData.setCASE_STATUS_DESC(cursor.getString(1));
                statusData.setSTATUS(cursor.getString(2));
                statusData.setCREATE_USER(cursor.getString(3));
                statusData.setCREATE_DATE(cursor.getString(4));
                statusData.setUPDATE_USER(cursor.getString(5));
                statusData.setUPDATE_DATE(cursor.getString(6));
                statusArray.add(statusData);

            } while (cursor.moveToNext());
        }

        if (statusArray.size() > 0) {
            if (getActivity() != null) {
                statusAdapter  = new StatusSpinnserAdapter(getActivity(), statusArray,"");
                spinnerStatus.setAdapter(statusAdapter);
            }
        }

        cursor.close();
        initListClickEventsType(statusArray);

        TGSFA_CASE_CATEGORY rootCat = new TGSFA_CASE_CATEGORY();
        rootCat.setENABLE_ISSUE_TYPE("");
        rootCat.setTRO_DESC("Select Case Category");
        rootCat.setCASE_TRO_ID("");
        caseTypeArray.add(rootCat);

        String strQuery2 = "Select * from TGSFA_CASE_CATEGORY";
        Cursor cursor2 = database.rawQuery(strQuery2, null);
        cursor2.moveToFirst();
        if (!cursor2.isAfterLast()) {
            do {
                TGSFA_CASE_CATEGORY category = new TGSFA_CASE_CATEGORY();
                category.setCASE_TRO_ID(cursor2.getString(cursor2.getColumnIndex("CASE_TRO_ID")));
                category.setTRO_DESC(cursor2.getString(cursor2.getColumnIndex("TRO_DESC")));
                category.setENABLE_ISSUE_TYPE(cursor2.getString(cursor2.getColumnIndex("ENABLE_ISSUE_TYPE")));
                caseTypeArray.add(category);

            } while (cursor2.moveToNext());
        }

        if (caseTypeArray.size() > 0) {
            caseCategoryTypeAdapter = new CaseTypeCategorySpinnerAdapter(getActivity(), caseTypeArray);
            spinnerCaseCategoryType.setAdapter(caseCategoryTypeAdapter);
        }
        cursor2.close();
        initListClickCaseType(caseTypeArray);


    }



    private void addValueToParentCaseSpinner() {

        TGSFA_CASE_TYPES rootCases = new TGSFA_CASE_TYPES();
        rootCases.setTRO_DESC("Select Case Type");
        rootCases.setCASE_TRO_ID("");
        rootCases.setENABLE_CATEGORY("");
        parentCaseTypeArray.add(rootCases);

        String strQuery = "Select * from TGSFA_CASE_TYPES ORDER BY TRO_DESC ASC";
        Cursor cursor = database.rawQuery(strQuery, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TGSFA_CASE_TYPES cases = new TGSFA_CASE_TYPES();
                cases.setTRO_DESC(cursor.getString(cursor.getColumnIndex("TRO_DESC")));
                cases.setCASE_TRO_ID(cursor.getString(cursor.getColumnIndex("CASE_TRO_ID")));
                cases.setENABLE_CATEGORY(cursor.getString(cursor.getColumnIndex("ENABLE_CATEGORY")));
                parentCaseTypeArray.add(cases);
            }
            cursor.close();
        }
        if (parentCaseTypeArray.size() > 0) {
            parentCaseTypeSpinnerAdapter = new ParentCaseTypeSpinnerAdapter(getActivity(), parentCaseTypeArray,"");
            caseTypesSpinner.setAdapter(parentCaseTypeSpinnerAdapter);
        }

    }


}
