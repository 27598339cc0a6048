/*
 * Lists the advertising-mailing states: not accepted, accepted, or acceptance cancelled.
 */
package ru.velrefen.domain.models.user

enum class AdvertisingMailing {
    NOT_ACCEPT, ACCEPT, CANCEL_ACCEPT
}
