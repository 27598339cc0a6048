/*
 * Wraps a possibly null error model as a suspend function over Orbit's SimpleSyntax, so it can run
 * as an intent body that reduces the screen state.
 */
package ru.velrefen.modern.ui.screens.meters.history

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class MeterHistoryScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) {
        // The null error model is handed to the reducer unchanged, and the reducer decides how
        // null is handled.
        return syntax.reduce(MeterHistoryScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
