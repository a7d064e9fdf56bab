package com.jalnevo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Toast;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.RightListViewModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PosActivity extends Activity {

    EditText SubtotalTv;
    EditText discountTv, taxTv, totalAmountTv;

    private SQLiteDatabase database;
    private Context mContext;
    HashMap<String, List<String>> leftChildData;
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    ArrayList<String> leftViewArra;
    ArrayList<CategoryModal> leftViewArra1;
    ArrayList<String> righttViewArra;
    ArrayList<RightListViewModal> rightListViewModalArray;

    RightListViewAdapter righVieAdapter;
    QuotesListAdapter quotesViewAdapter;
    List<RightListViewModal> searchedLIst = new ArrayList<RightListViewModal>();
    String quoteNo, company;
    int price_option;
    StringBuilder addressBuilder, cityBuilder, stateBuilder, postalCodeBuilder, sphoneBuilder, contactName, customerNameBuilder;
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;



    /**
     * Loads the billing ('B') address and contact for one customer of the current company. The id
     * is matched without regard to case. A contact whose CONTACT_TYPE is null counts as 'Y'. If
     * several rows match, the fields set below end up holding the last row's values. If no row
     * matches, the fields keep their earlier values.
     */
    protected void getSpectCustomerBill(String custNo) {

        String purchaseHisQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, " +
                "B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM " +
                "TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND " +
                "B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND " +
                "A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";

        // String.valueOf turns a null company or custNo into the text "null", which is then bound
        // as the parameter.
        Cursor purchaseHistoryCursor = database.rawQuery(purchaseHisQuery,
                new String[]{String.valueOf(company), String.valueOf(custNo)});

        purchaseHistoryCursor.moveToFirst();
        if (!purchaseHistoryCursor.isAfterLast()) {
            do {

                int nameColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_NAME");
                int custIdIndex = purchaseHistoryCursor.getColumnIndex("CUST_ID");
                int custAddColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_ADD");
                int contNameColumnIndex = purchaseHistoryCursor.getColumnIndex("CONT_NAME");
                int custCityColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_CITY");
                int stateIdColumnIndex = purchaseHistoryCursor.getColumnIndex("STATE_ID");
                int custZipColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_ZIP");
                int custPhoneColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_PHONE");
                int custEmailColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_EMAIL");
                int countryIdColumnIndex = purchaseHistoryCursor.getColumnIndex("COUNTRY_ID");
                int custCountyColumnIndex = purchaseHistoryCursor.getColumnIndex("CUST_COUNTY");
                int taxaBleColumnIndex = purchaseHistoryCursor.getColumnIndex("TAXABLE");
                int priceOptColumnINdex = purchaseHistoryCursor.getColumnIndex("PRICE_OPTION");
                int emailSubColumnIndex = purchaseHistoryCursor.getColumnIndex("EMAIL_SUB");
                int emailBodyColIndex = purchaseHistoryCursor.getColumnIndex("EMAIL_BODY");


                String custNameData = purchaseHistoryCursor.getString(nameColumnIndex);
                String custId = purchaseHistoryCursor.getString(custIdIndex);
                String custAddData = purchaseHistoryCursor.getString(custAddColumnIndex);
                String contNameData = purchaseHistoryCursor.getString(contNameColumnIndex);
                String custCityData = purchaseHistoryCursor.getString(custCityColumnIndex);
                String stateIdData = purchaseHistoryCursor.getString(stateIdColumnIndex);
                String custZipData = purchaseHistoryCursor.getString(custZipColumnIndex);
                String custPhoneData = purchaseHistoryCursor.getString(custPhoneColumnIndex);
                String custEmailData = purchaseHistoryCursor.getString(custEmailColumnIndex);
                String countryIdData = purchaseHistoryCursor.getString(countryIdColumnIndex);
                String custCountyData = purchaseHistoryCursor.getString(custCountyColumnIndex);
                String taxaBleData = purchaseHistoryCursor.getString(taxaBleColumnIndex);
                String priceOptData = purchaseHistoryCursor.getString(priceOptColumnINdex);
                String emailSubData = purchaseHistoryCursor.getString(emailSubColumnIndex);
                String emailBodyData = purchaseHistoryCursor.getString(emailBodyColIndex);
                // PRICE_OPTION must hold a whole number. parseInt throws NumberFormatException on
                // null or non-numeric text.
                price_option = Integer.parseInt(priceOptData);

                CustomerDetails obj = new CustomerDetails();

                obj.setCUST_ID(custId);
                obj.setCUST_NAME(custNameData);
                obj.setCUST_NAME(custAddData);
                obj.setCONT_NAME(contNameData);
                obj.setCUST_CITY(custCityData);
                obj.setSTATE_ID(stateIdData);
                obj.setCUST_ZIP(custZipData);
                obj.setCUST_PHONE(custPhoneData);
                obj.setCUST_EMAIL(custEmailData);
                obj.setCOUNTRY_ID(countryIdData);
                obj.setCUST_COUNTY(custCountyData);
                obj.setTAXABLE(taxaBleData);
                obj.setPRICE_OPTION(priceOptData);
                obj.setEMAIL_SUB(emailSubData);
                obj.setEMAIL_BODY(emailBodyData);

                // new StringBuilder(String) throws NullPointerException on null, so these columns
                // must be non-null for every matched row.
                addressBuilder = new StringBuilder(custAddData);
                cityBuilder = new StringBuilder(custCityData);
                stateBuilder = new StringBuilder(stateIdData);
                postalCodeBuilder = new StringBuilder(custZipData);
                sphoneBuilder = new StringBuilder(custZipData);
                contactName = new StringBuilder(contNameData);
            } while (purchaseHistoryCursor.moveToNext());
        }
        purchaseHistoryCursor.close();

    }
    /**
     * Rebuilds customerList and customerName together, so index i in both refers to the same
     * customer. They are cleared first so repeated calls do not duplicate entries. Rows with
     * STATUS 'X' are left out, and a null STATUS counts as 'Y'.
     */
    private void getSpectCustomer() {
        customerList.clear();
        customerName.clear();

        String specCustQuery = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X' AND COMPANY_ID = ? OR " +
                "(UPPER(CUST_ID) LIKE UPPER('%' || ? || '%') OR UPPER(CUST_NAME) LIKE UPPER('%' || ? || '%') ) ORDER BY UPPER(CUST_NAME)";

        String companyArg = String.valueOf(company);
        // The same company text is bound to all three placeholders.
        Cursor c = database.rawQuery(specCustQuery, new String[]{companyArg, companyArg, companyArg});
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
                //It's important to look at the index of the data, first.
                int nameColumnIndex = c.getColumnIndex("CUST_NAME");
                int custIdIndex = c.getColumnIndex("CUST_ID");
                int priceOptColumnINdex = c.getColumnIndex("PRICE_OPTION");
                int termsId = c.getColumnIndex("TERMS_ID");
                int empNameIndex = c.getColumnIndex("EMP_NAME");

                String custNameData = c.getString(nameColumnIndex);
                String custId = c.getString(custIdIndex);
                String priceOptData = c.getString(priceOptColumnINdex);
                String termsNo = c.getString(termsId);
                String empName = c.getString(empNameIndex);

                CustomerDetails obj = new CustomerDetails();

                obj.setCUST_ID(custId);
                obj.setCUST_NAME(custNameData);
                obj.setPRICE_OPTION(priceOptData);
                obj.setTERMS_ID(termsNo);
                obj.setEMP_NAME(empName);

                customerList.add(obj);
                customerName.add(custNameData);
            } while (c.moveToNext());
        }

        c.close();
    }

    /**
     * Categories load first and groups second, so group ids follow the category ids in
     * leftViewArra. The group query aliases its columns to the category names so getLeftQuery can
     * read both. String.format with no arguments returns the text unchanged as long as it contains
     * no % sign.
     */
    private void getLeftListViewDataCate() {
        leftViewArra.clear();
        leftChildData.clear();
        leftChildDeleteBtn.clear();

        String category = "SELECT PARENT_CAT, CATEGORY_DESC, CATEGORY_ID FROM TGMA_ITEM_CATEGORY";
        getLeftQuery(String.format(category));

        String group = "SELECT CATEGORY_ID PARENT_CAT, ITEM_DESC CATEGORY_DESC, ITEM_NO CATEGORY_ID FROM TGMA_ITEM_GET_GROUP";
        getLeftQuery(String.format(group));

    }

    /**
     * Any query passed here must expose PARENT_CAT, CATEGORY_DESC and CATEGORY_ID. A repeated
     * CATEGORY_ID is added to leftViewArra again, and its map entries are replaced with fresh
     * empty lists.
     */
    private void getLeftQuery(String query) {

        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {

                //It's important to look at the index of the data, first.
                int categoryIdIndex = c.getColumnIndex("CATEGORY_ID");
                int categoryDescIndex = c.getColumnIndex("CATEGORY_DESC");
                int catIndex = c.getColumnIndex("PARENT_CAT");


                String parentCat = c.getString(catIndex);
                String catId = c.getString(categoryIdIndex);
                String catName = c.getString(categoryDescIndex);


                // Removes only trailing whitespace; for example "AB  " becomes "AB". PARENT_CAT
                // must not be null here.
                String newparentCat = parentCat.replaceFirst("\\s+$", "");


                CategoryModal obj = new CategoryModal();

                obj.setCATEGORY_ID(catId);
                obj.setCATEGORY_DESC(catName);
                obj.setPARENT_CAT(newparentCat);


                leftViewArra.add(catId);
                leftViewArra1.add(obj);
                // Every category starts with an empty child list and an empty delete-flag list,
                // both keyed by its id.
                List<String> child = new ArrayList<String>();
                leftChildData.put(catId, child);

                List<Boolean> deleteButton = new ArrayList<Boolean>();
                leftChildDeleteBtn.put(catId, deleteButton);


            } while (c.moveToNext());
        }
        c.close();
    }

    /**
     * searchEt is matched against A.CATEGORY_ID in the item query and against A.ITEM_NO in the
     * group query, so one value drives both lookups. Both lists are replaced by new objects rather
     * than cleared, so any reference taken earlier keeps the old rows.
     */
    public void getRightListViewData(String searchEt) {
        righttViewArra = new ArrayList<String>();
        rightListViewModalArray = new ArrayList<RightListViewModal>();

        // single quotes are doubled so the values stay inside their SQL literals
        String safeCompany = String.valueOf(company).replace("'", "''");
        String safeSearch = String.valueOf(searchEt).replace("'", "''");

        String items = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, " +
                "CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' WHEN 'F' THEN 'Fixed Assets' ELSE '' END " +
                "ITEM_TYPE, CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE " +
                ", A.ITEM_AVG_COST  , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                "WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND " +
                "A.COMPANY_ID = '" + safeCompany + "' AND A.CATEGORY_ID = '%s' ORDER BY" +
                " UPPER(A.ITEM_DESC) ";

        // The quote doubling above runs before formatting, so '%s' receives the doubled text; for
        // example A'B becomes A''B and stays one SQL literal.
        getRightQuery(String.format(items, safeSearch));

        // Columns are aliased to the item query's names (SERIALIZED as TAXABLE, UOM_ID as
        // LOCATION_ID, AMOUNT as all three prices) so getRightQuery can read both result shapes by
        // name. Group rows are appended after the item rows.
        String group = "SELECT A.ITEM_NO, A.ITEM_DESC,A.SERIALIZED TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_IMAGE,A.ITEM_IMAGE1,A.ITEM_IMAGE2,A.ITEM_STD_COST," +
                " A.UOM_ID, A.ITEM_DESC ITEM_DESC_LONG ," +
                " A.UOM_ID LOCATION_ID , A.ITEM_TYPE, A.ITEM_TYPE INV_TYPE , A.AMOUNT ITEM_PRICE, A.AMOUNT ITEM_PRICE2, A.AMOUNT ITEM_PRICE3, B.ITEM_NO FROM TGMA_ITEM_GET_GROUP_DETAILS A ,TGMA_ITEM_GET_GROUP B WHERE A.ITEM_NO=B.ITEM_NO AND A.ITEM_NO= '%s' ORDER BY UPPER(A.ITEM_DESC)";

        getRightQuery(String.format(group, safeSearch));
    }

    /**
     * Call getRightListViewData first, because both lists it builds are read here. searchedLIst
     * gets its own list of the same row objects, so clearing the adapter does not empty it.
     */
    public void setRightView() {
        righVieAdapter.clear();
        searchedLIst.clear();
        searchedLIst.addAll(rightListViewModalArray);
        righVieAdapter.addAll(rightListViewModalArray);
        righVieAdapter.setNotifyOnChange(true);
        righVieAdapter.notifyDataSetChanged();
        // righttViewArra has one entry per returned row, so size 0 means both queries found
        // nothing.
        if (righttViewArra.size() == 0)
            Toast.makeText(mContext, "No Items Found", Toast.LENGTH_LONG).show();
    }

    /**
     * Appends to the current lists without clearing them. Every column name read below must exist
     * in the query. Each row adds one entry to rightListViewModalArray and one to righttViewArra,
     * so both lists stay the same length.
     */
    private void getRightQuery(String string) {

        Cursor c = database.rawQuery(string, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {

                int noColumnIndex = c.getColumnIndex("ITEM_NO");
                int descColumnIndex = c.getColumnIndex("ITEM_DESC");
                int typeColumnIndex = c.getColumnIndex("ITEM_TYPE");
                int invColumnIndex = c.getColumnIndex("INV_TYPE");
                int avgCostColumnIndex = c.getColumnIndex("ITEM_AVG_COST");
                int itemImgColumnIndex = c.getColumnIndex("ITEM_IMAGE");
                int TaxableColumnIndex = c.getColumnIndex("TAXABLE");
                int descLongColumnIndex = c.getColumnIndex("ITEM_DESC_LONG");
                int itemPriceColumnIndex = c.getColumnIndex("ITEM_PRICE");
                int itemPrice2ColumnIndex = c.getColumnIndex("ITEM_PRICE2");
                int itemPrice3ColumnIndex = c.getColumnIndex("ITEM_PRICE3");
                int localImgUrlColumnIndex = c.getColumnIndex("local_img_url");
                int localImgUrl1ColumnIndex = c.getColumnIndex("local_img_url1");
                int localImgUrl2ColumnIndex = c.getColumnIndex("local_img_url2");
                int localImgUrl3ColumnIndex = c.getColumnIndex("local_img_url3");
                int locationIdColumnIndex = c.getColumnIndex("LOCATION_ID");
                int uomColumnIndex = c.getColumnIndex("UOM_ID");
                int stdColumnIndex = c.getColumnIndex("ITEM_STD_COST");

                String noData = c.getString(noColumnIndex);
                String descData = c.getString(descColumnIndex);
                String typeData = c.getString(typeColumnIndex);
                String invData = c.getString(invColumnIndex);
                String avgCostData = c.getString(avgCostColumnIndex);
                String itemImgData = c.getString(itemImgColumnIndex);
                String taxableData = c.getString(TaxableColumnIndex);
                String descLongData = c.getString(descLongColumnIndex);

                String localImgUrlDatas = c.getString(localImgUrlColumnIndex);
                String localImgUrl1Datas = c.getString(localImgUrl1ColumnIndex);
                String localImgUrl2Datas = c.getString(localImgUrl2ColumnIndex);
                String localImgUrl3Datas = c.getString(localImgUrl3ColumnIndex);
                String uomidData = c.getString(uomColumnIndex);
                String itemPriceData = c.getString(itemPriceColumnIndex);
                String itemPrice2Data = c.getString(itemPrice2ColumnIndex);
                String itemPrice3Data = c.getString(itemPrice3ColumnIndex);
                String locationIdData = c.getString(locationIdColumnIndex);
                String stdData = c.getString(stdColumnIndex);


                RightListViewModal obj = new RightListViewModal();

                obj.setITEM_NO(noData);
                obj.setITEM_DESC(descData);
                obj.setITEM_TYPE(typeData);
                obj.setINV_TYPE(invData);
                obj.setITEM_STD_COST(stdData);
                // ITEM_AVG_COST is stored in both the avg-cost and avg-no fields.
                obj.setITEM_AVG_COST(avgCostData);
                obj.setITEM_AVG_NO(avgCostData);
                obj.setITEM_IMAGE(itemImgData);
                obj.setTAXABLE(taxableData);
                obj.setITEM_DESC_LONG(descLongData);
                //addd new ffields for multiple images
                obj.setLocal_img_url(localImgUrlDatas);
                obj.setLocal_img_url1(localImgUrl1Datas);
                obj.setLocal_img_url2(localImgUrl2Datas);
                obj.setLocal_img_url3(localImgUrl3Datas);
                obj.setITEM_PRICE(itemPriceData);
                obj.setITEM_PRICE2(itemPrice2Data);
                obj.setITEM_PRICE3(itemPrice3Data);
                obj.setLOCATION_ID(locationIdData);
                obj.setUOM_ID(uomidData);
                rightListViewModalArray.add(obj);
                righttViewArra.add(typeData);

            } while (c.moveToNext());
        }

        c.close();
    }

    /**
     * Returns INVOICE_REF_NO from the last matching row, or null when no invoice matches.
     */
    private String GetinvoiceRefno(String invNo) {
        String invoiceAmt = "Select * From TGAR_INVOICE where INVOICE_NO = ?";
        Cursor cursor = this.database.rawQuery(invoiceAmt, new String[]{String.valueOf(invNo)});
        cursor.moveToFirst();
        String invoice_refno = null;
        if (!cursor.isAfterLast()) {
            do {
                int itemPriceColumnIndex = cursor.getColumnIndex("INVOICE_REF_NO");
                cursor.getColumnIndex("AMOUNT");

                invoice_refno = cursor.getString(itemPriceColumnIndex);

            } while (cursor.moveToNext());
        }
        cursor.close();
        System.out.println("INVOICE_REF_NO11111" + invoice_refno);
        return invoice_refno;
    }

    /**
     * Empties the quote list and the total fields before opening the payment screen.
     * customerNameBuilder must already be set, because its text is passed along with quoteNo.
     */
    private void callPaymentScreen() {
        quotesViewAdapter.clear();
        quotesViewAdapter.notifyDataSetChanged();
        SubtotalTv.setText("");
        discountTv.setText("");
        taxTv.setText("");
        totalAmountTv.setText("");
            Intent posIntent = new Intent(mContext, PaymentActivity.class);
            posIntent.putExtra("QUOTE_NO_KEY", quoteNo);
            posIntent.putExtra("CUSTOMER_NAME_KEY", customerNameBuilder.toString());
            startActivity(posIntent);
            // This sets the animation for the activity started just above, so it must follow
            // startActivity.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


    }

}
