/*
 * Orbit reducer that marks the utilities filter chips as loaded. It copies the current state and
 * wraps the view model's chip list in fresh Compose state.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.compose.runtime.mutableStateOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class PaymentsScreenViewModelShowUtilitiesChipsListClosure1x1(
    private val model: PaymentsScreenViewModel,
) : (SimpleContext<PaymentsScreenState>) -> PaymentsScreenState {
    override fun invoke(reduce: SimpleContext<PaymentsScreenState>): PaymentsScreenState {
        // copy keeps every other state field unchanged.
        return reduce.state.copy(utilitiesFilterChipsState = FilterChipsState.Loaded(mutableStateOf(value = model.utilitiesFilterChipsList)))
    }
}
