package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AddresesTabAddressesTabClosure1x1x1(
    private val isDebtsVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    // Hides the debts blocks for a moment, then shows them again so they re-animate
    override suspend fun invoke(scope: CoroutineScope) {
        // Going false first makes the visibility change twice, so the blocks animate again.
        isDebtsVisible.value = false
        delay(300)
        isDebtsVisible.value = true
    }
}
