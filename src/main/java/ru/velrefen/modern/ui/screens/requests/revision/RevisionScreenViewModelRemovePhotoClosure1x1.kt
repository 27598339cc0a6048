/*
 * A reducer that mirrors the attachments manager's photo list into state. It must run after the
 * manager has dropped the photo, or the removed photo still shows.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RevisionScreenViewModelRemovePhotoClosure1x1(
    private val viewModel: RevisionScreenViewModel
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {

    override fun invoke(state: SimpleContext<RevisionScreenState>): RevisionScreenState {
        return state.state.copy(
            photoList = viewModel.attachmentsManager.photoList
        )
    }

}
