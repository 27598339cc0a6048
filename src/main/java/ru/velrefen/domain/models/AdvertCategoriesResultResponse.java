/*
 * Carries a list of advert category responses that can travel between Android components as a
 * Parcel. The list is written with writeTypedList and rebuilt with createTypedArrayList through
 * AdvertCategoryResponse.CREATOR. Each element therefore goes through that class's own parcel
 * code, which keeps only its category.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdvertCategoriesResultResponse implements Parcelable {
    private List<AdvertCategoryResponse> results;

    protected AdvertCategoriesResultResponse(Parcel in) {
        results = in.createTypedArrayList(AdvertCategoryResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertCategoriesResultResponse> CREATOR = new Creator<AdvertCategoriesResultResponse>() {
        @Override
        public AdvertCategoriesResultResponse createFromParcel(Parcel in) {
            return new AdvertCategoriesResultResponse(in);
        }

        @Override
        public AdvertCategoriesResultResponse[] newArray(int size) {
            return new AdvertCategoriesResultResponse[size];
        }
    };

    public List<AdvertCategoryResponse> getResults() {
        return results;
    }
}
