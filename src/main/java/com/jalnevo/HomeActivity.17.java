/*
 * Fills the order and quote detail screen from two sources: a downloaded online order chosen by
 * list position, or a merge of temporary cart items with a saved quote. Each path does its list
 * work in an AsyncTask on the thread pool. The task shows a progress HUD before it runs, then
 * updates the widgets and dismisses the HUD afterwards. Both paths write into the shared
 * quotesArray, which is then copied into a list adapter. The Boolean flags isNewQuote, isEdit and
 * isUpdate decide which merge getQuotesView performs.
 */
package com.jalnevo;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import java.util.ArrayList;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,NetworkStateReceiver.NetworkStateReceiverListener {


    /**
     * Online orders in display order; the position passed to onlineOrderDetailsClicked and
     * setOnlineOrdersView indexes this list.
     */
    ArrayList<OrderModal> onlineordersList1;


    ListView rightLV;
    ExpandableListView leftLV;
    ListView itemsListView;
    ListView quotesLV;



    RelativeLayout clearItemLayout;
    LinearLayout subcategoryLayout;
    LinearLayout searchlayout;
    LinearLayout mycartLayout1;

    RelativeLayout cartBtnLayout;
    LinearLayout myquotelayout;
    TextView quoteDetailTxttv;
    TextView quoteTextView;
    View syncframe;



    Button orderListBtn;
    Button SavedQoutes;
    Button customerBtn;




    Button cancelBtn;
    Button myChartBtn;

    EditText qouteNoTv;
    EditText createdDateTv;
    EditText quoteStatusTv;
    EditText createdByTv;
    EditText SubtotalTv;
    EditText ShippingTv;
    EditText taxTv;
    EditText totalAmountTv;
    EditText commentsTv;
    EditText discountTv;


    QuotesViewListAdapter quotesViewListAdapter;
    QuotesListAdapter quotesViewAdapter;







    /**
     * Address type copied from the order being shown, kept for later use by the activity.
     */
    String ADDRESS_TYPE;



    Button fobBtn;
    Button createordertoInvoice;
    Button shipViaBtn;



    /**
     * Indexes of the current picks: sltdShip is a position in shipViaArray, and sltdFob is 0 for
     * Origin, 1 for Destination or 2 for EXW Houston.
     */
    int sltdShip;
    int sltdFob;
    String sltdQuoteN;



    /**
     * customerList and customerName are read as parallel lists: the name at index i belongs to the
     * customer at index i.
     */
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;
    ArrayList<ShipModal> shipViaArray;
    /**
     * Rows currently shown in the detail list; both AsyncTasks rebuild it in full before copying
     * it into an adapter.
     */
    ArrayList<RightListViewModal> quotesArray;
    /**
     * Temporary items gathered for an existing quote; getQuotesView replaces it with the result of
     * getAllTmpQuotes.
     */
    ArrayList<RightListViewModal> newItemToExtQu;

    String pdfBtnTag;
    /**
     * Mode flags shared with getQuotesView, whose edit merge needs isNewQuote false and both
     * isEdit and isUpdate true.
     */
    Boolean isQuoteList;
    Boolean isEdit;
    Boolean isUpdate;
    Boolean isNewQuote;
    int custStldPost;
    Boolean isPdfCreated;

    /**
     * Opens the order at position in onlineordersList1 in read-only detail mode, then fills the
     * header fields and item list from that order.
     */
    protected void onlineOrderDetailsClicked(final int position) {



        class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {

            String qoute_no = "";
            OrderModal onlinemodal;

            @Override
            protected Void doInBackground(Void... jsonObject) {

                // Opening an order turns isEdit off, so a later getQuotesView skips the edit merge
                // until isEdit is set again.
                isQuoteList = true;
                isPdfCreated = false;
                isEdit = false;


                onlinemodal = onlineordersList1.get(position);

                qoute_no = onlinemodal.getQUOTE_NO();



                isUpdate = true;

                // quotesArray is replaced rather than appended to, so rows from a quote shown
                // earlier do not carry over.
                quotesArray.clear();
                quotesArray.addAll(onlineordersList1.get(position).getItemmodalArrayList());


                return null;
            }

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before doInBackground: it shows the HUD and switches the
                // screen to order mode by hiding the save and cancel buttons.
                SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
                ViewFlipper(1);
                SavedQoutes.setVisibility(View.GONE);
                quoteDetailTxttv.setText("Order Details");
                cancelBtn.setVisibility(View.GONE);
                orderListBtn.setBackgroundColor(Color.TRANSPARENT);
                orderListBtn.setTextColor(Color.WHITE);

                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                syncframe.setVisibility(View.GONE);

                quoteTextView.setText("Order #         :");
                createordertoInvoice.setVisibility(View.VISIBLE);

                tmpQuoteUserInteraction(0);

                ADDRESS_TYPE = onlinemodal.getADDRESS_TYPE();

                getSpectCustomerBill(onlinemodal.getCUST_ID());
                String cust_id=onlinemodal.getCUST_ID();
                customerBtn.setText(cust_id);
                // The button keeps the raw customer id unless a matching entry is found; a match
                // swaps in the name at the same index and records that index in custStldPost.
                for (int i = 0; i < customerList.size(); i++) {

                    if (cust_id.equals(customerList.get(i).getCUST_ID())) {
                        customerBtn.setText(customerName.get(i));
                        custStldPost = i;

                    }
                }

                qouteNoTv.setText( onlinemodal.getQUOTE_NO());
                pdfBtnTag = onlinemodal.getQUOTE_NO();
                createdDateTv.setText(onlinemodal.getUPDATE_DATE());
                createdByTv.setText( onlinemodal.getCREATE_USER());
                SubtotalTv.setText( onlinemodal.getAMOUNT());
                ShippingTv.setText( onlinemodal.getFREIGHT_AMOUNT());
                discountTv.setText(onlinemodal.getDISCOUNT_AMOUNT());
                taxTv.setText( onlinemodal.getTAX_AMOUNT());
                totalAmountTv.setText( onlinemodal.getAMOUNT());
                commentsTv.setText( onlinemodal.getNOTES());

                // Sets several fields again and adds the status, ship-via and FOB values; the
                // discount is set only above.
                setOnlineOrdersView(position);
                SVProgressHUD.dismiss( HomeActivity.this );
            }
        }

        LoadQuoteDetails peopleChangeCash = new LoadQuoteDetails();
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the serial executor.
        peopleChangeCash.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    /**
     * Sizes the item list to fit every row, reloads its adapter, and sets the header, ship-via and
     * FOB widgets from the order at position.
     */
    public void setOnlineOrdersView(int position) {
        // Height in pixels: 120 per row, or 106 per row above six rows. For example, 5 rows give
        // 600 and 8 rows give 848.
        int cnt = quotesArray.size() * 120;


        if (quotesArray.size() > 6)
            cnt = quotesArray.size() * 106;

        Log.i("", "quotesArray.size " + quotesArray.size());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cnt);
        quotesLV.setLayoutParams(param);

        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

        OrderModal onlinemodal =  onlineordersList1.get(position);

        qouteNoTv.setText( onlinemodal.getQUOTE_NO());
        createdDateTv.setText(onlinemodal.getUPDATE_DATE());

        // An order from this list is always shown as synced.
        quoteStatusTv.setText( " Synced");
        createdByTv.setText( onlinemodal.getCREATE_USER());
        SubtotalTv.setText( onlinemodal.getAMOUNT());
        ShippingTv.setText( onlinemodal.getFREIGHT_AMOUNT());
        taxTv.setText( onlinemodal.getTAX_AMOUNT());
        totalAmountTv.setText( onlinemodal.getAMOUNT());
        commentsTv.setText( onlinemodal.getNOTES());

        int id = 0;
        // id tracks the position in shipViaArray. When nothing matches, the button text and
        // sltdShip keep their previous values.
        for (ShipModal bean : shipViaArray) {
            if (bean.getSHIP_ID().equals( onlinemodal.getSHIP_ID())) {
                shipViaBtn.setText(bean.getSHIP_VIA());
                sltdShip = id;
                System.out.println("sltdShipsltdShip" + sltdShip);
            }
            id++;
        }
        // "O" and "D" map to Origin and Destination; any other code falls through to EXW Houston.
        if ( onlinemodal.getFOB().equals("O")) {
            fobBtn.setText("Origin");
            sltdFob = 0;
        } else if ( onlinemodal.getFOB().equals("D")) {

            fobBtn.setText("Destination");
            sltdFob = 1;
        } else {
            fobBtn.setText("EXW Houston");
            sltdFob = 2;
        }
    }






    /**
     * Rebuilds the detail list from temporary items, either merged into the saved quote sltdQuoteN
     * when editing or used alone for a new quote, then shows it.
     */
    protected void getQuotesView() {



        class LoadQuoteViewDetails extends AsyncTask<Void, Void, Void> {

            String qoute_no = "";
            MasterModal modal;



            @Override
            protected Void doInBackground(Void... jsonObject) {

                 // When neither branch applies, quotesArray is left as it was.
                 if (!isNewQuote && isEdit && isUpdate){



                    quotesArray.clear();
                    newItemToExtQu.clear();


                    ArrayList<RightListViewModal> toRemove = new ArrayList<>();
                    ArrayList<RightListViewModal> temp = new ArrayList<>();
                    ArrayList<String> toRemoveItemNo = new ArrayList<>();

                    newItemToExtQu = getAllTmpQuotes();

                    toRemove.addAll(newItemToExtQu);
                    ArrayList<RightListViewModal> oldQuoteArray = getQuotes(sltdQuoteN);

                    // Collects the item numbers present in both the temporary items and the saved
                    // quote; an item number can be added more than once, which only matters to
                    // contains.
                    for (RightListViewModal bean : newItemToExtQu) {
                        for (RightListViewModal model : oldQuoteArray) {
                            if (bean.getITEM_NO().equals(model.getITEM_NO())) {
                                toRemoveItemNo.add(bean.getITEM_NO());
                            }
                        }
                    }
                    if (toRemoveItemNo.size() > 0) {
                        // each original item is visited once; matched items move to the end
                        int count = oldQuoteArray.size();
                        for (int k = 0; k < count; k++) {
                            RightListViewModal modal = oldQuoteArray.get(k);

                            if (toRemoveItemNo.contains(modal.getITEM_NO())) {
                                // The matched row is removed, its quantity is raised by one
                                // whatever the temporary quantity was, and it is re-added at the
                                // end. Stepping k back and shrinking count keeps the loop from
                                // skipping the shifted row or visiting moved rows twice. For
                                // example, saved [A, B, C] with temporary [B, D] becomes [A, C,
                                // B].
                                oldQuoteArray.remove(k);
                                int newQty = Integer.parseInt(modal.getQuantity()) + 1;
                                modal.setQuantity(newQty + "");
                                oldQuoteArray.add(modal);
                                k--;
                                count--;
                            }
                        }


                    }

                    // Drops temporary items already counted in the saved quote, stepping l back
                    // after each removal. With the example above, toRemove goes from [B, D] to
                    // [D].
                    if (toRemoveItemNo.size() > 0) {
                        for (int l = 0; l < toRemove.size(); l++) {
                            if (toRemoveItemNo.contains(toRemove.get(l).getITEM_NO())) {
                                toRemove.remove(l);
                                l--;
                            }
                        }
                    }
                    // Saved rows come first, then the temporary items that are new to the quote,
                    // giving [A, C, B, D] in the example.
                    quotesArray.addAll(oldQuoteArray);
                    quotesArray.addAll(toRemove);

                    System.out.println("coming edittttttt");
                }
                else if (isNewQuote){
                    ArrayList<RightListViewModal> newQuoteArray1 = new ArrayList<>();
                    newQuoteArray1 = getAllTmpQuotes();
                    System.out.println("coming newwwwwww"+newQuoteArray1.size());
                    quotesArray.clear();
                    quotesArray.addAll(newQuoteArray1);
                    System.out.println("coming newwwwwww"+quotesArray.size());
                 }

                return null;
            }

            @Override
            protected void onPreExecute() {

                SVProgressHUD.showInView(HomeActivity.this, "Loading....", true);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);


                quotesArray.size();
                System.out.println("300300300300");

                if (quotesArray.size() > 6) {
                    quotesArray.size();
                    System.out.println("180180180180");
                }

                Log.i("", "quotesArray.size " + quotesArray.size());
                quotesViewListAdapter.clear();
                quotesViewListAdapter.addAll(quotesArray);
                quotesViewListAdapter.notifyDataSetChanged();

                // An empty result switches the screen back to browsing: the category lists, search
                // and cart controls are shown, and the item list, quote layout and clear-item
                // layout are hidden.
                if (((QuotesViewListAdapter) itemsListView.getAdapter()).getCount() == 0) {
                    myChartBtn.setVisibility(View.VISIBLE);
                    mycartLayout1.setVisibility(View.VISIBLE);
                    cartBtnLayout.setVisibility(View.VISIBLE);
                    leftLV.setVisibility(View.VISIBLE);
                    rightLV.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.VISIBLE);
                    itemsListView.setVisibility(View.GONE);
                    subcategoryLayout.setVisibility(View.VISIBLE);
                    myquotelayout.setVisibility(View.GONE);
                    clearItemLayout.setVisibility(View.GONE);
                }


                SVProgressHUD.dismiss( HomeActivity.this );

            }
        }

        LoadQuoteViewDetails peopleChangeCash = new LoadQuoteViewDetails();
        peopleChangeCash.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }




}
