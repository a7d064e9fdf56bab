package com.jalnevo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the invoice PDF from the static fields below plus the instance lists and views. The
 * static fields are shared by every instance, so the values in place when generatePDF1 runs are
 * what gets printed. Amounts are kept as strings and formatted through currencyFormat.
 */
public class PackSlipDetailsActivity extends AppCompatActivity {

    public static String CustPONo = "";
    public static String ImageURL = "";
    public static String accountsManager = "";
    public static String amountDue = "";
    public static String billAddress = "";
    public static String crvAmount = "";
    public static String discountAmount = "";
    public static String insureAmount = "";
    public static String invoiceNo = "";
    public static String is_currencySymbol = "$";
    public static String orderedBy = "";
    public static String orderedDate = "";
    public static String packSlipNo = "";
    public static String paidCredit = "";
    public static String shipAddress = "";
    public static String shippingAmount = "";
    public static String sugarTaxAmount = "";
    public static String taxAmount = "";
    public static String termsID = "";
    public static String totalAmount = "";
    private boolean isPdfCreated;
    private EditText mEdit_dmd_name;
    private TextView mEdit_dmd_notes;
    private Paragraph nLine;
    private List<TGIN_DELIVERY_DETL> packList_items;
    private ArrayList<PackingSlip> packingList_items;
    String prefUserId;
    String companyLogo;
    String company;

    private String ret_res, bill_addr, cust_addr;

    public String generatePDF1(String filepath) {

        // This runs outside the try, so a sub_total that will not parse throws out of generatePDF1
        // instead of producing "0".
        String subTotal = getSubTotal(packingList_items);
        String path = Environment.getExternalStorageDirectory().toString();
        File dir = new File(path + "/Jalnevo/pdf/");
        dir.mkdirs();
        Font fb = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
        Font tfb = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
        Font smallBold = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font smallBold1 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Font redcolor = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD);
        Font graycolor = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
        Document document = new Document(PageSize.A4);

        document.setPageSize(PageSize.A4);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            // Output goes to filepath. The directory created above is only used when filepath
            // points into it.
            PdfWriter.getInstance(document, new FileOutputStream(filepath));
            document.open();

