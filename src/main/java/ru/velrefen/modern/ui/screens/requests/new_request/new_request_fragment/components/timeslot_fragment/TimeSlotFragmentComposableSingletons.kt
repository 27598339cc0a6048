package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment

import androidx.compose.runtime.Composable

/**
 * Holds preview content for TimeSlotFragmentLoaded with fixed sample texts and handlers that do
 * nothing.
 */
object `ComposableSingletons$TimeSlotFragmentKt` {
    // Sample content: a loaded time slot with no-op date and time handlers
    internal var lambda_1: @Composable () -> Unit = {
        TimeSlotFragmentLoaded(
            loaded = TimeSlotFragmentState.Loaded(dateText = "11 августа 2023",
                timeText = "09:00 - 09:45",
                isError = false),
            onDateSelectorClick = {},
            onTimeSelectorClick = {}
        )
    }
}
