package ru.velrefen.helpers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.velrefen.App;
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper;

public class MediaHelper {

    public static void downloadFile(String url, String fileName, String description, String title) {
        // A null url or file name quietly does nothing; title must also be non-null, because
        // toValidName dereferences it.
        if (fileName == null || url == null) return;
        final DownloadManager downloadManager = (DownloadManager) App.Companion.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = getDownloadManagerRequest(url, fileName, description, title);
        if (downloadManager != null)
            downloadManager.enqueue(request);
    }

    /**
     * Same as the other overload, but also passes the id from DownloadManager.enqueue to the
     * callback. The callback is skipped when the service or callback is null.
     */
    public static void downloadFile(String url, String fileName, String description, String title, DownloadCallback callback) {
        if (fileName == null || url == null) return;
        final DownloadManager downloadManager = (DownloadManager) App.Companion.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = getDownloadManagerRequest(url, fileName, description, title);
        if (downloadManager != null) {
            long enqueueId = downloadManager.enqueue(request);
            if (callback != null)
                callback.onDownloadEnqueued(enqueueId);
        }

    }

    private static DownloadManager.Request getDownloadManagerRequest(String url, String fileName, String description, String title) {
        Uri uri = Uri.parse(url);
        String rv = toValidName(fileName);
        String rt = toValidName(title);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(description);
        request.setTitle(rt);
        request.setMimeType(getMimeType(uri.toString()));
        request.allowScanningByMediaScanner();
        // The download sends the stored auth token as a header.
        request.addRequestHeader("X-Auth-Tenant-Token", LocalSettingsHelper.INSTANCE.getAuthToken());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // When external storage is not writable, no destination is set and DownloadManager uses
        // its own default location.
        if (FilesHelper.isExternalStorageWritable())
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, rv);
        return request;
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // The lookup returns null when the URL has no known extension, and the request is then
        // given a null MIME type.
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private static String toValidName(String initialName) {
        // Replaces characters that are not allowed in file names, plus % and ', with underscores;
        // for example "a:b?.pdf" becomes "a_b_.pdf".
        return initialName.replaceAll("[:\\\\/*\"?|<>%']", "_");
    }

    public interface DownloadCallback {
        void onDownloadEnqueued(long enqueueId);
    }


    /**
     * Opens the URL given to the constructor and ignores the execute() arguments. The caller owns
     * the returned stream and must close it.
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
                URL url = new URL(file);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("X-Auth-Tenant-Token", LocalSettingsHelper.INSTANCE.getAuthToken());
                // Any IOException, including an HTTP error status on getInputStream, leaves the
                // stream null so onPostExecute reports onError.
                inputStream = urlConnection.getInputStream();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Runs on the main thread; a null stream means the connection or read failed.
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
