package ru.velrefen.modern.ui.screens.meters.list.components

// Default content type: every item has none.
object MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x1 : (Any?) -> Void? {
    /**
     * Returning null puts every item in one content type.
     */
    override fun invoke(it: Any?): Void? = null
}
