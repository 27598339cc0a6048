/*
 * Two status values, each carrying a string equal to its own name.
 */
package ru.velrefen.domain.models

enum class EsiaStatus(val value: String) {
    TENANT_LOGGED_IN("TENANT_LOGGED_IN"),
    TENANT_NOT_FOUND("TENANT_NOT_FOUND")
}
