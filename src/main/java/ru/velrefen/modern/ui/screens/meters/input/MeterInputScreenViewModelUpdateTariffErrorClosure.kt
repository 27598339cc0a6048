/*
 * Sets or clears the error prompt on the one tariff input named by fieldName, in a single state
 * reduction. Only "tariff1", "tariff2" and "tariff3" match; any other name leaves all three tariff
 * states unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterInputScreenViewModelUpdateTariffErrorClosure(
    private val fieldName: String,
    private val promptText: String?,
) : suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                meterInputState = state.meterInputState.copy(
                    tariff1State = if (fieldName == "tariff1") {
                        // A null tariff state stays null, so its prompt is dropped; a null
                        // promptText clears the error.
                        state.meterInputState.tariff1State?.copy(errorPrompt = promptText)
                    } else {
                        state.meterInputState.tariff1State
                    },
                    tariff2State = if (fieldName == "tariff2") {
                        state.meterInputState.tariff2State?.copy(errorPrompt = promptText)
                    } else {
                        state.meterInputState.tariff2State
                    },
                    tariff3State = if (fieldName == "tariff3") {
                        state.meterInputState.tariff3State?.copy(errorPrompt = promptText)
                    } else {
                        state.meterInputState.tariff3State
                    },
                )
            )
        }
    }
}
