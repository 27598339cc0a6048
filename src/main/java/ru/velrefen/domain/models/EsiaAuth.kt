/*
 * Holds a status, a token and ESIA user data that may be null.
 */
package ru.velrefen.domain.models

data class EsiaAuth(
        val status: String,
        val token: String,
        val esiaData: EsiaData?
)
