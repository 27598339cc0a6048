package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment

import androidx.compose.runtime.Composable

/**
 * Holds one composable lambda created once and reused, instead of a new lambda on each
 * recomposition.
 */
internal object `ComposableSingletons$AcceptorDataFragmentKt` {
	// Shows the fragment in its loading state with a no-op event handler
	val `lambda-1`: @Composable () -> Unit = {
		AcceptorDataFragment(
			AcceptorDataFragmentState.Loading,
			{},
		)
	}
}
