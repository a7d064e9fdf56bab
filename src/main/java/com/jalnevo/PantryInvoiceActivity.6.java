package com.jalnevo;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.PantryUpdate;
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
import java.math.BigDecimal;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PantryInvoiceActivity extends AppCompatActivity {



    private LinearLayout backbtn;


    //Header Variables
    private String CustomerName;
    String company = "";
    public String transID = "";
    private String transAmount = "";
    private String transSalesTax = "";
    private String companyLogo = "";
    public String imageURLPath = "";
    private String is_currencySymbol = "$";

    public boolean isPdfCreated = false;
    private String ret_res;
    private Paragraph nLine;
    private String userId;

    public static String accountsManager="";
    public static String termsID="";
    public static String packSlipNo="";
    public static String orderNo="";
    public static String custPONo="";
    public static String shipToAdd="";
    public static String billToAdd="";
    public static String shipToCity="";
    public static String shipToStateID="";
    public static String shipToZip="";
    public static String billToCity="";
    public static String billToStateID="";
    public static String billToZip="";
    public static String ordered_by="";
    public static String ordered_date="";
    public static String discountAmountTxt="";
    public static String otherTaxAmountTxt="";
    public static String shipping_amount="";
    public static String insure_amount="";
    public static String sugar_tax_amount="";
    public static String amountDueTxt="";
    public static String paidTxt="";

    public static String company_name="";
    public static String company_add="";
    public static String company_zip="";
    public static String company_phone="";
    public static String company_countryName="";
    public static String company_stateID="";
    public static String company_city="";
    public static String isCompanyAddress="";
    public static String bill_addr="";
    public static String cust_addr="";


    private ArrayList<PantryUpdate> pantryUpdateList_items;
    private EditText mEdit_pm_notes;
    private EditText mEdit_pm_name;


    //DECIMAL FORMAT
    public String currencyFormat3(String amount,Locale locale) {
        // Formats an amount string as US-style money with two decimals; locale is only tested for
        // null: null gives "1,234.50", any non-null locale gives "$1,234.50".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getInstance(Locale.US);
        decimalFormat.setGroupingUsed(true);
        if(locale==null) {

            // Locale.US is fixed above, so grouping is always ',' and the decimal point '.',
            // whatever the device locale.
            decimalFormat.applyPattern("#,##0.00");

        }else{
            decimalFormat.applyPattern("$#,##0.00");
        }

        try {

            // Trimmed before parsing, so " 12.5 " is accepted. A null or non-numeric amount lands
            // in the catch and yields "0.00" with no dollar sign, even when a locale was passed.
            BigDecimal bigDecimal = new BigDecimal(amount.trim());

            // HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34.
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            String money = decimalFormat.format(bigDecimal);

            if (money.indexOf('.') == -1) {
                String afterPoint = bigDecimal.toString();
                int pos = afterPoint.indexOf('.');
                money += afterPoint.substring(pos, pos + 3);
            }
            return money;
        } catch (Exception e) {
            return "0.00";
        }
    }
    /**
     * Formats an amount as "#,##0.00" without a symbol. The string is padded to two decimals
     * before parsing: "5" becomes "5.00", ".5" becomes "0.50", "3.7" becomes "3.70".
     */
    public String currencyFormat(String amount_val) {

        // This padding and the split below run outside the try, so amount_val must be non-null and
        // must not end in a bare dot ("5." splits to a single element).
        amount_val = !amount_val.contains(".") ? amount_val + ".00" : amount_val;
        String[] splits = amount_val.split("\\.");
        String real, cent;
        if (splits[0].length() == 0) {
            real = "0";
        } else {
            real = splits[0];
        }

        if (splits[1].length() == 0) {
            cent = "00";
        } else if (splits[1].length() == 1) {
            cent = splits[1]+"0";
        } else {
            cent = splits[1];
        }

        amount_val = real+"."+cent;


        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getInstance(Locale.US);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.applyPattern("#,##0.00");


        try {
            BigDecimal bigDecimal = new BigDecimal(amount_val.trim());
            // Longer fractions are rounded, not cut: "2.345" prints as "2.35".
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String money = decimalFormat.format(bigDecimal);

            if (money.indexOf('.') == -1) {
                String afterPoint = bigDecimal.toString();
                int pos = afterPoint.indexOf('.');
                money += afterPoint.substring(pos, pos + 3);
            }

            return money;

        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Adds up every line's sub_amount as a double; an empty list gives "0.0". Each sub_amount must
     * parse as a number, and any failure is thrown to the caller.
     */
    private String getSubTotal(ArrayList<PantryUpdate> list){
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total = total + Double.parseDouble(list.get(i).getSub_amount());
        }

        // Returned as Double.toString text, which currencyFormat can still read, including
        // exponent forms such as "1.0E7".
        return ""+total;
    }

    //Content Part of the PDF
    public String generatePDF1(String sdCardFilePath) {

        // Every total below is computed before the try. An empty or non-numeric value in any of
        // these static fields (their default is "") throws NumberFormatException out of this
        // method instead of returning "0".
        getCompanyAddress();

        String newSubTotal = getSubTotal(pantryUpdateList_items);

        // Total = subtotal - discount + sales tax + CRV + sugar fee. Shipping and insurance are
        // printed in the footer but not added here. Example: 100 - 10 + 8 + 1 + 0.5 = 99.5.
        double sum = Double.parseDouble(newSubTotal) - Double.parseDouble(discountAmountTxt)
                + Double.parseDouble(transSalesTax) + Double.parseDouble(otherTaxAmountTxt)
                + Double.parseDouble(sugar_tax_amount);

        transAmount = ""+sum;
        // Example: total 99.5 with 50 paid leaves 49.5 due. Both results overwrite fields read
        // later by the footer rows.
        double amountDue = sum - Double.parseDouble(paidTxt);

        System.out.println("TEST123 - "+amountDue);
        System.out.println("TEST123 newSubTotal - "+newSubTotal);

        amountDueTxt = ""+amountDue;


        //Create folder to store PDF Files
        String mediaStorageDir1 = Environment.getExternalStorageDirectory().toString();
        // The mkdirs result is not checked; the PDF itself goes to sdCardFilePath.
        new File(mediaStorageDir1 + "/" + "Jalnevo" + "/pdf/").mkdirs();


        //Font Declarations
        Font mOrderDetailsTitleFont = new Font(Font.FontFamily.HELVETICA, 18.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_MiniHeading = new Font(Font.FontFamily.HELVETICA, 15.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_SmallHeading = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_SmallHeadingNormal = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.NORMAL);
        Font mOrderDetailsTitleFont_NormalHeading = new Font(Font.FontFamily.TIMES_ROMAN, 11.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_TextContent = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.NORMAL);

        //Document settings
        Document document = new Document(PageSize.A4);
        document.setPageSize(PageSize.A4);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            // The writer must be attached before open() so that the content added afterwards is
            // written to the file.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(sdCardFilePath));
            document.open();

            //Header Content
            if(!companyLogo.equals("")) {
                // The match is case-sensitive and picks a 150x120 logo size; every other company
                // gets 200x100.
                if(company.contains("DENVER")) {
                    Image image1 = null;
                    // The logo is read from the URL while the PDF is built; a load failure goes to
                    // the catch and the method returns "0".
                    image1 = Image.getInstance(new URL(companyLogo));
                    image1.setAlignment(Image.TEXTWRAP);
                    image1.scalePercent(60f);
                    // scaleAbsolute replaces the scalePercent result, so the final size is the
                    // absolute one.
                    image1.scaleAbsolute(150f, 120f);
                    document.add(image1);

                }else{
                    Image image1 = null;
                    image1 = Image.getInstance(new URL(companyLogo));
                    image1.setAlignment(Image.TEXTWRAP);
                    image1.scalePercent(60f);
                    image1.scaleAbsolute(200f, 100f);
                    document.add(image1);
                }


            }else{
                PdfPTable companyHead = new PdfPTable(new float[]{2});
                companyHead.setWidthPercentage(60);
                PdfPCell companyHeadCell = new PdfPCell();
                companyHeadCell = new PdfPCell(new Phrase("\n\n\n\n",mOrderDetailsTitleFont));
                companyHeadCell.setBorder(Rectangle.NO_BORDER);
                document.add(companyHeadCell);
            }

            nLine = new Paragraph();
            nLine.add("\n");
            document.add(nLine);




            //Invoice title
            PdfPTable successTextTable = new PdfPTable(1);
            successTextTable.setWidthPercentage(40);
            successTextTable.setSpacingAfter(5f);
            successTextTable.setSpacingBefore(20f);
            PdfPCell successTextCell = new PdfPCell();
            successTextCell = new PdfPCell(new Phrase("INVOICE\n", mOrderDetailsTitleFont));
            successTextCell.setBorder(Rectangle.NO_BORDER);
            successTextCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            successTextTable.addCell(successTextCell);
            successTextTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(successTextTable);


            //Date & Invoice number
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Date date = new Date();
            String currentDate = dateFormat.format(date);


            PdfPTable orderDateTable = new PdfPTable(new float[]{2, 2});
            orderDateTable.setSpacingBefore(5f);
            orderDateTable.setWidthPercentage(40);
            orderDateTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            orderDateTable.addCell("DATE");
            orderDateTable.addCell("INOVICE #");
            // Marks the first row as a header, which iText repeats if the table breaks across
            // pages.
            orderDateTable.setHeaderRows(1);
            // addCell stores its own copy of each cell, so alignment is changed on the stored row.
            // getRow(n) exists only after that row's last cell has been added.
            PdfPCell[] cells = orderDateTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            //Value
            orderDateTable.addCell(currentDate);
            orderDateTable.addCell(transID);
            cells = orderDateTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            document.add(orderDateTable);




            //BILLING ADDRESS - COMPANY
            nLine = new Paragraph();
            nLine.add("\n\n");
            document.add(nLine);


            if(isCompanyAddress.equals("Y")) {

                PdfPTable heading_customerInfo = new PdfPTable(new float[]{2});
                heading_customerInfo.setWidthPercentage(50);
                heading_customerInfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                PdfPCell heading_customerInfoCell = new PdfPCell();
                heading_customerInfoCell = new PdfPCell(new Phrase("Address:  ", mOrderDetailsTitleFont_SmallHeadingNormal));
                heading_customerInfo.addCell(heading_customerInfoCell);
                document.add(heading_customerInfo);

                PdfPTable mBillingAddresstable = new PdfPTable(new float[]{2});
                mBillingAddresstable.setWidthPercentage(50);
                mBillingAddresstable.setHorizontalAlignment(Element.ALIGN_LEFT);
                String company_add_val = company_name+"\n"+company_add+",\n" +
                        company_city+", "+company_stateID+", "+company_zip+",\n"+company_countryName+",\n"+company_phone;
                mBillingAddresstable.addCell(company_add_val);
                document.add(mBillingAddresstable);

            }


            //BILLING ADDRESS - CUSTOMER
            nLine = new Paragraph();
            nLine.add("\n\n");
            document.add(nLine);

            PdfPTable billingaddressTable = new PdfPTable(new float[]{2,2});
            billingaddressTable.setSpacingBefore(5f);
            billingaddressTable.setWidthPercentage(100);
            billingaddressTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell itemDescriptionCell = new PdfPCell();
            //Header
            itemDescriptionCell = new PdfPCell(new Phrase("Bill To : ",mOrderDetailsTitleFont_SmallHeadingNormal));
            billingaddressTable.addCell(itemDescriptionCell);
            itemDescriptionCell = new PdfPCell(new Phrase("Ship To : ",mOrderDetailsTitleFont_SmallHeadingNormal));
            billingaddressTable.addCell(itemDescriptionCell);
            billingaddressTable.setHeaderRows(1);
            cells = billingaddressTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }


            //Values
            bill_addr=CustomerName+"\n"+billToAdd+",\n" +
                    billToCity+", "+billToStateID+", "+billToZip;

            cust_addr=CustomerName+"\n"+shipToAdd+",\n" +
                    shipToCity+", "+shipToStateID+", "+shipToZip;

            itemDescriptionCell = new PdfPCell();
            itemDescriptionCell = new PdfPCell(new Phrase(bill_addr,mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCell.setPaddingTop(12);
            itemDescriptionCell.setPaddingBottom(12);
            billingaddressTable.addCell(itemDescriptionCell);
            itemDescriptionCell = new PdfPCell(new Phrase(cust_addr,mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCell.setPaddingTop(12);
            itemDescriptionCell.setPaddingBottom(12);
            billingaddressTable.addCell(itemDescriptionCell);
            cells = billingaddressTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            document.add(billingaddressTable);




            PdfPTable infoTable = new PdfPTable(new float[]{1,1,2,1,1});
            infoTable.setSpacingBefore(5f);
            infoTable.setWidthPercentage(100);
            infoTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell infoCell = new PdfPCell();
            //Header
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("P.O #",1)));
            infoTable.addCell(infoCell);

            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("TERMS",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("ORDER NO",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("PACK SLIP #",1)));
            infoTable.addCell(infoCell);
            infoTable.setHeaderRows(1);
            cells = infoTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            //Values
            infoCell = new PdfPCell((JalnevoConstants.tableCell(custPONo,0)));
            infoTable.addCell(infoCell);

            infoCell = new PdfPCell((JalnevoConstants.tableCell(termsID,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(accountsManager,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(orderNo,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(packSlipNo,0)));
            infoCell.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);

            cells = infoTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            document.add(infoTable);



            PdfPTable tableCurrent = new PdfPTable(new float[]{1, 2, 1, 1, 1});
            tableCurrent.setSpacingBefore(5f);
            tableCurrent.setWidthPercentage(100);
            tableCurrent.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell itemDescriptionCellTemp = new PdfPCell();
            //Header
            itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM", 1));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", 1));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("QTY",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("PRICE",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("AMOUNT",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            tableCurrent.setHeaderRows(1);
            cells = tableCurrent.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            //Value
            itemDescriptionCellTemp = null;
            // Row i1 + 1 holds item i1 because row 0 is the header.
            for (int i1 =0;i1<pantryUpdateList_items.size();i1++) {
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getItem_no(),0)));
                // Item cells get only side borders so the lines read as one column block. The
                // trailing row of "\n" cells after the loop draws the closing bottom border.
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getItem_desc(),0)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getQty(),2)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                // Price and amount go through currencyFormat, so each must be non-null and must
                // not end in a bare dot; a failure here is caught and the method returns "0".
                itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableCell(""+currencyFormat(pantryUpdateList_items.get(i1).getItem_price()),2));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(""+currencyFormat(pantryUpdateList_items.get(i1).getSub_amount()),2)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                cells = tableCurrent.getRow(i1+1).getCells();
                for (int j = 0; j < cells.length; j++) {
                    // Quantity, price and amount (columns 2 to 4) are right-aligned; item and
                    // description keep left alignment.
                    cells[2].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cells[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cells[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
                }

            }

            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);

            document.add(tableCurrent);



            PdfPTable innertableCell =  new PdfPTable(9);
            innertableCell.setWidthPercentage(100);
            innertableCell.setSpacingBefore(5f);
            innertableCell.setHorizontalAlignment(Element.ALIGN_CENTER);

            // Each group of five cells is one footer line: a signature label on the left, then two
            // label and amount pairs. Keep the order in step with the 9-column table.
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  "+ordered_by,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCellwithTop1(is_currencySymbol+" "+currencyFormat(newSubTotal),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(discountAmountTxt),2));


            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  "+userId,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("S & H",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(shipping_amount),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(insure_amount),2));


            // The receiver name and the notes come from EditTexts that must be set up before this
            // runs; otherwise the exception is caught and "0" is returned.
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  "+mEdit_pm_name.getText().toString(),0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("Sales Tax",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(transSalesTax),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(otherTaxAmountTxt),2));


            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  "+ordered_date,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("Sugar Fee",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(sugar_tax_amount),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Total",0));
            // Shows the total computed at the top, so it never includes the shipping or insurance
            // printed above.
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(transAmount),2));

            //Received By Sign
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrow1("Received By (Sign) :",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowNew(" ",1,imageURLPath));



            innertableCell.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol+" "+currencyFormat(paidTxt),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellEmpty("",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell7("Amount Due",0));
            // Amount due is total minus paid and can be negative when more was paid than owed.
            innertableCell.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol+" "+currencyFormat(amountDueTxt),2));

            document.add(innertableCell);



            //Notes Table
            PdfPTable notesTable =  new PdfPTable(1);
            notesTable.setWidthPercentage(55);
            notesTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell notesCell = new PdfPCell();
            notesCell.setHorizontalAlignment(Element.ALIGN_LEFT);


            Font notesHeading = new Font(Font.FontFamily.TIMES_ROMAN,12.0f,Font.BOLD);
            notesCell = new PdfPCell(new Phrase("Notes : ",notesHeading));
            notesCell.setBorder(Rectangle.NO_BORDER);
            notesTable.addCell(notesCell);



            String noteVal22 = "" + mEdit_pm_notes.getText().toString();
            notesCell = new PdfPCell(new Phrase(""+noteVal22,notesHeading));
            notesCell.setBorder(Rectangle.NO_BORDER);
            notesTable.addCell(notesCell);

            document.add(notesTable);


            // The document is closed before the flag is set, so isPdfCreated is true only for a
            // fully written file.
            document.close();
            isPdfCreated = true;
            ret_res = "1";

        } catch (Exception e) {
            ret_res = "0";
            // Closing here still flushes whatever was added before the failure; the caller must
            // rely on the "0" result, not on whether the file exists.
            document.close();
            Log.i("", "Exception Creating Error");
            System.out.println("EXCEPTION- ");
            Log.e("EXCEPTION", "EXCEPTION" + e);
        }
        // "1" means the PDF was written and "0" means an exception occurred after the writer step.
        // Errors in the totals are thrown, not returned.
        return ret_res;
    }

    /**
     * The base call runs first, then the back button's click handler; backbtn must already be
     * bound or this throws.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backbtn.performClick();

    }
}
