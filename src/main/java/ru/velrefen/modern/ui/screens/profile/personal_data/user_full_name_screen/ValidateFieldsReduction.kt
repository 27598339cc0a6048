/*
 * Records the name and last-name validation results as error flags on the full name screen state
 * in a single reduce.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// The state keeps the negated validation results
internal suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.reduceFieldValidation(
    isNameValid: Boolean,
    isLastNameValid: Boolean,
) = reduce {
    // An invalid field, passed as false, sets its error flag to true.
    state.copy(
        lastNameError = !isLastNameValid,
        nameError = !isNameValid,
    )
}
