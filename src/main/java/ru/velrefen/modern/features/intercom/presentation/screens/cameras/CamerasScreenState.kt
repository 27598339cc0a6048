/*
 * Holds the cameras screen's UI state and writes its Parcel form by hand. writeToParcel writes the
 * loading flag as an int, then the card count followed by each card's fields inline, then both
 * dialog states as typed parcelables. CREATOR reads them back in that exact order, so both sides
 * must change together.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class CamerasScreenState(
    val isLoading: Boolean = true,
    val cameraCardStates: List<CameraState> = emptyList(),
    val dialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CamerasScreenState> {
            override fun createFromParcel(parcel: Parcel) = CamerasScreenState(
                isLoading = parcel.readInt() != 0,
                cameraCardStates = List(parcel.readInt()) {
                    // Cards carry no class name in the parcel, so each one is rebuilt with
                    // CameraState's own creator.
                    parcelableCreator<CameraState>().createFromParcel(parcel)
                },
                dialogState = parcel.readParcelable(CamerasScreenState::class.java.classLoader)!!,
                errorDialogState = parcel.readParcelable(CamerasScreenState::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CamerasScreenState>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // The count comes before the cards so the reader knows how many to read, and a count of
        // zero gives an empty list.
        parcel.writeInt(cameraCardStates.size)
        for (screen in cameraCardStates) {
            screen.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(dialogState, flags)
        parcel.writeParcelable(errorDialogState, flags)
    }
}
