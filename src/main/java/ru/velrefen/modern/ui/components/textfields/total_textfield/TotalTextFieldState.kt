/*
 * Tells whether the total field is still loading or loaded, and whether a loaded field can be
 * edited, in a form that can be written to a Parcel and read back. Each state writes one int:
 * Loading writes 1 and discards it on reading, while Loaded writes its editable flag as 1 or 0.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import android.os.Parcel
import android.os.Parcelable

sealed class TotalTextFieldState : Parcelable {

    object Loading : TotalTextFieldState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = Creator()

        class Creator : Parcelable.Creator<Loading> {
            // The int is read only to consume what writeToParcel wrote, and the singleton is
            // returned.
            override fun createFromParcel(parcel: Parcel) = run {
                parcel.readInt(); Loading
            }

            override fun newArray(size: Int) = arrayOfNulls<Loading?>(size)
        }
    }

    data class Loaded(val isEditable: Boolean) : TotalTextFieldState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isEditable) 1 else 0)
        }

        class Creator : Parcelable.Creator<Loaded> {
            /**
             * Any nonzero value restores as editable.
             */
            override fun createFromParcel(parcel: Parcel) = Loaded(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<Loaded?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loaded> = Creator()
        }
    }
}
