/*
 * Turns a photo row index into a content type by applying contentType to the file at that index of
 * items.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import ru.velrefen.domain.models_old.AttachedFile

class RequestInfoFragmentPhotosRowFragmentInvokeInlinedItemsDefaultClosure1x1x3(
    private val contentType: (AttachedFile) -> Any?,
    private val items: List<AttachedFile>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
