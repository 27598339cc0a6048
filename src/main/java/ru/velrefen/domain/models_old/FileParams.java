/*
 * Holds limits for attached files, a maximum count and a maximum size in bytes, and passes them on
 * as a Parcelable. With no setters, the values come only from the Parcel constructor; the
 * no-argument constructor leaves both at 0.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class FileParams implements Parcelable {
    private int maxFilesCount;
    private int maxFileSizeBytes;

    public FileParams() {
    }

    public int getMaxFilesCount() {
        return maxFilesCount;
    }

    public int getMaxFileSizeBytes() {
        return maxFileSizeBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count is written first, then size, the order the Parcel constructor reads them.
        dest.writeInt(this.maxFilesCount);
        dest.writeInt(this.maxFileSizeBytes);
    }

    protected FileParams(Parcel in) {
        this.maxFilesCount = in.readInt();
        this.maxFileSizeBytes = in.readInt();
    }

    public static final Parcelable.Creator<FileParams> CREATOR = new Parcelable.Creator<FileParams>() {
        @Override
        public FileParams createFromParcel(Parcel source) {
            return new FileParams(source);
        }

        @Override
        public FileParams[] newArray(int size) {
            return new FileParams[size];
        }
    };
}
