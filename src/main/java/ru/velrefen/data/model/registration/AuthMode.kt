/*
 * Lists four auth modes: one legacy and three new ones that differ in second-factor handling.
 */
package ru.velrefen.data.model.registration

enum class AuthMode {
    LEGACY,
    NEW_WITHOUT_SECOND_FACTOR_AUTH,
    NEW_WITH_SECOND_FACTOR_AUTH,
    NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED
}
