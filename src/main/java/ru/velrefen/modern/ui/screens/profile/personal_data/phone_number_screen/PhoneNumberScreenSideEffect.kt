/*
 * Lists the one-off actions the phone screen emits: opening code confirmation with registration
 * data, or going back.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import ru.velrefen.data.model.registration.RegistrationData

sealed interface PhoneNumberScreenSideEffect {
    data class OpenCodeConfirmationScreenSideEffect(
        val registrationData: RegistrationData
    ) : PhoneNumberScreenSideEffect

    data object BackPressed : PhoneNumberScreenSideEffect
}
