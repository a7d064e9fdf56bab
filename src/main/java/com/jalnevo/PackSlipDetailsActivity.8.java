package com.jalnevo;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PackSlipDetailsActivity extends AppCompatActivity {
	
	private SharedPreferences.Editor sharedit;
	
	public static TGIN_DELIVERY_MAST PackSlipDetails;
	private List<TGIN_DELIVERY_DETL> packList_items = null;
	private DataBaseManagement dataBaseManagement;
	private ArrayList<PackingSlip> packingList_items=null;
	
	private ArrayList<PackingSlip> packingList_items1=null;
	private boolean isPdfCreated = false;
	
	public static String packSlipNo="";
	public static String CustPONo="";
	public static String orderedDate="";
	public static String termsID="";
	public static String accountsManager="";
	public static String ImageURL="";
	public static String discountAmount= "";
	public static String totalAmount= "";
	public static String insureAmount= "";
	public static String shippingAmount="";
	public static String taxAmount="";
	public static String  crvAmount="";
	public static String sugarTaxAmount="";
	public static String paidCredit="";
	public static String amountDue="";
	public static String sub_total="";
	public static String is_currencySymbol="$";
	public static String item_no ="";
	public static String item_desc ="";
	public static String item_price ="";
	public static String packing_qty ="";
	public static String uom_desc ="";
	public static String qty ="";
	
	String companyLogo;
	String company;
	
	private DeliveryManagementData deliveryManagementData;
	
	
	/**
	 * Clears the entered delivery fields and attaches the detail list to the shared
	 * PackSlipDetails record, then saves it through insertDeliveryMast1. This happens before
	 * leaving the screen.
	 */
	@Override
    public void onBackPressed() {
        
        PackSlipDetails.setSIGNATURE_BASE64_IMAGE("");
        PackSlipDetails.setDELIVERY_NOTES("");
        PackSlipDetails.setCONTACT_NAME("");
        PackSlipDetails.setEMAIL("");
        PackSlipDetails.setCREATE_DATE("");
        PackSlipDetails.setTAX_AMOUNT("");
        PackSlipDetails.setCRV_AMOUNT("");
        PackSlipDetails.setTOTAL_AMOUNT("");
        PackSlipDetails.setITEMS(packList_items);
        PackSlipDetails.setTEMP_INVOICE("");
        PackSlipDetails.setCREATE_INVOICE("");
        PackSlipDetails.setSIGNATURE_ENABLE("");
        deliveryManagementData.insertDeliveryMast1(PackSlipDetails);
        // commit() writes synchronously, so the stored screen value "2" is in place before
        // finish() runs.
        sharedit.putString("Jalnevo_screen", "2");
        sharedit.commit();
        finish();
    }
    
    private String ret_res;
	/**
	 * Returns "1" once the PDF is written and closed, or "0" if any exception is thrown. The
	 * static amount fields must hold numeric text before this is called, because their default ""
	 * makes Double.parseDouble and new BigDecimal throw. That lands in the "0" path.
	 */
	public String generatePDF2(String filePath){
		
		
		packingList_items1 = null;
		packingList_items = null;
		
		packingList_items1 =listToArrayList();
		
		System.out.println("TESTING PDF - 1");
		
		
		// The folder is created on external storage, while the PDF itself is written to the
		// filePath passed in.
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root +"/Jalnevo/pdf/");
		myDir.mkdirs();
		
		
		
		Font nfont = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
		
		Font headFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
		Font textFont1 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
		Font tblhdrFont = new Font(Font.FontFamily.HELVETICA, 12,Font.NORMAL);
		
		
		
		Font tblhdrheadFont = new Font(Font.FontFamily.TIMES_ROMAN, 11,Font.BOLD);
		Font myFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
		
		PdfPTable mTbl_img;
		
		final Document document = new Document(PageSize.A4);
		document.setPageSize(PageSize.A4);
		document.addCreationDate();
		document.addAuthor("Jalnevo");
		document.addCreator("Jalnevo");
		
		try {
			
			System.out.println("TESTING PDF - 2");
			
			PdfWriter
			.getInstance(document, new FileOutputStream(filePath));
			
			
			System.out.println("TESTING PDF - 3");
			
			System.out.println("TESTING PDF - " + companyLogo);
			
			
			document.open();
			
			//AddingLogo
			if (!companyLogo.equals("")) {
				// The check is case-sensitive, so only a company name containing the uppercase
				// "DENVER" gets the 150 x 120 size.
				if(company.contains("DENVER")) {
					
				
					
					Image img = Image.getInstance(new URL(companyLogo));
					
					
					
					
					img.setAlignment(Image.TEXTWRAP);
					
					
					img.scalePercent((float) 60);
					
					// scaleAbsolute runs after scalePercent and sets the final size, so the image
					// is drawn at 150 x 120 points.
					img.scaleAbsolute(150, 120);
					
					document.add(img);
				}else {
					Image img = Image.getInstance(new URL(companyLogo));
					
					img.setAlignment(Image.TEXTWRAP);
					
					
					img.scalePercent((float) 60);
					
					// The final size here is 200 x 100 points, whatever scalePercent set before.
					img.scaleAbsolute(200, 100);
					
					document.add(img);
				}
				
			}else {
				float[] columnWidths_img = new float[] {2};
				mTbl_img = new PdfPTable(columnWidths_img);
				mTbl_img.setWidthPercentage(60);
				
				PdfPCell cellimg = new PdfPCell();
				PdfPCell mCell_img;
				mCell_img = new PdfPCell(new Phrase("\n\n\n\n",nfont));
				
				mCell_img.setBorder(Rectangle.NO_BORDER);
				document.add(mCell_img);
			}
			//-------------------------------------------GENERATE THE HEAD--------------------------------------
			
			
			
			
			
			
			
			System.out.println("TESTING PDF - 3");
			
			PdfPTable mTbl4 = new PdfPTable(1);
			mTbl4.setWidthPercentage(40);
			mTbl4.setSpacingAfter(5f);
			mTbl4.setSpacingBefore(20f);
			
			PdfPCell mCell4 = new PdfPCell();
			PdfPCell mCell;
			mCell = new PdfPCell(new Phrase(" PROFORMA INVOICE\n",nfont));
			
			mCell.setBorder(Rectangle.NO_BORDER);
			mCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			mTbl4.addCell(mCell);
			mTbl4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			document.add(mTbl4);
			System.out.println("TESTING PDF - 4");
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date date = new Date();
			
			float[] columnWidth = new float[] {2, 2};
			PdfPTable mTblHdr = new PdfPTable(columnWidth);
			mTblHdr.setSpacingBefore(5f);
			mTblHdr.setWidthPercentage(40);
			mTblHdr.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			// Five blank lines separate the heading from the order info table.
			nLine = new Paragraph();
			nLine.add("\n\n\n\n\n");
			
			document.add(nLine);
			
			
			System.out.println("TESTING PDF - 5");
			
			
			
			
			
			
			System.out.println("TESTING PDF - 7");
			
			// Creating order info table
			float[] columnWidths_items = new float[] { 1,1,2,1 };
			PdfPTable Items = new PdfPTable(columnWidths_items);
			Items.setSpacingBefore(25f);
			Items.setWidthPercentage(100);
			Items.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			PdfPCell Item_Cell = new PdfPCell();
			PdfPCell Itemhead_cell;
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("P.O #",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("TERMS",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("PACK SLIP #",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			
			// Marking the first row as a header repeats it if the table breaks across pages.
			Items.setHeaderRows(1);
			
			PdfPRow row = Items.getRow(0);
			PdfPCell[] cells = row.getCells();
			for (int j = 0; j < cells.length; j++) {
				cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
				
			}
			
			
			Item_Cell = new PdfPCell();
			PdfPCell PCell;
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((CustPONo),Element.ALIGN_LEFT));
			
			
			
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((termsID),Element.ALIGN_LEFT));
			Items.addCell(PCell);
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((accountsManager),Element.ALIGN_LEFT));
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((packSlipNo),Element.ALIGN_LEFT));
			PCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
			Items.addCell(PCell);
			
			
			
			// Row 1 is the single data row under the header, and its four cells are realigned to
			// the left here.
			PdfPRow row1 = Items.getRow(1);
			PdfPCell[] cells1 = row1.getCells();
			for (int j = 0; j < cells1.length; j++) {
				cells1[j].setHorizontalAlignment(Element.ALIGN_LEFT);
				
			}
			
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			Items.addCell(PCell);
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			Items.addCell(PCell);
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			Items.addCell(PCell);
			
			document.add(Items);
			System.out.println("TESTING PDF - 8");
			
			// Creating Particular Table
			float[] columnWidths_pt = new float[] { 3,4,2,2,2,2,2 };
			PdfPTable PTable = new PdfPTable(columnWidths_pt);
			PTable.setSpacingBefore(5f);
			PTable.setWidthPercentage(100);
			PTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			PdfPCell PTCell = new PdfPCell();
			PdfPCell PHCell;
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM CODE", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("U/M", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("ORDERED", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("DELIVERED", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("PRICE", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("AMOUNT", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			// The item header row repeats on each page that a long item list spills onto.
			PTable.setHeaderRows(1);
			
			PdfPRow row_pt = PTable.getRow(0);
			PdfPCell[] cells_pt = row_pt.getCells();
			for (int j = 0; j < cells_pt.length; j++) {
				cells_pt[j].setHorizontalAlignment(Element.ALIGN_CENTER);
				
			}
			
			System.out.println("TESTING PDF - 9");
			
			// The sub total is rebuilt from the printed rows. The SUB_TOTAL column read in
			// listToArrayList does not feed it.
			double itemSubTotal = 0.0;
			for (int i = 0; i < packingList_items1.size(); i++) {
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell((packingList_items1.get(i).getItem_no()),Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell((packingList_items1.get(i).getItem_desc()), Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getUom_desc()), Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getPacking_qty()), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getQty()+""), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				
				
				// Line prices and amounts always print "$ ", while the totals below use
				// is_currencySymbol.
				PTCell = new PdfPCell(JalnevoConstants.tableCell(("$ " +currencyFormat( packingList_items1.get(i).getItem_price())), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				// A line amount is the delivered quantity (DELI_QTY) times the unit price, not the
				// ordered PACK_QTY. Example: 3 delivered at 2.50 gives 7.5. The result is kept as
				// a string so the same value is both formatted and summed.
				String val = "" + (Double.parseDouble(packingList_items1.get(i).getQty()) * Double.parseDouble(packingList_items1.get(i).getItem_price()));
				PTCell = new PdfPCell(JalnevoConstants.tableCell(("$ "  +currencyFormat(String.valueOf(val))), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				itemSubTotal = itemSubTotal + Double.parseDouble(val);
				
				// Row 0 is the header row, so item i sits in row i + 1. The indexes 0 to 6 match
				// the seven columns declared in columnWidths_pt.
				PdfPRow row_pt_s = PTable.getRow(i + 1);
				PdfPCell[] cells_pt_s = row_pt_s.getCells();
				for (int j = 0; j < cells_pt_s.length; j++) {
					cells_pt_s[0].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[1].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[2].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[5].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[6].setHorizontalAlignment(Element.ALIGN_RIGHT);
					
				}
				
			}
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			document.add(PTable);
			
			System.out.println("TESTING PDF - 10");
			
			// Cells fill this 9-column table left to right in the order they are added. Reordering
			// or dropping any addCell below shifts every later cell.
			PdfPTable mTblTotal = new PdfPTable(9);
			mTblTotal.setWidthPercentage(100);
			mTblTotal.setSpacingBefore(5f);
			mTblTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			System.out.println("TESTING PDF - 11");
			
			
			String subTotal = String.valueOf(itemSubTotal);
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  "+mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCellwithTop1((is_currencySymbol + " " + currencyFormat(subTotal)), Element.ALIGN_RIGHT));
			
			// The total is sub total minus discount plus sales tax, CRV and sugar fee. S & H and
			// insurance are printed but not added in. Example: 100.00 - 5.00 + 8.25 + 0.50 + 0.00
			// = 103.75.
			totalAmount = String.valueOf((Double.parseDouble(subTotal) - Double.parseDouble(discountAmount) + Double.parseDouble(taxAmount) + Double.parseDouble(crvAmount)+Double.parseDouble(sugarTaxAmount)));
			
			// Amount due is the total less paid/credits. Example: 103.75 - 20.00 = 83.75. Both
			// results are written back to the static totalAmount and amountDue fields.
			amountDue = ""+(Double.parseDouble(totalAmount) - Double.parseDouble(paidCredit));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2( (is_currencySymbol + " "
			+ currencyFormat((discountAmount))), Element.ALIGN_RIGHT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  ", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell("S & H", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((shippingAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((insureAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  ", Element.ALIGN_LEFT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell("Sales Tax", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2( (is_currencySymbol + " " + currencyFormat((taxAmount))),
			Element.ALIGN_RIGHT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((crvAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  "+orderedDate, Element.ALIGN_LEFT));
			
			// A BigDecimal compare means a fee of exactly zero, written as "0", "0.0" or "0.00",
			// counts as no fee.
			BigDecimal sugar_tax = new BigDecimal(sugarTaxAmount);
			BigDecimal bdInt = new BigDecimal("0.00");
			// The sugar fee row is only shown when a fee applies
			if ( sugar_tax.compareTo(bdInt) > 0) {
				mTblTotal.addCell(JalnevoConstants.tableFotterCell("Sugar Fee", Element.ALIGN_LEFT));
				mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((sugarTaxAmount))), Element.ALIGN_RIGHT));
				
			}else {
				
				mTblTotal.addCell(JalnevoConstants.tableFotterCell("", Element.ALIGN_LEFT));
				mTblTotal.addCell(JalnevoConstants.tableFotterCell2(("\n" ), Element.ALIGN_RIGHT));
				
			}
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Total", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat(totalAmount)), Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrow1( "Received By (Sign) :",
			Element.ALIGN_LEFT));
			
			
			// The received-by signature is drawn from ImageURL inside this cell.
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowNew(" ", Element.ALIGN_CENTER, ImageURL));
			
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell8(( is_currencySymbol + " " + currencyFormat( paidCredit)),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellEmpty("", Element.ALIGN_LEFT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell7("Amount Due", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell8(( is_currencySymbol + " " + currencyFormat(amountDue)),
			Element.ALIGN_RIGHT));
			
			document.add(mTblTotal);
			
			PdfPTable mTbl5 = new PdfPTable(1);
			mTbl5.setWidthPercentage(55);
			mTbl5.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell mCell5 = new PdfPCell();
			PdfPCell cell5;
			mCell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			Font foot = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
			cell5 = new PdfPCell(new Phrase("Notes : ", foot));
			cell5.setBorder(Rectangle.NO_BORDER);
			
			mTbl5.addCell(cell5);
			
			// The "" prefix turns the notes text into a string for the phrase.
			cell5 = new PdfPCell(new Phrase(""+mEdit_dmd_notes.getText().toString(), foot));
			cell5.setBorder(Rectangle.NO_BORDER);
			mTbl5.addCell(cell5);
			
			document.add(mTbl5);
			
			
			
			
			document.close();
			
			// isPdfCreated is set only after document.close() succeeds, so it never flags a
			// half-written file.
			isPdfCreated = true;
			ret_res = "1";
			
		} catch (Exception e) {
			ret_res = "0";
			document.close();
			Log.i("", "Exception Creating Error");
			
			
		}
		return ret_res;
		
	}
	
	private EditText mEdit_dmd_name;
	
	
	private TextView mEdit_dmd_notes;
	private Paragraph nLine;
	/**
	 * Loads the TGIN_DELIVERY_DETL rows matching the current pack slip number and order number,
	 * sorted by SR_NO, which is the order the PDF rows take. No matching rows gives an empty list
	 * and a table with only a header and a closing row.
	 */
	private ArrayList<PackingSlip> listToArrayList() {
		
		ArrayList<PackingSlip> arrayList = new ArrayList<PackingSlip>();
		// The table name is taken from the model class's simple name, so renaming that class
		// changes which table is queried.
		String TableName = new TGIN_DELIVERY_DETL().getClass().getSimpleName();
		
		
		
		String[] Columns = new String[] { };
		String[] SelectionClause = new String[] { "PACK_SLIP_NO", "ORDER_NO" };
		String selection = dataBaseManagement.GetSelectionClause(SelectionClause);
		String[] SelectionValue =
		new String[] { PackSlipDetails.getPACK_SLIP_NO(), PackSlipDetails.getORDER_NO() };
		String sortColomn = "SR_NO";
		String sortType = "";
		
		Cursor cursor_pitem = dataBaseManagement.GetDataFromDB(TableName, Columns, selection,
		SelectionValue, sortColomn, sortType);
		
		int CURSOR_CNT= cursor_pitem.getCount();
		System.out.println("CURSOR COUNT - "+CURSOR_CNT);
		
		if (cursor_pitem.getCount() > 0) {
			cursor_pitem.moveToFirst();
			
			// Each row also overwrites the static item_no, item_desc and related fields. After the
			// loop, they hold the last row's values.
			while (!cursor_pitem.isAfterLast()) {
				item_no = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_NO"));
				item_desc = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_DESC"));
				packing_qty  = cursor_pitem.getString(cursor_pitem.getColumnIndex("PACK_QTY"));
				qty  = cursor_pitem.getString(cursor_pitem.getColumnIndex("DELI_QTY"));
				uom_desc  = cursor_pitem.getString(cursor_pitem.getColumnIndex("UOM_DESC"));
				item_price = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_PRICE"));
				sub_total  = cursor_pitem.getString(cursor_pitem.getColumnIndex("SUB_TOTAL"));
				
				PackingSlip item = new PackingSlip();
				item.setItem_no(item_no);
				item.setItem_desc(item_desc);
				item.setPacking_qty(packing_qty);
				item.setQty(qty);
				item.setUom_desc(uom_desc);
				item.setItem_price(item_price);
				
				
				arrayList.add(item);
				
				
				cursor_pitem.moveToNext();
			}
			
		}
		// The cursor is closed on both the empty and the non-empty path.
		cursor_pitem.close();
		return arrayList;
		
	}
	
	
}
