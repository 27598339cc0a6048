/*
 * Recomputes screen state after a meter value changes by copying the current state and rebuilding
 * only the send-values button.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class MeterInputScreenViewModelOnMeterValueChangedClosure1x1(private val viewModel: MeterInputScreenViewModel) :
    (SimpleContext<MeterInputScreenState>) -> MeterInputScreenState {

    override fun invoke(context: SimpleContext<MeterInputScreenState>): MeterInputScreenState {
        // The button label is the same each time; only its enabled flag follows
        // isUserInputAnyNumber, so every edit decides again whether sending is allowed.
        return context.state.copy(
            buttonSendValuesState = ButtonState.Loaded(
                text = UiText.StringResource(R.string.counter_screen_input_meters_value),
                enabled = viewModel.isUserInputAnyNumber(),
            )
        )
    }
}
