/*
 * Shows the home screen's local quotes, orders and invoices, sends them to a server and marks them
 * as synced; it also runs a ticking clock, builds a PDF, and opens the database. Each sync task
 * posts its payload off the main thread through getQuotespost, getOrderpost or getInvoicepost.
 * Back on the main thread it reads RESULT.SUCCESS, and when that is "0" it rewrites the matching
 * rows with STATUS "1", clears the selection, resets the pending count and refreshes the list. All
 * tasks share the database field, so connectDB must have opened it before any post-execute step
 * runs an update.
 */
package com.jalnevo;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.customclass.CountDownRunner;
import com.jalnevo.modal.QuotesModal;
import java.io.File;
import java.util.HashSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Shared handle used by every task; connectDB opens it, and CreatedPdfInBg reopens it if it
     * has been closed.
     */
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;

	AVLoadingIndicatorDialogForMap AVdialog;
	
	/**
	 * isPdfCreated set to true makes CreatedPdfInBg skip building the file; isEmailPdf picks
	 * sendpdf over previewpdf once the task ends.
	 */
	Boolean isPdfCreated = false,isEmailPdf = false;

    SharedPreferences preferenceShare;

    /**
     * Selected record keys for each list; a successful sync empties them.
     */
    HashSet<String> seltdQuote,seltdOrder,seltdInvoice;
      /**
       * Pending-sync counts for each list, reset to 0 for every record the server confirms.
       */
      int nonSynQuoteCount,nonSynOrderCount,nonSynInvoiceCount;

    Button filterBtn,SynBtn, orderSynBtn, invoiceSynBtn,orderfilterBtn,invoicefilterBtn ;

    CheckBox sendAllCB, sendAllOrderCheckBox,sendAllInvoiceCheckBox ;

    TextView txtCurrentDateTimeDiaplay;

    /**
     * Passed unchanged to createdPdf to say which document to build.
     */
    String pdfBtnTag = "";

    /**
     * Quote sync: the constructor holds the payload, and the execute argument supplies the first
     * post parameter.
     */
    class GetQuotesJson extends AsyncTask<String, Void, String> {
        String quotedat;

        public GetQuotesJson(String quotedat) {
            this.quotedat=quotedat;
        }

        @Override
        protected String doInBackground(String... params){
            return getQuotespost(params[0],quotedat);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject resfromjsonstring = new JSONObject(result);
                JSONObject messageobj = resfromjsonstring.getJSONObject("RESULT");
                String success = messageobj.getString("SUCCESS");
                // getString throws JSONException when MESSAGE is missing, which skips the row
                // updates and the button changes below.
                messageobj.getString("MESSAGE");
                // The success flag is compared as a string, so "0" means the server accepted the
                // batch; any other value leaves the rows untouched but still marks the button
                // Synced.
                if (success.equalsIgnoreCase("0")) {
                    JSONObject object = messageobj.getJSONObject("MESSAGE");
                    System.out.println("getting messageobj" + object);
                    JSONArray messagearr = object.getJSONArray("QUOTES");
                    System.out.println("getting orderno" + messagearr);

                    // Example: {"QUOTE_NO":"Q9","QUOTE_REF_NO":"L3"} finds the row whose QUOTE_NO
                    // is "L3", keeps QUOTE_NO "L3", stores "Q9" in QUOTE_REF_NO and sets STATUS
                    // "1". A key that matches no row updates nothing and raises no error.
                    for (int i = 0; i < messagearr.length(); i++) {
                        JSONObject obj = messagearr.getJSONObject(i);
                        String qntno = obj.getString("QUOTE_NO");
                        String QUOTE_REF_NO = obj.getString("QUOTE_REF_NO");
                        System.out.println("getting orderno" + qntno);
                        System.out.println("getting orderno" + QUOTE_REF_NO);
                        QuotesModal quotesModal = new QuotesModal();
                        quotesModal.setQUOTE_NO(qntno);
                        ContentValues values = new ContentValues();
                        values.put("QUOTE_NO", QUOTE_REF_NO);
                        values.put("QUOTE_REF_NO", qntno);
                        values.put("STATUS", "1");

                        try{
                            database.update("TGMA_QUOTE_MAST", values, "QUOTE_NO=?", new String[]{QUOTE_REF_NO});
                            // Selection, count and check box are reset inside the loop, so an
                            // empty QUOTES array leaves them as they were.
                            seltdQuote.clear();
                            nonSynQuoteCount =0;sendAllCB.setChecked(false);
                        }catch (Exception ex){
                            // A failed update is only logged, and the loop goes on to the next
                            // quote.
                            Log.i("Homeactivity","updated the Quote Mast exception"+ex.getMessage());
                        }
                    }
                }
                // These UI changes run whenever the JSON parses, whatever the success flag says.
                filterBtn.setText("Synced");
                SynBtn.setVisibility(View.GONE);
                setQoutePerListView(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the progress overlay closes even when parsing fails.
            SVProgressHUD.dismiss(HomeActivity.this);
        }
    }
    /**
     * Order sync works the same way as the quote task, but uses the ORDERS array and
     * TGSL_SALES_ORDER.
     */
    class GetOrders extends AsyncTask<String, Void, String> {
        String orderdat;

        public GetOrders(String oderdat) {
            this.orderdat=oderdat;
        }

        @Override
        protected String doInBackground(String... params){
            return getOrderpost(params[0],orderdat);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject resfromjsonstring = new JSONObject(result);
                JSONObject messageobj = resfromjsonstring.getJSONObject("RESULT");
                String success = messageobj.getString("SUCCESS");
                messageobj.getString("MESSAGE");
                if (success.equalsIgnoreCase("0")) {
                    JSONObject object = messageobj.getJSONObject("MESSAGE");
                    System.out.println("getting messageobj" + object);

                    JSONArray messagearr = object.getJSONArray("ORDERS");
                    System.out.println("getting orderno" + messagearr);

                    for (int i = 0; i < messagearr.length(); i++) {
                        JSONObject obj = messagearr.getJSONObject(i);
                        String qntno = obj.getString("ORDER_NO");
                        String QUOTE_REF_NO = obj.getString("ORDER_REF_NO");
                        System.out.println("getting orderno" + qntno);
                        System.out.println("getting orderno" + QUOTE_REF_NO);
                        QuotesModal quotesModal = new QuotesModal();
                        quotesModal.setQUOTE_REF_NO(qntno);
                        ContentValues values = new ContentValues();
                        // The server's ORDER_REF_NO locates the local row and stays its ORDER_NO;
                        // the server's ORDER_NO goes into ORIGINAL_ORDER_NO.
                        values.put("ORDER_NO", QUOTE_REF_NO);
                        values.put("ORIGINAL_ORDER_NO", qntno);
                        values.put("STATUS", "1");

                        try{
                            database.update("TGSL_SALES_ORDER", values, "ORDER_NO=?", new String[]{QUOTE_REF_NO});
                            seltdOrder.clear();
                            nonSynOrderCount =0;
                            sendAllOrderCheckBox.setChecked(false);

                        }catch (Exception ex){
                            Log.i("Homeactivity","updated the Quote Mast exception"+ex.getMessage());
                        }
                    }
                }
                orderfilterBtn.setText("Synced");
                orderSynBtn.setVisibility(View.GONE);
                setOrderPerListView(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dismissed on both success and parse failure, as in the quote task.
            SVProgressHUD.dismiss(HomeActivity.this);
        }
    }
    /**
     * Invoice sync works the same way as the quote task, but uses the INVOICES array and
     * TGAR_INVOICE.
     */
    class GetInvoice extends AsyncTask<String, Void, String> {
        String dat;

        public GetInvoice(String dat) {
            this.dat=dat;
        }

        @Override
        protected String doInBackground(String... params){
            return getInvoicepost(params[0],dat);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject resfromjsonstring = new JSONObject(result);
                JSONObject messageobj = resfromjsonstring.getJSONObject("RESULT");
                String success = messageobj.getString("SUCCESS");
                messageobj.getString("MESSAGE");
                if (success.equalsIgnoreCase("0")) {
                    JSONObject object = messageobj.getJSONObject("MESSAGE");

                    JSONArray messagearr = object.getJSONArray("INVOICES");

                    for (int i = 0; i < messagearr.length(); i++) {
                        JSONObject obj = messagearr.getJSONObject(i);
                        String qntno = obj.getString("INVOICE_NO");
                        String QUOTE_REF_NO = obj.getString("INVOICE_REF_NO");
                        System.out.println("ORDER_REF_NOORDER_REF_NO111post" + QUOTE_REF_NO);
                        ContentValues values = new ContentValues();
                        // The server's INVOICE_REF_NO finds the local invoice row, and the
                        // server's INVOICE_NO is written into INVOICE_REF_NO.
                        values.put("INVOICE_NO", QUOTE_REF_NO);
                        values.put("INVOICE_REF_NO", qntno);
                        values.put("STATUS", "1");
                        System.out.println("INVOICE_NOINVOICE_NO" + qntno);

                        try{
                            System.out.println("ORDER_REF_NOORDER_REF_NO111up" + QUOTE_REF_NO);
                            database.update("TGAR_INVOICE", values, "INVOICE_NO=?", new String[]{QUOTE_REF_NO});

                            // The invoice selection, count and send-all box are reset only when at
                            // least one invoice came back.
                            seltdInvoice.clear();
                            nonSynInvoiceCount =0;
                            sendAllInvoiceCheckBox.setChecked(false);

                        }catch (Exception ex){
                            Log.i("Homeactivity","updated the Quote Mast exception"+ex.getMessage());
                        }
                    }
                }
                invoicefilterBtn.setText("Synced");
                invoiceSynBtn.setVisibility(View.GONE);
                setInvoicePerListView(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SVProgressHUD.dismiss(HomeActivity.this);
        }
    }

    /**
     * Clock loop: every second it hands the date/time TextView to CountDownRunner.doWork until the
     * thread is interrupted.
     */
    class CountDownRunner1 implements Runnable{
        @Override
        public void run(){
            while(!Thread.currentThread().isInterrupted()){
                try {
                    CountDownRunner.doWork(HomeActivity.this, txtCurrentDateTimeDiaplay);
                    Thread.sleep(1000); // Pause of 1 Second
                } catch (InterruptedException e) {
                    // Re-setting the interrupt flag ends the while loop; sleep clears that flag
                    // when it throws.
                    Thread.currentThread().interrupt();
                } catch(Exception e){
                }
            }
        }
    }

	/**
	 * PDF task: creation happens in onPreExecute on the main thread. The background step only
	 * makes sure the database is open, and the post step then emails or previews the result.
	 */
	private class CreatedPdfInBg extends AsyncTask<String, Boolean, Void> {
		 
		@Override
		protected Void doInBackground(String... params) {
			
			// Reopens the shared handle if another path closed it, so later queries have a live
			// connection.
			if (!database.isOpen()) {//to check db opened or not..
		         // open database
		   		database = dbOpenHelper.openDataBase();
		    }
			
			Log.i("", "");
			
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			
              // The overlay appears before creation starts and is dismissed in onPostExecute.
              SVProgressHUD.showInView(HomeActivity.this, "Creating PDf...", true);
			
			// Skips building the file when one already exists, but the task still goes on to send
			// or preview.
			if(!isPdfCreated){
				try {
					
					preferenceShare.getString("companyLogLocalUrl", "");
				    
				    File f = new File("drawable://"  + R.drawable.logo_pdf);
				    
				    boolean exists = f.exists();
				    
				    if (exists) {
				        
				        Toast.makeText(HomeActivity.this, "Logo is not Found and Please Sync Again.", Toast.LENGTH_SHORT).show();
				        // Returning here skips createdPdf, but the background and post-execute
				        // steps still run.
				        return;
					}
					
					createdPdf(pdfBtnTag);
					
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (TransformerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(Void result) {
	        SVProgressHUD.dismiss(HomeActivity.this);
			
			// isEmailPdf is read when the task finishes, so a change made during the run decides
			// the action.
			if(isEmailPdf){
				sendpdf();
			} else {
				previewpdf();
			}
			
			super.onPostExecute(result);
		}
	}

    /**
     * Opens the database off the main thread, then loads the screen's data and closes the loading
     * dialog once the handle is ready.
     */
    public class connectDB extends AsyncTask<Void, Boolean, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {

            //----opens the database---
            database = dbOpenHelper.openDataBase();

            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Runs only after doInBackground has assigned the database, so loadData can query it.
            loadData();

            try {
                // Null and showing checks let this task run whether or not a loading dialog was
                // created.
                if (AVdialog != null) {

                    if (AVdialog.isShowing()){

                        AVdialog.dismiss();
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }


}
