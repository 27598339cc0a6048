/*
 * Builds the next screen state for showing the accrual rules tab. It reads the current state from
 * the Orbit context and returns a copy with the tab switched and the rule list filled from the
 * view model's cached tariffs.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.accrualrulescontent.AccrualRulesTabState

internal class SmartBillScreenViewModelShowAccrualRulesTabClosure1x1(
    private val viewModel: SmartBillScreenViewModel,
) : (SimpleContext<SmartBillScreenState>) -> SmartBillScreenState {

    override fun invoke(context: SimpleContext<SmartBillScreenState>): SmartBillScreenState {
        val state = context.state
        // Each tariff maps to its name, and a null name becomes an empty string. The list keeps
        // one entry per tariff in cache order, and an empty cache gives an empty list.
        return state.copy(
            smartBillTabsContentState = state.smartBillTabsContentState.copy(
                shownTab = SmartBillShownTab.ACCRUAL_RULES,
                accrualRulesTabState = AccrualRulesTabState(
                    isLoading = false,
                    accrualRulesList = viewModel.cachedTariffs.map { it.name ?: "" }
                )
            )
        )
    }
}
