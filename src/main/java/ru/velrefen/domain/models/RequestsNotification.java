/*
 * Parcelable pair of a solved flag and a count, both read-only from outside. The flag is written
 * as one byte before the int, and the parcel constructor must read them in that same order.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused") public class RequestsNotification implements Parcelable {

  private boolean solved;
  private int count;

  protected RequestsNotification(Parcel in) {
    solved = in.readByte() != 0;
    count = in.readInt();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (solved ? 1 : 0));
    dest.writeInt(count);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<RequestsNotification> CREATOR = new Creator<RequestsNotification>() {
    @Override public RequestsNotification createFromParcel(Parcel in) {
      return new RequestsNotification(in);
    }

    @Override public RequestsNotification[] newArray(int size) {
      return new RequestsNotification[size];
    }
  };

  public boolean isSolved() {
    return solved;
  }

  public int getCount() {
    return count;
  }
}
