package ru.velrefen.modern.ui.screens.profile.documents.components

import ru.velrefen.domain.models.Document

/**
 * Content type of the item at an index, from the given per-document function.
 */
internal class DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x3(
    private val contentType: (Any?) -> Any?,
    private val documents: List<Document>
) : (Int) -> Any? {
    /**
     * The index must be within documents; an index out of range throws.
     */
    override fun invoke(index: Int): Any? = contentType(documents[index])
}
