/*
 * One-shot effects the full-name screen reacts to: a finished name change and going back.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

sealed interface UserFullNameScreenSideEffect {
    data object UserNameChanged : UserFullNameScreenSideEffect
    data object BackPressed : UserFullNameScreenSideEffect
}
