/*
 * Wraps a single optional token string.
 */
package ru.velrefen.domain.models

data class Token(val token: String?)
