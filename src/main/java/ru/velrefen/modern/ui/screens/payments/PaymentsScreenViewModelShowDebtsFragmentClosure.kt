/*
 * Builds the debts data for the payments screen and then picks which state to show. It appends one
 * debts map per cached configuration item into the list passed in by the caller. That is either
 * just the focused address or every cached address. It then tests the branches in order: empty
 * debts, then the all-addresses case, then a missing personal account. Otherwise it shows the
 * loaded debts fragment and hides the summary.
 */
package ru.velrefen.modern.ui.screens.payments

import kotlinx.coroutines.CoroutineScope

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState

internal class PaymentsScreenViewModelShowDebtsFragmentClosure(
    private val focusedAddressId: Long?,
    private val viewModel: PaymentsScreenViewModel,
    private val debtsList: MutableList<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collect debts either for the focused address only or for every cached address
        if (focusedAddressId != null) {
            // If the cache is null or holds no item with the focused id, nothing is appended. A
            // list that started empty then takes the empty-debts branch below.
            val item = viewModel.cachedConfigurationItems?.find { it.id == focusedAddressId }
            if (item != null) {
                debtsList.add(viewModel.getDebtsMapItem(item))
            }
        } else {
            viewModel.cachedConfigurationItems?.forEach {
                debtsList.add(viewModel.getDebtsMapItem(it))
            }
        }
        // This lookup only matters when focusedAddressId is non-null, because the null case is
        // settled by an earlier branch.
        val personalAccount =
            viewModel.cachedConfigurationItems?.find { it.id == focusedAddressId }?.personalAccount

        // Branch order matters: the empty check runs before the focus check. So an all-addresses
        // view with no debts never refreshes the summary fragments.
        when {
            viewModel.checkDebtsListEmptyUseCase.invoke(debtsList) -> {
                viewModel.intent(transformer = PaymentsScreenViewModelShowDebtsFragmentClosure1x4(viewModel))
            }
            focusedAddressId == null -> {
                viewModel.refreshSummaryFragmentsOnAddressesTab()
                viewModel.intent {
                    reduce(PaymentsScreenViewModelShowDebtsFragmentClosure1x5x1(debtsList))
                }
            }
            personalAccount == null -> {
                viewModel.intent {
                    viewModel.showDebtsEmpty(state.isUserVerified)
                }
            }
            else -> {
                viewModel.intent {
                    reduce {
                        state.copy(
                            summaryFragmentState = SummaryPaymentsState.Gone,
                            debtsFragmentState = DebtsFragmentState.Loaded(
                                debtsMap = debtsList
                            )
                        )
                    }
                }
            }
        }
    }
}
