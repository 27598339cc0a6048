/*
 * Fills a lazy list with one entry per button, handing each element and the shared click callback
 * to ButtonListDialogItem.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class ButtonListDialogButtonListDialogVisibleClosure1x1x1x1x1(
    private val buttonsList: List<ButtonListDialogItem>,
    private val onItemClicked: (id: Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is passed, so Compose keys each entry by its position in buttonsList.
        lazyColumn.items(buttonsList) {
            ButtonListDialogItem(it, onItemClicked)
        }
    }
}
