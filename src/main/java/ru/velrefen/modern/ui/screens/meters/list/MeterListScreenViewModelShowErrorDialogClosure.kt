/*
 * Implements an Orbit intent body as a callable object. It captures an error model when
 * constructed, and when invoked with the container's syntax it applies a state reduction built
 * from that model.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class MeterListScreenViewModelShowErrorDialogClosure internal constructor(
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // The reducer gets the captured model, so the new state depends on the model passed at
        // construction; no side effect is posted.
        syntax.reduce(MeterListScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
