/*
 * Writes the period given at construction into the screen state as a loaded next-billing message,
 * copying its year and month and leaving the rest of the state unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.meters.Period
import ru.velrefen.modern.ui.screens.meters.common.MeterNextPeriodBillingState

internal class MeterInputScreenViewModelSetNextBillingPeriodMessageStateClosure(
    private val willBeCountPeriod: Period,
) : suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        // The period is fixed when the closure is created, so invoking it again writes the same
        // year and month.
        syntax.reduce {
            state.copy(
                meterNextPeriodBillingState = MeterNextPeriodBillingState.Loaded(
                    year = willBeCountPeriod.year,
                    month = willBeCountPeriod.month,
                ),
            )
        }
    }
}
