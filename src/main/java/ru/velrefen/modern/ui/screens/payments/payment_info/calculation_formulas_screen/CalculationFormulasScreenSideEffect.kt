/*
 * Declares going back as a side effect, kept apart from the screen's state and events.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

sealed interface CalculationFormulasScreenSideEffect {
    data object BackPressed : CalculationFormulasScreenSideEffect
}
