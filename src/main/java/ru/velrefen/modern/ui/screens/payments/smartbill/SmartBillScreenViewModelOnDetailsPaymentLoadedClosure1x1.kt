/*
 * Acts as a reducer that reads the current state from the Orbit context and returns a copy in
 * which the total info, tabs and tab content sub-states all leave loading mode together. The view
 * model's cached fields are read at the moment of the call, so they are expected to be filled
 * before it runs. A missing payment info or configuration item falls back to a null payment type,
 * empty text and a zero sum rather than throwing.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.model.DetailPayment
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.SmartBillTotalInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillTabsState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.SmartBillTabsContentState

// Builds the loaded screen state from the view model's cached data and the loaded payment details
internal class SmartBillScreenViewModelOnDetailsPaymentLoadedClosure1x1(
    private val model: SmartBillScreenViewModel,
    private val detailPayment: DetailPayment
) : (SimpleContext<SmartBillScreenState>) -> SmartBillScreenState {
    override fun invoke(context: SimpleContext<SmartBillScreenState>): SmartBillScreenState {
        // The content tab is always set to DETAILS and takes its period from the passed details.
        // The chips and details lists are wrapped in new Compose mutable states, so assigning a
        // new value to those wrappers does not reassign the view model's fields. For example, with
        // no cached payment info and no configuration item, sum is 0.0, paymentType is null, and
        // both account and address are empty strings.
        return context.state.copy(
            smartBillTotalInfoFragmentState = SmartBillTotalInfoFragmentState(
                isLoading = false,
                paymentType = model.cachedPaymentInfo?.serviceType,
                personalAccount = model.cachedConfigurationItem?.personalAccount?.number.orEmpty(),
                address = model.cachedConfigurationItem?.address?.location.orEmpty(),
                sum = model.cachedPaymentInfo?.getBalanceDouble() ?: 0.0,
            ),
            smartBillTabsState = SmartBillTabsState(
                isLoading = false,
                chipsState = FilterChipsState.Loaded(
                    mutableStateOf(model.cachedChipsList)
                )
            ),
            smartBillTabsContentState = SmartBillTabsContentState(
                isLoading = false,
                shownTab = SmartBillShownTab.DETAILS,
                dtPeriod = detailPayment.dtPeriod,
                detailsItems = mutableStateOf(model.cachedDetailsList),
            )
        )
    }
}
