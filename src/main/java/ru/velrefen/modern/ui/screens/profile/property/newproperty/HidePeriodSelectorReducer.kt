/*
 * Reducer that closes the bottom items selector and puts the continue button back into its loaded
 * state, undoing both changes made by ShowBottomItemsSelectorReducer.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal object HidePeriodSelectorReducer :
    (SimpleContext<NewPropertyScreenState>) -> NewPropertyScreenState {
    override fun invoke(context: SimpleContext<NewPropertyScreenState>): NewPropertyScreenState {
        // copy keeps every other field as it was, so selectedPeriod and paymentPeriods survive
        // closing the selector.
        return context.state.copy(
            isBottomItemsSelectorVisible = false,
            buttonState = ButtonState.Loaded(UiText.StringResource(R.string.button_continue))
        )
    }
}
