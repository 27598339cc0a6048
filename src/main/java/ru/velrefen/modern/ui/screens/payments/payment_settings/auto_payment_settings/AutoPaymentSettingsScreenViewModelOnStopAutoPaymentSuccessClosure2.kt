/*
 * Applies the failure outcome of stopping an auto payment in one Orbit reduce: the loading overlay
 * is hidden and the status fragment switches to its Error state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.loading.loadingforeground.LoadingForegroundState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState

internal class AutoPaymentSettingsScreenViewModelOnStopAutoPaymentSuccessClosure2 :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>
    ) {
        syntax.reduce {
            // copy keeps every other field of the current state, so any open dialogs and other
            // content stay as they were.
            state.copy(
                loadingForegroundState = LoadingForegroundState.Gone,
                autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Error
            )
        }
    }
}
