/*
 * Shows the unconfirmed-email warning with the email given at construction. It is the counterpart
 * of the closure that sets the same field to Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

internal class SecondFactorAuthSettingsViewModelSetNotConfirmedEmailMessageClosure2(
    private val email: String,
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // DynamicString carries the email text as given rather than as a string resource id.
        // NOT_CONFIRMED_EMAIL selects the warning kind, and every other state field is kept by
        // copy.
        syntax.reduce {
            state.copy(
                notConfirmedEmailMessageState = WarningMessageState.Visible(
                    warningType = WarningMessageType.NOT_CONFIRMED_EMAIL,
                    text = UiText.DynamicString(email),
                ),
            )
        }
    }
}
