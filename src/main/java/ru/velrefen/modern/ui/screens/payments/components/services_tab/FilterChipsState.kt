package ru.velrefen.modern.ui.screens.payments.components.services_tab

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.modern.ui.components.chips.ChipState

/**
 * State of a row of filter chips: placeholders while loading, the chips, or nothing.
 */
sealed class FilterChipsState : Parcelable {

    /**
     * Loading and Gone carry no data, so there is nothing to write to the parcel.
     */
    @Parcelize
    data object Loading : FilterChipsState()

    // The list is held in a MutableState, which is not Parcelable, so it is written as a raw value
    @Parcelize
    data class Loaded(val chipsList: @RawValue MutableState<List<ChipState>>) : FilterChipsState()

    @Parcelize
    data object Gone : FilterChipsState()
}
