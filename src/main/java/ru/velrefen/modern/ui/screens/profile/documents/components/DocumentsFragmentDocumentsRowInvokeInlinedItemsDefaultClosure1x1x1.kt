package ru.velrefen.modern.ui.screens.profile.documents.components

/**
 * Default content type of a row item: none.
 */
internal object DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x1 : (Any?) -> Any? {
    /**
     * A null type lets all items share one reuse pool.
     */
    override fun invoke(item: Any?): Any? = null
}
