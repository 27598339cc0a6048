/*
 * A stateless singleton function from an Orbit SimpleContext to a new EmailScreenState, usable
 * wherever a transformer is accepted; only buttonState changes, and every other field is copied.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.buttons.ButtonState

// Puts the save button into the loading state
internal object EmailScreenViewModelSaveEmailClosure1x1 : (SimpleContext<EmailScreenState>) -> EmailScreenState {
    override fun invoke(context: SimpleContext<EmailScreenState>): EmailScreenState {
        return context.state.copy(buttonState = ButtonState.Loading)
    }
}
