/*
 * Holds a code and a redirected URL, both non-null.
 */
package ru.velrefen.domain.models.request

data class EsiaAuthRequest(
    val code: String,
    val redirectedUrl: String,
)
