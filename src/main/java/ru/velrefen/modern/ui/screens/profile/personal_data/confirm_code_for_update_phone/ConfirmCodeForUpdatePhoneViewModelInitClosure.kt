/*
 * Supplies an Orbit intent body that writes the resource id fixed at construction into the screen
 * state's info text, keeping all other fields as they were.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmCodeForUpdatePhoneViewModelInitClosure(private val infoTextResId: Int) :
    suspend (SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) {
        syntax.reduce {
            state.copy(
                infoText = infoTextResId,
            )
        }
    }
}
