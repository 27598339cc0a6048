/*
 * Shows the warning banner with the debtor warning type by replacing the warning message state
 * with a Visible value, and keeps all other state fields as they were.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

internal class SmartBillScreenViewModelLoadUserInfoClosure2 :
    suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        // Nothing here checks the user's status, so the warning appears whenever this body runs.
        syntax.reduce {
            state.copy(
                warningMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.IS_USER_DEBTOR
                )
            )
        }
    }
}
