/*
 * Renders the time-slot list in a bottom sheet and forwards the picked string and the close
 * request to the caller.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.velrefen.R

@Composable
internal fun BottomSheetTimeSlotSelector(
    timeSlotSelectorState: TimeSlotSelectorState,
    onSelectTimeSlot: (String) -> Unit,
    onClose: () -> Unit
) {
    // Gone and plain Visible both draw nothing; only VisibleItems carries a list to show.
    if (timeSlotSelectorState !is TimeSlotSelectorState.VisibleItems) return

    BottomSheetItemSelector(
        title = stringResource(R.string.time_request),
        items = timeSlotSelectorState.items,
        selectedItem = timeSlotSelectorState.currentItem,
        onItemSelect = { timeSlot -> onSelectTimeSlot(timeSlot) },
        onClose = onClose
    )
}
