/*
 * Generates a PDF for a sales quote, sales order or invoice from the local SQLite tables and
 * writes it to a pdf folder on external storage. The mode field quoteOrderInvoiceInt chooses the
 * file name prefix, the title, the header and detail tables, the column names and the labels
 * throughout. createdPdf runs in fixed stages: it opens the iText document and adds the title,
 * adds the logo, loads the header rows and their line items, then for each header looks up the
 * customer and writes addresses, details and items, and finally writes totals and notes. Each
 * stage closes the document, shows a toast and returns when it fails. Many values come from shared
 * activity state rather than the database: on-screen buttons, the number field, the address
 * builders, TERMS_ID, price_option and dateFormatter.
 */
package com.jalnevo;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import com.jalnevo.modal.RightListViewModal;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

public class HomeActivity extends AppCompatActivity implements TextWatcher,LogoutInterface , NetworkStateReceiver.NetworkStateReceiverListener    {

    /**
     * Passed to Integer.parseInt for the quote Terms cell, so in quote mode it must hold a decimal
     * integer; otherwise that header's detail table is left out of the PDF.
     */
    String TERMS_ID;

    /**
     * Holds one document number, or several separated by commas; the same text drives the database
     * lookup, the file name and the TRN cell.
     */
    EditText qouteNoTv;
    /**
     * Their displayed text is copied into the detail table unchanged, so the screen must already
     * show the chosen values when createdPdf runs.
     */
    Button shipViaBtn,fobBtn,customerBtn,termsBtn,accountManagerBtn;

    /**
     * Every rawQuery here goes through this handle, so it must be open before createdPdf is
     * called.
     */
    private SQLiteDatabase database;

    /**
     * SimpleDateFormat pattern used for the Valid Till and Promise Date values; a null or
     * malformed pattern makes the database stage fail.
     */
    String dateFormatter;
    /**
     * Parallel to customerName: entry j of one list belongs with entry j of the other, and
     * custStldPost records the matched j.
     */
    ArrayList<CustomerDetails> customerList;
    /**
     * Mode selector: 0 quote, 1 sales order, 2 invoice. Any other value leaves pdfUrlPath
     * unchanged, adds no title and builds no query.
     */
    int quoteOrderInvoiceInt;
    ArrayList<String> customerName;
    int custStldPost;

    /**
     * createdPdf only ever sets this to true, and only after the document has been closed
     * successfully.
     */
    Boolean isPdfCreated;
    /**
     * 1 uses ITEM_PRICE only; 2 prefers ITEM_PRICE2; any other value prefers ITEM_PRICE3. Both of
     * the latter fall back to ITEM_PRICE.
     */
    int price_option;

    SharedPreferences preferenceShare;
    /**
     * Set before the file is opened and left set after return, whether or not generation
     * succeeded.
     */
    String pdfUrlPath;
    /**
     * Filled by the customer lookups called below; createdPdf reads them without clearing them, so
     * the PDF shows whatever those lookups last left there.
     */
    StringBuilder addressBuilder,cityBuilder,postalCodeBuilder,stateBuilder,contactName;

    // Builds the PDF for the current quote, sales order or invoice: title, logo,
    // addresses, document details, line items and totals.
    private void createdPdf(String fileName)
            throws ParserConfigurationException, TransformerException {
        // Both stay null until the database stage fills them. That stage returns on any failure,
        // so later stages can rely on them being set.
        ArrayList<QuotesModal> quotes = null;
        Map<QuotesModal, ArrayList<ItemDetailsModal>> map = null;

        preferenceShare.getString("companyLogLocalUrl", "");
        // If a file exists at this fixed path, the method returns before creating anything;
        // otherwise generation continues.
        File logFile = new File("drawable://2131165582");
        if (logFile.exists()) {
            return;
        }
        Log.i("HomeActivity", "Creating the xml fot the quotes");

        // Gives two decimals with no grouping separator, so 1234.5 prints as "1234.50".
        DecimalFormat f = new DecimalFormat("0.00");
        if(quoteOrderInvoiceInt==0){
            // For example, number text "1001" in quote mode gives a file named SalesQuote_1001.pdf
            // in the pdf folder. Several numbers keep their commas in the name.
            pdfUrlPath = Environment.getExternalStorageDirectory().toString()
                    + "/Jalnevo/pdf/" + "SalesQuote_"+qouteNoTv.getText()+".pdf";
        }else if (quoteOrderInvoiceInt==1){
            pdfUrlPath = Environment.getExternalStorageDirectory().toString()
                    + "/Jalnevo/pdf/" + "SalesOrder_"+qouteNoTv.getText()+".pdf";
        }else if (quoteOrderInvoiceInt==2){
            pdfUrlPath = Environment.getExternalStorageDirectory().toString()
                    + "/Jalnevo/pdf/" + "SalesInvoice_"+qouteNoTv.getText()+".pdf";
        }
        String strr=Environment.getExternalStorageDirectory().toString();
        File file = new File(strr+"/Jalnevo/pdf/");
        // Creates the folder tree first so the FileOutputStream below does not fail on a missing
        // directory; mkdirs simply returns false when it already exists.
        file.mkdirs();
        // Fonts: 18 bold for the title, 12 bold for the address blocks, and 12 normal for the
        // notes text.
        Font base = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
        Font bdnt = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font font9 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);

