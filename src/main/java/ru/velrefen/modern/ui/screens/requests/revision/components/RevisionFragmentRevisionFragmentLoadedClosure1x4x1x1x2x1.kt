/*
 * A Uri callback that sends each Uri it receives to onEvent wrapped in OnRemovePhoto, and holds no
 * state besides the handler.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import android.net.Uri

import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

internal class RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x2x1(
    private val onEvent: (RevisionScreenEvent) -> Unit,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onEvent(RevisionScreenEvent.OnRemovePhoto(uri))
    }
}
