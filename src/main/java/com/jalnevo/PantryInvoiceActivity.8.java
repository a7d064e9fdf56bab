package com.jalnevo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.server.ServiceHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PantryInvoiceActivity extends AppCompatActivity {

    /**
     * These flags are static, so every instance of this activity shares them. Only the value 1
     * enables each action.
     */
    public static int preview1;
    public static int email1;

    private AVLoadingIndicatorDialogForMap AVdialog;
    private PantryInvoiceActivity context;

    public String transID="";
    private String TERMS_ID="";

    private int selectedPositionLeftLV = 0;
    String pdfUrlPath = "";
    private String mypath="";
    private String filePath="";
    private String mypath3="";
    private String filePath3="";
    private String ret_res;
    private String pdfUrlPath1 = "";

    private ArrayList<OrderModal> onlinequotationsList;
    private ArrayList<RightListViewModal> itemsArraylist;
    ArrayList<CategoryModal>  leftViewArra1;
    ArrayList<OrderModal> onlinequotationsList1;




    /**
     * Builds the invoice PDF off the UI thread, then previews it and/or opens the email screen
     * with the file's name and path.
     */
    public class generatePDFAsync  extends AsyncTask<Hashtable<String,String>, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is built on every run. It has a transparent background and no dimming,
            // so the screen stays visible, and touches outside it do not dismiss it.
            AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();
        }

        @Override
        protected String doInBackground(Hashtable<String, String>... params) {

            ret_res= generatePDF1(pdfUrlPath);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // The isShowing check keeps the dialog from being dismissed a second time if it is
            // already closed.
            if(AVdialog.isShowing())
                AVdialog.dismiss();

            // The field ret_res is checked rather than the result parameter; doInBackground
            // returns that same field. Only the exact string "1" leads to preview or email, and
            // any other result closes the dialog and does nothing more.
            if(ret_res.equals("1")){
                // preview1 and email1 are checked separately, so when both are 1 the preview opens
                // and the email screen starts too.
                if (preview1 == 1) {
                    previewpdf(mypath,filePath);
                }
                if (email1 == 1) {
                    Intent intent = new Intent(PantryInvoiceActivity.this, SendEmailActivity.class);
                    intent.putExtra("transNo", transID);
                    intent.putExtra("transType", "Invoice");
                    intent.putExtra("transTypeID", "IP");
                    intent.putExtra("serviceId", 0);
                    intent.putExtra("filename", mypath);
                    intent.putExtra("filePath", filePath);
                    startActivity(intent);

                }
            }
        }
    }




    public class generatePDFAsync3  extends AsyncTask<Hashtable<String,String>, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();
        }

        @Override
        protected String doInBackground(Hashtable<String, String>... params) {

            generatePDF3(pdfUrlPath1, transID);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if(AVdialog.isShowing())
                AVdialog.dismiss();

            // The result is never checked here, so previewpdf1 runs after every generatePDF3 call.
            previewpdf1(mypath3, filePath3);
        }
    }

    /**
     * Draws the footer on every page; headerFont is never used in onEndPage.
     */
    class HeaderAndFooter extends PdfPageEventHelper {
        Font headerFont = new Font(Font.FontFamily.HELVETICA, 18,
                Font.BOLD);

        Font footerFont = new Font(Font.FontFamily.HELVETICA, 8,
                Font.NORMAL);

        public HeaderAndFooter(String event) {


        }

        /**
         * iText calls this once at the end of each page after the helper is registered as the
         * writer's page event. All y positions are relative to the bottom margin: the rule sits 10
         * above it, the note 5 below and the page number 15 below.
         */
        public void onEndPage(PdfWriter writer, Document document) {
// Footer


            PdfContentByte cb = writer.getDirectContent();
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(String.format("Note :- Prices are not valid unless approved by a member of Jalnevo\n %d ", writer.getPageNumber()), footerFont),
                    (document.right() / 2),
                    document.bottom() - 5,0);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
            new Phrase(String.format("%d ", writer.getPageNumber()), footerFont),
            (document.right() / 2),
            document.bottom()-15, 0);

            // The arguments are line width 1, length 50 percent of the available width, black,
            // centred, and raised 0.5 from the baseline.
            LineSeparator ls2 = new LineSeparator(1, 50, BaseColor.BLACK, Element.ALIGN_CENTER, 0.5f);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(new Chunk(ls2)),
                    (document.right() / 2),
                    document.bottom()+10, 0);

        }
    }

    /**
     * Fetches one page of quotes with their items and adds them to onlinequotationsList1.
     */
    class GetQuotes extends AsyncTask<Void, Void, Void> {

        String URL;
        int PAGENO;

        public GetQuotes(String userServiceURL, int pageno) {
            URL = userServiceURL;
            PAGENO = pageno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler serviceHandler = new ServiceHandler();
            // The page number is appended straight onto the URL text, so URL must already end
            // where the number belongs. For example, "...page=" with PAGENO 2 gives "...page=2".
            String jsonStr = serviceHandler.makeServiceCall(URL + PAGENO, 1);

            // The list is replaced before the response is read. A null response leaves it empty. A
            // JSONException partway through keeps the quotes added before the failing one.
            onlinequotationsList = new ArrayList<>();

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    JSONObject Qutres = jsonObj.getJSONObject("RESULT");

                    JSONArray Quotearry = Qutres.getJSONArray("QUOTES");

                    // looping through all quotes
                    for (int i = 0; i < Quotearry.length(); i++) {
                        JSONObject c = (JSONObject) Quotearry.get(i);

                        OrderModal quotationsModal = new OrderModal();

                        quotationsModal.QUOTE_NO= c.getString("QUOTE_NO");
                        quotationsModal.CUST_TAXABLE = c.getString("TAXABLE");
                        quotationsModal.CUST_ADD = c.getString("CUST_ADD");
                        quotationsModal.DISCOUNT_AMOUNT= c.getString("DISCOUNT_AMOUNT");
                        quotationsModal.SHIPTO_CITY= c.getString("SHIPTO_CITY");
                        quotationsModal.STATE_ID= c.getString("STATE_ID");
                        quotationsModal.SHIPTO_ZIP= c.getString("SHIPTO_ZIP");
                        quotationsModal.ACCOUNT_MANAGER= c.getString("ACCOUNT_MANAGER");
                        quotationsModal.CITY_TAX= c.getString("CITY_TAX");
                        quotationsModal.SHIPTO_STATE_ID=c.getString("SHIPTO_STATE_ID");
                        quotationsModal.TERMS_ID=c.getString("TERMS_ID");
                        quotationsModal.FOB= c.getString("FOB");
                        quotationsModal.SHIP_VIA=c.getString("SHIP_VIA");
                        quotationsModal.SHIP_ID= c.getString("SHIP_ID");
                        quotationsModal.QUOTE_DATE= c.getString("QUOTE_DATE");
                        quotationsModal.FREIGHT_AMOUNT= c.getString("FREIGHT_AMOUNT");
                        quotationsModal.CUST_ZIP= c.getString("CUST_ZIP");
                        quotationsModal.AMOUNT= c.getString("AMOUNT");
                        quotationsModal.BILLTO_ADD= c.getString("BILLTO_ADD");
                        quotationsModal.SHIPTO_ADD= c.getString("SHIPTO_ADD");
                        quotationsModal.CUST_NAME=c.getString("CUST_NAME");
                        quotationsModal.CREATE_DATE= c.getString("CREATE_DATE");
                        quotationsModal.ADDRESS_ID=c.getString("ADDRESS_ID");
                        quotationsModal.BILLTO_CITY= c.getString("BILLTO_CITY");
                        quotationsModal.CUST_ID=c.getString("CUST_ID");

                        quotationsModal.CREATE_USER= c.getString("CREATE_USER");
                        quotationsModal.SHIP_ADDRESS_ID= c.getString("SHIP_ADDRESS_ID");

                        quotationsModal.CUST_PHONE= c.getString("CUST_PHONE");
                        quotationsModal.BILL_COUNTRY= c.getString("BILL_COUNTRY");
                        quotationsModal.BILLTO_ZIP=c.getString("BILLTO_ZIP");
                        quotationsModal.BILLTO_STATE_ID= c.getString("BILLTO_STATE_ID");

                        // A new list is made for each quote, so quotes never share item lists.
                        // After the loop this field holds the last quote's items.
                        itemsArraylist = new ArrayList<>();
                        JSONArray itemarray = c.getJSONArray("ITEMS");

                        for (int j = 0; j < itemarray.length(); j++) {
                            JSONObject itm = (JSONObject) itemarray.get(j);
                            RightListViewModal modal1 = new RightListViewModal();
                            modal1.QUOTE_NO = itm.getString("QUOTE_NO");
                            modal1.ITEM_DESC = itm.getString("ITEM_DESC");
                            modal1.ITEM_PRICE = itm.getString("ITEM_PRICE");
                            modal1.TAXABLE = itm.getString("TAXABLE");
                            modal1.ITEM_STD_COST = itm.getString("ITEM_STD_COST");
                            modal1.UOM_ID = itm.getString("UOM_ID");
                            modal1.HIDE_PRICE = itm.getString("HIDE_PRICE");
                            modal1.quantity = itm.getString("ORD_QTY");
                            modal1.ITEM_NO = itm.getString("ITEM_NO");
                            modal1.ITEM_AVG_COST = itm.getString("ITEM_AVG_COST");
                            modal1.LOCATION_ID = itm.getString("LOCATION_ID");

                            itemsArraylist.add(modal1);
                        }
                        quotationsModal.setItemmodalArrayList(itemsArraylist);

                        onlinequotationsList.add(quotationsModal);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            System.out.println("quotationsListsizeeeee"+onlinequotationsList.size());
            // This runs on the UI thread and appends to onlinequotationsList1 instead of replacing
            // it. Loading the same page twice therefore adds its quotes twice.
            onlinequotationsList1.addAll(onlinequotationsList);

        }

    }




    public class leftViewArrayAdapter extends ArrayAdapter<String> {

        public leftViewArrayAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewgroup) {
            // Recycled rows keep the old text, so the text is set every time, not only when a row
            // is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_left_listview, null);
            }

            TextView my = (TextView) convertView.findViewById(R.id.leftrowtxtv);
            // The row text comes from leftViewArra1, but the row count comes from the adapter's
            // own items, which start empty. Position i must also be valid in leftViewArra1.
            my.setText(leftViewArra1.get(i).getCATEGORY_DESC());

            return convertView;
        }

    }



    public class leftViewExpandingArrayAdapter extends BaseExpandableListAdapter {

        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data in format of header title, child title
        private HashMap<String, List<String>> _listDataChild;

        public leftViewExpandingArrayAdapter(Context context, List<String> listDataHeader,
                                             HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Child lists are keyed by header title, so two headers with the same title share one
            // child list.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            final String childText = (String) getChild(groupPosition, childPosition);
            System.out.println("childTextchildText" + childText);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            TextView txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);

            txtListChild.setText(childText);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Every header must have an entry in _listDataChild once the map is not empty. The
            // lookup is by header title, and a missing key would leave nothing to size.
            if (_listDataChild.size() == 0) {
                return 0;
            } else {
                return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                        .size();
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // The title comes from leftViewArra1, not _listDataHeader, so leftViewArra1 needs an
            // entry at every group position, in the same order as the headers.
            String headerTitle = (String) leftViewArra1.get(groupPosition).CATEGORY_DESC;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);
            LinearLayout leftLVBg = (LinearLayout) convertView.findViewById(R.id.leftLVBg);

            // highlight the selected group
            if (groupPosition == selectedPositionLeftLV) {
                leftLVBg.setBackgroundColor(Color.parseColor("#666666"));

            } else {
                leftLVBg.setBackgroundColor(Color.parseColor("#418bca"));

            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }



    }

}
