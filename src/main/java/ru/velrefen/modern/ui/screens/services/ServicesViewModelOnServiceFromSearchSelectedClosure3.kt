/*
 * Orbit intent body for a search pick that posts NavigateToServiceInfoScreen. It carries the
 * service id together with the source and configuration item given at construction, and it
 * performs no reduce.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceFromSearchSelectedClosure3(
    private val service: Service,
    private val source: String?,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // The unnamed second argument is always null, whatever service is passed in.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToServiceInfoScreen(
                serviceId = service.id,
                null,
                source = source,
                configurationItemId = configurationItemId,
            ),
        )
    }
}
