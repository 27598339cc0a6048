/*
 * Holds the server's secondsToNextCode count after a phone update.
 */
package ru.velrefen.domain.models_old.response

data class UpdatePhoneResponse(val secondsToNextCode: Int)
