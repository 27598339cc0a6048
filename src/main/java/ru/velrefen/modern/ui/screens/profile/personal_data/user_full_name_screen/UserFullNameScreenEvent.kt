/*
 * Actions the full-name screen sends to its handler: a save carrying all three name fields,
 * clearing the name or last-name error, going back, and hiding the error dialog.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

sealed interface UserFullNameScreenEvent {
    class OnSaveUserClicked(val name: String, val lastName: String, val middleName: String) :
        UserFullNameScreenEvent

    data object OnRemoveNameErrorState : UserFullNameScreenEvent
    data object OnRemoveLastNameErrorState : UserFullNameScreenEvent
    data object OnBackPressed : UserFullNameScreenEvent
    data object OnHideErrorDialog : UserFullNameScreenEvent
}
