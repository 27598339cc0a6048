/*
 * Builds a personal data screen state whose warning is visible and carries the address given at
 * construction, applied through an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

// Shows the not-confirmed-email warning for the given address
internal class PersonalDataScreenViewModelSetNotConfirmedEmailMessageClosure2(private val email: String) :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        syntax.reduce {
            // The email is wrapped unchanged as the warning text, so an empty string still yields
            // a visible warning with empty text. Only this field changes; the rest of the state is
            // kept by copy.
            state.copy(
                notConfirmedEmailMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.NOT_CONFIRMED_EMAIL,
                    text = UiText.DynamicString(email)
                )
            )
        }
    }
}
