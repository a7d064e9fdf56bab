// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {
    public PdfPTable(int numColumns) {
        super(numColumns);
    }

    public PdfPTable(float[] relativeWidths) {
        super(relativeWidths);
    }

    @Override
    public PdfPRow getRow(int idx) {
        com.lowagie.text.pdf.PdfPRow row = super.getRow(idx);
        if (row != null && !(row instanceof PdfPRow)) {
            row = new PdfPRow(row.getCells());
            rows.set(idx, row);
        }
        return (PdfPRow) row;
    }
}
