/*
 * Immutable UI state for the calls history screen, which starts with an empty intercom name, a
 * loading history list and no error dialog until updated copies replace it.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components.CallsHistoryFragmentState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * Parcelize generates the Parcelable code so this state can be saved in a Bundle, which requires
 * every property type, including the nested states, to be parcelable too.
 */
@Parcelize
data class CallsHistoryScreenState(
    val intercomName: String = "",
    val callsHistoryFragmentState: CallsHistoryFragmentState = CallsHistoryFragmentState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
