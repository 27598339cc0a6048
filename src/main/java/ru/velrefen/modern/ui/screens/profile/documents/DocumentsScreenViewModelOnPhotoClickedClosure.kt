/*
 * An Orbit intent body that, when invoked with the documents screen syntax, posts one side effect
 * asking the UI to show this image full screen.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DocumentsScreenViewModelOnPhotoClickedClosure(
    private val url: String
) : suspend (SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) {
        syntax.postSideEffect(DocumentsScreenSideEffect.OpenFullScreenImage(url))
    }
}
