/*
 * Supplies one lazy list item that renders the buttons fragment from buttonsFragmentState and
 * turns each of its three callbacks into the matching event for onEvent. The class implements the
 * composable function type over LazyItemScope, so an instance can be invoked wherever item content
 * is expected.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragment

// List item content: the personal data buttons, forwarding their clicks as screen events.
internal class PersonalDataScreenPersonalDataScreenClosure1x3x1x1x1(
    private val state: PersonalDataScreenState,
    private val onEvent: (PersonalDataScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The item scope is not used. First, last and middle names are passed in that order, and
        // phone and email go through unchanged.
        PersonalDataButtonsFragment(
            state = state.buttonsFragmentState,
            onUserFullNameClick = { firstName, lastName, middleName ->
                onEvent(
                    PersonalDataScreenEvent.OnUserFullNameClick(
                        firstName,
                        lastName,
                        middleName
                    )
                )
            },
            onPhoneNumberClick = { phoneNumber ->
                onEvent(PersonalDataScreenEvent.OnPhoneNumberClick(phoneNumber))
            },
            onEmailClick = { email ->
                onEvent(PersonalDataScreenEvent.OnEmailClick(email))
            },
        )
    }
}
