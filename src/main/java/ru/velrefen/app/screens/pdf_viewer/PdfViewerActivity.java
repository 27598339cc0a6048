/*
 * Shows a remote PDF by downloading it on a worker thread, holding the whole file in memory and
 * passing it to a PDFView. The static open method puts the URL and display name into the intent,
 * and onCreate reads them back, sets the title and starts loadFile. The pdfView field is set in
 * getLayoutView and read later on the UI thread once the bytes have arrived. showProgress,
 * hideProgress and onReceiptLoaded are hooks a subclass can override. By default the first two
 * drive the base loading dialog and the last does nothing.
 */
package ru.velrefen.app.screens.pdf_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.infomaniak.lib.pdfview.PDFView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import ru.velrefen.app.screens._base.AppActivity;

/**
 * Downloads a PDF file and shows it; subclasses may show the progress their own way.
 */
public class PdfViewerActivity extends AppActivity {

    /**
     * Extra keys shared by open and onCreate, so both sides read and write the same entries.
     */
    private static final String ARG_FILE_URL = "PdfViewerActivity.ARG_FILE_URL";
    private static final String ARG_FILE_NAME = "PdfViewerActivity.ARG_FILE_NAME";

    private PDFView pdfView;

    /**
     * Starts this screen from any Context. fileName becomes the title and fileUrl is the address
     * that gets downloaded.
     */
    public static void open(Context from, String fileUrl, String fileName) {
        Intent intent = new Intent(from, PdfViewerActivity.class);
        intent.putExtra(ARG_FILE_URL, fileUrl);
        intent.putExtra(ARG_FILE_NAME, fileName);
        from.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // Built in code with a null AttributeSet rather than inflated from XML. The field keeps it
        // so the load result can be pushed into it.
        pdfView = new PDFView(this, null);
        return pdfView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null title and, in the next step, a null URL, which then fails
        // inside loadFile.
        setTitle(getIntent().getStringExtra(ARG_FILE_NAME));
        loadFile(getIntent().getStringExtra(ARG_FILE_URL));
    }

    /**
     * The server answers once the file is made (onReceiptLoaded), then the file is read whole and
     * shown.
     */
    private void loadFile(String fileUrl) {
        showProgress();
        new Thread(() -> {
            // try-with-resources closes the stream on both the success and the error path. A
            // malformed URL raises MalformedURLException, a subclass of IOException, so it reaches
            // the same catch.
            try (InputStream stream = new URL(fileUrl).openStream()) {
                // Posted as soon as the connection opens and before any byte is read, so the hook
                // fires while the body is still downloading.
                runOnUiThread(this::onReceiptLoaded);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads in 8192-byte chunks into a growing buffer, so the whole file must fit in
                // memory before anything is shown.
                byte[] buffer = new byte[8192];
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                // Views may only be touched on the UI thread, so the result is posted back from
                // the worker thread.
                runOnUiThread(() -> {
                    hideProgress();
                    // A fresh ByteArrayInputStream over the collected bytes. Vertical scrolling,
                    // swipe and double-tap zoom are enabled.
                    pdfView.fromStream(new ByteArrayInputStream(bytes.toByteArray()))
                            .enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).load();
                });
            } catch (IOException e) {
                runOnUiThread(() -> {
                    hideProgress();
                    // The exception's message becomes the body text under an empty title.
                    showIconMessage("", e.getMessage(), 1201);
                });
            }
        }).start();
    }

    /**
     * hideProgress must undo whatever this shows, because both the success path and the error path
     * call it exactly once.
     */
    protected void showProgress() {
        showLoadingDialog();
    }

    protected void hideProgress() {
        hideLoadingDialog();
    }

    /**
     * Runs on the UI thread once the connection is open. It is empty here.
     */
    protected void onReceiptLoaded() {
    }
}
