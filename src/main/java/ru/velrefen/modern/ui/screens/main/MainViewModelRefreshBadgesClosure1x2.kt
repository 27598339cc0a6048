/*
 * Suspend block that ignores its scope and refreshes only the view model's requests badges.
 */
package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelRefreshBadgesClosure1x2(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshRequestsBadges()
    }
}
