/*
 * Pairs a title with a message body as an immutable value.
 */
package ru.velrefen.domain.models

data class MessageWithTitle(val title: String, val message: String)
