/*
 * A suspend function object, run after a door fails to open, that shows the generic dialog with an
 * error header, an explanation text and a single OK button.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class IntercomsScreenViewModelOnDoorOpenFailedClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        syntax.reduce {
            // The texts are passed as string resource references rather than resolved strings, so
            // resolving them is left to whatever renders the dialog.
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
