/*
 * Maps any item to null, so every item gets the same result.
 */
package ru.velrefen.modern.ui.components.fragments

object DocumentsInRequestFragmentDocumentsRowInvokeInlinedItemsDefaultClosure2x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
