/*
 * Turns a per-item key function into a per-index one by reading items[index]; an index outside
 * items throws IndexOutOfBoundsException.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

class ButtonListDialogButtonListDialogVisibleInvokeInlinedItemsDefaultClosure1x1x1x1x1x2<T>(
    private val key: ((item: T) -> Any),
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
