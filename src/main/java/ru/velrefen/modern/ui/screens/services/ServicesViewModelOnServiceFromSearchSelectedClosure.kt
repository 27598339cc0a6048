/*
 * Orbit intent body for a service picked from search. It posts a NavigateToCategory side effect
 * with the given configuration item and the service id, and it always sets focusedServiceId to -1.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceFromSearchSelectedClosure(
    private val service: Service,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    /**
     * It only emits a side effect and never calls reduce, so ServicesState is left unchanged.
     */
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToCategory(
                configurationItemId = configurationItemId,
                serviceId = service.id,
                focusedServiceId = -1L,
                // A service with id -1 is passed on as the category itself.
                fakeService = if (service.id == -1L) service else null,
            ),
        )
    }
}
