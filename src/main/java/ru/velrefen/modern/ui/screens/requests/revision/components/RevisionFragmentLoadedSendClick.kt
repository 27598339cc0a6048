/*
 * Click handler that, when invoked, passes the send-revision event to the event callback it was
 * built with.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent

internal class RevisionFragmentLoadedSendClick(
    private val onEvent: (RevisionScreenEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onEvent(RevisionScreenEvent.OnSendRevisionButtonClick)
    }
}
