package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

/**
 * One-time actions of the code confirmation screen.
 */
sealed interface ConfirmCodeForUpdatePhoneSideEffect {
    /**
     * A data object: a single instance, equal only to itself, with its name as its string form.
     */
    data object BackPressed : ConfirmCodeForUpdatePhoneSideEffect
}
