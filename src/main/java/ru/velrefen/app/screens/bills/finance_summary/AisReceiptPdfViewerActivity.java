/*
 * PDF viewer screen for receipts that replaces the base class's progress hooks with
 * FunnyWaitingDialog, so loading shows its timed status stages and a loaded receipt jumps straight
 * to the last stage.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import android.content.Context;
import android.content.Intent;

import ru.velrefen.app.screens.pdf_viewer.PdfViewerActivity;

public class AisReceiptPdfViewerActivity extends PdfViewerActivity {

    /**
     * Starts this activity from the given context, with the file URL and name passed as string
     * extras.
     */
    public static void open(Context from, String fileUrl, String fileName) {
        Intent intent = new Intent(from, AisReceiptPdfViewerActivity.class);
        intent.putExtra("PdfViewerActivity.ARG_FILE_URL", fileUrl);
        intent.putExtra("PdfViewerActivity.ARG_FILE_NAME", fileName);
        from.startActivity(intent);
    }

    @Override
    protected void showProgress() {
        FunnyWaitingDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void hideProgress() {
        FunnyWaitingDialog.dismiss(getSupportFragmentManager());
    }

    @Override
    protected void onReceiptLoaded() {
        FunnyWaitingDialog.onReceiptLoaded(getSupportFragmentManager());
    }
}
