/*
 * Shows one image from a file path passed in the launching intent in a zoomable view, and offers a
 * share action that sends the same file to other apps as a content URI. open() stores the path
 * under ARG_FILE_PATH. onCreate reads the path back and closes the screen when it is missing. The
 * share handler then reuses the stored filePath.
 */
package ru.velrefen.app.screens.attachment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;
import ru.velrefen.helpers.ImagesHelper;

public class AttachmentActivity extends AppActivity {

    public final static String ARG_FILE_PATH = "ArgFilePath";

    /**
     * Read from the intent in onCreate and used again by the share action, so both show and share
     * the same file.
     */
    private String filePath;

    public static void open(Context context, String filePath) {
        Intent intent = new Intent(context, AttachmentActivity.class);
        intent.putExtra(ARG_FILE_PATH, filePath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_header;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SubsamplingScaleImageView imageView = findViewById(R.id.image);
        filePath = getIntent().getStringExtra(ARG_FILE_PATH);
        // A null or empty path leaves nothing to display, so the activity finishes instead of
        // showing an empty viewer.
        if (filePath == null || filePath.isEmpty()) {
            finish();
        } else {
            if(imageView != null){
                // Caps the zoom scale of the viewer at 10.
                imageView.setMaxScale(10f);
                imageView.setImage(ImageSource.uri(filePath));
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);

        ImagesHelper.tintMenuItem(getApplicationContext(), menu.findItem(R.id.share), R.color.on_bkg_additional_header);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.share:
                Intent share = new Intent(Intent.ACTION_SEND);
                File file = new File(filePath);
                share.setType("image/*");
                // The file is shared as a content URI for this authority. getUriForFile throws
                // IllegalArgumentException if the path lies outside the roots configured for that
                // provider.
                Uri photoUri = FileProvider.getUriForFile(this,
                        "ru.velrefen.fileprovider", file);
                // Lets the receiving app read the content URI for this share without holding
                // storage permission itself.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, photoUri);
                startActivity(share);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
