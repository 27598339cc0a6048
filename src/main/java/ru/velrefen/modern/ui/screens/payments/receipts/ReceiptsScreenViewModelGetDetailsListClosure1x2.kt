/*
 * Loads one year's operation history for an account and service type. It then hands the result
 * back to the view model as an empty screen, as loaded statements or as an error dialog.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.PersonalAccount

internal class ReceiptsScreenViewModelGetDetailsListClosure1x2(
    private val viewModel: ReceiptsScreenViewModel,
    private val personalAccount: PersonalAccount,
    private val paymentInfo: PaymentInfo,
    private val clickedYear: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val operationHistory = viewModel.paymentsRepository.loadOperationHistory(
            personalAccountId = personalAccount.id,
            debtType = paymentInfo.serviceType?.name ?: "",
            year = clickedYear
        )) {
            is ResponseResult.Success -> {
                // Null entries are dropped, and a null payload counts as an empty list.
                val turnoverStatements = operationHistory.data?.filterNotNull() ?: emptyList()
                // The empty screen is shown only when no statements came back and fewer than two
                // years are cached. Otherwise even an empty year goes to onOperationHistoryLoaded.
                if (turnoverStatements.isEmpty() && viewModel.cachedDetailsYearsList.size < 2) {
                    viewModel.showDetailsListEmptyScreen()
                } else {
                    viewModel.onOperationHistoryLoaded(clickedYear, turnoverStatements)
                }
            }
            is ResponseResult.Error -> viewModel.showErrorDialog(operationHistory.error)
        }
    }
}
