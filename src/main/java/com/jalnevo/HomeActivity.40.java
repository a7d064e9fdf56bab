/*
 * Drives a catalogue-and-quote screen with three parts: a left list of categories, a horizontal
 * strip of subcategories, and a right list of items. Items in the right list can be searched,
 * opened in a tabbed detail dialog, or added to a quote. Two AsyncTasks reopen the SQLite database
 * when it is closed and call getRightListViewData with the chosen category or subcategory ID on a
 * background thread. Back on the UI thread they dismiss the progress HUD, call setRightView and
 * reload subCatAdapter from subCategoriesList. The adapters are inner classes that read activity
 * fields directly, so leftViewArra1, subCategoriesList, spareArry and searchedLIst must be filled
 * before their views are drawn. Adding an item always goes through insertqoutesTmp, and the
 * isNewQuote, isUpdate and isEdit flags choose its arguments.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;
import com.devsmart.android.ui.HorizontalListView;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.lcsky.SVProgressHUD;

/**
 * Implements TextWatcher, LogoutInterface and the network-state listener, so the activity itself
 * receives text-change, logout and connectivity callbacks.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher,LogoutInterface,NetworkStateReceiver.NetworkStateReceiverListener{

    DataBaseHelper dbOpenHelper;
    /**
     * Replaced by dbOpenHelper.openDataBase() inside either loading task whenever isOpen() reports
     * false, so the tasks never query through a closed handle.
     */
    private SQLiteDatabase database;
    private Context context;

    /**
     * Category rows read by index; both left-list adapters take their visible titles from here
     * rather than from their own item lists.
     */
    ArrayList<CategoryModal> leftViewArra1;
    ArrayList<RightListViewModal> rightListViewModalArray;
    RightlistViewDataBgSubCateg rightLoadBgSubCateg;
    FrameLayout synThisQuoteFly;
    ViewFlipper  tabViewFlipper;
    HorizontalListView subCategoryListView;
    Button convertsoBtn,SavedQoutes,editBtn,synthisQuoteBtn,pdfPreviewBtn,emailSendPdfBtn;
    /**
     * Shared by SubCategoryArrayAdapter, which takes its row count from it, and by both loading
     * tasks, which clear it in the background and copy it into subCatAdapter afterwards.
     */
    ArrayList<String> subCategoriesList;

    Dialog tabs;
    Button tDetailsBtn,tSpecBtn,tincludeBtn,tassocBtn,tspareBtn,tgalleryBtn,tDrawingBtn;

    EditText SubtotalTv,createdByTv;

    String categoryID,subCategoryID;

    /**
     * selectedPositionLeftLV is the group index painted grey in the expandable list; seletedQuote
     * is reset to -1 when the add button starts a new quote.
     */
    int selectedPositionLeftLV ,seletedQuote;
    public static String userId;

    /**
     * Boxed flags that the add-button handler unboxes, so all three must hold a value before the
     * first tap on an item's add button.
     */
    Boolean isNewQuote,isUpdate,isEdit;

    /**
     * These three lists hold data for the item currently open in the detail dialog; the zoom
     * handler empties them before running the tab actions for a new position.
     */
    ArrayList<SparesModal> spareArry;
    ArrayList<SparesModal>  accoriesArry ;
    ArrayList<SparesModal>  includesArry ;
    String sltdQuoteN;

    /**
     * The list the right-hand adapter actually counts, shows and filters; the adapter constructor
     * points it at rightListViewModalArray.
     */
    List<RightListViewModal> searchedLIst;

    SubCategoryArrayAdapter subCatAdapter;
    /**
     * Two-level adapter: group positions index _listDataHeader, and each header string is the key
     * into _listDataChild for that group's children.
     */
    public class leftViewExpandingArrayAdapter extends BaseExpandableListAdapter {

        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data in format of header title, child title
        private HashMap<String, List<String>> _listDataChild;

        public leftViewExpandingArrayAdapter(Context context, List<String> listDataHeader,HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }
        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Resolves the child in two steps: header title at groupPosition, then that title's
            // list at childPosition.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            final String childText = (String) getChild(groupPosition, childPosition);
            System.out.println("childTextchildText"+childText);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A recycled convertView is reused as is; only a null one is inflated, and either
                // way the label text is overwritten below.
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }
            TextView txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);

            txtListChild.setText(childText);


            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPisition) {
            // Returns 0 when the child map is empty; otherwise the map is looked up by header
            // title, so every header must have a list in a non-empty map.
            if(this._listDataChild.size() ==0)
            {
                return 0;
            }else {
                return this._listDataChild.get(this._listDataHeader.get(groupPisition)).size();
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // The title comes from leftViewArra1 while the group count comes from _listDataHeader,
            // so both lists must line up index for index.
            String headerTitle = leftViewArra1.get(groupPosition).CATEGORY_DESC;
            if (convertView == null) {

                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
            lblListHeader.setTypeface(null, Typeface.BOLD);

            lblListHeader.setText(headerTitle);
            // highlight the selected category
            LinearLayout leftLVBg=(LinearLayout) convertView.findViewById(R.id.leftLVBg);
            // Only the group at selectedPositionLeftLV is grey (#666666); every other group is
            // reset to blue so recycled views lose an old highlight.
            if(groupPosition==selectedPositionLeftLV)
            {
                leftLVBg.setBackgroundColor(Color.parseColor("#666666"));
            }else{
                leftLVBg.setBackgroundColor(Color.parseColor("#418bca"));
            }




            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

    }

    /**
     * Rows read spareArry by position, not the adapter's own item list, so spareArry must hold at
     * least as many entries as the adapter reports.
     */
    public class SpareListViewAdapter extends ArrayAdapter<SparesModal> {

        public SpareListViewAdapter(Context context) {
            super(context,0);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_spare_list, null);
            }

            ImageView imageView=(ImageView)convertView.findViewById(R.id.spareIdImgV);
            TextView spareIdTv=(TextView)convertView.findViewById(R.id.spareIdTxtview);
            TextView descriptionTV=(TextView)convertView.findViewById(R.id.spareDescription);
            Button addBtn=(Button)convertView.findViewById(R.id.spareItemIdAddBtn);
            // The row position is stored on the button so the shared click logic can find the
            // spare without capturing the loop variable.
            addBtn.setTag(position);
            TextView priceTv=(TextView)convertView.findViewById(R.id.sparesITemPriceTv);

            SparesModal sparesModal=spareArry.get(position);
            spareIdTv.setText(sparesModal.getSPARE_ITEM_NO());
            descriptionTV.setText(sparesModal.getDESCRIPTION());

            // Always two decimals using the default locale, e.g. a price of 12.5 formats as
            // "12.50".
            NumberFormat numberFormat=NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            float rate=0;
            // An empty price leaves rate at 0, which later formats as "$0.00".
            if(sparesModal.getITEM_PRICE().length()>0) {
                rate=Float.parseFloat(sparesModal.getITEM_PRICE());
            }
            try{
                // The formatted text is parsed back into a float; a value of at least 1000 formats
                // with a grouping comma in locales such as English (e.g. "1,234.50"), which
                // parseFloat rejects, so the catch shows only "$1,234.50".
                Float amount = Float.parseFloat(numberFormat.format(rate));
                // Whitespace is stripped from the quantity and an empty one becomes "1"; this
                // writes back into the model, which the add button later relies on for
                // Integer.parseInt.
                sparesModal.setQTY(sparesModal.getQTY().replaceAll("\\s+",""));
                if(sparesModal.getQTY().length()==0){
                    sparesModal.setQTY("1");
                }
                priceTv.setText("Quantity :"+sparesModal.getQTY()+"\n"+"\t$"+(amount*Integer.parseInt(sparesModal.getQTY())));
            }catch (Exception e){
                priceTv.setText("$"+numberFormat.format(rate));
            }

            // A second pass that overwrites priceTv, so its text is what the row finally shows.
            String price;
            if(sparesModal.getITEM_PRICE().length()>0){
                // Commas are removed before parsing, so "1,234.5" becomes 1234.5 here.
                String priceStq=sparesModal.getITEM_PRICE().replace(",","");
                priceStq.replace("f","");
                rate=Float.parseFloat(priceStq);

                price=""+rate;
                Log.i("","priceStg:"+price);
            }else{
                price="";
            }



            try {
                Float f11 = Float.parseFloat(price);
                sparesModal.setQTY(sparesModal.getQTY().replaceAll("\\s+",""));
                if(sparesModal.getQTY().length()==0){
                    sparesModal.setQTY("1");
                }
                // Worked example: price "12.5" and quantity "3" give "Quantity :3" and "$37.50"; a
                // non-numeric quantity falls into the catch and shows just the unit price.
                priceTv.setText("Quantity :"+sparesModal.getQTY()+"\n"+"$"+numberFormat.format(f11*Integer.parseInt(sparesModal.getQTY())));

            } catch(Exception e) {
                priceTv.setText("$"+numberFormat.format(rate));
            }

            // A local image path that is null, empty or points to a missing file shows the
            // notavailbale drawable instead.
            if(sparesModal.getLocal_img_url()!=null &&sparesModal.getLocal_img_url().length()>0){
                File  imgFile=new File(sparesModal.getLocal_img_url());
                if(imgFile.exists()){
                    imageView.setImageBitmap(BitmapFactory.decodeFile(sparesModal.getLocal_img_url()));

                }else{
                    imageView.setImageResource(R.drawable.notavailbale);
                }

            }else{
                imageView.setImageResource(R.drawable.notavailbale);
            }


            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag set in getView identifies which spare was tapped, even though this
                    // view may have been recycled for another row.
                    int pos=(Integer) view.getTag();

                    RightListViewModal rightListViewModal=new RightListViewModal();

                    SparesModal sparesModal=spareArry.get(pos);

                    rightListViewModal.setITEM_NO(sparesModal.getSPARE_ITEM_NO());
                    rightListViewModal.setITEM_IMAGE("");
                    rightListViewModal.setITEM_PRICE(sparesModal.getITEM_PRICE());
                    rightListViewModal.setITEM_PRICE2(sparesModal.getITEM_PRICE());
                    rightListViewModal.setITEM_PRICE3(sparesModal.getITEM_PRICE());

                    // QTY has already been normalised by getView, so it is a whitespace-free
                    // string and "1" when it was blank.
                    int qty=Integer.parseInt(sparesModal.getQTY());

                    // one insert per unit; only the last one is flagged
                    Boolean addDo=false;
                    // Calls insertqoutesTmp once per unit with a count of 1; with qty 3 the last
                    // flag runs false, false, true, and with qty 0 no insert happens at all.
                    for(int n=0;n<qty;n++) {

                        if(n==qty-1){
                            addDo=true;
                        }else{
                            addDo=false;
                        }

                        insertqoutesTmp(rightListViewModal, false, 1,addDo);
                    }

                }
            });

            return convertView;
        }

    }

    public class leftViewArrayAdapter extends ArrayAdapter<String> {

        public leftViewArrayAdapter(Context context) {
            super(context,0);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_left_listview, null);
            }

             TextView headingTv=(TextView)convertView.findViewById(R.id.leftrowtxtv);
             headingTv.setText(leftViewArra1.get(position).getCATEGORY_DESC());
            return convertView;
       }

        }

    /**
     * Draws the horizontal subcategory strip; the selected entry is the one equal to
     * subCategoryID.
     */
    public class SubCategoryArrayAdapter extends ArrayAdapter<String> {

        private View.OnClickListener mOnButtonClicked = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setMessage("hello from " + view);
                builder.setPositiveButton("Cool", null);
                builder.show();
            }
        };

        public SubCategoryArrayAdapter(Context context, int row) {
            super(context, row);
           }
        @Override
        public int getCount() {
            // The count comes from subCategoriesList, not from the items added to this adapter, so
            // the two must stay in step.
            return subCategoriesList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and ignores convertView, so each visible cell is
            // rebuilt with its current colour and listener.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_subcategory_list_view, null);
            TextView subCategoryTv=(TextView)convertView.findViewById(R.id.subCategoryTv);
            // The selected subcategory is drawn red, all others black; the comparison is by string
            // value against subCategoryID.
            if(subCategoriesList.get(position).equals(subCategoryID)){
                subCategoryTv.setTextColor(Color.RED);
            }else{
                subCategoryTv.setTextColor(Color.BLACK);
            }
            subCategoryTv.setText(subCategoriesList.get(position));
            convertView.setTag(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    TextView subCategoryTv=(TextView)subCategoryListView.getChildAt(position-subCategoryListView.getFirstVisiblePosition()).findViewById(R.id.subCategoryTv);
                    // Selecting a subcategory records its value, redraws the strip so the red
                    // highlight moves, and starts a reload for that subcategory.
                    int pos=(Integer) view.getTag();
                    subCategoryID=  subCategoriesList.get(pos);

                    subCatAdapter.notifyDataSetChanged();
                    Toast.makeText(HomeActivity.this,"selected Category:"+subCategoriesList.get(pos),Toast.LENGTH_SHORT).show();
                    rightLoadBgSubCateg=new RightlistViewDataBgSubCateg();
                    // Runs on the thread-pool executor, so this load may run alongside other
                    // AsyncTasks instead of waiting behind them.
                    rightLoadBgSubCateg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }

            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }


    }

    /**
     * Loads the right-hand list for categoryID; onPreExecute runs on the UI thread before the
     * background query, and onPostExecute runs after it.
     */
    private class RightlistViewDataBg extends AsyncTask<Void, Void, Void> {





        @Override
        protected Void doInBackground(Void... arg0) {

            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            // subCategoriesList is emptied before the query, so only what getRightListViewData
            // leaves in it reaches the strip afterwards.
            subCategoriesList.clear();
            getRightListViewData(categoryID);

            return null;
        }


        @Override
        protected void onPreExecute() {
            SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The HUD is dismissed before the views are rebuilt, so it always closes once the
            // background step returns.
            SVProgressHUD.dismiss(HomeActivity.this);
            setRightView();

              // The adapter is cleared and then refilled from subCategoriesList, so old
              // subcategories never remain next to new ones.
              subCatAdapter.clear();
              subCatAdapter.addAll(subCategoriesList);
              subCatAdapter.notifyDataSetChanged();

           }
    }


    /**
     * Same flow as RightlistViewDataBg but queries with subCategoryID; it is started from a tap in
     * the subcategory strip.
     */
    private class RightlistViewDataBgSubCateg extends AsyncTask<Void, Void, Void> {



        @Override
        protected Void doInBackground(Void... arg0) {

            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            subCategoriesList.clear();
            getRightListViewData(subCategoryID);

            return null;
        }


        @Override
        protected void onPreExecute() {
            SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SVProgressHUD.dismiss(HomeActivity.this);
            setRightView();

            subCatAdapter.clear();
            // Both branches end in notifyDataSetChanged; an empty result leaves the cleared
            // adapter empty.
            if(subCategoriesList.size()==0){
                subCatAdapter.notifyDataSetChanged();
            }else {
                subCatAdapter.addAll(subCategoriesList);
                subCatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Right-hand item list with search; getCount, getItem and getView all go through searchedLIst,
     * while arraylist keeps a copy taken at construction.
     */
    public class RightListViewAdapter extends ArrayAdapter<RightListViewModal> {
        private List<RightListViewModal> arraylist = new ArrayList<RightListViewModal>();

        public RightListViewAdapter(Context context, List<RightListViewModal> modalArray) {
            super(context,0);
            // Makes searchedLIst refer to the same list object as the activity's
            // rightListViewModalArray field.
            searchedLIst=rightListViewModalArray;
            this.arraylist.addAll(searchedLIst);
           }


        /**
         * Holds the pending search text between searchStg and searchInLIst.
         */
        StringBuilder searchString=new StringBuilder();
        @Override
        public int getCount() {
            return searchedLIst.size();
        }

        @Override
        public RightListViewModal getItem(int pos) {
            return searchedLIst.get(pos);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_right_listview, null);
            }
            //prodNmeTV,prodDescTV,prodIdTV ,priceTV
            TextView prodNmeTV=(TextView)convertView.findViewById(R.id.prodNmeTV);
            TextView prodDescTV=(TextView)convertView.findViewById(R.id.prodDescTV);

            // Both auto-resizing views are bounded to 6–10 text size before their text is set.
            AutoResizeTextView prodIdTV=(AutoResizeTextView)convertView.findViewById(R.id.prodIdTV);
            prodIdTV.setMinTextSize(6);
            prodIdTV.setMaxTextSize(10);

            AutoResizeTextView priceTV=(AutoResizeTextView)convertView.findViewById(R.id.priceTV);
            priceTV.setMinTextSize(6);
            priceTV.setMaxTextSize(10);

            ImageView rightItemImageView=(ImageView)convertView.findViewById(R.id.rightItemImageView);
            Button addBtn=(Button)convertView.findViewById(R.id.addBtn);
            //zoomDetailBtn
            Button zoomDetailBtn=(Button)convertView.findViewById(R.id.zoomDetailBtn);
            zoomDetailBtn.setTag(position);
            addBtn.setTag(position);
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=(Integer) view.getTag();
                    // When neither a new quote nor an update is in progress, this tap starts a new
                    // quote: it sets the flags, clears seletedQuote to -1 and calls
                    // tmpQuoteUserInteraction(1) before inserting.
                    if(!isNewQuote &&!isUpdate){
                        isNewQuote=true;isUpdate=false;
                        seletedQuote=-1;
                        tmpQuoteUserInteraction(1);
                    }
                    // Adding to an existing quote in edit mode passes true as the second argument
                    // to insertqoutesTmp, and so does the final else branch.
                    if(!isNewQuote && isEdit && isUpdate) {
                        Log.i("","sssss"+sltdQuoteN);
                        insertqoutesTmp(searchedLIst.get(pos),true,1,true);
                    }else{
                        // For a new quote the item is inserted with false, the subtotal field is
                        // blanked and the creator field is set to userId.
                        if(isNewQuote) {
                            insertqoutesTmp(searchedLIst.get(pos), false, 1,true);
                            SubtotalTv.setText("");
                            createdByTv.setText(userId);
                        }else{
                            insertqoutesTmp(searchedLIst.get(pos), true, 1,true);
                        }
                    }
                    // In edit mode the edit button is hidden and the save, sync, PDF, email and
                    // convert controls are shown.
                    if(isEdit){
                        editBtn.setVisibility(View.GONE);SavedQoutes.setVisibility(View.VISIBLE);
                        synthisQuoteBtn.setVisibility(View.VISIBLE);synThisQuoteFly.setVisibility(View.VISIBLE);
                        emailSendPdfBtn.setVisibility(View.VISIBLE); pdfPreviewBtn.setVisibility(View.VISIBLE);
                        convertsoBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
            zoomDetailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=(Integer) view.getTag();
                    // Every tab button gets the same position so later tab taps know which item
                    // the dialog is showing.
                    tDetailsBtn.setTag(pos);
                    tSpecBtn.setTag(pos);
                    tincludeBtn.setTag(pos);
                    tassocBtn.setTag(pos);
                    tspareBtn.setTag(pos);
                    tgalleryBtn.setTag(pos);
                    tDrawingBtn.setTag(pos);
                    // The three lists are emptied first so the tab actions below start from empty
                    // lists for this item.
                    spareArry.clear();
                    accoriesArry.clear();
                    includesArry.clear();
                    includesBtnAction(pos);
                    detailsBtnAction(pos);
                    spectBtnAction(pos);
                    galleryBtnAction(pos);
                    drawnBtnAction(pos);
                    spareBtnAction(pos);
                    accessBtnAction(pos);

                    // The dialog always opens on the first flipper page with the details tab
                    // highlighted; changeZoomBtnsBg runs first so only the details button keeps
                    // the selected background.
                    tabViewFlipper.setDisplayedChild(0);
                    changeZoomBtnsBg();
                    tDetailsBtn.setBackgroundResource(R.drawable.btn_stld);
                    tDetailsBtn.setTextColor(Color.BLACK);
                    tabs.show();
                }
            });
            RightListViewModal rightListViewModal=searchedLIst.get(position);

            prodNmeTV.setText(rightListViewModal.getITEM_DESC());
            prodDescTV.setText(rightListViewModal.getITEM_DESC_LONG());
            prodIdTV.setText(rightListViewModal.getITEM_NO());

            NumberFormat numberFormat=NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);

            float rate=0;
            // An empty price leaves rate at 0, shown as "$0.00".
            if(rightListViewModal.getITEM_PRICE().length()>0) {
                rate=Float.parseFloat(rightListViewModal.getITEM_PRICE());
            }
            String space="";
            // On API levels 12 to 15 only, the item number and price are padded on both sides with
            // an ideographic space (U+3000); on other levels the padding is an empty string.
            if(Build.VERSION.SDK_INT>=12 && Build.VERSION.SDK_INT<=15){
                space="\u3000";
            }
            prodIdTV.setText(space+rightListViewModal.getITEM_NO()+space);
            priceTV.setText(space+"$"+numberFormat.format(rate)+space) ;

            // A non-null ITEM_IMAGE only gates the load; the bitmap is read from
            // Jalnevo/images/<ITEM_NO>.jpg on external storage. decodeFile returns null for a
            // missing file, which leaves the view empty rather than showing the fallback drawable.
            if(rightListViewModal.getITEM_IMAGE()!=null) {
                try{
                    new File(rightListViewModal.getITEM_IMAGE());

                    rightItemImageView.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString() + "/Jalnevo/images/" + rightListViewModal.getITEM_NO() + ".jpg"));
                    System.out.println("image is cominguu222222" + rightListViewModal.getITEM_IMAGE());
                }catch(Exception e)
                {
                    Log.i("","image load exp"+e.getMessage());
                }
            }else{
                rightItemImageView.setImageResource(R.drawable.notavailbale);
            }

            // Each time a row is bound it starts 500 pixels below its slot and slides up to place
            // over 300 ms with deceleration.
            convertView.setTranslationY(position >= 0 ? 500 : -500);
            convertView.animate()
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .translationY(0)
                    .setDuration(300)
                    .setListener(null);

            return convertView;
        }

        /**
         * Matches on item number only, lowercased in the default locale, by substring; e.g. the
         * query "ab" keeps "XAB-1" and drops "X-1". An empty query copies every entry of
         * rightListViewModalArray into searchedLIst.
         */
        public void filter(String searchStg) {
            String charText = searchStg.toLowerCase(Locale.getDefault());
              searchedLIst.clear();
              // Runs after searchedLIst has been cleared, so the result is built from
              // rightListViewModalArray alone.
              if (charText.length() == 0) {
                searchedLIst.addAll(rightListViewModalArray);
            }
            else
            {
                for (RightListViewModal st : rightListViewModalArray)
                {
                    if (st.getITEM_NO().toLowerCase(Locale.getDefault()).contains(charText))
                    {
                        searchedLIst.add(st);
                    }
                }
            }
            // Tells the list to redraw from the rebuilt searchedLIst.
            notifyDataSetChanged();
        }

        /**
         * Only stores the text; nothing is filtered until searchInLIst runs.
         */
        public void searchStg(String charText)
        {
            searchString.delete(0,searchString.length());
            searchString.append(charText);
         }
        /**
         * Applies the last text given to searchStg; with no earlier call, the builder is empty and
         * every entry of rightListViewModalArray is taken.
         */
        public void searchInLIst()
        {
            filter(searchString.toString());
        }
    }





}
