/*
 * Reduces the screen state after an intercom name change succeeds. The pager receives the new card
 * list, and the edit-name bottom sheet is set to Gone so it closes.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.EditIntercomNameBottomSheetState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

internal class IntercomsScreenViewModelOnNameSuccessfullyChangedClosure1x1(
    private val newIntercomCardStates: List<IntercomCardState>,
) : (SimpleContext<IntercomsScreenState>) -> IntercomsScreenState {

    override fun invoke(context: SimpleContext<IntercomsScreenState>): IntercomsScreenState {
        // The current pager value is copied, so isLoading and any other fields carry over. Only
        // the card list is swapped, and the result goes into a new mutableStateOf holder.
        return context.state.copy(
            intercomPagerFragmentState = mutableStateOf(
                context.state.intercomPagerFragmentState.value.copy(
                    intercomCardStates = newIntercomCardStates,
                )
            ),
            editIntercomNameBottomSheetState = EditIntercomNameBottomSheetState.Gone,
        )
    }
}
