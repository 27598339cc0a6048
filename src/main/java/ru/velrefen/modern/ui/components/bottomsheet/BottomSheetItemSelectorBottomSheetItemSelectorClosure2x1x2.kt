/*
 * Selection handler that stores the item in the shared selection state and then calls
 * onItemSelect, so the callback already sees the new selection. When auto-close is on, it waits
 * 300 ms and then calls onClose.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BottomSheetItemSelectorBottomSheetItemSelectorClosure2x1x2(
    private val coroutineScope: CoroutineScope,
    private val selectedItem: MutableState<String?>,
    private val onItemSelect: (String) -> Unit,
    private val autoCloseAfterSelectItem: Boolean,
    private val onClose: () -> Unit
) : (String) -> Unit {
    override fun invoke(item: String) {
        // Launching lets the delay suspend without blocking the caller; if the scope is cancelled
        // during the delay, onClose is skipped.
        coroutineScope.launch {
            selectedItem.value = item
            onItemSelect(item)
            if (autoCloseAfterSelectItem) {
                // Short pause so the selection is visible before the sheet closes
                delay(300)
                onClose()
            }
        }
    }
}
