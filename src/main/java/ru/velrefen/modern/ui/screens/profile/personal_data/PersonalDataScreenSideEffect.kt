/*
 * One-shot navigation commands; the email, phone and name screens open with their current values,
 * any of which may be null.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

/**
 * One-time navigation actions of the personal data screen.
 */
sealed interface PersonalDataScreenSideEffect {

    data object BackPressed : PersonalDataScreenSideEffect

    class NavigateToEmailScreen(val email: String?) : PersonalDataScreenSideEffect

    class NavigateToPhoneNumberScreen(val phoneNumber: String?) : PersonalDataScreenSideEffect

    class NavigateToUserFullNameScreen(
        val firstName: String?,
        val lastName: String?,
        val middleName: String?
    ) : PersonalDataScreenSideEffect
}
