/*
 * Turns a photo row index into its key by applying the supplied key function to the file at that
 * index.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import ru.velrefen.domain.models_old.AttachedFile

class RequestInfoFragmentPhotosRowFragmentInvokeInlinedItemsDefaultClosure1x1x2(
    private val key: (item: AttachedFile) -> Any,
    private val items: List<AttachedFile>
): (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
