/*
 * Shows the QR item-name entry screen inside navigation, reading a QR data string and a title
 * resource id from the back-stack entry and passing them once to a Hilt view model. It draws the
 * screen from the view model's state and turns its side effects into popping the back stack,
 * sometimes handing edited QR data back to the previous entry.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrEnterItemNameScreenSideEffect
import ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrEnterItemNameScreenViewModel
import ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrPaymentEnterServiceScreen

@Composable
fun QrPaymentEnterServiceScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
	val viewModel = hiltViewModel<QrEnterItemNameScreenViewModel>()

	viewModel.collectSideEffect { sideEffect ->
		when (sideEffect) {
			is QrEnterItemNameScreenSideEffect.BackPressed -> navController.popBackStack()
			is QrEnterItemNameScreenSideEffect.NavigateBackWithQrData -> {
				// Storing the data on the previous entry before popping lets the screen below read
				// it under "qrDataStringRestored"; with no previous entry, it is dropped.
				navController.previousBackStackEntry?.savedStateHandle?.set("qrDataStringRestored", sideEffect.qrData)

				navController.popBackStack()
			}
		}
	}

	// A missing argument becomes an empty string.
	val qrData = backStackEntry.arguments?.getString("qrDataString").orEmpty()
	// -1 appears only when arguments is null, because Bundle.getInt returns 0 for an absent key.
	val idResId = backStackEntry.arguments?.getInt("screenTitle") ?: -1

	// Keyed on the view model, so init runs once per view model instance, not on every
	// recomposition.
	LaunchedEffect(viewModel) {
		viewModel.init(qrData, idResId)
	}

	QrPaymentEnterServiceScreen(
		state = viewModel.collectAsState().value,
		eventListener = viewModel::onEvent
	)
}
