/*
 * Hides the save button through an Orbit reduce, copying the screen state with only its button
 * state set to Gone.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.buttons.ButtonState

private suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.hideButton() = reduce {
    state.copy(saveButtonState = ButtonState.Gone)
}
