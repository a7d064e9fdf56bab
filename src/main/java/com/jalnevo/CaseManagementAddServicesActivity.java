/*
 * Fills a transaction screen from intent extras and, for a new transaction, lets the user add part
 * lines and recomputes the totals from those lines. Typing three or more characters calls
 * searchParts, which queues a request for matching parts. The response replaces foundParts,
 * foundNames and the drop-down. Picking a name maps it back to its JSON object, and a line built
 * from that object with quantity 1 is appended to partsList. After that the adapter drives the
 * totals through setOrderTotals and callbackResultStatus. The status label is static so that
 * updateTheTextView can be called from outside while a screen is up.
 */
package com.jalnevo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.adapter.CaseServicePartsAdapter;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CallbackForResultLayout;
import com.jalnevo.modal.ServiceEquipmentPartsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Transaction screen (quote, order, ticket, invoice) opened from CaseManagementServiceDetailsActivity,
 * either for a listed transaction (InsertUpdate "UP") or a new one (InsertUpdate "IN"). Shows the
 * header and totals the caller hands over, the part lines through CaseServicePartsAdapter (which
 * reports quantity changes through setOrderTotals) and the online/offline state. A new one takes its
 * part lines from the parts the server finds for the typed text (GetCasesItems_New).
 */
public class CaseManagementAddServicesActivity extends AppCompatActivity implements CallbackForResultLayout {
    /**
     * Shared by every instance; onDestroy clears it only while it still belongs to the instance
     * being destroyed.
     */
    public static TextView tv_net_status;
    /**
     * Taken from CRV_AMOUNT with "0.00" as the default; setOrderTotals parses it as a double and
     * adds it once to the order total.
     */
    public static String crvAmount = "";
    String invoiceType = "";
    String insertUpdate = "";
    ArrayList<ServiceEquipmentPartsModel> partsList = new ArrayList<>();
    CaseServicePartsAdapter partsAdapter;
    TextView txtQty, txtSubTotal, txtSalesTax, txtCrv, txtTotal;
    AutoCompleteTextView searchPart;
    /**
     * foundParts and foundNames are index-aligned: name i is the ITEM_DESC of object i, and both
     * are replaced together on each response.
     */
    JSONArray foundParts = new JSONArray();
    ArrayList<String> foundNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_add_services);
        invoiceType = getIntent().getStringExtra("InvoiceType");
        insertUpdate = getIntent().getStringExtra("InsertUpdate");
        // A missing or empty extra falls back to the given default, so the totals never start
        // blank.
        crvAmount = extra("CRV_AMOUNT", "0.00");
        JalnevoConstants.customerTaxableFlag = extra("TAXABLE", "");

        tv_net_status = findViewById(R.id.tv_net_status);
        updateTheTextView(JalnevoConstants.isNetworkAvailable(this) ? "online" : "offline");

        ((TextView) findViewById(R.id.txt_add_service_title)).setText(invoiceType + " " + extra("Trans_ID", ""));
        ((TextView) findViewById(R.id.txt_add_service_status)).setText(extra("TransStatus", "") + "  " + extra("Ref_Date", ""));
        ((TextView) findViewById(R.id.txt_add_service_customer)).setText(extra("Cust_name", "") + "\n" + extra("Cust_address", ""));
        txtQty = findViewById(R.id.txt_add_service_qty);
        txtSubTotal = findViewById(R.id.txt_add_service_subtotal);
        txtSalesTax = findViewById(R.id.txt_add_service_tax);
        txtCrv = findViewById(R.id.txt_add_service_crv);
        txtTotal = findViewById(R.id.txt_add_service_total);
        txtSubTotal.setText(extra("SUB_TOTAL", "0.00"));
        txtSalesTax.setText(extra("SalesTax", "0.00"));
        txtCrv.setText(crvAmount);
        txtTotal.setText(extra("TotalAmount", "0.00"));

        final ListView listParts = findViewById(R.id.list_add_service_parts);
        // A new transaction ("IN") can be edited; a listed one shows its lines read-only.
        partsAdapter = new CaseServicePartsAdapter(this, partsList, this, invoiceType, insertUpdate,
                "IN".equals(insertUpdate) ? "0" : "1");

        searchPart = findViewById(R.id.auto_complete_add_service_part);
        searchPart.setVisibility("IN".equals(insertUpdate) ? View.VISIBLE : View.GONE);
        searchPart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picking from the drop-down also changes the text; isPerformingCompletion keeps
                // that from starting a new search, and the empty text set after a pick is under
                // three characters.
                if (s.length() >= 3 && !searchPart.isPerformingCompletion()) searchParts(s.toString());
            }
        });
        searchPart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Object name = parent.getItemAtPosition(position);
                    int seen = 0;
                    // The drop-down can show a filtered subset, so its position is not an index
                    // into foundParts. The name is matched to its nth occurrence in foundNames
                    // instead. Example: names [A, B, A] with position 2 gives seen 1; the first A
                    // only brings seen down to 0, so index becomes 2.
                    for (int i = 0; i < position; i++) if (name.equals(parent.getItemAtPosition(i))) seen++;
                    int index = -1;
                    for (int i = 0; i < foundNames.size(); i++) if (foundNames.get(i).equals(name) && seen-- == 0) { index = i; break; }
                    // Any failing lookup or missing field throws before partsList.add, so no line
                    // is added, but the box is still cleared below.
                    JSONObject item = foundParts.getJSONObject(index);
                    ServiceEquipmentPartsModel part = new ServiceEquipmentPartsModel();
                    part.setPartsId(item.getString("ITEM_NO"));
                    part.setPartsDesc(item.getString("ITEM_DESC"));
                    part.setUom_desc(item.getString("UOM_DESC"));
                    part.setPartsPrice(item.getString("ITEM_PRICE"));
                    // Every picked part starts at quantity 1.
                    part.setPartsQty("1");
                    part.setTransType("ITEM");
                    part.setTaxable("N"); // the server's parts carry no tax flag
                    partsList.add(part);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared even when the pick failed.
                searchPart.setText("");
                // The adapter has one view type per line, so it is set again for each line added.
                listParts.setAdapter(partsAdapter);
            }
        });

        Button btnClose = findViewById(R.id.btn_add_service_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The parts the server finds for the text, offered in the search box's drop-down. */
    private void searchParts(String text) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Credentials come from the default shared preferences. The password and the search text
        // are Uri-encoded.
        String url = Constants.baseURL + "GetCasesItems_New?userName=" + pref.getString("username", "")
                + "&userPassword=" + Uri.encode(pref.getString("password", "")) + "&companyAcro=" + pref.getString("companyname", "")
                + "&ItemSearchString=" + Uri.encode(text) + "&CustomerNoString=" + extra("CUST_ID", "");
        // Volley runs the listener on the main thread, so it can touch the views. With no error
        // listener, a failed request leaves the previous results in place.
        AppSingleton.getInstance(this).addToRequestQueue(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response must nest RESULT, MESSAGE and CASE_ITEMS. If it does not, the
                    // exception leaves the old lists and drop-down unchanged.
                    foundParts = response.getJSONObject("RESULT").getJSONObject("MESSAGE").getJSONArray("CASE_ITEMS");
                    foundNames = new ArrayList<>();
                    for (int i = 0; i < foundParts.length(); i++) foundNames.add(foundParts.getJSONObject(i).getString("ITEM_DESC"));
                    // A fresh adapter is built over the new foundNames on each response.
                    searchPart.setAdapter(new ArrayAdapter<>(CaseManagementAddServicesActivity.this,
                            android.R.layout.simple_dropdown_item_1line, foundNames));
                    searchPart.showDropDown();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null), "CASE_ITEMS");
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static label; only this instance's own
        // view is cleared.
        if (tv_net_status == findViewById(R.id.tv_net_status)) tv_net_status = null;
        super.onDestroy();
    }

    private String extra(String key, String empty) {
        String value = getIntent().getStringExtra(key);
        return value == null || value.isEmpty() ? empty : value;
    }

    /**
     * Any text other than "online" is shown in red. When no screen is open, the call does nothing.
     */
    public static void updateTheTextView(String t) {
        if (tv_net_status == null) return;
        if (t.equals("online")) {

            tv_net_status.setTextColor(Color.GREEN);
        } else {

            tv_net_status.setTextColor(Color.RED);
        }

        tv_net_status.setText(t);

    }

    /**
     * Called by CaseServicePartsAdapter after a quantity edit. The adapter has already stored
     * each line's total and sales tax in partsList (the quantity and total it passes are the last
     * line's, the tax is all lines'), so the order totals are summed over the lines.
     */
    public void setOrderTotals(int qty, float listTotal, float salestax) {
        // The arguments are ignored; the totals are summed from the stored lines. Lines with an
        // empty quantity are skipped. Example: lines of (2, "10.00", 0.8) and (1, "5.00", 0) give
        // qty 3, subtotal 15.0 and tax 0.8, so the total is 15.8 plus crvAmount.
        int totalQty = 0;
        double subTotal = 0, salesTax = 0;
        for (ServiceEquipmentPartsModel part : partsList) {
            if (part.getPartsQty() != null && !part.getPartsQty().equals("")) {
                // A line that has a quantity must also have a numeric parts total, or parsing
                // throws.
                totalQty += Integer.parseInt(part.getPartsQty());
                subTotal += Double.parseDouble(part.getPartsTotal());
                salesTax += part.getSalesTax();
            }
        }
        txtQty.setText(String.valueOf(totalQty));
        txtSubTotal.setText(partsAdapter.currencyFormat(String.valueOf(subTotal)));
        txtSalesTax.setText(partsAdapter.currencyFormat(String.valueOf(salesTax)));
        txtTotal.setText(partsAdapter.currencyFormat(String.valueOf(subTotal + salesTax + Double.parseDouble(crvAmount))));
    }

    @Override
    public void callbackResultStatus(String result, int position) {
        // The adapter's delete link; its edit link needs no more than the quantity field it has.
        if (result.equals("Delete")) {
            // The position comes from the adapter's row. Removing the line, refreshing the adapter
            // and re-summing keeps the list and the totals in step.
            partsList.remove(position);
            partsAdapter.update(partsList, "0");
            setOrderTotals(0, 0f, 0f);
        }
    }
}
