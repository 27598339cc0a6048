/*
 * Posts, from an Orbit intent body, a side effect asking the screen to open the URL held by this
 * object.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelOnLinkedButtonClickedClosure(
    private val url: String
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // No state is changed here, and the stored URL is sent unmodified as the link.
        syntax.postSideEffect(
            ServiceInfoSideEffect.OpenUrl(
                text = "",
                link = url
            )
        )
    }
}
