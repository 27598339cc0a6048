package ru.velrefen.helpers;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import ru.velrefen.App;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.models_old.AttachedFile;

/**
 * Local files: storage checks, multipart parts for attachments, camera image files, downloads and
 * file-name checks.
 */
public class FilesHelper {

    /**
     * Used by sanitizeFileName. The doubled escapes give one literal backslash inside the regex
     * character class.
     */
    private static final String INVALID_NAME_CHARS = "[:\\\\/*\"?|<>%']";
    /**
     * Compared against a lowercased extension, so these entries must stay lowercase.
     */
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "heic", "webp"};

    /**
     * False for read-only mounts too, since only MEDIA_MOUNTED counts as writable.
     */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * One part per local attachment (one with a uri), all under the given form name; attachments
     * already on the server are skipped. Throws if a file cannot be read.
     */
    public static List<MultipartBody.Part> uploadFiles(List<AttachedFile> files, String name) throws IOException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (AttachedFile file : files) {
            // Null entries and entries without a uri are skipped, so the result can be shorter
            // than files, or empty.
            if (file != null && file.getUri() != null) parts.add(toPart(file.getUri(), file.getName(), name));
        }
        return parts;
    }

    /**
     * Callback form for the older models: the parts go to the listener, a read failure to
     * onErrorListener.
     */
    public static void uploadFiles(List<ru.velrefen.domain.models.AttachedFile> files, String name,
                                   UploadMultipartListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // One unreadable file aborts the whole batch: the listener gets no parts, and only the
        // error is reported.
        try {
            for (ru.velrefen.domain.models.AttachedFile file : files) {
                if (file != null && file.getUri() != null) parts.add(toPart(file.getUri(), file.getName(), name));
            }
        } catch (IOException e) {
            if (onErrorListener != null) onErrorListener.onError(new ErrorModelNew("Upload file error: " + e.getMessage()));
            return;
        }
        // listener is called without a null check, so it must not be null.
        listener.onLoaded(parts);
    }

    private static MultipartBody.Part toPart(Uri uri, String fileName, String name) throws IOException {
        ContentResolver resolver = App.Companion.getContext().getContentResolver();
        byte[] bytes;
        // The whole file is read into memory before the part is built. try-with-resources closes
        // the stream even when copy throws.
        try (InputStream in = resolver.openInputStream(uri)) {
            // A null stream becomes FileNotFoundException, an IOException, so callers handle it as
            // a read failure.
            if (in == null) throw new FileNotFoundException(uri.toString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            bytes = out.toByteArray();
        }
        // Without a given name, the last segment of the uri path names the part.
        String partName = TextUtils.isEmpty(fileName) ? uri.getLastPathSegment() : fileName;
        // The resolver's type wins and the extension of the name is only a fallback. With neither,
        // the body has no media type.
        String mimeType = resolver.getType(uri);
        if (mimeType == null) mimeType = getMimeType(partName);
        MediaType mediaType = mimeType == null ? null : MediaType.parse(mimeType);
        return MultipartBody.Part.createFormData(name, partName, RequestBody.create(bytes, mediaType));
    }

    /**
     * A new empty JPEG file in the app's pictures folder, for the camera to write into.
     */
    public static File createImageFile(Context context) throws IOException {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale. createTempFile
        // adds a unique suffix, so two shots in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // If the pictures folder is unavailable, getExternalFilesDir gives null and the file goes
        // to the default temp directory.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; any transparency is lost because JPEG has no
        // alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static String getMimeType(String url) {
        return MediaHelper.getMimeType(url);
    }

    /**
     * Hands a remote file to the system DownloadManager, which notifies when it is done.
     */
    public static void downloadFile(Context context, String url, String fileName) {
        // fileName fills all three text arguments of MediaHelper.downloadFile.
        MediaHelper.downloadFile(url, fileName, fileName, fileName);
    }

    /**
     * For a file already downloaded by the app: copies it into the downloads folder and lists it
     * in the system downloads with a completed notification.
     */
    public static void showSuccessDownloadNotification(Context context, String path, String fileName) throws IOException {
        // FileOutputStream overwrites any existing file of the same name in the app's downloads
        // folder.
        File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        String mimeType = getMimeType(target.getPath());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Falls back to the generic binary type when the extension gives none. The length is read
        // after the copy, so it matches the bytes written.
        downloadManager.addCompletedDownload(fileName, fileName, true,
                mimeType == null ? "application/octet-stream" : mimeType, target.getAbsolutePath(), target.length(), true);
    }

    /**
     * Replaces characters not allowed in file names with underscores and trims the ends.
     */
    public static String sanitizeFileName(String name) {
        // Example: "a/b:c.pdf " becomes "a_b_c.pdf". A null name throws.
        return name.replaceAll(INVALID_NAME_CHARS, "_").trim();
    }

    /**
     * A usable file name has a base name and an extension of letters and digits, no forbidden
     * characters, no query text (& or =) and at most 255 characters, e.g. "bill.pdf".
     */
    public static boolean isValidFileName(String name) {
        // Examples: "a.b.tar" passes, since dots are allowed in the base. "bill" fails for lack of
        // an extension, and ".x.txt" fails the leading-dot check.
        return name.length() <= 255 && name.matches("[^:\\\\/*\"?|<>%'&=]+\\.[A-Za-z0-9]{1,10}") && !name.trim().startsWith(".");
    }

    public static boolean isImageByExtension(String url) {
        // The query is cut off first, so "photo.PNG?x=1" counts as an image. Without a dot, the
        // whole path is taken as the extension.
        String path = url.split("\\?")[0];
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) return true;
        }
        return false;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies until the end of the stream. Neither stream is closed here; the callers own both.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    }

    public interface UploadMultipartListener {
        void onLoaded(List<MultipartBody.Part> files);
    }
}
