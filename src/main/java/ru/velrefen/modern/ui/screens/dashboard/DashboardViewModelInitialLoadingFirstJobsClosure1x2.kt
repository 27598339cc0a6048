/*
 * A suspend coroutine body that only calls loadProperties on the held view model; the scope goes
 * unused.
 */
package ru.velrefen.modern.ui.screens.dashboard

import kotlinx.coroutines.CoroutineScope

internal class DashboardViewModelInitialLoadingFirstJobsClosure1x2(
    private val model: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadProperties()
    }
}
