/*
 * Kinds of user action an event can carry; UNKNOWN serves as the fallback.
 */
package ru.velrefen._legacy.data

enum class UAEventType {
    AUTHORIZATION,
    REGISTRATION,
    RESET_PHONE,
    RESET_PASSWORD,
    UNKNOWN
}
