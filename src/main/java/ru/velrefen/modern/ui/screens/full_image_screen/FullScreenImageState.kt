/*
 * Carries the full-screen image screen's loading flag, image paths and error dialog, and saves and
 * restores them through a Parcel; writeToParcel and the private constructor behind CREATOR must
 * keep the same field order.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class FullScreenImageState(
    val isLoading: Boolean = true,
    val imagePathList: List<String> = listOf(),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable {

    /**
     * The !! throws if no list was written where the list is expected.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readParcelable<Parcelable>(FullScreenImageState::class.java.classLoader) as ErrorDialogState
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeStringList(imagePathList)
        // The cast throws unless the dialog state is Parcelable.
        parcel.writeParcelable(errorDialogState as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullScreenImageState> =
            object : Parcelable.Creator<FullScreenImageState> {
                override fun createFromParcel(parcel: Parcel): FullScreenImageState {
                    return FullScreenImageState(parcel)
                }

                override fun newArray(size: Int): Array<FullScreenImageState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
