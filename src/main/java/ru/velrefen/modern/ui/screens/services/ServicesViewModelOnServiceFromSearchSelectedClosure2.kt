/*
 * Orbit intent body for a search pick that posts NavigateToNewKppCreateRequest. It carries the
 * service id and the source and configuration item captured at construction, and it leaves the
 * state unchanged.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceFromSearchSelectedClosure2(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // The second argument is passed positionally as null, so only the id, source and
        // configuration item carry data.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToNewKppCreateRequest(
                serviceId = service.id,
                null,
                source = source,
                configurationItemId = configurationItemId,
            ),
        )
    }
}
