/*
 * Connects the QR payment screen to navigation and to the payment widget activity. The view model
 * is created, given the scanned QR string once, and its state is rendered; each side effect it
 * emits becomes either a back-stack change or a widget launch. The widget's activity result is
 * sent back to the view model as an event, so a payment outcome travels the same event path as UI
 * actions.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.payment_widget.qr.PaymentQrWidgetActivity
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentsScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToQrEnterItemNameScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel

@Composable
fun QrScanPaymentScreenContent(
    backStackEntry: NavBackStackEntry, navController: NavHostController, activity: FragmentActivity
) {
    // hiltViewModel resolves against the current navigation destination, so recomposition reuses
    // the same instance instead of creating a new one.
    val viewModel = hiltViewModel<QrScanPaymentScreenViewModel>()
    // Falls back to the QR data restored into the saved state when no scan result argument is present
    val qrUrl: String? =
        backStackEntry.arguments?.getString("qrScanResult") ?: backStackEntry.savedStateHandle.get(
            "qrDataStringRestored"
        )
    // Registered and remembered here so that the OpenPaymentWidget side effect below has a
    // launcher to start, and the result callback survives recomposition.
    val paymentResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        viewModel.onEvent(QrScanPaymentScreenEvent.OnPaymentResult(activityResult))
    }

    // Keyed on the view model, so init runs once per instance rather than on every recomposition;
    // qrUrl is passed as-is, including null when neither source holds a value.
    LaunchedEffect(viewModel) {
        viewModel.init(qrUrl)
    }

    viewModel.collectSideEffect {
        when (it) {
            is QrScanPaymentScreenSideEffect.BackPressed -> navController.popBackStack()

            is QrScanPaymentScreenSideEffect.NavigateToPaymentsScreen -> navController.navigateToPaymentsScreen()

            is QrScanPaymentScreenSideEffect.NavigateToQrEnterItemNameScreen -> navController.navigateToQrEnterItemNameScreen(
                it.qrDataString, it.qrDataFieldTypeId
            )

            is QrScanPaymentScreenSideEffect.OpenPaymentWidget -> paymentResultLauncher.launch(
                PaymentQrWidgetActivity.getIntent(
                    activity, it.qrData, it.paymentInfo, it.widgetInstanceUrl
                )
            )
        }
    }

    // collectAsState yields a State, and reading its value inside run makes the screen recompose
    // whenever the view model publishes new state.
    viewModel.collectAsState().run {
        QrScanPaymentScreen(state = value, onEvent = { viewModel.onEvent(it) })
    }
}
