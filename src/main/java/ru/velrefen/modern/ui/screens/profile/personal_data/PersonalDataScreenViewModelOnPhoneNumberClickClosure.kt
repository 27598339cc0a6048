/*
 * Requests navigation to the phone number editing screen as a side effect, handing over the phone
 * number captured at construction time.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PersonalDataScreenViewModelOnPhoneNumberClickClosure(
    private val phoneNumber: String?
) : suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // The number may be null and is forwarded unchanged, without formatting or checks; the
        // state is not modified.
        syntax.postSideEffect(PersonalDataScreenSideEffect.NavigateToPhoneNumberScreen(phoneNumber))
    }
}
