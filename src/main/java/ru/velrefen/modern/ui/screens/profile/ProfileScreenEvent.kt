/*
 * Inputs the profile screen sends to its view model through onEvent: plain objects for taps and
 * dialog dismissals, and classes where the tap carries data.
 */
package ru.velrefen.modern.ui.screens.profile

import ru.velrefen.domain.model.clients.ConfigurationItemsList

/**
 * What the profile screen reports to its view model.
 */
sealed class ProfileScreenEvent {

    object OnBackPressed : ProfileScreenEvent()

    /**
     * Carries the configuration items the screen already holds;
     * ProfileScreenSideEffect.NavigateToProperty takes the same type.
     */
    class OnPropertyClicked(val cachedConfigurationItems: ConfigurationItemsList) : ProfileScreenEvent()

    object OnSettingsClicked : ProfileScreenEvent()

    object OnDocumentsClicked : ProfileScreenEvent()

    /**
     * Every field is nullable here, while ProfileScreenSideEffect.NavigateToPersonalData takes
     * non-null strings, so whatever turns this event into that side effect has to replace nulls.
     */
    class OnPersonalDataClicked(
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val phoneNumber: String?,
        val mainEmail: String?
    ) : ProfileScreenEvent()

    object OnBindEsiaClicked : ProfileScreenEvent()

    object OnUnbindEsiaClicked : ProfileScreenEvent()

    class OnBindEsia(val code: String, val redirectUrl: String) : ProfileScreenEvent()

    object OnHideUnbindEsiaDialogClicked : ProfileScreenEvent()

    object OnLogoutClicked : ProfileScreenEvent()

    object OnHideErrorDialog : ProfileScreenEvent()

    object OnDeleteProfileClicked : ProfileScreenEvent()

    object OnHideDeletedProfileDialog : ProfileScreenEvent()

    object OnShowDeleteProfileDialog : ProfileScreenEvent()

    object OnHideDeleteProfileDialog : ProfileScreenEvent()

    object OnSecondFactorAuthSettingsClicked : ProfileScreenEvent()
}
