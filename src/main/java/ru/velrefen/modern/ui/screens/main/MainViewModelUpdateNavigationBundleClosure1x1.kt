/*
 * Collects Boolean values and, on true, moves the view model's pending bundle into
 * _navigationBundle.
 */
package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * При получении true передаем отложенный navigationBundle, если он есть
 */
internal class MainViewModelUpdateNavigationBundleClosure1x1(private val viewModel: MainViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && viewModel.pendingNavigationBundle != null) {
            viewModel._navigationBundle.value = viewModel.pendingNavigationBundle
            // Clearing it delivers each pending bundle once, so later true values change nothing.
            viewModel.pendingNavigationBundle = null
        }
    }
}
