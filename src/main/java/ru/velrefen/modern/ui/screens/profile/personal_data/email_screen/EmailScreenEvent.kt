/*
 * User actions the email screen can raise; only the save click carries data, the entered email.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

sealed interface EmailScreenEvent {
    data object OnBackPressed : EmailScreenEvent
    class OnSaveEmailClicked(val email: String) : EmailScreenEvent
    data object OnHideErrorDialog : EmailScreenEvent
    data object OnResetErrorState : EmailScreenEvent
}
