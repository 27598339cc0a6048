/*
 * Replaces the card states shown in the pager with a list the caller has already built. Nothing
 * else in the screen state is changed.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

internal class IntercomsScreenViewModelSetDoorButtonStateClosure1x1(
    private val newIntercomCardStates: List<IntercomCardState>,
) : (SimpleContext<IntercomsScreenState>) -> IntercomsScreenState {

    /**
     * The caller supplies the whole list, so cards that should stay the same must be included
     * unchanged. The pager's other fields are copied into a new mutableStateOf holder.
     */
    override fun invoke(context: SimpleContext<IntercomsScreenState>): IntercomsScreenState {
        return context.state.copy(
            intercomPagerFragmentState = mutableStateOf(
                context.state.intercomPagerFragmentState.value.copy(
                    intercomCardStates = newIntercomCardStates,
                )
            ),
        )
    }
}
