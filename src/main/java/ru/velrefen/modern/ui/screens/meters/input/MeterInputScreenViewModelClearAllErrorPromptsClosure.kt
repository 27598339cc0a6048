/*
 * Clears the error prompt on each tariff input of the meter input screen and turns off the waiting
 * placeholder, all in one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterInputScreenViewModelClearAllErrorPromptsClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.reduce {
            val meterInputState = state.meterInputState
            // A null tariff state stays null, so tariff slots the meter does not have remain
            // absent, and only tariffs that are present lose their errorPrompt.
            val tariff1State = meterInputState.tariff1State?.let { tariff1State ->
                tariff1State.copy(errorPrompt = null)
            }
            val tariff2State = meterInputState.tariff2State?.let { tariff2State ->
                tariff2State.copy(errorPrompt = null)
            }
            val tariff3State = meterInputState.tariff3State?.let { tariff3State ->
                tariff3State.copy(errorPrompt = null)
            }
            // All other screen fields, such as the page and dialog states, pass through copy
            // unchanged.
            state.copy(
                showWaitingPlaceholder = false,
                meterInputState = meterInputState.copy(
                    tariff1State = tariff1State,
                    tariff2State = tariff2State,
                    tariff3State = tariff3State
                )
            )
        }
    }
}
