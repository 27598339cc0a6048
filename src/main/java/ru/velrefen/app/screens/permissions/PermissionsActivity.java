/*
 * Both starters put the permission names and a text resource id into the Intent, and the screen
 * reads them back from getIntent in onCreate and again when the results arrive. onCreate shows the
 * text in a bare TextView and requests the permissions at once under one fixed request code. The
 * reply handler finishes with PERMISSIONS_GRANTED only when no result is denied; otherwise it
 * returns without setting a result and the screen stays open.
 */
package ru.velrefen.app.screens.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for the permissions in EXTRA_PERMISSIONS, showing the text EXTRA_PERMISSION_TEXT; answers
 * PERMISSIONS_GRANTED (10) when all are granted. Denied, it stays with its text until the user goes
 * back, which the caller takes as a denial.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";
    public static final String EXTRA_PERMISSION_TEXT = "EXTRA_PERMISSION_TEXT";
    public static final int PERMISSIONS_GRANTED = 10;
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, int textResourceId, String... permissions) {
        activity.startActivityForResult(intent(activity, textResourceId, permissions), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, int requestCode, int textResourceId, String... permissions) {
        // requireContext throws if the fragment is not attached to a context.
        fragment.startActivityForResult(intent(fragment.requireContext(), textResourceId, permissions), requestCode);
    }

    private static Intent intent(android.content.Context context, int textResourceId, String... permissions) {
        return new Intent(context, PermissionsActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_PERMISSION_TEXT, textResourceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // 0 is both the default for a missing extra and the value that leaves the TextView empty.
        int textResourceId = getIntent().getIntExtra(EXTRA_PERMISSION_TEXT, 0);
        if (textResourceId != 0) text.setText(textResourceId);
        setContentView(text);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] requested = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Empty results while permissions were asked set no result; with nothing asked, the empty
        // array passes the loop and the screen reports granted.
        if (grantResults.length == 0 && requested != null && requested.length > 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        // Example: results GRANTED, GRANTED reach here, while GRANTED, DENIED returned at the
        // second entry.
        setResult(PERMISSIONS_GRANTED);
        finish();
    }
}
