/*
 * Lists the user actions the screen sends through onEvent: going back and closing the error
 * dialog.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

sealed class CalculationFormulasScreenEvent {
    object OnBackPressed : CalculationFormulasScreenEvent()

    object OnHideErrorDialog : CalculationFormulasScreenEvent()
}
