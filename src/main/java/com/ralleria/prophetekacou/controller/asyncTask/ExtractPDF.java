/*
 * Builds an A4 PDF on a background thread and reports the outcome on the UI thread through
 * Callback. The constructor supplies the body list, an optional bitmap and the right-to-left flag.
 * execute passes six strings in this order: caption, subtitle, footer, header, output path and
 * font. doInBackground stores the output File in mDestFile and lays out the title block, image,
 * list and footer in that order. onPostExecute then hands the success flag and that file to the
 * callback.
 */
package com.ralleria.prophetekacou.controller.asyncTask;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.List;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralleria.prophetekacou.utility.HeaderFooterPageEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ExtractPDF extends AsyncTask<String, Void, Boolean> {
    private static final String TAG = "ExtractPDF";

    private Callback mCallback;

    /**
     * Optional: when null, no image is drawn.
     */
    private Bitmap mImageBitmap;

    /**
     * Set in doInBackground before writing starts, so onPostExecute passes the intended path to
     * the callback even when writing fails.
     */
    private File mDestFile;

    /**
     * Added as the document body after the title, the image and a blank line.
     */
    private List mList;

    /**
     * Used only by the header page event.
     */
    private boolean isRTL;

    public ExtractPDF(List list, boolean isRTL, Bitmap imageBitmap, Callback callback) {
        mCallback = callback;
        mList = list;
        this.isRTL = isRTL;
        mImageBitmap = imageBitmap;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The six strings are positional. Caption and header must be non-null, since toUpperCase
        // or replace on null throws, and the catch below turns that into false. A null subtitle
        // prints as empty and a null footer skips the footer paragraph.
        String caption = params[0];
        String subtitle = params[1];
        String footer = params[2];
        String header = params[3];
        String name = params[4];
        String font = params[5];

        mDestFile = new File(name);

        return createPdfFileInExtPrivateApp(caption, subtitle, footer, header, mDestFile, font);
    }

    /**
     * Any exception, such as an unopenable file, an unreadable font or a bad image, is caught and
     * yields false.
     */
    private boolean createPdfFileInExtPrivateApp(String caption, String subtitle, String footer, String header, File destFile, String font) {
        Image myImage = null;

        try {
            FileOutputStream fOut = new FileOutputStream(destFile);

            Document document = new Document(PageSize.A4);
            PdfWriter writer = PdfWriter.getInstance(document, fOut);
            document.open();

            if (mImageBitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                myImage = Image.getInstance(stream.toByteArray());
                // Percentage that makes the image span the width between the margins: 523 units of
                // content width over an image 1046 units wide gives 50, i.e. half size.
                float largeur = (document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / myImage.getWidth() * 100;
                myImage.scalePercent(largeur);
            }

            final BaseColor header_color = BaseColor.BLUE;
            // IDENTITY_H with EMBEDDED embeds the given font and addresses glyphs by Unicode, so
            // any script the font covers renders in the PDF.
            BaseFont baseFont = BaseFont.createFont(font, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font titleFont = new Font(baseFont, 14F, Font.BOLD, BaseColor.BLACK);
            Font subtitleFont = new Font(baseFont, 10.5F, Font.ITALIC, BaseColor.BLACK);
            Font footerFont = new Font(baseFont, 12F, Font.BOLDITALIC, header_color);

            // Newlines are flattened so the header reaches the page event as one line, together
            // with the title font and the RTL flag.
            header = header.replace("\n", " ");
            writer.setPageEvent(new HeaderFooterPageEvent(header, titleFont, isRTL));

            // The trailing newline puts the subtitle chunk on the line below the title, inside the
            // same centred paragraph.
            caption = caption.toUpperCase() + "\n";

            Chunk mTitle = new Chunk(caption, titleFont);
            Chunk mSubtitle = new Chunk((subtitle == null ? "" : subtitle), subtitleFont);
            Paragraph paragraphTitre = new Paragraph(mTitle);
            paragraphTitre.add(mSubtitle);
            paragraphTitre.setAlignment(Element.ALIGN_CENTER);
            // Line spacing is 1.2 times the font size.
            paragraphTitre.setMultipliedLeading(1.2f);
            document.add(paragraphTitre);

            if (myImage != null)
                document.add(myImage);

            document.add(new Chunk("\n"));
            document.add(mList);

            if (footer != null) {
                Chunk copyRight = new Chunk(footer, footerFont);
                Paragraph paragraph = new Paragraph(copyRight);
                paragraph.setAlignment(Element.ALIGN_LEFT);
                document.add(new Chunk("\n"));
                document.add(paragraph);
            }

            // Closing the document writes out the final page; true is returned only after that
            // succeeds.
            document.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);

        // Runs on the UI thread.
        mCallback.onFinished(success, mDestFile);
    }

    public interface Callback {
        void onFinished(boolean success, File file);
    }
}
