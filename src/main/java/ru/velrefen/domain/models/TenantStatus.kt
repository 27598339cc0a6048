/*
 * Tenant activation state, a reregistration-required flag and an optional token.
 */
package ru.velrefen.domain.models

class TenantStatus (
    val activated: Boolean,
    val reregistrationRequired: Boolean,
    val token: String?) {
}
