// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper extends com.lowagie.text.pdf.PdfPageEventHelper {
    /** OpenPDF calls this one; hand it on with the app's writer and document. */
    @Override
    public void onEndPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
        PdfWriter w = (PdfWriter) writer;
        onEndPage(w, w.document);
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }
}
