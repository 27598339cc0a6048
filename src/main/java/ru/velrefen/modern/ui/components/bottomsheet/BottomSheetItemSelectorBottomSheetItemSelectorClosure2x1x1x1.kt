/*
 * Predicate testing whether an item string equals the shared selection state's current value; a
 * null selection matches nothing.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.runtime.MutableState

internal class BottomSheetItemSelectorBottomSheetItemSelectorClosure2x1x1x1(
    private val selectedItem: MutableState<String?>
) : (String) -> Boolean {
    override fun invoke(item: String): Boolean {
        return item == selectedItem.value
    }
}
