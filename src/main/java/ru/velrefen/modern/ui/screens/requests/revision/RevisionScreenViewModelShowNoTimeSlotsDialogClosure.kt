/*
 * Orbit intent body that hides the time-slot picker and opens an error dialog saying no time slots
 * exist for revising the request. The dialog has only a confirm button.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class RevisionScreenViewModelShowNoTimeSlotsDialogClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Both fields change in one copy, so observers never see the dialog open while the
            // time-slot picker is still shown, and every other state field is kept.
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Gone,
                dialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.error_dialog_title),
                    mainText = UiText.StringResource(R.string.no_timeslots_for_request_revision),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}
