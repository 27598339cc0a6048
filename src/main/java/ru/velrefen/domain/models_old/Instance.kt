/*
 * Holds an instance URL, which may be null.
 */
package ru.velrefen.domain.models_old

data class Instance(val url: String?)
