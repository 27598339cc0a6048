/*
 * Wraps the text message returned after a meter value is added, and makes it Parcelable as a
 * single string.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class AddMeterValueResponse implements Parcelable {
    private String message;

    protected AddMeterValueResponse(Parcel in) {
        // A null message written by writeToParcel reads back as null.
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    public static final Creator<AddMeterValueResponse> CREATOR = new Creator<AddMeterValueResponse>() {
        @Override
        public AddMeterValueResponse createFromParcel(Parcel in) {
            return new AddMeterValueResponse(in);
        }

        @Override
        public AddMeterValueResponse[] newArray(int size) {
            return new AddMeterValueResponse[size];
        }
    };

    public String getMessage() {
        return message;
    }
}
