/*
 * Describes a file attached to a comment or request, and parcels it. The file is either a local
 * one held by Uri before upload or a server one known by url or hash. When no url or preview url
 * is stored, the getters build one from the LocalRepository endpoint and fileHash using the format
 * templates. Whether the file is an image can come from the flag, a stored preview url or the file
 * name suffix.
 */
package ru.velrefen.domain.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import ru.velrefen.data.LocalRepository;
import ru.velrefen.helpers.StringsHelper;

public class AttachedFile implements Parcelable {
    /**
     * Each template takes the endpoint and then the file hash. The file template also takes the
     * name as a query value.
     */
    public static final String URL_COMMENT_IMAGE_ORIGIN = "%s/api/images/public_comments/origin_%s";
    public static final String URL_COMMENT_IMAGE = "%s/api/images/public_comments/%s";
    public static final String URL_COMMENT_FILE = "%s/api/images/public_comments/%s?fileName=%s";

    private long id;
    private String date;
    private String url;
    private String previewUrl;
    private String name;
    private String fileHash;
    private String value;
    private int size;
    private boolean image;
    /**
     * Local content reference. isFile checks this field, not the image flag.
     */
    private Uri uri;
    private long requestId;
    private boolean isDynamicImage;
    private Long objectDynamicFieldId;
    private String fileName;
    /**
     * Set to true by the HashAttachment constructor.
     */
    private boolean uploaded = false;
    private boolean fromCache = false;

    public AttachedFile() {
    }

    public AttachedFile(Uri uri) {
        this.uri = uri;
    }

    /**
     * value is not parcelled, so it comes back null. The field order must
     * mirror writeToParcel exactly.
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
        // A marker byte tells whether the nullable id follows, mirroring the write side.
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

    /**
     * Builds an already uploaded file from a hash attachment's url and name. The name goes into
     * fileName, so getName returns it while name is empty.
     */
    public AttachedFile(HashAttachment attachment) {
        uploaded = true;
        url = attachment.getUrl();
        fileName = attachment.getName();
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
        // Parcel has no null long, so a 0 or 1 byte records whether the id follows.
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
     * True when the flag is set, when a preview url is stored, or when fileName ends in a known
     * image extension.
     */
    public boolean isImage() {
        return image || !TextUtils.isEmpty(previewUrl) || isImage(fileName);
    }

    /**
     * Lowercases the text and checks its ending against each extension in turn. "IMG.HEIC" becomes
     * "img.heic" and matches; null gives false.
     */
    public boolean isImage(String url) {
        if(url == null){
            return false;
        }
        String[] exts = {"jpg", "png", "gif", "jpeg", "heic"};
        for (String ext : exts) {
            if (url.toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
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
     * A null or empty stored url falls back to the hash-based url.
     */
    public String getUrl() {
        return TextUtils.isEmpty(url) ? getHashUrl() : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null or empty stored preview url falls back to the non-origin image url built from
     * fileHash.
     */
    public String getPreviewUrl() {
        return TextUtils.isEmpty(previewUrl) ? getImagePreviewHashUrl() : previewUrl;
    }

    /**
     * Falls back to fileName when name is null or empty.
     */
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

    /**
     * StringsHelper decides this from the Uri, independently of isImage and of the image flag.
     */
    public boolean isFile() {
        return !StringsHelper.fileIsImage(uri);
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
     * With endpoint E and hash h this gives E/api/images/public_comments/h. Locale.US keeps the
     * formatting the same whatever the device locale.
     */
    public String getImagePreviewHashUrl() {
        return String.format(Locale.US, URL_COMMENT_IMAGE, LocalRepository.getInstance().getEndpoint(), fileHash);
    }

    /**
     * Chooses by the raw image flag, not by isImage. A file recognised as an image only by its
     * name or preview url therefore gets the file url.
     */
    public String getHashUrl() {
        return image ? getImageHashUrl() : getFileHashUrl();
    }

    /**
     * With endpoint E and hash h this gives E/api/images/public_comments/origin_h.
     */
    public String getImageHashUrl() {
        return String.format(Locale.US, URL_COMMENT_IMAGE_ORIGIN, LocalRepository.getInstance().getEndpoint(), fileHash);
    }

    /**
     * Uses the raw name field, not getName. A name held only in fileName therefore appears as the
     * text "null" in the query.
     */
    public String getFileHashUrl() {
        return String.format(Locale.US, URL_COMMENT_FILE, LocalRepository.getInstance().getEndpoint(), fileHash, name);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
