/*
 * An Orbit intent body that leaves state untouched and only posts a side effect asking the UI to
 * refresh its paged list.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DocumentsScreenViewModelRefreshClosure :
    suspend (SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) {
        syntax.postSideEffect(DocumentsScreenSideEffect.RefreshPager)
    }
}
