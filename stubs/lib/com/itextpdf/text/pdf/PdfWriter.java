// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.lowagie.text.pdf.PdfDocument;
import java.io.OutputStream;

public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {
    final Document document;

    protected PdfWriter(PdfDocument pdf, OutputStream os, Document document) {
        super(pdf, os);
        this.document = document;
        directContent = new PdfContentByte(this);
    }

    /** Same steps as OpenPDF's getInstance, with this writer type. */
    public static PdfWriter getInstance(Document document, OutputStream os) {
        PdfDocument pdf = new PdfDocument();
        pdf.setTextRenderingOptions(document.getTextRenderingOptions());
        document.addDocListener(pdf);
        PdfWriter writer = new PdfWriter(pdf, os, document);
        pdf.addWriter(writer);
        return writer;
    }

    @Override
    public PdfContentByte getDirectContent() {
        return (PdfContentByte) directContent;
    }
}
