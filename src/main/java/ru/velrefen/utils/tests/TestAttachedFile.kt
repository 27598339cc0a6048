/*
 * AttachedFile subclass whose two-argument constructor runs the empty constructor and then assigns
 * the name and date. Writing to a parcel is left to the superclass, and CREATOR returns a new
 * instance built with the empty constructor.
 */
package ru.velrefen.utils.tests

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.AttachedFile

class TestAttachedFile : AttachedFile {

    constructor(): super()

    constructor(fileName: String, date: String): this() {
        this.fileName = fileName
        this.date = date
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestAttachedFile> {
        override fun createFromParcel(parcel: Parcel): TestAttachedFile {
            return TestAttachedFile()
        }

        override fun newArray(size: Int): Array<TestAttachedFile?> {
            return arrayOfNulls(size)
        }
    }
}
