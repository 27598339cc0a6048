/*
 * Resolves a list index to a key by passing the item at that index to the key function; an index
 * outside the list throws.
 */
package ru.velrefen.modern.ui.components.fragments

import ru.velrefen.domain.models_old.AttachedFile

class PhotoInRequestFragmentPhotoRowInvokeInlinedItemsDefaultClosure1x2(
    private val key: (AttachedFile) -> Any,
    private val items: List<AttachedFile>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
