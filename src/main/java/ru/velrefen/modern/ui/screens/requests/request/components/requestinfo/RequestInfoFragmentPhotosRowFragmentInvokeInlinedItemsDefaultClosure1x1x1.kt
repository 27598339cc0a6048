package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

/** Default content type of the photos row items: none. */
object RequestInfoFragmentPhotosRowFragmentInvokeInlinedItemsDefaultClosure1x1x1: (Any?) -> Any? {

    /**
     * Null content type puts all photo items in one reuse pool.
     */
    override fun invoke(item: Any?): Nothing? = null
}
