// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf;

public class PdfPRow extends com.lowagie.text.pdf.PdfPRow {
    /** Shares the cell array of the row OpenPDF made. */
    PdfPRow(com.lowagie.text.pdf.PdfPCell[] cells) {
        super(cells);
    }

    /** The row's own cells: each one OpenPDF copied is swapped in place for this API's type, so edits show in the PDF. */
    @Override
    public PdfPCell[] getCells() {
        PdfPCell[] out = new PdfPCell[cells.length];
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null && !(cells[i] instanceof PdfPCell)) {
                cells[i] = new PdfPCell(cells[i]);
            }
            out[i] = (PdfPCell) cells[i];
        }
        return out;
    }
}
