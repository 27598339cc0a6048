/*
 * Wraps an optional error model into an Orbit intent block. When that block runs against the
 * screen's SimpleSyntax, it performs a single reduce step built from that model.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew

internal class NewKppCreateRequestViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // The reducer object receives errorModel unchanged, including when it is null, and reduce
        // replaces the container state with whatever that reducer returns.
        syntax.reduce(
            NewKppCreateRequestViewModelShowErrorDialogClosure1x1(errorModel)
        )
    }
}
