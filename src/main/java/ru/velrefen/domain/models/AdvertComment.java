/*
 * Models a comment on an advert with its author, editor, text, removal state and attachments, and
 * formats its creation time for display. Only the id, the three dates, the text, the removal
 * fields and the attachments go through the Parcel. author and lastEditor are not written, so they
 * are null after unparcelling.
 */
package ru.velrefen.domain.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class AdvertComment implements Parcelable {
    private Author author;
    private Author lastEditor;
    private String text;
    private long id;
    private String creationDate;
    private String editingDate;
    private String removedDate;
    private boolean removed;
    private String removeReason;
    /**
     * Starts as an empty list, so addAttachment and getAttachments work on a freshly built
     * comment.
     */
    private List<AttachedFile> files = new ArrayList<>();

    public AdvertComment() {
    }

    /**
     * Copies every field. files gets a new list, so adding attachments to the copy leaves the
     * source's list unchanged. The author, the editor and the AttachedFile objects themselves stay
     * shared between the two comments.
     */
    public AdvertComment(AdvertComment copy) {
        id = copy.id;
        creationDate = copy.creationDate;
        editingDate = copy.editingDate;
        removedDate = copy.removedDate;
        text = copy.text;
        author = copy.author;
        lastEditor = copy.lastEditor;
        removed = copy.removed;
        removeReason = copy.removeReason;
        files = new ArrayList<>(copy.files);
    }

    /**
     * Reads fields in the same order writeToParcel writes them and skips both authors.
     */
    private AdvertComment(Parcel in) {
        id = in.readLong();
        creationDate = in.readString();
        editingDate = in.readString();
        removedDate = in.readString();
        text = in.readString();
        removed = in.readByte() != 0;
        removeReason = in.readString();
        files = in.createTypedArrayList(AttachedFile.CREATOR);
    }

    public static final Creator<AdvertComment> CREATOR = new Creator<AdvertComment>() {
        @Override
        public AdvertComment createFromParcel(Parcel in) {
            return new AdvertComment(in);
        }

        @Override
        public AdvertComment[] newArray(int size) {
            return new AdvertComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(creationDate);
        dest.writeString(editingDate);
        dest.writeString(removedDate);
        dest.writeString(text);
        dest.writeByte((byte) (removed ? 1 : 0));
        dest.writeString(removeReason);
        dest.writeTypedList(files);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns a relative label rather than the stored string. Under 60 seconds it gives "just
     * now". Under 60 minutes it gives the whole minute count, so 150 seconds gives 2. Otherwise it
     * gives today's time, then "yesterday" with the time, and for anything older the full date and
     * time. String resources come from the application context held by App.
     */
    public String getCreationDate() {
        Date createAt = DatesHelper.initDatesWithTimeZone(creationDate);
        long now = System.currentTimeMillis();
        long diffInMillis = now - createAt.getTime();
        long diffInSeconds = diffInMillis / 1000;
        long diffInMinutes = diffInSeconds / 60;
        Context context = App.Companion.getContext();
        if (diffInSeconds < 60) {
            return context.getString(R.string.advert_comment_time_just_now);
        } else if (diffInMinutes < 60) {
            return context.getString(R.string.advert_comment_time_mins_ago, diffInMinutes);
        } else if (DatesHelper.isNowDay(createAt)) {
            return DatesHelper.getFormattedTime(createAt);
        } else if (DatesHelper.isYesterday(createAt)) {
            return context.getString(R.string.advert_comment_time_yesterday, DatesHelper.getFormattedTime(createAt));
        }
        return DatesHelper.getFormattedDateTime(createAt);
    }

    public String getEditingDate() {
        return editingDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public String getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(String removeReason) {
        this.removeReason = removeReason;
    }

    public List<AttachedFile> getAttachments() {
        return files;
    }

    /**
     * Skips an attachment the list already contains by AttachedFile.equals. AttachedFile does not
     * override equals, so only the very same instance counts as a duplicate.
     */
    public void addAttachment(AttachedFile attachment) {
        if (!files.contains(attachment)) {
            files.add(attachment);
        }
    }
}
