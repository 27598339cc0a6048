/*
 * Work runs on the scope passed in, so both coroutines live and are cancelled with that scope
 * rather than with this object.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Starts user info and configuration item loading in parallel
internal class SmartBillScreenViewModelInitialLoadingClosure1x1(
    private val model: SmartBillScreenViewModel
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            model.loadUserInfo()
        }
        // Only the configuration item job is returned, so joining or cancelling it leaves the user
        // info coroutine running in the scope.
        return scope.launch {
            model.loadConfigurationItem()
        }
    }
}
