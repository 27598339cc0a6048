/*
 * Callback that stores the received client terminal on the view model. It then launches a
 * coroutine in the given scope to fetch the insurance terminal and reports the result back to the
 * view model.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal

class PayScreenViewModelLoadPaymentDataClosure1x1(
    private val viewModel: PayScreenViewModel,
    private val scope: CoroutineScope,
) : (ClientTerminal?) -> Unit {
    override operator fun invoke(terminal: ClientTerminal?) {
        viewModel.cachedClientTerminal = terminal
        scope.launch {
            val response = viewModel.getInsuranceTerminalUseCase()
            if (response is ResponseResult.Success) {
                // A success carrying null data triggers neither view model callback.
                response.data?.let { viewModel.onInsuranceTerminalLoaded(it) }
            } else if (response is ResponseResult.Error) {
                viewModel.onTerminalSettingsLoaded()
            }
        }
    }
}
