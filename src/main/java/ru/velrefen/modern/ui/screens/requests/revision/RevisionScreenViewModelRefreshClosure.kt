/*
 * Puts the whole page and the revision fragment back into their Loading states. It does not fetch
 * anything itself.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.screens.requests.revision.components.RevisionFragmentState

internal class RevisionScreenViewModelRefreshClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // Both fields are set in one reduce so the page never shows Loading beside stale revision
        // content. All other fields, such as attachments and receiver details, are kept.
        syntax.reduce {
            state.copy(
                pageState = PageState.Loading,
                revisionFragmentState = RevisionFragmentState.Loading
            )
        }
    }
}
