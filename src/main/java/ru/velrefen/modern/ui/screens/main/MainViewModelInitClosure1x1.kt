/*
 * Suspend block that ignores its scope and runs the view model's JWT authorization setup.
 */
package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelInitClosure1x1(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initJwtAuthorization()
    }
}
