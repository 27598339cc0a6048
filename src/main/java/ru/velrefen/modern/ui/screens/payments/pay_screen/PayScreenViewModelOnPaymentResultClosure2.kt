/*
 * Shows the payment success dialog by reducing the screen state to a Visible dialog built from
 * string resources. The hide-dialog closure later sets this field back to Gone.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class PayScreenViewModelOnPaymentResultClosure2 :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                paymentSuccessDialog = DialogState.Visible(
                    UiText.StringResource(R.string.dialog_success),
                    UiText.StringResource(R.string.payment_screen_dialog_main_text),
                    UiText.DynamicString(""),
                    UiText.StringResource(R.string.ok),
                )
            )
        }
    }
}
