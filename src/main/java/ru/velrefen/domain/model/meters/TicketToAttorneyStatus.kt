/*
 * Two-valued status enum, CAN_BE_CREATED or ALREADY_CREATED, with no fields or logic.
 */
package ru.velrefen.domain.model.meters

enum class TicketToAttorneyStatus {
    CAN_BE_CREATED,
    ALREADY_CREATED,
}
