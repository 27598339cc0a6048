/*
 * Holds the screen as one of three states: loading, loaded with calls, or empty; Parcelize makes
 * each Parcelable so a state can be written to a Parcel.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.features.intercom.domain.model.Call

/**
 * UI state of the calls history screen.
 */
@Parcelize
sealed class CallsHistoryFragmentState : Parcelable {

    @Parcelize
    internal data object Loading : CallsHistoryFragmentState()

    @Parcelize
    internal data class Loaded(
        val callsList: List<Call>
    ) : CallsHistoryFragmentState()

    @Parcelize
    internal data object Empty : CallsHistoryFragmentState()
}
