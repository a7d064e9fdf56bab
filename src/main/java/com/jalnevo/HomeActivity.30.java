/*
 * Shows an item catalogue held in a local SQLite database. Items of a category are read into model
 * lists, sub-categories are found by following parent links, and the detail, specification and
 * accessory views are filled for an item picked by its position in searchedLIst. Every query runs
 * on the database field and takes the company from the static company field and the category from
 * categoryID, so these must be set before any query method runs. Text values go into SQL literals
 * with each single quote doubled. Back navigation first closes the tabs dialog, and otherwise asks
 * before ending the task.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;
import com.jalnevo.modal.SubCategoriesModal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface,
        NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Category whose items and sub-categories are queried. getSubCategories, detailsBtnAction and
     * spectBtnAction read it, and String.valueOf turns a null into the text "null" inside the SQL.
     */
    String categoryID;

    /**
     * Static, so one value is shared by every instance. All company-filtered queries read it, and
     * it must be assigned before they run.
     */
    public static String company;

    /**
     * Item models filled by getRightQuery, in the order the rows come back from both queries.
     */
    ArrayList<RightListViewModal> rightListViewModalArray;
    /**
     * Parallel to rightListViewModalArray. It holds each row's ITEM_TYPE at the same index, so
     * both lists must grow together.
     */
    ArrayList<String> righttViewArra;

    /**
     * Accessory models added by accessBtnAction and accessBtnActionQuery. Neither method empties
     * it before adding.
     */
    ArrayList<SparesModal> accoriesArry;

    /**
     * The list that positions refer to in detailsBtnAction, spectBtnAction and accessBtnAction. A
     * position outside it throws IndexOutOfBoundsException.
     */
    List<RightListViewModal> searchedLIst;
    /**
     * After getSubCategories, holds only descendant category IDs of categoryID. It must already
     * exist, because that method calls clear on it.
     */
    ArrayList<String> subCategoriesList;

    TextView specetItemNO, specItemDesc, specItemDescLong, detItemNO, detItemDesc, detItemDescLong, accessItemNO;
    Button tDetailsBtn, tSpecBtn, tincludeBtn, tassocBtn, tspareBtn, tDrawingBtn, tgalleryBtn;

    /**
     * Adapter refreshed from accoriesArry at the end of accessBtnAction.
     */
    AccessoriesListViewAdapter accoriesAdapter;

    /**
     * Checked first in onBackPressed, so it must be created before the back key can be handled.
     */
    Dialog tabs;

    /**
     * Every query method uses this handle, so it must be open before any of them is called.
     */
    private SQLiteDatabase database;

    /**
     * Rebuilds both item lists from scratch, then appends two result sets. The first is master
     * items of the company and category, and the second is group-detail rows. Both feed
     * getRightQuery, which reads columns by name, so each SELECT must give every column
     * getRightQuery asks for.
     */
    private void getRightListViewData(String strCatID) {
        righttViewArra = new ArrayList<>();
        rightListViewModalArray = new ArrayList<>();
        // The CASE expressions turn one-letter codes into labels. For example, ITEM_TYPE 'S' gives
        // 'Services', and any code not listed gives an empty string.
        getRightQuery("SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST,"
                + " A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' "
                + "WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' WHEN 'F' THEN 'Fixed Assets' ELSE '' END ITEM_TYPE,"
                + " CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' "
                + "ELSE '' END INV_TYPE , A.ITEM_AVG_COST  , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE,A.ITEM_IMAGE1,A.ITEM_IMAGE2 FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C "
                + "WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = '"+String.valueOf(HomeActivity.company).replace("'", "''")+"' AND A.CATEGORY_ID = '" + String.valueOf(strCatID).replace("'", "''") + "' ORDER BY UPPER(A.ITEM_DESC) ");

        // The aliases (SERIALIZED as TAXABLE, AMOUNT as ITEM_PRICE, ITEM_PRICE2 and ITEM_PRICE3,
        // UOM_ID as LOCATION_ID) give this result set the same column names as the first query.
        // Without them, getColumnIndex would return -1 for the missing names.
        getRightQuery("SELECT A.ITEM_NO, A.ITEM_DESC,A.SERIALIZED TAXABLE,A.ITEM_AVG_COST," +
                " A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_IMAGE,A.ITEM_IMAGE1,A.ITEM_IMAGE2,A.ITEM_STD_COST, A.UOM_ID, A.ITEM_DESC ITEM_DESC_LONG , " +
                "A.UOM_ID LOCATION_ID , A.ITEM_TYPE, A.ITEM_TYPE INV_TYPE , A.AMOUNT ITEM_PRICE, A.AMOUNT ITEM_PRICE2, A.AMOUNT ITEM_PRICE3, B.ITEM_NO FROM TGMA_ITEM_GET_GROUP_DETAILS A ,TGMA_ITEM_GET_GROUP B " +
                "WHERE A.ITEM_NO=B.ITEM_NO AND A.ITEM_NO= '" + String.valueOf(strCatID).replace("'", "''") + "'  ORDER BY UPPER(A.ITEM_DESC)");
    }


    /**
     * Runs sql and appends one RightListViewModal per row to rightListViewModalArray, and that
     * row's ITEM_TYPE to righttViewArra. Both lists must already exist, because nothing is cleared
     * here. Callers therefore control whether results add up or replace.
     */
    public void getRightQuery(String sql) {


        Cursor cursor = database.rawQuery(sql, null);
        RightListViewModal rightListViewModal;
        // On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
        // check skips the loop and no models are added.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                // Indexes are looked up again on every row. They hold steady within one query, but
                // differ between the two queries in getRightListViewData.
                int itemNONO = cursor.getColumnIndex("ITEM_NO");
                int ITEM_DESCIndex = cursor.getColumnIndex("ITEM_DESC");
                int ITEM_TYPEIndex = cursor.getColumnIndex("ITEM_TYPE");
                int INV_TYPEIndex = cursor.getColumnIndex("INV_TYPE");
                int ITEM_AVG_COSTIndex = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_IMAGEIndex = cursor.getColumnIndex("ITEM_IMAGE");
                int ITEM_IMAGE1Index = cursor.getColumnIndex("ITEM_IMAGE1");
                int ITEM_IMAGE2Index = cursor.getColumnIndex("ITEM_IMAGE2");
                int TAXABLEIndex = cursor.getColumnIndex("TAXABLE");
                int ITEM_DESC_LONGIndex = cursor.getColumnIndex("ITEM_DESC_LONG");
                int ITEM_PRICEIndex = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2Index = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3Index = cursor.getColumnIndex("ITEM_PRICE3");
                int local_img_urlIndex = cursor.getColumnIndex("local_img_url");
                int local_img_url1Index = cursor.getColumnIndex("local_img_url1");
                int local_img_url2Index = cursor.getColumnIndex("local_img_url2");
                int local_img_url3Index = cursor.getColumnIndex("local_img_url3");
                int LOCATION_IDIndex = cursor.getColumnIndex("LOCATION_ID");
                int UOM_IDIndex = cursor.getColumnIndex("UOM_ID");
                int ITEM_STD_COSTIndex = cursor.getColumnIndex("ITEM_STD_COST");


                String ITEM_NO = cursor.getString(itemNONO);
                String ITEM_DESC = cursor.getString(ITEM_DESCIndex);
                String ITEM_TYPE = cursor.getString(ITEM_TYPEIndex);
                String INV_TYPE = cursor.getString(INV_TYPEIndex);
                String ITEM_AVG_COST = cursor.getString(ITEM_AVG_COSTIndex);
                String ITEM_IMAGE = cursor.getString(ITEM_IMAGEIndex);
                String image1 = cursor.getString(ITEM_IMAGE1Index);
                String image2 = cursor.getString(ITEM_IMAGE2Index);

                String TAXABLE = cursor.getString(TAXABLEIndex);
                String ITEM_DESC_LONG = cursor.getString(ITEM_DESC_LONGIndex);

                String local_img_url = cursor.getString(local_img_urlIndex);
                String local_img_url1 = cursor.getString(local_img_url1Index);
                String local_img_url2 = cursor.getString(local_img_url2Index);
                String local_img_url3 = cursor.getString(local_img_url3Index);
                String UOM_ID = cursor.getString(UOM_IDIndex);

                String ITEM_PRICE = cursor.getString(ITEM_PRICEIndex);
                String ITEM_PRICE2 = cursor.getString(ITEM_PRICE2Index);

                String ITEM_PRICE3 = cursor.getString(ITEM_PRICE3Index);
                String LOCATION_ID = cursor.getString(LOCATION_IDIndex);
                String ITEM_STD_COST = cursor.getString(ITEM_STD_COSTIndex);
                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(ITEM_NO);
                rightListViewModal.setITEM_DESC(ITEM_DESC);
                rightListViewModal.setITEM_TYPE(ITEM_TYPE);
                rightListViewModal.setINV_TYPE(INV_TYPE);
                rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
                rightListViewModal.setITEM_AVG_COST(ITEM_AVG_COST);
                // ITEM_AVG_NO gets the same average-cost value as ITEM_AVG_COST. No separate
                // column feeds it.
                rightListViewModal.setITEM_AVG_NO(ITEM_AVG_COST);
                rightListViewModal.setITEM_IMAGE(ITEM_IMAGE);
                rightListViewModal.setITEM_IMAGE1(image1);
                rightListViewModal.setITEM_IMAGE2(image2);
                rightListViewModal.setTAXABLE(TAXABLE);
                rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
                rightListViewModal.setLocal_img_url(local_img_url);
                rightListViewModal.setLocal_img_url1(local_img_url1);
                rightListViewModal.setLocal_img_url2(local_img_url2);
                rightListViewModal.setLocal_img_url3(local_img_url3);
                rightListViewModal.setITEM_PRICE(ITEM_PRICE);
                rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
                rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
                rightListViewModal.setLOCATION_ID(LOCATION_ID);
                rightListViewModal.setUOM_ID(UOM_ID);
                rightListViewModalArray.add(rightListViewModal);
                righttViewArra.add(ITEM_TYPE);
            } while (cursor.moveToNext());
        }
        // Closed after the loop. A failure inside the loop would leave it open.
        cursor.close();

    }


    /**
     * Finds every category that descends from categoryID at any depth and puts those IDs, without
     * categoryID itself, into subCategoriesList. The list ends empty when there are none.
     */
    public void getSubCategories() {
        // Reads all parent/child pairs once, and the walk is then done in memory.
        subCategoriesList.clear();

        List<SubCategoriesModal> subCategoriesModalList = new ArrayList<>();
        //All Parent and sub Categories list
        Set<String> categorySet = new HashSet<>();
        categorySet.add(categoryID);
        Set<String> parentCatSet = new HashSet<>();
        Set<String> subCat = new HashSet<>();

        Cursor cursor = database.rawQuery("SELECT A.CATEGORY_ID ,A.PARENT_CAT From TGMA_ITEM_CATEGORY  A  LEFT JOIN  TGMA_ITEM_CATEGORY  B  " +
                "ON A.PARENT_CAT = B.CATEGORY_ID where A.PARENT_CAT != \" \"", null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int cattrgyIdIndex = cursor.getColumnIndex("CATEGORY_ID");
                int parntCatIndex = cursor.getColumnIndex("PARENT_CAT");

                String cattrgyId = cursor.getString(cattrgyIdIndex);
                // Trailing whitespace is removed from the parent value so that it can equal a
                // CATEGORY_ID in the set checks below. A space-padded parent would otherwise never
                // match.
                String parntCat = (cursor.getString(parntCatIndex)).replaceFirst("\\s+$", "");
                // This raw list of every category ID is thrown away by the clear that follows the
                // walk.
                subCategoriesList.add(cattrgyId);
                SubCategoriesModal modal = new SubCategoriesModal();
                modal.setCATEGORY_ID(cattrgyId);
                modal.setPARENT_CAT(parntCat);
                subCategoriesModalList.add(modal);
                parentCatSet.add(parntCat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Repeated passes pick up sub categories at every nesting depth
        for (int j = 0; j < subCategoriesModalList.size(); j++) {

            for (SubCategoriesModal modal : subCategoriesModalList) {
                // Sets make duplicates harmless. A child already added is added again with no
                // effect, and a cycle back to categoryID ends because nothing new is added.
                if (categorySet.contains(modal.getPARENT_CAT())) {
                    categorySet.add(modal.getCATEGORY_ID());
                    subCat.add(modal.getCATEGORY_ID());
                }
            }
        }
        // Replaces the list contents with only the found descendants. HashSet order means their
        // order is not defined.
        subCategoriesList.clear();

        if (subCat.size() > 0) {
            subCategoriesList.addAll(subCat);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * Gives all seven tab buttons the same transparent background and white text. Any highlight
     * for one button must be applied after this call, or this call will overwrite it.
     */
    private void changeZoomBtnsBg() {
        tDetailsBtn.setBackgroundResource(R.drawable.transparent);
        tSpecBtn.setBackgroundResource(R.drawable.transparent);
        tincludeBtn.setBackgroundResource(R.drawable.transparent);
        tassocBtn.setBackgroundResource(R.drawable.transparent);
        tspareBtn.setBackgroundResource(R.drawable.transparent);
        tgalleryBtn.setBackgroundResource(R.drawable.transparent);
        tDrawingBtn.setBackgroundResource(R.drawable.transparent);
        tDetailsBtn.setTextColor(Color.WHITE);
        tSpecBtn.setTextColor(Color.WHITE);
        tincludeBtn.setTextColor(Color.WHITE);
        tassocBtn.setTextColor(Color.WHITE);
        tspareBtn.setTextColor(Color.WHITE);
        tgalleryBtn.setTextColor(Color.WHITE);
        tDrawingBtn.setTextColor(Color.WHITE);
    }


    @Override
    public void onBackPressed() {

        // An open tabs dialog takes priority, so the first back press only closes it and leaves
        // the activity running.
        if (tabs.isShowing()) {
            tabs.dismiss();
        } else {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(HomeActivity.this);
            builder1.setTitle("Warning!");
            builder1.setMessage("Are you sure to exit Jalnevo?");
            builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the activity and removes its task as well.
                    finishAndRemoveTask();
                }
            });
            builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.show();
        }
    }

    /**
     * Fills the details views for the item at positon in searchedLIst. It first looks in the item
     * master for the current company and category. Only when that returns no rows does it try the
     * item group table with the same filters.
     */
    public void detailsBtnAction(int positon) {

        RightListViewModal rightListViewModal = searchedLIst.get(positon);

        // The company value is joined straight into the pattern, and the category and item number
        // fill the two %s slots. All three values have their quotes doubled.
        String sql = String.format("SELECT A.ITEM_NO, A.ITEM_DESC, A.ITEM_DESC_LONG FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                "WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID " +
                "AND A.COMPANY_ID = '"+String.valueOf(HomeActivity.company).replace("'", "''")+"' AND A.CATEGORY_ID = '%s' AND A.ITEM_NO = '%s'",
                String.valueOf(categoryID).replace("'", "''"), String.valueOf(rightListViewModal.getITEM_NO()).replace("'", "''"));

        Cursor cursor = database.rawQuery(sql, null);
        // The empty cursor is closed before the handle is reassigned, so only the cursor still in
        // use is closed at the end.
        if (cursor.getCount() == 0) {
            cursor.close();
            sql = String.format("SELECT A.ITEM_NO, A.ITEM_DESC, A.ITEM_DESC_LONG " +
                            "FROM TGMA_ITEM_GET_GROUP A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                            "WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID " +
                            "AND A.COMPANY_ID = '"+String.valueOf(HomeActivity.company).replace("'", "''")+"' AND A.CATEGORY_ID = '%s' AND A.ITEM_NO = '%s'",
                    String.valueOf(categoryID).replace("'", "''"), String.valueOf(rightListViewModal.getITEM_NO()).replace("'", "''"));
            cursor = database.rawQuery(sql, null);
        }
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int itemNOIndex = cursor.getColumnIndex("ITEM_NO");
                int itemDescIndex = cursor.getColumnIndex("ITEM_DESC");
                int itemDescLongIndex = cursor.getColumnIndex("ITEM_DESC_LONG");
                // When several rows match, each overwrites the views, and the last row's text is
                // the one left showing.
                detItemNO.setText(cursor.getString(itemNOIndex));
                detItemDesc.setText((cursor.getString(itemDescIndex)));
                detItemDescLong.setText(cursor.getString(itemDescLongIndex));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Same lookup as detailsBtnAction (master table first, then the group table if no rows come
     * back), but it reads ITEM_SPEC. The spec text goes into specItemDescLong.
     */
    public void spectBtnAction(int positon) {

        RightListViewModal rightListViewModal = searchedLIst.get(positon);

        String sql = String.format("SELECT A.ITEM_NO, A.ITEM_DESC, A.ITEM_SPEC FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                "WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID " +
                "AND A.COMPANY_ID = '"+String.valueOf(HomeActivity.company).replace("'", "''")+"' AND A.CATEGORY_ID = '%s' AND A.ITEM_NO = '%s'",
                String.valueOf(categoryID).replace("'", "''"), String.valueOf(rightListViewModal.getITEM_NO()).replace("'", "''"));

        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            sql = String.format("SELECT A.ITEM_NO, A.ITEM_DESC, A.ITEM_SPEC FROM TGMA_ITEM_GET_GROUP A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C " +
                            "WHERE A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = '"+String.valueOf(HomeActivity.company).replace("'", "''")+"' AND A.CATEGORY_ID = '%s' AND A.ITEM_NO = '%s'",
                    String.valueOf(categoryID).replace("'", "''"), String.valueOf(rightListViewModal.getITEM_NO()).replace("'", "''"));
            cursor = database.rawQuery(sql, null);
        }
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int itemNOIndex = cursor.getColumnIndex("ITEM_NO");
                int itemDescIndex = cursor.getColumnIndex("ITEM_DESC");
                int itemSpecIndex = cursor.getColumnIndex("ITEM_SPEC");

                // If several rows match, the last row wins, as in detailsBtnAction.
                specetItemNO.setText(cursor.getString(itemNOIndex));
                specItemDesc.setText((cursor.getString(itemDescIndex)));
                specItemDescLong.setText(cursor.getString(itemSpecIndex));


            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Loads the accessories of the item at postion in searchedLIst. Only rows with ACCES_TYPE 'Y'
     * are loaded, joined to the master table for each spare's long description. Each spare's price
     * is then looked up on its own, the models are appended to accoriesArry, and the adapter is
     * refreshed from that list.
     */
    public void accessBtnAction(int postion) {

        // DISTINCT removes rows whose selected columns are all the same, so one accessory listed
        // twice with equal data appears once.
        String sql = "select distinct A.SPARE_ITEM_NO, B.ITEM_DESC_LONG ,A.local_img_url,A.ITEM_NO,A.SPARE_UOM_ID, A.QTY, A.ITEM_PRICE ,A.ITEM_AVG_COST , A.ITEM_STD_COST, A.SPARE_TYPE , A.ACCES_TYPE , A.DESCRIPTION, " +
                "A.CREATE_USER  , A.CREATE_DATE, A.UPDATE_USER  , A.UPDATE_DATE from TGMA_ITEM_ACCESSORIES A  ,TGMA_ITEM_MAST B where  A.ITEM_NO = '"+String.valueOf(searchedLIst.get(postion).getITEM_NO()).replace("'", "''")+"' and " +
                "A.SPARE_ITEM_NO = B.ITEM_NO and A.ACCES_TYPE = 'Y'";

        Cursor cursor = database.rawQuery(sql, null);
        SparesModal sparesModal;
        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            do {

                int itemNOIndex = cursor.getColumnIndex("ITEM_NO");
                int spareItemNoIdx = cursor.getColumnIndex("SPARE_ITEM_NO");
                int spareUomIndex = cursor.getColumnIndex("SPARE_UOM_ID");
                int qtyIndex = cursor.getColumnIndex("QTY");
                int itemPriceIndex = cursor.getColumnIndex("ITEM_PRICE");

                int avgIndex = cursor.getColumnIndex("ITEM_AVG_COST");
                int stdIndex = cursor.getColumnIndex("ITEM_STD_COST");

                int spareTypeIndx = cursor.getColumnIndex("SPARE_TYPE");
                int accessTypeIndex = cursor.getColumnIndex("ACCES_TYPE");
                int descIndx = cursor.getColumnIndex("ITEM_DESC_LONG");
                int cruserIndx = cursor.getColumnIndex("CREATE_USER");

                int crDateIndx = cursor.getColumnIndex("CREATE_DATE");
                int updUsrIndx = cursor.getColumnIndex("UPDATE_USER");
                int updDtIndx = cursor.getColumnIndex("UPDATE_DATE");
                int imgIndx = cursor.getColumnIndex("local_img_url");


                 sparesModal = new SparesModal();

                sparesModal.setITEM_NO(cursor.getString(itemNOIndex));
                sparesModal.setSPARE_ITEM_NO(cursor.getString(spareItemNoIdx));
                sparesModal.setSPARE_UOM_ID(cursor.getString(spareUomIndex));

                // Price for the spare comes from the master table by the spare's item number, not
                // from the accessory row. That row's ITEM_PRICE is used only for ITEM_PRICE2 and
                // ITEM_PRICE3.
                String sql1 = "select  ITEM_PRICE from  TGMA_ITEM_MAST C where   C.ITEM_NO = '" + String.valueOf(cursor.getString(spareItemNoIdx)).replace("'", "''") + "'";

                Cursor cursor1 = database.rawQuery(sql1, null);
                // Stays "0.00" when the master has no row. If several rows exist, the last one
                // read sets it.
                String strPrice = "0.00";
                cursor1.moveToFirst();
                if (!cursor1.isAfterLast()) {
                    do {
                        int itemPrice = cursor1.getColumnIndex("ITEM_PRICE");
                        strPrice = cursor1.getString(itemPrice);

                    } while (cursor1.moveToNext());
                }
                cursor1.close();

                // No price in the item master: fall back to the item group price
                if (strPrice.equalsIgnoreCase("0.00")) {

                    // Same quote-doubled spare item number as the master lookup. If this also
                    // returns no rows, the price stays "0.00".
                    String sql2 = "select  ITEM_PRICE from  TGMA_ITEM_GET_GROUP C where   C.ITEM_NO = '" + String.valueOf(cursor.getString(spareItemNoIdx)).replace("'", "''") + "'";

                    Cursor cursor2 = database.rawQuery(sql2, null);

                    cursor2.moveToFirst();
                    if (!cursor2.isAfterLast()) {
                        do {
                            int itemPrice = cursor2.getColumnIndex("ITEM_PRICE");
                            strPrice = cursor2.getString(itemPrice);

                        } while (cursor2.moveToNext());
                    }
                    cursor2.close();

                }

                sparesModal.setQTY(cursor.getString(qtyIndex));
                sparesModal.setITEM_PRICE(strPrice);
                sparesModal.setITEM_PRICE2(cursor.getString(itemPriceIndex));
                sparesModal.setITEM_PRICE3(cursor.getString(itemPriceIndex));
                sparesModal.setITEM_AVG_COST(cursor.getString(avgIndex));
                sparesModal.setITEM_STD_COST(cursor.getString(stdIndex));

                sparesModal.setSPARE_TYPE(cursor.getString(spareTypeIndx));
                sparesModal.setACCES_TYPE(cursor.getString(accessTypeIndex));
                sparesModal.setDESCRIPTION(cursor.getString(descIndx));
                sparesModal.setCREATE_USER(cursor.getString(cruserIndx));

                sparesModal.setCREATE_DATE(cursor.getString(crDateIndx));
                sparesModal.setUPDATE_USER(cursor.getString(updUsrIndx));
                sparesModal.setUPDATE_DATE(cursor.getString(updDtIndx));
                sparesModal.setLocal_img_url(cursor.getString(imgIndx));
                accoriesArry.add(sparesModal);
            } while (cursor.moveToNext());
        }

        cursor.close();

        try {
            // The adapter's contents are swapped for the whole of accoriesArry, including models
            // added by earlier calls.
            accoriesAdapter.clear();
            accoriesAdapter.addAll(accoriesArry);
            accoriesAdapter.setNotifyOnChange(true);
            accoriesAdapter.notifyDataSetChanged();

            // accessItemNO is visible only when accoriesArry holds no models, and is hidden
            // otherwise.
            if (accoriesArry.size() == 0) {
                accessItemNO.setVisibility(View.VISIBLE);
            } else {
                accessItemNO.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }

    }

    /**
     * Maps each row of sql to a SparesModal and appends it to accoriesArry. Unlike accessBtnAction
     * it does no separate price lookup: all three prices come from the row's own ITEM_PRICE
     * column. It also leaves the adapter untouched, so the caller must refresh the view itself.
     */
    private void accessBtnActionQuery(String sql) {
        Cursor cursor = database.rawQuery(sql, null);
        SparesModal sparesModal;
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                // Any column missing from sql gives index -1 here, so sql must select every column
                // name read below.
                int itemNOIndex = cursor.getColumnIndex("ITEM_NO");
                int spareItemNoIdx = cursor.getColumnIndex("SPARE_ITEM_NO");
                int spareUomIndex = cursor.getColumnIndex("SPARE_UOM_ID");
                int qtyIndex = cursor.getColumnIndex("QTY");
                int itemPriceIndex = cursor.getColumnIndex("ITEM_PRICE");
                int avgIndex = cursor.getColumnIndex("ITEM_AVG_COST");
                int stdIndex = cursor.getColumnIndex("ITEM_STD_COST");
                int spareTypeIndx = cursor.getColumnIndex("SPARE_TYPE");
                int accessTypeIndex = cursor.getColumnIndex("ACCES_TYPE");
                int descIndx = cursor.getColumnIndex("ITEM_DESC_LONG");
                int cruserIndx = cursor.getColumnIndex("CREATE_USER");
                int crDateIndx = cursor.getColumnIndex("CREATE_DATE");
                int updUsrIndx = cursor.getColumnIndex("UPDATE_USER");
                int updDtIndx = cursor.getColumnIndex("UPDATE_DATE");
                int imgIndx = cursor.getColumnIndex("local_img_url");


                sparesModal = new SparesModal();

                sparesModal.setITEM_NO(cursor.getString(itemNOIndex));
                sparesModal.setSPARE_ITEM_NO(cursor.getString(spareItemNoIdx));
                sparesModal.setSPARE_UOM_ID(cursor.getString(spareUomIndex));
                sparesModal.setQTY(cursor.getString(qtyIndex));
                sparesModal.setITEM_PRICE(cursor.getString(itemPriceIndex));
                sparesModal.setITEM_PRICE2(cursor.getString(itemPriceIndex));
                sparesModal.setITEM_PRICE3(cursor.getString(itemPriceIndex));
                sparesModal.setITEM_AVG_COST(cursor.getString(avgIndex));
                sparesModal.setITEM_STD_COST(cursor.getString(stdIndex));
                sparesModal.setSPARE_TYPE(cursor.getString(spareTypeIndx));
                sparesModal.setACCES_TYPE(cursor.getString(accessTypeIndex));
                sparesModal.setDESCRIPTION(cursor.getString(descIndx));
                sparesModal.setCREATE_USER(cursor.getString(cruserIndx));
                sparesModal.setCREATE_DATE(cursor.getString(crDateIndx));
                sparesModal.setUPDATE_USER(cursor.getString(updUsrIndx));
                sparesModal.setUPDATE_DATE(cursor.getString(updDtIndx));
                sparesModal.setLocal_img_url(cursor.getString(imgIndx));
                accoriesArry.add(sparesModal);
            } while (cursor.moveToNext());
        }
        // Closed once every row has been mapped, including when the result is empty.
        cursor.close();

    }
}
