/*
 * Tells whether a code was just sent or the caller must wait.
 */
package ru.velrefen.domain.models_old.response

enum class Status {
    CODE_SENT,
    WAIT_BEFORE_NEXT_CODE,
}
