/*
 * Orbit intent body for a picked date that puts the time slot fragment into a Loaded state. That
 * state is built from the given date and the view model's cached selected time slot.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.asFormattedString
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

/**
 * The model is read inside reduce, so the cached time slot is taken as it is when the reduction
 * runs.
 */
internal class RevisionScreenViewModelOnDateSelectedClosure1x2(
    private val date: String,
    private val model: RevisionScreenViewModel
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // If DatesHelper returns null for the date, an empty string is stored in its place.
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                    false,
                    DatesHelper.getDateRequest(date) ?: "",
                    model.cachedSelectedTimeSlot.asFormattedString()
                )
            )
        }
    }
}
