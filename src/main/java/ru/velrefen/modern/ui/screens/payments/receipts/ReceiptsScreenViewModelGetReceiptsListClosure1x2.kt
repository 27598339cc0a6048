/*
 * Loads one year's receipts for an account and service type. It then hands the result back to the
 * view model as an empty screen, as loaded receipts or as an error dialog.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.PersonalAccount

internal class ReceiptsScreenViewModelGetReceiptsListClosure1x2(
    private val viewModel: ReceiptsScreenViewModel,
    private val personalAccount: PersonalAccount,
    private val paymentInfo: PaymentInfo,
    private val clickedYear: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val receiptsList = viewModel.paymentsRepository.loadReceipts(
            personalAccountId = personalAccount.id,
            serviceType = paymentInfo.serviceType?.name ?: "",
            year = clickedYear
        )) {
            is ResponseResult.Success -> {
                // Null entries are dropped, and a null payload is treated as an empty list.
                val personalAccountReceipts = receiptsList.data?.filterNotNull() ?: emptyList()
                // The empty screen is shown only when no receipts came back and fewer than two
                // years are cached. Otherwise an empty year still goes to onReceiptsLoaded.
                if (personalAccountReceipts.isEmpty() && viewModel.cachedReceiptsYearsList.size < 2) {
                    viewModel.showReceiptsListEmptyScreen()
                } else {
                    viewModel.onReceiptsLoaded(clickedYear, personalAccountReceipts)
                }
            }
            is ResponseResult.Error -> viewModel.showErrorDialog(receiptsList.error)
        }
    }
}
