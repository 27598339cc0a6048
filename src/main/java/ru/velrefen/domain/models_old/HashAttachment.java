/*
 * Describes a file attached by its content hash and builds the server addresses for it. A preview
 * pattern and an original pattern are filled with the LocalSettingsHelper endpoint and the hash
 * each time a URL getter runs. Both start as the public comment patterns. setCommentUrl or
 * setReceiptUrl changes both patterns, and initDynamicFieldOriginUrl changes only the original
 * one. initAttachment copies the current original URL into an Attachment. The object is passed on
 * as a Parcelable, without attachment and absoluteUrl.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper;

public class HashAttachment implements Parcelable {
    /**
     * Each pattern has two %s slots: the first takes the endpoint, the second the file hash.
     */
    private static final String URL_COMMENT_IMAGE = "%s/api/images/public_comments/%s";
    private static final String URL_COMMENT_IMAGE_ORIGIN = "%s/api/images/public_comments/origin_%s";

    private static final String URL_DYNAMIC_IMAGE = "%s/api/images/ticket_dynamic_fields/%s";
    private static final String URL_RECEIPT_PDF_ORIGIN = "%s/api/images/receipts/%s";
    private static final String URL_RECEIPT_PDF = "%s/api/images/receipts/%s";
    private static final String URL_DYNAMIC_FILE = "%s/api/images/ticket_dynamic_fields/%s";

    private Long id;
    private Long commentId;
    private String fileHash;
    private String name;
    private boolean image;
    private Integer commentPosition;
    private Integer size;

    private String url = URL_COMMENT_IMAGE;
    private String originUrl = URL_COMMENT_IMAGE_ORIGIN;
    private String absoluteUrl;

    private Attachment attachment;

    public HashAttachment() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Nulls are written as 0, so a null id,
     * commentId, commentPosition or size comes back as 0. absoluteUrl and attachment are not in
     * the parcel and stay null.
     */
    private HashAttachment(Parcel in) {
        id = in.readLong();
        commentId = in.readLong();
        fileHash = in.readString();
        name = in.readString();
        image = in.readByte() != 0;
        commentPosition = in.readInt();
        size = in.readInt();
        url = in.readString();
        originUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setCommentUrl() {
        setOriginUrl(URL_COMMENT_IMAGE_ORIGIN);
        setUrl(URL_COMMENT_IMAGE);
    }

    /**
     * Switches both patterns to receipts, so later getPreviewUrl and getOriginUrl calls build
     * receipt addresses.
     */
    public void setReceiptUrl() {
        setOriginUrl(URL_RECEIPT_PDF_ORIGIN);
        setUrl(URL_RECEIPT_PDF);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public Integer getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(Integer commentPosition) {
        this.commentPosition = commentPosition;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Built at call time, so a changed endpoint or pattern takes effect. Example: endpoint E and
     * hash abc with the default pattern give E/api/images/public_comments/abc. Returns null when
     * there is no hash.
     */
    public String getPreviewUrl() {
        return fileHash == null ? null
                : String.format(Locale.US, url,
                LocalSettingsHelper.INSTANCE.getEndpoint(),
                fileHash);
    }

    public String getOriginUrl() {
        return fileHash == null ? null
                : String.format(Locale.US, originUrl,
                LocalSettingsHelper.INSTANCE.getEndpoint(),
                fileHash);
    }

    /**
     * Null or 0 gives an empty string. Otherwise the size is shown in megabytes with one decimal
     * in US format, then the localized unit; 1572864 bytes gives 1.5 and the unit.
     */
    public String getSizeStr() {
        return size == null || size == 0 ? "" : String.format(Locale.US,
                "%.1f %s",
                getSizeInMB(),
                App.Companion.getContext().getString(R.string.megabytes));
    }

    /**
     * Only the original pattern changes; url keeps the preview pattern set before.
     */
    void initDynamicFieldOriginUrl() {
        if (image) {
            setOriginUrl(URL_DYNAMIC_IMAGE);
        } else {
            setOriginUrl(URL_DYNAMIC_FILE);
        }
    }

    /**
     * Must run after the hash and original pattern are final, because the URL is copied into the
     * Attachment once and later changes do not reach it. A null name falls back to the file name.
     */
    void initAttachment(String name) {
        final Attachment attachment = new Attachment();
        attachment.setFileName(getName());
        attachment.setUrl(getOriginUrl());
        attachment.setName(name == null ? getName() : name);
        this.attachment = attachment;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    /**
     * Divides by 1048576 bytes per megabyte in float; size must not be null, since unboxing null
     * throws.
     */
    private float getSizeInMB() {
        return ((float) size) / (1024 * 1024);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id == null ? 0 : id);
        dest.writeLong(commentId == null ? 0 : commentId);
        dest.writeString(fileHash);
        dest.writeString(name);
        dest.writeByte((byte) (image ? 1 : 0));
        dest.writeInt(commentPosition == null ? 0 : commentPosition);
        dest.writeInt(size == null ? 0 : size);
        dest.writeString(url);
        dest.writeString(originUrl);
    }

    public static final Creator<HashAttachment> CREATOR = new Creator<HashAttachment>() {
        @Override
        public HashAttachment createFromParcel(Parcel source) {
            return new HashAttachment(source);
        }

        @Override
        public HashAttachment[] newArray(int size) {
            return new HashAttachment[size];
        }
    };

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }
}
