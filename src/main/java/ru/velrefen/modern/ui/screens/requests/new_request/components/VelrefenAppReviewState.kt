/*
 * Holds the app review form state (message, attached photos, send button state, error dialog
 * state) and flattens it to a Parcel by hand. writeToParcel writes the message, the photo count,
 * each photo, then the button and dialog states, and createFromParcel reads them back in that same
 * order, so both must change together. Photos and both states are cast to Parcelable, so their
 * runtime objects must implement it.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

data class VelrefenAppReviewState(
    val message: String = "",
    val photoList: List<AttachedFile> = emptyList(),
    val sendReviewButtonState: ButtonState = ButtonState.Loaded,
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The count comes first so the reader knows how many photos follow; three photos write 3,
        // then three parcelables.
        parcel.writeInt(photoList.size)
        for (photo in photoList) {
            parcel.writeParcelable(photo as Parcelable, flags)
        }
        parcel.writeParcelable(sendReviewButtonState as Parcelable, flags)
        parcel.writeParcelable(errorDialogState as Parcelable, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VelrefenAppReviewState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): VelrefenAppReviewState {
                // This class's loader is used to resolve the stored Parcelable classes while
                // reading.
                val classLoader = VelrefenAppReviewState::class.java.classLoader
                val message = parcel.readString()!!
                val size = parcel.readInt()
                val photoList = ArrayList<AttachedFile?>(size)
                for (i in 0 until size) {
                    photoList.add(parcel.readParcelable<Parcelable>(classLoader) as AttachedFile?)
                }
                // Kotlin evaluates arguments left to right, so the button state is read before the
                // dialog state, matching the write order.
                return VelrefenAppReviewState(
                    message,
                    photoList as List<AttachedFile>,
                    parcel.readParcelable<Parcelable>(classLoader) as ButtonState,
                    parcel.readParcelable<Parcelable>(classLoader) as ErrorDialogState
                )
            }

            override fun newArray(size: Int): Array<VelrefenAppReviewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
