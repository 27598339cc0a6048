/*
 * Reducer that returns a state copy whose chips area is Loaded with the view model's cached chip
 * list, wrapped in a new Compose mutable state.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class SmartBillScreenViewModelShowChipsListClosure1x1(
    private val viewModel: SmartBillScreenViewModel,
) : (SimpleContext<SmartBillScreenState>) -> SmartBillScreenState {

    override fun invoke(context: SimpleContext<SmartBillScreenState>): SmartBillScreenState {
        val state = context.state
        // Only smartBillTabsState changes. The cache is read each time this runs, so the chips
        // reflect its contents at that moment.
        return state.copy(
            smartBillTabsState = state.smartBillTabsState.copy(
                chipsState = FilterChipsState.Loaded(
                    chipsList = mutableStateOf(viewModel.cachedChipsList)
                )
            )
        )
    }
}
