/*
 * Switches the meter input screen to its loading look by setting the meter label, the send-values
 * button and the page to their Loading states at once, without starting any work of its own.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

internal class MeterInputScreenViewModelLoadMeterInfoClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.reduce {
            // Setting the three states in one copy means observers never see the page loading
            // while the label or button still shows a ready state.
            state.copy(
                meterLabelState = MeterLabelState.Loading,
                buttonSendValuesState = ButtonState.Loading,
                pageState = PageState.Loading
            )
        }
    }
}
