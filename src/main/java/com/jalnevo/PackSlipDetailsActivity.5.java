package com.jalnevo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.PackListItemAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PackSlipDetailsActivity extends AppCompatActivity {

    private String TAG;
    private DeliveryManagementData deliveryManagementData;
    private List<TGIN_DELIVERY_DETL> packList_items;
    /**
     * This only shows the button and tints it grey; its enabled state is left unchanged.
     */
    private void ButtonVisible_AndDisable(Button btn)
    {
        btn.setVisibility(View.VISIBLE);
        btn.getBackground().setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);
    }

    private void LinerLayoutEnable(LinearLayout layout)
    {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }
    private void EditTextEnable(EditText editText)
    {
        editText.setEnabled(true);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }
    private void LinerLayoutDisable(LinearLayout layout)
    {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }
    private void EditTextDisable(EditText editText)
    {
        editText.setEnabled(false);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }


    private SQLiteDatabase database;

    private DataBaseManagement dataBaseManagement;
    private DataBaseHelper dbOpenHelper;
    private JalnevoConstants mConstants;



    private TextView btnAddTick, btnAddUnTick, additemno, itemUom;
    private AutoCompleteTextView autoCompleteAddItemDesc;
    private EditText addItemQty, itemPrice;
    private LinearLayout addItemLayout, layAddTick, layAddUnTick, Contact_Info_layout, mPriceHeader_layout, mAmountHeader_layout,mtable_total_layout,checklinear,addbuttonlinear;
    private CheckBox mAll_Chk_deliverable,chkAddItem;
    private Button mBtn_Pre_Print_Invoice, mBtn_Print_Invoice, mBtn_Print_Invoice_mobile, mBtn_Email_Invoice, mBtn_Delivered,btnAddItem;


    private EditText mEdit_dmd_date, mEdit_dmd_email, mEdit_dmd_name;
    private TextView mEdit_dmd_notes, mOrderNo, mOrderDate, mTotal_order_qty, mTotal_deliver_qty, mTotal_item_amout;
    private TextView mCustomer_Name, mCustomer_Address;
    private TextView mPackslip_SubTotal, mPackslip_Tax, mPackslip_CRV, mPackslip_Final_Total, mPackslip_Total_Discount, mPackslip_Total_S_AND_H, mPackslip_Total_Insurance;

    private Context mContext;
    private int total_order_qty, total_delivery_qty;
    private double total_item_amout, total_tax, total_crv, total_discount, total_s_and_h, total_insurance, final_total__amout;
    private CurrencyMangement currencyMangement;
    private String Tag;
    private ImageView mClearSign;
    private ListView mList_Packslip_Items;
    private PackListItemAdapter packListItemAdapter;
    private ArrayList<PackingSlip> packingList_items;
    private String priceitem;
    /**
     * These are static and shared across instances. The add-item flow overwrites uom_desc, so a
     * later screen sees the last value written.
     */
    public static String convert_uom ="", uom_desc="", uom_qty="", base_uom="";
    DecimalFormat df;

    private CheckBox mSignature_send;
    private ImageView mImageViewSignatureImage;
    private String strSelectedEquipmentPartsName ;
    private String imgEncString;

    /**
     * This is static, so it outlives this activity and must be assigned before initScreenVariables
     * runs.
     */
    public static TGIN_DELIVERY_MAST PackSlipDetails;

    private void  scanMediaFile( File profileImageFile) {
        // The broadcast asks the media scanner to index the file so other apps can find it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(profileImageFile);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    private void Save_And_Sync() {
        // Nothing is written unless a signature has been encoded. Without one, only a toast is
        // shown and PackSlipDetails keeps its earlier values.
        if (imgEncString != null) {
            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgEncString);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());
            // Amounts are stored as text through df ("#.00"). For example, 3.456 becomes "3.46",
            // and 0.5 becomes ".50" because the pattern has no required integer digit.
            PackSlipDetails.setTAX_AMOUNT(String.valueOf(df.format(total_tax)));
            PackSlipDetails.setCRV_AMOUNT(String.valueOf(df.format(total_crv)));
            PackSlipDetails.setTOTAL_AMOUNT(String.valueOf(df.format(final_total__amout)));
            PackSlipDetails.setITEMS(packList_items);
            mConstants = new  JalnevoConstants();
            // Online saves flag the pack slip with "Y" for both invoice fields. Offline saves
            // leave both fields empty.
            if(JalnevoConstants.isNetworkAvailable(this))
            {
                PackSlipDetails.setTEMP_INVOICE("Y");
                PackSlipDetails.setCREATE_INVOICE("Y");
            }
            else {
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("");
            }
            // This is always "Y" here, because this branch only runs when a signature string
            // exists.
            PackSlipDetails.setSIGNATURE_ENABLE("Y");
            // The master row is inserted before savePackSlips runs, so the header with its totals
            // and items is stored first.
            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            savePackSlips(PackSlipDetailsActivity.this, PackSlipDetailsActivity.this, null, null);
        }
        else
        {
            Toast.makeText(mContext, "Unable to store the signature", Toast.LENGTH_SHORT).show();
        }

    }
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compression is JPEG at quality 70, and the whole result is held in memory as one byte
        // array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * getButton returns null until the dialog has been shown, so call this after show(); otherwise
     * nothing is styled.
     */
    private void changeRedButton(AlertDialog prompt) {
        Button btnYes = prompt.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnYes != null) {
            btnYes.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            btnYes.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void ButtonEnable(Button btn) {
        btn.setEnabled(true);
        // MULTIPLY tints the existing background rather than replacing it.
        btn.getBackground().setColorFilter(Color.parseColor("#3a52b5"), PorterDuff.Mode.MULTIPLY);
    }

    private void initDatabaseVariables() {
        database = dbOpenHelper.openDataBase();
        // A closed handle gets one more open attempt before DataBaseManagement wraps it.
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }
    private void initScreenVariables() {

        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
        packList_items = new ArrayList<>();
        // PackSlipDetails must already be set, and its discount, freight and insurance amounts
        // must be numeric text. A null value throws NullPointerException, and empty or non-numeric
        // text throws NumberFormatException.
        total_discount = Double.parseDouble(PackSlipDetails.getDISCOUNT_AMOUNT());
        total_s_and_h    =     Double.parseDouble(PackSlipDetails.getFREIGHT_AMOUNT());
        total_insurance    =     Double.parseDouble(PackSlipDetails.getINSURE_AMOUNT());

    }
    private void initScreenElements() {
        mCustomer_Name = (TextView) findViewById(R.id.txt_dm_cust_Name);
        mCustomer_Address = (TextView) findViewById(R.id.txt_dm_custAdd);

        mOrderNo = (TextView) findViewById(R.id.txt_dm_order_no);
        mOrderDate = (TextView) findViewById(R.id.txt_dm_order_date);
        mList_Packslip_Items = (ListView) findViewById(R.id.list_packslip_items);

        mTotal_order_qty = (TextView) findViewById(R.id.total_order_qty);
        mTotal_deliver_qty = (TextView) findViewById(R.id.total_deliver_qty);
        mTotal_item_amout = (TextView) findViewById(R.id.total_item_price);

        mEdit_dmd_notes = (TextView) findViewById(R.id.text_dmd_notes);
        mEdit_dmd_name = (EditText) findViewById(R.id.edit_dmd_name);
        mEdit_dmd_email = (EditText) findViewById(R.id.edit_dmd_email);
        mEdit_dmd_date = (EditText) findViewById(R.id.edit_dmd_date);

        mPackslip_SubTotal = (TextView) findViewById(R.id.packslip_subTotal);
        mPackslip_Tax = (TextView) findViewById(R.id.packslip_tax);
        mPackslip_CRV = (TextView) findViewById(R.id.packslip_crv);
        mPackslip_Final_Total = (TextView) findViewById(R.id.packslip_final_total);
        mPackslip_Total_Discount = (TextView) findViewById(R.id.packslip_total_discount);
        mPackslip_Total_S_AND_H = (TextView) findViewById(R.id.packslip_s_and_h);
        mPackslip_Total_Insurance = (TextView) findViewById(R.id.packslip_insurance);
        mClearSign = (ImageView) findViewById(R.id.clear_sign);

        mBtn_Email_Invoice = (Button) findViewById(R.id.btn_email_invoice);
        mBtn_Print_Invoice = (Button) findViewById(R.id.btn_print_invoice);
        mBtn_Print_Invoice_mobile = (Button) findViewById(R.id.btn_print_invoice_mobile);
        mBtn_Pre_Print_Invoice = (Button) findViewById(R.id.btn_pre_print_invoice);
        mBtn_Delivered = (Button) findViewById(R.id.btn_save_invoice);
        Contact_Info_layout = (LinearLayout) findViewById(R.id.contact_info_layout);
        mPriceHeader_layout = (LinearLayout) findViewById(R.id.top_price_layout);
        mAmountHeader_layout = (LinearLayout) findViewById(R.id.top_amout_layout);
        mtable_total_layout = (LinearLayout) findViewById(R.id.table_total_layout);

        mSignature_send  = (CheckBox) findViewById(R.id.chk_send_signature);
        mImageViewSignatureImage = (ImageView) findViewById(R.id.signature_image_view_packslip);
        mAll_Chk_deliverable  = (CheckBox) findViewById(R.id.Chk_all_deliverable);
        chkAddItem        =  (CheckBox) findViewById(R.id.chk_deli_add_items);
        btnAddItem = (Button) findViewById(R.id.btn_delivery_add_item);

        addItemLayout = (LinearLayout) findViewById(R.id.add_item_pack_slip_details);
        addItemLayout.setVisibility(View.GONE);
        autoCompleteAddItemDesc = (AutoCompleteTextView) findViewById(R.id.autocompleteadditemdesc);
        additemno = (TextView) findViewById(R.id.additem_item_no);
        itemUom = (TextView) findViewById(R.id.ps_item_uom);
        itemPrice = (EditText) findViewById(R.id.edit_dmd_item_price);


        final int DECIMAL_DIGITS = 2;
        itemPrice.setFilters(new InputFilter[]{new DigitsInputFilter(5, DECIMAL_DIGITS, Double.POSITIVE_INFINITY)});
        layAddTick = (LinearLayout) findViewById(R.id.lay_add_item_tick);
        btnAddTick = (TextView) findViewById(R.id.btn_add_item_tick);
        layAddUnTick = (LinearLayout) findViewById(R.id.lay_add_item_untick);
        btnAddUnTick = (TextView) findViewById(R.id.btn_add_item_untick);
        addItemQty = (EditText) findViewById(R.id.add_item_deliver_qty);

        // The tick starts disabled, so taps on it do nothing until it is enabled elsewhere.
        layAddTick.setEnabled(false);
        btnAddTick.setEnabled(false);
        checklinear   = (LinearLayout) findViewById(R.id.linier_chk_deli_add_items);
        addbuttonlinear   = (LinearLayout) findViewById(R.id.linear_btn_delivery_add_item);

        // The soft keyboard is asked to show whenever this window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The surrounding layout forwards taps to btnAddTick, so the whole row acts as the add
        // button.
        layAddTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddTick.performClick();
            }
        });
        btnAddTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemname     = autoCompleteAddItemDesc.getText().toString();
                String itemqty      = addItemQty.getText().toString();
                String itemprice    = itemPrice.getText().toString();
                System.out.println("ITEMPRICE - "+itemprice);
                // Checks run in order (name, then quantity, then price), and the first failure
                // shows a toast and stops. Only the exact texts "" and "0" are rejected, so "00"
                // or "0.0" get through.
                if (itemname.equals("")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Item name should not be empty");
                } else if (itemqty.equals("") || itemqty.equals("0")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Enter valid delivery quantity");
                } else if (itemprice.equals("") || itemprice.equals("0")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Enter valid item price");
                }else
                {
                    try{

                        // Toggle the soft keyboard away if it is currently shown
                        if (keyboardShown(autoCompleteAddItemDesc.getRootView())) {
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                if(imm != null){
                                    // The keyboard is known to be showing at this point, so
                                    // toggling it hides it.
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String orderno      = PackSlipDetails.getORDER_NO();
                        Log.i(TAG,orderno);
                        String delivery_no = PackSlipDetails.getPACK_SLIP_NO();
                        uom_desc = itemUom.getText().toString();
                        // A quantity that is not a whole number, such as "1.5", throws here; the
                        // catch below then skips the insert. Both totals take the entered quantity
                        // rather than adding it to the earlier totals.
                        total_order_qty = Integer.parseInt(addItemQty.getText().toString());
                        total_delivery_qty = Integer.parseInt(addItemQty.getText().toString());
                        Log.i(TAG,delivery_no);
                        Log.i(TAG,"UOM_DESC - "+uom_desc);
                        // Both values must be non-null. Log.i throws on a null message, and the
                        // catch below would then skip the insert.
                        Log.i(TAG,strSelectedEquipmentPartsName);
                        Log.i(TAG,priceitem);
                        Log.i("ITEM_PRICE",itemprice);
                        String item_no      = additemno.getText().toString();
                        // The new item is stored as the next line of the pack slip
                        int item_line_no    = packList_items.size()+1;
                        dbOpenHelper.insertvalues(orderno, delivery_no, item_line_no, "", "", "", strSelectedEquipmentPartsName, item_no, 0, total_delivery_qty, 0, itemprice, "", "", "", "N", uom_qty, uom_desc, base_uom, convert_uom, "Y");
                        // The list is reloaded from the database so it includes the row just
                        // inserted, which keeps the next line number in step.
                        packList_items = getPackListItems();
                        setActivityValues();
                        total_item_amout = total_item_amout + (Double.parseDouble(packingList_items.get(0).getItem_price())) * Integer.parseInt(addItemQty.getText().toString());
                    }catch (Exception e)
                    {
                        Log.i(Tag,"Some Error"+e.getMessage());
                    }

                    // Totals are redrawn here only while no adapter exists and the reloaded list
                    // has at least one item.
                    if (packListItemAdapter == null) {
                        if (packingList_items.size() > 0) {
                            setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                        }
                    }
                    autoCompleteAddItemDesc.setText("");
                    additemno.setText("");
                    itemUom.setText("");
                    itemPrice.setText("");
                    // The quantity field is not cleared, so its text carries over to the next add.
                    addItemLayout.setVisibility(View.GONE);

                }
            }
        });
        layAddUnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddUnTick.performClick();
            }
        });
        btnAddUnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the description, item number and unit, but leaves the price
                // and quantity text in place.
                autoCompleteAddItemDesc.setText("");
                additemno.setText("");
                itemUom.setText("");
                addItemLayout.setVisibility(View.GONE);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
