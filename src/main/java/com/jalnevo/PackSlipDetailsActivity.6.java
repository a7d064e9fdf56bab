package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.signaturepad.SignaturePad;
import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PackSlipDetailsActivity extends AppCompatActivity {


    private boolean flag;
    private String Tag;
    private double final_total__amout;
    private double total_tax, total_crv;
    private EditText mEdit_dmd_date, mEdit_dmd_name, mEdit_dmd_email;
    private TextView mEdit_dmd_notes;
    private ImageView mImageViewSignatureImage, mClearSign;
    private SignaturePad mSignaturePad;
    private ListView mDM_ListView;

    private Activity mActivity;
    private Context mContext;
    private Dialog dialog;

    private Bitmap signatureBitmap;
    private String imgEncString;

    private AVLoadingIndicatorDialogForMap AVdialog;

    public static TGIN_DELIVERY_MAST PackSlipDetails;
    private List<TGIN_DELIVERY_DETL> packList_items;

    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;
    private SharedPreferences preferenceShare;
    private JalnevoConstants mConstants;

    private UploadBaseReq uploadBaseReq;
    private DeliveryManagementData deliveryManagementData;
    private TextView lastTimeTv;
    private String updated_Date, strUpdatedDate, password, commonArguments;
    String prefUserId;
    String company;

    private File signatureFile;

    DecimalFormat df;

    private void addSignatureDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_signature_dialog_blue);

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.image_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mSignaturePad = (SignaturePad) dialog
                .findViewById(R.id.signature_pad);

        mClearSign = (ImageView) dialog.findViewById(R.id.clear_sign);

        Button btnAddSign = (Button) dialog
                .findViewById(R.id.btn_add_signature);

        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSignaturePad.clear();
            }
        });

        btnAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                mImageViewSignatureImage.setImageBitmap(signatureBitmap);
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void openDialog(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);

        edittext.setText(mEdit_dmd_notes.getText().toString());

        builder.setMessage("Enter Your Notes");
        edittext.setBackgroundResource(R.drawable.edit_text_back);

        builder.setView(edittext);

        builder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String stringData = "";
                stringData = edittext.getText().toString();
                mEdit_dmd_notes.setText(stringData);

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                dialog.cancel();
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                dialog.cancel();
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundResource(R.drawable.button_background_blue_cancel);

        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextColor(Color.WHITE);
        okButton.setBackgroundResource(R.drawable.button_background_orange_submit);

    }

    public void previewpdf(String PLName, String PLPath) {
        Uri uri = FileProvider.getUriForFile(this, "com.jalnevo.provider", new File(PLPath, PLName));
        Log.e("create pdf uri path==>", "" + uri);

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "There is no any PDF Viewer", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void openDialog(View view, final TextView txtview, String title,
                           int size) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_edittext_dialog);

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        final TextView dialogTitle = (TextView) dialog
                .findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog
                .findViewById(R.id.txt_dialog_message);

        dialogTitle.setText(title);
        txtMessage.setText(txtview.getText().toString());
        txtMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});

        Button btnSubmitDialog = (Button) dialog
                .findViewById(R.id.btn_dialog_submit);
        Button btnCancelDialog = (Button) dialog
                .findViewById(R.id.btn_dialog_cancel);

        btnSubmitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stringData = "";
                stringData = txtMessage.getText().toString();
                txtview.setText(stringData);

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);

                dialog.cancel();
            }
        });

        btnCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);

                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    public static String currencyFormat3(String amount) {
        String trimmedAmount = amount;
        String formattedPrice = "";
        if (!trimmedAmount.equals("0") && !trimmedAmount.equals("")
                && !trimmedAmount.equals(".0")
                && !trimmedAmount.equals(".00") && !trimmedAmount.equals("null")) {
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,###.00");
            formattedPrice = formatter.format(Double.parseDouble(trimmedAmount));
        } else {
            formattedPrice = "0.00";
        }
        return formattedPrice;
    }

    public void savePackSlips(Activity act, Context con, ListView DM_list, TextView lastTime) {
        mActivity = act;
        mContext = con;
        mDM_ListView = DM_list;
        lastTimeTv = lastTime;
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgEncString);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());
            PackSlipDetails.setTAX_AMOUNT(String.valueOf(df.format(total_tax)));
            PackSlipDetails.setCRV_AMOUNT(String.valueOf(df.format(total_crv)));
            PackSlipDetails.setTOTAL_AMOUNT(String.valueOf(df.format(final_total__amout)));
            PackSlipDetails.setITEMS(packList_items);
            mConstants = new JalnevoConstants();
            if (JalnevoConstants.isNetworkAvailable(this)) {
                PackSlipDetails.setTEMP_INVOICE("Y");
                PackSlipDetails.setCREATE_INVOICE("Y");
            } else {
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("");
            }
            PackSlipDetails.setSIGNATURE_ENABLE("Y");
            PackSlipDetails.setUPDATE_FLAG("UP");
            //for current date
            Calendar c = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            strUpdatedDate = format.format(c.getTime());
            PackSlipDetails.setUPDATE_DATE(strUpdatedDate);
            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            if (AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
        } else {
            userDEtails(mActivity);
            String deliverySlip = UpdateDeliveryDeatils(mActivity);
            deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
            if (!deliverySlip.isEmpty()) {
                CallAPI_UploadData(Constants.baseURL + "SetDeliveryDetails_V1?" + commonArguments, "SET_DELIVERY_DETAILS", deliverySlip, signatureFile);
            }
        }
    }

    private void checkInternetConnection(final Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            act.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Failed!");
                    builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            checkInternetConnection(act);
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    AlertDialog alert1 = builder.create();
                    alert1.show();

                    HomeActivity.isSyncProcess = false;
                }
            });
        }

    }

    public void userDEtails(Activity act) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(act);
        prefUserId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        company = preferenceShare.getString("companyname", "");
        if (flag) {
            Log.i(Tag, "DeliveryManagementSyncData" + updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);


        } else {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            try {
                inputFormat.parse(updated_Date);
                SimpleDateFormat parseFormat = new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        Log.i(Tag, "DeliveryUpdateManagementToServer  Updated_Date is : "
                + updated_Date.toString());
        commonArguments = "userName=" + prefUserId + "&userPassword="
                + password + "&companyAcro=" + company;
        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(prefUserId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);

    }

    public String UpdateDeliveryDeatils(Activity act) {
        initDatabaseVariables(act);
        UploadDataFormat uploadPackListFormat = new UploadDataFormat();
        ArrayList<TGIN_DELIVERY_MAST> packList = new ArrayList<>();
        Class cls = new TGIN_DELIVERY_MAST().getClass();
        String tableName = cls.getSimpleName();

        String[] outputColumns = new String[]{};

        String[] vararray = {"CHANGE_FLAG"};
        String Selec = dataBaseManagement.GetSelectionClause(vararray);
        String[] vararray1 = {"UP"};
        Cursor c = dataBaseManagement.GetDataFromDB(tableName, outputColumns,
                Selec, vararray1, "", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGIN_DELIVERY_MAST obj = new TGIN_DELIVERY_MAST();

                Field[] flds = obj.getClass().getFields();
                for (Field field : flds) {
                    try {
                        if (field.getName().equals("serialVersionUID")
                                || field.getName().equals("$change")) {
                            continue;
                        }
                        int columnIndex = c.getColumnIndex(field.getName());
                        if (columnIndex != -1) {

                            field.set(obj, c.getString(columnIndex));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                packList.add(obj);
                c.moveToNext();
            }
            c.close();
        }

        ArrayList<TGIN_DELIVERY_MAST> packListDummy = new ArrayList<>();

        for (TGIN_DELIVERY_MAST pack : packList) {

            if (pack.getCREATE_INVOICE() != null && !pack.getCREATE_INVOICE().isEmpty()) {

                List<TGIN_DELIVERY_DETL> deliveryDetl = getPackListItems(pack);
                pack.setITEMS(deliveryDetl);
            } else {
                List<TGIN_DELIVERY_DETL> deliveryDetl = new ArrayList<>();
                pack.setITEMS(deliveryDetl);
                pack.setTOTAL_AMOUNT("0");
                pack.setCRV_AMOUNT("0");
                pack.setTAX("0");
                pack.setCREATE_INVOICE("N");
            }

            packListDummy.add(pack);
        }

        packList = packListDummy;

        String packListJSON = uploadPackListFormat.getUploadData("PACKSLIPS", packList, uploadBaseReq);
        Log.i(Tag, packListJSON);
        return packListJSON;

    }

    private void initDatabaseVariables(Activity act) {
        dbOpenHelper = new DataBaseHelper(act, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    private List<TGIN_DELIVERY_DETL> getPackListItems(TGIN_DELIVERY_MAST packList) {
        packList_items = null;
        packList_items = new ArrayList<>();
        Class cls = new TGIN_DELIVERY_DETL().getClass();
        String tableName = cls.getSimpleName();
        String[] outputColumns = new String[]{};
        String[] vararray = {"PACK_SLIP_NO", "ORDER_NO"};
        String Selec = dataBaseManagement.GetSelectionClause(vararray);
        String[] vararray1 = {packList.getPACK_SLIP_NO(), packList.getORDER_NO()};
        Cursor c = dataBaseManagement.GetDataFromDB(tableName, outputColumns, Selec, vararray1, "SR_NO", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGIN_DELIVERY_DETL obj = new TGIN_DELIVERY_DETL();
                Field[] flds = obj.getClass().getFields();
                for (Field field : flds) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change")) {
                            continue;
                        }
                        int columnIndex = c.getColumnIndex(field.getName());
                        if (columnIndex != -1) {
                            if (field.getName().equalsIgnoreCase("IS_DELIVERABLE")) {
                                if (c.getString(columnIndex).equalsIgnoreCase("true"))
                                    field.set(obj, true);
                                else
                                    field.set(obj, false);
                            } else {
                                field.set(obj, c.getString(columnIndex));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                packList_items.add(obj);
                c.moveToNext();
            }
            c.close();
        }
        return packList_items;
    }
}
