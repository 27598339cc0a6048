/*
 * Starts the new-request screen's first loads as two sibling coroutines in the given scope, so
 * properties and user load at the same time instead of one after the other.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NewRequestViewModelInitialLoadingClosure2x3(
    private val viewModel: NewRequestViewModel
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        // Параллельно грузим нужные данные (не ждём одно другим)
        scope.launch {
            viewModel.loadProperties()
        }

        // Only the user-loading job is returned, so a caller that joins it does not wait for the
        // properties load.
        return scope.launch {
            viewModel.loadUser()
        }
    }

}
