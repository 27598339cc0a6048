/*
 * Holds two ready-made composable lambdas, each calling PaymentSettingsScreen with a fixed
 * PaymentSettingsScreenState and an onEvent handler that does nothing, so the screen can be drawn
 * in a known state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import androidx.compose.runtime.Composable
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.payment_settings.components.PaymentSettingsFragmentState

// Fixed screen content for the loading and loaded states, with events ignored.
internal object ComposableSingletons {

    /**
     * Draws the Loading state; since onEvent is empty, taps do nothing.
     */
    val lambda1: @Composable () -> Unit = {
        PaymentSettingsScreen(
            state = PaymentSettingsScreenState(
                paymentSettingsFragmentState = PaymentSettingsFragmentState.Loading
            ),
            onEvent = {}
        )
    }

    /**
     * Draws the Loaded state with UTILITIES as the payment type.
     */
    val lambda2: @Composable () -> Unit = {
        PaymentSettingsScreen(
            state = PaymentSettingsScreenState(
                paymentSettingsFragmentState = PaymentSettingsFragmentState.Loaded(
                    paymentType = PaymentInfoServiceType.UTILITIES
                )
            ),
            onEvent = {}
        )
    }
}
