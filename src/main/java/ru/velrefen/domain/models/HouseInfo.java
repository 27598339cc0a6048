/*
 * Holds a house's contact details, description, extra info, documents and photos, and carries them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * same eight values in the same order, so a new field must go in the same position in both. The
 * short-description helpers cut long text to a fixed length and mark the cut with an ellipsis.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseInfo implements Parcelable {

    /**
     * The short description keeps at most this many characters, and a description longer than this
     * counts as long.
     */
    private static final int SHORT_DESCRIPTION_LENGTH = 500;

    private String name;
    private String description;
    private String phone;
    private String url;
    private String email;
    private AdditionalHouseInfo additionalInfo;
    private List<Document> documents;
    private List<AttachedFile> photos;

    //region CREATOR

    protected HouseInfo(Parcel in) {
        name = in.readString();
        description = in.readString();
        phone = in.readString();
        url = in.readString();
        email = in.readString();
        // Each nested list is rebuilt with its element type's CREATOR, and additionalInfo is
        // rebuilt with its own class loader.
        additionalInfo = in.readParcelable(AdditionalHouseInfo.class.getClassLoader());
        documents = in.createTypedArrayList(Document.CREATOR);
        photos = in.createTypedArrayList(AttachedFile.CREATOR);
    }

    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel in) {
            return new HouseInfo(in);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    //endregion

    //region PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(phone);
        dest.writeString(url);
        dest.writeString(email);
        dest.writeParcelable(additionalInfo, flags);
        dest.writeTypedList(documents);
        dest.writeTypedList(photos);
    }

    //endregion

    //region GETTERS

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private String getShortDescription() {
        // A null description gives an empty string. A long description keeps only its first 500
        // characters, so a 520-character text is cut to 500.
        if (description == null) return "";
        return isDescriptionLong() ? description.substring(0, SHORT_DESCRIPTION_LENGTH) : description;
    }

    public String getFormattedShortDescription() {
        // The "..." is added only when the text was cut, so a 520-character description gives 503
        // characters while one of exactly 500 comes back unchanged.
        return isDescriptionLong() ? getShortDescription() + "..." : getShortDescription();
    }

    public boolean isDescriptionLong() {
        return description != null && description.length() > SHORT_DESCRIPTION_LENGTH;
    }

    public String getUrl() {
        return url;
    }

    public String getEmail() {
        return email;
    }

    public AdditionalHouseInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public List<AttachedFile> getPhotos() {
        return photos;
    }

    public String getPhone() {
        return phone;
    }

    //endregion

}
