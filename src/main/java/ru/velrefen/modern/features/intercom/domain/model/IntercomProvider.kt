/*
 * Lists the two providers that Intercom's provider_2 can resolve to.
 */
package ru.velrefen.modern.features.intercom.domain.model

enum class IntercomProvider {
    SPUTNIK,
    RUBETEK
}
