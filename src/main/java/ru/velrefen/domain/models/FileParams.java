/*
 * Carries two upload limits, a maximum file count and a maximum file size in bytes, through
 * Android Parcels. The no-argument constructor leaves both at 0, and the class has no setters.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FileParams implements Parcelable {

    private int maxFilesCount;

    /**
     * As an int, this limit tops out at Integer.MAX_VALUE bytes, just under 2 GiB.
     */
    private int maxFileSizeBytes;

    public FileParams() {

    }

    /**
     * Reads the count first and the size second, matching writeToParcel.
     */
    protected FileParams(Parcel in) {
        maxFilesCount = in.readInt();
        maxFileSizeBytes = in.readInt();
    }

    public int getMaxFilesCount() {
        return maxFilesCount;
    }

    public int getMaxFileSizeBytes() {
        return maxFileSizeBytes;
    }

    /**
     * Public static CREATOR that Android uses to rebuild FileParams from a Parcel.
     */
    public static final Creator<FileParams> CREATOR = new Creator<FileParams>() {
        @Override
        public FileParams createFromParcel(Parcel in) {
            return new FileParams(in);
        }

        @Override
        public FileParams[] newArray(int size) {
            return new FileParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxFilesCount);
        dest.writeInt(maxFileSizeBytes);
    }
}
