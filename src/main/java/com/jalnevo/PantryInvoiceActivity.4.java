package com.jalnevo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.TaxDetails;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import java.util.ArrayList;
import java.util.HashSet;

public class PantryInvoiceActivity extends AppCompatActivity {
    private StringBuilder addressBuilder;
    private StringBuilder cityBuilder;
    private StringBuilder contactName;
    private SQLiteDatabase database;
    private StringBuilder postalCodeBuilder;
    private StringBuilder sphoneBuilder;
    private StringBuilder stateBuilder;
    String company = "";
    int price_option = 1;
    String EMAIL_SUB = "", EMAIL_BODY = "";
    String CUST_EMAIL = "";

    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<TaxDetails> taxArray;
    ArrayList<String> taxTotalArry;
    private void getTaxAmountOfCustomer(){
        if (customerDetailsBillToArr != null && customerDetailsBillToArr.size() > 0) {
            // Both lists are rebuilt on each call so rates from an earlier customer never carry
            // over. addTotax appends to them, so they must exist before the first taxQueryExe
            // call.
            taxArray = new ArrayList<>();
            taxTotalArry = new ArrayList<>();
            // Only the first bill-to entry decides the tax location.
            CustomerDetails customerDetails = customerDetailsBillToArr.get(0);
            // Tax lookup runs from the most specific match to the least: zip, then city, then
            // county, then state-wide. The first tier that returns any row wins, and later tiers
            // are skipped. TOTAL_TAX treats a null component as 0 and scales the sum by 100. For
            // example, STATE_TAX 0.06, CITY_TAX 0.01 and a null COUNTY_TAX give (0.06 + 0.01 + 0)
            // * 100 = 7.
            String query = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND  ZIP = ? AND COUNTRY_ID = ?";
            // String.valueOf turns a null getter result into the text "null", which is bound as a
            // literal and matches only a stored "null".
            int cnt = taxQueryExe(query, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_ZIP()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            // Each fallback runs only while every earlier tier has returned zero rows.
            if (cnt == 0) {
                String query2 = "SELECT STATE_ID, COUNTY, CITY, ZIP,COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(CITY) = UPPER(?)  AND COUNTRY_ID = ?";
                cnt = taxQueryExe(query2, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_CITY()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            if (cnt == 0) {
                // The IS NULL checks keep city- or zip-specific rows out of the county tier.
                String query3 = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX  WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(COUNTY) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL ";
                cnt = taxQueryExe(query3, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_COUNTY()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            if (cnt == 0) {
                // state-wide rate: no city, zip or county given
                String query4 = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL AND COUNTY IS NULL";
                cnt = taxQueryExe(query4, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            // Removes duplicate rates so each one appears once in the picker. HashSet gives no
            // order, so the list order is not the query order. taxArray keeps every row, so after
            // this its positions no longer line up with taxTotalArry.
            HashSet<String> set = new HashSet<>();
            set.addAll(taxTotalArry);
            taxTotalArry.clear();
            taxTotalArry.addAll(set);
            // cnt is the row count of the last tier that ran, so the dialog opens only when some
            // tier matched.
            if (cnt > 0) {
                final CharSequence[] charSequenceItems = taxTotalArry.toArray(new CharSequence[taxTotalArry.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(PantryInvoiceActivity.this);
                builder.setTitle("Pick Tax for the Customer");

                builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                    }
                });

                builder.show();

            }
        }
    }
    /**
     * No-argument form for queries without ? placeholders; null selection args are passed through
     * to rawQuery.
     */
    private int taxQueryExe(String query){
        return taxQueryExe(query, null);
    }
    private int taxQueryExe(String query, String[] args){
        Cursor cursor = database.rawQuery(query, args);
        cursor.moveToFirst();
        // The count is read before addTotax runs, and addTotax closes the cursor.
        int cnt = cursor.getCount();
        if (cursor.getCount() > 0) {
            addTotax(cursor);
        }
        cursor.close();
        return cnt;
    }
    /**
     * Appends one TaxDetails to taxArray and one TOTAL_TAX string to taxTotalArry for every row.
     * Both lists must be non-null. It rewinds the cursor itself, so the caller's position does not
     * matter.
     */
    private void addTotax(Cursor cursor){
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int STATE_ID = cursor.getColumnIndex("STATE_ID");
                int COUNTY = cursor.getColumnIndex("COUNTY");
                int CITY = cursor.getColumnIndex("CITY");
                int ZIP = cursor.getColumnIndex("ZIP");
                int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
                int STATE_TAX = cursor.getColumnIndex("STATE_TAX");
                int CITY_TAX = cursor.getColumnIndex("CITY_TAX");
                int COUNTY_TAX = cursor.getColumnIndex("COUNTY_TAX");
                int TOTAL_TAX = cursor.getColumnIndex("TOTAL_TAX");

                String _STATE_ID = cursor.getString(STATE_ID);
                String _COUNTY = cursor.getString(COUNTY);
                String _CITY = cursor.getString(CITY);
                String _ZIP = cursor.getString(ZIP);
                String _COUNTRY_ID = cursor.getString(COUNTRY_ID);
                String _STATE_TAX = cursor.getString(STATE_TAX);
                String _CITY_TAX = cursor.getString(CITY_TAX);
                String _COUNTY_TAX = cursor.getString(COUNTY_TAX);
                String _TOTAL_TAX = cursor.getString(TOTAL_TAX);

                TaxDetails customerDetails = new TaxDetails();
                customerDetails.setSTATE_ID(_STATE_ID);
                customerDetails.setCOUNTY(_COUNTY);
                customerDetails.setCITY(_CITY);
                customerDetails.setZIP(_ZIP);
                customerDetails.setCOUNTRY_ID(_COUNTRY_ID);
                customerDetails.setSTATE_TAX(_STATE_TAX);
                customerDetails.setCITY_TAX(_CITY_TAX);
                customerDetails.setCOUNTY_TAX(_COUNTY_TAX);
                customerDetails.setTOTAL_TAX(_TOTAL_TAX);
                taxArray.add(customerDetails);
                taxTotalArry.add(_TOTAL_TAX);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Loads the billing address ('B') and billing contact for one customer of the current company.
     * The customer id is matched case-insensitively, and a null CONTACT_TYPE counts as 'Y'. If
     * several rows match, the values from the last row win, both in the returned object and in the
     * fields set here. With no rows it returns null and leaves those fields unchanged.
     */
    private CustomerDetails getSpectCustomerBill(String strCust)
    {
        String query = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(company), String.valueOf(strCust)});
        // moving to first record
        cursor.moveToFirst();
        CustomerDetails customerDetails = null;
        if (!cursor.isAfterLast()) {
            do {
                int CUST_NAME = cursor.getColumnIndex("CUST_NAME");
                int CUST_ID = cursor.getColumnIndex("CUST_ID");
                int CUST_ADD = cursor.getColumnIndex("CUST_ADD");
                int CONT_NAME = cursor.getColumnIndex("CONT_NAME");
                int CUST_CITY = cursor.getColumnIndex("CUST_CITY");
                int STATE_ID = cursor.getColumnIndex("STATE_ID");
                int CUST_ZIP = cursor.getColumnIndex("CUST_ZIP");
                int CUST_PHONE = cursor.getColumnIndex("CUST_PHONE");
                int CUST_EMAIL = cursor.getColumnIndex("CUST_EMAIL");
                int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
                int CUST_COUNTY = cursor.getColumnIndex("CUST_COUNTY");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int PRICE_OPTION = cursor.getColumnIndex("PRICE_OPTION");
                int EMAIL_SUB = cursor.getColumnIndex("EMAIL_SUB");
                int EMAIL_BODY = cursor.getColumnIndex("EMAIL_BODY");

                String cust_name = cursor.getString(CUST_NAME);
                String cust_id = cursor.getString(CUST_ID);
                String cust_add = cursor.getString(CUST_ADD);
                String cont_name = cursor.getString(CONT_NAME);
                String cust_city = cursor.getString(CUST_CITY);
                String state_id = cursor.getString(STATE_ID);
                String cust_zip = cursor.getString(CUST_ZIP);
                String cust_phone = cursor.getString(CUST_PHONE);
                // These fields are overwritten on every row, so they end up holding the last row's
                // values.
                this.CUST_EMAIL = cursor.getString(CUST_EMAIL);
                String country_id = cursor.getString(COUNTRY_ID);
                String cust_county = cursor.getString(CUST_COUNTY);
                String taxable = cursor.getString(TAXABLE);
                String price_option = cursor.getString(PRICE_OPTION);
                this.EMAIL_SUB = cursor.getString(EMAIL_SUB);
                this.EMAIL_BODY = cursor.getString(EMAIL_BODY);
                // Integer.parseInt throws NumberFormatException on a null or non-numeric
                // PRICE_OPTION. That happens before any CustomerDetails is built for this row.
                this.price_option = Integer.parseInt(price_option);

                customerDetails = new CustomerDetails();
                customerDetails.setCUST_ID(cust_id);
                customerDetails.setCUST_NAME(cust_name);
                customerDetails.setCUST_NAME(cust_add);
                customerDetails.setCONT_NAME(cont_name);
                customerDetails.setCUST_CITY(cust_city);
                customerDetails.setSTATE_ID(state_id);
                customerDetails.setCUST_ZIP(cust_zip);
                customerDetails.setCUST_PHONE(cust_phone);
                customerDetails.setCUST_EMAIL(this.CUST_EMAIL);
                customerDetails.setCOUNTRY_ID(country_id);
                customerDetails.setCUST_COUNTY(cust_county);
                customerDetails.setTAXABLE(taxable);
                customerDetails.setPRICE_OPTION(price_option);
                customerDetails.setEMAIL_SUB(this.EMAIL_SUB);
                customerDetails.setEMAIL_BODY(this.EMAIL_BODY);
                // StringBuilder(String) throws NullPointerException on null, so a null column used
                // here stops the method.
                addressBuilder = new StringBuilder(cust_add);
                cityBuilder = new StringBuilder(cust_city);
                stateBuilder = new StringBuilder(state_id);
                postalCodeBuilder = new StringBuilder(cust_zip);
                sphoneBuilder = new StringBuilder(cust_zip);
                contactName = new StringBuilder(cont_name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return customerDetails;
    }

    /**
     * Builds a borderless cell with a bold 12pt title followed by a normal 10pt value.
     * Paragraph.add(String) uses the font current at that moment, so each setFont must come before
     * the add it styles. alignment takes iText's Element alignment constants.
     */
    public PdfPCell quoteDetailCell(String title, String value, int alignment) {
        Font f0 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        Font f3 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph p = new Paragraph();
        p.setFont(f3);
        p.add(title);
        p.setFont(f0);
        p.add(value);
        p.setAlignment(alignment);
        PdfPCell cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(0);
        return cell;
    }


    /**
     * Returns the quote line for this quote and item, or null when none exists. If several rows
     * match, the last one is returned.
     */
    private RightListViewModal getItemDetailsFromQuote(String quoteNum, String itemNo)
    {
        String query = "select * from TGMA_QUOTE_DETL where QUOTE_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(quoteNum), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }
    /**
     * Same lookup against invoice lines. It returns the last matching row, or null when none
     * matches.
     */
    private RightListViewModal getItemDetailsFromInvoice(String invoiceNo, String itemNo)
    {
        String query = "select * from TGAR_INVO_DETL where INVOICE_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(invoiceNo), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }
    /**
     * Same lookup against sales order lines. It returns the last matching row, or null when none
     * matches.
     */
    private RightListViewModal getItemDetailsFromOrder(String OrderNo, String itemNo)
    {
        String query = "select * from TGSL_SALESORD_DETL where ORDER_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(OrderNo), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }

    /**
     * Collects the invoice's lines in two passes: items found in TGMA_ITEM_MAST first, then items
     * found in TGMA_ITEM_GET_GROUP. An item present in both tables shows up once per pass.
     */
    private ArrayList<RightListViewModal> getInvoices(String orderNo) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside, so it is
        // embedded as one literal. A null orderNo becomes the text 'null'.
        String quotedOrderNo = DatabaseUtils.sqlEscapeString(String.valueOf(orderNo));
        // The invoice header C is joined only by invoice number, so each detail row repeats once
        // per matching header row.
        String query = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY," +
                "A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER," +
                "A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT"
                + " from TGAR_INVO_DETL A ,TGMA_ITEM_MAST B,TGAR_INVOICE C where A.INVOICE_NO ="
                + quotedOrderNo + " and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO =" + quotedOrderNo);
        rightListViewModals.addAll(getInvoicesQuery(query));

        String query2 = new String("Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY," +
                "A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER," +
                "A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT"

                + " from TGAR_INVO_DETL A ,TGMA_ITEM_GET_GROUP B,TGAR_INVOICE C where A.INVOICE_NO ="
                + quotedOrderNo + " and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO =" + quotedOrderNo);
        rightListViewModals.addAll(getInvoicesQuery(query2));

        return rightListViewModals;
    }

}
