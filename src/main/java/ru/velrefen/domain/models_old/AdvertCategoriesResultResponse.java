/*
 * Wraps a list of advert category responses and passes it through a Parcel as a typed list.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdvertCategoriesResultResponse implements Parcelable {
    private List<AdvertCategoryResponse> results;

    protected AdvertCategoriesResultResponse(Parcel in) {
        // createTypedArrayList builds each element with AdvertCategoryResponse.CREATOR, matching
        // writeTypedList below. A null list written there reads back as null.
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
