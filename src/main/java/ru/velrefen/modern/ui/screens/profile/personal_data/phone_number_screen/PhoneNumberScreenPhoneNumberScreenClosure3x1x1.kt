/*
 * Forwards a back press to the screen's event handler as an OnBackPressed event.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

internal class PhoneNumberScreenPhoneNumberScreenClosure3x1x1(
    private val onEvent: (PhoneNumberScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent.invoke(PhoneNumberScreenEvent.OnBackPressed)
    }

}
