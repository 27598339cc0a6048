/*
 * Request body with a phone confirmation code, which may be null.
 */
package ru.velrefen.domain.models_old.request

data class ConfirmPhoneRequest(val code: String?)
