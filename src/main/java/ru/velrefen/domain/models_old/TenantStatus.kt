/*
 * Immutable tenant state: activation, re-registration need and an optional token.
 */
package ru.velrefen.domain.models_old

class TenantStatus (
    val activated: Boolean,
    val reregistrationRequired: Boolean,
    val token: String?) {
}
