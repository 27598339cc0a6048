/*
 * Describes a file attached to a comment, receipt or dynamic field, identified by fileHash, and
 * turns that hash into download addresses. url and originUrl hold format templates with two %s
 * slots, which getPreviewUrl and getOriginUrl fill with the endpoint from LocalRepository and the
 * hash. setCommentUrl, setReceiptUrl and initDynamicFieldOriginUrl choose which templates apply.
 * initAttachment captures the origin address as it stands, so it must run after the template
 * choice. The object is Parcelable, but absoluteUrl and attachment are not written to the parcel.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.data.LocalRepository;

public class HashAttachment implements Parcelable {

    /**
     * Each template takes the server endpoint as the first String.format argument and the file
     * hash as the second.
     */
    private static final String URL_COMMENT_IMAGE = "%s/api/images/public_comments/%s";

    private static final String URL_COMMENT_IMAGE_ORIGIN = "%s/api/images/public_comments/origin_%s";

    private static final String URL_RECEIPT_PDF = "%s/api/images/receipts/%s";

    private static final String URL_RECEIPT_PDF_ORIGIN = "%s/api/images/receipts/%s";

    private static final String URL_DYNAMIC_IMAGE = "%s/api/images/ticket_dynamic_fields/%s";

    private static final String URL_DYNAMIC_FILE = "%s/api/images/ticket_dynamic_fields/%s";

    private Long id;

    private Long commentId;

    private String fileHash;

    private String name;

    /**
     * Chooses between the image and file templates in initDynamicFieldOriginUrl.
     */
    private boolean image;

    private Integer commentPosition;

    private Integer size;

    private String url;

    private String originUrl;

    private String absoluteUrl;

    private Attachment attachment;

    /**
     * Starts with the comment templates, so an attachment counts as a comment image until another
     * setter switches it.
     */
    public HashAttachment() {
        url = URL_COMMENT_IMAGE;
        originUrl = URL_COMMENT_IMAGE_ORIGIN;
    }

    /**
     * Reads fields in writeToParcel's order. Because nulls were written as 0, id, commentId,
     * commentPosition and size come back as 0 rather than null. absoluteUrl and attachment stay
     * null.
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

    /**
     * Sets both templates together so that preview and origin addresses point at the same kind of
     * resource.
     */
    public void setCommentUrl() {
        setOriginUrl(URL_COMMENT_IMAGE_ORIGIN);
        setUrl(URL_COMMENT_IMAGE);
    }

    void setReceiptUrl() {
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

    public String getPreviewUrl() {
        // With endpoint E and hash abc, the comment template gives
        // E/api/images/public_comments/abc. A null hash returns null instead of formatting the
        // text "null" into the address.
        return fileHash == null ? null : String.format(Locale.US, url, LocalRepository.getInstance().getEndpoint(), fileHash);
    }

    public String getOriginUrl() {
        return fileHash == null ? null : String.format(Locale.US, originUrl, LocalRepository.getInstance().getEndpoint(), fileHash);
    }

    @SuppressWarnings("MagicNumber")
    public String getSizeStr() {
        // A null or zero size gives an empty string rather than "0.0".
        if (size == null || size == 0) return "";
        // For size 1572864 bytes, getSizeInMB gives 1.5, and the result is "1.5 " followed by the
        // megabytes resource string. Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "%.1f %s", getSizeInMB(), App.Companion.getContext().getString(R.string.megabytes));
    }

    /**
     * Changes only originUrl, choosing the image or file template from the image flag, so setImage
     * must come first. url keeps its earlier template.
     */
    void initDynamicFieldOriginUrl() {
        if (image) {
            setOriginUrl(URL_DYNAMIC_IMAGE);
        } else {
            setOriginUrl(URL_DYNAMIC_FILE);
        }
    }

    /**
     * Builds the Attachment from the current name and the already formatted origin address, so
     * later changes to fileHash or the templates do not reach it. The display name falls back to
     * the file name when fileNameForDocument is null.
     */
    void initAttachment(String fileNameForDocument) {
        Attachment attachment = new Attachment();
        attachment.setFileName(getName());
        attachment.setUrl(getOriginUrl());
        attachment.setName(fileNameForDocument == null ? getName() : fileNameForDocument);
        this.attachment = attachment;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    @SuppressWarnings("MagicNumber")
    private float getSizeInMB() {
        // size must be non-null here, which getSizeStr checks before calling. It divides by 1024 *
        // 1024, so 1048576 bytes gives 1.0.
        return size.floatValue() / (1024 * 1024);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes null wrapper fields as 0 so the fixed-width long and int slots are always filled.
        // The Parcel constructor reads them back in this same order.
        dest.writeLong(id == null ? 0 : id);
        dest.writeLong(commentId == null ? 0 : commentId);
        dest.writeString(fileHash);
        dest.writeString(name);
        dest.writeByte((byte) (image ? 1 : 0));
        dest.writeInt(commentPosition == null ? 0 : commentPosition);
        dest.writeInt(size == null ? 0 : size);
        // The templates travel with the object, so an unparcelled attachment keeps its comment,
        // receipt or dynamic-field choice.
        dest.writeString(url);
        dest.writeString(originUrl);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<HashAttachment> CREATOR = new Creator<HashAttachment>() {
        @Override
        public HashAttachment createFromParcel(Parcel in) {
            return new HashAttachment(in);
        }

        @Override
        public HashAttachment[] newArray(int size) {
            return new HashAttachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }
}
