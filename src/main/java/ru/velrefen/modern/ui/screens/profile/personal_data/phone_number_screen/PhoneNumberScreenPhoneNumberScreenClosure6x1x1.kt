/*
 * Handles each edit of the phone field by counting its digits: an edit under twelve digits is
 * reported and stored in the shared text state, and exactly eleven digits also hide the keyboard
 * and store the number formatted for "ru".
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.velrefen.helpers.phone.PhoneNumberHelper

internal class PhoneNumberScreenPhoneNumberScreenClosure6x1x1(
    private val onEvent: (PhoneNumberScreenEvent) -> Unit,
    private val keyBoardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val phoneNumberState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        val filteredValue = newValue.filter { it.isDigit() }
        var phoneNumber = newValue

        // With 12 or more digits the edit is dropped, so the state keeps its previous value.
        if (filteredValue.length < 12) {
            // The event carries the raw input; only the state gets the formatted value.
            onEvent.invoke(
                PhoneNumberScreenEvent.OnPhoneNumberChanged(phoneNumber)
            )

            // A complete number: hide the keyboard and format it
            if (filteredValue.length == 11) {
                keyBoardController?.hide()
                focusManager.clearFocus()

                phoneNumber = PhoneNumberHelper.parsePhoneByCountryAndNumber(
                    newValue,
                    "ru"
                )
            }

            phoneNumberState.value = phoneNumber
        }
        // Sent on every edit, dropped or not.
        onEvent.invoke(PhoneNumberScreenEvent.OnResetError)
    }

}
