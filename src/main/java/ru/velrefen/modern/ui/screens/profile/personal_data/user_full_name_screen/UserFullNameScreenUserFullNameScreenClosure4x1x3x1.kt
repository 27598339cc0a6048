/*
 * Handles text changes in the middle-name field by storing the text only, since the screen's
 * events offer no middle-name error to clear.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import androidx.compose.runtime.MutableState

internal class UserFullNameScreenUserFullNameScreenClosure4x1x3x1(
    private val middleNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newMiddleName: String) {
        middleNameState.value = newMiddleName
    }
}
