/*
 * Holds the app review screen's UI state (message text, attached photos, send button and success
 * and error dialog states) and flattens it into a Parcel by hand so it can be saved and restored.
 * writeToParcel writes fields in a fixed order, and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class VelrefenAppReviewState(
    val message: String = "",
    val photoList: List<AttachedFile> = emptyList(),
    val sendReviewButtonState: ButtonState = ButtonState.Loading,
    val successDialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The count prefix tells createFromParcel how many photos follow: two photos write 2, then
        // two parcelables.
        parcel.writeInt(photoList.size)
        photoList.forEach { file ->
            parcel.writeParcelable(file, flags)
        }
        parcel.writeParcelable(sendReviewButtonState, flags)
        parcel.writeParcelable(successDialogState, flags)
        parcel.writeParcelable(errorDialogState, flags)
    }

    companion object CREATOR : Parcelable.Creator<VelrefenAppReviewState> {
        override fun createFromParcel(parcel: Parcel): VelrefenAppReviewState {
            // Each read uses this class's class loader, and each !! throws if the value read back
            // is null.
            return VelrefenAppReviewState(
                message = parcel.readString()!!,
                photoList = List(parcel.readInt()) { parcel.readParcelable(VelrefenAppReviewState::class.java.classLoader)!! },
                sendReviewButtonState = parcel.readParcelable(VelrefenAppReviewState::class.java.classLoader)!!,
                successDialogState = parcel.readParcelable(VelrefenAppReviewState::class.java.classLoader)!!,
                errorDialogState = parcel.readParcelable(VelrefenAppReviewState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<VelrefenAppReviewState?> {
            return arrayOfNulls(size)
        }
    }
}
