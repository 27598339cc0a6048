/*
 * Describes an advert category: id, name, visibility string, message flag and text, attached file,
 * order and a selection flag, all Parcelable. Identity is the id alone, because equals and
 * hashCode ignore every other field. Two objects with the same id therefore match in collections
 * even if their names differ. Visibility is stored as a raw string and compared against a private
 * enum.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertCategory implements Parcelable {
    /**
     * Marks a category with no real id. Every new instance starts with this value until setId or
     * the Parcel constructor replaces it.
     */
    public static final int FAKE_ID = -1;

    private long id = FAKE_ID;
    private String name;
    /**
     * Defaults to ALL, so an instance built from only a name is not treated as private.
     */
    private String visibility = VisibilityStatuses.ALL.name();
    private boolean showMessage;
    private String visibilityMessage;
    private AttachedFile file;
    private int order;
    private boolean selected;

    public AdvertCategory(String name) {
        this.name = name;
    }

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
     * The match ignores case, so "verified_clients" also counts as private. A null visibility
     * returns false.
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdvertCategory that = (AdvertCategory) o;

        // Only id is compared. For example, two categories with id 5 and different names are
        // equal.
        if (id != that.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because it depends only on id. For example, id 5 gives 222
        // and FAKE_ID gives 216. Equal ids always give equal hashes even after the int cast.
        return (int) (217 + id);
    }

    private enum VisibilityStatuses {
        ALL,
        VERIFIED_CLIENTS,
        NOT_VERIFIED_CLIENTS,
        EMPLOYEES
    }
}
