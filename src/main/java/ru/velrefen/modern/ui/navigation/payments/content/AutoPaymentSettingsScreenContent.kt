/*
 * Connects the auto-payment settings screen to navigation. It gets a Hilt view model, turns the
 * view model's one-off side effects into going back, moving to the pay screen or opening a web
 * page, and draws the screen from the view model's state. User events go from the screen to the
 * view model through onEvent, and the view model answers by changing state or sending side effects
 * that this function handles.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreen
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenViewModel

@Composable
fun AutoPaymentSettingsScreenContent(
    navController: NavHostController,
    activity: FragmentActivity
) {
    // The view model is scoped to the current navigation destination, so recompositions reuse the
    // same instance.
    val viewModel = hiltViewModel<AutoPaymentSettingsScreenViewModel>()

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AutoPaymentSettingsScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is AutoPaymentSettingsScreenSideEffect.NavigateToPayScreen -> {
                // All three values carried by the side effect are passed on unchanged as the pay
                // screen's arguments.
                navController.navigateToPayScreen(
                    autoPayment = sideEffect.autoPayment,
                    paymentInfo = sideEffect.paymentInfo,
                    configurationItemId = sideEffect.configurationItemId
                )
            }

            is AutoPaymentSettingsScreenSideEffect.OpenUrl -> {
                // The page title comes from a string resource read through the activity, not from
                // the side effect.
                navController.openUrl(
                    sideEffect.url,
                    title = activity.getString(R.string.payment_screen_payment_offer_label)
                )
            }
        }
    }

    val state by viewModel.collectAsState()

    AutoPaymentSettingsScreen(
        state = state,
        currencyCode = LocalSettingsHelper.currencyCode,
        onEvent = viewModel::onEvent,
    )
}
