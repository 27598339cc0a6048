/*
 * Marks the service description as loaded by reducing serviceState to Success, which wraps the
 * Service given at construction. Other state is untouched.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

internal class ServiceInfoViewModelInitCalendarClosure3x1(
    private val service: Service,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // The service is captured when the closure is built, so every invocation writes that
            // same object.
            state.copy(serviceState = ServiceState.Success(service))
        }
    }
}
