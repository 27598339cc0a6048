/*
 * One-shot commands the profile view model emits for the screen to carry out: opening other
 * screens or activities, going back, or navigating with data.
 */
package ru.velrefen.modern.ui.screens.profile

import ru.velrefen.domain.model.clients.ConfigurationItemsList

/**
 * One-time actions of the profile screen: navigation and the activities it starts.
 */
sealed interface ProfileScreenSideEffect {

    data object OpenStartActivityScreenSideEffect : ProfileScreenSideEffect

    data object OpenEsiaLoginScreenSideEffect : ProfileScreenSideEffect

    data object BackPressed : ProfileScreenSideEffect

    /**
     * Unlike ProfileScreenEvent.OnPersonalDataClicked, every field here is non-null.
     */
    class NavigateToPersonalData(
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val phoneNumber: String,
        val mainEmail: String
    ) : ProfileScreenSideEffect

    class NavigateToProperty(val configurationItems: ConfigurationItemsList) : ProfileScreenSideEffect

    data object NavigateToDocuments : ProfileScreenSideEffect

    data object NavigateToSettings : ProfileScreenSideEffect

    data object NavigateToSecondFactorAuthSettings : ProfileScreenSideEffect
}
