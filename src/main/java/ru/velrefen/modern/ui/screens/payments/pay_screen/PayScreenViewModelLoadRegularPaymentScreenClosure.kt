/*
 * Fetches a configuration item by id through the view model's use case, caches it on the view
 * model and then loads payment data, or shows an error dialog on failure.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import kotlinx.coroutines.CoroutineScope
import ru.velrefen.core.data.base.ResponseResult

internal class PayScreenViewModelLoadRegularPaymentScreenClosure(
    private val configurationItemId: Long?,
    private val viewModel: PayScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id returns at once, so nothing is fetched, cached or shown.
        val configurationItemIdValue = configurationItemId ?: return
        // Result kinds other than Success and Error fall through to the else branch and do
        // nothing.
        when (val result = viewModel.getConfigurationItemByIdUseCase.invoke(configurationItemIdValue)) {
            is ResponseResult.Success -> {
                viewModel.cachedConfigurationItem = result.data
                viewModel.loadPaymentData()
            }

            is ResponseResult.Error -> {
                viewModel.showErrorDialog(result.error)
            }

            else -> Unit
        }
    }
}
