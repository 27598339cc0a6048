/*
 * Closes the payment success dialog by reducing the screen state to DialogState.Gone. It posts no
 * side effect and changes no other field.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class PayScreenViewModelOnHidePaymentSuccessDialogClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            state.copy(paymentSuccessDialog = DialogState.Gone)
        }
    }
}
