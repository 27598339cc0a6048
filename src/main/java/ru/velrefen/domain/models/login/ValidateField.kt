/*
 * Holds three flags: empty login, empty password and whether the login is correct.
 */
package ru.velrefen.domain.models.login

data class ValidateField(
    val isLoginEmpty: Boolean,
    val isPasswordEmpty: Boolean,
    val isLoginCorrect: Boolean
)
