/*
 * Lists the actions the confirm-code screen reports to its handler, one subtype per action, sealed
 * so that handling can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

sealed interface ConfirmCodeForUpdatePhoneScreenEvent {
    /**
     * Holds the joined digit string.
     */
    data class OnCheckConfirmCode(val code: String) : ConfirmCodeForUpdatePhoneScreenEvent
    data object OnBackPressed : ConfirmCodeForUpdatePhoneScreenEvent
    object OnSendConfirmationCode : ConfirmCodeForUpdatePhoneScreenEvent
    object OnHideErrorDialog : ConfirmCodeForUpdatePhoneScreenEvent
    object OnStopTimer : ConfirmCodeForUpdatePhoneScreenEvent
    data object OnResetError : ConfirmCodeForUpdatePhoneScreenEvent
}
