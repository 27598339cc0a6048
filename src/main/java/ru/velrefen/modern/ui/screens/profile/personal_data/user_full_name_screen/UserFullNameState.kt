/*
 * Parcelable snapshot of the full-name form: three name fields, an error flag for each, a
 * recreation flag and the save button state. The defaults describe an empty form with no errors
 * and the button loaded.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

@Parcelize
data class UserFullNameState(
    val isRecreated: Boolean = false,
    val name: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val nameError: Boolean = false,
    val lastNameError: Boolean = false,
    val middleNameError: Boolean = false,
    val saveButtonState: ButtonState = ButtonState.Loaded
) : Parcelable
