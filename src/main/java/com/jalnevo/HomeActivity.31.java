/*
 * Loads item details from a local SQLite database into the screen's panes for the item at a given
 * position in searchedLIst: spare parts, each with its own price lookup, the members of a group
 * item, up to three gallery images, and drawing text. It also builds lookup lists of terms and
 * employee names, and fills the quote summary form from quotesArray plus the chosen entry of
 * orderPermantList or invoicePermantList. The methods share state through fields: database,
 * company, categoryID, the adapters and the views must all be set before any of them runs.
 * seletedQuote, isNewQuote, isEdit and isUpdate decide how much of the summary form gets
 * overwritten.
 */
package com.jalnevo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.ShipModal;
import com.jalnevo.modal.SparesModal;
import com.eightbitcloud.pagingscroller.Pager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Open SQLite handle that every query here reads; none of these methods open or close it.
     */
    private SQLiteDatabase database;

    EditText qouteNoTv,taxTv,createdByTv,ShippingTv,commentsTv, totalAmountTv;
    EditText SubtotalTv;
    EditText quoteStatusTv;
    EditText createdDateTv;

    /**
     * Rows shown in quotesLV; its first entry supplies the quote number, date and sync status in
     * setInvoiceView and setOrderView.
     */
    ArrayList<RightListViewModal> quotesArray;
    ArrayList<String> emp_names,terms_descs,terms_ids;
    ListView quotesLV;
    QuotesListAdapter quotesViewAdapter;

    SpareListViewAdapter spareAdapter;
    IncludesListViewAdapter includesAdapter;
    TextView incluItemNO;
    /**
     * includesArry is cleared and rebuilt on each includesBtnAction call; spareArry is only
     * appended to by spareBtnAction and then copied whole into spareAdapter.
     */
    ArrayList<SparesModal> includesArry, spareArry;
    TextView spareItemNO;
    /**
     * The pos passed to the four button actions indexes this list, so an out-of-range pos throws
     * IndexOutOfBoundsException before any query runs.
     */
    List<RightListViewModal> searchedLIst;

    /**
     * Holds the quote number last shown: the first quotesArray row's QUOTE_NO, replaced by
     * QUOTE_REF_NO when the selected order or invoice has STATUS "1".
     */
    String pdfBtnTag;
    /**
     * Static, so shared by every instance; bound as COMPANY_ID in the gallery and drawing queries,
     * where String.valueOf turns a null into the text "null".
     */
    public static String company;
    /**
     * Paging view whose pages galleryBtnAction removes and rebuilds on each call.
     */
    private Pager hrScrolling;
    TextView gallerItemNO;
    TextView gallerItemDesc;
    TextView gallerItemDescLong;
    /**
     * categoryID is bound as CATEGORY_ID; TERMS_ID is overwritten row by row in getAllTermsDesc
     * and ends holding the last row's id.
     */
    String categoryID,TERMS_ID;
    Button shipViaBtn;
    /**
     * sltdShip is the index in shipViaArray of the matched ship method; sltdFob is 0 for Origin, 1
     * for Destination and 2 for any other FOB code.
     */
    int sltdShip,sltdFob;
    TextView drawingItemNO;
    TextView drawingItemDesc;
    TextView drawingItemDescLong;
    Boolean isUpdate;

    Button fobBtn;

    ArrayList<ShipModal> shipViaArray;

    /**
     * Index into orderPermantList or invoicePermantList; -1, or any value not below the list size,
     * skips filling the order fields.
     */
    int seletedQuote;
    ArrayList<MasterModal> orderPermantList, invoicePermantList;
    /**
     * Boxed Booleans that are unboxed in the view setters, so they and isUpdate must be non-null
     * before setInvoiceView or setOrderView runs.
     */
    Boolean isEdit, isNewQuote;

    /**
     * Finds the spares of the item at pos: accessory rows flagged SPARE_TYPE 'Y', joined to the
     * item master for their long description. It resolves a price for each spare and appends the
     * results to spareArry, which this method never clears. It then reloads spareAdapter with all
     * of spareArry.
     */
    public void spareBtnAction(int pos){
        String spares_sql = "select distinct A.SPARE_ITEM_NO, B.ITEM_DESC_LONG ," +
                "A.local_img_url,A.ITEM_NO,A.SPARE_UOM_ID, A.QTY, " +
                "A.ITEM_PRICE ,A.ITEM_AVG_COST , A.ITEM_STD_COST, A.SPARE_TYPE , " +
                "A.ACCES_TYPE , A.DESCRIPTION, A.CREATE_USER  , A.CREATE_DATE," +
                " A.UPDATE_USER  , A.UPDATE_DATE from TGMA_ITEM_ACCESSORIES A  ," +
                "TGMA_ITEM_MAST B where  A.ITEM_NO = ? " +
                "and A.SPARE_ITEM_NO = B.ITEM_NO and A.SPARE_TYPE = 'Y'";
        // The item number is bound as a parameter; on an empty result isAfterLast is true right
        // after moveToFirst, so the loop is skipped.
        Cursor cursor = database.rawQuery(spares_sql, new String[]{String.valueOf(searchedLIst.get(pos).getITEM_NO())});
        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            do {
                Log.i("Home Activity", "column name" + cursor.getColumnNames());
                // Indexes are looked up again for every row; getColumnIndex returns -1 for a
                // column the query does not select.
                int COLUMN_INDEX_ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int COLUMN_INDEX_SPARE_ITEM_NO = cursor.getColumnIndex("SPARE_ITEM_NO");
                int COLUMN_INDEX_SPARE_UOM_ID = cursor.getColumnIndex("SPARE_UOM_ID");
                int COLUMN_INDEX_QTY = cursor.getColumnIndex("QTY");
                int COLUMN_INDEX_ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int COLUMN_INDEX_ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int COLUMN_INDEX_ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int COLUMN_INDEX_SPARE_TYPE = cursor.getColumnIndex("SPARE_TYPE");
                int COLUMN_INDEX_ACCES_TYPE = cursor.getColumnIndex("ACCES_TYPE");
                int COLUMN_INDEX_ITEM_DESC_LONG = cursor.getColumnIndex("ITEM_DESC_LONG");
                int COLUMN_INDEX_CREATE_USER = cursor.getColumnIndex("CREATE_USER");
                int COLUMN_INDEX_CREATE_DATE = cursor.getColumnIndex("CREATE_DATE");
                int COLUMN_INDEX_UPDATE_USER = cursor.getColumnIndex("UPDATE_USER");
                int COLUMN_INDEX_UPDATE_DATE = cursor.getColumnIndex("UPDATE_DATE");
                int COLUMN_INDEX_local_img_url = cursor.getColumnIndex("local_img_url");
                SparesModal modal = new SparesModal();

                String item_query = "select  ITEM_PRICE from  TGMA_ITEM_MAST C where   C.ITEM_NO = ?";
                // Looks up the spare's own master price; if several rows match, the last one read
                // wins, and if none match the default "0.00" stays.
                Cursor item_cursor = database.rawQuery(item_query, new String[]{String.valueOf(cursor.getString(COLUMN_INDEX_SPARE_ITEM_NO))});
                item_cursor.moveToFirst();
                String ITEM_PRICE = "0.00";
                if (!item_cursor.isAfterLast()) {

                    do {
                        ITEM_PRICE = item_cursor.getString(item_cursor.getColumnIndex("ITEM_PRICE"));

                    } while (item_cursor.moveToNext());
                }
                item_cursor.close();

                // no price on the item itself: fall back to the group price
                if (ITEM_PRICE.equalsIgnoreCase("0.00")){

                    String item_grp_query = "select  ITEM_PRICE from  TGMA_ITEM_GET_GROUP C where   C.ITEM_NO = ?";
                    // The same last-row-wins rule applies; with no group row the price stays
                    // "0.00".
                    Cursor item_grp_cursor = database.rawQuery(item_grp_query, new String[]{String.valueOf(cursor.getString(COLUMN_INDEX_SPARE_ITEM_NO))});
                    item_grp_cursor.moveToFirst();

                    if (!item_grp_cursor.isAfterLast()) {

                        do {
                            ITEM_PRICE = item_grp_cursor.getString(item_grp_cursor.getColumnIndex("ITEM_PRICE"));

                        } while (item_grp_cursor.moveToNext());
                    }
                    item_grp_cursor.close();

                }


                modal.setITEM_NO(cursor.getString(COLUMN_INDEX_ITEM_NO));
                modal.setSPARE_ITEM_NO(cursor.getString(COLUMN_INDEX_SPARE_ITEM_NO));
                modal.setSPARE_UOM_ID(cursor.getString(COLUMN_INDEX_SPARE_UOM_ID));
                modal.setQTY(cursor.getString(COLUMN_INDEX_QTY));
                // Uses the resolved master or group price; the accessory row's own A.ITEM_PRICE is
                // selected but never read.
                modal.setITEM_PRICE(ITEM_PRICE);
                modal.setITEM_AVG_COST(cursor.getString(COLUMN_INDEX_ITEM_AVG_COST));
                modal.setITEM_STD_COST(cursor.getString(COLUMN_INDEX_ITEM_STD_COST));
                modal.setSPARE_TYPE(cursor.getString(COLUMN_INDEX_SPARE_TYPE));
                modal.setACCES_TYPE(cursor.getString(COLUMN_INDEX_ACCES_TYPE));
                // DESCRIPTION comes from the master's ITEM_DESC_LONG, not from the accessory's
                // A.DESCRIPTION column.
                modal.setDESCRIPTION(cursor.getString(COLUMN_INDEX_ITEM_DESC_LONG));
                modal.setCREATE_USER(cursor.getString(COLUMN_INDEX_CREATE_USER));
                modal.setCREATE_DATE(cursor.getString(COLUMN_INDEX_CREATE_DATE));
                modal.setUPDATE_USER(cursor.getString(COLUMN_INDEX_UPDATE_USER));
                modal.setUPDATE_DATE(cursor.getString(COLUMN_INDEX_UPDATE_DATE));
                modal.setLocal_img_url(cursor.getString(COLUMN_INDEX_local_img_url));
                spareArry.add(modal);
            } while (cursor.moveToNext());
        }
        cursor.close();

        try {
            spareAdapter.clear();
            spareAdapter.addAll(spareArry);
            spareAdapter.setNotifyOnChange(true);
            spareAdapter.notifyDataSetChanged();

            // The "no items" label spareItemNO is visible only when spareArry is empty, e.g. 0
            // rows shows it and 3 rows hides it.
            if (spareArry.size() == 0){
                spareItemNO.setVisibility(View.VISIBLE);
            }else {
                spareItemNO.setVisibility(View.GONE);
            }

        }catch (Exception ex){}
    }

    /**
     * Lists the member items of the group item at pos, with each member's long description and
     * quantity, and reloads includesAdapter with them.
     */
    public void includesBtnAction(int pos){

        // Cleared first so the list shows only this item's members, unlike spareArry.
        includesArry.clear();
        RightListViewModal modal = searchedLIst.get(pos);

        String spares_sql = "select distinct " +
                "A.MEM_ITEM_NO, B.ITEM_DESC_LONG ," +
                "A.local_img_url,A.QTY from TGMA_ITEM_GET_GROUP_DETAILS A  ," +
                "TGMA_ITEM_MAST B where  A.ITEM_NO = ? and " +
                "A.MEM_ITEM_NO = B.ITEM_NO";

        Cursor cursor = database.rawQuery(spares_sql,new String[]{String.valueOf(modal.getITEM_NO())});

        if (cursor.getCount() == 0){
            cursor.close();

            spares_sql = "select distinct " +
                    "A.MEM_ITEM_NO, B.ITEM_DESC_LONG ," +
                    "A.local_img_url,A.QTY from TGMA_ITEM_GET_GROUP_DETAILS A  ," +
                    "TGMA_ITEM_MAST B where  A.ITEM_NO = ? and " +
                    "A.MEM_ITEM_NO = B.ITEM_NO";
            cursor = database.rawQuery(spares_sql,new String[]{String.valueOf(modal.getITEM_NO())});
        }

        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {

            do {
                Log.i("Home Activity", "column name" + cursor.getColumnNames());
                int COLUMN_INDEX_MEM_ITEM_NO = cursor.getColumnIndex("MEM_ITEM_NO");
                int COLUMN_INDEX_ITEM_DESC_LONG = cursor.getColumnIndex("ITEM_DESC_LONG");
                int COLUMN_INDEX_LOCAL_IMG_URL = cursor.getColumnIndex("local_img_url");
                int COLUMN_INDEX_QTY= cursor.getColumnIndex("QTY");

                SparesModal tgmaModal = new SparesModal();
                tgmaModal.setMEM_ITEM_NO(cursor.getString(COLUMN_INDEX_MEM_ITEM_NO));
                // The member's long description from the master is stored in the ITEM_DESC slot.
                tgmaModal.setITEM_DESC(cursor.getString(COLUMN_INDEX_ITEM_DESC_LONG));
                tgmaModal.setLocal_img_url(cursor.getString(COLUMN_INDEX_LOCAL_IMG_URL));
                tgmaModal.setLocal_img_url(cursor.getString(COLUMN_INDEX_LOCAL_IMG_URL));
                tgmaModal.setQTY(cursor.getString(COLUMN_INDEX_QTY));
                includesArry.add(tgmaModal);
            } while (cursor.moveToNext());
        }
        cursor.close();

        try {
            includesAdapter.clear();
            includesAdapter.addAll(includesArry);
            includesAdapter.setNotifyOnChange(true);
            includesAdapter.notifyDataSetChanged();

            // incluItemNO is shown only when the item has no members.
            if (includesArry.size() == 0){
                incluItemNO.setVisibility(View.VISIBLE);
            }else {
                incluItemNO.setVisibility(View.GONE);
            }

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Shows the number, descriptions and up to three images of the item at pos. It looks in the
     * item master first, filtered by company and category. If no row matches, it runs the same
     * lookup against TGMA_ITEM_GET_GROUP.
     */
    public void galleryBtnAction(int pos){
        RightListViewModal modal = searchedLIst.get(pos);
        // One argument array serves both queries; its order must match the three placeholders:
        // company, category, item number.
        String[] args = {String.valueOf(company), String.valueOf(categoryID), String.valueOf(modal.getITEM_NO())};

        String searchquery = "SELECT  A.ITEM_NO, A.ITEM_DESC," +
                                            "A.local_img_url," +
                                            "A.local_img_url1," +
                                            "A.local_img_url2," +
                                            "A.local_img_url3," +
                                            " A.ITEM_DESC_LONG FROM TGMA_ITEM_MAST A,TGMA_COMPANY_INFO B,TGMA_ITEM_CATEGORY C " +
                " WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = ? AND " +
                " A.CATEGORY_ID = ? AND A.ITEM_NO = ?";

        Cursor cursor = database.rawQuery(searchquery,args);
        // Zero master rows means the item is looked up as a group item instead; the first cursor
        // is closed before it is replaced.
        if (cursor.getCount() == 0){
            cursor.close();
            searchquery = "SELECT  A.ITEM_NO, A.ITEM_DESC," +
                    "A.local_img_url," +
                    "A.local_img_url1," +
                    "A.local_img_url2," +
                    "A.local_img_url3," +
                    " A.ITEM_DESC_LONG FROM TGMA_ITEM_GET_GROUP A,TGMA_COMPANY_INFO B,TGMA_ITEM_CATEGORY C " +
                    " WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = ? AND " +
                    " A.CATEGORY_ID = ? AND A.ITEM_NO = ?";

            cursor = database.rawQuery(searchquery,args);
        }

        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {

            do {

                int COLUMN_INDEX_ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int COLUMN_INDEX_ITEM_DESC = cursor.getColumnIndex("ITEM_DESC");
                int COLUMN_INDEX_ITEM_DESC_LONG = cursor.getColumnIndex("ITEM_DESC_LONG");

                // Only the three numbered image columns are read; plain local_img_url is selected
                // but not shown.
                int COLUMN_INDEX_LOCAL_IMG_URL1 = cursor.getColumnIndex("local_img_url1");
                int COLUMN_INDEX_LOCAL_IMG_URL2 = cursor.getColumnIndex("local_img_url2");
                int COLUMN_INDEX_LOCAL_IMG_URL3 = cursor.getColumnIndex("local_img_url3");

                String img1 = cursor.getString(COLUMN_INDEX_LOCAL_IMG_URL1);
                String img2 = cursor.getString(COLUMN_INDEX_LOCAL_IMG_URL2);
                String img3 = cursor.getString(COLUMN_INDEX_LOCAL_IMG_URL3);

                gallerItemNO.setText(cursor.getString(COLUMN_INDEX_ITEM_NO));
                gallerItemDesc.setText(cursor.getString(COLUMN_INDEX_ITEM_DESC));
                gallerItemDescLong.setText(cursor.getString(COLUMN_INDEX_ITEM_DESC_LONG));

                Bitmap tempBt;

                ArrayList<Bitmap> images = new ArrayList<>();

                // A path counts only if it is longer than two characters and the file exists. Each
                // image is tried on its own, so one missing file or load failure is logged and
                // skipped while the others still appear.
                if (img1 != null && img1.length() > 2){

                    try {
                        File imgfile = new File(img1);
                        if (imgfile.exists()) {
                            tempBt = BitmapFactory.decodeFile(img1);
                            images.add(tempBt);
                        }
                    } catch (Exception e) {
                        Log.i("", "image load exp" + e.getMessage());
                    }

                }

                if (img2 != null && img2.length() > 2){

                    try {
                        File imgfile = new File(img2);
                        if (imgfile.exists()) {
                            tempBt = BitmapFactory.decodeFile(img2);
                            images.add(tempBt);
                        }
                    } catch (Exception e) {
                        Log.i("", "image load exp" + e.getMessage());
                    }
                }


                if (img3 != null && img3.length() > 2){

                    try {
                        File imgfile = new File(img3);
                        if (imgfile.exists()) {
                            tempBt = BitmapFactory.decodeFile(img3);
                            images.add(tempBt);
                        }
                    } catch (Exception e) {
                        Log.i("", "image load exp" + e.getMessage());
                    }
                }

                // Pages are cleared for every row, so with several matching rows the last row's
                // images and texts are what remain. For example, two existing files give two
                // pages.
                hrScrolling.removeAllPages();
                for (Bitmap image: images){
                    // Each bitmap gets a fresh ImageView built on the application context, sized
                    // to its content in width and to the parent in height.
                    ImageView img = new ImageView(getApplicationContext());
                    img.setImageBitmap(image);
                    img.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));

                    hrScrolling.addPage(img);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Fills the drawing pane's three texts from the item master only, with no group fallback. If
     * no row matches, the texts keep whatever they showed before.
     */
    public void drawnBtnAction(int pos){
        RightListViewModal modal = searchedLIst.get(pos);

        String searchquery = "SELECT " +
                "A.ITEM_NO, A.ITEM_DESC,  A.ITEM_DESC_LONG FROM TGMA_ITEM_MAST A,TGMA_COMPANY_INFO B,TGMA_ITEM_CATEGORY C " +
                " WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = ? AND " +
                " A.CATEGORY_ID = ? AND A.ITEM_NO = ?";

        Cursor cursor = database.rawQuery(searchquery,new String[]{String.valueOf(company), String.valueOf(categoryID), String.valueOf(modal.getITEM_NO())});

        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {

            do {
                int COLUMN_INDEX_ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int COLUMN_INDEX_ITEM_DESC = cursor.getColumnIndex("ITEM_DESC");
                int COLUMN_INDEX_ITEM_DESC_LONG = cursor.getColumnIndex("ITEM_DESC_LONG");

                drawingItemNO.setText(cursor.getString(COLUMN_INDEX_ITEM_NO));
                drawingItemDesc.setText(cursor.getString(COLUMN_INDEX_ITEM_DESC));
                drawingItemDescLong.setText(cursor.getString(COLUMN_INDEX_ITEM_DESC_LONG));

            } while (cursor.moveToNext());
        }
        cursor.close();
    }



    /**
     * Returns the TERMS_DESC for the given id; the last matching row wins, and the result is ""
     * when nothing matches. The id is written into the SQL text rather than bound.
     */
    private String getTermsDesc(int TERMS_ID){
        String term_desc = "";

        String spares_sql = "SELECT * FROM TGMA_TERMS_DETAILS where TERMS_ID = \""+ TERMS_ID +"\"";
        Cursor cursor = database.rawQuery(spares_sql, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            do {

                int COLUMN_INDEX_TERM_DESC = cursor.getColumnIndex("TERMS_DESC");


                term_desc = cursor.getString(COLUMN_INDEX_TERM_DESC);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return term_desc;
    }


    /**
     * Rebuilds two index-aligned lists from every terms row, so position i in each comes from the
     * same row. It also leaves the TERMS_ID field at the last row's id, or unchanged when the
     * table is empty.
     */
    private void getAllTermsDesc(){
        terms_ids = new ArrayList<>();
        terms_descs = new ArrayList<>();

        String sql = "SELECT * FROM TGMA_TERMS_DETAILS";
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            do {

                int COLUMN_INDEX_TERM_DESC = cursor.getColumnIndex("TERMS_DESC");
                int COLUMN_INDEX_TERM_ID = cursor.getColumnIndex("TERMS_ID");


                String term_desc = cursor.getString(COLUMN_INDEX_TERM_DESC);
                TERMS_ID = cursor.getString(COLUMN_INDEX_TERM_ID);

                terms_ids.add(term_desc);
                terms_descs.add(TERMS_ID);

            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Rebuilds emp_names with every employee's EMP_NAME in query order; EMP_ID is selected but
     * unused, and an empty table yields an empty list.
     */
    private void getAllEmpDesc(){
        emp_names = new ArrayList<>();


        String sql = "SELECT EMP_NAME, EMP_ID FROM TGHR_EMP_MASTER";
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            do {

                int COLUMN_INDEX_EMP_NAME = cursor.getColumnIndex("EMP_NAME");


                String emp_name = cursor.getString(COLUMN_INDEX_EMP_NAME);


                emp_names.add(emp_name);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Refreshes the quotes list and then, unless an existing quote is being edited after an
     * update, fills the summary form from quotesArray and the selected invoice.
     */
    private void setInvoiceView(){

        // Height is 120 px per row up to six rows and 106 px per row beyond that. For example, 5
        // rows give 600, 6 give 720, 7 give 742 and 8 give 848.
        int lv_height = quotesArray.size() * 120;

        if (quotesArray.size() > 6){
            lv_height = quotesArray.size() * 106;
        }
        Log.i("","quotesArray.size "+quotesArray.size());
        quotesLV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lv_height));
        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

        // Editing an existing, updated quote keeps whatever the form holds; only the list above is
        // refreshed.
        if (!isNewQuote && isEdit && isUpdate){
            return;
        }

        if (quotesArray.size() > 0){
            RightListViewModal modal = quotesArray.get(0);
            qouteNoTv.setText(modal.getQUOTE_NO());
            pdfBtnTag = modal.getQUOTE_NO();
            createdDateTv.setText(modal.getUPDATE_DATE());
            // Only STATUS "1" shows " Synced", with its leading space; null or any other value
            // shows "Not Synced".
            if (modal.getSTATUS() == null){
                quoteStatusTv.setText("Not Synced");
            }else {
                if (modal.getSTATUS().equals("1")) {
                    quoteStatusTv.setText(" Synced");
                } else {
                    quoteStatusTv.setText("Not Synced");
                }
            }

        }

        // Bounds check on the selection; with an empty list or seletedQuote of -1 the order fields
        // keep their previous text.
        if (seletedQuote > -1 && invoicePermantList.size() > seletedQuote){
            MasterModal order = invoicePermantList.get(seletedQuote);

            // STATUS must be non-null here; "1" replaces the quote number and pdfBtnTag with the
            // reference number.
            if (order.getSTATUS().equals("1")){  // QUOTE_REF_NO
                qouteNoTv.setText(order.getQUOTE_REF_NO());
                pdfBtnTag = order.getQUOTE_REF_NO();
            }

            createdByTv.setText(order.getCREATE_USER());
            SubtotalTv.setText(order.getSUBTOTAL_AMOUNT());
            ShippingTv.setText(order.getSHIPPING_AMOUNT());
            taxTv.setText(order.getTAX_AMOUNT());
            totalAmountTv.setText(order.getAMOUNT());
            commentsTv.setText(order.getNOTES());

            // The loop does not break, so the last ship method whose SHIP_ID matches wins; with no
            // match, both the button text and sltdShip stay as they were.
            int ship_b_pos = 0;

            for (ShipModal ship_modal : shipViaArray) {

                if (ship_modal.getSHIP_ID().equals(order.getSHIP_ID())) {

                    shipViaBtn.setText(ship_modal.getSHIP_VIA());
                    sltdShip = ship_b_pos;
                }
                ship_b_pos++;
            }

        }

    }

    /**
     * Same flow as setInvoiceView, but the selection comes from orderPermantList and the FOB
     * button is set as well.
     */
    private void setOrderView(){

        // Same height rule: 120 px per row, 106 px per row once there are more than six rows.
        int lv_height = quotesArray.size() * 120;

        if (quotesArray.size() > 6){
            lv_height = quotesArray.size() * 106;
        }
        Log.i("","quotesArray.size "+quotesArray.size());
        quotesLV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lv_height));
        quotesViewAdapter.clear();
        quotesViewAdapter.addAll(quotesArray);
        quotesViewAdapter.notifyDataSetChanged();

        // The same early exit keeps an edited, updated quote's form untouched.
        if (!isNewQuote && isEdit && isUpdate){
            return;
        }



            if (quotesArray.size() > 0){
                RightListViewModal modal = quotesArray.get(0);
                qouteNoTv.setText(modal.getQUOTE_NO());
                pdfBtnTag = modal.getQUOTE_NO();
                createdDateTv.setText(modal.getUPDATE_DATE());
                if (modal.getSTATUS() == null){
                    quoteStatusTv.setText("Not Synced");
                }else {
                    if (modal.getSTATUS().equals("1")) {
                        quoteStatusTv.setText(" Synced");
                    } else {
                        quoteStatusTv.setText("Not Synced");
                    }
                }

            }


        // seletedQuote indexes orderPermantList here, so it must be below that list's size.
        if (seletedQuote > -1 && orderPermantList.size() > seletedQuote){
            MasterModal order = orderPermantList.get(seletedQuote);

            if (order.getSTATUS().equals("1")){  // QUOTE_REF_NO
                qouteNoTv.setText(order.getQUOTE_REF_NO());
                pdfBtnTag = order.getQUOTE_REF_NO();
            }

            createdByTv.setText(order.getCREATE_USER());
            SubtotalTv.setText(order.getSUBTOTAL_AMOUNT());
            ShippingTv.setText(order.getSHIPPING_AMOUNT());
            taxTv.setText(order.getTAX_AMOUNT());
            totalAmountTv.setText(order.getAMOUNT());
            commentsTv.setText(order.getNOTES());

            int ship_b_pos = 0;

            for (ShipModal ship_modal : shipViaArray) {

                if (ship_modal.getSHIP_ID().equals(order.getSHIP_ID())) {

                    shipViaBtn.setText(ship_modal.getSHIP_VIA());
                    sltdShip = ship_b_pos;
                }
                ship_b_pos++;
            }

            // FOB must be non-null. "O" maps to Origin (0) and "D" to Destination (1); anything
            // else, including an empty string, maps to EXW Houston (2).
            if (order.getFOB().equals("O")){
                fobBtn.setText("Origin");
                sltdFob = 0;
            }else if (order.getFOB().equals("D")){
                fobBtn.setText("Destination");
                sltdFob = 1;
            }else {
                fobBtn.setText("EXW Houston");
                sltdFob = 2;
            }

        }

    }

}
