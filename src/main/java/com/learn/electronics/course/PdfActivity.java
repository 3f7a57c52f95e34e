/*
 * Opens the asset named by the intent's "links" extra and loads it with PDFBox. It renders each
 * page to a bitmap and appends one ImageView per page to the pages layout, in page order. If
 * opening or loading fails, a toast names the link and the layout stays empty.
 */
package com.learn.electronics.course;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the bundled PDF named by the "links" extra, for example "17.pdf", its pages one under
 * another in a scrolling column.
 */
public class PdfActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        LinearLayout pages = findViewById(R.id.pages);
        String link = getIntent().getStringExtra("links");
        // PDFBox's Android port needs its resource loader set up with a context before any
        // document is loaded, so this call has to come first.
        PDFBoxResourceLoader.init(getApplicationContext());
        // Try-with-resources closes both the document and the asset stream once every page is
        // rendered, and also when opening or loading throws.
        try (InputStream in = getAssets().open(link); PDDocument document = PDDocument.load(in)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                // Lets each ImageView size its height to its bitmap's aspect ratio, so a page
                // keeps its proportions across the column's width.
                page.setAdjustViewBounds(true);
                // renderImage(i) renders at scale 1, one pixel per PDF point, so a 300-point-wide
                // page gives a 300-pixel bitmap.
                page.setImageBitmap(renderer.renderImage(i));
                pages.addView(page);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Could not open " + link, Toast.LENGTH_LONG).show();
        }
    }
}
