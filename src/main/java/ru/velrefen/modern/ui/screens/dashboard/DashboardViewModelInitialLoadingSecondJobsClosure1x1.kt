/*
 * A suspend coroutine body that only calls loadConfigurationItem on the held view model; the given
 * scope goes unused.
 */
package ru.velrefen.modern.ui.screens.dashboard

import kotlinx.coroutines.CoroutineScope

internal class DashboardViewModelInitialLoadingSecondJobsClosure1x1(
    private val model: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadConfigurationItem()
    }
}
