/*
 * Draws the calculation formulas screen only from the state it is given, and reports user actions
 * only through onEvent as CalculationFormulasScreenEvent values. The top bar's back icon sends
 * OnBackPressed. Dismissing the error dialog sends OnHideErrorDialog. The body passes the fragment
 * state held in the screen state to CalculationFormulasFragment.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragment
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun CalculationFormulasScreen(
    state: CalculationFormulasScreenState,
    onEvent: (CalculationFormulasScreenEvent) -> Unit
) {
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.payment_info_formulas_label),
                navigationIcon = R.drawable.ic_back,
                type = AppTopBarType.REGULAR_BAR,
                onNavigationClick = { onEvent(CalculationFormulasScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(CalculationFormulasScreenEvent.OnHideErrorDialog) },
        content = {
            CalculationFormulasFragment(
                state = state.calculationFormulasFragmentState
            )
        }
    )
}

@Preview
@Composable
private fun CalculationFormulasScreenLoadedPreview() {
    VelrefenTheme {
        // The default state puts the fragment in Loading and hides the error dialog, and the empty
        // onEvent drops every event.
        CalculationFormulasScreen(
            state = CalculationFormulasScreenState(),
            onEvent = {}
        )
    }
}
