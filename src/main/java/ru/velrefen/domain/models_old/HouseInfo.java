/*
 * Holds a house's public profile: name, description, contacts, additional info, documents and
 * photos, passed on as a Parcelable. For display, descriptions longer than 500 characters are cut
 * to 500 and end with an ellipsis. isDescriptionLong tells whether the full text differs from that
 * form.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseInfo implements Parcelable {

    private String name;
    private String description;
    private String url;
    private String email;
    private String phone;
    private AdditionalHouseInfo additionalInfo;
    private List<Document> documents;
    private List<AttachedFile> photos;

    private static final int SHORT_DESCRIPTION_LENGTH = 500;

    /**
     * Reads phone before url and email, matching writeToParcel rather than the field order; both
     * must change together.
     */
    protected HouseInfo(Parcel in) {
        name = in.readString();
        description = in.readString();
        phone = in.readString();
        url = in.readString();
        email = in.readString();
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

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first 500 characters when the text is longer, the whole text otherwise, and an
     * empty string for null.
     */
    private String getShortDescription() {
        if(description == null) {
            return "";
        }
        return isDescriptionLong() ? description.substring(0, SHORT_DESCRIPTION_LENGTH) : description;
    }

    /**
     * A 501-character description yields its first 500 characters plus three dots, 503 in all;
     * exactly 500 characters comes back unchanged.
     */
    public String getFormattedShortDescription() {
        final String shortText = getShortDescription();
        if (isDescriptionLong()) {
            return shortText + "...";
        }
        return shortText;
    }

    /**
     * Strictly greater than the limit, so exactly 500 characters is not long.
     */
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
}
