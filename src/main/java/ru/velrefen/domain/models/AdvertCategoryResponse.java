/*
 * Pairs an advert category with a news count and parcels the pair. Only category is written to and
 * read from the Parcel, so newsCount is null in any instance rebuilt from a Parcel.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertCategoryResponse implements Parcelable {
    private AdvertCategory category;
    private Integer newsCount;

    protected AdvertCategoryResponse(Parcel in) {
        category = in.readParcelable(AdvertCategory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(category, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertCategoryResponse> CREATOR = new Creator<AdvertCategoryResponse>() {
        @Override
        public AdvertCategoryResponse createFromParcel(Parcel in) {
            return new AdvertCategoryResponse(in);
        }

        @Override
        public AdvertCategoryResponse[] newArray(int size) {
            return new AdvertCategoryResponse[size];
        }
    };

    public AdvertCategory getCategory() {
        return category;
    }
}
