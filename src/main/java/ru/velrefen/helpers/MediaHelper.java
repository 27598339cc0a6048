/*
 * Media helpers with a few separate paths. downloadFile queues an authenticated DownloadManager
 * request whose names have unsafe characters replaced. The picker methods start the app's own
 * picker activities by class name, and the gallery methods start the system document picker;
 * getGalleryListPath then turns the result into a list of uris. showCamera hands out a
 * FileProvider uri for a new cache file, which the caller later passes to getPhotoPathAsync.
 * RetrivePDFfromUrl opens an authenticated stream in the background.
 */
package ru.velrefen.helpers;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import ru.velrefen.App;
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper;

public class MediaHelper {

    public static void downloadFile(String url, String fileName, String description, String title) {
        // If the url or file name is null, nothing is queued.
        if (fileName == null || url == null) return;
        final DownloadManager downloadManager = (DownloadManager) App.Companion.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = getDownloadManagerRequest(url, fileName, description, title);
        // The request is queued only if the download service is available; the download id is not
        // returned.
        if (downloadManager != null)
            downloadManager.enqueue(request);
    }

    public static void downloadFile(String url, String fileName, String description, String title, DownloadCallback callback) {
        if (fileName == null || url == null) return;
        final DownloadManager downloadManager = (DownloadManager) App.Companion.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = getDownloadManagerRequest(url, fileName, description, title);
        // The callback gets the DownloadManager id only when the request was actually queued.
        if (downloadManager != null) {
            long enqueueId = downloadManager.enqueue(request);
            if (callback != null)
                callback.onDownloadEnqueued(enqueueId);
        }

    }

