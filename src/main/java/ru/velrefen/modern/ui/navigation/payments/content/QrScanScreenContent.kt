package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.payments.navigateToQrScanPaymentScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToQrScanScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreen
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel

@Composable
fun QrScanScreenContent(navController: NavHostController) {
    val viewModel = hiltViewModel<QrScanScreenViewModel>()

    // Side effects are handled only while this screen is composed; each one maps to one navigation
    // action.
    viewModel.collectSideEffect {
        // StartQrCodeScanProcess navigates to this same scan route, pushing another scan screen
        // instead of reusing the current one.
        when (it) {
            is QrScanScreenSideEffect.BackPressed -> navController.popBackStack()

            is QrScanScreenSideEffect.NavigateToQrScanPaymentScreen -> navController.navigateToQrScanPaymentScreen(
                it.data
            )

            is QrScanScreenSideEffect.StartQrCodeScanProcess -> navController.navigateToQrScanScreen()
        }
    }

    // The state value is read inside run, so each emission recomposes QrScanScreen.
    viewModel.collectAsState().run {
        QrScanScreen(state = value, onEvent = viewModel::onEvent)
    }
}
