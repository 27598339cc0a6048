/*
 * Orbit intent body that puts the revision screen's time slot section into its loaded state, using
 * the conflict flag and the date and time labels given when it was built.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

/**
 * All three values may be null, and invoke replaces each null with a default.
 */
internal class RevisionScreenViewModelSetTimeSlotFragmentClosure(
    private val isConflicted: Boolean?,
    private val selectedDateText: String?,
    private val selectedTimeText: String?,
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // For example, (null, null, "10:00") becomes Loaded(false, "", "10:00"), so Loaded
            // never gets a null.
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                    isConflicted ?: false,
                    selectedDateText.orEmpty(),
                    selectedTimeText.orEmpty()
                )
            )
        }
    }
}
