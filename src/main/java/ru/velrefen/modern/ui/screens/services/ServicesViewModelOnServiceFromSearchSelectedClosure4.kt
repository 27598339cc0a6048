/*
 * Orbit intent body for a search pick that leads straight to a new request. It posts
 * NavigateToNewRequest with the service id, source and configuration item supplied when the
 * closure was built.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceFromSearchSelectedClosure4(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // The positional null matches the fallback branch of the card-click closure, which builds
        // the same side effect.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToNewRequest(
                serviceId = service.id,
                null,
                source = source,
                configurationItemId = configurationItemId,
            ),
        )
    }
}
