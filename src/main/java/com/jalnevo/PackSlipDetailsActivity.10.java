package com.jalnevo;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.PackingSlip;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PackSlipDetailsActivity extends AppCompatActivity {

    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;

    private String ret_res;
    String prefUserId,company,companyLogo;

    private ArrayList<PackingSlip> packingList_items;

    private boolean isPdfCreated;

    /**
     * These are static, so the values are shared by every instance and keep whatever was last set.
     * is_currencySymbol is put before every amount in the totals table.
     */
    public static String company_name="", company_add="", company_city="", company_stateID="", company_countryID="",
            company_zip="", isCompanyAddress="", company_countryName="", company_phone="", discountAmount="",
            termsID="", packSlipNo="", accountsManager="", CustPONo="", shipAddress="", billAddress="", orderedBy="",
            orderedDate="", paidCredit="", amountDue="", shippingAmount="", insureAmount="", taxAmount="", crvAmount="", totalAmount="",ImageURL="", is_currencySymbol = "$";


    private String bill_addr, cust_addr, remit_to;
    private AVLoadingIndicatorDialogForMap AVdialog;
    private EditText mEdit_dmd_name;

    /**
     * This writes the invoice PDF to the file path given in extStorageDirectory. It returns "1"
     * after the document closes normally and "0" if any step throws.
     */
    public String generatePDF3(String extStorageDirectory, String printPackSlipNo) {
        String sub_tot = getSubTotal(packingList_items);

        getCompanyDetails();
        int height = calculateHeight();

        // This creates the Jalnevo/minipdf folder under external storage. The mkdirs result is
        // not checked, and the output path is passed in separately.
        String baseDir = Environment.getExternalStorageDirectory().toString();
        new File(baseDir + "/Jalnevo/minipdf/").mkdirs();

        Font headFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font labelFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Font blackFont = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.BOLD);
        Font labelFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        Font contentFont = new Font(Font.FontFamily.TIMES_ROMAN, 7, Font.BOLD);
        Font contentFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.NORMAL);

        // The page is 297 points wide, which is 297 / 72 = 4.125 inches. The height comes from
        // calculateHeight so the whole slip fits on one page.
        RectangleReadOnly pTwo = new RectangleReadOnly(297, height);
        Document document = new Document(pTwo);

        // With 15-point left and right margins, tables at 100% width span 297 - 30 = 267 points.
        document.setMargins(15, 15, 5, 0);
        document.setPageSize(pTwo);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            PdfWriter.getInstance(document, new FileOutputStream(extStorageDirectory));
            document.open();

            if(!companyLogo.equals("")) {
                if(company.contains("DENVER")) {
                    Image jpg = Image.getInstance(new URL(companyLogo));
                    jpg.setAlignment(5);
                    jpg.scalePercent(60f);
                    jpg.scaleAbsolute(70f, 60f);
                    document.add(jpg);
                } else {
                    Image jpg = Image.getInstance(new URL(companyLogo));
                    jpg.setAlignment(5);
                    jpg.scalePercent(60f);
                    jpg.scaleAbsolute(200f, 100f);
                    document.add(jpg);
                }
            } else {
                float[] columnWidths = {2f};
                PdfPTable table = new PdfPTable(columnWidths);
                table.setWidthPercentage(60);
                PdfPCell pCell = new PdfPCell();
                // When there is no logo, two blank lines in the 18-point font hold the space the
                // logo would take.
                pCell = new PdfPCell(new Phrase("\n\n", headFont));
                pCell.setBorder(PdfPCell.NO_BORDER);
                document.add(pCell);
            }

            PdfPTable packingCompanyDetails = new PdfPTable(1);
            packingCompanyDetails.setWidthPercentage(100);

            PdfPCell infoDetailsCell = new PdfPCell();
            infoDetailsCell = new PdfPCell(tilteCell1("INVOICE #  " + printPackSlipNo, 2));
            packingCompanyDetails.addCell(infoDetailsCell);
            packingCompanyDetails.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(packingCompanyDetails);

            cust_addr = shipAddress;
            bill_addr = billAddress;

            // Each comma starts a new line, so "12 Main St, Springfield, CO" prints as three
            // lines. The space after each comma stays at the start of the next line.
            cust_addr = cust_addr.replaceAll("[,]", ",\n");
            bill_addr = bill_addr.replaceAll("[,]", ",\n");

            PdfPTable packSlipInfoDetails = new PdfPTable(1);
            packSlipInfoDetails.setWidthPercentage(100);
            PdfPCell packSlipinfoCell = new PdfPCell();
            packSlipinfoCell = new PdfPCell(JalnevoConstants.tableCellEmptyText1("Ship To "));
            packSlipInfoDetails.addCell(packSlipinfoCell);

            packSlipinfoCell = new PdfPCell(JalnevoConstants.tableCellEmptyText2(cust_addr));
            packSlipInfoDetails.addCell(packSlipinfoCell);
            document.add(packSlipInfoDetails);

            PdfPTable packSlipInfoRemit = new PdfPTable(1);
            packSlipInfoDetails.setWidthPercentage(100);
            PdfPCell packSlipinfoCell1 = new PdfPCell();
            packSlipinfoCell1 = new PdfPCell(JalnevoConstants.tableCellEmptyText1("  Remit To"));
            packSlipInfoRemit.addCell(packSlipinfoCell1);

            packSlipinfoCell1 = new PdfPCell(JalnevoConstants.tableCellEmptyText2(remit_to));
            packSlipInfoRemit.addCell(packSlipinfoCell1);
            document.add(packSlipInfoRemit);

            // The weights sum to 5, so across 267 points the columns are 53.4, 53.4, 106.8 and
            // 53.4 points.
            float[] columnWidths_header = {1f, 1f, 2f, 1f};

            PdfPTable packingDetails = new PdfPTable(columnWidths_header);
            packingDetails.setSpacingBefore(5f);
            packingDetails.setWidthPercentage(100);
            packingDetails.setHorizontalAlignment(Element.ALIGN_RIGHT);

            PdfPCell cellOne = new PdfPCell();
            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("PO #", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("TERMS", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("PACK SLIP #", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            // The first row is marked as a header, so iText repeats it if the table breaks across
            // pages.
            packingDetails.setHeaderRows(1);

            PdfPCell[] cells_header = packingDetails.getRow(0).getCells();
            for (int j = 0; j < cells_header.length; j++) {
                cells_header[j].setHorizontalAlignment((Element.ALIGN_CENTER));
            }

            cellOne = new PdfPCell();
            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(CustPONo, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(termsID, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(accountsManager, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(packSlipNo, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            // getRow(1) only exists once all four data cells are added, because iText keeps a row
            // outside the table until its last column is filled. The same holds for getRow(0)
            // above, so these alignment loops must stay after their cells.
            PdfPCell[] cells_1stRow = packingDetails.getRow(1).getCells();
            for (int j = 0; j < cells_1stRow.length; j++) {
                cells_1stRow[j].setHorizontalAlignment((Element.ALIGN_LEFT));
            }

            document.add(packingDetails);

            PdfPTable item_header_top = new PdfPTable(1);
            item_header_top.setWidthPercentage(100);

            PdfPCell itemHeaderCellTop = new PdfPCell();
            itemHeaderCellTop = new PdfPCell(tilteCell("SALES", 1));
            itemHeaderCellTop.setBorder(PdfPCell.NO_BORDER);
            item_header_top.addCell(itemHeaderCellTop);
            document.add(item_header_top);

            Log.d("TESTING123","TESTING 1");
            // The weights 1:3:1 across 267 points give 53.4, 160.2 and 53.4. Each cell holds two
            // lines, matching the two-line headers.
            float[] hItemColumnWidths = {1f, 3f, 1f};
            PdfPTable item_header = new PdfPTable(hItemColumnWidths);
            item_header.setWidthPercentage(100);
            item_header.setHorizontalAlignment(Element.ALIGN_RIGHT);

            PdfPCell itemHeaderCell = new PdfPCell();
            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ITEM CODE \nQTY", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("DESCRIPTION \nPRICE", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("U/M \nAMOUNT", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            item_header.setHeaderRows(1);

            PdfPCell itemCell = new PdfPCell();
            for (int i = 0; i < packingList_items.size(); i++) {
                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getItem_no()+"\n"+packingList_items.get(i).getQty(), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);

                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getItem_desc()+"\n"+packingList_items.get(i).getItem_price(), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);

                // Amount is qty times price, parsed as doubles. For example, qty "3" and price
                // "2.50" give 7.5. An empty, null or non-numeric qty or price throws, and the
                // outer catch then returns "0".
                double item_price=(Double.parseDouble(packingList_items.get(i).getQty())*Double.parseDouble(packingList_items.get(i).getItem_price()));
                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getUom_desc()+"\n"+currencyFormat(String.valueOf(item_price)), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);
            }
            document.add(item_header);

            /*Total Tax Table*/
            Log.d("TESTING111","TESTUSER 1");
            float[] totTaxColumnWidths = {1f, 1f};
            PdfPTable total_tax_table = new PdfPTable(totTaxColumnWidths);
            total_tax_table.setWidthPercentage(100);

            String print_sub_tot=String.valueOf(sub_tot);

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Sub Total",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(print_sub_tot),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Discount",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(discountAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("S & H",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(shippingAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Insurance",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(insureAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Sales Tax",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(taxAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("CRV",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(crvAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Total",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(totalAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Paid/Credits",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(paidCredit),Element.ALIGN_RIGHT));

            // This blank row separates the totals from Amount Due.
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Amount Due",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(amountDue),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_RIGHT));

            document.add(total_tax_table);
            /*Total Tax Table*/

            PdfPTable issuedByTable = new PdfPTable(1);
            issuedByTable.setWidthPercentage(100);

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Ordered By   : " + orderedBy, Element.ALIGN_LEFT));

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Delivered By : " + prefUserId, Element.ALIGN_LEFT));

            // Received By is read from the text field when the PDF is built, not when the slip was
            // loaded.
            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Received By  : " + mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Date              : " + orderedDate, Element.ALIGN_LEFT));

            document.add(issuedByTable);

            PdfPTable customSignatorPdf = new PdfPTable(1);
            customSignatorPdf.setWidthPercentage(100);

            customSignatorPdf.addCell(JalnevoConstants.tableFotterCellhrowNew1("",2,ImageURL));

            customSignatorPdf.addCell(JalnevoConstants.tableHeaderCell3("CUSTOMER", Element.ALIGN_RIGHT));
            document.add(customSignatorPdf);

            Bitmap bmp = createBarcodeBitmap(printPackSlipNo, 40, 15);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Image image = Image.getInstance(byteArray);
            image.setAbsolutePosition(90, 45);
            image.scalePercent(40f);

            PdfPTable table = new PdfPTable(1);
            table.setWidthPercentage(50);
            table.setSpacingBefore(5f);
            table.addCell(image);
            document.add(table);

            AVdialog.dismiss();
            document.close();
            isPdfCreated = true;
            ret_res = "1";
        } catch (Exception e) {
            Log.d("EXCEPTION", "New exception - " + e);
            ret_res = "0";
            document.close();
        }
        return ret_res;

    }

    private Bitmap createBarcodeBitmap(String data, int w, int h) throws WriterException {
        // The data is URI-encoded first, so the bars carry the encoded text: "PS 12" becomes
        // "PS%2012". A height of 1 gives a single module row. ZXing widens the matrix past w when
        // the code needs more columns, so the bitmap width comes from the matrix, not from w.
        BitMatrix matrix = new MultiFormatWriter().encode(Uri.encode(data), BarcodeFormat.CODE_128, w, 1);
        int width = matrix.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            int[] column = new int[h];
            // Only row 0 exists, so each matrix column is painted as one black or white bar, h
            // pixels tall.
            Arrays.fill(column, matrix.get(x, 0) ? Color.BLACK : Color.WHITE);
            // This writes a one-pixel-wide strip with stride 1 at column x, covering rows 0 to
            // h-1.
            bitmap.setPixels(column, 0, 1, x, 0, 1, h);
        }
        return bitmap;
    }
    /**
     * Only the first row of TGSM_COMPANY is read. When the table is empty, the static company
     * fields keep their earlier values. The cursor and helper are closed on every path.
     */
    private void getCompanyAddress() {
        Cursor cursor = null;
        try {
            dbOpenHelper = new DataBaseHelper(PackSlipDetailsActivity.this, "SpectrumMockUp.sqlite");
            database = dbOpenHelper.openDataBase();
            dataBaseManagement = new DataBaseManagement(database);

            String selectCompany = "SELECT COMPANY_NAME, DIV_ADD, DIV_CITY, STATE_ID, COUNTRY_ID, DIV_ZIP, SHOW_COMPANY_ADDRESS, COUNTRY_NAME, CONT_PHONE  FROM TGSM_COMPANY";
            cursor = database.rawQuery(selectCompany, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                company_name = cursor.getString(cursor.getColumnIndex("COMPANY_NAME"));
                company_add = cursor.getString(cursor.getColumnIndex("DIV_ADD"));
                company_city = cursor.getString(cursor.getColumnIndex("DIV_CITY"));
                company_stateID = cursor.getString(cursor.getColumnIndex("STATE_ID"));
                company_countryID = cursor.getString(cursor.getColumnIndex("COUNTRY_ID"));
                company_zip = cursor.getString(cursor.getColumnIndex("DIV_ZIP"));
                isCompanyAddress = cursor.getString(cursor.getColumnIndex("SHOW_COMPANY_ADDRESS"));
                company_countryName = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME"));
                company_phone = cursor.getString(cursor.getColumnIndex("CONT_PHONE"));
            }
        } finally {
            cursor.close();
            dbOpenHelper.close();
        }
    }
    /**
     * This returns a borderless bold 10-point title cell spanning two columns, with extra bottom
     * padding to separate it from the table that follows.
     */
    public PdfPCell tilteCell(String rowTitle, int alignValue) {
        Font tableRowFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase rowTitlePhrase = new Phrase(rowTitle, tableRowFont);
        PdfPCell rowTitleCell = new PdfPCell(rowTitlePhrase);
        rowTitleCell.setPadding(2f);
        rowTitleCell.setPaddingBottom(10f);
        rowTitleCell.setColspan(2);
        rowTitleCell.setHorizontalAlignment(alignValue);
        rowTitleCell.setBorder(PdfPCell.NO_BORDER);

        return rowTitleCell;
    }

    /**
     * This gives the same result as currencyFormat2 without the "$" prefix.
     */
    public String currencyFormat1(String n) {
        return currencyFormat2(n, null);
    }

    /**
     * US symbols fix the decimal separator as '.' and grouping as ','. Any non-null loc only adds
     * the "$" prefix. For example, "1234.5" becomes "1,234.50", or "$1,234.50" with a locale.
     * Rounding is HALF_UP, so "2.345" becomes "2.35".
     */
    public String currencyFormat2(String n, Locale loc) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);

        df.setGroupingUsed(true);
        if (loc == null) {
            df.applyPattern("#,##0.00");
        } else {
            df.applyPattern("$#,##0.00");
        }
        String fmonetary = "";
        try {
            // Surrounding spaces are trimmed. An empty, null or non-numeric input throws, and the
            // method returns "0.00".
            BigDecimal monetary = new BigDecimal(n.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            fmonetary = df.format(monetary);
            if (fmonetary.indexOf('.') == -1) {
                String bmstr = monetary.toString();
                int pidx = bmstr.indexOf('.');
                fmonetary = fmonetary + bmstr.substring(pidx, pidx + 3);
            }
            return fmonetary;
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * These are static, so the socket and stream are shared by all instances. Every print helper
     * below writes to this one stream.
     */
    private static BluetoothSocket btsocket;
    private static OutputStream outputStream;

    /**
     * The socket is taken from DeviceList whatever the request or result code is. A failure is
     * only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            btsocket = DeviceList.getSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void printText(String msg) {
        try {
            // Print normal text
            outputStream.write(msg.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void printCustom(String msg, int size, int align) {
        byte[] cc = new byte[]{0x1B, 0x21, 0x03};  // 0- normal size text
        byte[] bb = new byte[]{0x1B, 0x21, 0x08};  // 1- only bold text
        byte[] bb2 = new byte[]{0x1B, 0x21, 0x20}; // 2- bold with medium text
        byte[] bb3 = new byte[]{0x1B, 0x21, 0x10}; // 3- bold with large text
        try {
            switch (size) {
                case 0:
                    outputStream.write(cc);
                    break;
                case 1:
                    outputStream.write(bb);
                    break;
                case 2:
                    outputStream.write(bb2);
                    break;
                case 3:
                    outputStream.write(bb3);
                    break;
                // A size outside 0 to 3 sends the text with no mode bytes, so the printer keeps
                // its previous mode.
                default:
            }
            outputStream.write(msg.getBytes());
            // Byte 10 ends the line after the text.
            outputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printPhoto(int img) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    img);
            // When the resource does not decode, nothing is written to the printer.
            if (bmp != null) {
                Utils.decodeBitmap(bmp);
                outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    public static void printUnicode() {
        try {
            outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void printNewLine() {
        try {
            outputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The writes run in order. An IOException stops the rest, which leaves the printer only partly
     * reset.
     */
    public static void resetPrint() {
        try {
            outputStream.write(PrinterCommands.ESC_FONT_COLOR_DEFAULT);
            outputStream.write(PrinterCommands.FS_FONT_ALIGN);
            outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
            outputStream.write(PrinterCommands.ESC_CANCEL_BOLD);
            outputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
