/*
 * A street identified only by its non-null name.
 */
package ru.velrefen.domain.models

data class Street(val name: String)
