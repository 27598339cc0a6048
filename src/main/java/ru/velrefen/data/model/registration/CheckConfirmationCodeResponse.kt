package ru.velrefen.data.model.registration

/**
 * Result of a confirmation-code check: the temporary token for the next step.
 */
class CheckConfirmationCodeResponse(
    val token: String?,
)
