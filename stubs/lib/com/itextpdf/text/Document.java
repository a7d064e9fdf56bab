// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
    public Document(com.lowagie.text.Rectangle pageSize) {
        super(pageSize);
    }
}
