/*
 * Posts the one-off UserNameChanged side effect to side-effect collectors and leaves the screen
 * state unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.notifyUserNameChanged() =
    postSideEffect(UserFullNameScreenSideEffect.UserNameChanged)
