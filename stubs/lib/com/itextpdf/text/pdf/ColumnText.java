// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

import com.lowagie.text.Phrase;

public class ColumnText {
    public static void showTextAligned(com.lowagie.text.pdf.PdfContentByte canvas, int alignment, Phrase phrase,
            float x, float y, float rotation) {
        com.lowagie.text.pdf.ColumnText.showTextAligned(canvas, alignment, phrase, x, y, rotation);
    }
}
