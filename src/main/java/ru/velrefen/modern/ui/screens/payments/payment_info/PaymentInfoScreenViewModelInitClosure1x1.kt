/*
 * Fetches a configuration item by id and starts the payment info screen's follow-up loading on the
 * view model. invoke stores the item in viewModel.cachedConfigurationItem and calls
 * loadProperties. It then reads viewModel.cachedProperties and hands them to an intent, and an
 * error result goes to showErrorDialog.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import ru.velrefen.core.data.base.ResponseResult

internal class PaymentInfoScreenViewModelInitClosure1x1(
    private val configurationItemId: Long?,
    private val viewModel: PaymentInfoScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null id ends the call with no request, no state change and no error dialog.
        val id = configurationItemId ?: return

        when (val result = viewModel.getConfigurationItemByIdUseCase(configurationItemId = id)) {
            is ResponseResult.Success -> {
                // A Success whose data is null is ignored, with no cache update and no dialog.
                result.data?.also { data ->
                    viewModel.cachedConfigurationItem = data
                    viewModel.loadProperties()
                    // cachedProperties is read only after loadProperties returns; if it is still
                    // null, the intent and every later load are skipped.
                    viewModel.cachedProperties?.also { properties ->
                        viewModel.intent(transformer = PaymentInfoScreenViewModelInitClosure1x1x1x1(properties))
                        // The remaining tabs are only loaded when the item has a personal account
                        data.personalAccount?.also { personalAccount ->
                            scope.launch {
                                // The two launched coroutines run in the given scope alongside
                                // loadPaymentsList, which runs in the calling coroutine. The three
                                // loads may therefore finish in any order.
                                viewModel.setSumTitleSubtitle()
                            }
                            scope.launch {
                                viewModel.loadCalculationFormulasTab()
                            }
                            viewModel.loadPaymentsList(
                                personalAccountId = personalAccount.id,
                                serviceTypes = listOf(
                                    "UTILITIES",
                                    "UTILITIES_WITH_INSURANCE",
                                    "TICKET"
                                )
                            )
                        }
                    }
                }
            }

            is ResponseResult.Error -> {
                viewModel.showErrorDialog(result.error)
            }

        }
    }
}
