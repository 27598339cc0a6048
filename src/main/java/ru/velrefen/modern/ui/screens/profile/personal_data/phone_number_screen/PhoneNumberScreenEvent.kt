package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

/**
 * What the phone number screen reports to its view model.
 */
sealed class PhoneNumberScreenEvent {

    object OnGetConfirmationCodeClicked : PhoneNumberScreenEvent()

    /**
     * A plain class, not a data class, so two events with the same text never compare equal.
     */
    class OnPhoneNumberChanged(val newValue: String) : PhoneNumberScreenEvent()

    object OnResetError : PhoneNumberScreenEvent()

    object OnHideErrorDialog : PhoneNumberScreenEvent()

    object OnBackPressed : PhoneNumberScreenEvent()
}
