/*
 * Contract for types that supply an integer nameRes, read-only to callers.
 */
package ru.velrefen.domain.models

interface NamedType {
    val nameRes: Int
}
