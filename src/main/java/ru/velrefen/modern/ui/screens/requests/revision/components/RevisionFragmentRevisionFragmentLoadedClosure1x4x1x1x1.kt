/*
 * A no-argument callback that, each time it is called, sends OnAddPhotoClicked to onEvent,
 * carrying the stored PermissionsChecker inside the event.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.utils.PermissionsChecker

internal class RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x1(
    private val onEvent: (RevisionScreenEvent) -> Unit,
    private val permissionsChecker: PermissionsChecker,
) : () -> Unit {
    override fun invoke() {
        onEvent(RevisionScreenEvent.OnAddPhotoClicked(permissionsChecker))
    }
}
