/*
 * Reducer object that returns a copy of the current state with the button switched to a loaded
 * state labelled with the save string resource, keeping every other field.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal object PhoneNumberScreenViewModelUpdatePhoneClosure1x1x1 :
    (SimpleContext<PhoneNumberScreenState>) -> PhoneNumberScreenState {
    /**
     * This builds the same button state that the init reducer sets, so after this reduce the
     * button shows the same save label it had after initialisation.
     */
    override fun invoke(context: SimpleContext<PhoneNumberScreenState>): PhoneNumberScreenState =
        context.state.copy(
            buttonState = ButtonState.Loaded(
                text = UiText.StringResource(
                    id = R.string.save
                )
            )
        )
}
