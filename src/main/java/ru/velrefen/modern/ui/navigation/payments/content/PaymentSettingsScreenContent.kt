/*
 * Hosts the payment settings screen inside the navigation graph. It gets the Hilt view model,
 * routes that view model's side effects to NavController calls, and renders the settings screen
 * from the view model's state. No route arguments are read here.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.payments.navigateToAutoPaymentSettingScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToReceiptReceiptsSettingsScreen
import ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreen
import ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreenViewModel

@Composable
fun PaymentSettingsScreenContent(navController: NavHostController) {
    val viewModel: PaymentSettingsScreenViewModel = hiltViewModel()

    // BackPressed pops the stack, and each Navigate effect opens its target screen with the
    // configuration item id it carries; the auto payment screen also gets the PaymentInfo.
    viewModel.collectSideEffect {
        when (it) {
            is PaymentSettingScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is PaymentSettingScreenSideEffect.NavigateToAutoPaymentSettingScreen -> {
                navController.navigateToAutoPaymentSettingScreen(
                    configurationItemId = it.configurationItemId,
                    paymentInfo = it.paymentInfo
                )
            }

            is PaymentSettingScreenSideEffect.NavigateToReceiptsSettingsScreen -> {
                navController.navigateToReceiptReceiptsSettingsScreen(
                    configurationItemId = it.configurationItemId
                )
            }
        }
    }

    // The state is read through collectAsState().value on each recomposition rather than through a
    // delegated property, and events flow back through the view model's onEvent.
    PaymentSettingsScreen(
        state = viewModel.collectAsState().value,
        onEvent = viewModel::onEvent
    )
}
