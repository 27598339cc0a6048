/*
 * Provides an Orbit intent body that clears the entered code: it sets codeInputText to an empty
 * string and copies every other screen state field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmCodeForUpdatePhoneViewModelResetErrorClosure :
    suspend (SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) {
        syntax.reduce {
            state.copy(
                codeInputText = "",
            )
        }
    }
}
