/*
 * Three password reset steps, ending with ready to reset.
 */
package ru.velrefen.domain.models.response

enum class PasswordResetStep {
    OTP_CODE_ASKED,
    LS_SUM_CHECK_REQUIRED,
    READY_TO_RESET,
}
