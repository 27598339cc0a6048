/*
 * Enumerates the three transport protocols UDP, TCP and TLS as constants.
 */
package ru.velrefen.modern.features.intercom.domain.model

enum class PushTransport {
    UDP,
    TCP,
    TLS
}
