/*
 * Carries the message string returned after a meter value is added, and can be passed between
 * components as a Parcelable.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddMeterValueResponse implements Parcelable {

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

    private String message;

    /**
     * The only constructor reads from a Parcel, so in this code instances come from CREATOR.
     */
    protected AddMeterValueResponse(Parcel in) {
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

    public String getMessage() {
        return message;
    }

}
