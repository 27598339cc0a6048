/*
 * Two-valued category enum, ACTUAL or COMPLETED, with no fields or logic.
 */
package ru.velrefen.domain.model.requests

enum class RequestsType {
    ACTUAL,
    COMPLETED,
}
