/*
 * Models an advert category with a visibility rule, an optional attached file and a UI selection
 * flag, and lets it cross process boundaries as a Parcel. Identity is the numeric id alone: equals
 * and hashCode ignore every other field, so a renamed copy still matches its original in sets and
 * maps.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertCategory implements Parcelable {
    /**
     * Id that marks a category built locally from a name rather than received with a real id.
     */
    public static final int FAKE_ID = -1;
    private long id;
    private String name;
    private String visibility;
    private boolean showMessage;
    private String visibilityMessage;
    private AttachedFile file;
    private boolean selected;
    private int order;

    /**
     * Creates a local category with FAKE_ID and visibility ALL, so isPrivate returns false until
     * setVisibility changes it.
     */
    public AdvertCategory(String name) {
        id = FAKE_ID;
        visibility = VisibilityStatuses.ALL.name();
        this.name = name;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with order before selected.
     * Reordering only one side would misread every value that follows.
     */
    protected AdvertCategory(Parcel in) {
        id = in.readLong();
        name = in.readString();
        visibility = in.readString();
        showMessage = in.readByte() != 0;
        visibilityMessage = in.readString();
        file = in.readParcelable(AttachedFile.class.getClassLoader());
        order = in.readInt();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(visibility);
        dest.writeByte((byte) (showMessage ? 1 : 0));
        dest.writeString(visibilityMessage);
        dest.writeParcelable(file, flags);
        dest.writeInt(order);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertCategory> CREATOR = new Creator<AdvertCategory>() {
        @Override
        public AdvertCategory createFromParcel(Parcel in) {
            return new AdvertCategory(in);
        }

        @Override
        public AdvertCategory[] newArray(int size) {
            return new AdvertCategory[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * True only when visibility holds the name VERIFIED_CLIENTS, compared without regard to case.
     * A null visibility gives false.
     */
    public boolean isPrivate() {
        return VisibilityStatuses.VERIFIED_CLIENTS.name().equalsIgnoreCase(visibility);
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    public String getVisibilityMessage() {
        return visibilityMessage;
    }

    public AttachedFile getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setVisibilityMessage(String visibilityMessage) {
        this.visibilityMessage = visibilityMessage;
    }

    public void setFile(AttachedFile file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdvertCategory categoryResponse = (AdvertCategory) o;
        return id == categoryResponse.id;
    }

    @Override
    public int hashCode() {
        // The long id is cut to its low 32 bits, so id 5 gives 31 * 7 + 5 = 222.
        int result = 7;

        result = 31 * result + (Long.valueOf(id)).intValue();

        return result;
    }

    /**
     * The name() strings of these constants are the values stored in the visibility field.
     */
    private enum VisibilityStatuses {
        ALL,
        VERIFIED_CLIENTS,
        NOT_VERIFIED_CLIENTS,
        EMPLOYEES
    }
}
