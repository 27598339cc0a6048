/*
 * Builds a meter reading, stores it in screen state with the waiting placeholder on, then sends it
 * for the meter and routes the result to the view model's success or failure callback. The value
 * is in state before the request starts.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.meters.MeterNewValue

internal class MeterInputScreenViewModelStoreMeterNewValuesClosure1x1(
    private val newCachedValue: MeterNewValue?,
    private val model: MeterInputScreenViewModel,
    private val checkValuesRestrictions: Boolean,
) : suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        // A non-null cached value is reused as is; otherwise each tariff is paired with its index,
        // and an absent tariff state gives null in that slot.
        val meterNewValue = newCachedValue ?: listOf(
            syntax.state.meterInputState.tariff1State to 0,
            syntax.state.meterInputState.tariff2State to 1,
            syntax.state.meterInputState.tariff3State to 2,
        ).map { (tariff, index) ->
            tariff?.let {
                // A missing or empty part becomes "0", so primary "123" with secondary "" gives
                // "123.0".
                val value1 = model.primaryValues.getOrNull(index)?.ifEmpty { "0" } ?: "0"
                val value2 = model.secondaryValues.getOrNull(index)?.ifEmpty { "0" } ?: "0"
                // Integer and fractional parts joined into a decimal value
                "$value1.$value2"
            }
        }.let {
            MeterNewValue(
                value1 = it.getOrNull(0),
                value2 = it.getOrNull(1),
                value3 = it.getOrNull(2),
            )
        }

        syntax.reduce {
            state.copy(
                cachedMeterNewValue = meterNewValue,
                showWaitingPlaceholder = true,
            )
        }

        // Without a meter id the method returns here, with the placeholder still shown and nothing
        // sent.
        val meterId = model.meterId ?: return

        val result = model.sendMeterValuesUseCase(
            meterId = meterId,
            checkValuesRestrictions = checkValuesRestrictions,
            newValue = meterNewValue,
        )

        when (result) {
            is ResponseResult.Success -> model.onSendMeterSuccess()
            is ResponseResult.Error -> model.onSendMeterFailed(result.error)
        }
    }
}
