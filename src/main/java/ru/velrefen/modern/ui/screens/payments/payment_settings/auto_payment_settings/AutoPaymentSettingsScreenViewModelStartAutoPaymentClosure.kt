/*
 * Puts the auto-payment settings screen into a loading state as an Orbit intent step. It is
 * invoked with the intent's SimpleSyntax and reduces the current state so that both the action
 * button and the status fragment show loading.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState

/**
 * Переводит статус автоплатежа и кнопку в состояние загрузки.
 */
internal class AutoPaymentSettingsScreenViewModelStartAutoPaymentClosure :
    suspend (SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>) {
        syntax.reduce {
            // copy replaces only these two fields and leaves every other part of the state, such
            // as the offer fragment, as it was.
            state.copy(
                buttonState = ButtonState.Loading,
                autoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Loading
            )
        }
    }
}
