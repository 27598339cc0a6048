/*
 * A suspend function object that holds the view model and, given any coroutine scope, calls its
 * loadProperties.
 */
package ru.velrefen.modern.ui.screens.payments

import kotlinx.coroutines.CoroutineScope

internal class PaymentsScreenViewModelInitialLoadingClosure1x1(
    private val viewModel: PaymentsScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProperties()
    }
}
