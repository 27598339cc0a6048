/*
 * Orbit suspend block that shows the empty debts view. It hides the summary fragment and builds an
 * Empty debts state from the icon, title and text given at construction. It keeps or hides the
 * utilities filter chips depending on verification.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

class PaymentsScreenViewModelShowDebtsEmptyClosure(
    private val isVerified: Boolean,
    private val iconResId: Int,
    private val title: UiText.StringResource,
    private val text: UiText.StringResource
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                summaryFragmentState = SummaryPaymentsState.Gone,
                utilitiesFilterChipsState =
                if (isVerified) {
                    state.utilitiesFilterChipsState
                } else {
                    FilterChipsState.Gone
                },
                debtsFragmentState = DebtsFragmentState.Empty(
                    iconResId = iconResId,
                    title = title,
                    text = text
                )
            )
        }
    }
}
