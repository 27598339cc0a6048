/*
 * Holds a token string, which may be null.
 */
package ru.velrefen.domain.models_old

data class Token(val token: String?)
