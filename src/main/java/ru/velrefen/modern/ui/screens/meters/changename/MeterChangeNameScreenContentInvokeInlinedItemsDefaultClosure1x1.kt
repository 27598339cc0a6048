/*
 * Ignores its argument and always returns null, whatever value is passed in.
 */
package ru.velrefen.modern.ui.screens.meters.changename

object MeterChangeNameScreenContentInvokeInlinedItemsDefaultClosure1x1 : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Nothing? = null
}
