/*
 * Reducer that makes the bottom items selector visible and sets the continue button to Gone, so
 * the button is hidden while the selector is open; HidePeriodSelectorReducer reverses both fields.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal object ShowBottomItemsSelectorReducer :
    (SimpleContext<NewPropertyScreenState>) -> NewPropertyScreenState {
    override fun invoke(context: SimpleContext<NewPropertyScreenState>): NewPropertyScreenState {
        return context.state.copy(
            isBottomItemsSelectorVisible = true,
            buttonState = ButtonState.Gone
        )
    }
}
