package com.jalnevo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

/**
 * An activity whose fields act as shared scratch state for invoice submission: sendInvoice and its
 * lookup helpers write and read these fields in turn, so each invoice's values depend on the order
 * of the calls below.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher,LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {


    /**
     * Static, so one value is shared by every instance; it is sent as CREATE_USER for every
     * invoice, in place of the CREATE_USER column read from each row.
     */
    public static String userId;

    /**
     * Searched by CUST_ID during submission; when it is empty after the bill-to lookup,
     * getSpectCustomer is called before the search runs.
     */
    ArrayList<CustomerDetails> customerList;

    /**
     * Overwritten once per invoice row, and also by getorderno, so after sendInvoice it holds the
     * order reference of the last row handled.
     */
    String ORDER_REF_NO;
    String QUOTE_REF_NO;
    /**
     * Read with the same index k as customerList, so the two lists must stay aligned position for
     * position.
     */
    ArrayList<String>customerName;
    int custStldPost;
    /**
     * Holds the result of getorderno for the current row; it is only refreshed when the row has a
     * non-empty ORDER_NO.
     */
    String orderref_no;
    /**
     * Set per row to "R" when the invoice has an order number and "D" when it does not, then
     * copied into the model's QUOTE_TYPE.
     */
    String INVOICE_TYPE;
    /**
     * country_id is sent four times: as both country ids and as both county fields of each
     * invoice.
     */
    String taxable,country_id;

    String contactname;

    /**
     * Read as whole strings for every invoice, so each must already hold the current customer's
     * values before the JSON for that invoice is built.
     */
    StringBuilder stateBuilder, addressBuilder, cityBuilder, postalCodeBuilder,sphoneBuilder;
    Button customerBtn;

    /**
     * Every query here runs through this handle; it has to be open before sendInvoice or the
     * lookup helpers are called.
     */
    private SQLiteDatabase database;

    /**
     * Loads every invoice with STATUS "0", or only those named in INVOICE_NO, together with each
     * one's detail lines. It then builds one JSON document shaped {"RESULT":{"INVOICES":[...]}}
     * and hands the text to sendInvoicetoCall. INVOICE_NO is pasted directly inside IN ( ... ), so
     * it must already be a valid SQL list, for example "'A1','A2'".
     */
    protected void sendInvoice (String INVOICE_NO) throws ParserConfigurationException, TransformerException {
        System.out.println("ORDER_REF_NOORDER_REF_NO111send"+INVOICE_NO);
        // In the code shown, the progress overlay is dismissed only on the "nothing to send" path.
        SVProgressHUD.showInView(HomeActivity.this, "Submitting the Invoice", true);


        ArrayList<QuotesModal> quotesList = new ArrayList<>();

        // Keyed by the model objects themselves; lookups further down pass back the same instances
        // taken from quotesList.
        Map<QuotesModal,ArrayList<ItemDetailsModal>> quotesListArrayListMap = new HashMap<QuotesModal,ArrayList<ItemDetailsModal>>();




        String QueryQuotes = "";
            // A null or empty argument widens the query to all unsent invoices.
            if (INVOICE_NO != null && INVOICE_NO.length() > 0) {
                QueryQuotes = "Select * From TGAR_INVOICE where STATUS = \"0\" and INVOICE_NO in ( " +INVOICE_NO+" )";
            }
            else {
                QueryQuotes = "Select * From TGAR_INVOICE where STATUS = \"0\"";
            }
        Cursor cursorQuotes = database.rawQuery(QueryQuotes, null);
        cursorQuotes.moveToFirst();

        // getCount is checked after moveToFirst, so an empty result shows a toast, clears the
        // overlay and returns before any JSON is built.
        if (cursorQuotes.getCount() == 0) {

            Toast.makeText(HomeActivity.this, "No orders to send!", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(HomeActivity.this);
            return;

        } else if (!cursorQuotes.isAfterLast()) {

            do {
                // Column indexes are looked up again on every row; q_quote_type and q_v_quote_type
                // both point at INVOICE_TYPE.
                int q_INVOICE_NO = cursorQuotes.getColumnIndex("INVOICE_NO");
                int q_quote_ref_no = cursorQuotes.getColumnIndex("QUOTE_NO");
                int q_order_ref_no = cursorQuotes.getColumnIndex("ORDER_NO");
                int q_quote_type = cursorQuotes.getColumnIndex("INVOICE_TYPE");
                int q_invoice_sub_type = cursorQuotes.getColumnIndex("INVOICE_SUB_TYPE");
                int q_quote_date = cursorQuotes.getColumnIndex("INVOICE_DATE");
                int q_cust_id = cursorQuotes.getColumnIndex("CUST_ID");
                int q_create_user = cursorQuotes.getColumnIndex("CREATE_USER");
                int q_create_date = cursorQuotes.getColumnIndex("CREATE_DATE");
                int q_price_list = cursorQuotes.getColumnIndex("PRICE_LIST");
                int q_division_id = cursorQuotes.getColumnIndex("DIVISION_ID");
                int q_dept_id = cursorQuotes.getColumnIndex("DEPT_ID");
                int q_v_quote_type = cursorQuotes.getColumnIndex("INVOICE_TYPE");
                int q_ship_id = cursorQuotes.getColumnIndex("SHIP_ID");
                int q_terms_id = cursorQuotes.getColumnIndex("TERMS_ID");
                int q_freight_amount = cursorQuotes.getColumnIndex("FREIGHT_AMOUNT");
                int q_tax_amount = cursorQuotes.getColumnIndex("TAX_AMOUNT");
                int q_insure_amount = cursorQuotes.getColumnIndex("INSURE_AMOUNT");
                int q_discount_amount = cursorQuotes.getColumnIndex("DISCOUNT_AMOUNT");
                int q_amount = cursorQuotes.getColumnIndex("AMOUNT");
                int q_fob = cursorQuotes.getColumnIndex("FOB");
                int q_notes = cursorQuotes.getColumnIndex("NOTES");
                int q_subtotal_amt = cursorQuotes.getColumnIndex("SUBTOTAL_AMOUNT");
                int q_shipping_amt = cursorQuotes.getColumnIndex("SHIPPING_AMOUNT");
                int q_contact_id = cursorQuotes.getColumnIndex("CONTACT_ID");

                String Invoice_NO = cursorQuotes.getString(q_INVOICE_NO);
                String quote_ref_no = cursorQuotes.getString(q_quote_ref_no);
                // Example: ORDER_NO "SO5" whose TGSL_SALES_ORDER row has ORIGINAL_ORDER_NO "SO1"
                // gives ORDER_REF_NO "SO1" and type "R". If no sales order row matches, getorderno
                // returns the field it was given, so "SO5" is kept.
                ORDER_REF_NO = cursorQuotes.getString(q_order_ref_no);
                System.out.println("always coming hereeeeeeeeeee"+ORDER_REF_NO);
                if (!ORDER_REF_NO.isEmpty()){
                    orderref_no = getorderno(ORDER_REF_NO);
                    INVOICE_TYPE = "R";
                }
                // At this point ORDER_REF_NO holds the value returned by getorderno, which is
                // still non-empty whenever the input was non-empty, so this branch follows the one
                // above.
                if (!ORDER_REF_NO.isEmpty()){
                    ORDER_REF_NO = orderref_no;
                }
                else{
                    // Re-reads the column, so an empty ORDER_NO stays empty and the invoice is
                    // marked "D".
                    ORDER_REF_NO= cursorQuotes.getString(q_order_ref_no);
                    INVOICE_TYPE="D";
                }

                String invoice_sub_type = cursorQuotes.getString(q_invoice_sub_type);
                String quote_date = cursorQuotes.getString(q_quote_date);
                String cust_id = cursorQuotes.getString(q_cust_id);
                String create_user = cursorQuotes.getString(q_create_user);
                String create_date = cursorQuotes.getString(q_create_date);
                // The price list is fixed at "1" for every invoice, whatever the PRICE_LIST column
                // holds.
                String price_list = "1";
                String division_id = cursorQuotes.getString(q_division_id);
                String dept_id = cursorQuotes.getString(q_dept_id);
                String v_quote_type = cursorQuotes.getString(q_v_quote_type);
                String ship_id = cursorQuotes.getString(q_ship_id);
                String terms_id = cursorQuotes.getString(q_terms_id);
                String freight_amount = cursorQuotes.getString(q_freight_amount);
                String tax_amount = cursorQuotes.getString(q_tax_amount);
                String insure_amount = cursorQuotes.getString(q_insure_amount);
                String discount_amount = cursorQuotes.getString(q_discount_amount);
                String amount = cursorQuotes.getString(q_amount);
                String fob = cursorQuotes.getString(q_fob);
                String notes = cursorQuotes.getString(q_notes);
                String subtotal_amt = cursorQuotes.getString(q_subtotal_amt);
                String shipping_amt = cursorQuotes.getString(q_shipping_amt);
                String contact_id = cursorQuotes.getString(q_contact_id);

                QuotesModal quotesModal = new QuotesModal();
                quotesModal.setQUOTE_NO(Invoice_NO);
                quotesModal.setQUOTE_REF_NO(quote_ref_no);
                quotesModal.setORDER_REF_NO(ORDER_REF_NO);
                // The type comes from the derived INVOICE_TYPE field, not from the INVOICE_TYPE
                // column.
                quotesModal.setQUOTE_TYPE(INVOICE_TYPE);
                quotesModal.setINVOICE_SUB_TYPE(invoice_sub_type);
                quotesModal.setQUOTE_DATE(quote_date);
                quotesModal.setCUST_ID(cust_id);
                quotesModal.setCREATE_USER(create_user);
                quotesModal.setCREATE_DATE(create_date);
                quotesModal.setPRICE_LIST(price_list);
                quotesModal.setDIVISION_ID(division_id);
                quotesModal.setDEPT_ID(dept_id);
                quotesModal.setSHIP_ID(ship_id);
                quotesModal.setTERMS_ID(terms_id);
                quotesModal.setFREIGHT_AMOUNT(freight_amount);
                quotesModal.setTAX_AMOUNT(tax_amount);
                quotesModal.setINSURE_AMOUNT(insure_amount);
                quotesModal.setDISCOUNT_AMOUNT(discount_amount);
                quotesModal.setAMOUNT(amount);
                quotesModal.setFOB(fob);
                quotesModal.setNOTES(notes);
                quotesModal.setSUBTOTAL_AMOUNT(subtotal_amt);
                quotesModal.setSHIPPING_AMOUNT(shipping_amt);
                quotesModal.setCONTACT_ID(contact_id);
                quotesList.add(quotesModal);

            } while (cursorQuotes.moveToNext());

        }
        cursorQuotes.close();

        // Runs a second query per invoice with a bound parameter; an invoice with no detail rows
        // still gets an empty list, so the later map lookup never returns null.
        for (QuotesModal getQuotesModal : quotesList){
            String QueryItem = "Select * From TGAR_INVO_DETL where INVOICE_NO = ?";
            Cursor cursorItem = database.rawQuery(QueryItem, new String[]{String.valueOf(getQuotesModal.getQUOTE_NO())});
            cursorItem.moveToFirst();

            ArrayList<ItemDetailsModal> itemDetailsModalsList = new ArrayList<ItemDetailsModal>();
            if (!cursorItem.isAfterLast()) {

                do {
                    int i_quote_no = cursorItem.getColumnIndex("INVOICE_NO");
                    int i_item_no = cursorItem.getColumnIndex("ITEM_NO");
                    int i_ord_qty = cursorItem.getColumnIndex("ORD_QTY");
                    int i_hide_price = cursorItem.getColumnIndex("HIDE_PRICE");
                    int i_item_std_cost = cursorItem.getColumnIndex("ITEM_STD_COST");
                    int i_item_price = cursorItem.getColumnIndex("ITEM_PRICE");
                    int i_uom_id = cursorItem.getColumnIndex("UOM_ID");
                    int i_taxable = cursorItem.getColumnIndex("TAXABLE");
                    int i_location_id = cursorItem.getColumnIndex("LOCATION_ID");

                    String item_quote_no = cursorItem.getString(i_quote_no);
                    String item_no = cursorItem.getString(i_item_no);
                    String ord_qty = cursorItem.getString(i_ord_qty);
                    String hide_price = cursorItem.getString(i_hide_price);
                    String item_std_cost = cursorItem.getString(i_item_std_cost);
                    String item_price = cursorItem.getString(i_item_price);
                    String uom_id = cursorItem.getString(i_uom_id);
                    String txble = cursorItem.getString(i_taxable);
                    String location_id = cursorItem.getString(i_location_id);

                    ItemDetailsModal itemDetailsModal = new ItemDetailsModal();
                    itemDetailsModal.setQUOTE_NO(item_quote_no);
                    itemDetailsModal.setITEM_NO(item_no);
                    itemDetailsModal.setORD_QTY(ord_qty);
                    itemDetailsModal.setHIDE_PRICE(hide_price);
                    itemDetailsModal.setITEM_STD_COST(item_std_cost);
                    itemDetailsModal.setITEM_PRICE(item_price);
                    itemDetailsModal.setUOM_ID(uom_id);
                    itemDetailsModal.setTAXABLE(txble);
                    itemDetailsModal.setLOCATION_ID(location_id);

                    itemDetailsModalsList.add(itemDetailsModal);
                } while (cursorItem.moveToNext());

            }

            // The list is stored under the same object that the JSON loop later reads from
            // quotesList.
            quotesListArrayListMap.put(getQuotesModal, itemDetailsModalsList);
            cursorItem.close();
        }

        System.out.println("getting deatils sizeeeeeeee"+quotesListArrayListMap.size());
        JSONObject jsonObject = new JSONObject();

        try {

            JSONObject helpertObj = new JSONObject();

            JSONArray arrayObj = new JSONArray();

            for (int i = 0; i< quotesList.size(); i++){

                QuotesModal getQuotesModal = quotesList.get(i);
                JSONObject quoteObj = new JSONObject();

                quoteObj.put("INVOICE_NO",getQuotesModal.getQUOTE_NO());
                // DEPT_ID and DIVISION_ID are sent as "000" instead of the values read from the
                // row.
                quoteObj.put("DEPT_ID","000");
                quoteObj.put("INVOICE_TYPE",getQuotesModal.getQUOTE_TYPE());
                quoteObj.put("invoice_sub_type",getQuotesModal.getINVOICE_SUB_TYPE());
                quoteObj.put("DIVISION_ID","000");
                quoteObj.put("INVOICE_DATE",getQuotesModal.getQUOTE_DATE());
                quoteObj.put("CUST_ID",getQuotesModal.getCUST_ID());
                quoteObj.put("QUOTE_NO",getQuotesModal.getQUOTE_REF_NO());
                quoteObj.put("ORDER_NO", getQuotesModal.getORDER_REF_NO());
                quoteObj.put("EMP_ID","");
                // The customer lookups run inside the loop, once per invoice, so the builders,
                // country_id, contactname and taxable fields reflect this invoice's customer
                // before they are read below.
                getSpectCustomerBillToDetails(getQuotesModal.getCUST_ID());
                if (customerList.size()==0){
                    getSpectCustomer();
                }
                // If several entries share the CUST_ID, the last match wins for both the button
                // label and custStldPost.
                for (int k=0;k<customerList.size();k++){
                    String cusId = customerList.get(k).getCUST_ID();

                    if (getQuotesModal.getCUST_ID().equals(cusId)){
                        customerBtn.setText(customerName.get(k));
                        custStldPost = k;
                    }
                }
                if (getQuotesModal.getCUST_ID() != null && getQuotesModal.getCUST_ID().length() > 0) {
                    getSpectCustomerBill(getQuotesModal.getCUST_ID());
                }
                // Ship-to fields repeat the bill-to builders, so billing and shipping addresses
                // are always identical in the payload.
                quoteObj.put("BILLTO_ADD",addressBuilder.toString());
                quoteObj.put("BILLTO_CITY", cityBuilder.toString());
                quoteObj.put("BILLTO_STATE_ID",stateBuilder.toString());
                quoteObj.put("BILLTO_COUNTRY_ID",country_id);
                quoteObj.put("BILLTO_ZIP", postalCodeBuilder.toString());
                quoteObj.put("SHIPTO_ADD",addressBuilder.toString());
                quoteObj.put("SHIPTO_CITY",cityBuilder.toString());
                quoteObj.put("SHIPTO_STATE_ID",stateBuilder.toString());
                quoteObj.put("SHIPTO_ZIP",postalCodeBuilder.toString());
                quoteObj.put("SHIPTO_COUNTRY_ID",country_id);
                quoteObj.put("CONT_NAME",contactname);
                quoteObj.put("TERMS_ID",getQuotesModal.getTERMS_ID());

                quoteObj.put("SHIP_ID",getQuotesModal.getSHIP_ID());
                quoteObj.put("NOTES",getQuotesModal.getNOTES());

                quoteObj.put("FOB",getQuotesModal.getFOB());

                // FREIGHT_AMOUNT is filled from the stored shipping amount, while insurance and
                // discount are always sent as "0".
                quoteObj.put("FREIGHT_AMOUNT",getQuotesModal.getSHIPPING_AMOUNT());
                quoteObj.put("TAX_AMOUNT",getQuotesModal.getTAX_AMOUNT());
                quoteObj.put("INSURE_AMOUNT","0");
                quoteObj.put("DISCOUNT_AMOUNT","0");
                quoteObj.put("AMOUNT",getQuotesModal.getAMOUNT());
                quoteObj.put("CREATE_USER",userId);
                quoteObj.put("CREATE_DATE",getQuotesModal.getCREATE_DATE());

                // County fields carry country_id, the same value as the country id fields.
                quoteObj.put("BILLTO_COUNTY",country_id);
                quoteObj.put("SHIPTO_COUNTY",country_id);

                quoteObj.put("STATE_TAX","0");
                quoteObj.put("COUNTY_TAX","0");
                quoteObj.put("CITY_TAX","0");
                quoteObj.put("CUST_TAXABLE",taxable);
                quoteObj.put("REFERENCE_NO","");
                quoteObj.put("CUSTOMER_LOG","");
                quoteObj.put("BILLTO_PHONE",sphoneBuilder.toString());
                quoteObj.put("SHIPTO_PHONE",sphoneBuilder.toString());
                // The resolved order number travels in ORDER_NO; this key is always sent empty.
                quoteObj.put("ORDER_REF_NO","");
                quoteObj.put("STATUS", "Y");

                // Never null here, because every invoice in quotesList received a list in the map,
                // even when that list is empty.
                ArrayList<ItemDetailsModal> item_List = quotesListArrayListMap.get(getQuotesModal);
                JSONArray itemArray = new JSONArray();

                for (int j = 0; j < item_List.size(); j++) {

                    ItemDetailsModal getItemDTLModal = item_List.get(j);

                    JSONObject itemObject = new JSONObject();
                    itemObject.put("INVOICE_NO",getItemDTLModal.getQUOTE_NO());

                    itemObject.put("ITEM_NO",getItemDTLModal.getITEM_NO());
                    itemObject.put("ORD_QTY",getItemDTLModal.getORD_QTY());
                    itemObject.put("HIDE_PRICE",getItemDTLModal.getHIDE_PRICE());
                    itemObject.put("ITEM_STD_COST",getItemDTLModal.getITEM_STD_COST());
                    itemObject.put("ITEM_PRICE",getItemDTLModal.getITEM_PRICE());
                    itemObject.put("UOM_ID",getItemDTLModal.getUOM_ID());
                    itemObject.put("TAXABLE",getItemDTLModal.getTAXABLE());
                    itemObject.put("LOCATION_ID",getItemDTLModal.getLOCATION_ID());
                    // Average cost, discount price and discount percent are fixed strings, not
                    // values from the detail table.
                    itemObject.put("ITEM_AVG_COST","0.00");
                    itemObject.put("DISC_PRICE","0.00");
                    itemObject.put("DISCOUNT_PER","0");
                    itemArray.put(itemObject);
                }

                quoteObj.put("ITEM_DETAILS", itemArray);
                arrayObj.put(quoteObj);
            }
            helpertObj.put("INVOICES", arrayObj);

            jsonObject.put("RESULT",helpertObj);

            System.out.println("orders arrayyyyy" + jsonObject.toString());
            System.out.println("ORDER_REF_NOORDER_REF_NO111json"+jsonObject.toString());
            // Reached only if every put succeeded; a JSONException skips the send entirely and
            // only prints the trace.
            sendInvoicetoCall(jsonObject.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the ORIGINAL_ORDER_NO of the last sales-order row whose ORDER_NO equals ONO. It
     * writes that value into the ORDER_REF_NO field as a side effect. When nothing matches, it
     * returns whatever ORDER_REF_NO already held, which is the input ORDER_NO when called from
     * sendInvoice.
     */
    private String getorderno(String ONO) {
        String QueryOrders = "Select * From TGSL_SALES_ORDER where ORDER_NO = ?";

        Cursor cursorOrders = database.rawQuery(QueryOrders, new String[]{String.valueOf(ONO)});
        cursorOrders.moveToFirst();
        if (!cursorOrders.isAfterLast()) {
            do {
                int q_order_ref_no = cursorOrders.getColumnIndex("ORIGINAL_ORDER_NO");
                // Each iteration overwrites the field, so with duplicate ORDER_NO rows only the
                // final one counts.
                ORDER_REF_NO = cursorOrders.getString(q_order_ref_no);
            } while (cursorOrders.moveToNext());

        }
        System.out.println(ORDER_REF_NO+"");
        return ORDER_REF_NO;


    }


    /**
     * Follows the same pattern as getorderno for quotes: it returns QUOTE_REF_NO from the last
     * matching TGMA_QUOTE_MAST row, or the field's previous value when no row matches.
     */
    private String getQuote(String QN) {
        String QueryOrders = "Select * From TGMA_QUOTE_MAST where QUOTE_NO = ?";

        Cursor cursorOrders = database.rawQuery(QueryOrders, new String[]{String.valueOf(QN)});
        cursorOrders.moveToFirst();
        if (!cursorOrders.isAfterLast()) {
            do {
                int q_order_ref_no = cursorOrders.getColumnIndex("QUOTE_REF_NO");
                QUOTE_REF_NO = cursorOrders.getString(q_order_ref_no);
            } while (cursorOrders.moveToNext());

        }
        System.out.println(QUOTE_REF_NO+"");
        return QUOTE_REF_NO;


    }

}
