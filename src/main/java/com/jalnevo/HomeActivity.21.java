/*
 * Loads the cart page on a background task when the cart button is pressed, driven by the shared
 * Boolean flags isCustomerSLt, isNewQuote, isEdit and isUpdate. Before the task runs, it either
 * clears the quote form or switches a new quote into edit mode. In the background, quotesArray is
 * rebuilt either from temporary items alone or by merging a saved quote, order or invoice with
 * them. Afterwards the quote view and tax are refreshed and the cart page is shown, with a
 * progress overlay covering the whole run.
 */
package com.jalnevo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import java.util.ArrayList;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher,
        LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * quotesArray is the list the cart view is built from; newItemToExtQu receives the temporary
     * items during a merge.
     */
    ArrayList<RightListViewModal> quotesArray,newItemToExtQu;

    /**
     * All three stages of the loader read these flags, so each must be assigned before the cart is
     * loaded, because the conditions unbox them.
     */
    Boolean isCustomerSLt, isQuoteList, isEdit, isUpdate,
            customerLoded, isNewQuote;
    String CUST_EMAIL, sltdQuoteN;

    Button customerBtn, shipViaBtn, fobBtn, prodCataBtn;
    Button addressETxt; TextView cityETxt, stateETxt, postalCodeETxt, myChartTxtV, quoteTextView, phoneETxt, emailETxt;

    EditText commentsTv, ShippingTv, SubtotalTv, taxTv, totalAmountTv,createdByTv;

    /**
     * quoteOrderInvoiceInt picks the saved source for a merge: 0 quotes, 1 orders, 2 invoices; any
     * other value leaves the saved list empty.
     */
    int price_option, quoteOrderInvoiceInt;


    private void MyCartBtnClick() {

        class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {

            String qoute_no = "";
            MasterModal modal;

            @Override
            protected void onPreExecute() {
                prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
                prodCataBtn.setTextColor(Color.WHITE);

                // The overlay stays up until onPostExecute dismisses it.
                SVProgressHUD.showInView(HomeActivity.this, "Loading....", true);

                if ((!isCustomerSLt) && !isEdit) {

                    // No customer selected and not editing: reset the quote form
                    customerBtn.setText("Select the customer");
                    addressETxt.setText("");
                    cityETxt.setText(""); stateETxt.setText("");  postalCodeETxt.setText("");  phoneETxt.setText(""); emailETxt.setText("");  commentsTv.setText("");
                    shipViaBtn.setText("Select the Ship Via"); fobBtn.setText("Select the Fob");
                    ShippingTv.setText("");
                    taxTv.setText(""); totalAmountTv.setText("");
                    createdByTv.setText(userId);quoteTextView.setText("Quote #         :");
                    commentsTv.setText(""); SubtotalTv.setText("");
                    CUST_EMAIL = " ";

                }

                  else if ((isNewQuote) && !isEdit) {
                      // Entering edit mode with isUpdate false makes doInBackground take the
                      // new-quote branch instead of the merge.
                      isQuoteList = false;
                      isEdit = true;

                      tmpQuoteUserInteraction(1);
                      price_option = 1;
                      isUpdate = false;
                      customerLoded = false;

                      // Any cart label other than "( Empty )" is treated as a customer already
                      // loaded.
                      if (!myChartTxtV.getText().equals("( Empty )"))
                          customerLoded = true;
                  }

                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {

                if (!isNewQuote && isEdit && isUpdate) {
                    // Merge the saved quote/order/invoice items with the newly added temporary items
                    quotesArray.clear();
                    newItemToExtQu.clear();
                    // test1 is a separate list, so dropping duplicates from it leaves
                    // newItemToExtQu untouched.
                    final ArrayList<RightListViewModal> test1 = new ArrayList<>();


                    ArrayList<RightListViewModal> quoteItemsList = new ArrayList<>();
                    ArrayList<String> rmItemNames = new ArrayList<>();
                    newItemToExtQu = getAllTmpQuotes();
                    test1.addAll(newItemToExtQu);

                    if (quoteOrderInvoiceInt == 0) {
                        quoteItemsList = getQuotes(sltdQuoteN);
                    } else if (quoteOrderInvoiceInt == 1) {
                        quoteItemsList = getOrders(sltdQuoteN);

                    } else if (quoteOrderInvoiceInt == 2) {
                        quoteItemsList = getInvoices(sltdQuoteN);
                    }

                    // Item numbers present in both lists
                    for (RightListViewModal n : newItemToExtQu) {
                        // An item number found in both lists is recorded once per matching pair,
                        // so rmItemNames can hold repeats; only contains is used on it.
                        for (RightListViewModal obN : quoteItemsList) {
                            if (n.getITEM_NO().equals(obN.getITEM_NO())) {

                                rmItemNames.add(n.getITEM_NO());
                            }
                        }
                    }
                    if (rmItemNames.size() > 0) {

                        // Bump the quantity of duplicated items and move them to the end
                        int count = quoteItemsList.size();
                        // Saved [A,B,C] with temporary [B]: at j=1 B is removed, its quantity goes
                        // up by one and it is appended, giving [A,C,B]. j steps back and count
                        // drops to 2, so C is checked next and the moved B is never revisited. The
                        // quantity must parse as an int, or parseInt throws.
                        for (int j = 0; j < count; j++) {
                            RightListViewModal md = quoteItemsList.get(j);
                            if (rmItemNames.contains(md.getITEM_NO()) ) {
                                quoteItemsList.remove(j);
                                md.setQuantity("" + (Integer.parseInt(md.getQuantity()) + 1));
                                quoteItemsList.add(md);
                                j = j - 1;
                                count = count - 1;
                            }
                        }
                    }

                    if (rmItemNames.size() > 0) {

                        // Drop temporary items already counted in the saved list
                        for (int j = 0; j < test1.size(); j++) {
                            // Stepping j back after a removal keeps the element that shifts into
                            // slot j from being skipped. Continuing the example, test1 ends empty
                            // and quotesArray becomes [A,C,B].
                            if (rmItemNames.contains(test1.get(j).getITEM_NO())) {
                                test1.remove(j);
                                j = j - 1;
                            }
                        }
                    }
                    quotesArray.addAll(quoteItemsList);
                    quotesArray.addAll(test1);

                }else if (isNewQuote) {

                    ArrayList<RightListViewModal> quoteItemsList = new ArrayList<RightListViewModal>();

                    // quotesArray is replaced entirely by the temporary items.
                    quoteItemsList = getAllTmpQuotes();
                    quotesArray.clear();

                    quotesArray.addAll(quoteItemsList);

                }



                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (isNewQuote) {
                    setQuotesView();
                    if (quotesArray != null && quotesArray.size() > 0) {
                        // Either conversion flag set to 1 fetches bill-to details; if both are 1,
                        // they are fetched twice.
                        if (onlinequotetoorder == 1) {
                            getSpectCustomerBillToDetails();
                        }
                        if (onlineordertoinvoice == 1) {
                            getSpectCustomerBillToDetails();
                        }
                        getTaxAmountOfCustomer();
                    }
                }

                // An empty cart puts the stored userId back into the created-by field.
                if(quotesArray!=null) {
                    if (quotesArray.size() == 0) {
                        createdByTv.setText(userId);
                    }
                }

                    // In the merge path, tax is requested before the view is rebuilt, the reverse
                    // of the new-quote path.
                    if (!isNewQuote && isEdit && isUpdate) {
                        getTaxAmountOfCustomer();
                        setQuotesView();
                    }

                ViewFlipper(1);
                SVProgressHUD.dismiss(HomeActivity.this);
            }
        }
        LoadQuoteDetails callQuoteListFun = new LoadQuoteDetails();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        callQuoteListFun.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Static, so every instance of the activity shares one value, shown as the quote's creator.
     */
    public static String userId;

    int onlinequotetoorder;
    int onlineordertoinvoice;


}
