/*
 * Resolves a list index to a content type by passing the item at that index to contentType.
 */
package ru.velrefen.modern.ui.components.fragments

import ru.velrefen.domain.models_old.AttachedFile

class PhotoInRequestFragmentPhotoRowInvokeInlinedItemsDefaultClosure1x3(
    private val contentType: (AttachedFile) -> Any?,
    private val items: List<AttachedFile>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
