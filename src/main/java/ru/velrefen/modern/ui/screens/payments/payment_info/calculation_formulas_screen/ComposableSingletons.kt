/*
 * Builds a sample screen state for previewing: a Loaded fragment state with fixed tariff name,
 * amount, unit and an HTML description containing a link, wrapped in
 * CalculationFormulasScreenState and passed to CalculationFormulasScreen.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragmentState

object ComposableSingletons {

    object CalculationFormulasScreenKt {

        /**
         * The lambda takes no parameters, so it needs nothing from a caller, and the empty
         * trailing lambda passed to the screen does nothing.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            val previewState = CalculationFormulasScreenState(
                CalculationFormulasFragmentState.Loaded(
                    tariffName = "Test tariff name",
                    tariffAmount = 10.0,
                    tariffUnit = "$ / L",
                    tariffDescription = "<p style=\\\"text-align: center;\\\"><span>Еще одно тестовое описание тарифа. Тестовая <a href=\\\"https://housing-app.example/\\\">ссылка</a></span></p>"
                )
            )
            CalculationFormulasScreen(previewState) {}
        }
    }
}
