/*
 * Four audience visibility scopes; the enum is private, so only this file can use it.
 */
package ru.velrefen.data.model

private enum class VisibilityStatuses {
    ALL,
    VERIFIED_CLIENTS,
    NOT_VERIFIED_CLIENTS,
    EMPLOYEES
}
