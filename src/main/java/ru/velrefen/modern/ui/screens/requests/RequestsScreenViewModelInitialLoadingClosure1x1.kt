/*
 * Orbit intent body that copies the fast-ticket-creation flag from the injected Properties into
 * the requests screen state in one reduce.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Properties

internal class RequestsScreenViewModelInitialLoadingClosure1x1(
    private val properties: Properties
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    /**
     * The flag is read when the body runs, not when the object is built, so the state gets the
     * value Properties holds at that moment.
     */
    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                isFastTicketCreationUIEnable = properties.isFastTicketCreationUIEnable
            )
        }
    }
}
