/*
 * Three authentication outcomes: success, or a second factor that must be checked or first set up.
 */
package ru.velrefen.data.model.registration

enum class AuthenticationStep {
    SECOND_FACTOR_AUTH_REQUIRED,
    SECOND_FACTOR_AUTH_SETUP_REQUIRED,
    SUCCESS
}
