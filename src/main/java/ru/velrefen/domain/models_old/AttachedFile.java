/*
 * Describes one attachment, either a local file picked by Uri or a server file known by its url or
 * a hash, and decides whether it is an image and which address to show. The URL getters prefer
 * stored values and fall back to addresses built from the current settings endpoint and fileHash,
 * and the raw image flag chooses between the origin image path and the file path. The object moves
 * between screens as a Parcelable, so the field order in writeToParcel and in the Parcel
 * constructor must stay aligned; uploaded and fromCache track where the file stands.
 */
package ru.velrefen.domain.models_old;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper;

public class AttachedFile implements Parcelable {

    /**
     * Each pattern takes the endpoint first and the hash second; for endpoint E and hash h this
     * gives E/api/images/public_comments/h, the preview address.
     */
    public static final String URL_COMMENT_IMAGE = "%s/api/images/public_comments/%s";
    public static final String URL_COMMENT_IMAGE_ORIGIN = "%s/api/images/public_comments/origin_%s";
    /**
     * Also takes a third argument, the raw name field, as the query value, e.g.
     * E/api/images/public_comments/h?fileName=doc.pdf for name doc.pdf.
     */
    public static final String URL_COMMENT_FILE = "%s/api/images/public_comments/%s?fileName=%s";

    private long id;
    private String url;
    private String previewUrl;
    private String name;
    private int size;
    private boolean image;
    private String date;
    private long requestId;
    private boolean isDynamicImage;
    /**
     * Boxed so that it can be absent; the parcel code writes a presence byte for it.
     */
    private Long objectDynamicFieldId;
    private String fileName;

    /**
     * value is not written to the Parcel, so it is lost after unparcelling.
     */
    private Uri uri;

    /**
     * Both default to false; the HashAttachment constructor sets uploaded to true for files
     * already on the server.
     */
    private boolean uploaded = false;
    private boolean fromCache = false;

    private String fileHash;

    private String value;

    public AttachedFile() {
    }

    public AttachedFile(Uri uri) {
        this.uri = uri;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; value is never parcelled, so it
     * comes back null.
     */
    protected AttachedFile(Parcel in) {
        id = in.readLong();
        url = in.readString();
        previewUrl = in.readString();
        name = in.readString();
        size = in.readInt();
        image = in.readByte() != 0;
        date = in.readString();
        requestId = in.readLong();
        isDynamicImage = in.readByte() != 0;
        // A presence byte comes first: 0 means null and no long follows, 1 means a long follows.
        if (in.readByte() == 0) {
            objectDynamicFieldId = null;
        } else {
            objectDynamicFieldId = in.readLong();
        }
        fileName = in.readString();
        uploaded = in.readByte() != 0;
        fromCache = in.readByte() != 0;
        fileHash = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<AttachedFile> CREATOR = new Creator<AttachedFile>() {
        @Override
        public AttachedFile createFromParcel(Parcel in) {
            return new AttachedFile(in);
        }

        @Override
        public AttachedFile[] newArray(int size) {
            return new AttachedFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(previewUrl);
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeByte((byte) (image ? 1 : 0));
        dest.writeString(date);
        dest.writeLong(requestId);
        dest.writeByte((byte) (isDynamicImage ? 1 : 0));
        if (objectDynamicFieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(objectDynamicFieldId);
        }
        dest.writeString(fileName);
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeByte((byte) (fromCache ? 1 : 0));
        dest.writeString(fileHash);
        dest.writeParcelable(uri, flags);
    }

    /**
     * Builds an entry for a file that already exists on the server; name stays unset, so getName
     * returns the fileName taken from the hash attachment.
     */
    public AttachedFile(HashAttachment hashAttachment) {
        this.uploaded = true;
        this.fromCache = false;

        url = hashAttachment.getUrl();
        fileName = hashAttachment.getName();
    }

    /**
     * True when the image flag is set, a preview URL is stored, or the file name ends with a known
     * image extension; e.g. fileName Scan.HEIC lowercases to scan.heic and matches heic.
     */
    public boolean isImage() {
        return image
                || !TextUtils.isEmpty(previewUrl)
                || isImage(fileName);
    }

    /**
     * Returns false if fileName is null, even when isImage() is true through the image flag or previewUrl.
     */
    public boolean isGifImage() {
        return isImage() && fileName != null && fileName.toLowerCase().endsWith(".gif");
    }

    /**
     * Compares the lowercased name's ending with each extension in the list, without a dot; a null
     * name is never an image.
     */
    public boolean isImage(String fileName) {
        if (fileName == null) {
            return false;
        }

        String[] extensions = {"jpg", "png", "gif", "jpeg", "heic"};
        for (String extension : extensions) {
            if (fileName.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFile() {
        return !isImage();
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A null or empty url falls back to a hash-built address, so an entry that has only a fileHash
     * still gets a URL.
     */
    public String getUrl() {
        return TextUtils.isEmpty(url) ? getHashUrl() : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Falls back to the plain hash path, E/api/images/public_comments/h, when no previewUrl is
     * stored.
     */
    public String getPreviewUrl() {
        return TextUtils.isEmpty(previewUrl) ? getImagePreviewHashUrl() : previewUrl;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? fileName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public boolean isDynamicImage() {
        return isDynamicImage;
    }

    public void setDynamicImage(boolean dynamicImage) {
        isDynamicImage = dynamicImage;
    }

    public Long getObjectDynamicFieldId() {
        return objectDynamicFieldId;
    }

    public void setObjectDynamicFieldId(Long objectDynamicFieldId) {
        this.objectDynamicFieldId = objectDynamicFieldId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /**
     * Reads the endpoint from LocalSettingsHelper on every call, so the address always follows the
     * current endpoint setting.
     */
    public String getImagePreviewHashUrl() {
        return String.format(Locale.US, URL_COMMENT_IMAGE, LocalSettingsHelper.INSTANCE.getEndpoint(), fileHash);
    }

    public String getHashUrl() {
        // Uses the raw image flag, not isImage(), so a file recognised only by its name still gets
        // the file address with fileName.
        return image ? getImageHashUrl() : getFileHashUrl();
    }

    public String getImageHashUrl() {
        return String.format(Locale.US, URL_COMMENT_IMAGE_ORIGIN, LocalSettingsHelper.INSTANCE.getEndpoint(), fileHash);
    }

    public String getFileHashUrl() {
        // Takes the raw name field, not getName(), so the fileName fallback is not used here.
        return String.format(Locale.US, URL_COMMENT_FILE, LocalSettingsHelper.INSTANCE.getEndpoint(), fileHash, name);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
