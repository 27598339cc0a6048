/*
 * Hosts the receipt settings screen in navigation. It reads a configuration item id from the back
 * stack entry, passes it once to a Hilt view model, draws the screen from the Orbit state and
 * sends UI events back. The only side effect, going back, pops the stack.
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
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreen
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel

@Composable
fun ReceiptReceiptsSettingsScreenContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    // Bundle.getLong gives 0 for a missing key, so this is null only when the entry has no
    // arguments.
    val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")

    val viewModel: ReceiptReceiptsSettingsScreenViewModel = hiltViewModel()
    viewModel.collectSideEffect {
        when (it) {
            is ReceiptReceiptsSettingsScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
        }
    }

    // Keying on the view model runs init when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.init(configurationItemId)
    }

    val state by viewModel.collectAsState()
    ReceiptReceiptsSettingsScreen(
        state = state,
        onEvent = { viewModel.onEvent(it) },
    )
}
