/*
 * Clears the name error flag through a reduce, keeping all other screen state fields as they were.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.removeNameErrorState() =
    reduce {
        state.copy(nameError = false)
    }
