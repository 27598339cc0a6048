/*
 * Holds the documents screen's state (an Int-to-String map, an Int-to-Boolean map and the error
 * dialog state) and parcels it by hand. writeToParcel writes each map as its size followed by
 * key/value pairs, then the dialog state. Creator.createFromParcel reads these back in exactly
 * that order, so the two methods must change together.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class DocumentsScreenState(
    val imageCache: Map<Int, String> = emptyMap(),
    val viewedState: Map<Int, Boolean> = emptyMap(),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable {

    class Creator : Parcelable.Creator<DocumentsScreenState> {

        /**
         * Reads a size, then that many key/value pairs per map; string values are read as
         * nullable, then cast to a non-null map.
         */
        override fun createFromParcel(parcel: Parcel): DocumentsScreenState {
            return DocumentsScreenState(
                imageCache = parcel.readInt().let { size ->
                    @Suppress("UNCHECKED_CAST")
                    buildMap<Int, String?>(size) {
                        repeat(size) {
                            put(parcel.readInt(), parcel.readString())
                        }
                    } as Map<Int, String>
                },
                viewedState = parcel.readInt().let { size ->
                    buildMap(size) {
                        repeat(size) {
                            // Booleans travel as ints, 1 for true and 0 for false; any nonzero
                            // value reads back as true.
                            put(parcel.readInt(), parcel.readInt() != 0)
                        }
                    }
                },
                errorDialogState = parcel.readParcelable(DocumentsScreenState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DocumentsScreenState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsScreenState> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(imageCache.size)
            imageCache.forEach { (k, v) ->
                writeInt(k)
                writeString(v)
            }
            writeInt(viewedState.size)
            viewedState.forEach { (k, v) ->
                writeInt(k)
                writeInt(if (v) 1 else 0)
            }
            // Cast to Parcelable here; the reader asserts non-null with !!.
            writeParcelable(errorDialogState as Parcelable, flags)
        }
    }
}
