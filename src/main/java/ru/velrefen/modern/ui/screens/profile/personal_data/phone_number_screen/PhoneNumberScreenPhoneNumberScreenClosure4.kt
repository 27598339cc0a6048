/*
 * A callback object whose invoke does nothing when called.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

internal object PhoneNumberScreenPhoneNumberScreenClosure4 : () -> Unit {
    override fun invoke() {}
}
