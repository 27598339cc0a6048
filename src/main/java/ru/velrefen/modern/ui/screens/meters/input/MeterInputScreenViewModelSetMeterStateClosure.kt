/*
 * Fills the input screen from one loaded meter in a single reduce. The page becomes loaded, and
 * the label and input form are built from the meter's data. The send button is enabled only when
 * the view model finds a number in the input. The view model also supplies the tariff-state
 * conversion and the primary and secondary value lists.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.meters.common.MeterInputState
import ru.velrefen.modern.ui.screens.meters.common.toMeterShortInfoState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

internal class MeterInputScreenViewModelSetMeterStateClosure(
    private val meterInfo: MeterInfo,
    private val viewModel: MeterInputScreenViewModel,
) : suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        val meter = meterInfo.meter
        syntax.reduce {
            state.copy(
                pageState = PageState.Loaded,
                meterLabelState = MeterLabelState.Loaded(meterInfo.toMeterShortInfoState()),
                meterInputState = MeterInputState(
                    meterType = meter.meterType,
                    tariffCount = meter.tariffCount,
                    tariff1State = viewModel.run { meter.lastValue?.tariff1.toState("T1") },
                    tariff2State = (meter.tariffCount.takeIf { it >= 2 })?.let {
                        viewModel.run { meter.lastValue?.tariff2.toState("T2") }
                    },
                    tariff3State = (meter.tariffCount.takeIf { it >= 3 })?.let {
                        viewModel.run { meter.lastValue?.tariff3.toState("T3") }
                    },
                    // digit limits come from the capacity pattern, e.g. "99999.999"
                    maxLengthPrimaryValue = meter.capacity.substringBefore(".").length,
                    maxLengthSecondaryValue = meter.capacity.takeIf { it.contains(".") }
                        ?.substringAfter(".")?.length ?: 0,
                    primaryValues = viewModel.primaryValues,
                    secondaryValues = viewModel.secondaryValues,
                    inputDescription = meterInfo.valueSendInfo.inputDescription.orEmpty(),
                ),
                buttonSendValuesState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.counter_screen_input_meters_value),
                    enabled = viewModel.isUserInputAnyNumber(),
                )
            )
        }
    }
}
