package ru.zalsarel.ui.components.dialogs.buttonlist

/** Maps a list index to the key computed from the item at that index. */
class ButtonListDialogButtonListDialogVisibleInvokeInlinedItemsDefaultClosure1x1x1x1x1x2(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key function receives the
     * element, not the index.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
