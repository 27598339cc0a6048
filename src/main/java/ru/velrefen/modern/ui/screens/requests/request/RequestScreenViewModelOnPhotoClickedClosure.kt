/*
 * Posts a side effect that asks the screen to open a full-screen image for the stored URL. The
 * state is left unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestScreenViewModelOnPhotoClickedClosure(
    private val photoUrl: String
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.postSideEffect(RequestScreenSideEffect.OpenFullScreenImageActivity(photoUrl))
    }
}
