/*
 * Carries an optional confirmation code for a phone.
 */
package ru.velrefen.domain.models.request

data class ConfirmPhoneRequest(val code: String?)
