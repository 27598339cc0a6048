/*
 * A no-argument callback that sends the OnAddDocumentClicked event, which has no payload, to
 * onEvent each time it runs.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

internal class RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x3x1(
    private val onEvent: (RevisionScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(RevisionScreenEvent.OnAddDocumentClicked)
    }
}
