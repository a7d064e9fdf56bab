package com.jalnevo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.PackListItemAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * This screen shows one delivery record from the static PackSlipDetails and its items. It lets the
 * user deliver, preview, print or email the invoice.
 */
public class PackSlipDetailsActivity extends AppCompatActivity {
    static public TGIN_DELIVERY_MAST PackSlipDetails;
    public static String invoiceNo = "";
    private LinearLayout addItemLayout;
    private Context mContext;
    private Context context;
    private Dialog dialog;
    private CheckBox mAll_Chk_deliverable;
    private CurrencyMangement currencyMangement;
    private DeliveryManagementData deliveryManagementData;
    private List<TGIN_DELIVERY_DETL> packList_items;
    private int total_order_qty, total_delivery_qty;
    private double total_item_amout, final_total__amout,total_s_and_h,total_discount,total_insurance,total_tax,total_crv;
    private int preview2;
    private int email2;
    private SharedPreferences.Editor sharedit;
    public String pdfUrlPath, pdfUrlPath3;
    private TextView mTotal_order_qty, mTotal_deliver_qty, mPackslip_CRV, mPackslip_Tax, mPackslip_SubTotal, mPackslip_Final_Total,mPackslip_Total_Insurance,mPackslip_Total_Discount,mPackslip_Total_S_AND_H,
            mCustomer_Name, mCustomer_Address, mOrderNo, mOrderDate;
    private PackListItemAdapter packListItemAdapter;
    private Button mBtn_Delivered, mBtn_Email_Invoice,mBtn_Pre_Print_Invoice,mBtn_Print_Invoice,mBtn_Print_Invoice_mobile;
    private String filePath1, filePath3, mypath1, mypath3;
    private AVLoadingIndicatorDialogForMap AVdialog1,AVdialog;
    private String imgEncString;
    private EditText  mEdit_dmd_name, mEdit_dmd_date, mEdit_dmd_email;
    private TextView mEdit_dmd_notes;
    private LinearLayout mtable_total_layout,mPriceHeader_layout,mAmountHeader_layout;

