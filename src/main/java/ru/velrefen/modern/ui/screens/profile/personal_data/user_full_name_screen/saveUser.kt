/*
 * Switches the save button to Loading through a reduce; being internal, it can be called from
 * elsewhere in the module.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.buttons.ButtonState

internal suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.saveUser() = reduce {
    state.copy(saveButtonState = ButtonState.Loading)
}
