/*
 * Does for content types what the index-to-key mapping does for keys: index i yields
 * contentType(items[i]), which may be null.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

class MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x3(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
