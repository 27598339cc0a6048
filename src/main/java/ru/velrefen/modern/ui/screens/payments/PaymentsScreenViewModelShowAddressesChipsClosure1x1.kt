/*
 * Reducer that takes the current Orbit context and returns the payments screen state with the
 * utilities filter chips marked Loaded.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.compose.runtime.mutableStateOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

class PaymentsScreenViewModelShowAddressesChipsClosure1x1(
    private val model: PaymentsScreenViewModel
) : (SimpleContext<PaymentsScreenState>) -> PaymentsScreenState {
    override fun invoke(context: SimpleContext<PaymentsScreenState>): PaymentsScreenState {
        // Each call reads the view model's current chip list and wraps it in a new Compose mutable
        // state holder; no other field changes.
        return context.state.copy(
            utilitiesFilterChipsState = FilterChipsState.Loaded(
                mutableStateOf(
                    model.utilitiesFilterChipsList
                )
            )
        )
    }
}