        Document document = new Document(PageSize.A4);
        PdfPTable table;
        try {
            // The page event is registered before open so that the first page also gets the
            // HeaderAndFooter callbacks.
            PdfWriter.getInstance(document, new FileOutputStream(pdfUrlPath)).setPageEvent(new HeaderAndFooter("Header and Footer"));
            document.open();

            Paragraph paragraph1 = new Paragraph();
            paragraph1.setFont(base);
            if (quoteOrderInvoiceInt == 0) {
                paragraph1.add("QUOTATION" + "\n");
            } else if (quoteOrderInvoiceInt == 1) {
                paragraph1.add("SALES ORDER" + "\n");
            }else if (quoteOrderInvoiceInt==2) {
                paragraph1.add("Invoice"+"\n");
            }
            paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(paragraph1);

            // One table holds the logo and both address cells. Widths 165:65 give the first column
            // about 72% of the page width, since 165 / 230 ≈ 0.72. Cells fill left to right, two
            // per row.
            table = new PdfPTable(2);
            table.setWidths(new float[] { 165f,65f});

            table.setWidthPercentage(100f);
            table.setSpacingBefore(25f);
        } catch (Exception e) {
            document.close();
            Log.i("", "Exception Creating Error");
            Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // decodeFile returns null when the logo JPEG is missing or unreadable. Then compress
            // throws, the handler below shows a toast, and generation continues without a logo, so
            // the address cells move into its place.
            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()
                    + "/Jalnevo/logo/logo" + ".jpg");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encoded as PNG, where the quality value of 100 has no effect, so that iText
            // receives bytes in a format it reads.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            byte[] byteArray = stream.toByteArray();
            Image image = Image.getInstance(byteArray);

