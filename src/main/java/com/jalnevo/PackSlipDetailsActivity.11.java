package com.jalnevo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.PackingSlip;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackSlipDetailsActivity extends AppCompatActivity{
    private ArrayList<PackingSlip> packingList_items;

    private Context context;
    String prefUserId, prefUserPassword, prefCompanyName,companyLogo;
    private String commonArguments,mypath1,ret_res,filePath1,mypath2,
            filePath2,filePath3,mypath3;
    public String pdfUrlPath,pdfUrlPath2,pdfUrlPath3;

    private int preview2,email2;
    private AVLoadingIndicatorDialogForMap AVdialog;

    private String remit_to;
    String company;

    public static String company_name="",company_add="",company_city="",company_stateID="",
            company_zip="",company_countryName="";

    public static String invoiceNo ="";

    public String currencyFormat(String n) {
        String[] theCurrency;
        // limit -1 keeps a trailing empty fraction (e.g. "5.")
        if(n.contains(".")){
            theCurrency=n.split("\\.", -1);
        }else {
            n=n+".00";
            theCurrency=n.split("\\.", -1);
        }
        if(theCurrency[0].length()==0){
            theCurrency[0]="0";
        }else {
            theCurrency[0]=theCurrency[0];
        }

        if(theCurrency[1].length()==0){
            theCurrency[1]="00";
        }else if(theCurrency[1].length()==1){
            theCurrency[1]=theCurrency[1]+"0";
        }
        else{
            theCurrency[1]=theCurrency[1];
        }

        String finalAmt=theCurrency[0]+"."+theCurrency[1];

        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.setGroupingUsed(true);
        df.applyPattern("#,##0.00");

        String formattedValue="";
        try {
            BigDecimal finalA = new BigDecimal(finalAmt.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            formattedValue = df.format(finalA);
            if (formattedValue.indexOf('.') == -1) {
                String tempDefualt = finalA.toString();
                int decIndex = tempDefualt.indexOf('.');
                formattedValue = formattedValue + tempDefualt.substring(decIndex, decIndex + 3);
            }
        }
        catch (Exception e){
            return "0.00";
        }
        return formattedValue;
    }
    private int calculateHeight() {

        int height = 0;

        //invoice image
        if(!companyLogo.equals("")){
            if(company.contains("DENVER")){
                height = 70;
            }
            else if(prefCompanyName.contains("VLTRASERV")) {
                height = 90;
            }
            else{
               height = 40;
            }
        }
        height += 50;

        //invoice company
        height += 50;

        // Invoice Bill to Ship to
        height += 25 + 20 + 25;

        //height for all items
        height += ((packingList_items.size()) * 18);

        height += 200;

        height += 90;
        height += 110;

        height += 60;
        return height;
    }

    private void getCompanyDetails() {
        commonArguments = "userName=" + prefUserId
                + "&userPassword=" + prefUserPassword +
                "&companyAcro=" + prefCompanyName ;

        final String url = Constants.baseURL + "CompanyDetails_Json?" + commonArguments ;

        context = this;
        // credentials are kept out of the logs
        System.out.println("MYURL-> " + Constants.baseURL + "CompanyDetails_Json");
        Log.i("Get Existing Parts", "Calling Url for Display Equipment : " + Uri.decode(Constants.baseURL + "CompanyDetails_Json"));

        if (isNetworkAvailable(context)) {
            JsonObjectRequest jsonOreq = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                JSONObject resultobj = response.getJSONObject("RESULT");
                                System.out.println("RESPONSE1112222");

                                System.out.println(resultobj);

                                if (resultobj.getString("SUCCESS").equals("0")) {

                                    JSONObject messageObj = resultobj.getJSONObject("MESSAGE");
                                    JSONArray companyArray = messageObj.getJSONArray("COMPANYVALUES");

                                    JSONObject compObj = companyArray.getJSONObject(0);

                                    company_name = compObj.getString("COMPANY_NAME");
                                    company_add = compObj.getString("DIV_ADD");
                                    company_city = compObj.getString("DIV_CITY");
                                    company_stateID = compObj.getString("STATE_ID");
                                    company_zip = compObj.getString("DIV_ZIP");
                                    company_countryName = compObj.getString("COUNTRY_NAME");

                                    remit_to = company_name + ",\n" +
                                            company_add + ",\n" +
                                            company_city + ", " +
                                            company_stateID + ", " +
                                            company_zip + ",\n" + company_countryName;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("Request onFailure", "onFailure" + error);
                        }
                    });

            AppSingleton.getInstance(this).addToRequestQueue(jsonOreq, "CompanyDetails");
        }
    }

    private void previewpdf1(String filename,String filepath)
    {
        File file = new File(filepath,filename);

        FileProvider.getUriForFile(this, "com.jalnevo.provider", file);

        PrintManager printManager= (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        try {
            String filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
            PdfDocumentAdapter pda = new PdfDocumentAdapter(this,
                    filePath1 + filename);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.JPN_YOU4);
            printManager.print(filename, pda,builder.build());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    public class generatePDFAsync3 extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF3(pdfUrlPath3,invoiceNo);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            previewpdf1(mypath3,filePath3);

        }
    }

    public PdfPCell tilteCell1(String word1,int alignt) {
        Font f = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD);
        Phrase p1 = new Phrase(word1,f);
        PdfPCell cellinv = new PdfPCell(p1);
        cellinv.setPadding(2.0f);
        cellinv.setPaddingBottom(10.0f);
        cellinv.setColspan(2);
        cellinv.setHorizontalAlignment(alignt);
        cellinv.setBorder(Rectangle.NO_BORDER);
        return cellinv;
    }
    public static class Utils {
        public static final byte[] UNICODE_TEXT = new byte[]{
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#'};

        private static String hexStr = "0123456789ABCDEF";
        private static String[] binaryArray = {"0000", "0001", "0010", "0011",
                "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011",
                "1100", "1101", "1110", "1111"};

        public static byte[] decodeBitmap(Bitmap bmp) {
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();

            List<String> list = new ArrayList<String>(); // binaryString list
            StringBuffer sb;


            int zeroCount = bmpWidth % 8;

            String zeroStr = "";
            if (zeroCount > 0) {
                for (int i = 0; i < (8 - zeroCount); i++) {
                    zeroStr = zeroStr + "0";
                }
            }

            for (int i = 0; i < bmpHeight; i++) {
                sb = new StringBuffer();
                for (int j = 0; j < bmpWidth; j++) {
                    int color = bmp.getPixel(j, i);

                    int r = (color >> 16) & 0xff;
                    int g = (color >> 8) & 0xff;
                    int b = color & 0xff;

                    // if color close to white, bit='0', else bit='1'
                    if (r > 160 && g > 160 && b > 160)
                        sb.append("0");
                    else
                        sb.append("1");
                }
                if (zeroCount > 0) {
                    sb.append(zeroStr);
                }
                list.add(sb.toString());
            }

            List<String> bmpHexList = binaryListToHexStringList(list);
            String commandHexString = "1D763000";
            String widthHexString = Integer
                    .toHexString(bmpWidth % 8 == 0 ? bmpWidth / 8
                            : (bmpWidth / 8 + 1));
            if (widthHexString.length() > 2) {
                Log.e("decodeBitmap error", " width is too large");
                return null;
            } else if (widthHexString.length() == 1) {
                widthHexString = "0" + widthHexString;
            }
            widthHexString = widthHexString + "00";

            String heightHexString = Integer.toHexString(bmpHeight);
            if (heightHexString.length() > 2) {
                Log.e("decodeBitmap error", " height is too large");
                return null;
            } else if (heightHexString.length() == 1) {
                heightHexString = "0" + heightHexString;
            }
            heightHexString = heightHexString + "00";

            List<String> commandList = new ArrayList<String>();
            commandList.add(commandHexString + widthHexString + heightHexString);
            commandList.addAll(bmpHexList);

            return hexList2Byte(commandList);
        }

        public static List<String> binaryListToHexStringList(List<String> list) {
            List<String> hexList = new ArrayList<String>();
            for (String binaryStr : list) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < binaryStr.length(); i += 8) {
                    String str = binaryStr.substring(i, i + 8);

                    String hexString = myBinaryStrToHexString(str);
                    sb.append(hexString);
                }
                hexList.add(sb.toString());
            }
            return hexList;

        }

        public static String myBinaryStrToHexString(String binaryStr) {
            String hex = "";
            String f4 = binaryStr.substring(0, 4);
            String b4 = binaryStr.substring(4, 8);
            for (int i = 0; i < binaryArray.length; i++) {
                if (f4.equals(binaryArray[i]))
                    hex += hexStr.substring(i, i + 1);
            }
            for (int i = 0; i < binaryArray.length; i++) {
                if (b4.equals(binaryArray[i]))
                    hex += hexStr.substring(i, i + 1);
            }

            return hex;
        }

        /**
         * Transfer hex string list to byte[] array.
         *
         * @param list
         * @return byte[] array
         */
        public static byte[] hexList2Byte(List<String> list) {
            List<byte[]> commandList = new ArrayList<byte[]>();

            for (String hexStr : list) {
                commandList.add(hexStringToBytes(hexStr));
            }
            byte[] bytes = sysCopy(commandList);
            return bytes;
        }

        public static byte[] hexStringToBytes(String hexString) {
            if (hexString == null || hexString.equals("")) {
                return null;
            }
            hexString = hexString.toUpperCase();
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }
            return d;
        }

        public static byte[] sysCopy(List<byte[]> srcArrays) {
            int len = 0;
            for (byte[] srcArray : srcArrays) {
                len += srcArray.length;
            }
            byte[] destArray = new byte[len];
            int destLen = 0;
            for (byte[] srcArray : srcArrays) {
                System.arraycopy(srcArray, 0, destArray, destLen,
                        srcArray.length);
                destLen += srcArray.length;
            }
            return destArray;
        }

        /**
         * Hex digit character to its value.
         *
         * @param c
         * @return
         */
        private static byte charToByte(char c) {
            return (byte) "0123456789ABCDEF".indexOf(c);
        }

    }

    public class generatePDFAsync1 extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF2(pdfUrlPath2);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            if(ret_res.equals("1")){
                previewpdf(mypath2,filePath2);
            }

        }
    }

    public class generatePDFAsync extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF1(pdfUrlPath);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            if(ret_res.equals("1")){

                if(preview2==1){
                    previewpdf(mypath1,filePath1);
                }
                if(email2==1){

                    Intent intent = new Intent(PackSlipDetailsActivity.this, SendEmailActivity.class);

                    intent.putExtra("transNo", invoiceNo);
                    intent.putExtra("transType", "Invoice");
                    intent.putExtra("transTypeID", "ID");
                    intent.putExtra("serviceId", 0);
                    intent.putExtra("filename",mypath1);
                    intent.putExtra("filePath",filePath1);

                    startActivity(intent);

                }
            }

        }
    }


    public class deliveryAsync extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            return  null;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

        }
    }

    public static class PrinterCommands {
        public static final byte ESC = 27;
        public static final byte FS = 28;
        public static final byte GS = 29;
        public static final byte DLE = 16;
        public static final byte EOT = 4;
        public static final byte STX = 2;
        public static final byte US = 31;
        public static final byte HT = 9;
        public static final byte LF = 10;
        public static final byte CR = 13;
        public static final byte CLR = 12;
        public static final byte CAN = 24;

        // Printer hardware
        public static final byte[] INIT = new byte[] { 27, 64 };
        public static final byte[] FEED_LINE = new byte[] { 10 };
        public static final byte[] SELECT_FONT_A = new byte[] { 20, 33, 0 };

        /* Barcode */
        public static final byte[] SET_BAR_CODE_HEIGHT = new byte[] { 29, 104, 100 };
        public static final byte[] PRINT_BAR_CODE_1 = new byte[] { 29, 107, 2 };
        public static final byte[] SEND_NULL_BYTE = new byte[] { 0x00 };

        /* Printing Design */
        public static final byte[] FEED_PAPER_AND_CUT = new byte[] { 29, 86, 66, 0 };

        public static final byte[] SELECT_PRINT_SHEET = new byte[] { 0x1B, 0x63, 0x30, 0x02 };
        public static final byte[] SELECT_CYRILLIC_CHARACTER_CODE_TABLE = new byte[] {0x1B, 0x74, 0x11};
        public static final byte[] SELECT_BIT_IMAGE_MODE = new byte[] {0x1B, 0x2A, 33, -128, 0};

        public static final byte[] SET_LINE_SPACING_24 = new byte[] {0x1B, 0x33, 24};
        public static final byte[] SET_LINE_SPACING_30 = new byte[] {0x1B, 0x33, 30};

        public static final byte[] TRANSMIT_DLE_PRINTER_STATUS = new byte[] {
                DLE, EOT, 0x01 };
        public static final byte[] TRANSMIT_DLE_OFFLINE_PRINTER_STATUS = new byte[] {
                DLE, EOT, 0x02 };
        public static final byte[] TRANSMIT_DLE_ERROR_STATUS = new byte[] {
                DLE, EOT, 0x03 };
        public static final byte[] TRANSMIT_DLE_ROLL_PAPER_SENSOR_STATUS = new byte[] {
                DLE, EOT, 0x04 };

        public static final byte[] ESC_FONT_COLOR_DEFAULT = new byte[] { 0x1B, 'r', 0x00 };
        public static final byte[] FS_FONT_ALIGN = new byte[] { 0x1C, '!', 1, 0x1B, '!', 1 };
        public static final byte[] ESC_ALIGN_LEFT = new byte[] { 0x1B, 'a', 0x00 };
        public static final byte[] ESC_ALIGN_RIGHT = new byte[] { 0x1B, 'a', 0x02 };
        public static byte[] ESC_ALIGN_CENTER = new byte[] { 0x1B, 'a', 0x01 };

        public static final byte[] ESC_CANCEL_BOLD = new byte[] {0x1B, 0x45, 0x00};
        public static final byte[] ESC_HORIZONTAL_CENTERS = new byte[] {0x1B, 0x44, 20, 28, 0x00};
        public static final byte[] ESC_CANCLE_HORIZONTAL_CENTERS = new byte[] {0x1B, 0x44, 0x00};
        public static final byte[] ESC_ENTER = new byte[] {0x1B, 0x4A, 0x40};
        public static final byte[] PRINTE_TEST = new byte[] { 0x1D, 0x28, 0x41};
    }

}
