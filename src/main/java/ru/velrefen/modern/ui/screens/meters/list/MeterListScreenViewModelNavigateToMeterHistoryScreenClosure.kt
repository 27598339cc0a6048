/*
 * Orbit intent body that posts a one-shot side effect asking the screen to open the history of the
 * meterId captured at construction; state is not touched.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class MeterListScreenViewModelNavigateToMeterHistoryScreenClosure(
    private val meterId: Long,
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        syntax.postSideEffect(MeterListScreenSideEffect.OpenMeterHistoryScreen(meterId))
    }
}
