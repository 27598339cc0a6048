/*
 * Enumerates the visibility values; being private, it is usable only within this file.
 */
package ru.velrefen.modern.domain.data.model

private enum class VisibilityStatuses {
    ALL, VERIFIED_CLIENTS, NOT_VERIFIED_CLIENTS, EMPLOYEES
}
