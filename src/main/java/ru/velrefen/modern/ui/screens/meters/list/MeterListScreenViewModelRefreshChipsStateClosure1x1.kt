/*
 * Puts the view model's current meter filter chips list into screen state as a Loaded chips state,
 * wrapped in Compose mutable state.
 */
package ru.velrefen.modern.ui.screens.meters.list

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class MeterListScreenViewModelRefreshChipsStateClosure1x1(
    private val viewModel: MeterListScreenViewModel
) : (SimpleContext<MeterListScreenState>) -> MeterListScreenState {

    override fun invoke(ctx: SimpleContext<MeterListScreenState>): MeterListScreenState {
        // The list is read from the view model at call time.
        return ctx.state.copy(
            metersFilterChipsState = FilterChipsState.Loaded(
                mutableStateOf(viewModel.metersFilterChipsList)
            )
        )
    }
}
