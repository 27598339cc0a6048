/*
 * A Uri callback that works like the photo-removal one but for documents: each Uri it receives
 * goes to onEvent wrapped in OnRemoveDocument.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import android.net.Uri

import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

internal class RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x4x1(
    private val onEvent: (RevisionScreenEvent) -> Unit,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onEvent(RevisionScreenEvent.OnRemoveDocument(uri))
    }
}
