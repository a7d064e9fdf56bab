package com.jalnevo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import com.jalnevo.modal.RightListViewModal;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    JalnevoConstants mConstants;

    public static String userId;
    public static String password;
    public static String company;

    private SQLiteDatabase database;

    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;

    Button customerBtn;

    String pdfUrlPath, contactname, country_id,taxable;

    StringBuilder originalDateForamtter, cityBuilder, stateBuilder, postalCodeBuilder, addressBuilder, sphoneBuilder;
    String EMAIL_SUB, EMAIL_BODY, CUST_EMAIL;

    int custStldPost,price_option;

    /****
     * This method is to send pdf of quotes through share function
     */
    public void sendpdf() {
        File f = null;
        try {

                f = new File(pdfUrlPath);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");

            share.putExtra(Intent.EXTRA_EMAIL, new String[]{CUST_EMAIL});
            share.putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUB);
            share.putExtra(Intent.EXTRA_TEXT, EMAIL_BODY);
            share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(f));

            startActivity(Intent.createChooser(share, "Send mail..."));
        }


        catch (Exception e1) {
            Toast.makeText(HomeActivity.this, "No Pdf Found", Toast.LENGTH_SHORT).show();
        }

    }
    /****
     * This method is to preview pdf of quotes in a pdf viewer
     */

    public void previewpdf() {

        File pdffile = null;
        try {

                pdffile = new File(pdfUrlPath);

            Uri path = Uri.fromFile(pdffile);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            startActivity(pdfIntent);
        }  catch (Exception e1) {
            Toast.makeText(HomeActivity.this, "No Pdf Found Or No Adobe Viewer Found", Toast.LENGTH_SHORT).show();
        }

    }

    /****
     * This method is to create a table cell with middle align
     */
    private PdfPCell cellWithBorderHorCentral(String p_label) {
        Font label = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(label);
        paragraph.add("\n" + p_label + "\n\n");

        paragraph.setAlignment(PdfPCell.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setVerticalAlignment(PdfPCell.ALIGN_CENTER);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        return cell;
    }

    /****
     * This method is to create a table cell with left align
     */
    private PdfPCell cellWithBorderHorLeft(String p_label) {
        Font label = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(label);
        paragraph.add("\n" + p_label + "\n\n");

        paragraph.setAlignment(PdfPCell.ALIGN_LEFT);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setVerticalAlignment(PdfPCell.ALIGN_LEFT);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        return cell;
    }
    /****
     * This method is to create a table cell with right align
     */

    private PdfPCell cellWithBorderHorRight(String p_label) {
        Font label = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(label);
        paragraph.add("\n" + p_label + "\n\n");

        paragraph.setAlignment(PdfPCell.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setVerticalAlignment(PdfPCell.ALIGN_RIGHT);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        return cell;
    }

    private PdfPCell cellWithBorder(String p_label) {
        Font label = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(label);
        paragraph.add(p_label);

        paragraph.setAlignment(PdfPCell.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(PdfPCell.NO_BORDER);

        cell.setVerticalAlignment(PdfPCell.ALIGN_RIGHT);
        return cell;
    }

    private PdfPCell cellWithBorderWithBold(String p_label) {
        Font label = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(label);
        paragraph.add(p_label);

        paragraph.setAlignment(PdfPCell.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(PdfPCell.NO_BORDER);

        cell.setVerticalAlignment(PdfPCell.ALIGN_RIGHT);
        return cell;
    }

    public PdfPCell quoteDetailCell(String p_label, String p_text, int aligment) {
        Font labelFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        Font textFont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(textFont);
        paragraph.add(p_label);
        paragraph.setFont(labelFont);
        paragraph.add(p_text);

        paragraph.setAlignment(aligment);

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorder(PdfPCell.NO_BORDER);
        cell.setVerticalAlignment(PdfPCell.ALIGN_LEFT);
        return cell;
    }

    public PdfPTable getTable(Document document) throws SQLException, DocumentException, IOException {

        float[] columnWidth = new float[]{1f, 1f, 1f, 1f, 1f, 1f, 1f};
        // Creating the table and set the column widths
        PdfPTable table = new PdfPTable(columnWidth);
        table.setSpacingBefore(20f);
        table.setWidthPercentage(100);
        table.getDefaultCell().setPadding(3);
        table.getDefaultCell().setUseAscender(true);
        table.getDefaultCell().setUseDescender(true);
        table.getDefaultCell().setColspan(5);
        table.getDefaultCell().setBackgroundColor(BaseColor.BLACK);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        table.getDefaultCell().setColspan(1);
        table.getDefaultCell().setBackgroundColor(BaseColor.BLACK);
        table.addCell("\nNo.\n\n");
        table.addCell("\nItem #\n\n");
        table.addCell("\nDescription\n\n");
        table.addCell("\nORDER QTY\n\n");
        table.addCell("\nPromise Date\n\n");
        table.addCell("\nPrice\n\n");
        table.addCell("\nAmount\n\n");
        table.getDefaultCell().setBackgroundColor(BaseColor.BLACK);
        table.setHeaderRows(3);


        for (int i = 0; i < 25; i++) {
            table.addCell("\ni:" + i);
            table.addCell("\ni\ni:" + i + i);
            table.addCell("\nii\ni\n:" + i + i);
            table.addCell("\niiii:" + i + i);
            table.addCell("\niiiii:" + i + i);
            table.addCell("\niiiiii:" + i + i);
            table.addCell("\niiiiiii:" + i + i);
        }
        return table;
    }

    private void sendQuotes(String order_no) throws ParserConfigurationException, TransformerException {
        Log.i("HomeActivity","Creating the xml fot the quotes");
        SVProgressHUD.showInView(this, "Submitting the Quote", true);
        ArrayList<QuotesModal> arr_list = new ArrayList<>();
        ArrayList<ItemDetailsModal> arr_list2 = new ArrayList<>();

        QuotesModal quotesModal;
        ItemDetailsModal itemDetailsModal;
        Map<QuotesModal, ArrayList<ItemDetailsModal>> Data = new HashMap();


        String query = "Select * From TGMA_QUOTE_MAST where STATUS = \"0\"";
        if (order_no != null && order_no.length() > 0) {
            query = query + " and QUOTE_NO in ( " + order_no + " )";
        }
        Cursor cursor;

        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            Toast.makeText(this, "No quotes to send!", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
            return;
        }
        if (!cursor.isAfterLast()) {
            do {
                quotesModal = new QuotesModal();
                int QUOTE_NO = cursor.getColumnIndex("QUOTE_NO");
                int QUOTE_DATE = cursor.getColumnIndex("QUOTE_DATE");
                int CUST_ID = cursor.getColumnIndex("CUST_ID");
                int CREATE_USER = cursor.getColumnIndex("CREATE_USER");
                int CREATE_DATE = cursor.getColumnIndex("CREATE_DATE");
                cursor.getColumnIndex("PRICE_LIST");
                int DIVISION_ID = cursor.getColumnIndex("DIVISION_ID");
                int DEPT_ID = cursor.getColumnIndex("DEPT_ID");
                int QUOTE_TYPE = cursor.getColumnIndex("QUOTE_TYPE");
                int SHIP_ID = cursor.getColumnIndex("SHIP_ID");
                int FREIGHT_AMOUNT = cursor.getColumnIndex("FREIGHT_AMOUNT");
                int TAX_AMOUNT = cursor.getColumnIndex("TAX_AMOUNT");
                int INSURE_AMOUNT = cursor.getColumnIndex("INSURE_AMOUNT");
                int DISCOUNT_AMOUNT = cursor.getColumnIndex("DISCOUNT_AMOUNT");
                int AMOUNT = cursor.getColumnIndex("AMOUNT");
                int FOB = cursor.getColumnIndex("FOB");
                int NOTES = cursor.getColumnIndex("NOTES");
                int SUBTOTAL_AMOUNT = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
                int SHIPPING_AMOUNT = cursor.getColumnIndex("SHIPPING_AMOUNT");
                int CONTACT_ID = cursor.getColumnIndex("CONTACT_ID");

                String QUOTE_NO_DB = cursor.getString(QUOTE_NO);
                String QUOTE_DATE_DB = cursor.getString(QUOTE_DATE);
                String CUST_ID_DB = cursor.getString(CUST_ID);
                String CREATE_USER_DB = cursor.getString(CREATE_USER);
                String CREATE_DATE_DB = cursor.getString(CREATE_DATE);
                String DIVISION_ID_DB = cursor.getString(DIVISION_ID);
                String DEPT_ID_DB = cursor.getString(DEPT_ID);
                String QUOTE_TYPE_DB = cursor.getString(QUOTE_TYPE);
                String SHIP_ID_DB = cursor.getString(SHIP_ID);
                String FREIGHT_AMOUNT_DB = cursor.getString(FREIGHT_AMOUNT);
                String TAX_AMOUNT_DB = cursor.getString(TAX_AMOUNT);
                String INSURE_AMOUNT_DB = cursor.getString(INSURE_AMOUNT);
                String DISCOUNT_AMOUNT_DB = cursor.getString(DISCOUNT_AMOUNT);
                String AMOUNT_DB = cursor.getString(AMOUNT);
                String FOB_DB = cursor.getString(FOB);
                String NOTES_DB = cursor.getString(NOTES);
                String SUBTOTAL_AMOUNT_DB = cursor.getString(SUBTOTAL_AMOUNT);
                String SHIPPING_AMOUNT_DB = cursor.getString(SHIPPING_AMOUNT);
                String CONTACT_ID_DB = cursor.getString(CONTACT_ID);

                quotesModal.setQUOTE_NO(QUOTE_NO_DB);
                quotesModal.setQUOTE_DATE(QUOTE_DATE_DB);
                quotesModal.setCUST_ID(CUST_ID_DB);
                quotesModal.setCREATE_USER(CREATE_USER_DB);
                quotesModal.setCREATE_DATE(CREATE_DATE_DB);
                quotesModal.setPRICE_LIST("1");
                quotesModal.setDIVISION_ID(DIVISION_ID_DB);
                quotesModal.setDEPT_ID(DEPT_ID_DB);
                quotesModal.setQUOTE_TYPE(QUOTE_TYPE_DB);
                quotesModal.setSHIP_ID(SHIP_ID_DB);

                quotesModal.setFREIGHT_AMOUNT(FREIGHT_AMOUNT_DB);
                quotesModal.setTAX_AMOUNT(TAX_AMOUNT_DB);
                quotesModal.setINSURE_AMOUNT(INSURE_AMOUNT_DB);
                quotesModal.setDISCOUNT_AMOUNT(DISCOUNT_AMOUNT_DB);
                quotesModal.setAMOUNT(AMOUNT_DB);
                quotesModal.setFOB(FOB_DB);
                quotesModal.setNOTES(NOTES_DB);
                quotesModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT_DB);
                quotesModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT_DB);
                quotesModal.setCONTACT_ID(CONTACT_ID_DB);

                arr_list.add(quotesModal);
            } while (cursor.moveToNext());
        }
        cursor.close();

        for (QuotesModal qquotesModal : arr_list) {


            String query2 = "Select * From TGMA_QUOTE_DETL where QUOTE_NO = '" + qquotesModal.getQUOTE_NO() + "'";
            Cursor cursor2;
            cursor2 = database.rawQuery(query2, null);
            cursor2.moveToFirst();
            arr_list2 = new ArrayList<>();
            if (!cursor2.isAfterLast()) {
                do {
                    int QUOTE_NO = cursor2.getColumnIndex("QUOTE_NO");
                    int ITEM_NO = cursor2.getColumnIndex("ITEM_NO");
                    int ORD_QTY = cursor2.getColumnIndex("ORD_QTY");
                    int HIDE_PRICE = cursor2.getColumnIndex("HIDE_PRICE");
                    int UOM_ID = cursor2.getColumnIndex("UOM_ID");
                    int TAXABLE = cursor2.getColumnIndex("TAXABLE");
                    int LOCATION_ID = cursor2.getColumnIndex("LOCATION_ID");

                    String QUOTE_NO_DB2 = cursor2.getString(QUOTE_NO);
                    String ITEM_NO_DB2 = cursor2.getString(ITEM_NO);
                    String ORD_QTY_DB2 = cursor2.getString(ORD_QTY);
                    String HIDE_PRICE_DB2 = cursor2.getString(HIDE_PRICE);
                    String UOM_ID_DB2 = cursor2.getString(UOM_ID);
                    String TAXABLE_DB2 = cursor2.getString(TAXABLE);
                    String LOCATION_ID_DB2 = cursor2.getString(LOCATION_ID);

                    itemDetailsModal = new ItemDetailsModal();
                    itemDetailsModal.setQUOTE_NO(QUOTE_NO_DB2);
                    itemDetailsModal.setITEM_NO(ITEM_NO_DB2);
                    itemDetailsModal.setORD_QTY(ORD_QTY_DB2);
                    itemDetailsModal.setHIDE_PRICE(HIDE_PRICE_DB2);
                    itemDetailsModal.setUOM_ID(UOM_ID_DB2);
                    itemDetailsModal.setTAXABLE(TAXABLE_DB2);
                    itemDetailsModal.setLOCATION_ID(LOCATION_ID_DB2);

                    arr_list2.add(itemDetailsModal);
                } while (cursor2.moveToNext());
            }
            Data.put(qquotesModal, arr_list2);
            cursor2.close();

        }

        try {
            JSONObject mainObject = new JSONObject();
            JSONObject resultObject = new JSONObject();
            JSONArray ordersArray = new JSONArray();

            for (int i = 0; i < arr_list.size(); i++) {

                QuotesModal quotesModal2 = arr_list.get(i);

                JSONObject ordersObject = new JSONObject();
                ordersObject.put("QUOTE_NO", quotesModal2.getQUOTE_NO());  //tgma_quote_mast
                ordersObject.put("DEPT_ID", "000");
                ordersObject.put("QUOTE_TYPE", "R");
                ordersObject.put("DIVISION_ID", "000");
                ordersObject.put("QUOTE_DATE", quotesModal2.getQUOTE_DATE());
                ordersObject.put("CUST_ID", quotesModal2.getCUST_ID());
                ordersObject.put("EMP_ID", "");

                getSpectCustomerBillToDetails(quotesModal2.getCUST_ID());
                if (customerList.size() == 0) {
                    getSpectCustomer();
                }
                for (int i2 = 0; i2 < customerList.size(); i2++) {
                    String cust_id = customerList.get(i2).getCUST_ID();
                    if (quotesModal2.getCUST_ID().equals(cust_id)) {
                        customerBtn.setText(customerName.get(i2));
                        custStldPost = i2;
                    }

                }
                if(quotesModal2.getCUST_ID()!=null && quotesModal2.getCUST_ID().length()>0){
                    getSpectCustomerBill(quotesModal2.getCUST_ID());
                }

                ordersObject.put("BILLTO_ADD",addressBuilder.toString());
                ordersObject.put("BILLTO_CITY", cityBuilder.toString());
                ordersObject.put("BILLTO_STATE_ID",stateBuilder.toString());
                ordersObject.put("BILLTO_COUNTRY_ID", country_id);
                ordersObject.put("BILLTO_ZIP",postalCodeBuilder.toString());
                ordersObject.put("SHIPTO_ADD", addressBuilder.toString());
                ordersObject.put("SHIPTO_CITY", cityBuilder.toString());
                ordersObject.put("SHIPTO_STATE_ID", stateBuilder.toString());
                ordersObject.put("SHIPTO_ZIP", postalCodeBuilder.toString());
                ordersObject.put("SHIPTO_COUNTRY_ID", country_id);
                ordersObject.put("CONT_NAME", contactname);
                ordersObject.put("SHIP_ID", quotesModal2.getSHIP_ID());
                ordersObject.put("NOTES", quotesModal2.getNOTES());
                ordersObject.put("FOB", quotesModal2.getFOB());
                ordersObject.put("FREIGHT_AMOUNT", quotesModal2.getSHIPPING_AMOUNT());
                ordersObject.put("TAX_AMOUNT", quotesModal2.getTAX_AMOUNT());
                ordersObject.put("INSURE_AMOUNT", "0");
                ordersObject.put("DISCOUNT_AMOUNT", "0");
                ordersObject.put("AMOUNT", quotesModal2.getAMOUNT());
                ordersObject.put("CREATE_USER", userId);
                ordersObject.put("CREATE_DATE", quotesModal2.getCREATE_DATE());
                ordersObject.put("BILLTO_COUNTY", country_id);
                ordersObject.put("SHIPTO_COUNTY", country_id);
                ordersObject.put("STATE_TAX", "0");
                ordersObject.put("COUNTY_TAX", "0");
                ordersObject.put("CITY_TAX", "0");
                ordersObject.put("PRICE_LIST","N");
                ordersObject.put("CUST_TAXABLE", taxable);
                ordersObject.put("REFERENCE_NO", "");
                ordersObject.put("CUSTOMER_LOG", "");
                ordersObject.put("BILLTO_PHONE", sphoneBuilder.toString());
                ordersObject.put("SHIPTO_PHONE", sphoneBuilder.toString());

                ArrayList<ItemDetailsModal> list = Data.get(quotesModal2);

                JSONArray itemsArray = new JSONArray();
                for (int i2 = 0; i2 < list.size(); i2++) {
                    RightListViewModal rightListViewModal = getItemDetailsFromQuote(list.get(i2).getQUOTE_NO(),list.get(i2).getITEM_NO());
                    ItemDetailsModal itemsObject2 = list.get(i2);

                    JSONObject itemsObject = new JSONObject();
                    itemsObject.put("QUOTE_NO", itemsObject2.getQUOTE_NO());
                    itemsObject.put("ITEM_NO", itemsObject2.getITEM_NO());
                    itemsObject.put("ORD_QTY", itemsObject2.getORD_QTY());
                    itemsObject.put("HIDE_PRICE", itemsObject2.getHIDE_PRICE());
                    itemsObject.put("UOM_ID", itemsObject2.getUOM_ID());
                    itemsObject.put("TAXABLE", itemsObject2.getTAXABLE());
                    itemsObject.put("LOCATION_ID", itemsObject2.getLOCATION_ID());
                    itemsObject.put("ITEM_AVG_COST", rightListViewModal.getITEM_AVG_COST());
                    if(price_option == 1){
                        if(rightListViewModal.getITEM_PRICE() != null){
                            itemsObject.put("DISC_PRICE", rightListViewModal.getITEM_PRICE());
                        }
                        else {
                            itemsObject.put("DISC_PRICE", "0.00");
                        }
                    }
                    itemsObject.put("DISCOUNT_PER", "0");
                    if (rightListViewModal.getITEM_STD_COST() != null){
                        itemsObject.put("ITEM_STD_COST", rightListViewModal.getITEM_STD_COST());
                    }
                    else {
                        itemsObject.put("ITEM_STD_COST", "0.00");
                    }
                    if(rightListViewModal.getITEM_PRICE() != null){
                        itemsObject.put("ITEM_PRICE", rightListViewModal.getITEM_PRICE());
                    }
                    else {
                        itemsObject.put("ITEM_PRICE", "0.00");
                    }

                    itemsArray.put(itemsObject);
                }
                ordersObject.put("ITEM_DETAILS", itemsArray);
                ordersArray.put(ordersObject);

            }
            resultObject.put("QUOTES", ordersArray);
            mainObject.put("RESULT", resultObject);
            System.out.println("quotes arrayyyyy" + mainObject.toString());
            sendquotetoCall(mainObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*****
     * This method is to execute async task for sending quotes
     */

    private void sendquotetoCall(String quoteDetails){ // call : SetQuoteDetails
        mConstants = new JalnevoConstants();
        if (!JalnevoConstants.isNetworkAvailable(this)) {
            Toast.makeText(HomeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
        }
        else {
            String url = Constants.baseURL + "SetQuoteDetails" + Constants.userName + userId + Constants.userPassword + password + Constants.companyName + company + "&dateFormat="+originalDateForamtter+"&" + "quoteDetails=";
            new GetQuotesJson(quoteDetails).execute(url);
        }
    }

    /****
     * This method is to post the quotes to QuoteDetails
     */

    private void sendQoutetoCall(String detailsOfOrder) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(50*1000);
        StringEntity entity = null;


        String url2 = null;

        ConnectivityManager manager2 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager2.getActiveNetworkInfo();

        if (activeNetwork == null) {

            SVProgressHUD.dismiss(this);
            android.app.AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("Failed");
            builder1.setMessage("No network connection!");
            builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.dismiss();
                }
            });
            android.app.AlertDialog alertDiaog1 = builder1.create();
            alertDiaog1.show();

        }
        else {

            try {

                URLEncoder.encode(detailsOfOrder, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {


                url2 = Constants.baseURL +"QuoteDetails" + "?" + "userName=" + userId + "&" + "userPassword=" + password + "&" + "companyAcro=" + company + "&" + "quoteDetails=" + "&" + "dateFormat=" + originalDateForamtter;
                Log.i("HomeActivity","qoutes url"+Constants.baseURL +"QuoteDetails");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                entity = new StringEntity(detailsOfOrder);
            } catch (IllegalArgumentException e) {
                Log.d("HTTP", "StringEntity: IllegalArgumentException");
                return;
            } catch (UnsupportedEncodingException e) {
                Log.d("HTTP", "StringEntity: UnsupportedEncodingException");
                return;
            }

            Log.d("HTTP", "Post...");

            try {


                client.post(this, url2, entity, "string/xml",  new AsyncHttpResponseHandler() {



                    @Override
                    public void onSuccess(String content) {
                        Log.d("HTTP", "onSuccess: " + content);
                        System.out.println("response coming hereeeeeeeee" + content);
                        quoteResults(content);


                    }


                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Log.d("HTTP", "onFailure: ");
                        SVProgressHUD.dismiss(HomeActivity.this);
                        Toast.makeText(HomeActivity.this, "Please Try again later", Toast.LENGTH_SHORT).show();

                    }
                });
            } catch (Exception e) {
                Log.i("HomeActivity","calling the exception"+ e.getMessage());
                Toast.makeText(this, "Please Try again latere ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
