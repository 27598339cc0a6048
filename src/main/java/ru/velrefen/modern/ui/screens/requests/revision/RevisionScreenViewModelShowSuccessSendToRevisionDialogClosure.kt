/*
 * Makes the revision screen show a success dialog after a request is sent to revision. It is a
 * suspend function that an Orbit intent runs with its SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class RevisionScreenViewModelShowSuccessSendToRevisionDialogClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // copy keeps every other field of the current state and replaces only dialogState,
            // with a header, body text and a single OK button.
            state.copy(
                dialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.dialog_success),
                    mainText = UiText.StringResource(R.string.successfully_submitted_for_revision),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}
