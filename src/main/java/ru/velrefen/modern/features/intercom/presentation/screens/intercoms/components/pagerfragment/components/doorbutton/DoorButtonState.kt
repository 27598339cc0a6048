/*
 * Defines the button's three states as a sealed Parcelable hierarchy, so DoorButton's when is
 * exhaustive and a state can be put into a Bundle.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DoorButtonState : Parcelable {

    @Parcelize
    data object Closed : DoorButtonState()

    @Parcelize
    data object Opening : DoorButtonState()

    @Parcelize
    data object Opened : DoorButtonState()
}
