/*
 * A suspend function object that holds the view model and, given any coroutine scope, calls its
 * loadTabsBadges.
 */
package ru.velrefen.modern.ui.screens.payments

import kotlinx.coroutines.CoroutineScope

internal class PaymentsScreenViewModelInitialLoadingClosure1x2(
    private val viewModel: PaymentsScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTabsBadges()
    }
}
