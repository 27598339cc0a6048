/*
 * Turns a list index into a key by taking that meter and applying the key function.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import ru.velrefen.domain.model.meters.Meter

class MeterChangeNameScreenContentInvokeInlinedItemsDefaultClosure1x2(
    private val key: ((Meter) -> (Any?)),
    private val items: List<Meter>,
) : ((Int) -> (Any?)) {
    /**
     * Throws IndexOutOfBoundsException when i is outside 0 until items.size.
     */
    override fun invoke(i: Int) = key(items[i])
}
