/*
 * Requests navigation to the full-name editing screen, forwarding the three name parts captured at
 * construction. No state is reduced; only a side effect is posted.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PersonalDataScreenViewModelOnUserFullNameClickClosure(
    private val firstName: String?,
    private val lastName: String?,
    private val middleName: String?
) : suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // The arguments go in the order first, last, middle name; swapping them would silently
        // mislabel the fields, since all three share one type.
        syntax.postSideEffect(
            PersonalDataScreenSideEffect.NavigateToUserFullNameScreen(
                firstName,
                lastName,
                middleName
            )
        )
    }
}
