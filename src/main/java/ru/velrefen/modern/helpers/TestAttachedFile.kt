/*
 * Subclass of AttachedFile for tests that can be built from just a file name and a date, and that
 * hooks into Android's Parcelable machinery through its companion creator.
 */
package ru.velrefen.modern.helpers

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.domain.models.AttachedFile

class TestAttachedFile() : AttachedFile() {
    companion object CREATOR : Parcelable.Creator<TestAttachedFile> {
        override fun createFromParcel(parcel: Parcel): TestAttachedFile {
            return TestAttachedFile()
        }

        override fun newArray(size: Int): Array<TestAttachedFile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Runs the no-argument constructor first, then fills the two properties inherited from
     * AttachedFile.
     */
    constructor(
        fileName: String,
        date: String
    ) : this() {
        this.fileName = fileName
        this.date = date
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
