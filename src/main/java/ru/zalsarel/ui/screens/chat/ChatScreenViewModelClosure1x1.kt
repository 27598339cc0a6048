/*
 * Flow collector that takes Boolean emissions and discards each value.
 */
package ru.zalsarel.ui.screens.chat

import kotlinx.coroutines.flow.FlowCollector

internal object ChatScreenViewModelClosure1x1 : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = Unit
}
