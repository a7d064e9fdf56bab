/*
 * Builds a receipt-style invoice PDF with iText when the screen's button is tapped, writes it to a
 * "pdf" folder under external storage, and then sends that same file to the Android print service.
 * The content is a fixed set of stacked tables (title, date and number, bill/ship addresses, order
 * details, item list, totals footer, notes), and the item rows come from an inline JSON string.
 * The static helpers each return one styled PdfPCell whose colspan and borders are tuned so the
 * footer's cells tile a ten-column grid, and currencyFormat turns amount strings into two-decimal
 * US-style text. The document must be closed before previewpdf1 runs, because the print adapter
 * reads the finished file from disk.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import com.jalnevo.adapter.PdfDocumentAdapter;

public class TestFile extends Activity {

    /**
     * Blank-line paragraph used as a vertical spacer between tables; it is replaced with a fresh
     * Paragraph each time it is used.
     */
    private Paragraph nLine;
    /**
     * Prefix written before every footer amount, followed by a space; item-row amounts are printed
     * without it. Being public static, any change affects all later renders.
     */
    public static String is_currencySymbol = "$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_new);

        // The layout must contain this id, otherwise findViewById returns null and setting the
        // listener throws.
        Button btnSavePDF = (Button) findViewById(R.id.btn_generate_pdf);
        btnSavePDF.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // The whole PDF build, file write and print request run synchronously inside this
                // click handler.
                generatePDFNew();
            }
        });

    }

    /**
     * Lays out the invoice top to bottom by adding tables to one Document in display order, so
     * moving a block means moving its add call. Any exception inside the try is logged and the
     * document closed, so a failure produces no print job and no error shown to the user.
     */
    private void generatePDFNew() {
        String file_name = "Invoice_123.pdf";
        // This folder and file name must match the path that previewpdf1 rebuilds, since the print
        // adapter is pointed at that path.
        String outpath = Environment.getExternalStorageDirectory().toString() + "/pdf/";
        File file = new File(outpath);
        String mFilePath = outpath + file_name;
        String filePath = Environment.getExternalStorageDirectory().toString();
        File dir = new File(filePath + "/pdf/");
        // mkdirs returns false when the folder already exists, so its result is not a failure
        // signal; if the folder truly cannot be made, the FileOutputStream below throws and the
        // catch handles it.
        dir.mkdirs();

        // Built once here and shared; only defaultofdefaulttext is used by cells inside this
        // method, while the helpers create their own fonts per call.
        Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.BOLD);
        Font contentBoldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.NORMAL);
        // Narrow, tall receipt-style page
        Rectangle pageSize = new RectangleReadOnly(297.0f, 1485.0f);
        // Page size is passed both to the constructor and to setPageSize; the setter affects pages
        // opened after it is called.
        Document mDocument = new Document(pageSize);
        mDocument.setPageSize(pageSize);
        mDocument.addAuthor("Acme Invoices");
        mDocument.addCreator("Acme Invoices");

        try {
            // The writer must be attached before open(), because open() starts writing the PDF
            // header to this stream.
            PdfWriter mPdfWriter = PdfWriter.getInstance(mDocument, new FileOutputStream(mFilePath));
            mDocument.open();
            // Used to add table

            PdfPTable parentTable = new PdfPTable(2);
            parentTable.setWidthPercentage(100);
            mDocument.add(parentTable);

            nLine = new Paragraph();
            nLine.add("\n");
            mDocument.add(nLine);

            // One-column table at 40% of page width, pushed to the right edge by the alignment set
            // below.
            PdfPTable titlehContent = new PdfPTable(1);
            titlehContent.setWidthPercentage(40);

            PdfPCell mDesHeader = new PdfPCell();
            // tilteCell already gives a bold 10pt right-aligned cell with no border; the border
            // call that follows repeats that setting.
            mDesHeader = new PdfPCell(tilteCell("INVOICE", Element.ALIGN_RIGHT));
            mDesHeader.setBorder(Rectangle.NO_BORDER);
            titlehContent.addCell(mDesHeader);


            titlehContent.setHorizontalAlignment(Element.ALIGN_RIGHT);
            mDocument.add(titlehContent);


            // Relative widths {2, 2} split the table into two equal columns, each 20% of the page
            // since the table is 40% wide.
            PdfPTable invoiceId = new PdfPTable(new float[]{2, 2});
            invoiceId.setSpacingBefore(5);
            invoiceId.setWidthPercentage(40);
            invoiceId.setHorizontalAlignment(Element.ALIGN_RIGHT);

            invoiceId.addCell("DATE");
            invoiceId.addCell("INVOICE #");

            // Marks the first row as a header, which iText repeats at the top of each new page the
            // table spills onto. getRow(0) exists here because two cells have already filled that
            // row.
            invoiceId.setHeaderRows(1);
            for (PdfPCell mHdr : invoiceId.getRow(0).getCells()) {
                mHdr.setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            invoiceId.addCell("14/09/2020");
            invoiceId.addCell("098765");

            // Row 1 is complete only because exactly two cells were added after the header; adding
            // fewer would leave getRow(1) without a finished row to return.
            PdfPCell[] cells = invoiceId.getRow(1).getCells();
            for (int j=0;j < cells.length; j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            mDocument.add(invoiceId);

            nLine = new Paragraph();
            nLine.add("\n");
            mDocument.add(nLine);


            // Two equal columns at full width: a header row with the labels, then one row holding
            // the two address blocks.
            PdfPTable billTo = new PdfPTable(new float[]{2, 2});
            billTo.setSpacingBefore(10);
            billTo.setWidthPercentage(100);
            billTo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell mBillToHeader = new PdfPCell();
            mBillToHeader = new PdfPCell(new Phrase("Bill To : ", defaultofdefaulttext));
            billTo.addCell(mBillToHeader);

            PdfPCell mShipToHeader = new PdfPCell(new Phrase("Ship To : ", defaultofdefaulttext));
            billTo.addCell(mShipToHeader);
            billTo.setHeaderRows(1);

            for (PdfPCell mHdr : billTo.getRow(0).getCells()) {
                mHdr.setHorizontalAlignment(Element.ALIGN_LEFT);

            }

            PdfPCell mParentContentBillToTable = new PdfPCell();
            // Embedded newlines break the address into three lines inside the one cell; the 12pt
            // top and bottom padding gives the block breathing room.
            PdfPCell mBillToInnerTable = new PdfPCell(new Phrase("TEST1\n123 WEST,\nWOODLAND PARK, CO, 123456", defaultofdefaulttext));
            mBillToInnerTable.setPaddingTop(12f);
            mBillToInnerTable.setPaddingBottom(12f);
            billTo.addCell(mBillToInnerTable);

            PdfPCell mShipToInnerTable = new PdfPCell(new Phrase("TEST2\n" + "258 EAST,\n" + "WOODLAND PARK1, CO, 987654", defaultofdefaulttext));
            mShipToInnerTable.setPaddingTop(12f);
            mShipToInnerTable.setPaddingBottom(12f);
            billTo.addCell(mShipToInnerTable);

            PdfPCell[] mcells = billTo.getRow(1).getCells();
            for (int j=0;j < mcells.length; j++){

                mcells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            mDocument.add(billTo);


            // Widths {1, 1, 2} give 25%, 25% and 50% of the page, so the longer manager name gets
            // the wide column.
            PdfPTable orderId= new PdfPTable(new float[]{1, 1, 2});
            orderId.setSpacingBefore(5);
            orderId.setWidthPercentage(100);
            orderId.setHorizontalAlignment(Element.ALIGN_RIGHT);


            PdfPCell mpotHeader = new PdfPCell();
            mpotHeader = new PdfPCell(tableHeaderCell("PO #", Element.ALIGN_CENTER));
            orderId.addCell(mpotHeader);

            PdfPCell mTOC = new PdfPCell(tableHeaderCell("TERMS", Element.ALIGN_CENTER));
            orderId.addCell(mTOC);

            PdfPCell mAM = new PdfPCell(tableHeaderCell("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
            orderId.addCell(mAM);


            orderId.setHeaderRows(1);

            for (PdfPCell mHdr : orderId.getRow(0).getCells()) {
                mHdr.setHorizontalAlignment(Element.ALIGN_CENTER);
            }
                PdfPCell mpotHeader1 = new PdfPCell();
                // The values reuse the header style (bold 10pt, no wrapping), so long values run
                // past the cell instead of breaking onto a new line.
                mpotHeader1 = new PdfPCell(tableHeaderCell("012", Element.ALIGN_LEFT));
            orderId.addCell(mpotHeader1);

            PdfPCell mTOC2 = new PdfPCell(tableHeaderCell("30 DAYS", Element.ALIGN_LEFT));
            orderId.addCell(mTOC2);

            PdfPCell mAM3 = new PdfPCell(tableHeaderCell("TEST USER", Element.ALIGN_LEFT));
            orderId.addCell(mAM3);

            mAM3.setPaddingTop(12f);
            mAM3.setPaddingBottom(12f);

            PdfPCell[] cells1 = orderId.getRow(1).getCells();
            for (int j=0;j < cells1.length; j++){
                cells1[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            mDocument.add(orderId);




            //ITEM DESCRIPTION TABLE
            Log.d("TESTING123", "TESTING 1");

            // Widths {1, 2, 1} make code 25%, description 50% and amount 25% of the page.
            PdfPTable itemDescHeader = new PdfPTable(new float[]{1, 2, 1});


            itemDescHeader.setSpacingBefore(5);
            itemDescHeader.setWidthPercentage(100);

            itemDescHeader.setHorizontalAlignment(Element.ALIGN_RIGHT);


            PdfPCell mItemCode1 = new PdfPCell();
            mItemCode1 = new PdfPCell(tableHeaderCell("ITEM CODE", Element.ALIGN_CENTER));
            itemDescHeader.addCell(mItemCode1);

            PdfPCell mItemDecp = new PdfPCell(tableHeaderCell("DESCRIPTION", Element.ALIGN_CENTER));
            itemDescHeader.addCell(mItemDecp);



            PdfPCell mqty = new PdfPCell(tableHeaderCell("AMOUNT", Element.ALIGN_CENTER));
            itemDescHeader.addCell(mqty);





            itemDescHeader.setHeaderRows(1);

            for (PdfPCell mHdr : itemDescHeader.getRow(0).getCells()) {
                mHdr.setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            PdfPCell mItemRow = new PdfPCell();

            String sItemCode="";
            String sDescp="";
            String sQty="";

            // Each element needs "id", "desc" and "amount" keys; getString throws if one is
            // missing, which aborts the whole PDF through the catch below. Repeated entries are
            // rendered as separate rows.
            JSONObject mJsonObject4 = new JSONObject("{\"RESULT\":[{\"id\": \"216002\",\"desc\": \"JASON JUICE\",\"amount\": \"100\"},{\"id\": \"216\",\"desc\": \"RICARDO JUICE\",\"amount\": \"20\"},{\"id\": \"123\",\"desc\": \"FACE MASK\",\"amount\": \"100\"},{\"id\": \"121\",\"desc\": \"FACE MASK2\",\"amount\": \"100\"},{\"id\": \"456\",\"desc\": \"LAPTOP\",\"amount\": \"2500\"},{\"id\": \"5684\",\"desc\": \"SPEAKERS\",\"amount\": \"1500\"},{\"id\": \"ABC1\",\"desc\": \"BLUETOOTH SPEAKER\",\"amount\": \"1000\"},{\"id\": \"BOT1\",\"desc\": \"WATER BOTTLE\",\"amount\": \"250\"},{\"id\": \"CA1\",\"desc\": \"USB CABLE\",\"amount\": \"50\"},{\"id\": \"KEY1\",\"desc\": \"KAYBOARD\",\"amount\": \"1000\"},{\"id\": \"HE\",\"desc\": \"HEADSET\",\"amount\": \"100\"},{\"id\": \"HE\",\"desc\": \"HEADSET\",\"amount\": \"100\"},{\"id\": \"HE\",\"desc\": \"HEADSET\",\"amount\": \"100\"},{\"id\": \"HE\",\"desc\": \"HEADSET\",\"amount\": \"100\"},{\"id\": \"AIR\",\"desc\": \"AIRPOD\",\"amount\": \"2500\"},{\"id\": \"AIR\",\"desc\": \"AIRPOD\",\"amount\": \"2500\"},{\"id\": \"AIR\",\"desc\": \"AIRPOD\",\"amount\": \"2500\"}]}");

            JSONArray mJsonArr4 = mJsonObject4.getJSONArray("RESULT");

            // Adds exactly three cells per item, so each iteration fills one full row of the
            // three-column table.
            for (int g = 0; g < mJsonArr4.length(); g++) {
                JSONObject listObjData = mJsonArr4.getJSONObject(g);
                sItemCode = listObjData.getString("id");
                sDescp = listObjData.getString("desc");
                sQty = listObjData.getString("amount");

                PdfPCell mList1 = new PdfPCell(tableCell(sItemCode,Element.ALIGN_LEFT ));
                // Only left and right borders are drawn on item cells, so the rows read as
                // continuous columns with no horizontal rules between them.
                mList1.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
                itemDescHeader.addCell(mList1);

                PdfPCell mList2 = new PdfPCell(tableCell(sDescp,Element.ALIGN_LEFT ));
                mList2.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
                itemDescHeader.addCell(mList2);


                // Right-aligned, so with two fixed decimals the amounts line up on the
                // point.
                PdfPCell mList3 = new PdfPCell(tableCell(""+currencyFormat(sQty),Element.ALIGN_RIGHT));
                mList3.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
                itemDescHeader.addCell(mList3);
                // Each amount first goes through currencyFormat, so "2500" prints as 2,500.00 and
                // "20" as 20.00.
                mList3.setPaddingTop(6.0f);
                mList3.setPaddingBottom(6.0f);

            }

            // One blank row whose cells add a bottom border, closing the open-sided item columns
            // into a box.
            PdfPCell mList1 = new PdfPCell(new Phrase("\n", defaultofdefaulttext));
            mList1.setBorder( Rectangle.LEFT + Rectangle.BOTTOM);
            itemDescHeader.addCell(mList1);

            PdfPCell mList2 = new PdfPCell(new Phrase("\n", defaultofdefaulttext));
            mList2.setBorder( Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
            itemDescHeader.addCell(mList2);



            PdfPCell mList3 = new PdfPCell(new Phrase("\n", defaultofdefaulttext));
            mList3.setBorder( Rectangle.RIGHT + Rectangle.LEFT + Rectangle.BOTTOM);
            itemDescHeader.addCell(mList3);


            mDocument.add(itemDescHeader);

            //FOOTER TABLE
            PdfPTable totalHeader = new PdfPTable(10);

            totalHeader.setWidthPercentage(100);
            totalHeader.setSpacingBefore(5);


            totalHeader.setHorizontalAlignment(Element.ALIGN_CENTER);

            // Row layout traced: this 5-wide, 2-tall box plus Sub Total (2) and its value (3)
            // fills row one's ten columns; row two's left half is still occupied, so only Discount
            // (2) and its value (3) are needed.
            PdfPCell mTotal = tableFotterCellhrowspan("Ordered By             :  Jordan",Element.ALIGN_LEFT);
            totalHeader.addCell(mTotal);

            PdfPCell mSubTotal = tableFotterCellwithTop("Sub Total",Element.ALIGN_LEFT);
            totalHeader.addCell(mSubTotal);
            PdfPCell mSubTotalValue = tableFotterCellwithTop1(is_currencySymbol+" "+currencyFormat("10000"),Element.ALIGN_RIGHT);
            totalHeader.addCell(mSubTotalValue);

            PdfPCell mDiscount = tableFotterCellnewSecond("Discount", Element.ALIGN_LEFT);
            totalHeader.addCell(mDiscount);
            PdfPCell mDiscount2 = tableFotterCell2(is_currencySymbol+" "+currencyFormat("10"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mDiscount2);

            // The same pattern repeats: each new 5-wide box starts a row pair, followed by two
            // caption/amount pairs for the right half.
            PdfPCell mDelivered = tableFotterCellhrowspan("Delivered By           :  Admin",Element.ALIGN_LEFT);
            totalHeader.addCell(mDelivered);

            PdfPCell mSh = tableFotterCell("S & H", Element.ALIGN_LEFT);
            totalHeader.addCell(mSh);
            PdfPCell mSh2 = tableFotterCell2(is_currencySymbol+" "+currencyFormat("0"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mSh2);

            PdfPCell mDelivered2 = tableFotterCellnewSecond("Insurance",Element.ALIGN_LEFT);
            totalHeader.addCell(mDelivered2);
            PdfPCell mIn2 = tableFotterCell2(is_currencySymbol+" "+currencyFormat("0"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mIn2);

            PdfPCell mDelivered3 = tableFotterCellhrowspan("Received By            :  Morgan",Element.ALIGN_LEFT);
            totalHeader.addCell(mDelivered3);


            PdfPCell mSalesTax = tableFotterCell("Sales Tax", Element.ALIGN_LEFT);
            totalHeader.addCell(mSalesTax);
            PdfPCell mSalesTax3 = tableFotterCell2(is_currencySymbol + " " + currencyFormat("16.25"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mSalesTax3);

            PdfPCell mSalesTax2 = tableFotterCellnewSecond("CRV",Element.ALIGN_LEFT);
            totalHeader.addCell(mSalesTax2);
            PdfPCell mSalesTax4 = tableFotterCell2(is_currencySymbol+" "+currencyFormat("0"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mSalesTax4);

            // Beside the date box, an empty caption and a "\n" amount cell make a blank right-half
            // row before Total.
            PdfPCell mDelivered4 = tableFotterCellhrowspan("Date                         :  14/09/2020",Element.ALIGN_LEFT);
            totalHeader.addCell(mDelivered4);
            PdfPCell mSalesTax5 = tableFotterCell("", Element.ALIGN_LEFT);
            totalHeader.addCell(mSalesTax5);
            PdfPCell mSalesTax6 = tableFotterCell2("\n", Element.ALIGN_RIGHT);
            totalHeader.addCell(mSalesTax6);

            PdfPCell mTotalSign = tableFotterCellnewSecond("Total",Element.ALIGN_LEFT);
            totalHeader.addCell(mTotalSign);
            PdfPCell mTotalSign1 = tableFotterCell2(is_currencySymbol + " " + currencyFormat("250000"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mTotalSign1);

            // Signature row: 3 columns of label plus the 2-column cell below make the left five,
            // then Paid/Credits (2) and its amount (3) complete the ten.
            PdfPCell mForSign = tableFotterCellhrow1("Received By (Sign) :", Element.ALIGN_LEFT);
            totalHeader.addCell(mForSign);

            // No image is supplied here, so the helper's image load fails and is ignored, leaving
            // a blank white cell beside the signature label.
            PdfPCell mPImg = tableFotterCellhrowNew(" ", Element.ALIGN_CENTER, "");
            totalHeader.addCell(mPImg);

            PdfPCell mPrev = tableFotterCell7("Paid/Credits",Element.ALIGN_LEFT);
            totalHeader.addCell(mPrev);
            PdfPCell mPrev2 = tableFotterCell8(is_currencySymbol+" "+currencyFormat("0"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mPrev2);

            // Five columns wide and two rows tall, this bordered empty block sits beside Amount
            // Due in the left half.
            totalHeader.addCell(tableFotterCellEmpty("",Element.ALIGN_LEFT));

            PdfPCell mPrev3 = tableFotterCell7("Amount Due", Element.ALIGN_LEFT);
            totalHeader.addCell(mPrev3);
            PdfPCell mPrev4 = tableFotterCell8(is_currencySymbol+" "+currencyFormat("250000"), Element.ALIGN_RIGHT);
            totalHeader.addCell(mPrev4);

            mDocument.add(totalHeader);

            // Borderless single-column notes block at 55% of page width, aligned left.
            PdfPTable mNoteIos = new PdfPTable(1);
            mNoteIos.setWidthPercentage(55);
            mNoteIos.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell mNotePading = new PdfPCell();
            mNotePading.setHorizontalAlignment(Element.ALIGN_LEFT);
            Font nontefont = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);

            PdfPCell mNote = new PdfPCell(new Phrase("Notes : ", nontefont));
            mNote.setBorder(Rectangle.NO_BORDER);
            mNoteIos.addCell(mNote);

            String sNote = "Test notes data comes here \n"+
                            "Test notes data comes here \n"+
                            "Test notes data comes here \n"+
                            "Test notes data comes here \n"+
                            "Test notes data comes here \n"+
                            "Test notes data comes here \n";
            PdfPCell mNoteIot = new PdfPCell(new Phrase(sNote, nontefont));
            mNoteIot.setBorder(Rectangle.NO_BORDER);
            mNoteIos.addCell(mNoteIot);

            mDocument.add(mNoteIos);

            // Closing finishes and flushes the PDF before the print adapter opens the file by
            // path.
            mDocument.close();
            previewpdf1(file_name, outpath);



        } catch (Exception e) {
            // The document is closed here as well so the writer releases the output stream after a
            // failure.
            Log.d("EXCEPTION", "New exception - " + e);
            mDocument.close();
        }
    }


    /**
     * Bold 10pt header text with no border and 10pt bottom padding; the caller's align value sets
     * the horizontal alignment.
     */
    public PdfPCell tilteCell(String headerPhrase, int align) {
        Font defaultText = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD);
        Phrase phrase = new Phrase(headerPhrase, defaultText);
        PdfPCell ce = new PdfPCell(phrase);
        ce.setPadding(2f);
        ce.setPaddingBottom(10f);
        ce.setColspan(2);
        ce.setHorizontalAlignment(align);
        ce.setBorder(Rectangle.NO_BORDER);
        return ce;
    }




    /**
     * Rebuilds the file location from directory and name, then submits a print job whose adapter
     * reads that file. The job name is the file name.
     */
    private void previewpdf1(String sFileNames,String sDirs) {
        File file1 = new File(sDirs, sFileNames);
        // FileProvider throws IllegalArgumentException when the file lies outside the provider's
        // configured paths. This call sits outside the local try, so such a failure propagates to
        // generatePDFNew's catch.
        FileProvider.getUriForFile(this, "com.jalnevo.provider", file1);
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        try {
            // Recomputed the same way as in generatePDFNew, so it only matches when callers pass
            // that same directory.
            String outpath = Environment.getExternalStorageDirectory().toString() + "/pdf/";
            String mFilePath11 = outpath + sFileNames;
            PdfDocumentAdapter pda = new PdfDocumentAdapter(this, mFilePath11);

            // Create a print job with name and adapter instance
            String jobName = sFileNames;

            // Build PrintAttributes
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            // The print dialog opens with this media size preselected; the user can still change
            // it there.
            builder.setMediaSize(PrintAttributes.MediaSize.JPN_YOU4); // Set desired media size

            // print() returns at once and shows the system print UI; the adapter supplies the
            // pages to the print framework.
            printManager.print(jobName, pda, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Three-column amount cell with bottom and right borders, closing the lower-right corner of
     * the footer grid.
     */
    public static PdfPCell tableFotterCell8(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(3);
        cells.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Two-column bold caption. setBorder replaces rather than combines, so only the left and
     * bottom borders of the second call are drawn.
     */
    public static PdfPCell tableFotterCell7(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setColspan(2);
        cells.setBorder(Rectangle.TOP);
        cells.setBorder(Rectangle.LEFT + Rectangle.BOTTOM);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Two-column caption bordered on the left and top, with 5pt padding on all sides.
     */
    public static PdfPCell tableFotterCellwithTop2(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setNoWrap(false);
        cells.setColspan(2);
        cells.setBorder(Rectangle.LEFT + Rectangle.TOP);
        cells.setHorizontalAlignment(Align);

        return cells;
    }

    /**
     * Three-column amount cell with right and top borders, pairing with tableFotterCellwithTop to
     * draw the top edge of the totals block.
     */
    public static PdfPCell tableFotterCellwithTop1(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(3);
        cells.setBorder(Rectangle.RIGHT + Rectangle.TOP);
        cells.setHorizontalAlignment(Align);

        return cells;
    }

    /**
     * Three-column amount cell with only a right border, so stacked rows form the block's right
     * edge without lines between them.
     */
    public static PdfPCell tableFotterCell2(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(3);
        cells.setBorder(Rectangle.RIGHT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }


    /**
     * Single-column borderless bold cell with 5pt padding.
     */
    public static PdfPCell tableFotterCell21(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(1);
        cells.setBorder(Rectangle.NO_BORDER);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Two-column caption with only a left border, used for the right-half rows that sit under a
     * row-spanning box.
     */
    public static PdfPCell tableFotterCellnewSecond(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(2);
        cells.setBorder(Rectangle.LEFT);
        cells.setHorizontalAlignment(Align);
        cells.setVerticalAlignment(14);
        return cells;
    }

    /**
     * Three-column bold label with extra bottom padding to leave signing space; the second
     * setBorder leaves only the left border.
     */
    public static PdfPCell tableFotterCellhrow1(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(25f);
        cells.setNoWrap(false);
        cells.setColspan(3);
        cells.setBorder(Rectangle.TOP);
        cells.setBorder(Rectangle.LEFT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Blank five-column, two-row box; the second setBorder leaves bottom, left and right borders.
     */
    public static PdfPCell tableFotterCellEmpty(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setNoWrap(false);
        cells.setColspan(5);
        cells.setRowspan(2);
        cells.setBorder(Rectangle.TOP);
        cells.setBorder(Rectangle.BOTTOM + Rectangle.LEFT + Rectangle.RIGHT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Blank four-column, two-row box; only left and right borders remain after the second
     * setBorder.
     */
    public static PdfPCell tableFotterCellEmpty1(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setNoWrap(false);
        cells.setColspan(4);
        cells.setRowspan(2);
        cells.setBorder(Rectangle.TOP);
        cells.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Tries to fetch an image from a URL, scale it to 50% and add it as an inline chunk offset 5pt
     * right and 5pt down. Any failure, such as a malformed URL or unreachable host, is ignored and
     * the cell keeps only its text. Spans four columns.
     */
    public static PdfPCell tableFotterCellhrowNew_old(String paymentMessage, int align, String sLogoPath) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        PdfPCell payementMessage = new PdfPCell(new Phrase(paymentMessage, font));
        try {
            URL url = new URL(sLogoPath);
            Image image1 = Image.getInstance(url);
            image1.scalePercent(50f);
            payementMessage.addElement(new Chunk(image1, 5, -5));
        }catch(Exception ex) {
            // the cell is still usable without the image
        }
        payementMessage.setPadding(25f);
        payementMessage.setPaddingBottom(10f);
        payementMessage.setNoWrap(false);
        payementMessage.setColspan(4);
        payementMessage.setBorder(Rectangle.TOP);
        payementMessage.setBorder(Rectangle.BOTTOM + Rectangle.LEFT + Rectangle.RIGHT);
        payementMessage.setHorizontalAlignment(align);
        return payementMessage;
    }

    /**
     * Adds an image loaded from the given path when it can be read; on any exception the cell
     * stays text-only. Once addElement succeeds, iText uses composite mode and the phrase passed
     * to the constructor is no longer shown. Of the two setBorder calls only RIGHT remains.
     */
    public static PdfPCell tableFotterCellhrowNew(String paymentMessage, int align, String sLogoPath) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        PdfPCell payementMessage = new PdfPCell(new Phrase(paymentMessage, font));
        try {
            payementMessage.addElement(Image.getInstance(sLogoPath));
        }catch(Exception ex) {
            // the cell is still usable without the image
        }
        payementMessage.setPadding(3f);
        payementMessage.setBackgroundColor(new BaseColor(255, 255, 255));
        payementMessage.setNoWrap(false);
        payementMessage.setColspan(2);
        payementMessage.setBorder(Rectangle.TOP);
        payementMessage.setBorder(Rectangle.RIGHT);
        payementMessage.setHorizontalAlignment(Element.ALIGN_LEFT);
        payementMessage.setVerticalAlignment(0);
        return payementMessage;
    }

    /**
     * Bold 10pt cell with 2pt padding and wrapping disabled, so text wider than the column
     * overflows rather than breaking.
     */
    public static PdfPCell tableHeaderCell(String headerstring, int Align) {
        Font defaultText = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD);
        Phrase phrase = new Phrase(headerstring, defaultText);
        PdfPCell headerCell = new PdfPCell(phrase);
        headerCell.setPadding(2f);
        headerCell.setNoWrap(true);
        headerCell.setHorizontalAlignment(Align);
        return headerCell;
    }

    /**
     * Plain 9pt cell with only a left border; the item loop replaces that border with left and
     * right.
     */
    public static PdfPCell tableCell(String val, int Align) {
        Font defaultText = new Font(Font.FontFamily.TIMES_ROMAN, 9.0f, Font.NORMAL);
        Phrase phrase = new Phrase(val, defaultText);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setBorder(Rectangle.LEFT);
        cell.setHorizontalAlignment(Align);
        return cell;
    }


    /**
     * Normalises an amount string to exactly two decimals with US grouping. Examples: "10000"
     * becomes 10,000.00, "5." becomes 5.00, ".5" becomes 0.50, "1.005" rounds half-up to 1.01, and
     * a non-numeric string such as "abc" returns 0.00. A null value throws NullPointerException,
     * because contains() runs before the try.
     */
    public static String currencyFormat(String value) {
        String delimiter = ".";
        // Adding ".00" guarantees the split below yields at least two parts, so valueArr[1] is
        // always present.
        if (!value.contains(delimiter))
            value += delimiter + "00";

        // The -1 limit keeps trailing empty strings, so "5." splits to ["5", ""] instead of ["5"].
        // With more than one point, such as "1.2.3", only the first two parts are kept, giving
        // 1.20.
        String[] valueArr = value.split("\\.", -1);
        // An empty integer part, as in ".75", becomes "0" so the rebuilt string is a valid number.
        if (valueArr[0].length() == 0) {
            valueArr[0] = "0";
        } else {
            valueArr[0] = valueArr[0];
        }
        // Pads the fraction to at least two digits; longer fractions are kept whole and rounded by
        // setScale below.
        if (valueArr[1].length() == 0) {
            valueArr[1] = "00";
        } else if (valueArr[1].length() == 1) {
            // padding 1 to 2
            valueArr[1] = valueArr[1] + "0";
        } else {
            valueArr[1] = valueArr[1];
        }
        value = valueArr[0] + delimiter + valueArr[1];

        // Forcing Locale.US fixes a comma for grouping and a period for decimals regardless of the
        // device locale.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.setGroupingUsed(true);
        formatter.applyPattern("#,##0.00");
        try {
            // trim() strips surrounding spaces before parsing; BigDecimal throws on anything else
            // non-numeric, which lands in the catch.
            BigDecimal originalVal = new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            String currencyVal = formatter.format(originalVal);
            // Fallback for output with no decimal point: appends the point and two digits taken
            // from the BigDecimal's own string.
            if (currencyVal.indexOf(".") == -1) {
                String decimal = originalVal.toString();
                currencyVal += decimal.substring(decimal.indexOf("."), decimal.indexOf(".") + 3);
            }
            return currencyVal;

        } catch (Exception e) {
            // Any parse or format failure yields 0.00 instead of an exception, so bad amounts show
            // as zero in the PDF.
            return "0.00";
        }

    }

    /**
     * Five-column, two-row label box with all four borders and 20pt bottom padding; it fills the
     * left half of two footer rows.
     */
    public static PdfPCell tableFotterCellhrowspan(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);

        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(20f);
        cells.setNoWrap(false);
        cells.setColspan(5);
        cells.setRowspan(2);
        cells.setBorder(Rectangle.TOP);
        cells.setBorder(Rectangle.BOTTOM + Rectangle.RIGHT + Rectangle.LEFT + Rectangle.TOP);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

    /**
     * Two-column caption with left and top borders, drawing the top-left edge of the totals block.
     */
    public static PdfPCell tableFotterCellwithTop(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(2);
        cells.setBorder(Rectangle.LEFT + Rectangle.TOP);
        cells.setHorizontalAlignment(Align);

        return cells;
    }

    /**
     * Two-column caption with only a left border, stacked under other captions to continue the
     * block's left edge.
     */
    public static PdfPCell tableFotterCell(String str, int Align) {
        Font defaultofdefaulttext = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Phrase preData = new Phrase(str,defaultofdefaulttext);
        PdfPCell cells = new PdfPCell(preData);
        cells.setPadding(5f);
        cells.setPaddingBottom(5f);
        cells.setNoWrap(false);
        cells.setColspan(2);
        cells.setBorder(Rectangle.LEFT);
        cells.setHorizontalAlignment(Align);
        return cells;
    }

}
