/*
 * Reducer that marks the services filter chips as loaded. It takes the chip list from the view
 * model at the moment the reducer runs.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.compose.runtime.mutableStateOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class PaymentsScreenViewModelShowServicesChipsListClosure1x1(
    private val viewModel: PaymentsScreenViewModel,
) : (SimpleContext<PaymentsScreenState>) -> PaymentsScreenState {

    /**
     * Each call wraps the list in a new Compose mutableStateOf holder instead of updating an
     * earlier one.
     */
    override fun invoke(context: SimpleContext<PaymentsScreenState>): PaymentsScreenState =
        context.state.copy(
            servicesFilterChipsState = FilterChipsState.Loaded(chipsList = mutableStateOf(
                viewModel.servicesFilterChipsList
            ))
        )
}
