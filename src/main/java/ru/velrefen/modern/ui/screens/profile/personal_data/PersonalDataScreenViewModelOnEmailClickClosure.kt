/*
 * Requests navigation to the email editing screen, passing along the email captured when the
 * closure was built.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PersonalDataScreenViewModelOnEmailClickClosure(
    private val email: String?
) : suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // A null email is forwarded as is, so the receiving screen must handle the case where no
        // email is set.
        syntax.postSideEffect(PersonalDataScreenSideEffect.NavigateToEmailScreen(email))
    }
}
