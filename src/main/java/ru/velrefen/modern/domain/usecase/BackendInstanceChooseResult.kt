/*
 * Outcome of choosing a backend: URL, success flag, optional error code and message.
 */
package ru.velrefen.modern.domain.usecase

data class BackendInstanceChooseResult(
    val URL: String,
    val isSuccess: Boolean,
    val errorCode: String?,
    val errorMessage: String?
)
