/*
 * Holds the form state for editing a first, last and middle name, with an error flag per field,
 * the save button's state and an error dialog state, and makes it Parcelable by hand. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR unmarshals through that constructor, so both sides must change together.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class UserFullNameScreenState(
    val isRecreated: Boolean = false,
    val name: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val nameError: Boolean = false,
    val lastNameError: Boolean = false,
    val middleNameError: Boolean = false,
    val saveButtonState: ButtonState = ButtonState.Loaded(
        UiText.StringResource(R.string.save)
    ),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable {

    /**
     * Reads back in the same order as writeToParcel, and any nonzero int becomes true. The !!
     * calls throw if a string or parcelable comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(UserFullNameScreenState::class.java.classLoader)!!,
        parcel.readParcelable(UserFullNameScreenState::class.java.classLoader)!!
    )

    /**
     * Booleans are stored as 1 or 0, and the two nested states are written through their own
     * Parcelable logic.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRecreated) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeInt(if (nameError) 1 else 0)
        parcel.writeInt(if (lastNameError) 1 else 0)
        parcel.writeInt(if (middleNameError) 1 else 0)
        parcel.writeParcelable(saveButtonState, flags)
        parcel.writeParcelable(errorDialogState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFullNameScreenState> {

        override fun createFromParcel(parcel: Parcel): UserFullNameScreenState {
            return UserFullNameScreenState(parcel)
        }

        override fun newArray(size: Int): Array<UserFullNameScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
