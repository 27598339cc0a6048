package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

/** Default content type of the documents row items: none. */
object RequestInfoFragmentDocumentsRowFragmentInvokeInlinedItemsDefaultClosure1x1x1: (Any?) -> Any? {

    /**
     * Returning null gives every item the same content type, so any item's composition can be
     * reused for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
