/*
 * Turns a key function on items into a function on indexes: index i yields key(items[i]), and an
 * index outside the list throws.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

class MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
