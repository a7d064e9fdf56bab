package com.jalnevo;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.PackListItemAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PackSlipDetailsActivity extends AppCompatActivity {
    private Context mContext;
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    public static TGIN_DELIVERY_MAST PackSlipDetails;
    private AVLoadingIndicatorDialogForMap AVdialog;
    private SharedPreferences sharedPref, preferenceShare;
    private SharedPreferences.Editor sharedit;
    public static String uom_desc = "", base_uom = "", convert_uom = "";
    private ArrayList<PackingSlip> packingList_items;
    private List<TGIN_DELIVERY_DETL> packList_items;

    private DataBaseManagement dataBaseManagement;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private DeliveryManagementData deliveryManagementData;
    private PackListItemAdapter packListItemAdapter;
    private ListView mList_Packslip_Items;
    private TextView companyName, userDateTime, mEdit_dmd_notes;
    private ImageView compLogoImageView, mImageViewSignatureImage;
    private LinearLayout backbtn;
    private AutoCompleteTextView autoCompleteAddItemDesc;
    private String booltxt, commonArguments;
    private String Tag;
    DecimalFormat df;
    private TextView additemno;
    private TextView itemUom;
    private EditText itemPrice, addItemQty;
    private LinearLayout layAddTick, layAddUnTick;
    private TextView btnAddTick, btnAddUnTick;
    String prefUserId, prefUserPassword, prefCompanyName, prefMyCompanyName, companyLogo,company;
    private Button btnAddItem;
    private LinearLayout addItemLayout;
    private String strSelectedEquipmentPartsName,priceitem;
    private int total_order_qty, total_delivery_qty;
    private double total_item_amout, total_crv, total_tax;
    private CheckBox chkAddItem;
    private String urlAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_receipt);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbOpenHelper = new DataBaseHelper(this, Constants.DB_NAME);
        mContext = this;
        sharedPref = mContext.getSharedPreferences("JALNEVO_NEWCASE",
                Context.MODE_PRIVATE);
        sharedit = sharedPref.edit();
        initScreenVariables();
        initScreenElements();
        initDatabaseVariables();
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
        companyLogo = preferenceShare.getString("companyLog", "");
        prefUserId = preferenceShare.getString("username", "");
        prefUserPassword = preferenceShare.getString("password", "");
        prefCompanyName = preferenceShare.getString("companyname", "");
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
        companyName = (TextView) findViewById(R.id.tv_company_delivery);
        userDateTime = (TextView) findViewById(R.id.tv_company_delivery_date);
        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);
        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String currentDateTimeString = JalnevoConstants.myDateTime(PackSlipDetailsActivity.this);
                                userDateTime.setText(prefUserId + "  " + currentDateTimeString);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        JalnevoConstants.thread.start();

        backbtn = (LinearLayout) findViewById(R.id.back_btn_layout_schedult_activity);
        compLogoImageView = (ImageView) findViewById(R.id.newCompLogo);
        Picasso.with(PackSlipDetailsActivity.this)
                .load(companyLogo)
                .into(compLogoImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        companyLogo = "";
                    }
                });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackSlipDetails.setSIGNATURE_BASE64_IMAGE("");
                PackSlipDetails.setDELIVERY_NOTES("");
                PackSlipDetails.setCONTACT_NAME("");
                PackSlipDetails.setEMAIL("");
                PackSlipDetails.setCREATE_DATE("");
                PackSlipDetails.setTAX_AMOUNT("");
                PackSlipDetails.setCRV_AMOUNT("");
                PackSlipDetails.setTOTAL_AMOUNT("");
                packList_items = null;
                PackSlipDetails.setITEMS(packList_items);
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("");
                PackSlipDetails.setSIGNATURE_ENABLE("");
                sharedit.putString("Jalnevo_screen", "2");
                sharedit.commit();
                finish();

            }
        });
        /***********************************
         *  Auto Complete Part Search     *
         **********************************/
        autoCompleteAddItemDesc
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        if (autoCompleteAddItemDesc.getText().toString()
                                .length() >= 3) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new InputFilter.LengthFilter(5);
                            autoCompleteAddItemDesc.setFilters(fArray);
                            booltxt = "1";
                        } else {
                            booltxt = "0";
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (booltxt.equals("1")) {
                            if (s.toString().length() >= 3) {
                                AVdialog = new AVLoadingIndicatorDialogForMap(
                                        PackSlipDetailsActivity.this);
                                AVdialog.getWindow()
                                        .getDecorView()
                                        .setBackgroundResource(
                                                android.R.color.transparent);
                                AVdialog.getWindow().setDimAmount(0F);
                                AVdialog.setCanceledOnTouchOutside(false);
                                AVdialog.show();
                                autoCompleteAddItemDesc.setDropDownHeight(400);

                                String cust_ID = PackSlipDetails.getCUST_ID();
                                commonArguments = "userName="
                                        + prefUserId
                                        + "&userPassword="
                                        + prefUserPassword
                                        + "&companyAcro="
                                        + prefCompanyName
                                        + "&ItemSearchString="
                                        + autoCompleteAddItemDesc.getText()
                                        .toString() + "&CustomerNoString=" + cust_ID;

                                String URL = Constants.baseURL +urlAPI+ commonArguments;
                                // The query holds the user's credentials, so only the endpoint is printed
                                System.out.println("URL->" + Constants.baseURL + urlAPI);
                                CallAPI_GetAddEquipmentPartsData2(URL,PackSlipDetailsActivity.this);
                            }
                        }
                    }
                });
        /***********************************
         *  Auto Complete Part Search Item  *
         *           Selection              *
         **********************************/
        autoCompleteAddItemDesc
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        InputFilter[] fArray = new InputFilter[1];
                        fArray[0] = new InputFilter.LengthFilter(150);
                        autoCompleteAddItemDesc.setFilters(fArray);

                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                        System.out.println("ITEM_CLICKING - " + position);
                        String itemName = (String) parent
                                .getItemAtPosition(position);
                        System.out.println("ITEM_CLICKING - " + itemName);
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items.get(position)
                                        .getBase_uom());
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items
                                        .get(position)
                                        .getConvert_uom());
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items.get(position)
                                        .getUom_desc());

                        uom_desc = packingList_items.get(position)
                                .getUom_desc();
                        base_uom = packingList_items.get(position)
                                .getBase_uom();
                        convert_uom = packingList_items.get(position)
                                .getConvert_uom();
                        additemno.setText(packingList_items.get(position).getItem_no());
                        itemUom.setText(packingList_items.get(position).getUom_desc());
                        itemPrice.setText(packingList_items.get(position).getItem_price());
                        layAddTick.setEnabled(true);
                        btnAddTick.setEnabled(true);
                        layAddUnTick.setEnabled(true);
                        btnAddUnTick.setEnabled(true);
                        strSelectedEquipmentPartsName = packingList_items.get(position).getItem_desc();
                        priceitem = packingList_items.get(position).getItem_price();
                        autoCompleteAddItemDesc.setText(itemName);
                        autoCompleteAddItemDesc.setDropDownHeight(0);

                        if (AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    }

                });
        packList_items = getPackListItems();
        setActivityValues();

        mEdit_dmd_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, mEdit_dmd_notes, "Enter Notes", 1000);
            }
        });
        mImageViewSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSignatureDialog(PackSlipDetailsActivity.this);

            }
        });
        urlAPI = "GetCasesItems_New?";

        chkAddItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    urlAPI = "GetCustomerAssociatedItems_V1?";
                }
                else{
                    urlAPI = "GetCasesItems_New?";
                }
            }
        });
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackSlipDetailsActivity.this.addItemLayout.setVisibility(View.VISIBLE);
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setHint("Search by Name");
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setFocusable(true);
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setCursorVisible(true);
                addItemQty.setText("");

            }
        });
    }


    private List<TGIN_DELIVERY_DETL> getPackListItems() {
        total_order_qty = 0;
        total_delivery_qty = 0;
        packList_items = null;

        packList_items = new ArrayList<>();
        String tableName = new TGIN_DELIVERY_DETL().getClass().getSimpleName();
        String[] Fields = new String[]{};
        String[] WHERE_CLAUSE_OBJ = new String[]{"PACK_SLIP_NO", "ORDER_NO"};
        String Selection = dataBaseManagement.GetSelectionClause(WHERE_CLAUSE_OBJ);
        String[] selectionArgs = new String[]{PackSlipDetails.getPACK_SLIP_NO(), PackSlipDetails.getORDER_NO()};
        String order = "SR_NO";
        Cursor cursor = dataBaseManagement.GetDataFromDB(tableName, Fields, Selection, selectionArgs, order, "");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    TGIN_DELIVERY_DETL packListItem = new TGIN_DELIVERY_DETL();
                    java.lang.reflect.Field[] fields = packListItem.getClass().getFields();
                    for (java.lang.reflect.Field field : fields) {
                        try {
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {

                                int columnIndex = cursor.getColumnIndex(field.getName());
                                if (columnIndex != -1) {
                                    if (field.getName().equalsIgnoreCase("IS_DELIVERABLE")) {
                                        String valAsString = cursor.getString(columnIndex);
                                        if (valAsString.equalsIgnoreCase("true")) {
                                            field.set(packListItem, true);
                                        } else {
                                            field.set(packListItem, false);
                                        }
                                    } else {
                                        field.set(packListItem, cursor.getString(columnIndex));
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    packList_items.add(packListItem);
                    try {
                        total_order_qty = total_order_qty + Integer.parseInt(packListItem.getPACK_QTY());
                        total_delivery_qty = total_delivery_qty + Integer.parseInt(packListItem.getDELI_QTY());
                        total_item_amout = total_item_amout + (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                        if(packListItem.getCRV_TAX()!=null){
                            if(packListItem.getCRV_TAX().isEmpty()){
                                total_crv = total_crv + (Double.parseDouble(packListItem.getDELI_QTY()) * Integer.parseInt("0"));
                            }else {
                                double crv = Double.parseDouble(packListItem.getDELI_QTY()) * Double.parseDouble(packListItem.getCRV_TAX());
                                total_crv = total_crv + crv;
                            }
                        }
                        if (PackSlipDetails.getTAXABLE().equals("Y")) {
                            if (packListItem.getTAXABLE().equals("Y")) {
                                double totalPrice = (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                                total_tax = total_tax + ((totalPrice * Double.parseDouble(PackSlipDetails.getTAX())) / 100);
                            }
                        }
                    } catch (Exception ex) {
                        Log.i(Tag, "Some Error" + ex.getMessage());
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
            if (packListItemAdapter == null) {
                if (packList_items.size() > 0) {
                    setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                    packListItemAdapter = new PackListItemAdapter(mContext, packList_items, deliveryManagementData, PackSlipDetails);
                    mList_Packslip_Items.setAdapter(packListItemAdapter);
                    packListItemAdapter.notifyDataSetChanged();
                }
            } else {
                setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                packListItemAdapter = new PackListItemAdapter(mContext, packList_items, deliveryManagementData, PackSlipDetails);
                mList_Packslip_Items.setAdapter(packListItemAdapter);
                packListItemAdapter.notifyDataSetChanged();
            }
        }
        return packList_items;
    }


    public String FormmatedDoubleVal(double value) {
        String FormattedString = "0.00";
        if (!df.format(value).equalsIgnoreCase(".00")) {
            return String.valueOf(df.format(value));
        } else {
            return FormattedString;
        }
    }

    public void caluculateTotals(TGIN_DELIVERY_DETL packListItem) {
        total_order_qty = total_order_qty + Integer.parseInt(packListItem.getPACK_QTY());
        total_delivery_qty = total_delivery_qty + Integer.parseInt(packListItem.getDELI_QTY());
        total_item_amout = total_item_amout + (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));

        if(packListItem.getCRV_TAX()!=null){
            if(packListItem.getCRV_TAX().isEmpty()){
                total_crv = total_crv + (Double.parseDouble(packListItem.getDELI_QTY()) * Integer.parseInt("0"));
            }else {
                double crv = Double.parseDouble(packListItem.getDELI_QTY()) * Double.parseDouble(packListItem.getCRV_TAX());
                total_crv = total_crv + crv;
            }
        }
        if (PackSlipDetails.getTAXABLE().equals("Y")) {
            if (packListItem.getTAXABLE().equals("Y")) {
                double totalPrice = (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                total_tax = total_tax + ((totalPrice * Double.parseDouble(PackSlipDetails.getTAX())) / 100);
            }
        }
    }

}
