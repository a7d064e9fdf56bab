/*
 * Builds a PDF receipt for the receipt number passed in the launching intent, uploads it as Base64
 * inside JSON to a server, then shows the stored receipts in a list. onCreate reads the login
 * preferences, the receipt and invoice numbers and the company date pattern, then starts
 * CreatedPdfInBg. That task's onPreExecute normally writes the PDF on the UI thread through
 * createdPdf, and its onPostExecute hands off to ReceiptConvert. ReceiptConvert encodes the file
 * into encodedImage, and createPdfJson wraps it into JSON that GetUploadImage posts through
 * getzoutpost on a worker thread. When the reply has been checked, getReceiptListView loads every
 * TGAR_RECEIPT row into the list and clears the signature folder, with the database handle,
 * preferences, pdfUrlPath and imagesignature shared as activity fields along this chain.
 */
package com.jalnevo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.adapter.ReceiptListAdapter;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.CompanyModal;
import com.jalnevo.modal.ItemDetailsModal;
import com.jalnevo.modal.QuotesModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.TransactionModal;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class ReceiptPdfViewActivity extends Activity {
	/**
	 * Name of the SQLite database file that DataBaseHelper opens for every query in this activity.
	 */
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	ListView receipt_lst;
	SharedPreferences preferenceShare;
	DataBaseHelper dbOpenHelper;
	/**
	 * Shared handle used by createdPdf, getCompany and getReceiptListView; callers reopen it when
	 * they find it closed.
	 */
	private SQLiteDatabase database;
	CreatedPdfInBg createPdfInbgObj;
	/**
	 * userId, company and password come from preferences and go into the upload URL; RECEIPT_NO
	 * and INVOICE_NO come from the launching intent; dateFormatter is the SimpleDateFormat pattern
	 * printed on the receipt.
	 */
	String userId, company, password, RECEIPT_NO, INVOICE_NO,dateFormatter,date_format;
	/**
	 * Becomes true only after createdPdf closes the document without an exception; onPreExecute
	 * skips building when it is already true.
	 */
	Boolean isPdfCreated = false;
	/**
	 * Absolute path of the receipt PDF, assigned by createdPdf and again by ReceiptConvert with
	 * the same formula, so both point at the file for RECEIPT_NO.
	 */
	String pdfUrlPath = "";
	/**
	 * Rows bound to receipt_lst, rebuilt from scratch on each getReceiptListView call.
	 */
	ArrayList<TransactionModal> receiptArraylist;
	ArrayList<ItemDetailsModal> companyModal = new ArrayList<ItemDetailsModal>();
	/**
	 * Signature picture for INVOICE_NO, loaded at the start of createdPdf and appended at the end
	 * of the document; when loading fails it keeps its earlier value, which is null the first
	 * time.
	 */
	Image imagesignature;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts);
        ActionBar mActionBar = getActionBar();
        // Colours the action bar and swaps the title for the actionbar_header1 layout showing the
        // receipt_screen string; the home-as-up button is enabled so onOptionsItemSelected can
        // close the screen.
        mActionBar.setBackgroundDrawable(new ColorDrawable(
                Color.parseColor("#18a5d4")));
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayUseLogoEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setIcon(R.drawable.btn_back);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(ReceiptPdfViewActivity.this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_header1, null, false);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText(getString(R.string.receipt_screen));
        mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER));
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        userId = preferenceShare.getString("username", "");
		company = preferenceShare.getString("companyname", "");
		// The password goes through Uri.encode because createPdfJson concatenates it straight into
		// the upload URL; username and company name are kept exactly as stored.
		password = Uri.encode(preferenceShare.getString("password", ""));
        receipt_lst = (ListView) findViewById(R.id.receipt_lst);
        // The receipt key selects the TGAR_RECEIPT row and names the PDF file; the invoice key
        // names the signature image and is printed on the receipt. Either is null when the extra
        // is absent.
        RECEIPT_NO = getIntent().getStringExtra("Receipt_key");
        INVOICE_NO = getIntent().getStringExtra("invoice_key");
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        System.out.println("RECEIPT_NORECEIPT_NO" +RECEIPT_NO);
        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		dbOpenHelper = new DataBaseHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		// Reads DATE_FORMAT from every TGSM_COMPANY row. Each pass overwrites date_format, so the
		// last row wins, and an empty table leaves it null.
		String selectQuery = "Select * from TGSM_COMPANY";
		Cursor cursorCompany = database.rawQuery(selectQuery, null);
		cursorCompany.moveToFirst();
		if (cursorCompany.isAfterLast() == false) {
			do {
				int datimherColumnIndex = cursorCompany.getColumnIndex("DATE_FORMAT");
				String datimherDBValues = cursorCompany.getString(datimherColumnIndex);	
				date_format=datimherDBValues;
			}while (cursorCompany.moveToNext());
		}
		cursorCompany.close();
		// A saved DataFormatter preference overrides the table value, which serves only as the
		// default.
		dateFormatter = preferenceShare.getString("DataFormatter", date_format);
		String myFormat;
		// Maps the stored pattern onto SimpleDateFormat letters, where y is year, d is day of
		// month and M is month. For example m/D/Y becomes m/D/y, then m/d/y, then M/d/y, and every
		// lowercase m ends up as month.
		dateFormatter = dateFormatter.replace("Y","y");
		dateFormatter = dateFormatter.replace("D","d");
		dateFormatter = dateFormatter.replace("m","M");
		myFormat = "MM/dd/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
		String dateToday = sdf.format(new Date());
		Calendar calendar = Calendar.getInstance();
		try {
				calendar.setTime(sdf.parse(dateToday));
			} catch (ParseException e) {
			e.printStackTrace();
		}
        try {
                // Starts the task that builds and then uploads the PDF; an exception thrown while
                // starting it is only printed.
                createPdfInbgObj = new CreatedPdfInBg();
                createPdfInbgObj.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Runs the receipt flow in AsyncTask order: onPreExecute and onPostExecute on the UI thread,
	 * with doInBackground in between on a worker thread. Because the PDF is written in
	 * onPreExecute, it is already on disk when onPostExecute reads it.
	 */
	private class CreatedPdfInBg extends
            AsyncTask<String, Boolean, Void> {
        @Override
        protected void onPreExecute() {
            // The progress view stays up until onPostExecute dismisses it.
            SVProgressHUD.showInView(ReceiptPdfViewActivity.this, "", true);
            // Builds at most once per activity instance; isPdfCreated turns true at the end of a
            // successful createdPdf.
            if (!isPdfCreated) {
                try {
                    String logoIncompanyLogLocalUrl = preferenceShare
                            .getString("companyLogLocalUrl", "");
                    File fileL = new File(
                    "drawable://2131165582");
                    // When a file exists at this fixed path, a toast asks for a sync and
                    // onPreExecute returns early, so no PDF is written. onPostExecute still runs,
                    // and ReceiptConvert then uploads only a PDF left on disk by an earlier run;
                    // with none there, the read fails and nothing is sent.
                    if (fileL.exists()) {
                        Toast.makeText(
                                        ReceiptPdfViewActivity.this,
                                "Logo is not Found and Please Sync Again.",
                                        5).show();
                        return;
                    } else {
                        createdPdf(RECEIPT_NO);
                    }
                } catch (ParserConfigurationException e1) {
                    e1.printStackTrace();
                } catch (TransformerException e1) {
                    e1.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Only reopens the shared database if something has closed it; no PDF or network work
            // happens on this worker thread.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            Log.i("", "");
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Hides the progress view before ReceiptConvert, which may start the upload task.
            SVProgressHUD.dismiss(ReceiptPdfViewActivity.this);
            ReceiptConvert();
            super.onPostExecute(result);
        }
    }
	/**
	 * Writes the receipt PDF for receiptNo to external storage, setting pdfUrlPath and, on
	 * success, isPdfCreated. It combines the TGAR_RECEIPT row for the number, the company row from
	 * getCompany, the signature image named by INVOICE_NO and the dateFormatter pattern into one
	 * A4 document.
	 */
	public void createdPdf(String receiptNo)
            throws ParserConfigurationException, TransformerException {
        String logoInCompanyLogLocalUrl = preferenceShare.getString(
                "companyLogLocalUrl", "");
        // Same fixed-path check as in onPreExecute; when the file exists, nothing is written.
        File fileLenth = new File(
                "drawable://2131165582");
        if (fileLenth.exists()) {
            return;
        } else {
            Log.i("HomeActivity", "Creating the xml fot the quotes");
            DecimalFormat dformat = new DecimalFormat("0.00");
            Document document = null;
            // The target is external storage/Jalnevo/pdf/Receipt_<receiptNo>.pdf, so receipt R100
            // gives .../Jalnevo/pdf/Receipt_R100.pdf; ReceiptConvert rebuilds this exact string to
            // find the file.
            pdfUrlPath = Environment
                    .getExternalStorageDirectory().toString()
                    + "/Jalnevo/pdf/Receipt_"
                    + receiptNo
                    + ".pdf";
            File file = new File(Environment.getExternalStorageDirectory()
                    .toString() + "/Jalnevo/pdf/");
            // Creates the folder chain first, because FileOutputStream fails with
            // FileNotFoundException when a parent folder is missing.
            file.mkdirs();
            // Fonts reused below: 18pt bold for the title, 12pt bold for labels and 12pt normal
            // for values.
            Font chapterFont = new Font(Font.FontFamily.HELVETICA, 18,
                    Font.BOLD);
            Font catFont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
            Font subcatFont = new Font(Font.FontFamily.HELVETICA, 12,
                    Font.NORMAL);
            // A4 with iText's default 36pt margin on every side, which HeaderAndFooter relies on
            // when it places the footer.
            document = new Document(PageSize.A4);
            try {
                // Opening the stream creates or truncates the file, so building again for the same
                // receipt number replaces the earlier PDF.
                PdfWriter writer = PdfWriter.getInstance(document,
                        new FileOutputStream(pdfUrlPath));
                // Registers the footer drawer; its onEndPage runs as each page is finished,
                // including the last page when close is called.
                HeaderAndFooter event = new HeaderAndFooter("Header and Footer");
                writer.setPageEvent(event);
                document.open();
                // Centred 18pt bold RECEIPT heading; the text is added after setFont, so it takes
                // that font.
                Paragraph preface = new Paragraph();
                preface.setFont(chapterFont);
                preface.add("RECEIPT\n");
                preface.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(preface);
                PdfPTable table = new PdfPTable(2);
                float[] columnWidths = new float[] { 165f, 65f };
                table.setWidths(columnWidths);
                table.setWidthPercentage(100);
                table.setSpacingBefore(25f);
                try{
					// Reads the signature from Pictures/SignaturePad/<INVOICE_NO>.jpg, so invoice
					// 5001 gives 5001.jpg. The format string holds no placeholder, so the
					// timestamp argument does not appear in the name.
					File file1 = new File(getAlbumStorageDir("SignaturePad"), String.format(INVOICE_NO+".jpg",
							System.currentTimeMillis()));
					// Decodes the JPEG and re-encodes it as PNG bytes for Image.getInstance.
					// scaleToFit keeps the aspect ratio inside a 200 by 200 point box, so a 400 by
					// 100 image becomes 200 by 50. An undecodable file makes decodeStream return
					// null and the next call throw, which ends in the catch just like a missing
					// file.
					Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file1));
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					imagesignature= Image.getInstance(stream.toByteArray());
					imagesignature.scaleToFit(200, 200);
				} catch (Exception exception) {
					try {
						Toast.makeText(ReceiptPdfViewActivity.this,
								"Imge Exception" + "Image Missing", 5).show();
						exception.printStackTrace();
						Log.i("", "Imge Exception"+ exception.getMessage());
					} catch (Exception exception2) {
						document.close();
						Log.i("", "Exception Creating Error");
						Toast.makeText(ReceiptPdfViewActivity.this,
								"Pdf Creation exception", 5).show();
						return;
					}
				}
                // Only COMPANY_NAME of the returned company row is printed below.
                CompanyModal companyModal = getCompany();
				String myFormat;
				myFormat = dateFormatter;
				// An invalid letter in dateFormatter makes the SimpleDateFormat constructor throw
				// IllegalArgumentException, which falls to the outer catch and stops the PDF.
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
				String firstAppointmentDate = sdf.format(new Date());
				Calendar calendar = Calendar.getInstance();
					try {
						// Parses the formatted text back into the calendar; when the pattern
						// cannot be parsed, the calendar keeps the current time. Either way
						// expiredDate formats to the same day as firstAppointmentDate.
						calendar.setTime(sdf.parse(firstAppointmentDate));
					} catch (ParseException e) {
						e.printStackTrace();
					}
                 String expiredDate = sdf.format(calendar.getTime());
                   ArrayList<QuotesModal> quotesModalarrayList = new ArrayList<QuotesModal>();
                   Map<String, QuotesModal> mapQuotes = new HashMap<String, QuotesModal>();
                    // The receipt number is passed as a bound selection argument rather than
                    // pasted into the SQL text.
                    String quotesQuery = "Select * From TGAR_RECEIPT where RECEIPT_NO = ?";
                    Cursor cursorQuotes = database
    				.rawQuery(quotesQuery, new String[] { String.valueOf(receiptNo) });
                    cursorQuotes.moveToFirst();
                    // With no matching row, a toast is shown and the method returns before
                    // anything but the title has been added.
                    if(cursorQuotes.getCount()==0){  
                Toast.makeText(ReceiptPdfViewActivity.this, "No quotes to send!", 5)
                            .show();
                        return;
                }
                    if (cursorQuotes.isAfterLast() == false) {
                // Each row is copied into a QuotesModal that reuses its quote fields: RECEIPT_NO
                // goes to QUOTE_NO, RECEIPT_DATE to QUOTE_DATE and RECEIPT_TYPE to QUOTE_TYPE,
                // with PRICE_LIST fixed at 1 and CONTACT_ID empty.
                do {
                    int locationIdColumnIndex = cursorQuotes
    						.getColumnIndex("RECEIPT_NO");
                    String locationIdDBValues = cursorQuotes
    						.getString(locationIdColumnIndex);
                    int  columnIndex11 = cursorQuotes.getColumnIndex("RECEIPT_DATE");
                    String dbValue11 = cursorQuotes.getString(columnIndex11);
                    int  columnIndex111 = cursorQuotes.getColumnIndex("CUST_ID");
                    String dbValue111 = cursorQuotes.getString(columnIndex111);
                    int  columnIndex112 = cursorQuotes.getColumnIndex("CREATE_USER");
                    String dbValue112 = cursorQuotes.getString(columnIndex112);
                    int  columnIndex113 = cursorQuotes.getColumnIndex("CREATE_DATE");
                    String dbValue113 = cursorQuotes.getString(columnIndex113);
                    int  columnIndex114 = cursorQuotes.getColumnIndex("UPDATE_USER");
                    String dbValue114 = cursorQuotes.getString(columnIndex114);
                    int  columnIndex115 = cursorQuotes.getColumnIndex("UPDATE_DATE");
                    String dbValue115 = cursorQuotes.getString(columnIndex115);
                    int  data = cursorQuotes.getColumnIndex("DIVISION_ID");
                    String divisionId1 = cursorQuotes.getString(data);
                    int  data1 = cursorQuotes.getColumnIndex("DEPT_ID");
                    String deptId1 = cursorQuotes.getString(data1);
                    int  data2= cursorQuotes.getColumnIndex("RECEIPT_TYPE");
                    String quoteType= cursorQuotes.getString(data2);
                    
                    int  data3= cursorQuotes.getColumnIndex("CUST_NAME");
                    String custName= cursorQuotes.getString(data3);
                    
                    int  data4= cursorQuotes.getColumnIndex("AMOUNT");
                    String amount= cursorQuotes.getString(data4);
                    
                        QuotesModal quotesModalObj = new QuotesModal();
    					quotesModalObj
    							.setQUOTE_NO(locationIdDBValues);
    					quotesModalObj.setQUOTE_DATE(dbValue11);
    					quotesModalObj.setCUST_ID(dbValue111);
    					quotesModalObj.setCREATE_USER(dbValue112);
    					quotesModalObj.setCREATE_DATE(dbValue113);
    					quotesModalObj.setUPDATE_USER(dbValue114);
    					quotesModalObj.setUPDATE_DATE(dbValue115);
    					quotesModalObj.setPRICE_LIST("1");
    					quotesModalObj.setDIVISION_ID(divisionId1);
    					quotesModalObj.setDEPT_ID(deptId1);
    					quotesModalObj.setQUOTE_TYPE(quoteType);
    					quotesModalObj.setAMOUNT(amount);
    					quotesModalObj.setCUST_NAME(custName);
                        quotesModalObj.setCONTACT_ID("");
                        quotesModalarrayList.add(quotesModalObj);
                    } while (cursorQuotes.moveToNext());
                }
				cursorQuotes.close();
                ArrayList<RightListViewModal> arrayList = new ArrayList<RightListViewModal>();
                for (int j = 0; j < arrayList.size(); j++) {
                    PdfPTable pdfPTable = new PdfPTable(
                        new float[] { 1.0f, 2.0f, 3.0f, 1.0f, 2f, 2f, 2f});
                    pdfPTable.setSpacingBefore(20f);
                    pdfPTable.setWidthPercentage(100);
                    pdfPTable.getDefaultCell().setPadding(3);
                    pdfPTable.getDefaultCell().setUseAscender(true);
                    pdfPTable.getDefaultCell().setUseDescender(true);
                    pdfPTable.getDefaultCell().setColspan(5);
                    pdfPTable.getDefaultCell().setBackgroundColor(
                    BaseColor.LIGHT_GRAY);
                    pdfPTable.getDefaultCell().setHorizontalAlignment(
                    Element.ALIGN_CENTER);
                    pdfPTable.getDefaultCell().setHorizontalAlignment(
                    Element.ALIGN_CENTER);
                    pdfPTable.getDefaultCell().setColspan(1);
                    pdfPTable.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);
                    pdfPTable.addCell("\nNo.\n\n");
                    pdfPTable.addCell("\nItem #\n\n");
                    pdfPTable.addCell("\nDescription\n\n");
                    pdfPTable.addCell("\nOrder Qty\n");
                    pdfPTable.addCell("\nPromise\n Date\n\n");
                    pdfPTable.addCell("\nPrice\n\n");
                    pdfPTable.addCell("\nAmount\n\n");
                    pdfPTable.getDefaultCell().setBackgroundColor(null);
                    pdfPTable.setHeaderRows(0);
				
                    	pdfPTable.addCell(cellWithBorderHorRight(Integer.toString(1)));
                		pdfPTable.addCell(cellWithBorderHorLeft(
                    arrayList.get(j).getITEM_NO()));
                    if (arrayList.get(j).getITEM_DESC() != null
                    && arrayList.get(j).getITEM_DESC().length() > 0) {
                    pdfPTable.addCell(cellWithBorderHorLeft(
                    arrayList.get(j).getITEM_DESC()));
                } else {
                    pdfPTable
                    .addCell(cellWithBorderHorLeft("(no description available)"));
                }
                    pdfPTable.addCell(cellWithBorderHorCentral(
                    arrayList.get(j).getORD_QTY()));

                String costObj = "0.0f";
                if(arrayList.get(j).getITEM_PRICE()!=null){
                	costObj = arrayList.get(j).getITEM_PRICE();
                }
                
                Float amountMuliti = Float.parseFloat(arrayList
                    .get(j).getORD_QTY())
                    * Float.parseFloat(costObj);
                Font fontH = new Font(Font.FontFamily.HELVETICA,9, Font.NORMAL);
                Paragraph paragraphH = new Paragraph();
                paragraphH.setFont(fontH);
                paragraphH.add("\n" + "\n" + expiredDate + "\n" + "\n");
                paragraphH.setAlignment(Element.ALIGN_RIGHT);
                PdfPCell cellH = new PdfPCell(paragraphH);
                cellH.setVerticalAlignment(Element.ALIGN_CENTER);
                cellH.setHorizontalAlignment(Element.ALIGN_CENTER);
				pdfPTable.addCell(cellWithBorderHorCentral(expiredDate));
                Double amount= Double.parseDouble(costObj.replace(",", ""));
                Double amount1= Double.parseDouble(amountMuliti.toString().replace(",", ""));
                pdfPTable.addCell(cellWithBorderHorRight(dformat.format(amount)));
                pdfPTable.addCell(cellWithBorderHorRight(dformat.format(amount1)));
                document.add(pdfPTable);

            }
            // Totals table with four columns in a 4:1:1:2 ratio across the full text width. A4 is
            // 595pt wide, less two 36pt margins leaves 523pt, so the spacer, label, colon and
            // value columns get about 261, 65, 65 and 131 points.
            PdfPTable pdfPTable1 = new PdfPTable(new float[] { 4f, 1f, 1f, 2f });
            pdfPTable1.setSpacingBefore(20f);
            pdfPTable1.setWidthPercentage(100);
            pdfPTable1.getDefaultCell().setUseAscender(true);
            pdfPTable1.getDefaultCell().setUseDescender(true);
            // Default-cell settings apply only to cells added as plain strings or phrases; each
            // cell below is a ready PdfPCell from cellWithBorder or cellWithBorderWithBold and
            // carries its own settings.
            pdfPTable1.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);
            pdfPTable1.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPTable1.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPTable1.getDefaultCell().setBackgroundColor(BaseColor.LIGHT_GRAY);
            // Only the first receipt row is printed; the zero-row return above guarantees the list
            // holds at least one entry here.
            QuotesModal mapQuotesModal = quotesModalarrayList.get(0);
            Font fontHeading = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD);
            // Phrase.add(String) builds a chunk in the font current at that moment, so the company
            // line is 12pt bold and the later setFont(subcatFont) only affects text added after
            // it.
            Paragraph paragraphHead = new Paragraph();
            paragraphHead.setFont(fontHeading);
            paragraphHead.add(" ");
            paragraphHead.add(companyModal.getCOMPANY_NAME());
            paragraphHead.setFont(subcatFont);
            document.add(paragraphHead);
            Paragraph paragraphHea = new Paragraph();
            paragraphHea.setFont(fontHeading);
            paragraphHea.add(" ");
            // The date line is firstAppointmentDate, today's date in dateFormatter.
            paragraphHea.add(firstAppointmentDate);
            paragraphHea.setFont(subcatFont);
            document.add(paragraphHea);
            Paragraph paragraphHe = new Paragraph();
            paragraphHe.setFont(fontHeading);
            // The employee shown is the UPDATE_USER of the receipt row.
            paragraphHe.add("Employee: ");
            paragraphHe.add(mapQuotesModal.getUPDATE_USER());
            paragraphHe.setFont(subcatFont);
            document.add(paragraphHe);
            Paragraph paragraph87 = new Paragraph();
            // These two paragraphs add their text before any setFont call, so they use the
            // paragraph's default font rather than subcatFont.
            paragraph87.add("Receipt Number: ");
            paragraph87.add(receiptNo);
            paragraph87.setFont(subcatFont);
            document.add(paragraph87);
            Paragraph paragraph98 = new Paragraph();
            paragraph98.add("Invoice Number: ");
            // INVOICE_NO comes from the launching intent, not from the receipt row.
            paragraph98.add(INVOICE_NO);
            paragraph98.setFont(subcatFont);
            document.add(paragraph98);
            // Sub Total is AMOUNT with thousands commas removed, parsed as a float and then
            // reparsed as a double for formatting. For example, 1,234.5 becomes 1234.5 and prints
            // as 1234.50 under the 0.00 pattern.
            Float totalFloatValue = Float.parseFloat(mapQuotesModal
                    .getAMOUNT().replace(",", ""));
            Double dformat2A = Double.parseDouble(totalFloatValue.toString().replace(",", ""));
            
			// Each totals row is four cells, a blank spacer, the label, a colon and the value,
			// which together complete one row of the four-column table.
			pdfPTable1.addCell(cellWithBorder("                          ")); 
			
            pdfPTable1.addCell(cellWithBorder("Sub Total"));
            pdfPTable1.addCell(cellWithBorder(":"));
            pdfPTable1.addCell(cellWithBorder(dformat.format(dformat2A))); 
            pdfPTable1.addCell(cellWithBorder("                          "));
            pdfPTable1.addCell(cellWithBorder("Discount"));
            pdfPTable1.addCell(cellWithBorder(":"));
            // Discount and Vat are fixed 0.00 strings, not values read from the database.
            pdfPTable1.addCell(cellWithBorder("0.00"));
            pdfPTable1.addCell(cellWithBorder("                          "));
            pdfPTable1.addCell(cellWithBorder("Vat"));
            pdfPTable1.addCell(cellWithBorder(":"));
            pdfPTable1.addCell(cellWithBorder("0.00"));
            // Total parses the same AMOUNT text straight to a double and prefixes a dollar sign,
            // so 1,234.5 prints as $1234.50 with no grouping separator.
            String totalAmount= mapQuotesModal.getAMOUNT().replace(",", "");
            Double dformat1 = Double.parseDouble(totalAmount);
            
			pdfPTable1.addCell(cellWithBorder("                          "));
			pdfPTable1.addCell(cellWithBorderWithBold("Total"));
			pdfPTable1.addCell(cellWithBorderWithBold(":"));
			pdfPTable1.addCell(cellWithBorderWithBold("$"+dformat.format(dformat1)));

                document.add(pdfPTable1);
            // The Notes label is bold and the note text is normal, because setFont(subcatFont)
            // comes between the two adds.
            Font fon2forMoreAccount = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD);
            Paragraph para2forMoreAccount = new Paragraph();
            para2forMoreAccount.setFont(fon2forMoreAccount);
            para2forMoreAccount.add("Notes : ");
            para2forMoreAccount.setFont(subcatFont);
            para2forMoreAccount.add(mapQuotesModal.getNOTES());
            document.add(para2forMoreAccount);
            Font fon2fCSH = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD);
            Paragraph para2CSH = new Paragraph();
            para2CSH.setFont(fon2fCSH);
            // Both divider strings and the CustomerInfo label are added while the bold font is
            // current, so the whole line is bold.
            para2CSH.add("-------------------------------------------------- ");
            para2CSH.add("CustomerInfo : ");
            para2CSH.add("-------------------------------------------------- ");
            para2CSH.setFont(subcatFont);
            document.add(para2CSH);
            
            Font fon2f = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD);
            Paragraph para2f = new Paragraph();
            para2f.setFont(fon2f);
            // The customer name comes from the CUST_NAME column of the receipt row.
            para2f.add("Customer Name : ");
            para2f.setFont(subcatFont);
            para2f.add(mapQuotesModal.getCUST_NAME());
            document.add(para2f);

            Font fon2 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
            Paragraph para2 = new Paragraph();
            para2.setFont(fon2);
            para2.add("------------------------------------------------------------------------------------");
            para2.setFont(subcatFont);
            document.add(para2);

            Font fon = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
            Paragraph para = new Paragraph();
            para.setFont(fon);
            // Adds the signature image inline after its label, using whatever imagesignature held
            // after the load attempt at the start of this method.
            para.add("Signature : ");
            para.setFont(subcatFont);
            para.add(imagesignature);
            document.add(para);
			// Closing finishes the last page, which fires onEndPage for it, and closes the output
			// file; isPdfCreated is set only after that succeeds.
			document.close();
			isPdfCreated = true;
        } catch (Exception e) {
			document.close();
			Log.i("", "Exception Creating Error");
			Toast.makeText(ReceiptPdfViewActivity.this, "Pdf Creation exception", 5).show();
		}
        return;
    }
    }
	
	 /**
	  * Page event that draws a footer as each page ends: a note line with the page number, the
	  * page number again below it and a short rule above both. The constructor argument is not
	  * stored.
	  */
	 class HeaderAndFooter extends PdfPageEventHelper {
	        Font headerFont = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
	        /**
	         * 8pt Helvetica used for both footer text lines.
	         */
	        Font footerFont = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
	        public HeaderAndFooter(String string) {
	        }
	 @Override
	 public void onEndPage(PdfWriter writer, Document document) {
	  // Draws straight onto the page's direct content, outside the document flow, so the footer
	  // takes no space from the body text.
	  PdfContentByte cb = writer.getDirectContent();
	  // x is document.right()/2. With A4 and 36pt margins right() is 559, so the text centres on
	  // 279.5, and bottom() is 36, so this line's baseline sits at y 31.
	  ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,new Phrase(String.format("Note :- Prices are not valid unless approved by a member of Acme Supply\n %d ", writer.getPageNumber()),footerFont),(document.right()) / 2, document.bottom() - 5, 0);
	  // Second copy of the page number, 10 points lower at y 21 on this page size.
	  ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,new Phrase(String.format("%d ", writer.getPageNumber()),footerFont),(document.right()) / 2, document.bottom() - 15, 0);
	  // The LineSeparator gets line width 1, percentage 50, black, centred and offset 0.5; it is
	  // wrapped in a Chunk so showTextAligned can place it at bottom()+10, which is y 46 here.
	  LineSeparator line = new LineSeparator(1f,50,BaseColor.BLACK, Element.ALIGN_CENTER, 0.5f);
	  ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(new Chunk(line)),(document.right()) / 2, document.bottom() + 10, 0);
	 }
	 }
	/**
	 * Rebuilds the path createdPdf used, Base64-encodes that file and starts the upload only when
	 * encoding produced text; a missing or unreadable file yields null and nothing is sent.
	 */
	public void ReceiptConvert() {
		pdfUrlPath = Environment
		.getExternalStorageDirectory().toString()
		+ "/Jalnevo/pdf/Receipt_"
		+ RECEIPT_NO
		+ ".pdf";
		// encodedImage receives the whole PDF as Base64, not a picture.
		encodedImage= convertFileToString(pdfUrlPath);
		if (encodedImage != null && !encodedImage.isEmpty()) {
			createPdfJson();
		}
		}
	/**
	 * Base64 text of the receipt PDF, set by ReceiptConvert and read by createPdfJson.
	 */
	String encodedImage;
	/**
	 * Reads the whole file into memory and encodes it with NO_WRAP, so the result is a single line
	 * with no breaks, fit for a JSON string value. It returns null on IOException, and a missing
	 * file counts as one.
	 */
	private String convertFileToString(String path) {
		File file_location = new File(path);
		String encodedfile = null;
		try {
			encodedfile = Base64.encodeToString(FileUtils.readFileToByteArray(file_location), Base64.NO_WRAP);
		
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return encodedfile;
	}
/**
 * Builds the upload body as nested objects RESULT, then MESSAGE, then the RECEIPT_NO and IMAGE
 * fields, and starts GetUploadImage with the target URL.
 */
private void createPdfJson() {
JSONObject result, field;
		JSONObject obj = null;
		try {
		obj = new JSONObject();
		result = new JSONObject();
	field = new JSONObject();
		// With org.json, putting a null value removes the key, so a missing Receipt_key extra
		// sends a MESSAGE object without RECEIPT_NO.
		field.put("RECEIPT_NO",RECEIPT_NO);
		field.put("IMAGE", encodedImage);
		result.put("MESSAGE", field);
		obj.put("RESULT", result);
		System.out.println("drawerobjdrawerobj" + obj.toString());
		String dataString=obj.toString();
		// The URL is plain concatenation of the Constants pieces with the user id, the URI-encoded
		// password and the company name; userId and company are not encoded at this point.
		new GetUploadImage(dataString)
						.execute(Constants.baseURL+ Constants.upLoadpdfUrl
						+ Constants.userName
						+ userId
						+ Constants.userPassword
						+ password
						+ Constants.companyName
						+ company
						+ Constants.signature);
	} catch (JSONException e) {
		e.printStackTrace();
	}
	}
private String encodeFileToBase64Binary(String fileName){
	System.out.println("fileNamefileName" + fileName);
	String encodedfile = null;
	try { 
		FileInputStream fileInputStreamReader = new FileInputStream(fileName);
		System.out.println("fileNamefileName11111" + fileInputStreamReader);
		byte[] bytes = new byte[(int) new File(fileName).length()];
		fileInputStreamReader.read(bytes);
		encodedfile = Base64.encodeToString(bytes, Base64.DEFAULT);
	} catch (FileNotFoundException e1) {
	} catch (IOException e) {
		e.printStackTrace();
   }
	return encodedfile;
}


	public void previewpdf1(String pdfUrlPath2) {

		WebView mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		String pdf = "https://docs.google.com/gview?embedded=true&url="
				+ Uri.fromFile(new File(pdfUrlPath));
		mWebView.loadUrl(pdf);
		setContentView(mWebView);
	}

	/**
	 * Cell for centred values; the text gets one line break above and two below to make tall rows,
	 * and the cell keeps its default border.
	 */
	private PdfPCell cellWithBorderHorCentral(String data) {
		Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
		Paragraph paragraph = new Paragraph();
		paragraph.setFont(font);
		paragraph.add("\n" + data + "\n" + "\n");
		paragraph.setAlignment(Element.ALIGN_RIGHT);
		PdfPCell cell = new PdfPCell(paragraph);
		cell.setVerticalAlignment(Element.ALIGN_CENTER);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		return cell;
	}

	/**
	 * Same tall, bordered cell as cellWithBorderHorCentral, but with the text left-aligned.
	 */
	private PdfPCell cellWithBorderHorLeft(String data) {
		Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
		Paragraph paragraph = new Paragraph();
		paragraph.setFont(font);
		paragraph.add("\n" + data + "\n" + "\n");
		paragraph.setAlignment(Element.ALIGN_LEFT);
		PdfPCell cell = new PdfPCell(paragraph);
		cell.setVerticalAlignment(Element.ALIGN_LEFT);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		return cell;
	}

	
	/**
	 * Same tall, bordered cell as cellWithBorderHorCentral, but with the text right-aligned.
	 */
	private PdfPCell cellWithBorderHorRight(String data) {
		Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
		Paragraph paragraph = new Paragraph();
		paragraph.setFont(font);
		paragraph.add("\n" + data + "\n" + "\n");
		paragraph.setAlignment(Element.ALIGN_RIGHT);
		PdfPCell cell = new PdfPCell(paragraph);
		cell.setVerticalAlignment(Element.ALIGN_RIGHT);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}
   private ArrayList<RightListViewModal> getItemsFromInvoice(String invoice) {
    	
		
		ArrayList<RightListViewModal> invlist = new ArrayList<RightListViewModal>();
		String stringque = new String(
				"Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG,"
						+ " A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,"
						+ "A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER,A.UPDATE_DATE,"
						+ "C.CONTACT_ID,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGAR_INVO_DETL A ,TGMA_ITEM_MAST B,TGAR_INVOICE C where A.INVOICE_NO ='"
						+ invoice
						+ "' and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO ='"
						+ invoice
						+ "'"
						);

		invlist.addAll(getQuotesQuery(stringque));

		String stringque1 = new String(
				"Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,"
						+ "A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER,A.UPDATE_DATE,"
						+ "C.CUST_ID, C.FOB,C.CONTACT_ID, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGAR_INVO_DETL A ,"
						+ "TGMA_ITEM_GET_GROUP B,TGAR_INVOICE C where A.INVOICE_NO ='"
						+ invoice
						+ "' and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO ='"
						+ invoice + "'");

		invlist.addAll(getQuotesQuery(stringque1));

		return invlist;
	}

	private Collection<? extends RightListViewModal> getQuotesQuery(
			String stringque) {

		ArrayList<RightListViewModal> invoicelist = new ArrayList<RightListViewModal>();

		Cursor cursorclosing = database.rawQuery(stringque, null);
		cursorclosing.moveToFirst();
		if (cursorclosing.isAfterLast() == false) {
			do {
				int itemNumberColumn = cursorclosing
						.getColumnIndex("ITEM_NO");
				int itemavgcostcolumnindex = cursorclosing
						.getColumnIndex("ITEM_AVG_COST");
				int imageColumn = cursorclosing
						.getColumnIndex("ITEM_IMAGE");
				int quantityColumn = cursorclosing.getColumnIndex("ORD_QTY");
				int priceColumn = cursorclosing.getColumnIndex("ITEM_PRICE");
				int descriptionColumn = cursorclosing
						.getColumnIndex("ITEM_DESC");
				int ordernumbrecolumnindex = cursorclosing
						.getColumnIndex("INVOICE_NO");
				int changeUserColumnIndex = cursorclosing
						.getColumnIndex("UPDATE_USER");
				int changedateColumnIndex = cursorclosing
						.getColumnIndex("UPDATE_DATE");

				int taxableColumnIndex = cursorclosing
						.getColumnIndex("TAXABLE");
				int item_price2columnindex = cursorclosing
						.getColumnIndex("ITEM_PRICE2");
				int item_price3columnindex = cursorclosing
						.getColumnIndex("ITEM_PRICE3");
				int itemUOMId = cursorclosing.getColumnIndex("UOM_ID");
				int stdcostcolumnindex = cursorclosing
						.getColumnIndex("ITEM_STD_COST");
				String itemNumberColumnDBValues = cursorclosing
						.getString(itemNumberColumn);
				String itemavgcostcolumndbvalue = cursorclosing
						.getString(itemavgcostcolumnindex);
				String imageColumnDBValues = cursorclosing
						.getString(imageColumn);

				String quantityColumnDBValues = cursorclosing
						.getString(quantityColumn);
				String priceColumnDBValues = cursorclosing
						.getString(priceColumn);
				String descriptionColumnDBvalues = cursorclosing
						.getString(descriptionColumn);
				String ordernumbercolumndbvalues = cursorclosing
						.getString(ordernumbrecolumnindex);
				String itemChangeUserColumnDBValues = cursorclosing
						.getString(changeUserColumnIndex);
				String itemchangedateColumnDBValues = cursorclosing
						.getString(changedateColumnIndex);
				String itemtaxablecolumndbvalues = cursorclosing
						.getString(taxableColumnIndex);
				String item_price2columndbvalues = cursorclosing
						.getString(item_price2columnindex);
				String item_price3columndbvalues = cursorclosing
						.getString(item_price3columnindex);
				String itemUOMIdColumnDBValues = cursorclosing
						.getString(itemUOMId);
				String stdcostcolumndbvalues = cursorclosing
						.getString(stdcostcolumnindex);

				RightListViewModal rightListViewModal = new RightListViewModal();
				rightListViewModal
						.setITEM_NO(itemNumberColumnDBValues);

				rightListViewModal
						.setITEM_AVG_NO(itemavgcostcolumndbvalue);
				rightListViewModal
						.setITEM_IMAGE(imageColumnDBValues);
				rightListViewModal.setQuantity(quantityColumnDBValues);
				rightListViewModal.setPrice(priceColumnDBValues);
				rightListViewModal
						.setITEM_STD_COST(stdcostcolumndbvalues);
				rightListViewModal
						.setITEM_PRICE(priceColumnDBValues);

				rightListViewModal
						.setITEM_PRICE2(item_price2columndbvalues);

				rightListViewModal
						.setITEM_PRICE3(item_price3columndbvalues);
				rightListViewModal
						.setITEM_DESC(descriptionColumnDBvalues);
				rightListViewModal
						.setQUOTE_NO(ordernumbercolumndbvalues);
				rightListViewModal
						.setUPDATE_DATE(itemchangedateColumnDBValues);
				rightListViewModal
						.setUPDATE_USER(itemChangeUserColumnDBValues);
				rightListViewModal
						.setTAXABLE(itemtaxablecolumndbvalues);
				rightListViewModal
						.setUOM_ID(itemUOMIdColumnDBValues);
				invoicelist.add(rightListViewModal);

			} while (cursorclosing.moveToNext());
		}
		cursorclosing.close();
		return invoicelist;
	}

	/**
	 * Returns the public Pictures folder joined with albumName after trying to create it. mkdirs
	 * returns false both when creation fails and when the folder already exists, so the log line
	 * alone does not mean the folder is absent; the File is returned either way.
	 */
	private File getAlbumStorageDir(String albumName) {
        File file = new File(
        Environment
        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        albumName);
        if (!file.mkdirs()) {
        Log.e("SignaturePad", "Directory not created");
        }
        return file;
        }
	/**
	 * Asks another app to show the PDF at pdfUrlPath through an ACTION_VIEW intent typed
	 * application/pdf. NO_HISTORY keeps the viewer out of the back stack once the user leaves it,
	 * and when no app takes the intent the exception turns into a toast.
	 */
	public void previewpdf() {
		try {
			File quotePdfLowerBuildFile = new File(pdfUrlPath);
			Intent intentPreViewPdf = new Intent(Intent.ACTION_VIEW);
			intentPreViewPdf
					.setDataAndType(Uri.fromFile(quotePdfLowerBuildFile),
							"application/pdf");
			intentPreViewPdf.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intentPreViewPdf);
		} catch (Exception e) {
			Toast.makeText(ReceiptPdfViewActivity.this,
			"No Pdf Found Or No Adobe Viewer Found", 5).show();
		}
	}
	/**
	 * Borderless cell with 12pt bold text, used for every cell of the Total row.
	 */
	private PdfPCell cellWithBorderWithBold(String data) {
		Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
		Paragraph paragraph = new Paragraph();
		paragraph.setFont(font);
		paragraph.add(data);
		paragraph.setAlignment(Element.ALIGN_RIGHT);
		PdfPCell cell = new PdfPCell(paragraph);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setVerticalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}
	 /**
	  * Borderless cell with 12pt normal text, used for the spacer, label, colon and value cells of
	  * the other totals rows.
	  */
	 private PdfPCell cellWithBorder(String data) {
			Font font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
			Paragraph paragraph = new Paragraph();
			paragraph.setFont(font);
			paragraph.add(data);
			paragraph.setAlignment(Element.ALIGN_RIGHT);
			PdfPCell cell = new PdfPCell(paragraph);
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setVerticalAlignment(Element.ALIGN_RIGHT);
			return cell;
		}
	
    /**
     * Copies TGSM_COMPANY columns into one CompanyModal. With several rows, each pass calls the
     * setters again, so the last row's values are returned; an empty table returns a modal with
     * nothing set.
     */
    private CompanyModal getCompany() {
    	CompanyModal companyModal = new CompanyModal();
    	String quotesQuery = "Select * from TGSM_COMPANY";
    	Cursor cursorQuotes = database.rawQuery(quotesQuery, null);
    	cursorQuotes.moveToFirst();
    	if (cursorQuotes.isAfterLast() == false) {
    		do {
    			int locationIdColumnIndex = cursorQuotes
    					.getColumnIndex("LEGAL_NAME");
    			String locationId = cursorQuotes
    					.getString(locationIdColumnIndex);
    			int siteIdColupmnIndex = cursorQuotes
    					.getColumnIndex("COMPANY_NAME");
    			String cid = cursorQuotes.getString(siteIdColupmnIndex);
    			int crencyColumnIndex = cursorQuotes
    					.getColumnIndex("CURRENCY_ID");
    			String crencyidval = cursorQuotes
    					.getString(crencyColumnIndex);
    			int dateforColumnIndex = cursorQuotes
    					.getColumnIndex("DATE_FORMAT");
    			String dateidval = cursorQuotes
    					.getString(dateforColumnIndex);
    			int upusrColumnIndex = cursorQuotes
    					.getColumnIndex("UPDATE_USER");
    			String upuserid = cursorQuotes
    					.getString(upusrColumnIndex);
    			int dupdatedateColumnIndex = cursorQuotes
    					.getColumnIndex("UPDATE_DATE");
    			String upupdatedate = cursorQuotes
    					.getString(dupdatedateColumnIndex);
    			
    			int qopColumnIndex = cursorQuotes
    					.getColumnIndex("QUOTE_VALID_DAYS");
    			String quoteval = cursorQuotes
    					.getString(qopColumnIndex);
    			
    			int fedTaxColumnIndex = cursorQuotes
    					.getColumnIndex("FED_TAX_ID");
    			String federaltax = cursorQuotes
    					.getString(fedTaxColumnIndex);
    			int divAddColumnIndex = cursorQuotes
    					.getColumnIndex("DIV_ADD");
    			String divadd = cursorQuotes
    					.getString(divAddColumnIndex);
    			int divCityColumnIndex = cursorQuotes
    					.getColumnIndex("DIV_CITY");
    			String divcity = cursorQuotes
    					.getString(divCityColumnIndex);
    			int stateIdColumnIndex = cursorQuotes
    					.getColumnIndex("STATE_ID");
    			String idState = cursorQuotes
    					.getString(stateIdColumnIndex);
    			int divZipColumnIndex = cursorQuotes
    					.getColumnIndex("DIV_ZIP");
    			String divZip = cursorQuotes
    					.getString(divZipColumnIndex);
    			int countryIdColumnIndex = cursorQuotes
    					.getColumnIndex("COUNTRY_ID");
    			String countryid = cursorQuotes
    					.getString(countryIdColumnIndex);
    			int divphoneIdColumnIndex = cursorQuotes
    					.getColumnIndex("CONT_PHONE");
    			String divphoneIdId = cursorQuotes
    					.getString(divphoneIdColumnIndex);
    			int divFaxColumnIndex = cursorQuotes
    					.getColumnIndex("DIV_FAX");
    			String divFaxid = cursorQuotes
    					.getString(divFaxColumnIndex);
				companyModal.setLEGAL_NAME(locationId);
				companyModal.setCOMPANY_NAME(cid);
				companyModal.setCURRENCY_ID(crencyidval);
				companyModal.setDATE_FORMAT(dateidval);
				companyModal.setUPDATE_USER(upuserid);
				companyModal.setUPDATE_DATE(upupdatedate);
				companyModal.setQUOTE_VALID_DAYS(quoteval);
				companyModal.setFED_TAX_ID(federaltax);
				companyModal.setDIV_ADD(divadd);
				companyModal.setDIV_CITY(divcity);
				companyModal.setSTATE_ID(idState);
				companyModal.setDIV_ZIP(divZip);
				companyModal.setCOUNTRY_ID(countryid);
				companyModal.setCONT_PHONE(divphoneIdId);
				companyModal.setDIV_FAX(divFaxid);
    		} while (cursorQuotes.moveToNext());
    	}
    	cursorQuotes.close();
		return companyModal;
	}

	/**
	 * Posts data as the request body to url and returns the reply body as one string. It returns
	 * an empty string when any exception is thrown, network failures included, and Did not work!
	 * when the response has no content stream; neither parses as JSON, so GetUploadImage counts
	 * both as not uploaded.
	 */
	public String getzoutpost(String url, String data) {

		String result = "";

		try {

			// A new client is created per call; it runs on GetUploadImage's worker thread because
			// Android rejects network I/O on the main thread.
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			// With Apache HttpClient, StringEntity(String) sends text/plain in ISO-8859-1; the
			// JSON syntax and Base64 text are plain ASCII.
			StringEntity se = new StringEntity(data);

			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + data);

			httppost.setEntity(se);
			
			HttpResponse httpresponse = httpclient.execute(httppost);

			HttpEntity entity = httpresponse.getEntity();
			InputStream in = entity.getContent();

			if (in != null) {
				result = convertInputStreamToString(in);

				Log.v("RESULT", result);
			} else {
				result = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}

		}

		catch (Exception e) {
			Log.d("InputStreammm", e.getLocalizedMessage());
		}
		return result;
	}
	/**
	 * Reloads every TGAR_RECEIPT row into receipt_lst, deletes the files in the signature folder
	 * and runs on the UI thread, called from GetUploadImage.onPostExecute after each upload
	 * attempt.
	 */
	public void getReceiptListView(){
		SVProgressHUD.showInView(this, "Loading...", true);
		receiptArraylist = new ArrayList<TransactionModal>();
		// Opens a fresh helper and database handle, replacing the shared fields.
		dbOpenHelper = new DataBaseHelper(ReceiptPdfViewActivity.this,DB_NAME);
		database = dbOpenHelper.openDataBase();
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}

		Boolean firstTime = false;
		// ORDER BY RECEIPT_NO DESC follows the stored values; if they are stored as text, the
		// order is by characters, so R9 sorts above R10.
		String selectQuery = "Select * From  TGAR_RECEIPT order by RECEIPT_NO Desc ";
		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if (cursor.isAfterLast() == false) {
			do {

				int RECEIPT_NOOpColumnIndex = cursor
						.getColumnIndex("RECEIPT_NO");
				String RECEIPT_NODBValues = cursor
						.getString(RECEIPT_NOOpColumnIndex);
				int RECEIPT_DATEColumnIndex = cursor
						.getColumnIndex("RECEIPT_DATE");
				String RECEIPT_DATEDBValues = cursor
						.getString(RECEIPT_DATEColumnIndex);

				int changeUserColumnIndex = cursor
						.getColumnIndex("UPDATE_USER");
				String changeUserColumnDBValues = cursor
						.getString(changeUserColumnIndex);
				int AMOUNTColumnIndex = cursor
						.getColumnIndex("AMOUNT");
				String AMOUNTValues = cursor
						.getString(AMOUNTColumnIndex);
				int INVOICE_NOOpColumnIndex = cursor
						.getColumnIndex("INVOICE_NO");
				String INVOICE_NODBValues = cursor
						.getString(INVOICE_NOOpColumnIndex);

				int CUST_ID = cursor
						.getColumnIndex("CUST_ID");
				String CUST_IDValues = cursor
						.getString(CUST_ID);
				
				int CUST_NAMEColumnIndex = cursor
						.getColumnIndex("CUST_NAME");
				String CUST_NAMEColumnDBValues = cursor
						.getString(CUST_NAMEColumnIndex);

				TransactionModal transactionModal = new TransactionModal();

				transactionModal
						.setRECEIPT_NO(RECEIPT_NODBValues);
				transactionModal
						.setRECEIPT_DATE(RECEIPT_DATEDBValues);

				transactionModal
						.setCHANGEUSER(changeUserColumnDBValues);
				transactionModal
						.setAMOUNT(AMOUNTValues);
				transactionModal
						.setINVOICE_NO(INVOICE_NODBValues);
				transactionModal
						.setCUST_ID(CUST_IDValues);
				transactionModal
						.setCUST_NAME(CUST_NAMEColumnDBValues);
				
				receiptArraylist.add(transactionModal);

			} while (cursor.moveToNext());
		}
		cursor.close();
		// Deletes each file directly inside external storage/Pictures/SignaturePad, where the
		// INVOICE_NO.jpg that createdPdf read sits, once the upload attempt is over. Subfolders
		// are left in place because File.delete fails on a non-empty directory.
		File pictures = new File( Environment.getExternalStorageDirectory() +  "/Pictures/SignaturePad");
		if (pictures.isDirectory()) {
		    String[] children = pictures.list();
		    for (int i = 0; i < children.length; i++) {
		        new File(pictures, children[i]).delete();
		    }
		}
		// A new adapter is built for the fresh list each time rather than updating the old one.
		ReceiptListAdapter receiptListAdapterobj = new ReceiptListAdapter(
				ReceiptPdfViewActivity.this, receiptArraylist);
		receipt_lst.setAdapter(receiptListAdapterobj);
		
		SVProgressHUD.dismiss(this);
	}
	/**
	 * Joins the lines without their line breaks, so a body of {"A":1} split over two lines comes
	 * back as one line; JSON parsing is unaffected because whitespace between tokens is optional.
	 * The given stream is closed before returning.
	 */
	private String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null) {
			result += line;
		}

		inputStream.close();
		return result;
	}
	/**
	 * The action-bar back arrow closes the activity; the method returns false for every item, home
	 * included.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home: {
            finish();
            break;
        }
        default:
            break;
        }
        return false;
    }
	
	
	/**
	 * Upload task: doInBackground posts the JSON held in data to the URL passed to execute, and
	 * onPostExecute checks the reply and then refreshes the receipt list.
	 */
	class GetUploadImage extends AsyncTask<String, Void, String> {
		String data;
		/**
		 * The JSON body arrives through the constructor and the URL as the single execute
		 * argument, read back as params[0].
		 */
		public GetUploadImage(String dataObj) {
			data = dataObj;
		}
		@Override
		protected String doInBackground(String... params) {
			return getzoutpost(params[0], data);
		}

		
		@Override
		protected void onPostExecute(String result) {
			boolean uploaded = false;
			try {
				String uploadMessage = "",imgResult="" ;
				// Expects a RESULT object holding SUCCESS, MESSAGE and IMAGE strings, and counts
				// SUCCESS equal to 0 as uploaded. uploaded is set before MESSAGE and IMAGE are
				// read, so a reply with SUCCESS 0 but no MESSAGE still counts as uploaded even
				// though its JSONException is caught.
				JSONObject json = new JSONObject(result);
				JSONObject rowObject = json.getJSONObject("RESULT");
				String successResult = rowObject.getString("SUCCESS");
				uploaded = successResult.equals("0");
				uploadMessage = rowObject.getString("MESSAGE");
				imgResult=rowObject.getString("IMAGE");
				System.out.println("IMGIMGIMGIMG"+imgResult);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// Only a failure is reported to the user, since success shows nothing; the list is
			// refreshed in both cases.
			if (!uploaded)
				Toast.makeText(ReceiptPdfViewActivity.this, "Receipt could not be uploaded", Toast.LENGTH_LONG).show();
			getReceiptListView();
		}
	}
}
