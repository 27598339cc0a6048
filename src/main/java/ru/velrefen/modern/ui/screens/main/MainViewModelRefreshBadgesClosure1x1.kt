/*
 * Suspend block that ignores its scope and refreshes the view model's debts and metes badges.
 */
package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelRefreshBadgesClosure1x1(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshDebtsAndMetesBadges()
    }
}
