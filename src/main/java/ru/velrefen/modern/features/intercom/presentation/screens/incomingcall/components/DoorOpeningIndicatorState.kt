/*
 * Defines a closed set of door-opening indicator states that can be written to a Parcel.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it is exhaustive with just these three singleton objects.
 */
sealed interface DoorOpeningIndicatorState : Parcelable {
    @Parcelize
    data object Opening : DoorOpeningIndicatorState

    @Parcelize
    data object Opened : DoorOpeningIndicatorState

    @Parcelize
    data object Gone : DoorOpeningIndicatorState
}
