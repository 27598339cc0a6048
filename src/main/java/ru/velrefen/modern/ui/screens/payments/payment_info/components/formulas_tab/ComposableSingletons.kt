/*
 * Holds a preview composable that renders the formulas tab in its loaded state with an empty event
 * callback.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab

import androidx.compose.runtime.Composable

import ru.velrefen.domain.models_old.Tariff

internal object ComposableSingletons {

    // Preview content: the formulas tab filled with three sample tariffs
    internal val lambda_1: @Composable () -> Unit = {
        val tariff = Tariff(0L, "Test tariff 1", 10.0, 0, true, "$ / L", "Test description for tariff 1")
        CalculationFormulasTab(CalculationFormulasTabState.Loaded(listOf(tariff, tariff, tariff))) {}
    }
}
