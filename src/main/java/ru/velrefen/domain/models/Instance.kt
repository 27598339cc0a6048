/*
 * Holds one nullable URL as an immutable value with data-class equality.
 */
package ru.velrefen.domain.models

data class Instance(val url: String?)
