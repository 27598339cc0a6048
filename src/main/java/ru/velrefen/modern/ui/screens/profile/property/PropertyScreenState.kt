/*
 * Holds all of the property screen's UI state as one immutable value, which is Parcelable so it
 * can be written to a Parcel.
 */
package ru.velrefen.modern.ui.screens.profile.property

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.property.components.PropertyListFragmentState

@Parcelize
data class PropertyScreenState(
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val propertyListFragmentState: PropertyListFragmentState = PropertyListFragmentState.Loading,
    val buttonState: ButtonState = ButtonState.Gone,
) : Parcelable
