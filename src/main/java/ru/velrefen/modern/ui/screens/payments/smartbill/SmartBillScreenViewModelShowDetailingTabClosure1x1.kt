/*
 * Reducer that switches the shown tab to DETAILS and puts the view model's cached details list
 * into a new Compose mutable state.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab

internal class SmartBillScreenViewModelShowDetailingTabClosure1x1(
    private val viewModel: SmartBillScreenViewModel,
) : (SimpleContext<SmartBillScreenState>) -> SmartBillScreenState {

    override fun invoke(context: SimpleContext<SmartBillScreenState>): SmartBillScreenState {
        val state = context.state
        // All other fields of the tabs content state stay as they were. The details list reflects
        // the cache at the moment this reducer runs.
        return state.copy(
            smartBillTabsContentState = state.smartBillTabsContentState.copy(
                shownTab = SmartBillShownTab.DETAILS,
                detailsItems = mutableStateOf(viewModel.cachedDetailsList),
            )
        )
    }
}