            // Scales within a 200 by 200 point box and keeps the aspect ratio.
            image.scaleToFit(200,200);
            PdfPCell cellImage = new PdfPCell(image);
            cellImage.setBorder(0);
            cellImage.setVerticalAlignment(Element.ALIGN_TOP);
            table.addCell(cellImage);

        } catch (Exception j) {
            // A missing logo does not stop generation; only a failure while reporting it ends the
            // method.
            try {
                Toast.makeText(HomeActivity.this, "Imge ExceptionImage Missing", Toast.LENGTH_SHORT).show();
                j.printStackTrace();
                Log.i("", "Imge Exception"+j.getMessage());
            } catch (Exception e) {
                document.close();
                Log.i("", "Exception Creating Error");
                Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String modifDate;
        String contactId="";
        String location_id = "";
        try {
            getCompany();

            // Formats the current time, parses it back and formats it again, so modifDate is
            // today's date in the pattern with any fields the pattern lacks dropped. If parsing
            // fails, cal keeps the current time and the string comes out the same.
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormatter);
            String date = formatter.format(new Date());
            Calendar cal = Calendar.getInstance();

            Date dtt = null;
            try {
                dtt = formatter.parse(date);
                cal.setTime(dtt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            modifDate = formatter.format(cal.getTime());
            quotes = new ArrayList<>();
            map = new HashMap<>();
            // For example, "Q1, Q2" splits into "Q1" and " Q2", which are trimmed to Q1 and Q2,
            // and the placeholders become "?,?". The numbers are bound as arguments rather than
            // pasted into the SQL text.
            String[] quoteNoArgs = qouteNoTv.getText().toString().split(",");
            StringBuilder placeholders = new StringBuilder();
            for (int k = 0; k < quoteNoArgs.length; k++) {
                quoteNoArgs[k] = quoteNoArgs[k].trim();
                placeholders.append(k == 0 ? "?" : ",?");
            }
            String query = "";
            if (quoteOrderInvoiceInt == 0) {
                query = "Select * From TGMA_QUOTE_MAST where  QUOTE_NO in (" + placeholders + " )";
            } else if (quoteOrderInvoiceInt == 1) {
                query = "Select * From TGSL_SALES_ORDER where  ORDER_NO in (" + placeholders + " )";
            }else if (quoteOrderInvoiceInt == 2) {
                query = "Select * From TGAR_INVOICE where  INVOICE_NO in (" + placeholders +" )";
            }

            Cursor cursor = database.rawQuery(query, quoteNoArgs);
            cursor.moveToFirst();

            // No match only shows a toast. quotes stays empty, the per-header loop does nothing,
            // and the totals stage then fails on quotes.get(0) and shows the creation error toast
            // as well.
            if(cursor.getCount() == 0){
                Toast.makeText(HomeActivity.this, "No quotes to send!", Toast.LENGTH_SHORT).show();
            }
            while(!cursor.isAfterLast()){
                // Only the number, date and type columns differ by mode; the other columns have
                // the same names in all three header tables.
                int quoteNoIndx = 0, quoteDateIndx = 0;
                String QUOTE_NO = "", QUOTE_DATE = "", CUST_ID = "", CREATE_USER = "", CREATE_DATE = "", DIVISION_ID = "", DEPT_ID = "", QUOTE_TYPE = "", SHIP_ID = "", FREIGHT_AMOUNT = "", TAX_AMOUNT = "", INSURE_AMOUNT = "", DISCOUNT_AMOUNT = "", AMOUNT = "", FOB = "", NOTES = "", SUBTOTAL_AMOUNT = "", SHIPPING_AMOUNT = "";
                if (quoteOrderInvoiceInt == 0) {
                    quoteNoIndx = cursor.getColumnIndex("QUOTE_NO");
                    quoteDateIndx = cursor.getColumnIndex("QUOTE_DATE");
                }else if (quoteOrderInvoiceInt == 1) {
                    quoteNoIndx = cursor.getColumnIndex("ORDER_NO");
                    quoteDateIndx = cursor.getColumnIndex("ORDER_DATE");
                }else if(quoteOrderInvoiceInt==2){
                    quoteNoIndx = cursor.getColumnIndex("INVOICE_NO");
                    quoteDateIndx = cursor.getColumnIndex("INVOICE_DATE");
                }
                int custIdIndx = cursor.getColumnIndex("CUST_ID");
                int createUserIndx = cursor.getColumnIndex("CREATE_USER");
                int createDateIndx = cursor.getColumnIndex("CREATE_DATE");
                cursor.getColumnIndex("PRICE_LIST");
                int divIdIndx = cursor.getColumnIndex("DIVISION_ID");
                int deptIdIndx = cursor.getColumnIndex("DEPT_ID");
                int quotTypeIndx = 0;
                if (quoteOrderInvoiceInt == 0) {
                    quotTypeIndx = cursor.getColumnIndex("QUOTE_TYPE");
                }else if (quoteOrderInvoiceInt == 1) {
                    quotTypeIndx = cursor.getColumnIndex("ORDER_TYPE");
                }else if(quoteOrderInvoiceInt==2){
                    quotTypeIndx = cursor.getColumnIndex("INVOICE_TYPE");
                }
                int shipIdIndx = cursor.getColumnIndex("SHIP_ID");
                int freightAmntindx = cursor.getColumnIndex("FREIGHT_AMOUNT");
                int taxAmntIndx = cursor.getColumnIndex("TAX_AMOUNT");
                int insrAmntIndx = cursor.getColumnIndex("INSURE_AMOUNT");
                int discntAmntIndx = cursor.getColumnIndex("DISCOUNT_AMOUNT");
                int amntIndx = cursor.getColumnIndex("AMOUNT");
                int fobIndx = cursor.getColumnIndex("FOB");
                int notesIndx = cursor.getColumnIndex("NOTES");
                int subTotalAmnt = cursor.getColumnIndex("SUBTOTAL_AMOUNT");
                int shipAmnt = cursor.getColumnIndex("SHIPPING_AMOUNT");
                int contactIndx = cursor.getColumnIndex("CONTACT_ID");

                QUOTE_NO = cursor.getString(quoteNoIndx);
                QUOTE_DATE = cursor.getString(quoteDateIndx);
                CUST_ID = cursor.getString(custIdIndx);
                CREATE_USER = cursor.getString(createUserIndx);
                CREATE_DATE = cursor.getString(createDateIndx);
                DIVISION_ID = cursor.getString(divIdIndx);
                DEPT_ID = cursor.getString(deptIdIndx);
                QUOTE_TYPE = cursor.getString(quotTypeIndx);
                SHIP_ID = cursor.getString(shipIdIndx);
                FREIGHT_AMOUNT = cursor.getString(freightAmntindx);
                TAX_AMOUNT = cursor.getString(taxAmntIndx);
                INSURE_AMOUNT = cursor.getString(insrAmntIndx);
                DISCOUNT_AMOUNT = cursor.getString(discntAmntIndx);
                AMOUNT = cursor.getString(amntIndx);
                FOB = cursor.getString(fobIndx);
                NOTES = cursor.getString(notesIndx);
                SUBTOTAL_AMOUNT = cursor.getString(subTotalAmnt);
                SHIPPING_AMOUNT = cursor.getString(shipAmnt);
                // Overwritten on every row, so after the loop it holds the last header's contact,
                // and the address lookup below uses it for every header.
                contactId = cursor.getString(contactIndx);
                QuotesModal quotesModal = new QuotesModal();
                quotesModal.setQUOTE_NO(QUOTE_NO);
                quotesModal.setQUOTE_DATE(QUOTE_DATE);
                quotesModal.setCUST_ID(CUST_ID);
                quotesModal.setCREATE_USER(CREATE_USER);
                quotesModal.setCREATE_DATE(CREATE_DATE);
                // PRICE_LIST is always set to "1" rather than read from the row.
                quotesModal.setPRICE_LIST("1");
                quotesModal.setDIVISION_ID(DIVISION_ID);
                quotesModal.setDEPT_ID(DEPT_ID);
                quotesModal.setQUOTE_TYPE(QUOTE_TYPE);
                quotesModal.setSHIP_ID(SHIP_ID);
                quotesModal.setFREIGHT_AMOUNT(FREIGHT_AMOUNT);
                quotesModal.setTAX_AMOUNT(TAX_AMOUNT);
                quotesModal.setINSURE_AMOUNT(INSURE_AMOUNT);
                quotesModal.setDISCOUNT_AMOUNT(DISCOUNT_AMOUNT);
                quotesModal.setAMOUNT(AMOUNT);
                quotesModal.setFOB(FOB);
                quotesModal.setNOTES(NOTES);
                quotesModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
                quotesModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
                quotesModal.setCONTACT_ID(contactId);
                quotes.add(quotesModal);
                cursor.moveToNext();
            }

            cursor.close();
            // Second pass: one detail query per collected header. The header cursor is already
            // closed, so only one cursor is open at a time.
            for (QuotesModal quoteModal : quotes) {
                String query1 = null;
                if (quoteOrderInvoiceInt == 0) {
                    query1 = "Select * From TGMA_QUOTE_DETL where QUOTE_NO = ?";
                }else if (quoteOrderInvoiceInt == 1) {
                    query1 = "Select * From TGSL_SALESORD_DETL where ORDER_NO = ?";
                }else if(quoteOrderInvoiceInt == 2){
                    query1 = "Select * From TGAR_INVO_DETL where INVOICE_NO = ?";
                }
                // Items are stored under this same QuotesModal instance, which is the key the item
                // stage uses to look them up.
                Cursor cursor1 = database.rawQuery(query1, new String[]{String.valueOf(quoteModal.getQUOTE_NO())});
                cursor1.moveToFirst();
                ArrayList<ItemDetailsModal> list1 = new ArrayList<ItemDetailsModal>();
                while (!cursor1.isAfterLast()) {
                    int QUOTE_NO = 0, ITEM_NO, ORDER_QTY, HIDE_PRICE, UOM_ID, TAXABLE, LOCATION_ID, ITEM_DESC;
                    if (quoteOrderInvoiceInt == 0) {
                        QUOTE_NO = cursor1.getColumnIndex("QUOTE_NO");
                    }else if (quoteOrderInvoiceInt == 1) {
                        QUOTE_NO = cursor1.getColumnIndex("ORDER_NO");
                    }else if(quoteOrderInvoiceInt==2){
                        QUOTE_NO = cursor1.getColumnIndex("INVOICE_NO");
                    }
                    ITEM_NO = cursor1.getColumnIndex("ITEM_NO");
                    ORDER_QTY = cursor1.getColumnIndex("ORD_QTY");
                    HIDE_PRICE = cursor1.getColumnIndex("HIDE_PRICE");
                    UOM_ID = cursor1.getColumnIndex("UOM_ID");
                    TAXABLE = cursor1.getColumnIndex("TAXABLE");
                    LOCATION_ID = cursor1.getColumnIndex("LOCATION_ID");
                    ITEM_DESC = cursor1.getColumnIndex("ITEM_DESC");
                    String quoteno = cursor1.getString(QUOTE_NO);
                    String itemno = cursor1.getString(ITEM_NO);
                    String or_qty = cursor1.getString(ORDER_QTY);
                    String hidePrce = cursor1.getString(HIDE_PRICE);
                    String uomId = cursor1.getString(UOM_ID);
                    String taxable = cursor1.getString(TAXABLE);
                    // getColumnIndex returns -1 when the detail table has no LOCATION_ID column,
                    // and "SCS" is used instead. location_id is shared across all rows, so the
                    // Location cell shows the value from the last item read.
                    if(LOCATION_ID>-1) {
                        location_id = cursor1.getString(LOCATION_ID);

                    }else{
                        location_id ="SCS";
                    }

                    String itemdesc = cursor1.getString(ITEM_DESC);
                    ItemDetailsModal itemsModal = new ItemDetailsModal();
                    itemsModal.setQUOTE_NO(quoteno);
                    itemsModal.setITEM_NO(itemno);
                    itemsModal.setORD_QTY(or_qty);
                    itemsModal.setHIDE_PRICE(hidePrce);
                    itemsModal.setUOM_ID(uomId);
                    itemsModal.setTAXABLE(taxable);
                    itemsModal.setLOCATION_ID(location_id);
                    itemsModal.setITEM_DESC(itemdesc);
                    list1.add(itemsModal);
                    cursor1.moveToNext();
                }
                map.put(quoteModal, list1);
                cursor1.close();
            }
        }catch(Exception e){
            document.close();
            Log.i("", "Exception Creating Error");
            Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
            return;
        }

        for(int i=0;i<quotes.size();i++){
            QuotesModal quoteModal;
            CustomerDetails custDetails;
            try {
                quoteModal = quotes.get(i);
                // getSpectCustomer is called only when the customer list is empty.
                if (customerList.size() == 0) {
                    getSpectCustomer();
                }
                custDetails = new CustomerDetails();
                // Linear search by CUST_ID. On a match, the button shows the parallel name and
                // custStldPost records the index. With no match, custDetails ends as the last list
                // entry, or a blank CustomerDetails if the list is empty, and its EMP_NAME feeds
                // the quote's Account Manager cell. A null CUST_ID throws here and ends
                // generation.
                for (int j = 0; j < customerList.size(); j++) {
                    custDetails = customerList.get(j);
                    String custId = custDetails.getCUST_ID();
                    if (quoteModal.getCUST_ID().equals(custId)) {
                        customerBtn.setText(customerName.get(j));
                        custStldPost = j;
                        break;
                    }
                }
                getSpectCustomerBAdress(contactId);
                // The billing lookup runs only for a non-empty customer id; the address lookup
                // above runs every time.
                if (quoteModal.getCUST_ID() != null && quoteModal.getCUST_ID().length() > 0) {
                    getSpectCustomerBill(quoteModal.getCUST_ID());
                }
            }catch(Exception e){
                document.close();
                Log.i("", "Exception Creating Error");
                Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
                return;
            }

            try{
                String amounttt = quoteModal.getAMOUNT().replace(",","");
                if (!amounttt.contains(".")) {
                    amounttt.lastIndexOf('.');
                }
            }catch(Exception j){
                Log.i("","");
            }

            try {
                // insert bill-to and ship-to addresses
                Paragraph paragraph = new Paragraph();
                // Both paragraphs print the same four builders, so the Bill To and Ship To blocks
                // show identical text.
                paragraph.setFont(bdnt);
                paragraph.add("Bill To Address" + "\n\n");
                paragraph.add(addressBuilder.toString() + "\n");
                paragraph.add(cityBuilder.toString() + "\n");
                paragraph.add(postalCodeBuilder.toString() + "\n");
                paragraph.add(stateBuilder.toString() + "\n");
                PdfPCell cellFormater = new PdfPCell(paragraph);
                cellFormater.setBorder(0);
                cellFormater.setPaddingTop(20f);
                cellFormater.setVerticalAlignment(Element.ALIGN_LEFT);
                table.addCell(cellFormater);

                paragraph = new Paragraph();
                paragraph.setFont(bdnt);
                paragraph.add("Ship To Address" + "\n\n");
                paragraph.add(addressBuilder.toString() + "\n");
                paragraph.add(cityBuilder.toString() + "\n");
                paragraph.add(postalCodeBuilder.toString() + "\n");
                paragraph.add(stateBuilder.toString() + "\n");
                paragraph.setAlignment(Paragraph.ALIGN_RIGHT);
                cellFormater = new PdfPCell(paragraph);
                cellFormater.setBorder(0);
                cellFormater.setPaddingTop(20f);
                cellFormater.setVerticalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cellFormater);

                // Added only now so that the address cells join the logo first. With several
                // header rows, the same table object gets more cells and is added again on each
                // pass.
                document.add(table);

                // Three equal columns. Cells fill rows left to right, so the order of the addCell
                // calls sets the layout.
                PdfPTable detailTable = new PdfPTable(new float[]{1f, 1f, 1f});
                detailTable.setSpacingBefore(20f);
                detailTable.setWidthPercentage(100f);

                PdfPCell cell12 = null;
                String qutNo = "";

                if ((quoteOrderInvoiceInt == 0)) {
                    qutNo = qouteNoTv.getText().toString();
                    cell12 = quoteDetailCell("Quote TRN #  ", qutNo, Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Ship Via  ", shipViaBtn.getText().toString(), Element.ALIGN_RIGHT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Quote Date  ", quoteModal.getCREATE_DATE(), Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    String termsIdStr = "";
                    // Quote mode shows getTermsDesc for TERMS_ID, while orders and invoices copy
                    // the Terms button text. A non-numeric TERMS_ID throws NumberFormatException,
                    // which the catch below absorbs, so this detail table is omitted while the
                    // address table already added stays.
                    termsIdStr=getTermsDesc(Integer.parseInt(TERMS_ID));
                    cell12 = quoteDetailCell("Terms  ", termsIdStr, Element.ALIGN_CENTER);
                    detailTable.addCell(cell12);
                } else if ((quoteOrderInvoiceInt == 1)) {
                    qutNo = qouteNoTv.getText().toString();
                    cell12 = quoteDetailCell("Order TRN #  ", qutNo, Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Ship Via  ", shipViaBtn.getText().toString(), Element.ALIGN_RIGHT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Order Date  ", quoteModal.getCREATE_DATE(), Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Terms  ", termsBtn.getText().toString(), Element.ALIGN_CENTER);
                    detailTable.addCell(cell12);
                }else if((quoteOrderInvoiceInt==2)){
                    qutNo = qouteNoTv.getText().toString();
                    cell12 = quoteDetailCell("Invoice TRN #  ", qutNo, Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Ship Via  ", shipViaBtn.getText().toString(), Element.ALIGN_RIGHT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Invoice Date  ", quoteModal.getCREATE_DATE(), Element.ALIGN_LEFT);
                    detailTable.addCell(cell12);
                    cell12 = quoteDetailCell("Terms  ", termsBtn.getText().toString(), Element.ALIGN_CENTER);
                    detailTable.addCell(cell12);
                }

                cell12 = quoteDetailCell("FOB  ", fobBtn.getText().toString(), Element.ALIGN_RIGHT);
                detailTable.addCell(cell12);
                // Valid Till shows modifDate, which is today's date, not a date read from the
                // record.
                cell12 = quoteDetailCell("Valid Till Date  ", modifDate, Element.ALIGN_LEFT);
                detailTable.addCell(cell12);
                // Quotes take the account manager from the matched customer record; orders and
                // invoices take it from the button. Any failure writes a blank cell so the grid
                // stays aligned.
                try {
                    if(quoteOrderInvoiceInt==0) {
                        cell12 = quoteDetailCell("Account Manager  ", custDetails.getEMP_NAME(), Element.ALIGN_CENTER);
                        detailTable.addCell(cell12);
                    }else if (quoteOrderInvoiceInt==1){
                        cell12 = quoteDetailCell("Account Manager  ", accountManagerBtn.getText().toString(), Element.ALIGN_CENTER);
                        detailTable.addCell(cell12);
                    }else if(quoteOrderInvoiceInt==2){
                        cell12 = quoteDetailCell("Account Manager  ", accountManagerBtn.getText().toString(), Element.ALIGN_CENTER);
                        detailTable.addCell(cell12);
                    }
                }catch (Exception g){
                    cell12 = quoteDetailCell("Account Manager  ", " ", Element.ALIGN_CENTER);
                    detailTable.addCell(cell12);
                }
                cell12 = quoteDetailCell("Location  ", location_id, Element.ALIGN_RIGHT);
                detailTable.addCell(cell12);

                // Padding cells keep the three-column grid in step around Contact Name.
                cell12 = quoteDetailCell("  ", " ", Element.ALIGN_LEFT);
                detailTable.addCell(cell12);
                cell12 = quoteDetailCell("Contact Name  ", contactName.toString(), Element.ALIGN_CENTER);
                detailTable.addCell(cell12);
                cell12 = quoteDetailCell("", "", Element.ALIGN_CENTER);
                detailTable.addCell(cell12);

                document.add(detailTable);
            } catch (Exception g) {
                Log.i("", "exce");
            }

            try {
                int sno = 0;
                // Seven relative widths, one for each header cell below: No., Item, Description,
                // Qty, Promise Date, Price and Amount.
                PdfPTable itemTable = new PdfPTable(new float[]{1,2,3,1,2,2,2});
                itemTable.setSpacingBefore(20f);
                itemTable.setWidthPercentage(100f);
                itemTable.getDefaultCell().setPadding(3);
                itemTable.getDefaultCell().setUseAscender(true);
                itemTable.getDefaultCell().setUseDescender(true);

                // Colspan is set to 5 and then back to 1 before any cell is added, so every header
                // cell spans a single column.
                itemTable.getDefaultCell().setColspan(5);
                itemTable.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);
                itemTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                itemTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                itemTable.getDefaultCell().setColspan(1);
                itemTable.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);

                itemTable.addCell("\nNo.\n\n");
                itemTable.addCell("\nItem #\n\n");
                itemTable.addCell("\nDescription\n\n");
                itemTable.addCell("\nOrder Qty\n");
                itemTable.addCell("\nPromise\n Date\n\n");
                itemTable.addCell("\nPrice\n\n");
                itemTable.addCell("\nAmount\n\n");
                // Clearing the background makes the item rows unfilled. setHeaderRows(0) means the
                // header row is not repeated on later pages.
                itemTable.getDefaultCell().setBackgroundColor(null);
                itemTable.setHeaderRows(0);

                // This is the same instance used as the key when the map was filled, so the lookup
                // returns this header's items.
                ArrayList<ItemDetailsModal> li = map.get(quoteModal);
                for (ItemDetailsModal modl : li) {

                    RightListViewModal brctlm = null;
                    // The price record comes from the lookup for the current mode, keyed by
                    // document and item number. If it is null, the price selection below throws
                    // and generation stops.
                    if (quoteOrderInvoiceInt == 0) {
                         brctlm = getItemDetailsFromQuote(modl.getQUOTE_NO(),modl.getITEM_NO());
                    }else if(quoteOrderInvoiceInt==1){
                         brctlm = getItemDetailsFromOrder(modl.getQUOTE_NO(),modl.getITEM_NO());
                    }else if(quoteOrderInvoiceInt==2){
                        brctlm = getItemDetailsFromInvoice(modl.getQUOTE_NO(),modl.getITEM_NO());
                    }
                    // sno starts at 0 for each header row, so item numbering restarts for every
                    // document.
                    sno++;
                    itemTable.addCell(cellWithBorderHorRight(Integer.toString(sno)));
                    if (quoteOrderInvoiceInt == 0) {
                        getQuotes(modl.getQUOTE_NO());
                    } else if (quoteOrderInvoiceInt == 1) {
                        getOrders(modl.getQUOTE_NO());
                    } else if(quoteOrderInvoiceInt==2){
                        getInvoices(modl.getQUOTE_NO());
                    }
                    itemTable.addCell(cellWithBorderHorLeft(modl.getITEM_NO()));
                    if(modl.getITEM_DESC()!=null && modl.getITEM_DESC().length()>0){
                        itemTable.addCell(cellWithBorderHorLeft(modl.getITEM_DESC()));
                    }else{
                        itemTable.addCell(cellWithBorderHorLeft("(no description available)"));
                    }
                    itemTable.addCell(cellWithBorderHorCentral(modl.getORD_QTY()));
                    Font font13 = new Font(Font.FontFamily.HELVETICA, 9, Font.NORMAL);
                    Paragraph brk = new Paragraph();
                    brk.setFont(font13);
                    brk.add("\n\n" + modifDate + "\n\n");
                    brk.setAlignment(Paragraph.ALIGN_RIGHT);
                    PdfPCell pdfCell1 = new PdfPCell(brk);
                    pdfCell1.setVerticalAlignment(Element.ALIGN_CENTER);
                    pdfCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    // The Promise Date cell shows modifDate, which is today's date.
                    itemTable.addCell(cellWithBorderHorCentral(modifDate));
                    // "0.0f" parses as 0 with both Float.parseFloat and Double.parseDouble, since
                    // Java accepts a trailing f, so an item with no usable price shows 0.00.
                    String price="0.0f";
                    // Example with price_option 2: if ITEM_PRICE2 is null and ITEM_PRICE is
                    // "4.25", the price is 4.25; if both are null, the 0 default stays.
                    if(price_option==1){
                        if(brctlm.getITEM_PRICE()!=null){
                            price = brctlm.getITEM_PRICE();
                        }
                    }else if(price_option==2){
                        if(brctlm.getITEM_PRICE2()!=null){
                            price = brctlm.getITEM_PRICE2();
                        }else if(brctlm.getITEM_PRICE()!=null){
                            price = brctlm.getITEM_PRICE();
                        }
                    }else{
                        if(brctlm.getITEM_PRICE3()!=null){
                            price = brctlm.getITEM_PRICE3();
                        }else if(brctlm.getITEM_PRICE()!=null){
                            price = brctlm.getITEM_PRICE();
                        }
                    }

                    // The amount is quantity times price, computed in float and then formatted to
                    // two decimals. For example, ORD_QTY "3" with price "2.50" gives 7.5, printed
                    // as "7.50".
                    Float amnt = (Float.parseFloat(modl.getORD_QTY()) * Float.parseFloat(price));
                    double priceTwoDec = Double.parseDouble(price.replace(",",""));
                    double amntTwoDec = Double.parseDouble(amnt.toString().replace(",",""));
                    itemTable.addCell(cellWithBorderHorRight(f.format(priceTwoDec)));
                    itemTable.addCell(cellWithBorderHorRight(f.format(amntTwoDec)));
                }
                document.add(itemTable);
            }catch(Exception e){
                document.close();
                Log.i("", "Exception Creating Error");
                Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        try{
            // Four relative columns, 4:1:1:2, holding a blank spacer, the label, a colon and the
            // value.
            PdfPTable table1 = new PdfPTable(new float[]{4f, 1f, 1f, 2f});

            table1.setSpacingBefore(20f);
            table1.setWidthPercentage(100f);
            table1.getDefaultCell().setUseAscender(true);
            table1.getDefaultCell().setUseDescender(true);
            table1.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);
            table1.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            table1.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            table1.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);

            // Totals and notes come only from the first header row, even when several numbers were
            // requested. An empty list throws here and is handled by the catch below.
            QuotesModal modal = quotes.get(0);
            // Commas are removed before parsing, so "1,200.00" reads as 1200.0.
            Double subTotal = Double.parseDouble(modal.getSUBTOTAL_AMOUNT().replace(",",""));
            Double nh = Double.parseDouble(modal.getSHIPPING_AMOUNT().replace(",",""));
            Double taxAmnt = Double.parseDouble(modal.getTAX_AMOUNT().replace(",",""));

            table1.addCell(cellWithBorder("                          "));
            table1.addCell(cellWithBorder("Sub Total"));
            table1.addCell(cellWithBorder(":"));
            table1.addCell(cellWithBorder(f.format(subTotal)));
            table1.addCell(cellWithBorder("                          "));
            table1.addCell(cellWithBorder("S & H"));
            table1.addCell(cellWithBorder(":"));
            table1.addCell(cellWithBorder(f.format(nh)));
            table1.addCell(cellWithBorder("                          "));
            table1.addCell(cellWithBorder("Tax Amount"));
            table1.addCell(cellWithBorder(":"));
            table1.addCell(cellWithBorder(f.format(taxAmnt)));
            table1.addCell(cellWithBorder("                          "));
            table1.addCell(cellWithBorder("Insurance"));
            table1.addCell(cellWithBorder(":"));
            table1.addCell(cellWithBorder("0.00"));
            // Total is subtotal plus shipping plus tax plus 0 for insurance; for example, 1200.00
            // + 15.00 + 96.00 prints as "$1311.00". The Insurance row always shows 0.00, and
            // INSURE_AMOUNT is not read here.
            Double total = (Double.parseDouble(modal.getSUBTOTAL_AMOUNT().replace(",",""))) + (Double.parseDouble(modal.getSHIPPING_AMOUNT().replace(",",""))) + (Double.parseDouble(modal.getTAX_AMOUNT().replace(",",""))) + (Double.parseDouble("0.00"));
            table1.addCell(cellWithBorder("                          "));
            table1.addCell(cellWithBorderWithBold("Total"));
            table1.addCell(cellWithBorderWithBold(":"));
            table1.addCell(cellWithBorderWithBold("$"+f.format(total)));

            document.add(table1);
            // Each add uses the paragraph's font at the moment of the call, so "Notes : " is bold
            // and the notes text is normal.
            Font font10 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
            Paragraph paragraph = new Paragraph();
            paragraph.setFont(font10);
            paragraph.add("Notes : ");
            paragraph.setFont(font9);
            paragraph.add(modal.getNOTES());
            document.add(paragraph);
            // Closing finishes writing the file; isPdfCreated is set only after that succeeds.
            document.close();
            isPdfCreated=true;
            return;
        }catch(Exception w){
            document.close();
            Log.i("", "Exception Creating Error");
            Toast.makeText(HomeActivity.this, "Pdf Creation exception", Toast.LENGTH_SHORT).show();
        }
    }
}
