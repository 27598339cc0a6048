/*
 * Two statuses, each of which carries its own name as its string value.
 */
package ru.velrefen.domain.models_old

enum class EsiaStatus(val value: String) {
    TENANT_LOGGED_IN("TENANT_LOGGED_IN"),
    TENANT_NOT_FOUND("TENANT_NOT_FOUND")
}
