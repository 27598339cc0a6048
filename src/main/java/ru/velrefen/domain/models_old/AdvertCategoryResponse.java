/*
 * Wraps an advert category taken from a response and passes that category through a Parcel.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertCategoryResponse implements Parcelable {
    private Integer newsCount;
    private AdvertCategory category;

    protected AdvertCategoryResponse(Parcel in) {
        // Reads the nested category with AdvertCategory's class loader, and must match the single
        // writeParcelable call below.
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