    /**
     * The title and file name are cleaned by toValidName, and the auth token goes out as a header.
     * The public Downloads folder is used only when external storage is writable; otherwise no
     * destination is set and the file name goes unused.
     */
    private static DownloadManager.Request getDownloadManagerRequest(String url, String fileName, String description, String title) {
        Uri uri = Uri.parse(url);
        String validFileName = toValidName(fileName);
        String validTitle = toValidName(title);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(description);
        request.setTitle(validTitle);
        request.setMimeType(getMimeType(uri.toString()));
        request.allowScanningByMediaScanner();
        request.addRequestHeader("X-Auth-Tenant-Token", LocalSettingsHelper.INSTANCE.getAuthToken());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (FilesHelper.isExternalStorageWritable())
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, validFileName);
        return request;
    }

    /**
     * Looks up the type from the extension in the url, so ".../report.pdf" gives
     * "application/pdf"; the result is null when MimeTypeMap knows no type for it.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private static String toValidName(String initialName) {
        // Every colon, backslash, slash, star, double quote, question mark, bar, angle bracket,
        // percent and single quote becomes "_", so "a/b:c.pdf" becomes "a_b_c.pdf".
        return initialName.replaceAll("[:\\\\/*\"?|<>%']", "_");
    }

    // The pickers of the older screens, named so that this helper does not depend on them.
    private static final String IMAGE_PICKER = "ru.velrefen.app.screens.image_picker.ImagePickerActivity";
    private static final String FILE_PICKER = "ru.velrefen.app.screens.image_picker.FilePickerActivity";
    /**
     * The extra key that carries maxCount to either picker.
     */
    private static final String EXTRA_MAX_TO_ADD = "ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD";

    /**
     * Opens the app's image picker, which returns at most maxCount uris under "photo_path_list".
     */
    public static void imagePicker(Activity activity, int requestCode, int maxCount) {
        activity.startActivityForResult(getPickerIntent(activity, IMAGE_PICKER, maxCount), requestCode);
    }

    public static void imagePicker(Fragment fragment, int requestCode, int maxCount) {
        // The result goes to the fragment; requireContext throws if the fragment is not attached.
        fragment.startActivityForResult(getPickerIntent(fragment.requireContext(), IMAGE_PICKER, maxCount), requestCode);
    }

    public static void filePicker(Activity activity, int requestCode, int maxCount) {
        // Works like imagePicker, but opens the file picker activity instead.
        activity.startActivityForResult(getPickerIntent(activity, FILE_PICKER, maxCount), requestCode);
    }

    private static Intent getPickerIntent(Context context, String picker, int maxCount) {
        // The class is only looked up when the activity starts, so a missing activity shows up
        // then as ActivityNotFoundException.
        return new Intent().setClassName(context, picker).putExtra(EXTRA_MAX_TO_ADD, maxCount);
    }

    /**
     * Opens the system document picker for images; the result keeps a persistable read grant.
     */
    public static void openGallery(Fragment fragment, int requestCode, boolean multipleSelect) {
        fragment.startActivityForResult(getGalleryIntent("image/*", multipleSelect), requestCode);
    }

    public static void openFileGallery(Fragment fragment, int requestCode, boolean multipleSelect) {
        // Same as openGallery, but accepts any MIME type.
        fragment.startActivityForResult(getGalleryIntent("*/*", multipleSelect), requestCode);
    }

    private static Intent getGalleryIntent(String type, boolean multipleSelect) {
        // CATEGORY_OPENABLE limits the choice to documents that can be opened as streams, and
        // EXTRA_ALLOW_MULTIPLE lets the picker return several items through ClipData.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleSelect)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    }

    /**
     * The uris of a gallery result: every item of a multiple choice, or the single one; empty
     * when there is none.
     */
    public static ArrayList<Uri> getGalleryListPath(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clipData = data.getClipData();
        // ClipData wins when it is present, so picking three files gives three uris even if
        // getData is also set.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static ArrayList<Uri> getGalleryFilesListPath(Intent data) {
        // Handles file results exactly as getGalleryListPath handles image results.
        return getGalleryListPath(data);
    }

    public static void grantPermissions(Context context, Intent data, Uri uri) {
        // Grants read access on the uri to this app's own package name.
        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Starts the camera writing a new photo into the cache, shared through the app's FileProvider;
     * returns the uri the photo gets.
     */
    public static Uri showCamera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        // The current time in milliseconds goes into the name, so each call points the camera at a
        // new cache file.
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths include the cache directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
        // The caller must keep this uri, because it is the only way to find the photo once the
        // result arrives.
        return uri;
    }

    /**
     * The camera has written the photo to photoPath already; the callback gets it on the main thread.
     */
    public static void getPhotoPathAsync(Uri photoPath, Intent data, PhotoPathCallback callback) {
        // Posting instead of calling directly runs the callback on a later turn of the main loop,
        // even when this is called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onPhotoPath(photoPath));
    }

    public interface PhotoPathCallback {
        void onPhotoPath(Uri path);
    }

    public interface DownloadCallback {
        void onDownloadEnqueued(long enqueueId);
    }


    /**
     * Opens the url given to the constructor on a background thread, sending the auth header, and
     * gives the open stream or an error to the listener on the main thread.
     */
    public static class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        private final UploadFileListener uploadFileListener;
        private final String file;

        public RetrivePDFfromUrl(String file, UploadFileListener uploadFileListener) {
            this.uploadFileListener = uploadFileListener;
            this.file = file;
        }


        @Override
        protected InputStream doInBackground(String... params) {
            InputStream inputStream = null;
            try {
                // A malformed url throws MalformedURLException, which is an IOException, so it
                // ends in onError.
                URL url = new URL(file);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("X-Auth-Tenant-Token", LocalSettingsHelper.INSTANCE.getAuthToken());
                // For an HTTP error status, getInputStream throws IOException; the stream then
                // stays null.
                inputStream = urlConnection.getInputStream();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // A null stream, from any failure above, is reported as onError; the listener must not
            // be null.
            if (inputStream != null)
                uploadFileListener.onFileLoaded(inputStream);
            else
                uploadFileListener.onError();
        }

        public interface UploadFileListener {
            void onFileLoaded(InputStream inputStream);

            void onError();
        }
    }
}
