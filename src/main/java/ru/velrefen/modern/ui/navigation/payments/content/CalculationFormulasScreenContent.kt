/*
 * Connects the calculation formulas screen to navigation. It reads the tariff id from the route
 * arguments, gives it to a Hilt view model once, pops the back stack when the view model asks, and
 * draws the screen from the view model's state.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreen
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel

@Composable
fun CalculationFormulasScreenContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // This is null when the entry has no arguments bundle. If the bundle lacks the key,
    // Bundle.getLong returns 0, so init can get null, 0 or a real id.
    val tariffId = backStackEntry.arguments?.getLong("tariffId")

    val viewModel = hiltViewModel<CalculationFormulasScreenViewModel>()

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CalculationFormulasScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
        }
    }

    // Keyed on the view model, so init runs when the function enters composition rather than on
    // every recomposition. It runs again if the function leaves composition and comes back.
    LaunchedEffect(viewModel) {
        viewModel.init(tariffId)
    }

    val state by viewModel.collectAsState()

    CalculationFormulasScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}
