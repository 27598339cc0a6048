package ru.velrefen.modern.ui.screens.requests.invoices.components

// Maps an item index to the key of the item at that index.
class RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list; a null item is
     * still passed to key.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
