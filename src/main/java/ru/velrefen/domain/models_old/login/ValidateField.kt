/*
 * Holds the login form checks: whether each field is empty and whether the login is correct.
 */
package ru.velrefen.domain.models_old.login

data class ValidateField(
    val isLoginEmpty: Boolean,
    val isPasswordEmpty: Boolean,
    val isLoginCorrect: Boolean
)
