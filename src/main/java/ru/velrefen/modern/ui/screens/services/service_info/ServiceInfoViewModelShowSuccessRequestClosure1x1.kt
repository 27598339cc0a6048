/*
 * Acts as an Orbit intent block that runs one state reduction, handing the service, view model,
 * request id and both display strings to a separate reducer object.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service

/** Shows the "request created" state for the given request. */
internal class ServiceInfoViewModelShowSuccessRequestClosure1x1(
    private val service: Service,
    private val model: ServiceInfoViewModel,
    private val requestId: Long,
    private val requestCreatedText: String,
    private val requestCreatedReturnButton: String,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    /**
     * Holds no logic itself: each constructor value is forwarded unchanged, so a new input must be
     * added to both classes.
     */
    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce(
            ServiceInfoViewModelShowSuccessRequestClosure1x1x1(
                service, model, requestId, requestCreatedText, requestCreatedReturnButton
            )
        )
    }
}
