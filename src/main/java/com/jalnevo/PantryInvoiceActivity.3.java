package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.CompanyModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.PantrySyncResponse;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PantryInvoiceActivity extends AppCompatActivity {

    private String Tag = "PantryInvoiceActivity";

    private String resp;

    private Button mBtn_Delivered;
    private Button mBtn_Email_Invoice, mBtn_Mobile_Invoice, mBtn_Print_Invoice;
    private String contactname;
    String CUST_EMAIL = "";
    private SQLiteDatabase database;
    ArrayList<CustomerDetails> customerList;


    ArrayList<String> customerName;
    String company = "";
    /**
     * Index into customerList of the chosen customer; -1 until one is picked.
     */
    private int custStldPost = -1;

    /**
     * Only the "SET_PANTRY_DETAILS" response type is handled; any other type is ignored silently.
     * Exceptions are logged and not rethrown.
     */
    private void Call_Service(String result, String Type) {

        if (Type.equals("SET_PANTRY_DETAILS")) {

            try {
                Log.i(Tag, "Rest API response ROLF: " + result.toString());
                Type responseType = new TypeToken<List<PantrySyncResponse>>() {
                }.getType();
                // The JSON is parsed twice: once to check whether the result is an ArrayList, and
                // again for the cast. Any other shape is read as a REST_APIResult error object.
                if (GsonHelper.convertFromJSON_TO_List(result, responseType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

                    List<PantrySyncResponse> PantryResponse_List = (List<PantrySyncResponse>) GsonHelper.convertFromJSON_TO_List(result, responseType);
                    if (PantryResponse_List != null) {
                        System.out.println("*******************");
                        System.out.println(PantryResponse_List.toString());
                        System.out.println("*******************");
                        // Only the last element's PROCESS_INFO survives the loop. An empty list
                        // leaves resp unchanged from any earlier response (null at first), and
                        // that value is still shown.
                        for (PantrySyncResponse res : PantryResponse_List) {
                            resp = res.getPROCESS_INFO().toString();
                        }
                        alert_dialog(resp);
                    } else {
                        Log.i(Tag, "PantryResponse_List is null: ");
                    }

                } else {
                    REST_APIResult REST_APIResult_ = (REST_APIResult) GsonHelper.convertFromJSON_TO_List(result, responseType);
                    Log.i(Tag, "Rest API response : " + REST_APIResult_.getRESULT().getMESSAGE());
                }


            } catch (Exception e) {
                PrintAnyExceptions(e);
            }

        }

    }

    private void alert_dialog(String message) {

        AlertDialog alert = new AlertDialog.Builder(PantryInvoiceActivity.this).create();
        alert.setTitle("STATUS");
        alert.setMessage(message);
        // Not cancelable, so the buttons below are re-enabled and the invoice buttons shown only
        // when Ok is pressed.
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mBtn_Delivered.setClickable(true);
                mBtn_Delivered.setEnabled(true);
                mBtn_Print_Invoice.setVisibility(View.VISIBLE);
                mBtn_Mobile_Invoice.setVisibility(View.VISIBLE);
                mBtn_Email_Invoice.setVisibility(View.VISIBLE);
                mBtn_Email_Invoice.setEnabled(true);
                mBtn_Print_Invoice.setEnabled(true);
                mBtn_Mobile_Invoice.setEnabled(true);
            }
        });
        alert.show();
    }

    private void PrintAnyExceptions(Exception e) {
        Log.i(Tag, "Exception : " + e.getMessage());
    }

    /**
     * Does nothing when an active network exists. The dialog is posted with runOnUiThread, so this
     * can be called from a background thread. "Yes" checks again and can show the dialog again;
     * "No" only dismisses it.
     */
    private void checkInternetConnection(final Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Failed!");
                    builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkInternetConnection(activity);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                }
            });
        }
    }

    String EMAIL_SUB = "";
    String EMAIL_BODY = "";
    private String TERMS_ID = "";

    ArrayList<String> customerAdressArray;

    ArrayList<CustomerDetails> customerDetailsBillToArr;


    public void previewpdf(String filename, String directory) {

        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(PantryInvoiceActivity.this, "com.jalnevo.provider", new File(directory, filename));

        Log.e("create pdf uri path==>", "" + path);


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The viewer gets a content URI rather than a file path, so it needs this read grant
            // to open the PDF.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    "There is no any PDF Viewer", Toast.LENGTH_SHORT).show();
            // With no app to show PDFs, the user gets a toast and this activity closes.
            finish();
        }

    }

    /**
     * Right-aligned 12 pt Helvetica text in a cell with no border.
     */
    private PdfPCell cellWithBorder(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add(text);
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }
    /**
     * Same as cellWithBorder, but in bold.
     */
    private PdfPCell cellWithBorderWithBold(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add(text);
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }


    /**
     * Keeps the default cell border. The text is padded with one blank line above and two below
     * for extra row height.
     */
    private PdfPCell cellWithBorderHorRight(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }

    /**
     * Same padding and default border as cellWithBorderHorRight, with the cell centred.
     */
    private PdfPCell cellWithBorderHorCentral(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Same padding and default border, left-aligned.
     */
    private PdfPCell cellWithBorderHorLeft(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_LEFT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_LEFT);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        return cell;
    }

    /**
     * Every row of TGSM_COMPANY is copied into the same model, so the last row wins. An empty
     * table returns a model with none of its fields set.
     */
    private CompanyModal getCompany() {
        CompanyModal companyModal = new CompanyModal();
        String query = "Select * from TGSM_COMPANY";
        // The cursor is closed only after the loop; an exception while reading leaves it open.
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int LEGAL_NAME = cursor.getColumnIndex("LEGAL_NAME");
            int COMPANY_NAME = cursor.getColumnIndex("COMPANY_NAME");
            int CURRENCY_ID = cursor.getColumnIndex("CURRENCY_ID");
            int DATE_FORMAT = cursor.getColumnIndex("DATE_FORMAT");
            int UPDATE_USER = cursor.getColumnIndex("UPDATE_USER");
            int UPDATE_DATE = cursor.getColumnIndex("UPDATE_DATE");
            int QUOTE_VALID_DAYS = cursor.getColumnIndex("QUOTE_VALID_DAYS");
            int FED_TAX_ID = cursor.getColumnIndex("FED_TAX_ID");

            int DIV_ADD = cursor.getColumnIndex("DIV_ADD");
            int DIV_CITY = cursor.getColumnIndex("DIV_CITY");
            int STATE_ID = cursor.getColumnIndex("STATE_ID");
            int DIV_ZIP = cursor.getColumnIndex("DIV_ZIP");
            int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
            int CONT_PHONE = cursor.getColumnIndex("CONT_PHONE");
            int DIV_FAX = cursor.getColumnIndex("DIV_FAX");

            String LEGAL_NAME_str = cursor.getString(LEGAL_NAME);
            String COMPANY_NAME_str = cursor.getString(COMPANY_NAME);
            String CURRENCY_ID_str = cursor.getString(CURRENCY_ID);
            String DATE_FORMAT_str = cursor.getString(DATE_FORMAT);
            String UPDATE_USER_str = cursor.getString(UPDATE_USER);
            String UPDATE_DATE_str = cursor.getString(UPDATE_DATE);
            String QUOTE_VALID_DAYS_str = cursor.getString(QUOTE_VALID_DAYS);
            String FED_TAX_ID_str = cursor.getString(FED_TAX_ID);

            String DIV_ADD_str = cursor.getString(DIV_ADD);
            String DIV_CITY_str = cursor.getString(DIV_CITY);
            String STATE_ID_str = cursor.getString(STATE_ID);
            String DIV_ZIP_str = cursor.getString(DIV_ZIP);
            String COUNTRY_ID_str = cursor.getString(COUNTRY_ID);
            String CONT_PHONE_str = cursor.getString(CONT_PHONE);
            String DIV_FAX_str = cursor.getString(DIV_FAX);


            companyModal.setLEGAL_NAME(LEGAL_NAME_str);
            companyModal.setCOMPANY_NAME(COMPANY_NAME_str);
            companyModal.setCURRENCY_ID(CURRENCY_ID_str);
            companyModal.setDATE_FORMAT(DATE_FORMAT_str);
            companyModal.setUPDATE_USER(UPDATE_USER_str);
            companyModal.setUPDATE_DATE(UPDATE_DATE_str);
            companyModal.setQUOTE_VALID_DAYS(QUOTE_VALID_DAYS_str);
            companyModal.setFED_TAX_ID(FED_TAX_ID_str);
            companyModal.setDIV_ADD(DIV_ADD_str);
            companyModal.setDIV_CITY(DIV_CITY_str);
            companyModal.setSTATE_ID(STATE_ID_str);
            companyModal.setDIV_ZIP(DIV_ZIP_str);
            companyModal.setCOUNTRY_ID(COUNTRY_ID_str);
            companyModal.setCONT_PHONE(CONT_PHONE_str);
            companyModal.setDIV_FAX(DIV_FAX_str);

            cursor.moveToNext();
        }
        cursor.close();
        return companyModal;
    }

    /**
     * Rebuilds customerList and customerName as parallel lists ordered by upper-case name.
     * Position i in customerName is the same customer as position i in customerList, which
     * custStldPost indexes.
     */
    private void getSpectCustomer() {
        customerList.clear();
        customerName.clear();
        // AND binds tighter than OR, so the status and company filters apply together, while the
        // OR branch matches any customer whose id or name contains the company value, whatever its
        // status. The company value is bound to all three placeholders.
        String query = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME "
                + "FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X' AND " +
                "COMPANY_ID = ?" +
                " OR (UPPER(CUST_ID) LIKE UPPER('%' || ? || '%') OR " +
                "UPPER(CUST_NAME) LIKE UPPER('%' || ? || '%') ) " +
                "ORDER BY UPPER(CUST_NAME)";
        System.out.println("MYQUERY-" + query);
        String companyArg = String.valueOf(company);
        Cursor cursor = database.rawQuery(query, new String[]{companyArg, companyArg, companyArg});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int CUST_NAME = cursor.getColumnIndex("CUST_NAME");
            int CUST_ID = cursor.getColumnIndex("CUST_ID");
            int PRICE_OPTION = cursor.getColumnIndex("PRICE_OPTION");
            int TERMS_ID = cursor.getColumnIndex("TERMS_ID");
            int EMP_NAME = cursor.getColumnIndex("EMP_NAME");
            String CUST_NAME_str = cursor.getString(CUST_NAME);
            String CUST_ID_str = cursor.getString(CUST_ID);
            String PRICE_OPTION_str = cursor.getString(PRICE_OPTION);
            String TERMS_ID_str = cursor.getString(TERMS_ID);
            String EMP_NAME_str = cursor.getString(EMP_NAME);
            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setCUST_ID(CUST_ID_str);
            customerDetails.setCUST_NAME(CUST_NAME_str);
            customerDetails.setPRICE_OPTION(PRICE_OPTION_str);
            customerDetails.setTERMS_ID(TERMS_ID_str);
            customerDetails.setEMP_NAME(EMP_NAME_str);
            customerList.add(customerDetails);
            customerName.add(CUST_NAME_str);
            cursor.moveToNext();
        }
        cursor.close();
    }


    /**
     * Loads every bill-to address of the selected customer for the current company. Only rows
     * whose contact map entry has a null or 'Y' CONTACT_TYPE are included. Addresses of type "D"
     * are placed ahead of the other types.
     */
    private void getSpectCustomerBAdress(String contact_id) {

        // custStldPost must already index a row of customerList; its initial -1 makes this get
        // throw.
        CustomerDetails customerDetail = customerList.get(custStldPost);

        // A HashSet keeps no insertion order, so within each of the two passes below the order of
        // types is the set's hash order, not query order.
        HashSet<String> ordered = new HashSet<String>();
        HashMap<String, CustomerDetails> customerMap = new HashMap<String, CustomerDetails>();

        // customerDetailsBillToArr and customerAdressArray are filled in step, so index i in one
        // matches index i in the other.
        customerDetailsBillToArr.clear();
        customerAdressArray.clear();
        String myQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, " +
                "B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE,A.TERMS_ID FROM "
                + "TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E "
                + "WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID "
                + "AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? "
                + "AND UPPER(A.CUST_ID) = UPPER(?)";

        Cursor cursorClient = database.rawQuery(myQuery,
                new String[]{String.valueOf(company), String.valueOf(customerDetail.getCUST_ID())});

        int countAddress = cursorClient.getCount();
        cursorClient.moveToFirst();
        while (!cursorClient.isAfterLast()) {
            int CUST_NAME = cursorClient.getColumnIndex("CUST_NAME");
            int CUST_ID = cursorClient.getColumnIndex("CUST_ID");
            int CONTACT_ID = cursorClient.getColumnIndex("CONTACT_ID");
            int ADDRESS_TYPE = cursorClient.getColumnIndex("ADDRESS_TYPE");
            int CUST_ADD = cursorClient.getColumnIndex("CUST_ADD");
            int CONT_NAME = cursorClient.getColumnIndex("CONT_NAME");
            int CUST_CITY = cursorClient.getColumnIndex("CUST_CITY");
            int STATE_ID = cursorClient.getColumnIndex("STATE_ID");
            int CUST_ZIP = cursorClient.getColumnIndex("CUST_ZIP");
            int CUST_PHONE = cursorClient.getColumnIndex("CUST_PHONE");
            int CUST_EMAIL = cursorClient.getColumnIndex("CUST_EMAIL");
            int COUNTRY_ID = cursorClient.getColumnIndex("COUNTRY_ID");
            int CUST_COUNTY = cursorClient.getColumnIndex("CUST_COUNTY");
            int TAXABLE = cursorClient.getColumnIndex("TAXABLE");
            int TERMS_ID = cursorClient.getColumnIndex("TERMS_ID");
            int EMAIL_SUB = cursorClient.getColumnIndex("EMAIL_SUB");
            int EMAIL_BODY = cursorClient.getColumnIndex("EMAIL_BODY");

            String CUST_NAME_str = cursorClient.getString(CUST_NAME);
            String CUST_ID_str = cursorClient.getString(CUST_ID);
            String CONTACT_ID_str = cursorClient.getString(CONTACT_ID);
            String ADDRESS_TYPE_str = cursorClient.getString(ADDRESS_TYPE);
            String CUST_ADD_str = cursorClient.getString(CUST_ADD);
            String CONT_NAME_str = cursorClient.getString(CONT_NAME);
            // contactname, CUST_EMAIL, EMAIL_SUB, EMAIL_BODY and TERMS_ID are overwritten on every
            // row, so after the loop they hold the last row's values.
            contactname = CONT_NAME_str;
            String CUST_CITY_str = cursorClient.getString(CUST_CITY);
            String STATE_ID_str = cursorClient.getString(STATE_ID);
            String CUST_ZIP_str = cursorClient.getString(CUST_ZIP);
            String CUST_PHONE_str = cursorClient.getString(CUST_PHONE);
            String CUST_EMAIL_str = cursorClient.getString(CUST_EMAIL);
            this.CUST_EMAIL = CUST_EMAIL_str;
            String COUNTRY_ID_str = cursorClient.getString(COUNTRY_ID);
            String CUST_COUNTY_str = cursorClient.getString(CUST_COUNTY);
            String TAXBLE_str = cursorClient.getString(TAXABLE);
            this.EMAIL_SUB = cursorClient.getString(EMAIL_SUB);
            this.EMAIL_BODY = cursorClient.getString(EMAIL_BODY);
            this.TERMS_ID = cursorClient.getString(TERMS_ID);

            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setCUST_ID(CUST_ID_str);
            customerDetails.setCUST_NAME(CUST_NAME_str);
            customerDetails.setCUST_ADD(CUST_ADD_str);
            customerDetails.setCONT_NAME(CONT_NAME_str);
            customerDetails.setCUST_CITY(CUST_CITY_str);
            customerDetails.setSTATE_ID(STATE_ID_str);
            customerDetails.setCUST_ZIP(CUST_ZIP_str);
            customerDetails.setCUST_PHONE(CUST_PHONE_str);
            customerDetails.setCUST_EMAIL(CUST_EMAIL_str);
            customerDetails.setCOUNTRY_ID(COUNTRY_ID_str);
            customerDetails.setCUST_COUNTY(CUST_COUNTY_str);
            customerDetails.setTAXABLE(TAXBLE_str);
            customerDetails.setCONTACT_ID(CONTACT_ID_str);
            customerDetails.setADDRESS_TYPE(ADDRESS_TYPE_str);
            customerDetails.setEMAIL_SUB(this.EMAIL_SUB);
            customerDetails.setEMAIL_BODY(this.EMAIL_BODY);
            if (customerDetails.getCUST_ADD() != null) {
                String cust_add = customerDetails.getCUST_ADD();
                // contact_id must be non-null, since equals is called on it.
                if (contact_id.equals(CONTACT_ID_str) && cust_add.length() > 0) {
                    this.CUST_EMAIL = CUST_EMAIL_str;
                }
            }
            // One entry per address type: a later row of the same type replaces the earlier one in
            // the map.
            customerMap.put(ADDRESS_TYPE_str, customerDetails);
            ordered.add(ADDRESS_TYPE_str);
            cursorClient.moveToNext();
        }
        cursorClient.close();

        // Addresses of type "D" are listed first, all other types after them
        if (customerMap.size() > 0) {
            for (String key : ordered) {
                CustomerDetails customerDetails = customerMap.get(key);
                // Entries with a null or empty address are skipped in both passes.
                if (customerDetails.getCUST_ADD() != null) {
                    String cust_add = customerDetails.getCUST_ADD();
                    if (customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_add.length() > 0) {
                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());
                    }
                }
            }
            for (String key : ordered) {
                CustomerDetails customerDetails = customerMap.get(key);
                if (customerDetails.getCUST_ADD() != null) {
                    String cust_add = customerDetails.getCUST_ADD();
                    if (!customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_add.length() > 0) {
                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());
                    }
                }
            }
        }

        // countAddress counts every joined row, including those with a null or empty address that
        // were left out of the lists above.
        if (countAddress > 0) {

            // Tax is looked up only when the query returned at least one row.
            getTaxAmountOfCustomer();
        }

    }




}