            PdfPTable table;
            PdfPCell cell;
            // A non-empty companyLogo is fetched from its URL. A fetch or decode failure is
            // caught, and the method returns "0". The size chosen depends only on whether company
            // contains "DENVER".
            if (!companyLogo.equals("")) // with logo
            {
                if (company.contains("DENVER"))
                {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Image.TEXTWRAP);
                    img.scalePercent(60);
                    img.scaleAbsolute(150f, 120f);
                    document.add(img);

                } else
                    {
                        Image img = Image.getInstance(new URL(companyLogo));
                        img.setAlignment(Image.TEXTWRAP);
                        img.scalePercent(60);
                        img.scaleAbsolute(200f, 100f);
                        document.add(img);
                    }

            } else

            {

                // With no logo, a cell of four blank lines is added to hold vertical space where
                // the logo would go.
                float cellWidth = 2f;

                table = new PdfPTable(new float[]{cellWidth});
                table.setWidthPercentage(60);
                cell = new PdfPCell();
                cell = new PdfPCell(new Phrase("\n\n\n\n", fb));
                cell.setBorder(Rectangle.NO_BORDER);
                document.add(cell);


            }

            table = new PdfPTable(1);

            table.setWidthPercentage(40);
            table.setSpacingAfter(5f);
            table.setSpacingBefore(20f);

            cell = new PdfPCell();
                cell = new PdfPCell(new Phrase("INVOICE\n", fb));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);

            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
                document.add(table);


            String currDate = "";
            // This is the date the PDF is generated. orderedDate appears separately in the footer.
            currDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());


            table = new PdfPTable(new float[]{2f,2f});
            table.setSpacingBefore(5f);
            table.setWidthPercentage(40);

            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(new PdfPCell(new Phrase("DATE", smallBold1)));
            table.addCell(new PdfPCell(new Phrase("INVOICE #", smallBold1)));
            table.setHeaderRows(1);

            // The alignment is set on the cells the table holds for row 0, after that row is
            // complete.
            PdfPCell[] cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            table.addCell(new PdfPCell(new Phrase(currDate, smallBold1)));
            table.addCell(new PdfPCell(new Phrase(invoiceNo, smallBold1)));

            PdfPCell[] cells1 = table.getRow(1).getCells();
            for(int j=0;j<cells1.length;j++){
                cells1[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            document.add(table);

            nLine = new Paragraph();
            nLine.add("\n\n\n\n");
            document.add(nLine);


            //-------------------------------------- address------------------------------


                table = new PdfPTable(new float[]{2f,2f});
                table.setSpacingBefore(20f);
                table.setWidthPercentage(100);
                table.setHorizontalAlignment(Element.ALIGN_RIGHT);

                cell = new PdfPCell();
                table.addCell(new PdfPCell(new Phrase("Bill To :", smallBold1)));
                table.addCell(new PdfPCell(new Phrase("Ship To :", smallBold1)));
                table.setHeaderRows(1);
                cells = table.getRow(0).getCells();
                for(int j=0;j<cells.length;j++){
                    cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
                }

                String bill_add=billAddress;
               String  cust_add=shipAddress;
                // Every comma gets a line break after it, so "A,B,C" prints as "A,\nB,\nC" in the
                // address cell.
                cust_addr= cust_add.replaceAll("[,]", ",\n");
                bill_addr=bill_add.replaceAll("[,]", ",\n");

                cell = new PdfPCell();
               cell = new PdfPCell(new Phrase("" + bill_addr, smallBold1));
                cell.setPaddingTop(12);
                cell.setPaddingBottom(12);
               table.addCell(cell);


            cell = new PdfPCell(new Phrase("" + cust_addr, smallBold1));
            cell.setPaddingTop(12);
            cell.setPaddingBottom(12);


                table.addCell(cell);

            PdfPCell[] cells3 = table.getRow(1).getCells();
            for(int j=0;j<cells3.length;j++){
                cells3[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            document.add(table);


            //-------------------------------------- Ordered details------------------------------------

            table = new PdfPTable(new float[]{1f,1f,2f,1f});
            table.setSpacingBefore(5f);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("P.O #", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("TERMS", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("PACK SLIP #", Element.ALIGN_CENTER)));

            table.setHeaderRows(1);

            cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(CustPONo, Element.ALIGN_LEFT)));
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(termsID, Element.ALIGN_LEFT)));
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(accountsManager, Element.ALIGN_LEFT)));

                PdfPCell comp_name = new PdfPCell(JalnevoConstants.tableCell(packSlipNo, Element.ALIGN_LEFT));
                    // The pack slip cell leaves out the top border.
                    comp_name.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.LEFT);
                    table.addCell(comp_name);

            PdfPCell[] cells2 = table.getRow(1).getCells();
            for(int j=0;j<cells2.length;j++){
                cells2[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            // Four bordered empty cells fill one full row of the four-column table and close it
            // off underneath.
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);

            document.add(table);


            // items
            table = new PdfPTable(new float[] { 3f,4f, 2f,2f,2f,2f,2f});
            table.setSpacingBefore(5f);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_RIGHT);

            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM CODE", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("U/M", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ORDERED", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("DELIVERED", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("PRICE", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("AMOUNT", Element.ALIGN_CENTER)));


            // A single header row, which iText repeats when the item table breaks across pages.
            table.setHeaderRows(1);
            cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }


            // With an empty list, only the header and the closing row are drawn.
            for (int j = 0; j < packingList_items.size(); j++) {
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getItem_no(), Element.ALIGN_LEFT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getItem_desc(), Element.ALIGN_LEFT));
                // Rectangle.LEFT is 4 in iText, so this is the same left and right border as the
                // other item cells.
                cell.setBorder(4 | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getUom_desc(), Element.ALIGN_LEFT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getPacking_qty(), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell("" + packingList_items.get(j).getQty(), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                // Item rows always print a literal "$ ". Only the footer amounts use
                // is_currencySymbol.
                cell = new PdfPCell(JalnevoConstants.tableCell("$ " + currencyFormat(packingList_items.get(j).getItem_price() ), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                    // The amount uses the delivered quantity (getQty), not the ordered one. For
                    // example, qty "3" and price "2.50" give 7.5 before formatting. A value that
                    // will not parse throws into the catch.
                    double total = Double.parseDouble(packingList_items.get(j).getQty()) *
                            Double.parseDouble(packingList_items.get(j).getItem_price());

                    cell = new PdfPCell(JalnevoConstants.tableCell("$ " + currencyFormat( String.valueOf(total)), Element.ALIGN_RIGHT));
                    cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                    table.addCell(cell);


                // Row 0 is the header, so item j sits at row j + 1. This holds only while exactly
                // seven cells are added per item.
                PdfPCell[] theCells = table.getRow(j + 1).getCells();
                for (int i = 0; i < theCells.length; i++) {
                    theCells[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[1].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[2].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[5].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[6].setHorizontalAlignment(Element.ALIGN_RIGHT);


                }
            }


            // Item cells have only side borders, so the column lines run down the page. These
            // seven cells form one closing row that draws the bottom edge. The count must stay at
            // seven to fill the row.
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);

            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);

            table.addCell(cell);

            document.add(table);


            //------------Footer---------

            table = new PdfPTable(9);
            table.setWidthPercentage(100);
            table.setSpacingBefore(5f);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);

            System.out.println("TESTING PDF - 11");
            String subTotal1 = String.valueOf(subTotal);
            System.out.println("TESTING PDF - 11"+subTotal1);

                table.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  " +orderedBy, Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCellwithTop1(is_currencySymbol +" "+currencyFormat(subTotal1), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(discountAmount), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  " + prefUserId, Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell("S & H", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(shippingAmount), Element.ALIGN_RIGHT));
              table.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(insureAmount), Element.ALIGN_RIGHT));

            // The receiver's name is read from the input field when the PDF is built.
            table.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  " + mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell("Sales Tax", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol + " " +currencyFormat(taxAmount), Element.ALIGN_RIGHT));
              table.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(crvAmount), Element.ALIGN_RIGHT));

            table.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  " + orderedDate, Element.ALIGN_LEFT));

            // Sugar fee row only when a positive amount applies
            if (new BigDecimal(sugarTaxAmount).compareTo(new  BigDecimal("0.00")) > 0) {
                table.addCell(JalnevoConstants.tableFotterCell("Sugar Fee", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(sugarTaxAmount), Element.ALIGN_RIGHT));

            } else {
                // This branch adds the same two cells as the sugar fee branch. That keeps the
                // nine-column footer in step, so Total and the later cells stay in their columns.
                table.addCell(JalnevoConstants.tableFotterCell("", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2("\n", Element.ALIGN_RIGHT));

            }

            table.addCell(JalnevoConstants.tableFotterCellnewSecond("Total", Element.ALIGN_LEFT));
            table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(totalAmount), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellhrow1("Received By (Sign) :", Element.ALIGN_LEFT));

                // The signature cell is built from ImageURL.
                table.addCell(JalnevoConstants.tableFotterCellhrowNew(" ", Element.ALIGN_CENTER, ImageURL));

            table.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits", Element.ALIGN_LEFT));

            table.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol +" "+currencyFormat(paidCredit), Element.ALIGN_RIGHT));

            table.addCell(JalnevoConstants.tableFotterCellEmpty("", Element.ALIGN_LEFT));

                table.addCell(JalnevoConstants.tableFotterCell7("Amount Due", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol + " " + currencyFormat(amountDue), Element.ALIGN_RIGHT));

            document.add(table);

            PdfPTable table1 = new PdfPTable(1);
            table1.setWidthPercentage(55);
            table1.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell cell_notes = new PdfPCell();
            cell_notes.setHorizontalAlignment(Element.ALIGN_LEFT);

            Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
            PdfPCell a = new PdfPCell(new Phrase("Notes : ", font));
            a.setBorder(Rectangle.NO_BORDER);
            table1.addCell(a);

            a = new PdfPCell(new Phrase("" + mEdit_dmd_notes.getText().toString(), font));
            a.setBorder(Rectangle.NO_BORDER);
            table1.addCell(a);

            document.add(table1);


            // The result is set to "1" only after the document is closed without an exception.
            document.close();
            isPdfCreated = true;
            ret_res = "1";

        } catch (Exception e) {
            ret_res = "0";
            // The document is closed on failure too. A partly written file may be left at
            // filepath.
            document.close();
            Log.i("", "Exception Creating Error - " + e);
        }

        return ret_res;
    }


    /**
     * Sums each item's sub_total and returns it as a Double.toString string. For example, "1.5"
     * and "2.25" give "3.75". An empty list gives "0.0".
     */
    private String getSubTotal(ArrayList<PackingSlip> packingList_items) {
        double subTotal = 0;
        for (int k = 0; k < packingList_items.size(); k++) {
            subTotal += Double.parseDouble(packingList_items.get(k).getSub_total());

        }

        return "" + subTotal;

    }

    /**
     * Returns true only when every item is deliverable. An empty list also returns true, because 0
     * equals the size.
     */
    private boolean CheckAnyItem() {
        boolean resVal = false;
        int k=0;
        for (int i = 0; i < packList_items.size(); i++) {
            if (packList_items.get(i).IS_DELIVERABLE() ){
                k++;
            }
        }
        if (k == packList_items.size())
            resVal=true;
        return resVal;
    }

    /**
     * JPEG has no alpha channel. Drawing onto a white canvas first makes transparent pixels white
     * rather than black. The image is saved at quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * mkdirs also returns false when the directory already exists, so the log line alone does not
     * mean the directory is missing. The File is returned either way.
     */
    private File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    protected File addJpgSignatureToGallery(Bitmap signature, String filename) {
        File photo = null;
        try {
            // filename is used as a format string with the current time as its argument. "sig_%d"
            // gives something like "sig_1700000000000.jpg", and a name with no format specifier is
            // used unchanged.
            photo = new File(getAlbumStorageDir("SignaturePad"), String.format(filename + ".jpg", System.currentTimeMillis()));
            System.out.println("gettingphotopath" + photo);

            saveBitmapToJPG(signature, photo);

            scanMediaFile(photo);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }


}
