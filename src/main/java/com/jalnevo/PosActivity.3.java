package com.jalnevo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.RightListViewModal;
import com.devsmart.android.ui.HorizontalListView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class PosActivity extends Activity{
   
    ImageView mback_btn;
    Button mDrawer_btn,closeBtn,paynowbtn,customerBtn;
    private Context mContext;
    private Activity mActivity;
    SharedPreferences preferenceShare;
    String drawername,company,userId,password,drawerselect;
    int screenWidth;
    int screenHeight;
    ExpandableListView leftLV;
    GridView rightLV;
    EditText SubtotalTv,discountTv,taxTv,totalAmountTv,editsearch;
    LinearLayout positemlistlayout;
    TextView mUpdate_date_txt;
    ArrayList<String> leftViewArra;
    ArrayList<CategoryModal> leftViewArra1;
    ArrayList<RightListViewModal> rightListViewModalArray;
    HashMap<String, List<String>> leftChildData;
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    HashMap<String, List<String>> leftChildData1;
    ArrayList<String> subCategoriesList = new ArrayList<String>();
    ListView positemsLV;
    leftViewExpandingArrayAdapter  leftVewEAdapter;
    RightListViewAdapter righVieAdapter;
    SubCategoryArrayAdapter subCatAdapter;
    DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    String categoryID;
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;
    ArrayList<String> customerAdressArray;
    HorizontalListView subCategoryListView;
    int price_option;
    StringBuilder customerNameBuilder,customerIDBuilder;
    QuickAction quickActioncustomerBtnClicked;
    String date_format,dateFormatter;
    String currentDateandTime,currenttime;
    EditText paid_outamount_et;
    TextView date_et,time_et;
    JalnevoConstants mConstants;
    ArrayList<CashModal> casheirsArraylist2;
    ArrayList<DrawerModal> drawerArraylist2;
    String casherid,drawerid;
    String zoutFSamount,cashFnNsales,cashFASsales,checkFnNsales,checkFASsales,
    visaFnNsales,visaFASsales,giftFnNsales,gfcFASsales;
    private View.OnClickListener onDrawerClickAlertdialouge;
    private View.OnClickListener onClickBack;
    private ExpandableListView.OnGroupClickListener onGroupLeftClick;
    private TextWatcher onDiscountTextChange;
    private AdapterView.OnItemClickListener OnitemsClickPos;
    private View.OnClickListener onClickCustomer;
    private View.OnClickListener onClickPayNow;
    private View.OnClickListener onCloseSearch;
    private TextWatcher onSearchTextChange;
    private TextView.OnEditorActionListener onSearchItems;
    
    
    
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos);
        mContext = this;
        mActivity = this;
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#418bca")));
        actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM | android.app.ActionBar.DISPLAY_HOME_AS_UP );
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_header, null, false);
        TextView mCustomTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mCustomTextView.setText(getString(R.string.pos_screen));
        mDrawer_btn=(Button) mCustomView.findViewById(R.id.drawer_btn);
        mback_btn=(ImageView) mCustomView.findViewById(R.id.back_btn);
        actionBar.setCustomView(mCustomView,new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER));
        preferenceShare=PreferenceManager.getDefaultSharedPreferences(mContext);
        drawername=preferenceShare.getString( "drawername", "");
        userId=preferenceShare.getString( "username", "");
        company=preferenceShare.getString( "companyname", "");
        password=preferenceShare.getString( "password", "");
        drawerselect=preferenceShare.getString("drawerselect", "");
        if (drawerselect.isEmpty()) {
            mDrawer_btn.setText("Select Drawer");
        }
        else {
            mDrawer_btn.setText(drawername);
        }
        
        WindowManager wm = (WindowManager) 
        getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
       
        leftLV=(ExpandableListView) findViewById(R.id.leftListView);
        rightLV=(GridView) findViewById(R.id.RightListView);
        positemsLV=(ListView) findViewById(R.id.positemsLV);
        SubtotalTv=(EditText) findViewById(R.id.subtotalTv);
        discountTv=(EditText) findViewById(R.id.discountTv);
        customerBtn=(Button) findViewById(R.id.customerSpinner);
        taxTv=(EditText) findViewById(R.id.taxAmountTv);
        totalAmountTv=(EditText) findViewById(R.id.totalAmountTv);
        paynowbtn=(Button) findViewById(R.id.paynowbtn);
        positemlistlayout=(LinearLayout) findViewById(R.id.positemlistlayout);
        subCategoryListView=(HorizontalListView)findViewById(R.id.subCategoryLv);
        editsearch=(EditText) findViewById(R.id.search);
        mUpdate_date_txt=(TextView)findViewById(R.id.update_date_txt);
        closeBtn=(Button) findViewById(R.id.closeBtn);
        
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)positemlistlayout.getLayoutParams();
        layoutParams.width=screenWidth/2;
        positemlistlayout.setLayoutParams(layoutParams);
        String lastUpdatTime=preferenceShare.getString("SynTime", "");
        mUpdate_date_txt.setText("Last Synced on: "+lastUpdatTime);
        dbOpenHelper = new DataBaseHelper(mContext,"SpectrumMockUp.sqlite");
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        leftViewArra=new ArrayList<String>();
        leftViewArra1=new ArrayList<CategoryModal>();
        leftChildData=new HashMap<String, List<String>>();
        leftChildDeleteBtn=new HashMap<String, List<Boolean>>();
        getLeftListViewDataCate();
       
       
        leftVewEAdapter=new leftViewExpandingArrayAdapter(mContext, leftViewArra, leftChildData1);
        leftLV.setAdapter(leftVewEAdapter);
        leftLV.setGroupIndicator(null);
        
        subCatAdapter=new SubCategoryArrayAdapter(mContext, subCategoriesList.size());
        subCategoryListView.setAdapter(subCatAdapter);
        if(leftViewArra.size()==0)
        {
            Toast.makeText(getApplicationContext(), "No Categories", Toast.LENGTH_LONG).show();
        }
        else
        {
            categoryID=leftViewArra.get(0);
        }
        rightListViewModalArray=new ArrayList<RightListViewModal>();
        getRightListViewData(categoryID);
        righVieAdapter=new RightListViewAdapter(mContext, rightListViewModalArray);
        rightLV.setAdapter(righVieAdapter);
        
        leftLV.setOnGroupClickListener(onGroupLeftClick);
        rightLV.setOnItemClickListener(OnitemsClickPos);
        discountTv.addTextChangedListener(onDiscountTextChange);
        editsearch.addTextChangedListener(onSearchTextChange);
        editsearch.setOnEditorActionListener(onSearchItems);
        editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
       
        customerName = new ArrayList<String>();
        customerList = new ArrayList<CustomerDetails>();
        customerAdressArray=new ArrayList<String>();
        customerDetailsBillToArr=new ArrayList<CustomerDetails>();
        getSpectCustomer();
        if (customerList.size()!=0) {
            getSpectCustomerBill(customerList.get(0).getCUST_ID());
        }
        customerBtn.setOnClickListener(onClickCustomer);
        paynowbtn.setOnClickListener(onClickPayNow);
        closeBtn.setOnClickListener(onCloseSearch);
        
        quickActioncustomerBtnClicked=new QuickAction(mContext, 4);
        try{
            for (String  customerList: customerName) {
                ActionItem nextItem1    = new ActionItem(1,  customerList, null);
                quickActioncustomerBtnClicked.addActionItem(nextItem1);
            }
        }catch (Exception e){
            Log.i("HomeActivity", "quickAction:" + e.getMessage());
        }
      
        quickActioncustomerBtnClicked.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                customerBtn.setText(customerName.get(pos));
                CustomerDetails customerDet=customerList.get(pos);
                price_option=Integer.parseInt(customerDet.getPRICE_OPTION());
                customerNameBuilder=new StringBuilder(customerName.get(pos));
                customerIDBuilder=new StringBuilder(customerList.get(pos).getCUST_ID());
                getSpectCustomerBill(customerList.get(pos).getCUST_ID());
            }
        });
        String querygetCompanyCodes = "Select * from TGSM_COMPANY";
        Cursor dbCursorCategory=database.rawQuery(querygetCompanyCodes, null);
        (dbCursorCategory).moveToFirst();
        if (!(dbCursorCategory.isAfterLast()))
        {
            do
            {
                date_format=dbCursorCategory.getString(dbCursorCategory.getColumnIndex("DATE_FORMAT"));
            } while(dbCursorCategory.moveToNext());
        }
        dbCursorCategory.close();
        System.out.println("companycompany235"+company);
        dateFormatter=preferenceShare.getString("DataFormatter", date_format);
        dateFormatter=dateFormatter.replace("Y", "y");
        dateFormatter=dateFormatter.replace("D", "d");
        dateFormatter=dateFormatter.replace("m", "M");
        String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyy");
        String date = dateFormat.format(new Date());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } 
        currentDateandTime=currentDate;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        currenttime = df.format(c.getTime());
        System.out.println("currentDateandTimeeeeee"+currentDateandTime+currenttime);
        mDrawer_btn.setOnClickListener(onDrawerClickAlertdialouge);
        mback_btn.setOnClickListener(onClickBack);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /*
     * To retrieve data from TGMA_CASHEIRS
     */
    protected ArrayList<CashModal> getCashersList()
    {
        casheirsArraylist2 = new ArrayList<CashModal>();
        database = dbOpenHelper.openDataBase();
        
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        
        String query = "Select * from TGMA_CASHEIRS";
        Cursor dbCursor=database.rawQuery(query, null);
        dbCursor.moveToFirst();
        if (!(dbCursor.isAfterLast()))
        {
           
            do
            {
                String USER_ID = dbCursor.getString(dbCursor.getColumnIndex("USER_ID"));
                CashModal mCashModal = new CashModal();
                mCashModal.setUSER_ID(USER_ID);
                casheirsArraylist2.add(mCashModal);
            }
            while(dbCursor.moveToNext());
        }
        
        dbCursor.close();
        
        return casheirsArraylist2;
    }
    
    /*
     * To retrieve data from TGMA_DRAWERS
     */
    protected ArrayList<DrawerModal> getDrawersList()
    {
        drawerArraylist2 = new ArrayList<DrawerModal>();
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        
        String query = "Select * from TGMA_DRAWERS";
        Cursor dbCursor=database.rawQuery(query, null);
        dbCursor.moveToFirst();
        if (!(dbCursor.isAfterLast()))
        {
            do
            {
                int DRAWER_ID = dbCursor.getColumnIndex("DRAWER_ID");
                int DRAWER_DESC = dbCursor.getColumnIndex("DRAWER_NAME");
                String DRAWER_ID_S = dbCursor.getString(DRAWER_ID);
                String DRAWER_DESC_S = dbCursor.getString(DRAWER_DESC);
                
                DrawerModal mCashModal = new DrawerModal();
                mCashModal.setDRAWER_ID(DRAWER_ID_S);
                mCashModal.setDRAWER_DESC(DRAWER_DESC_S);
                drawerArraylist2.add(mCashModal);
            }
            while(dbCursor.moveToNext());
        }
        
        dbCursor.close();
        return drawerArraylist2;
    }
    
    /*
     * Builds the Zout details JSON and sends it to the server
     */
    protected void createZoutJson()
    {
        String zoutnumber=preferenceShare.getString("zoutno", "");
        SVProgressHUD.showInView(mContext, "sending data please wait...", true);
        try {
            JSONObject resultObj=new JSONObject();
            JSONObject detailsObj=new JSONObject();
            JSONObject zoutObj=new JSONObject();
            zoutObj.put("ZOUT_NO", zoutnumber);
            zoutObj.put("ZOUT_DATE", currentDateandTime);
            zoutObj.put("ZOUT_TIME", currenttime);
            zoutObj.put("CASH_SALES", cashFnNsales);
            zoutObj.put("CASH_ACTUAL", cashFASsales);
            zoutObj.put("CHECK_SALES", checkFnNsales);
            zoutObj.put("CHECK_ACTUAL", checkFASsales);
            zoutObj.put("VISA_SALES", visaFnNsales);
            zoutObj.put("VISA_ACTUAL", visaFASsales);
            zoutObj.put("GIFT_SALES", giftFnNsales);
            zoutObj.put("GIFT_ACTUAL", gfcFASsales);
            zoutObj.put("UPDATE_USER", userId);
            zoutObj.put("ZOUT_AMOUNT", zoutFSamount);
            zoutObj.put("UPDATE_DATE", currentDateandTime);
            zoutObj.put("notes", "");
            zoutObj.put("PAID_OUT", paid_outamount_et.getText().toString());
            detailsObj.put("ZOUTDETAILS", zoutObj);
            resultObj.put("RESULT", detailsObj);
            System.out.println("drawerobjdrawerobj"+resultObj.toString());
            String jsonString=resultObj.toString();
            mConstants=new JalnevoConstants();
            if (!JalnevoConstants.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(mContext);
            }
            else {
                new GetZoutDrawer(jsonString).execute(new String[]{Constants.baseURL+Constants.drawerzoutUrl+Constants.userName+userId
                        +Constants.userPassword+password+Constants.companyName+company+Constants.zoutDetails});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /*
     * Builds the drawer details JSON and sends it to the server
     */
    protected void createDrawerJson()
    {
        SVProgressHUD.showInView(mContext, "sending data please wait...", true);
        try {
            JSONObject resultObj=new JSONObject();
            JSONObject detailsObj=new JSONObject();
            JSONObject drawerObj=new JSONObject();
            drawerObj.put("USER_ID", casherid);
            drawerObj.put("ZIN_DATE", date_et.getText().toString());
            drawerObj.put("ZIN_TIME", time_et.getText().toString());
            drawerObj.put("OPEN_BALANCE", "0");
            drawerObj.put("cash_sales", "0");
            drawerObj.put("CASH_ACTUAL", "0");
            drawerObj.put("CHECK_SALES", "0");
            drawerObj.put("CHECK_ACTUAL", "0");
            drawerObj.put("VISA_SALES", "0");
            drawerObj.put("VISA_ACTUAL", "0");
            drawerObj.put("GIFT_SALES", "0");
            drawerObj.put("GIFT_ACTUAL", "0");
            drawerObj.put("CREATE_USER", userId);
            drawerObj.put("ZOUT_AMOUNT", "0");
            drawerObj.put("DRAWER_ID", drawerid);
            drawerObj.put("PAID_OUT", "0");
            detailsObj.put("DRAWER_DETAILS", drawerObj);
            resultObj.put("RESULT", detailsObj);
            System.out.println("drawerobjdrawerobj"+resultObj.toString());
            String jsonString=resultObj.toString();
            mConstants=new JalnevoConstants();
            if (!JalnevoConstants.isNetworkAvailable(mContext)) {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(mContext);
            }
            else {
                new GetConfirmDrawer(jsonString).execute(new String[]{Constants.baseURL+Constants.drawerconfirmUrl+Constants.userName
                        +userId+Constants.userPassword+password+Constants.companyName+company
                        +Constants.drawerinfo});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
