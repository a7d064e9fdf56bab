package com.jalnevo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.jalnevo.adapter.CasherListAdapter;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.PaymentModal;
import com.jalnevo.server.ServiceHandler;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class PosActivity extends Activity {
    float openingbalance;
    float zoutamount;
    float copenFbalance;
    float totalActuvalAmount;
    float totalnetAmount;
    float cashNsales;
    float checkNsales;
    float visaNsales;
    float giftNsales;

    String cashFnNsales;
    String checkFnNsales;
    String visaFnNsales;
    String giftFnNsales;
    String zoutFSamount;

    /**
     * Rounded net sales per payment mode, which feed totalnetAmount and the differences.
     */
    float cashFfNsales;
    float checkFfNsales;
    float visaFfNsales;
    float giftFfNsales;


    String cashFASsales;
    String checkFASsales;
    String visaFASsales;
    String gfcFASsales;


    /**
     * Actual amounts as parsed from the actual-sale fields, with their Float.toString copies kept
     * in the FAS strings.
     */
    float cashFAnsales;
    float checkFAnsales;
    float visaFAnsales;
    float gfcFAnsales;


    ArrayList<PaymentModal> paymentArraylist;
    ArrayList<CashModal> casheirsArraylist;
    String OPEN_BALANCE;
    Dialog dialog;
    String drawerid;
    int drawerposition;
    int casherposition;
    String drawername;


    float cashnNsales;
    float checknNsales;
    float visanNsales;
    float giftnNsales;

    Button mDrawer_btn;
    EditText opening_bal_et, cash_nsale_et, check_nsale_et, visa_nsale_et, gfc_nsale_et, total_nsales_et, total_asales_et,
            total_diff_et, cash_asale_et, check_asale_et, visa_asale_et, gfc_asale_et, cash_diff_et, check_diff_et, visa_diff_et, gfc_diff_et,
            zout_amount_et;
    Spinner casheirname_spinner;
    ArrayList<DrawerModal> drawerArraylist;

    SharedPreferences preferenceShare;


    private SQLiteDatabase database;


    private Context mContext;

    /**
     * Recomputes the difference and Z-out fields from the four actual-sale fields. Each field must
     * hold text that Float.parseFloat accepts, or a NumberFormatException is thrown.
     */
    public void cashDifference(ArrayList<PaymentModal> paymentArraylist) {
        // A difference is net minus actual, so a positive value means the entered amount is below
        // the net sales. For example, net cash 13 and actual 10 gives 3.00.
        float cashDiff = cashFfNsales - Float.parseFloat(cash_asale_et.getText().toString());
        float checkDiff = checkFfNsales - Float.parseFloat(check_asale_et.getText().toString());
        float visaDiff = visaFfNsales - Float.parseFloat(visa_asale_et.getText().toString());
        float gfcDiff = giftFfNsales - Float.parseFloat(gfc_asale_et.getText().toString());
        // Uses the default locale, so the grouping and decimal marks follow the device. In an
        // English locale, 1234.5 becomes "1,234.50".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);

        StringBuilder cashdifference = new StringBuilder(numberFormat.format((cashDiff)));
        cash_diff_et.setText(cashdifference);

        StringBuilder checkdifference = new StringBuilder(numberFormat.format((checkDiff)));
        check_diff_et.setText(checkdifference);

        StringBuilder visadifference = new StringBuilder(numberFormat.format((visaDiff)));
        visa_diff_et.setText(visadifference);

        StringBuilder gfcdifference = new StringBuilder(numberFormat.format((gfcDiff)));
        gfc_diff_et.setText(gfcdifference);
        StringBuilder totalAPayment = null;

        totalActuvalAmount = Float.parseFloat(cash_asale_et.getText().toString()) + Float.parseFloat(check_asale_et.getText().toString()) + Float.parseFloat(visa_asale_et.getText().toString()) + Float.parseFloat(gfc_asale_et.getText().toString());
        totalAPayment = new StringBuilder(numberFormat.format(totalActuvalAmount));
        total_asales_et.setText(totalAPayment);
        StringBuilder totalDiffPayment = null;
        float totalDiff = totalnetAmount - totalActuvalAmount;

        totalDiffPayment = new StringBuilder(numberFormat.format(totalDiff));
        total_diff_et.setText(totalDiffPayment);

        cashFAnsales = Float.parseFloat(cash_asale_et.getText().toString());
        cashFASsales = Float.toString(cashFAnsales);

        checkFAnsales = Float.parseFloat(check_asale_et.getText().toString());
        checkFASsales = Float.toString(checkFAnsales);

        visaFAnsales = Float.parseFloat(visa_asale_et.getText().toString());
        visaFASsales = Float.toString(visaFAnsales);

        gfcFAnsales = Float.parseFloat(gfc_asale_et.getText().toString());
        gfcFASsales = Float.toString(gfcFAnsales);

        // The Z-out amount is the actual total plus the opening balance. For example, actual 100
        // and opening 50 gives 150.00.
        zoutamount = totalActuvalAmount + openingbalance;

        StringBuilder totalZoutPayment = new StringBuilder(numberFormat.format(zoutamount));

        // Float.toString gives text such as "150.0", not the two-decimal display form.
        zoutFSamount = Float.toString(zoutamount);

        zout_amount_et.setText(totalZoutPayment);


    }


    /**
     * Posts the given body to the address and returns the response text. It returns "" if any
     * exception is thrown, or "Did not work!" when the entity has no content stream.
     */
    public String getzoutpost(String addrs, String date) {
        InputStream inputStream = null;
        String result = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            String url = addrs;
            HttpPost httpPost = new HttpPost(url);
            StringEntity se = new StringEntity(date);
            System.out.println("ORDER_REF_NOORDER_REF_NO111input" + date);
            httpPost.setEntity(se);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            inputStream = httpResponse.getEntity().getContent();
            if (inputStream != null) {
                result = convertInputStreamToString(inputStream);
                Log.v("RESULT", result);

            } else {
                result = "Did not work!";
                Log.v("RESULTTT", result);

            }
        } catch (Exception e) {
            Log.d("InputStreammm", e.getLocalizedMessage());
        }

        return result;
    }

    class GetCasheirs extends AsyncTask<Void, Void, Void> {
        String URL;


        public GetCasheirs(String URL) {
            this.URL = URL;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL, 1);


            JSONArray resultArray = null;
            // The list is replaced before the request. On a null response it stays empty, and on a
            // JSON error it keeps only the rows parsed before the failure.
            casheirsArraylist = new ArrayList<CashModal>();
            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    resultArray = resultObj.getJSONArray("cashers");

                    // looping through all cashiers
                    for (int i = 0; i < resultArray.length(); i++) {


                        JSONObject object = (JSONObject) resultArray.get(i);

                        CashModal casher = new CashModal();
                        casher.USER_ID = object.getString("USER_ID");
                        casheirsArraylist.add(casher);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            CasherListAdapter adapter = null;
            int cashPosition = preferenceShare.getInt("cashernameposition", -1);
            System.out.println("casherpositionposition" + cashPosition);
            // The adapter is set only when no cashier position is saved; -1 is also the default
            // when the key is absent. Otherwise the spinner keeps whatever adapter it had.
            if (cashPosition == -1) {
                adapter = new CasherListAdapter(mContext, casheirsArraylist);
                casheirname_spinner.setAdapter(adapter);

            }


        }
    }

    class GetDrawerPayments extends AsyncTask<Void, Void, Void> {
        String URL;
        String ZOUTNO;


        public GetDrawerPayments(String URL, String ZOUTNO) {
            this.URL = URL;
            this.ZOUTNO = ZOUTNO;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL + ZOUTNO, 1);


            JSONArray resultArray = null;
            // The list is replaced before the request. On a null response or a JSON error it stays
            // empty or partly filled.
            paymentArraylist = new ArrayList<PaymentModal>();
            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    resultArray = resultObj.getJSONArray("MESSAGE");
                    System.out.println("resultObjresultObj" + resultArray);

                    // looping through all payments
                    for (int i = 0; i < resultArray.length(); i++) {


                        JSONObject object = (JSONObject) resultArray.get(i);
                        PaymentModal payment = new PaymentModal();
                        payment.PAYMODE = object.getString("PAYMODE");
                        payment.AMOUNT = object.getString("AMOUNT");
                        paymentArraylist.add(payment);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);


            // Expects at least four payment rows in a fixed order: index 0 is cash, 1 is check, 2
            // is visa and 3 is gift. A shorter list, including the empty list left by a failed
            // request, throws here on the UI thread.
            String cashValue = paymentArraylist.get(0).AMOUNT;
            // Only the exact text "0" takes this branch. "0.00" goes through the else branch and
            // also ends as zero.
            if (cashValue.equalsIgnoreCase("0")) {
                String cash = "00.00";
                cash_nsale_et.setText(cash);
                cashFfNsales = Float.parseFloat(cash);
                cashFnNsales = Float.toString(cashFfNsales);


            } else {
                cashNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
                StringBuilder cashpayment = new StringBuilder(numberFormat.format(cashNsales));
                cash_nsale_et.setText(cashpayment);

                cashnNsales = Float.parseFloat(paymentArraylist.get(0).AMOUNT);
                // The figure kept for totals and differences is rounded to a whole unit, while the
                // field shows two decimals. For example, AMOUNT "12.60" displays 12.60 but adds 13
                // to the net total.
                cashFfNsales = (int) Math.round(cashnNsales);

                cashFnNsales = Float.toString(cashFfNsales);

            }
            String checkValue = paymentArraylist.get(1).AMOUNT;
            if (checkValue.equalsIgnoreCase("0")) {
                String check = "00.00";
                check_nsale_et.setText(check);

                checkFfNsales = Float.parseFloat(check);
                checkFnNsales = Float.toString(checkFfNsales);


            } else {

                checkNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
                StringBuilder checkpayment = new StringBuilder(numberFormat.format(checkNsales));
                check_nsale_et.setText(checkpayment);

                checknNsales = Float.parseFloat(paymentArraylist.get(1).AMOUNT);
                checkFfNsales = Math.round(checknNsales);

                checkFnNsales = Float.toString(checkFfNsales);
            }
            String visaValue = paymentArraylist.get(2).AMOUNT;
            if (visaValue.equalsIgnoreCase("0")) {
                String visa = "00.00";
                visa_nsale_et.setText(visa);
                visaFfNsales = Float.parseFloat(visa);
                visaFnNsales = Float.toString(visaFfNsales);

            } else {

                visaNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
                StringBuilder visapayment = new StringBuilder(numberFormat.format(visaNsales));
                visa_nsale_et.setText(visapayment);


                visanNsales = Float.parseFloat(paymentArraylist.get(2).AMOUNT);
                visaFfNsales = Math.round(visanNsales);

                visaFnNsales = Float.toString(visaFfNsales);

            }
            String giftValue = paymentArraylist.get(3).AMOUNT;
            if (giftValue.equalsIgnoreCase("0")) {
                String gift = "00.00";
                gfc_nsale_et.setText(gift);
                giftFfNsales = Float.parseFloat(gift);
                giftFnNsales = Float.toString(giftFfNsales);


            } else {

                giftNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
                StringBuilder gfcpayment = new StringBuilder(numberFormat.format(giftNsales));
                gfc_nsale_et.setText(gfcpayment);


                giftnNsales = Float.parseFloat(paymentArraylist.get(3).AMOUNT);
                giftFfNsales = Math.round(giftnNsales);

                giftFnNsales = Float.toString(giftFfNsales);

            }

            // The net total is the sum of the rounded figures, so it can differ from the sum of
            // the displayed values. For example, 12.60 and 5.40 display 18.00 in total, but 13 + 5
            // gives 18 and 12.49 + 0.49 gives 12.
            totalnetAmount = cashFfNsales + checkFfNsales + visaFfNsales + giftFfNsales;

            System.out.println("totalAmountfloatvvvv" + totalnetAmount);
            StringBuilder totalPayment = new StringBuilder(numberFormat.format(totalnetAmount));

            total_nsales_et.setText(totalPayment);
            // Runs only after the net figures above are set, because each difference subtracts the
            // entered actual amount from them.
            cashDifference(paymentArraylist);


        }
    }

    class GetConfirmDrawer extends AsyncTask<String, Void, String> {
        String dat;

        public GetConfirmDrawer(String date) {
            this.dat = date;
        }

        @Override
        protected String doInBackground(String... params) {
            String data = getDrawerpost(params[0], dat);
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jsonobject = new JSONObject(result);
                JSONObject resultobject = jsonobject.getJSONObject("RESULT");
                String object1 = resultobject.getString("SUCCESS");
                if (object1.equalsIgnoreCase("0")) {
                    JSONObject messageObject = resultobject.getJSONObject("MESSAGE");
                    String ZOUT_NO = messageObject.getString("ZOUT_NO");
                    saveDrawersList(drawerArraylist);
                    savecashiersList(casheirsArraylist);
                    // Each commit writes synchronously, so the "drawername" read just below sees
                    // the value written here.
                    preferenceShare.edit().putString("zoutno", ZOUT_NO).commit();
                    preferenceShare.edit().putInt("drawerposition", drawerposition).commit();
                    // drawerposition must be a valid index into drawerArraylist.
                    preferenceShare.edit().putString("drawername", drawerArraylist.get(drawerposition).DRAWER_DESC).commit();
                    drawername = preferenceShare.getString("drawername", "");
                    mDrawer_btn.setText(drawername);
                    preferenceShare.edit().putInt("cashernameposition", casherposition).commit();
                    preferenceShare.edit().putString("drawerselect", drawerid).commit();
                    dialog.dismiss();
                } else {
                    String messages = resultobject.getString("MESSAGE");
                    Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                }
                System.out.println("object1object77" + object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SVProgressHUD.dismiss(mContext);
        }
    }


    class GetOpeningBalance extends AsyncTask<Void, Void, Void> {
        String URL;
        String ZOUTNO;


        public GetOpeningBalance(String URL, String ZOUTNO) {
            this.URL = URL;
            this.ZOUTNO = ZOUTNO;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            JSONObject resultObj = null, jsonObj = null;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(URL + ZOUTNO, 1);


            if (jsonStr != null) {
                try {


                    jsonObj = new JSONObject(jsonStr);
                    resultObj = jsonObj.getJSONObject("RESULT");
                    JSONObject zinobj = resultObj.getJSONObject("MESSAGE");


                    // OPEN_BALANCE is written on the background thread and read in onPostExecute.
                    OPEN_BALANCE = zinobj.getString("OPEN_BALANCE");
                    String USER_ID = zinobj.getString("USER_ID");
                    String ZIN_DATE = zinobj.getString("ZIN_DATE");
                    String ZOUT_NO = zinobj.getString("ZOUT_NO");
                    String ZIN_TIME = zinobj.getString("ZIN_TIME");

                    System.out.println("resultObjresultObj" + OPEN_BALANCE);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);

            // Requires OPEN_BALANCE to have been set by a successful response, now or earlier. If
            // it is still null, parseFloat throws.
            openingbalance = Float.parseFloat(OPEN_BALANCE);
            StringBuilder openingpayment = new StringBuilder(numberFormat.format(openingbalance));
            opening_bal_et.setText(openingpayment);

            copenFbalance = Float.parseFloat(OPEN_BALANCE);


        }
    }

    class GetZoutDrawer extends AsyncTask<String, Void, String> {
        String dat;

        public GetZoutDrawer(String date) {
            this.dat = date;
        }

        @Override
        protected String doInBackground(String... params) {
            String data = getzoutpost(params[0], dat);
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // An empty or non-JSON result ends in the catch, which leaves the preferences
                // unchanged. The progress HUD is still dismissed below.
                JSONObject jsonobject = new JSONObject(result);
                JSONObject resultobject = jsonobject.getJSONObject("RESULT");
                String object1 = resultobject.getString("SUCCESS");
                if (object1.equalsIgnoreCase("0")) {


                    // The success branch clears every saved drawer and cashier key. The -1 for
                    // "cashernameposition" is the value GetCasheirs checks before it fills the
                    // spinner.
                    preferenceShare.edit().putString("zoutno", "").commit();
                    preferenceShare.edit().putString("drawerselect", "").commit();
                    preferenceShare.edit().putInt("drawerposition", -1).commit();
                    preferenceShare.edit().putInt("cashernameposition", -1).commit();
                    preferenceShare.edit().putString("drawername", "").commit();
                    mDrawer_btn.setText("Select Drawer");
                    dialog.dismiss();
                } else {
                    String messages = resultobject.getString("MESSAGE");
                    Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                }
                System.out.println("object1object77" + object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SVProgressHUD.dismiss(mContext);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A null where clause deletes every row of the table before the activity finishes.
                database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                finish();
                break;
        }
        return false;
    }

}