    /**
     * This fills the quantity, subtotal, tax, CRV and final total labels. The discount, S&H and
     * insurance labels are set in setActivityValues.
     */
    public void setTotals(int order_qty, int deli_qty,
                          double itemamount,
                          double crv,
                          double tax) {
        mTotal_order_qty.setText(String.valueOf(order_qty));
        mTotal_deliver_qty.setText(String.valueOf(deli_qty));
        mPackslip_SubTotal.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(itemamount));
        mPackslip_Tax.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(tax));
        mPackslip_CRV.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(crv));
        // Discount, S&H and insurance come from fields, not parameters, and must be set before
        // this runs. Example: 100 items + 5 S&H + 8 tax + 2 insurance + 1 CRV - 10 discount = 106.
        final_total__amout = itemamount + total_s_and_h + tax + total_insurance + crv - total_discount;
        mPackslip_Final_Total.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(final_total__amout));
    }

    private Calendar myCalendar;


    /**
     * This fills the screen from the static PackSlipDetails record, which must be non-null. It
     * also wires every button.
     */
    private void setActivityValues() {

        mEdit_dmd_notes.setText(PackSlipDetails.getDELIVERY_NOTES());
        mCustomer_Name.setText(PackSlipDetails.getCUST_NAME());

        mOrderNo.setText(PackSlipDetails.getORDER_NO());
        mOrderDate.setText(PackSlipDetails.getORDER_DATE());
        mCustomer_Address.setText(PackSlipDetails.getSHIPTO_ADD());

        mEdit_dmd_name.setText(PackSlipDetails.getCONTACT_NAME());
        mEdit_dmd_email.setText(PackSlipDetails.getEMAIL());

        // Only "N", in any case, hides the column, and any other value shows it. A null flag would
        // throw here.
        if(PackSlipDetails.getPRICE_SHOW().equalsIgnoreCase("N")){
            mPriceHeader_layout.setVisibility(View.GONE);
        }else{
            mPriceHeader_layout.setVisibility(View.VISIBLE);
        }
        if(PackSlipDetails.getAMOUNT_SHOW().equalsIgnoreCase("N")){
            mAmountHeader_layout.setVisibility(View.GONE);
            mtable_total_layout.setVisibility(View.GONE);
            mtable_total_layout.setVisibility(View.GONE);
        }else{
            mAmountHeader_layout.setVisibility(View.VISIBLE);
            mtable_total_layout.setVisibility(View.VISIBLE);
            mtable_total_layout.setVisibility(View.VISIBLE);
        }

        myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa",
                Locale.US);
        String dateString = JalnevoConstants.myDateTime1(context);

        // The shown time is the local time in US format, for example "03/07/2024 02:15 PM",
        // followed by the myDateTime1 text.
        mEdit_dmd_date.setText(sdf.format(myCalendar.getTime()) + " " + dateString);

        mEdit_dmd_email.setText(PackSlipDetails.getEMAIL());

        mPackslip_Total_Discount.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_discount));
        mPackslip_Total_S_AND_H.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_s_and_h));
        mPackslip_Total_Insurance.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_insurance));


        mBtn_Email_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // These flags are set before the PDF task starts. Email sets preview2 to 0 and
                // email2 to 1; the print buttons set the reverse.
                preview2 = 0;
                email2 = 1;

                // With invoiceNo "1001" the file is ".../Jalnevo/pdf/DeliveryInvoice_1001.pdf"
                // under external storage.
                mypath1 = "DeliveryInvoice_" + invoiceNo + ".pdf";


                filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                File file1 = new File(filePath1);

                pdfUrlPath = filePath1 + mypath1;

                generatePDFAsync generatePDFAsync = new generatePDFAsync();
                generatePDFAsync.execute();
            }
        });

        mBtn_Pre_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                preview2 = 1;
                email2 = 0;
                invoiceNo = "";
                // This parses the delivered-quantity label for the same reason, and it has the
                // same integer-only rule.
                int total_delivery_qty = Integer.parseInt(mTotal_deliver_qty.getText().toString());

                if(total_delivery_qty==0){
                    Toast.makeText(mContext,"Delivery qty should be one.", Toast.LENGTH_SHORT).show();
                }else {
                    // Checks run in this order: quantity, then name, then signature. The delivery
                    // button checks the signature before the name.
                    if (mEdit_dmd_name.getText().toString().equals("") || mEdit_dmd_name.getText().toString().equals(null)) {
                        Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                    } else if (imgEncString.equals("") || imgEncString.equals(null)) {
                        Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        AVdialog1 = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
                        AVdialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        AVdialog1.getWindow().setDimAmount(0.0f);
                        AVdialog1.setCanceledOnTouchOutside(false);
                        AVdialog1.show();
                        Save_And_Sync1();
                    }
                }
            }
        });

        mBtn_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBtn_Print_Invoice.setEnabled(false);
                mBtn_Print_Invoice.setAlpha(0.5f);
                mBtn_Print_Invoice.setClickable(false);
                preview2 = 1;
                email2 = 0;

                try {
                    mypath1 = "DeliveryInvoice_" + invoiceNo + ".pdf";


                    filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                    File file1 = new File(filePath1);

                    pdfUrlPath = filePath1 + mypath1;

                    generatePDFAsync generatePDFAsync = new generatePDFAsync();
                    generatePDFAsync.execute();
                    mBtn_Print_Invoice.setEnabled(true);
                    mBtn_Print_Invoice_mobile.setEnabled(true);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        mBtn_Print_Invoice_mobile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                mypath3 = "DeliveryInvoice_" + invoiceNo + ".pdf";
                System.out.println("New file name - " + mypath3);
                // The mobile print layout goes to a separate "minipdf" folder under the same file
                // name.
                filePath3 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
                pdfUrlPath3 = filePath3 + mypath3;
                generatePDFAsync3 generatePDFAsync3 = new generatePDFAsync3();
                generatePDFAsync3.execute();
            }
        });

        // The checkbox starts from CheckAnyItem(); its clicks then toggle items as described
        // below.
        mAll_Chk_deliverable.setChecked(CheckAnyItem());

        mBtn_Delivered.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // invoiceNo is static and shared. Clearing it here means a later email or print
                // without a new number builds "DeliveryInvoice_.pdf".
                invoiceNo="";
                // The button caption doubles as the screen state. It reads "COMPLETE" only after a
                // confirmed delivery, and pressing it then just leaves the screen.
                if (mBtn_Delivered.getText().equals("COMPLETE")) {
                    JalnevoConstants.MyScreen = 1;
                    // commit() writes synchronously, so the screen preference is stored before
                    // finish() closes the activity.
                    sharedit.putString("Jalnevo_screen", "2");
                    sharedit.commit();
                    finish();
                } else {
                    // This label is only written by setTotals as an integer. Any other text would
                    // throw NumberFormatException here.
                    int total_delivery_qty = Integer.parseInt(mTotal_deliver_qty.getText().toString());

                    if(total_delivery_qty==0){
                        Toast.makeText(mContext,"Item shoud have atleast 1 delivery quantity", Toast.LENGTH_SHORT).show();
                    }else if (imgEncString.equals("") || imgEncString.equals(null)) {
                        Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mEdit_dmd_name.getText().toString().equals("") || mEdit_dmd_name.getText().toString().equals(null)) {
                            Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                        } else {

                            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                            alert.setTitle("CONFIRM DELIVERY");
                            alert.setMessage("Received total " + mTotal_deliver_qty.getText().toString() + " quantity?");
                            // After confirmation, the screen switches to its delivered layout
                            // before saving. Invoice buttons are shown, while pre-print and item
                            // adding are hidden.
                            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
                                    AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                    AVdialog.getWindow().setDimAmount(0.0f);
                                    AVdialog.setCanceledOnTouchOutside(false);
                                    AVdialog.show();

                                    mBtn_Delivered.setText("COMPLETE");
                                    ButtonVisible_AndDisable(mBtn_Email_Invoice);
                                    ButtonVisible_AndDisable(mBtn_Print_Invoice);
                                    ButtonVisible_AndDisable(mBtn_Print_Invoice_mobile);

                                    mBtn_Email_Invoice.setEnabled(true);
                                    mBtn_Print_Invoice.setEnabled(true);
                                    mBtn_Print_Invoice_mobile.setEnabled(true);

                                    mBtn_Delivered.setEnabled(true);

                                    mBtn_Delivered.setVisibility(View.VISIBLE);
                                    mBtn_Email_Invoice.setVisibility(View.VISIBLE);
                                    mBtn_Print_Invoice.setVisibility(View.VISIBLE);
                                    mBtn_Print_Invoice_mobile.setVisibility(View.VISIBLE);

                                    mBtn_Pre_Print_Invoice.setVisibility(View.GONE);
                                    addItemLayout.setVisibility(View.GONE);

                                    Save_And_Sync();
                                }
                            });
                            alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });

                            AlertDialog alertDialog = alert.create();
                            alertDialog.show();
                            // This is called after show(), because an AlertDialog creates its
                            // buttons only when it is shown.
                            changeRedButton(alertDialog);
                        }
                    }
                }
            }
        });

        mAll_Chk_deliverable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running totals start from zero here; the loop rebuilds them item by item.
                total_order_qty = 0;
                total_delivery_qty = 0;

                total_item_amout = 0.0;
                total_tax = 0.0;
                total_crv = 0.0;

                // Toggle each item's deliverable state and recompute totals
                for (int i = 0; i < packList_items.size(); i++) {

                    // Each item is flipped on its own rather than set to the checkbox state, so
                    // items that were already deliverable become undeliverable with quantity 0.
                    if (packList_items.get(i).IS_DELIVERABLE() == false) {

                        packList_items.get(i).setIS_DELIVERABLE(true);

                        // A pack quantity of "0" still delivers 1, so a newly checked item never
                        // shows zero delivered.
                        if (packList_items.get(i).getPACK_QTY().equals("0")) {
                            packList_items.get(i).setDELI_QTY("1");
                        } else {
                            packList_items.get(i).setDELI_QTY(packList_items.get(i).getPACK_QTY());
                        }

                    } else {
                        packList_items.get(i).setDELI_QTY("0");
                        packList_items.get(i).setIS_DELIVERABLE(false);
                    }
                    caluculateTotals(packList_items.get(i));

                    // Each item is saved as soon as it is toggled, so the stored rows match the
                    // screen even if a later item fails.
                    deliveryManagementData.insertDeliveryDetl(packList_items.get(i));

                    // This runs inside the loop, so the labels show partial sums until the last
                    // item is processed.
                    setTotals(total_order_qty, total_delivery_qty, total_item_amout,total_crv,total_tax);
                    packListItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
