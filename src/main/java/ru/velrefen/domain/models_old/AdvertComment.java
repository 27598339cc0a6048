/*
 * Models a comment on an advert: id, date strings, text, author and last editor, removal state and
 * reason, and attached files. A copy constructor duplicates a comment with its own file list. The
 * Parcel pair moves the id, dates, text, removal state, reason and files in a fixed order.
 * getCreationDateString turns the stored creation date into a relative label using DatesHelper and
 * string resources fetched through the App context.
 */
package ru.velrefen.domain.models_old;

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

    private long id;

    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    String creationDate;

    private String editingDate;

    private String removedDate;

    private String text;

    private Author author;

    private Author lastEditor;

    private boolean removed;

    private String removeReason;

    /**
     * Starts as an empty list so addAttachment works on a new instance without a null check.
     */
    private List<AttachedFile> files = new ArrayList<>();

    public AdvertComment() {
    }

    public AdvertComment(AdvertComment from) {
        id = from.id;
        creationDate = from.creationDate;
        editingDate = from.editingDate;
        removedDate = from.removedDate;
        text = from.text;
        author = from.author;
        lastEditor = from.lastEditor;
        removed = from.removed;
        removeReason = from.removeReason;
        // Builds a new list so adding attachments to the copy leaves the source's list unchanged.
        // The AttachedFile and Author objects themselves are shared between the two comments.
        files = new ArrayList<>(from.files);
    }

    private AdvertComment(Parcel in) {
        id = in.readLong();
        creationDate = in.readString();
        editingDate = in.readString();
        removedDate = in.readString();
        text = in.readString();
        removed = in.readByte() != 0;
        removeReason = in.readString();
        // Read order mirrors writeToParcel: id, the three dates, text, the removed byte, reason,
        // then files.
        files = in.createTypedArrayList(AttachedFile.CREATOR);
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

    @Override
    public int describeContents() {
        return 0;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Works in whole seconds. Under 60 seconds gives "just now", under 60 minutes gives "minutes
     * ago", then today's time, then "yesterday" with the time, and otherwise the full date and
     * time. For example, a comment made 150 s ago gives diff 150 and diffMinutes 2, which selects
     * the minutes label with 2. A creation date in the future makes diff negative, so it also
     * falls into "just now".
     */
    public String getCreationDateString() {
        Date commentDate = DatesHelper.initDatesWithTimeZone(creationDate);
        long diff = (System.currentTimeMillis() - commentDate.getTime()) / 1000;
        long diffMinutes = diff / 60;
        Context context = App.Companion.getContext();
        if (diff < 60) {
            return context.getString(R.string.advert_comment_time_just_now);
        } else if (diffMinutes < 60) {
            return context.getString(R.string.advert_comment_time_mins_ago, diffMinutes);
        } else if (DatesHelper.isNowDay(commentDate)) {
            return DatesHelper.getFormattedTime(commentDate);
        } else if (DatesHelper.isYesterday(commentDate)) {
            return context.getString(R.string.advert_comment_time_yesterday, DatesHelper.getFormattedTime(commentDate));
        } else {
            return DatesHelper.getClientDateTime(commentDate);
        }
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
     * Skips a file that is already in the list, as judged by AttachedFile's equals, so adding the
     * same file twice does not duplicate it.
     */
    public void addAttachment(AttachedFile attachedFile) {
        if (!files.contains(attachedFile))
            files.add(attachedFile);
    }

    public String getCreationDate() {
        return creationDate;
    }
}
