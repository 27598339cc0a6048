/*
 * Reducer used when loading the user fails: a singleton function that returns a copy of the
 * current state with only buttonsFragmentState replaced by Loading, leaving every other field
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragmentState

internal object PersonalDataScreenViewModelGetUserInfoClosure3x1 :
    (SimpleContext<PersonalDataScreenState>) -> PersonalDataScreenState {

    override fun invoke(context: SimpleContext<PersonalDataScreenState>): PersonalDataScreenState {
        return context.state.copy(
            buttonsFragmentState = PersonalDataButtonsFragmentState.Loading
        )
    }
}
