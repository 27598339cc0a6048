/*
 * Inputs of the personal data screen: dialog dismissals, back, email actions, and taps on the
 * email, phone and name rows carrying their current values.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

/**
 * What the personal data screen reports to its view model.
 */
sealed class PersonalDataScreenEvent {

    object OnCancelEmailChanging : PersonalDataScreenEvent()

    object OnResendEmailClicked : PersonalDataScreenEvent()

    object OnHideSuccessDialog : PersonalDataScreenEvent()

    object OnHideErrorDialog : PersonalDataScreenEvent()

    object OnBackPressed : PersonalDataScreenEvent()

    class OnEmailClick(val email: String) : PersonalDataScreenEvent()

    class OnPhoneNumberClick(val phoneNumber: String) : PersonalDataScreenEvent()

    /**
     * Takes non-null strings, while NavigateToUserFullNameScreen accepts nulls.
     */
    class OnUserFullNameClick(
        val firstName: String,
        val lastName: String,
        val middleName: String
    ) : PersonalDataScreenEvent()
}
