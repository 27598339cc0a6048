/*
 * Turns a row index into that file's content type by looking up the file at that index and
 * applying contentType to it.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import ru.velrefen.domain.models_old.AttachedFile

class RequestInfoFragmentDocumentsRowFragmentInvokeInlinedItemsDefaultClosure1x1x3(
    private val contentType: (AttachedFile) -> Any?,
    private val items: List<AttachedFile>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
