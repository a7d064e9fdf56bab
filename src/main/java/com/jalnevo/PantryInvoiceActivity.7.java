package com.jalnevo;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.PantryUpdate;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PantryInvoiceActivity extends AppCompatActivity {

    String prefUserId = "", prefCompanyName = "", prefUserPassword = "";

    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;


    public static String ordered_by = "";
    public static String ordered_date = "";

    public static String custPONo = "";
    public static String termsID = "";
    public static String accountsManager = "";
    public static String packSlipNo = "";
    public static String amountDueTxt = "";
    public static String paidTxt = "";
    public static String insure_amount = "";
    public static String shipping_amount = "";
    public static String billToAdd = "";
    public static String billToCity = "";
    public static String billToStateID = "";
    public static String billToZip = "";
    public static String company_name = "";
    public static String company_add = "";
    public static String company_city = "";
    public static String company_stateID = "";
    public static String company_countryID = "";
    public static String company_zip = "";
    public static String isCompanyAddress = "";
    public static String cust_addr = "";
    private String remit_to;
    public static String shipToAdd = "";
    public static String shipToCity = "";
    public static String shipToStateID = "";
    public static String shipToZip = "";
    public static String company_countryName = "";
    String company = "";
    public static String bill_addr = "";
    public static String company_phone = "";
    public boolean isPdfCreated = false;
    public static String discountAmountTxt = "";
    public String transID = "";
    private String transAmount = "", transSalesTax = "";
    private String companyLogo = "";
    private String ret_res;
    public String imageURLPath = "";
    private String is_currencySymbol = "$";

    private AVLoadingIndicatorDialogForMap AVdialog;
    private EditText mEdit_pm_name;
    private String commonArguments;
    private PantryInvoiceActivity context;
    private ArrayList<PantryUpdate> pantryUpdateList_items;

    private void getCompanyAddress() {
        Cursor cursor = null;
        try {
            dbOpenHelper = new DataBaseHelper(PantryInvoiceActivity.this, "SpectrumMockUp.sqlite");
            database = dbOpenHelper.openDataBase();
            if (!database.isOpen())
                database = dbOpenHelper.openDataBase();
            dataBaseManagement = new DataBaseManagement(database);
            cursor = database.rawQuery("SELECT COMPANY_NAME, DIV_ADD, DIV_CITY, STATE_ID, COUNTRY_ID, DIV_ZIP, SHOW_COMPANY_ADDRESS, COUNTRY_NAME, CONT_PHONE  FROM TGSM_COMPANY", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                company_name = cursor.getString(cursor.getColumnIndex("COMPANY_NAME"));
                company_add = cursor.getString(cursor.getColumnIndex("DIV_ADD"));
                company_city = cursor.getString(cursor.getColumnIndex("DIV_CITY"));
                company_stateID = cursor.getString(cursor.getColumnIndex("STATE_ID"));
                company_countryID = cursor.getString(cursor.getColumnIndex("COUNTRY_ID"));
                company_zip = cursor.getString(cursor.getColumnIndex("DIV_ZIP"));
                isCompanyAddress = cursor.getString(cursor.getColumnIndex("SHOW_COMPANY_ADDRESS"));
                company_countryName = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME"));
                company_phone = cursor.getString(cursor.getColumnIndex("CONT_PHONE"));
            }
        } finally {
            cursor.close();
        }
    }

    public String generatePDF3(String fileName, String barcodeData) {
        String subT = getSubTotal(pantryUpdateList_items);

        getCompanyDetails();

        int heightPDF = calculateHeight();

        String path = Environment.getExternalStorageDirectory().toString();
        File pdfFolder = new File(path + "/Jalnevo/minipdf/");
        pdfFolder.mkdirs();

        Font myFontTitle = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font myFontHead = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Font myFontHeadBusN = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.BOLD);
        Font myFontHeadBusNNormal = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);

        Font myFontHeadUC = new Font(Font.FontFamily.TIMES_ROMAN, 7, Font.BOLD);

        Font myFont = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.NORMAL);

        final RectangleReadOnly pageSize = new RectangleReadOnly(297, heightPDF);
        final Document document = new Document(pageSize);
        document.setMargins(15f, 15f, 5f, 0f);
        document.setPageSize(pageSize);

        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();

            if (!companyLogo.equals("")) {
                if (company.contains("DENVER")) {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Element.ALIGN_MIDDLE);
                    img.scalePercent(60);
                    img.scaleAbsolute(70f, 60f);
                    document.add(img);
                } else {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Element.ALIGN_MIDDLE);
                    img.scalePercent(60);
                    img.scaleAbsolute(200f, 100f);
                    document.add(img);
                }
            } else {
                PdfPTable logoTable = new PdfPTable(new float[]{2});
                logoTable.setWidthPercentage(60);
                PdfPCell logoCell = new PdfPCell();
                PdfPCell middleTableCell = new PdfPCell(new Phrase("\n\n", myFontTitle));
                middleTableCell.setBorder(Rectangle.NO_BORDER);
                document.add(middleTableCell);
            }

            System.out.println("New file name - 111");

            PdfPTable middleTable = new PdfPTable(1);
            middleTable.setWidthPercentage(100);
            PdfPCell middleTableCell1 = new PdfPCell();
            PdfPCell middleTableCell2 = new PdfPCell(tilteCell("INVOICE", 1));
            middleTableCell2.setBorder(Rectangle.NO_BORDER);
            middleTable.addCell(middleTableCell2);
            document.add(middleTable);

            System.out.println("New file name - 222");
            PdfPTable middleTable22 = new PdfPTable(1);
            middleTable22.setWidthPercentage(100);
            PdfPCell middleTableCell222 = new PdfPCell();
            middleTableCell222 = new PdfPCell(tilteCell1("INVOICE #  " + transID, 2));
            middleTable22.addCell(middleTableCell222);
            middleTable22.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(middleTable22);

            System.out.println("New file name - 333");
            PdfPTable middleTable2 = new PdfPTable(1);
            middleTable2.setWidthPercentage(100);
            PdfPCell middleTableCell22 = new PdfPCell();

            cust_addr = billToAdd + ",\n" + billToCity + ", " + billToStateID + ", " + billToZip;
            bill_addr = shipToAdd + ",\n" + shipToCity + ", " + shipToStateID + ", " + shipToZip;

            middleTable2.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText1("Ship To ")));
            String userName = bill_addr;
            middleTable2.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText2(userName)));
            document.add(middleTable2);

            PdfPTable middleTable21 = new PdfPTable(1);
            middleTable2.setWidthPercentage(100);
            PdfPCell middleTableCell21 = new PdfPCell();
            middleTable21.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText1("  Remit To")));
            String remT = remit_to;
            middleTable21.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText2(remT)));
            document.add(middleTable21);

            PdfPTable purchaseOrderTable = new PdfPTable(new float[]{1, 1, 2, 1});
            purchaseOrderTable.setSpacingBefore(5);
            purchaseOrderTable.setWidthPercentage(100);
            purchaseOrderTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("PO #", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("TERMS", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("PACK SLIP #", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            purchaseOrderTable.setHeaderRows(1);
            PdfPCell[] cells = purchaseOrderTable.getRow(0).getCells();
            //center the header row cells
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(custPONo, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(termsID, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(accountsManager, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packSlipNo, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);
            PdfPCell[] cells1 = purchaseOrderTable.getRow(1).getCells();
            //left-align the value row cells
            for (int j = 0; j < cells1.length; j++) {
                cells1[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            document.add(purchaseOrderTable);

            PdfPTable middleTable3 = new PdfPTable(1);
            middleTable.setWidthPercentage(100);
            PdfPCell middleTableCell23 = new PdfPCell();
            middleTableCell23 = new PdfPCell(tilteCell("SALES", 1));
            middleTableCell23.setBorder(Rectangle.NO_BORDER);
            middleTable3.addCell(middleTableCell23);
            document.add(middleTable3);

            Log.d("TESTING123", "TESTING 1");
            PdfPTable itemTable = new PdfPTable(new float[]{1, 3, 1});
            itemTable.setWidthPercentage(100);
            itemTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ITEM CODE \nQTY", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("DESCRIPTION \nPRICE", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1(" \nAMOUNT", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            itemTable.setHeaderRows(1);
            pcell = new PdfPCell();
            for (int i = 0; i < pantryUpdateList_items.size(); i++) {
                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(pantryUpdateList_items.get(i).getItem_no() + "\n" + pantryUpdateList_items.get(i).getQty(),
                        Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(pantryUpdateList_items.get(i).getItem_desc() + "\n" + pantryUpdateList_items.get(i).getItem_price(),
                        Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

                double tot = Double.parseDouble(pantryUpdateList_items.get(i).getQty()) * Double.parseDouble(pantryUpdateList_items.get(i).getItem_price());
                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2("\n" + currencyFormat(String.valueOf(tot)), Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

            }
            document.add(itemTable);

            Log.d("TESTING111", "JORDANLEE 1");
            PdfPTable tableRightN22 = new PdfPTable(new float[]{1, 1});
            tableRightN22.setWidthPercentage(100);

            String pTotal = String.valueOf(subT);
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Sub Total", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(pTotal), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Discount", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(discountAmountTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("S & H", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(shipping_amount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Insurance", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(insure_amount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Sales Tax", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(transSalesTax), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("CRV", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(CaseManagementAddServicesActivity.crvAmount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Total", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(transAmount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Paid/Credits", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(paidTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Amount Due", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(amountDueTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_RIGHT));
            document.add(tableRightN22);

            PdfPTable customer_nametbl = new PdfPTable(1);
            customer_nametbl.setWidthPercentage(100);
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Ordered By   : " + ordered_by, Element.ALIGN_LEFT));
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Delivered By : " + prefUserId, Element.ALIGN_LEFT));
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Received By  : " + mEdit_pm_name.getText().toString(), Element.ALIGN_LEFT));
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Date              : " + ordered_date, Element.ALIGN_LEFT));
            document.add(customer_nametbl);

            PdfPTable headerTable = new PdfPTable(1);
            headerTable.setWidthPercentage(100);
            headerTable.addCell(JalnevoConstants.tableFotterCellhrowNew1("", Element.ALIGN_RIGHT, imageURLPath));
            headerTable.addCell(JalnevoConstants.tableHeaderCell3("CUSTOMER", Element.ALIGN_RIGHT));
            document.add(headerTable);

            Bitmap barBitmap = createBarcodeBitmap(barcodeData, 40, 15);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            barBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] byteArray = os.toByteArray();
            Image barcodeImage1 = Image.getInstance(byteArray);
            barcodeImage1.setAbsolutePosition(90f, 45f);
            barcodeImage1.scalePercent(40f);
            PdfPTable imageTable = new PdfPTable(1);
            imageTable.setWidthPercentage(50);
            imageTable.setSpacingBefore(5);
            imageTable.addCell(barcodeImage1);
            document.add(imageTable);

            AVdialog.dismiss();
            document.close();
            isPdfCreated = true;
            ret_res = "1";
            return ret_res;
        } catch (Exception e) {
            Log.d("EXCEPTION", "New exception - " + e);
            ret_res = "0";
            document.close();
            return ret_res;
        }
    }

    private int calculateHeight() {

        int heightLogo = 0;
        if (!companyLogo.equals("")) {
            if (company.contains("DENVER"))
                heightLogo = 70;
            else if (prefCompanyName.contains("VLTRASERV"))
                heightLogo = 90;
            else
                heightLogo = 40;
        }

        int heightIntro = 50;
        int heightTitle = 50;
        int heightCustomerDetails = 25;
        int heightItemHead = 20;
        int heightItem = 25;

        int heightItemTotal = 18;
        heightItemTotal *= pantryUpdateList_items.size();
        int heightItemTotalN = 200;      /// Sub total Discount S&H + Total Paid Amount Due
        int heightTMT = 90;   ///Terms And Mode Of Transport
        int heightListDetails = 110;   /// Items //Ordered by Delivered by Received by
        int heightFooterCell = 60;

        int heightPDF = heightLogo + heightIntro + heightTitle + heightCustomerDetails + heightItemHead + heightItem + heightItemTotal + heightItemTotalN + heightTMT + heightListDetails + heightFooterCell;
        return heightPDF;
    }

    private void getCompanyDetails() {
        String callUrl = "";
        String userName = prefUserId;
        commonArguments = "userName=" + userName + "&userPassword=" + prefUserPassword + "&companyAcro=" + prefCompanyName;
        callUrl = Constants.baseURL + "CompanyDetails_Json?" + commonArguments;
        context = PantryInvoiceActivity.this;
        // log the endpoint only, the query carries the password
        String logUrl = Constants.baseURL + "CompanyDetails_Json";
        System.out.println("MYURL-> " + logUrl);
        Log.i("Get Existing Parts", "Calling Url for Display Equipment : " + Uri.decode(logUrl));
        if (isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(callUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject details = response.getJSONObject("RESULT");
                        System.out.println("RESPONSE1112222");
                        System.out.println(details);
                        if (details.getString("SUCCESS").equals("0")) {
                            JSONObject values = details.getJSONObject("MESSAGE");
                            JSONArray itemsJson = values.getJSONArray("COMPANYVALUES");
                            JSONObject itemDetails = itemsJson.getJSONObject(0);
                            company_name = itemDetails.getString("COMPANY_NAME");
                            company_add = itemDetails.getString("DIV_ADD");
                            company_city = itemDetails.getString("DIV_CITY");
                            company_stateID = itemDetails.getString("STATE_ID");
                            company_zip = itemDetails.getString("DIV_ZIP");
                            company_countryName = itemDetails.getString("COUNTRY_NAME");
                            remit_to = company_name + ",\n" + company_add + ",\n" + company_city + ", " + company_stateID + ", " + company_zip + ",\n" + company_countryName;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                }
            });
            AppSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "CompanyDetails");
        }
    }

    public PdfPCell tilteCell(String title, int align) {
        //set font, family, and size
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(2);
        cell.setPaddingBottom(10);
        cell.setColspan(2);
        cell.setHorizontalAlignment(align);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    private Bitmap createBarcodeBitmap(String barcodeData, int barcodeWidth, int barcodeHeight) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        String bardata = Uri.encode(barcodeData);
        BitMatrix bitMatrix = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_128, barcodeWidth, 1);
        int width = bitMatrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, barcodeHeight, Bitmap.Config.ARGB_8888);
        // stretch the single encoded row to the full bitmap height
        for (int x = 0; x < width; x++) {
            final int color = bitMatrix.get(x, 0) ? Color.BLACK : Color.WHITE;
            int[] pixels = new int[barcodeHeight];
            Arrays.fill(pixels, color);
            bmp.setPixels(pixels, 0, 1, x, 0, 1, barcodeHeight);
        }
        return bmp;
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void previewpdf1(final String title, final String location) {
        Uri docUri = FileProvider.getUriForFile(this, "com.jalnevo.provider", new File(location, title));

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            String mDirectory = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";

            String path = mDirectory + title;
            PdfDocumentAdapter pda = new PdfDocumentAdapter(this, path);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.JPN_YOU4);
            printManager.print(title, pda, builder.build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PdfPCell tilteCell1(String title, int align) {
        //set font, family, and size
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(2);
        cell.setPaddingBottom(10);
        cell.setColspan(2);
        cell.setHorizontalAlignment(align);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    public void CallAPI_UploadData(String CallUrl, String Params, String tag) {
    }

}
