// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

public class PdfContentByte extends com.lowagie.text.pdf.PdfContentByte {
    public PdfContentByte(com.lowagie.text.pdf.PdfWriter writer) {
        super(writer);
    }
}
