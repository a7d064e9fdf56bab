// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, whose original is not served by Maven
// Central): shows the pages of a PDF file, drawn with the platform's android.graphics.pdf.PdfRenderer to the
// screen's width, in a scroll view: one under the other, or side by side with swipeHorizontal(true). Where the
// platform has no PDF engine (a JVM host), the pages are blank, at the file's page sizes read with OpenPDF.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The settings of one load; load() shows the file with them. */
    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        /** With false the pages don't scroll by touch. */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** The page (from 0) scrolled into view first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Accepted for the callers; PdfRenderer draws what its display mode draws. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            show(this);
        }
    }

    private void show(final Configurator config) {
        removeAllViews();
        final LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(config.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        final FrameLayout scroller = config.swipeHorizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(pages);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!config.enableSwipe) {
            scroller.setOnTouchListener((v, event) -> true);
        }

        int width = getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = blankPage(width, page.getWidth(), page.getHeight());
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    addPage(pages, bitmap);
                }
            }
        } catch (IOException e) {
            Log.e("PDFView", "Cannot show " + config.file, e);
        } catch (RuntimeException | LinkageError noRenderer) {
            // A host without the platform's PDF engine (a JVM under Robolectric): blank pages at the file's page
            // sizes, read with OpenPDF.
            pages.removeAllViews();
            try {
                PdfReader reader = new PdfReader(config.file.getPath());
                for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                    addPage(pages, blankPage(width, reader.getPageSize(i).getWidth(), reader.getPageSize(i).getHeight()));
                }
                reader.close();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot show " + config.file, e);
            }
        }

        final int pageCount = pages.getChildCount();
        if (config.scrollHandle != null) {
            addView(config.scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    config.swipeHorizontal ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.END | Gravity.CENTER_VERTICAL));
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) ->
                    config.scrollHandle.setPageNum(pageAt(pages, config.swipeHorizontal ? x : y, config.swipeHorizontal) + 1, pageCount));
            config.scrollHandle.setPageNum(Math.min(config.defaultPage, Math.max(0, pageCount - 1)) + 1, pageCount);
        }
        scroller.post(() -> {
            View page = pages.getChildAt(config.defaultPage);
            if (page != null) {
                scroller.scrollTo(page.getLeft(), page.getTop());
            }
        });
    }

    private static Bitmap blankPage(int width, float pageWidth, float pageHeight) {
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, (int) (width * pageHeight / pageWidth)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private void addPage(LinearLayout pages, Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        pages.addView(image);
    }

    /** The index of the last page that starts at or before the scroll offset. */
    private static int pageAt(LinearLayout pages, int offset, boolean horizontal) {
        int index = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if ((horizontal ? page.getLeft() : page.getTop()) <= offset) {
                index = i;
            }
        }
        return index;
    }
}
