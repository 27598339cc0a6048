/*
 * Maps raw backend values onto domain types. Intercom provider names become IntercomProvider, and
 * push transports become the SIP library's TransportType.
 */
package ru.velrefen.modern.features.intercom.domain

import org.linphone.core.TransportType

import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.PushTransport

/**
 * The match is exact and case-sensitive, so "rubetek" or an unknown name yields null.
 */
internal fun getProviderByName(provider: String): IntercomProvider? =
    when {
        provider == "RUBETEK" -> IntercomProvider.RUBETEK
        provider == "SPUTNIK" -> IntercomProvider.SPUTNIK
        else -> null
    }

/**
 * This when is exhaustive, so adding a PushTransport constant stops compilation until it is mapped
 * here.
 */
internal fun PushTransport.toTransportType(): TransportType = when (this) {
    PushTransport.UDP -> TransportType.Udp
    PushTransport.TCP -> TransportType.Tcp
    PushTransport.TLS -> TransportType.Tls
}
