/*
 * Shows an error dialog on the incoming call screen when opening the door fails. It does this with
 * an Orbit reduce run against the view model's SimpleSyntax, and it replaces only the dialog
 * state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class IncomingCallScreenViewModelOnDoorOpenFailedClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            // Every other field is kept by copy. Only yesButtonText is given, so the dialog has a
            // single confirming button.
            state.copy(
                dialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.error),
                    mainText = UiText.StringResource(R.string.smart_house_intercom_door_opening_error),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}
