/*
 * One-off effects the email screen can emit; going back is the only one.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

sealed interface EmailScreenSideEffect {

    data object BackPressed : EmailScreenSideEffect

}
