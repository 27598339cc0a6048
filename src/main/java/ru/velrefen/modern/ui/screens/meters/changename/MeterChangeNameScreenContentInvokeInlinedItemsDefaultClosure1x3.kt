/*
 * Turns a list index into a content type by taking that meter and applying contentType.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import ru.velrefen.domain.model.meters.Meter

class MeterChangeNameScreenContentInvokeInlinedItemsDefaultClosure1x3(
    private val contentType: ((Meter) -> (Any?)),
    private val items: List<Meter>,
) : ((Int) -> (Any?)) {
    /**
     * Throws IndexOutOfBoundsException when i is outside 0 until items.size.
     */
    override fun invoke(i: Int) = contentType(items[i])
}
