/*
 * Posts, from an Orbit intent body, a side effect asking the screen to show the given images full
 * screen.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelOnImageClickedClosure(
    private val imageUrlList: List<String>?
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // The list is forwarded exactly as it was given at construction, including when it is
        // null.
        syntax.postSideEffect(
            ServiceInfoSideEffect.OpenFullScreenImage(imageUrlList = imageUrlList)
        )
    }
}
