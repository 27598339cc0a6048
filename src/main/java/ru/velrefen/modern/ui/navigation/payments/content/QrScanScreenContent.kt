/*
 * Hosts the QR scanning screen. View model state drives the QrScanScreen composable, and each side
 * effect either pops back, forwards the scanned data to the payment screen, or starts the external
 * scanner activity. Scan results return through the launcher as OnQrCodeScanFinished events, so
 * control runs from the view model to the scanner, back to the view model, then on to navigation.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.newregistration.scan.ScanQrActivity
import ru.velrefen.modern.ui.navigation.payments.navigateToQrScanPaymentScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel

@Composable
fun QrScanScreenContent(navController: NavHostController, activity: FragmentActivity) {
    val viewModel = hiltViewModel<QrScanScreenViewModel>()

    // The scanner's result (its code, or a cancel) goes back to the view model.
    val qrScannerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onEvent(QrScanScreenEvent.OnQrCodeScanFinished(it))
    }

    viewModel.collectSideEffect {
        // The scanner intent receives the ROUTE constant from the navigation package's
        // QrScanScreen, which is a different symbol from the QrScanScreen composable imported
        // above.
        when (it) {
            is QrScanScreenSideEffect.BackPressed -> navController.popBackStack()

            is QrScanScreenSideEffect.NavigateToQrScanPaymentScreen -> navController.navigateToQrScanPaymentScreen(
                it.data
            )

            is QrScanScreenSideEffect.StartQrCodeScanProcess -> qrScannerLauncher.launch(
                ScanQrActivity.getIntent(activity, ru.velrefen.modern.ui.navigation.QrScanScreen.ROUTE)
            )
        }
    }

    // Events from the UI go straight to the view model through a method reference, and it answers
    // through the side effects handled above.
    viewModel.collectAsState().run {
        QrScanScreen(state = value, onEvent = viewModel::onEvent)
    }
}
