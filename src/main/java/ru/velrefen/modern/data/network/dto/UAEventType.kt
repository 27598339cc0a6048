/*
 * Kinds of user action that a UserActionEvent carries, including UNKNOWN.
 */
package ru.velrefen.modern.data.network.dto

enum class UAEventType {
    AUTHORIZATION,
    REGISTRATION,
    RESET_PHONE,
    RESET_PASSWORD,
    UNKNOWN,
}
