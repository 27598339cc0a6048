/*
 * Holds an authentication result: a status, a token and optional ESIA profile data.
 */
package ru.velrefen.domain.models_old

data class EsiaAuth(val status: String, val token: String, val esiaData: EsiaData?)
