/*
 * Renders one lazy-list item with service details by passing the time-slot state, reason-error
 * flag, service name and event callback it was built with straight to ServiceInfoFragment.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

/**
 * onEvent passes through unchanged, so events raised inside ServiceInfoFragment reach whatever
 * handler built this instance.
 */
internal class RevisionFragmentRevisionFragmentLoadedClosure1x2(
    private val timeSlotFragmentState: TimeSlotFragmentState,
    private val showReasonError: Boolean,
    private val serviceName: String,
    private val onEvent: (RevisionScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ServiceInfoFragment(
            timeSlotFragmentState = timeSlotFragmentState,
            showReasonError = showReasonError,
            serviceName = serviceName,
            onEvent = onEvent,
        )
    }
}
