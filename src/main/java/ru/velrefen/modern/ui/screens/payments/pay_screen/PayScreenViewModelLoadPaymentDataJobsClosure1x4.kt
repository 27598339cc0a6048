/*
 * Wraps a suspending call to the view model's loadProperties as a function object that receives a
 * coroutine scope but does not use it.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import kotlinx.coroutines.CoroutineScope

internal class PayScreenViewModelLoadPaymentDataJobsClosure1x4(
    private val viewModel: PayScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProperties()
    }
}
