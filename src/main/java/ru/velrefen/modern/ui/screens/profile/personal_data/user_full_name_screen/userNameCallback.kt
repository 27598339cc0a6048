/*
 * Builds a callback that puts a first and last name, plus the middle name captured when the
 * callback is made, into a User for updateUserName.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import ru.velrefen.data.model.User

internal fun UserFullNameScreenViewModel.userNameCallback(middleName: String): (name: String, lastName: String) -> Unit = { trimmedName, trimmedLastName ->
    val user = User(
        firstName = trimmedName,
        lastName = trimmedLastName,
        middleName = middleName
    )
    updateUserName(user)
}
