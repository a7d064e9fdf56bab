package com.jalnevo;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.TaxDetails;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.lcsky.SVProgressHUD;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,NetworkStateReceiver.NetworkStateReceiverListener {

    ArrayList<RightListViewModal> rightListViewModalArray;
    ArrayList<String> righttViewArra;

    List<RightListViewModal> searchedLIst;

    TextView myChartTxtV;
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    private SQLiteDatabase database;
    EditText SubtotalTv,taxTv,ShippingTv,discountTv,totalAmountTv;
    ArrayList<String> taxTotalArry;
    ArrayList<TaxDetails> taxArray;
    Boolean isNewQuote;
    Button filterBtn,SynBtn;
    CheckBox sendAllCB;
    int quoteOrderInvoiceInt;
    QuotesListAdapter quotesViewAdapter;
    RightListViewAdapter righVieAdapter;
    int seletedQuote;
    int nonSynQuoteCount;
    int price_option;
    ArrayList<RightListViewModal> quotesArray;
    ArrayList<MasterModal> qoutePermantList;
    ArrayList<MasterModal> orderPermantList;
    ArrayList<MasterModal> invoicePermantList;

    private void quoteResults(String response) {
        String quoteNumber, message;
        String status;
        NodeList nl;
        StringBuilder nonSyncQWeb = null;
        XMLParser xmlParser = new XMLParser();
        org.w3c.dom.Document doc = xmlParser.getDomElement(response); // getting DOM element
        try {
            Element e = (Element) doc
                    .getElementsByTagName("RESULT").item(0);
            status = xmlParser.getValue(e, "SUCCESS");
            message = xmlParser.getValue(e, "MESSAGE");
            if (status.equalsIgnoreCase("1")) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT)
                        .show();
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(
                        this,
                        message, Toast.LENGTH_SHORT);
                nl = doc.getElementsByTagName("QUOTES");
                nonSyncQWeb = new StringBuilder();

                for (int i = 0; i < nl.getLength(); i++) {

                    Element el = (Element) nl.item(i);
                    quoteNumber = xmlParser.getValue(el, "QUOTE_REF_NO");
                    System.out.println("quote refnooooooooo" + quoteNumber);
                    // Quote Message
                    message = xmlParser.getValue(el, "MESSAGE");
                    if (message.equalsIgnoreCase("Customer Not Available")
                            || message
                            .equalsIgnoreCase("Item Not Available")) {
                        nonSynQuoteCount = 0;
                        nonSyncQWeb.append("Quote No:"
                                + xmlParser.getValue(el, "QUOTE_REF_NO")
                                + " is not synced  due to " + message + "\n");
                        continue;
                    } else {
                        status = xmlParser.getValue(el, "QUOTE_NO");
                        System.out.println("quote noooooooo" + status);
                    }

                    ContentValues values = new ContentValues();
                    values.put("QUOTE_NO", quoteNumber);
                    values.put("QUOTE_REF_NO", status);
                    values.put("STATUS", "1");
                    try {
                        database.update(
                                "TGMA_QUOTE_MAST",
                                values, "QUOTE_NO=?", new String[]{String.valueOf(quoteNumber)});

                        seltdQuote.clear();
                        nonSynQuoteCount = 0;
                        sendAllCB.setChecked(false);
                    } catch (Exception eu) {
                        Log.i("Homeact" +
                                "ivity", "updated the Quote Mast exception" + eu.getMessage());
                    }
                }
                if (nonSyncQWeb.length() > 0) {
                    AlertDialog.Builder qAlert = new AlertDialog.Builder(HomeActivity.this);
                    qAlert.setTitle("Qoutes Synced!");
                    qAlert.setMessage(nonSyncQWeb);
                    qAlert.setPositiveButton("Ok", (dialog, which) -> {

                        dialog.dismiss();
                    });
                    qAlert.create().show();
                }

                filterBtn.setText("Synced");
                SynBtn.setVisibility(View.GONE);
                setQoutePerListView(1);
            }
        } catch (Exception excep) {
            Log.i("Home Activity", "Send quotes Response exception" +
                    "" + excep.getMessage());

        }
        SVProgressHUD.dismiss(HomeActivity.this);
    }

    private void exportDB() {

        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();

        FileChannel source = null;
        FileChannel destination = null;
        String currentDBPath;
        if (Build.VERSION.SDK_INT >= 4.2)
            currentDBPath = "/data/"
                    + this.getApplicationContext().getPackageName()
                    + "/databases/SpectrumMockUp.sqlite";
        else
            currentDBPath = "/data/data/"
                    + this.getApplicationContext().getPackageName()
                    + "/databases/SpectrumMockUp.sqlite";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, "SpectrumMockUp.sqlite");

        try {
            source = new FileInputStream(currentDB).getChannel();
            destination = new FileOutputStream(backupDB).getChannel();
            destination.transferFrom(source, 0, source.size());
            source.close();
            destination.close();
            Log.i("SyncActivity", "Completed the downloading");
                SVProgressHUD.dismiss(HomeActivity.this);
        } catch (IOException e) {
            Log.i("SyncActivity", "File copying the exception" + e.getMessage());
        }
    }

    private void getTaxAmountOfCustomer() {
        int qTax = 0;
        if (customerDetailsBillToArr != null && customerDetailsBillToArr.size() > 0) {
            taxArray = new ArrayList<>();
            taxTotalArry = new ArrayList<>();
            CustomerDetails cd = customerDetailsBillToArr.get(0);
            if (!cd.getTAXABLE().equals("Y")) {

                calculateTaxForItem(0f);
                return;
            }
            // Escape quotes in values embedded in the SQL literals
            String stateId = String.valueOf(cd.getSTATE_ID()).replace("'", "''");
            String zip = String.valueOf(cd.getCUST_ZIP()).replace("'", "''");
            String countryId = String.valueOf(cd.getCOUNTRY_ID()).replace("'", "''");
            String city = String.valueOf(cd.getCUST_CITY()).replace("'", "''");
            String county = String.valueOf(cd.getCUST_COUNTY()).replace("'", "''");
            String taxQU = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX, " +
                    " (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX " +
                    " FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER('" + stateId + "') " +
                    "AND  ZIP = '" + zip + "' AND COUNTRY_ID = '" + countryId + "'";


            qTax = taxQueryExe(taxQU);
            if (qTax == 0) {
                taxQU = "SELECT STATE_ID, COUNTY, CITY, ZIP,COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  " +
                        "(ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX " +
                        " FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER('" + stateId + "') " +
                        "AND UPPER(CITY) = UPPER('" + city + "')  AND COUNTRY_ID = '" + countryId + "'";

                qTax = taxQueryExe(taxQU);
            }
            if (qTax == 0) {
                taxQU = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  " +
                        "(ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM " +
                        "TGMA_CUSTOMIZE_TAX  WHERE UPPER(STATE_ID) = UPPER('" + stateId + "') " +
                        "AND UPPER(COUNTY) = UPPER('" + county + "') AND COUNTRY_ID = '" + countryId + "' " +
                        "AND CITY IS NULL AND ZIP IS NULL ";
                qTax = taxQueryExe(taxQU);

            }

            if (qTax == 0) {
                taxQU = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX, " +
                        " (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX " +
                        " FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER('" + stateId + "') " +
                        "AND  ZIP = '" + zip + "' AND COUNTRY_ID = '" + countryId + "' " +
                        "AND CITY IS NULL AND ZIP IS NULL AND COUNTY IS NULL";
                qTax = taxQueryExe(taxQU);

            }
            HashSet<String> hashSet1 = new HashSet<String>();
            hashSet1.addAll(taxTotalArry);
            taxTotalArry.clear();
            taxTotalArry.addAll(hashSet1);
            if (qTax > 0) {
                CharSequence[] cs = taxTotalArry.toArray(new CharSequence[taxTotalArry.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setTitle("Pick Tax for the Customer");
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calculateTaxForItem(Float.parseFloat(taxTotalArry.get(which)));

                    }
                });
                builder.show();
            } else {
                calculateTaxForItem(0f);
            }
        }

        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

    }


    private int taxQueryExe(String taxQU) {
        Cursor c = database.rawQuery(taxQU, null);
        c.moveToFirst();
        int taxCount = c.getCount();
        if (c.getCount() > 0) {
            addTotax(c);
        }
        c.close();
        return taxCount;
    }

    private void addTotax(Cursor c) {
        c.moveToFirst();
        if (!c.isAfterLast()) {
            do {
                int index_STATE_ID = c.getColumnIndex("STATE_ID");
                int index_County = c.getColumnIndex("COUNTY");
                int index_Cityid = c.getColumnIndex("CITY");
                int index_ZiPid = c.getColumnIndex("ZIP");
                int index_COUNTRY_ID = c.getColumnIndex("COUNTRY_ID");

                int index_STATE_TAX = c.getColumnIndex("STATE_TAX");
                int index_CITY_TAX = c.getColumnIndex("CITY_TAX");
                int index_COUNTY_TAX = c.getColumnIndex("COUNTY_TAX");

                int index_TOTAL_TAX = c.getColumnIndex("TOTAL_TAX");

                String STATE_ID = c.getString(index_STATE_ID);
                String County = c.getString(index_County);
                String CityId = c.getString(index_Cityid);
                String ZiPid = c.getString(index_ZiPid);
                String COUNTRY_ID = c.getString(index_COUNTRY_ID);

                String STATE_TAX = c.getString(index_STATE_TAX);
                String CITY_TAX = c.getString(index_CITY_TAX);
                String COUNTY_TAX = c.getString(index_COUNTY_TAX);

                String TOTAL_TAX = c.getString(index_TOTAL_TAX);

                TaxDetails taxDetails = new TaxDetails();
                taxDetails.setSTATE_ID(STATE_ID);
                taxDetails.setCOUNTY(County);
                taxDetails.setCITY(CityId);
                taxDetails.setZIP(ZiPid);
                taxDetails.setCOUNTRY_ID(COUNTRY_ID);

                taxDetails.setSTATE_TAX(STATE_TAX);
                taxDetails.setCITY_TAX(CITY_TAX);
                taxDetails.setCOUNTY_TAX(COUNTY_TAX);

                taxDetails.setTOTAL_TAX(TOTAL_TAX);

                taxArray.add(taxDetails);
                taxTotalArry.add(TOTAL_TAX);

            } while (c.moveToNext());
        }

        c.close();
    }


    private void calculateTaxForItem(Float TaxValue) {

        if (TaxValue.floatValue() <= 0) {
            TaxValue = 0f;
        }
        float tax_Amount = 0, subTotal = 0, total = 0.00f;
        float currentQty = 0.00f, price = 0.00f;
        for (RightListViewModal modal : quotesArray) {
            String itemPrice = "";

            if (price_option == 1) {
                if (modal.getITEM_PRICE() != null
                        && modal.getITEM_PRICE().length() > 0) {
                    itemPrice = modal.getITEM_PRICE();
                } else {
                    itemPrice = "";
                }
            } else if (price_option == 2) {
                if (modal.getITEM_PRICE2() != null
                        && modal.getITEM_PRICE2().length() > 0) {
                    itemPrice = modal.getITEM_PRICE2();
                } else {
                    itemPrice = "";
                }
            } else if (price_option == 3) {
                if (modal.getITEM_PRICE3() != null
                        && modal.getITEM_PRICE3().length() > 0) {
                    itemPrice = modal.getITEM_PRICE3();
                } else {
                    itemPrice = "";

                }
            }
            if (itemPrice != null && itemPrice.length() > 0
                    && !itemPrice.contains(".")
                    && itemPrice.lastIndexOf('.') == -1) {
                itemPrice += ".00";
            }
            price = Float.parseFloat(itemPrice);
            currentQty = Integer.parseInt(modal.getQuantity());
            subTotal += (price * currentQty);

            if (modal.getTAXABLE().equals("Y")) {
                String avg = modal.getITEM_AVG_NO();
                Float avgVal = Float.valueOf(Float.parseFloat(avg)) / 100;//Converting % to decimal value
                tax_Amount += avgVal * TaxValue;
            }

        }
        /**
         * Tax amount Text
         */
        taxTv.setText(Float.toString(tax_Amount));
        if(ShippingTv.length() == 0 ){
            /** Shipping Amount Text*/
            ShippingTv.setText("00.00");
        }
        if(discountTv.length() == 0){
            /** Discount Amount Text*/
            discountTv.setText("00.00");
        }
        /** Total Amount Text*/

        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        total = subTotal+tax_Amount+Float.parseFloat(ShippingTv.getText().toString())-Float.parseFloat(discountTv.getText().toString());

        StringBuilder subTotalString = new StringBuilder(nf.format(subTotal));
        if (subTotal > 0) {
            SubtotalTv.setText(subTotalString);
            myChartTxtV.setText("( $ " + subTotalString + " )");
        } else {
            SubtotalTv.setText("0.00");
            /** My Chart Text*/
            myChartTxtV.setText("( Empty )");
        }
        if(isNewQuote) {
            if (quotesArray.size() == 0) {
                myChartTxtV.setText("( Empty )");
            }
        }


        String tot = Float.toString(total);
        if (! tot.contains(".") && tot.lastIndexOf('.') == -1) {
            tot += ".00";
        }
        totalAmountTv.setText(tot);

        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

        if(seletedQuote > -1) {

            ArrayList<MasterModal> updatedObjectList = new ArrayList<MasterModal>();
            int index = 0;

            if(quoteOrderInvoiceInt == 0) {
                MasterModal mm = qoutePermantList.get(seletedQuote);
                mm.setSUBTOTAL_AMOUNT(Float.toString(subTotal));
                mm.setTAX_AMOUNT(Float.toString(tax_Amount));
                if(total > 0) {
                    mm.setAMOUNT(nf.format(total));
                } else {
                    mm.setAMOUNT(nf.format(0.00));
                }


                for (MasterModal mst : qoutePermantList) {

                    if (seletedQuote == index) {
                        updatedObjectList.add(mm);
                    } else {
                        updatedObjectList.add(mst);
                    }
                    index += 1;
                }

                qoutePermantList.clear();
                qoutePermantList.addAll(updatedObjectList);

            } else if(quoteOrderInvoiceInt == 1) {
                MasterModal mm = orderPermantList.get(seletedQuote);
                mm.setSUBTOTAL_AMOUNT(Float.toString(subTotal));
                mm.setTAX_AMOUNT(Float.toString(tax_Amount));

                if(total > 0) {
                    mm.setAMOUNT(nf.format(total));
                } else {
                    mm.setAMOUNT(nf.format(0.00));
                }

                for (MasterModal mst : orderPermantList) {

                    if (seletedQuote == index) {
                        updatedObjectList.add(mm);
                    } else {
                        updatedObjectList.add(mst);
                    }
                    index += 1;
                }

                orderPermantList.clear();
                orderPermantList.addAll(updatedObjectList);

            } else if(quoteOrderInvoiceInt == 2) {
                MasterModal mm = invoicePermantList.get(seletedQuote);
                mm.setSUBTOTAL_AMOUNT(Float.toString(subTotal));
                mm.setTAX_AMOUNT(Float.toString(tax_Amount));

                if(total > 0) {
                    mm.setAMOUNT(nf.format(total));
                } else {
                    mm.setAMOUNT(nf.format(0.00));
                }


                for (MasterModal mst : invoicePermantList) {

                    if (seletedQuote == index) {
                        updatedObjectList.add(mm);
                    } else {
                        updatedObjectList.add(mst);
                    }
                    index += 1;
                }

                invoicePermantList.clear();
                invoicePermantList.addAll(updatedObjectList);
            }
        }

    }
    private void setRightView() {

        righVieAdapter.clear();

        searchedLIst.clear();
        searchedLIst.addAll(rightListViewModalArray);
        righVieAdapter.addAll(rightListViewModalArray);

        righVieAdapter.setNotifyOnChange(true);
        righVieAdapter.notifyDataSetChanged();
        righttViewArra.size();

    }

    HashSet<String> seltdQuote;

}
