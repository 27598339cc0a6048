/*
 * Clears the last-name error flag through a reduce, and every other screen state field is copied
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.removeLastNameErrorState() = reduce {
    state.copy(lastNameError = false)
}
