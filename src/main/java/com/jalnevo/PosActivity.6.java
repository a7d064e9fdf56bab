package com.jalnevo;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.Toast;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class PosActivity extends Activity{
    private Context mContext;
    private SQLiteDatabase database;
    String JSONDATAINVOICE="";
    JalnevoConstants mConstants;
    String userId, password, company="",country_id="";
    StringBuilder addressBuilder = new StringBuilder();
    StringBuilder cityBuilder = new StringBuilder();
    StringBuilder stateBuilder = new StringBuilder();
    StringBuilder postalCodeBuilder = new StringBuilder();
    StringBuilder sphoneBuilder = new StringBuilder();
    /**
     * Index into customerList and customerName of the customer currently selected for address
     * lookup.
     */
    int custStldPost;
    Button customerBtn;
    ArrayList<String> customerName,customerAdressArray;
    ArrayList<CustomerDetails> customerList,customerDetailsBillToArr;

    /**
     * Gathers pending invoices (STATUS "0") with their detail rows, resolves each customer's
     * address, and builds one JSON payload for all of them. The progress HUD shown here is
     * dismissed on the empty path or by sendInvoicetoCall when offline.
     */
    protected void sendInvoice(String orderIDs) throws ParserConfigurationException, TransformerException {
        System.out.println("ORDER_REF_NOORDER_REF_NO111send" + orderIDs);
        SVProgressHUD.showInView(mContext, "Submitting the Pos", true);
        ArrayList<QuotesModal> modalArrayList = new ArrayList();
        Map<QuotesModal, ArrayList<ItemDetailsModal>> detailsArrayHashMap = new HashMap();
        String selectQuery=null;
        // orderIDs is placed verbatim inside IN ( ), so it must already be a comma-separated SQL
        // list such as 12,13. A null or empty value selects every invoice whose STATUS is "0".
        if (orderIDs != null && orderIDs.length() > 0)
            selectQuery = "Select * From TGAR_INVOICE where STATUS = \"0\" and INVOICE_NO in ( " + orderIDs + " )";
        else
            selectQuery = "Select * From TGAR_INVOICE where STATUS = \"0\"";
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String contactID="";
        // When nothing is pending, the progress HUD is dismissed here and no request is made.
        if (cursor.getCount() == 0) {
            Toast.makeText(mContext, "No orders to send!", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(mContext);
            return;
        }else {
            if (cursor.isAfterLast() != true) {
                do {
                    QuotesModal quotesModal = new QuotesModal();
                    int QUOTE_NO_Column = cursor.getColumnIndex("INVOICE_NO");
                    int QUOTE_REF_NO_Column = cursor.getColumnIndex("QUOTE_NO");
                    int ORDER_REF_NO_Column = cursor.getColumnIndex("ORDER_NO");

                    int QUOTE_TYPE_Column = cursor.getColumnIndex("INVOICE_TYPE");
                    int QUOTE_SUB_TYPE_Column = cursor.getColumnIndex("INVOICE_SUB_TYPE");
                    int QUOTE_DATE_Column = cursor.getColumnIndex("INVOICE_DATE");
                    int CUST_ID_Column = cursor.getColumnIndex("CUST_ID");
                    int CREATE_USER_Column = cursor.getColumnIndex("CREATE_USER");
                    int CREATE_DATE_Column = cursor.getColumnIndex("CREATE_DATE");
                    int PRICE_LIST_Column = cursor.getColumnIndex("AMOUNT");
                    int DIVISION_ID_Column = cursor.getColumnIndex("DIVISION_ID");
                    int DEPT_ID_Column = cursor.getColumnIndex("DEPT_ID");
                    int FILTER_COLUMN_Column = cursor.getColumnIndex("INVOICE_TYPE");
                    int SHIP_ID_Column = cursor.getColumnIndex("SHIP_ID");
                    int TERMS_ID_Column = cursor.getColumnIndex("TERMS_ID");


                    int FREIGHT_AMOUNT_Column = cursor.getColumnIndex("FREIGHT_AMOUNT");
                    int TAX_AMOUNT_Column = cursor.getColumnIndex("TAX_AMOUNT");
                    int INSURE_AMOUNT_Column = cursor.getColumnIndex("INSURE_AMOUNT");
                    int DISCOUNT_AMOUNT_Column = cursor.getColumnIndex("DISCOUNT_AMOUNT");
                    int AMOUNT_Column = cursor.getColumnIndex("AMOUNT");
                    int FOB_Column = cursor.getColumnIndex("FOB");
                    int NOTES_Column = cursor.getColumnIndex("NOTES");
                    int SUBTOTAL_AMOUNT_Column = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
                    int SHIPPING_AMOUNT_Column = cursor.getColumnIndex("SHIPPING_AMOUNT");
                    int CONTACT_ID_Column = cursor.getColumnIndex("CONTACT_ID");
                    contactID=cursor.getString(CONTACT_ID_Column);
                    String QUOTE_NO = cursor.getString(QUOTE_NO_Column);
                    String QUOTE_REF_NO = cursor.getString(QUOTE_REF_NO_Column);
                    System.out.println("always coming hereeeeeeeeeee"+cursor.getString(ORDER_REF_NO_Column));
                    String ORDER_REF_NO = cursor.getString(ORDER_REF_NO_Column);
                    String QUOTE_SUB_TYPE = cursor.getString(QUOTE_SUB_TYPE_Column);
                    String QUOTE_DATE = cursor.getString(QUOTE_DATE_Column);
                    String CUST_ID = cursor.getString(CUST_ID_Column);
                    String CREATE_USER = cursor.getString(CREATE_USER_Column);
                    String CREATE_DATE = cursor.getString(CREATE_DATE_Column);
                    // The price list is always "1". The AMOUNT column found for it is not read
                    // into this field.
                    String PRICE_LIST = "1";
                    String DIVISION_ID = cursor.getString(DIVISION_ID_Column);
                    String DEPT_ID = cursor.getString(DEPT_ID_Column);
                    String FILTER_COLUMN = cursor.getString(FILTER_COLUMN_Column);
                    String SHIP_ID = cursor.getString(SHIP_ID_Column);
                    String TERMS_ID = cursor.getString(TERMS_ID_Column);
                    String FREIGHT_AMOUNT = cursor.getString(FREIGHT_AMOUNT_Column);
                    String TAX_AMOUNT = cursor.getString(TAX_AMOUNT_Column);
                    String INSURE_AMOUNT = cursor.getString(INSURE_AMOUNT_Column);
                    String DISCOUNT_AMOUNT = cursor.getString(DISCOUNT_AMOUNT_Column);
                    String AMOUNT = cursor.getString(AMOUNT_Column);
                    String FOB = cursor.getString(FOB_Column);
                    String NOTES = cursor.getString(NOTES_Column);
                    String SUBTOTAL_AMOUNT = cursor.getString(SUBTOTAL_AMOUNT_Column);
                    String SHIPPING_AMOUNT = cursor.getString(SHIPPING_AMOUNT_Column);
                    String CONTACT_ID = cursor.getString(CONTACT_ID_Column);
                    quotesModal.setQUOTE_NO(QUOTE_NO);
                    quotesModal.setQUOTE_REF_NO(QUOTE_REF_NO);
                    quotesModal.setORDER_REF_NO(ORDER_REF_NO);


                    // The type sent is always "D", whatever INVOICE_TYPE the row holds.
                    quotesModal.setQUOTE_TYPE("D");
                    quotesModal.setINVOICE_SUB_TYPE(QUOTE_SUB_TYPE);
                    quotesModal.setQUOTE_DATE(QUOTE_DATE);
                    quotesModal.setCUST_ID(CUST_ID);
                    quotesModal.setCREATE_USER(CREATE_USER);
                    quotesModal.setCREATE_DATE(CREATE_DATE);
                    quotesModal.setPRICE_LIST(PRICE_LIST);
                    quotesModal.setDIVISION_ID(DIVISION_ID);
                    quotesModal.setDEPT_ID(DEPT_ID);

                    quotesModal.setSHIP_ID(SHIP_ID);
                    quotesModal.setTERMS_ID(TERMS_ID);
                    quotesModal.setFREIGHT_AMOUNT(FREIGHT_AMOUNT);
                    quotesModal.setTAX_AMOUNT(TAX_AMOUNT);
                    quotesModal.setINSURE_AMOUNT(INSURE_AMOUNT);
                    quotesModal.setDISCOUNT_AMOUNT(DISCOUNT_AMOUNT);
                    quotesModal.setAMOUNT(AMOUNT);
                    quotesModal.setFOB(FOB);
                    quotesModal.setNOTES(NOTES);
                    quotesModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
                    quotesModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
                    quotesModal.setCONTACT_ID(CONTACT_ID);

                    modalArrayList.add(quotesModal);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        ArrayList<ItemDetailsModal> itemDetailsModalArrayList;

        for (QuotesModal quotesModal : modalArrayList) {
            String selectItemQuery = "Select * From TGAR_INVO_DETL where INVOICE_NO = ?";
            Cursor itemCursor = database.rawQuery(selectItemQuery, new String[]{String.valueOf(quotesModal.getQUOTE_NO())});
            itemCursor.moveToFirst();
            itemDetailsModalArrayList = new ArrayList();
            if (!itemCursor.isAfterLast()) {
                do {

                    int QUOTE_NO_Column = itemCursor.getColumnIndex("INVOICE_NO");
                    int ITEM_NO_Column = itemCursor.getColumnIndex("ITEM_NO");
                    int ORD_QTY_Column = itemCursor.getColumnIndex("ORD_QTY");
                    int HIDE_PRICE_Column = itemCursor.getColumnIndex("HIDE_PRICE");
                    int ITEM_STD_COST_Column = itemCursor.getColumnIndex("ITEM_STD_COST");
                    int ITEM_PRICE_Column = itemCursor.getColumnIndex("ITEM_PRICE");
                    int UOM_ID_Column = itemCursor.getColumnIndex("UOM_ID");
                    int TAXABLE_Column = itemCursor.getColumnIndex("TAXABLE");
                    int LOCATION_ID_Column = itemCursor.getColumnIndex("LOCATION_ID");

                    String QUOTE_NO = itemCursor.getString(QUOTE_NO_Column);
                    String ITEM_NO = itemCursor.getString(ITEM_NO_Column);
                    String ORD_QTY = itemCursor.getString(ORD_QTY_Column);
                    String HIDE_PRICE = itemCursor.getString(HIDE_PRICE_Column);
                    String ITEM_STD_COST = itemCursor.getString(ITEM_STD_COST_Column);
                    String ITEM_PRICE = itemCursor.getString(ITEM_PRICE_Column);
                    String UOM_ID = itemCursor.getString(UOM_ID_Column);
                    String TAXABLE = itemCursor.getString(TAXABLE_Column);
                    String LOCATION_ID = itemCursor.getString(LOCATION_ID_Column);

                    ItemDetailsModal itemDetailsModal = new ItemDetailsModal();
                    itemDetailsModal.setQUOTE_NO(QUOTE_NO);
                    itemDetailsModal.setITEM_NO(ITEM_NO);
                    itemDetailsModal.setORD_QTY(ORD_QTY);
                    itemDetailsModal.setHIDE_PRICE(HIDE_PRICE);
                    itemDetailsModal.setITEM_STD_COST(ITEM_STD_COST);
                    itemDetailsModal.setITEM_PRICE(ITEM_PRICE);
                    itemDetailsModal.setUOM_ID(UOM_ID);
                    itemDetailsModal.setTAXABLE(TAXABLE);
                    itemDetailsModal.setLOCATION_ID(LOCATION_ID);

                    itemDetailsModalArrayList.add(itemDetailsModal);
                } while (itemCursor.moveToNext());
            }
            // Every invoice gets an entry, with an empty list when it has no detail rows. The
            // lookup at the JSON step uses the same QuotesModal instance, so it finds this list.
            detailsArrayHashMap.put(quotesModal, itemDetailsModalArrayList);
            itemCursor.close();
        }
        System.out.println("getting deatils sizeeeeeeee"+detailsArrayHashMap.size());
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject resultJsonObject = new JSONObject();
            JSONArray itemsDetailsArray = new JSONArray();
            for (int i = 0; i < modalArrayList.size(); i++) {
                QuotesModal quotesModal = modalArrayList.get(i);
                JSONObject quoteJsonObject = new JSONObject();
                quoteJsonObject.put("INVOICE_NO", quotesModal.getQUOTE_NO());
                // DEPT_ID and DIVISION_ID are sent as "000" rather than the stored row values.
                quoteJsonObject.put("DEPT_ID", "000");
                quoteJsonObject.put("INVOICE_TYPE", quotesModal.getQUOTE_TYPE());
                quoteJsonObject.put("invoice_sub_type", quotesModal.getINVOICE_SUB_TYPE());
                quoteJsonObject.put("DIVISION_ID", "000");
                quoteJsonObject.put("INVOICE_DATE", quotesModal.getQUOTE_DATE());
                quoteJsonObject.put("CUST_ID", quotesModal.getCUST_ID());
                quoteJsonObject.put("QUOTE_NO", quotesModal.getQUOTE_REF_NO());
                quoteJsonObject.put("ORDER_NO", quotesModal.getORDER_REF_NO());
                quoteJsonObject.put("EMP_ID", "");

                // The customer list is loaded on first use, since the match below needs it.
                if(customerList.size()==0) {
                    getSpectCustomer();
                }
                // customerList and customerName are parallel lists read at the same index j. If
                // several entries match, custStldPost ends on the last one. If none match, it
                // keeps its earlier value and the address lookup below uses that customer.
                for(int j=0;j<customerList.size();j++){
                    String custId=customerList.get(j).getCUST_ID();
                    if(quotesModal.getCUST_ID().equals(custId)){
                        customerBtn.setText(customerName.get(j));
                        custStldPost=j;

                    }
                }

                getSpectCustomerBAdress(contactID);


             // getting the customer billto address

               if(quotesModal.getCUST_ID()!=null&&quotesModal.getCUST_ID().length()>0) {
                   getSpectCustomerBill(quotesModal.getCUST_ID());
               }
                // Bill-to and ship-to are filled from the same builders, so the ship-to fields
                // always mirror the bill-to fields. The builders are fields, and nothing in this
                // method resets them between invoices.
                quoteJsonObject.put("BILLTO_ADD", addressBuilder.toString());
                quoteJsonObject.put("BILLTO_CITY", cityBuilder.toString());
                quoteJsonObject.put("BILLTO_STATE_ID", stateBuilder.toString());
                quoteJsonObject.put("BILLTO_COUNTRY_ID", country_id);
                quoteJsonObject.put("BILLTO_ZIP", postalCodeBuilder.toString());

                quoteJsonObject.put("SHIPTO_ADD", addressBuilder.toString());
                quoteJsonObject.put("SHIPTO_CITY", cityBuilder.toString());
                quoteJsonObject.put("SHIPTO_STATE_ID", stateBuilder.toString());
                quoteJsonObject.put("SHIPTO_ZIP", postalCodeBuilder.toString());
                quoteJsonObject.put("SHIPTO_COUNTRY_ID", country_id);
                quoteJsonObject.put("NOTES", "");

                // Freight, insurance and discount are sent as "0" and notes as empty, although the
                // stored values were loaded. Only TAX_AMOUNT and AMOUNT come from the row.
                quoteJsonObject.put("FREIGHT_AMOUNT", "0");
                quoteJsonObject.put("TAX_AMOUNT", quotesModal.getTAX_AMOUNT());
                quoteJsonObject.put("INSURE_AMOUNT", "0");
                quoteJsonObject.put("DISCOUNT_AMOUNT", "0");
                quoteJsonObject.put("AMOUNT", quotesModal.getAMOUNT());
                // The logged-in userId is sent, not the CREATE_USER stored on the row.
                quoteJsonObject.put("CREATE_USER", userId);
                quoteJsonObject.put("CREATE_DATE", quotesModal.getCREATE_DATE());
                quoteJsonObject.put("BILLTO_COUNTY", country_id);
                quoteJsonObject.put("SHIPTO_COUNTY", country_id);
                quoteJsonObject.put("STATE_TAX", "0");
                quoteJsonObject.put("COUNTY_TAX", "0");
                quoteJsonObject.put("CITY_TAX", "0");
                quoteJsonObject.put("CUST_TAXABLE", "N");
                quoteJsonObject.put("REFERENCE_NO", "");
                quoteJsonObject.put("CUSTOMER_LOG", "");
                quoteJsonObject.put("BILLTO_PHONE", sphoneBuilder.toString());
                quoteJsonObject.put("SHIPTO_PHONE", sphoneBuilder.toString());
                // ORDER_REF_NO is sent empty; the stored order number goes out under ORDER_NO
                // instead.
                quoteJsonObject.put("ORDER_REF_NO", "");


                quoteJsonObject.put("STATUS", "Y");

                itemDetailsModalArrayList = detailsArrayHashMap.get(quotesModal);
                JSONArray itemDetailsArr = new JSONArray();
                for (int j = 0; j < itemDetailsModalArrayList.size(); j++) {
                    ItemDetailsModal itemDetailsModal = itemDetailsModalArrayList.get(j);

                    JSONObject itemsJsonObject = new JSONObject();
                    itemsJsonObject.put("INVOICE_NO", itemDetailsModal.getQUOTE_NO());
                    itemsJsonObject.put("ITEM_NO", itemDetailsModal.getITEM_NO());
                    itemsJsonObject.put("ORD_QTY", itemDetailsModal.getORD_QTY());
                    itemsJsonObject.put("HIDE_PRICE", itemDetailsModal.getHIDE_PRICE());
                    itemsJsonObject.put("ITEM_STD_COST", itemDetailsModal.getITEM_STD_COST());
                    itemsJsonObject.put("ITEM_PRICE", itemDetailsModal.getITEM_PRICE());
                    itemsJsonObject.put("UOM_ID", itemDetailsModal.getUOM_ID());
                    itemsJsonObject.put("TAXABLE", itemDetailsModal.getTAXABLE());
                    itemsJsonObject.put("LOCATION_ID", itemDetailsModal.getLOCATION_ID());

                    // Average cost, discounted price and discount percent are always sent as zero
                    // for every line.
                    itemsJsonObject.put("ITEM_AVG_COST", "0.00");
                    itemsJsonObject.put("DISC_PRICE", "0.00");

                    itemsJsonObject.put("DISCOUNT_PER", "0");

                    itemDetailsArr.put(itemsJsonObject);
                }
                quoteJsonObject.put("ITEM_DETAILS", itemDetailsArr);
                itemsDetailsArray.put(quoteJsonObject);

            }
            // The payload shape is {"RESULT":{"INVOICES":[invoice, ...]}}, and each invoice
            // carries its lines under ITEM_DETAILS.
            resultJsonObject.put("INVOICES", itemsDetailsArray);
            jsonObject.put("RESULT", resultJsonObject);
            System.out.println("orders arrayyyyy"+jsonObject.toString());
            System.out.println("ORDER_REF_NOORDER_REF_NO111json" + jsonObject.toString());
            sendInvoicetoCall(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the invoice URL from the Constants fragments, each followed by its value: user id,
     * password and company. The JSON is kept in JSONDATAINVOICE and handed to GetInvoice along
     * with the URL.
     */
    private void sendInvoicetoCall(String invoicesDetailsArrays) {
        String invoiceURL=Constants.baseURL+Constants.invoiceUrl+ Constants.userName+userId+Constants.userPassword+password+Constants.companyName+company+Constants.invoiceDeatails;
        JSONDATAINVOICE=invoicesDetailsArrays;
        System.out.println("ORDER_REF_NOORDER_REF_NO111jsoncon" + JSONDATAINVOICE);
        mConstants=new JalnevoConstants();
        boolean isInternetAvailable = JalnevoConstants.isNetworkAvailable(mContext);
        // When offline, this only shows a toast and dismisses the HUD; nothing is queued by this
        // code.
        if(!isInternetAvailable){
            Toast.makeText(mContext, "No Internet Connection",Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(mContext);
        }else{
            PosActivity.GetInvoice getInvoice=new PosActivity.GetInvoice(JSONDATAINVOICE);
            getInvoice.execute(invoiceURL);
        }
    }
    /**
     * Loads the addresses of the customer at custStldPost into customerDetailsBillToArr and
     * customerAdressArray, with "D" types first. It also sets country_id and the customer button
     * text as side effects.
     */
    private void getSpectCustomerBAdress(String contact_id) {
        String companyId = company;
        int custStldPost = this.custStldPost;
        // custStldPost must be a valid index into customerList. An index out of range throws
        // before any list is cleared.
        CustomerDetails customerDetails = customerList.get(custStldPost);
        Map<String, CustomerDetails> customerDetailsMap=new HashMap();
        HashSet<String> customerTypeSet=new HashSet();
        // Both output lists are cleared first, so they hold only this customer's addresses
        // afterwards.
        customerDetailsBillToArr.clear();
        customerAdressArray.clear();
        // A contact whose CONTACT_TYPE is null is treated as 'Y'. The customer id is matched
        // case-insensitively within the current company.
        String  selectQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE,A.TERMS_ID FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(companyId), String.valueOf(customerDetails.getCUST_ID())});
        int custCount=cursor.getCount();
        cursor.moveToFirst();
        if (cursor.isAfterLast() !=true) {
            do {
                int contactIDColumn = cursor.getColumnIndex("CONTACT_ID");
                int addressTypeCoulmn = cursor.getColumnIndex("ADDRESS_TYPE");
                int customerNameColumn = cursor.getColumnIndex("CUST_NAME");
                int customerIdColumn = cursor.getColumnIndex("CUST_ID");
                int custoemrAddressColumn = cursor.getColumnIndex("CUST_ADD");
                int contNameColumn = cursor.getColumnIndex("CONT_NAME");
                int cityColumn = cursor.getColumnIndex("CUST_CITY");
                int stateColumn = cursor.getColumnIndex("STATE_ID");
                int zipColumn = cursor.getColumnIndex("CUST_ZIP");
                int phoneColumn = cursor.getColumnIndex("CUST_PHONE");
                int emailColumn = cursor.getColumnIndex("CUST_EMAIL");
                int countryColumn = cursor.getColumnIndex("COUNTRY_ID");
                int countyColumn = cursor.getColumnIndex("CUST_COUNTY");
                int taxableColumn = cursor.getColumnIndex("TAXABLE");
                int termsColumn = cursor.getColumnIndex("TERMS_ID");
                int emailSubColumn = cursor.getColumnIndex("EMAIL_SUB");
                int emailBodyColumn = cursor.getColumnIndex("EMAIL_BODY");
                String custName = cursor.getString(customerNameColumn);
                String custId = cursor.getString(customerIdColumn);
                String contactId = cursor.getString(contactIDColumn);
                String addressType = cursor.getString(addressTypeCoulmn);

                String custAdd = cursor.getString(custoemrAddressColumn);
                String cont_Name = cursor.getString(contNameColumn);
                String cust_City = cursor.getString(cityColumn);
                String cust_State = cursor.getString(stateColumn);
                String cust_Zip = cursor.getString(zipColumn);
                String cust_Phone = cursor.getString(phoneColumn);
                String cust_email = cursor.getString(emailColumn);
                String countryID = cursor.getString(countryColumn);
                String cust_County = cursor.getString(countyColumn);
                String taxable = cursor.getString(taxableColumn);
                String emailSub = cursor.getString(emailSubColumn);
                String emailBody = cursor.getString(emailBodyColumn);
                String termsId = cursor.getString(termsColumn);

                CustomerDetails customerDetailsObj = new CustomerDetails();
                customerDetailsObj.setCUST_ID(custId);
                customerDetailsObj.setCUST_NAME(custName);
                customerDetailsObj.setCUST_ADD(custAdd);
                customerDetailsObj.setCONT_NAME(cont_Name);
                customerDetailsObj.setCUST_CITY(cust_City);
                customerDetailsObj.setSTATE_ID(cust_State);
                customerDetailsObj.setCUST_ZIP(cust_Zip);
                customerDetailsObj.setCUST_PHONE(cust_Phone);
                customerDetailsObj.setCUST_EMAIL(cust_email);
                customerDetailsObj.setCOUNTRY_ID(countryID);
                customerDetailsObj.setCUST_COUNTY(cust_County);
                customerDetailsObj.setTAXABLE(taxable);
                customerDetailsObj.setCONTACT_ID(contactId);
                customerDetailsObj.setADDRESS_TYPE(addressType);

                customerDetailsObj.setEMAIL_SUB(emailSub);
                customerDetailsObj.setEMAIL_BODY(emailBody);
                customerDetailsObj.getCUST_ADD().replaceFirst("\\s+$", "");
                // Overwritten on every row, so after the loop country_id holds the COUNTRY_ID of
                // the last row read. sendInvoice uses that value for both country and county
                // fields.
                country_id=countryID;

                // The map is keyed by address type, so a later row of the same type replaces an
                // earlier one and only one address per type survives. The set always holds the
                // same keys as the map.
                customerDetailsMap.put(addressType,customerDetailsObj);
                customerTypeSet.add(addressType);

            }while (cursor.moveToNext());
        }
        cursor.close();
        if(customerDetailsMap.size()>0){
            // "D" addresses are listed first, the other types after them
            for(String str:customerTypeSet){
                CustomerDetails customerDetails1 = customerDetailsMap.get(str);
                // Trailing whitespace is trimmed only to test for emptiness; the untrimmed address
                // is what gets stored. "12 Main St  " is kept with its spaces, while "   " is
                // skipped.
                String customerAddress = customerDetails1.getCUST_ADD().replaceFirst("\\s+$", "");
                // equalsIgnoreCase means a type of "d" also counts as "D".
                if(customerDetails1.getADDRESS_TYPE().equalsIgnoreCase("D")&&customerAddress.length()>0){
                    customerDetailsBillToArr.add(customerDetails1);
                    customerAdressArray.add(customerDetails1.getCUST_ADD());
                }
            }
            for(String str:customerTypeSet){
                CustomerDetails customerDetails1 = customerDetailsMap.get(str);
                String customerAddress = customerDetails1.getCUST_ADD().replaceFirst("\\s+$", "");
                if(!customerDetails1.getADDRESS_TYPE().equalsIgnoreCase("D")&&customerAddress.length()>0){
                    customerDetailsBillToArr.add(customerDetails1);
                    customerAdressArray.add(customerDetails1.getCUST_ADD());
                }
            }
        }
        // custCount counts raw query rows before the blank-address filter. A customer whose rows
        // all have blank addresses gets no warning but still ends with empty lists.
        if(custCount<=0){

            // Resets the button and tells the user to pick another customer. The lists are already
            // empty at this point.
            customerBtn.setText("Select the customer");
            Toast.makeText(mContext,"This customer is not having address. Please Select the Different customer.",Toast.LENGTH_SHORT).show();
        }
    }
}
