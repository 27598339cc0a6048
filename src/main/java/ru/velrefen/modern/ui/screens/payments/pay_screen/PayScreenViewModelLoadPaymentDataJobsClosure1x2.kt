/*
 * Suspend job that receives a coroutine scope it does not use and runs the view model's
 * loadFastServices.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import kotlinx.coroutines.CoroutineScope

class PayScreenViewModelLoadPaymentDataJobsClosure1x2(
    private val viewModel: PayScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) {
        loadFastServices()
    }
}
