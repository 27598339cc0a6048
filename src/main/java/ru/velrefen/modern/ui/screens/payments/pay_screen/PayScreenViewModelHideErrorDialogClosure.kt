/*
 * Closes the error dialog by reducing the pay screen state to a copy whose errorDialogState is
 * ErrorDialogState.Gone. All other fields are kept unchanged, and no side effect is posted.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@Suppress("SpellCheckingInspection")
internal class PayScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
