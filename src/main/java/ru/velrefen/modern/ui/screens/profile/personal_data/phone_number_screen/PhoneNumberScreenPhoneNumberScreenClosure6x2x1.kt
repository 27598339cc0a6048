/*
 * Forwards a dismiss action to the event handler as an OnHideErrorDialog event.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

internal class PhoneNumberScreenPhoneNumberScreenClosure6x2x1(
    private val onEvent: (PhoneNumberScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent.invoke(PhoneNumberScreenEvent.OnHideErrorDialog)
    }

}
