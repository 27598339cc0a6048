/*
 * Fills a lazy list with one clickable row per dialog button and passes each tap to the given
 * callback.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class ButtonListDialogButtonListDialogVisibleClosure1x1x1x1x1(
    private val buttonsList: List<ButtonListDialogItem>,
    private val onItemClicked: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is passed, so rows are keyed by their position.
        lazyColumn.items(buttonsList) { item ->
            ButtonListDialogItem(item, onItemClicked)
        }
    }
}
