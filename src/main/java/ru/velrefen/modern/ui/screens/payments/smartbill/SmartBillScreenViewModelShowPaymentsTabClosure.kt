/*
 * Intent step that reduces the screen state so the tabs content shows the PAYMENTS tab.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab

internal class SmartBillScreenViewModelShowPaymentsTabClosure : suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        // Only shownTab is replaced. The details items and accrual rules already in the tabs
        // content state are kept as they are.
        syntax.reduce {
            state.copy(
                smartBillTabsContentState = state.smartBillTabsContentState.copy(
                    shownTab = SmartBillShownTab.PAYMENTS
                )
            )
        }
    }
}
