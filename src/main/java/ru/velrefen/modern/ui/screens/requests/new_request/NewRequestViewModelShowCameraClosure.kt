/*
 * Posts the one-off ShowCamera side effect through Orbit and leaves state unchanged, so opening
 * the camera is left to whoever collects side effects.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewRequestViewModelShowCameraClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(NewRequestSideEffect.ShowCamera)
    }
}
