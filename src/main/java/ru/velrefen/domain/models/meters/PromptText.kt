/*
 * Message text paired with a flag that marks it as an error.
 */
package ru.velrefen.domain.models.meters

data class PromptText(
        val error: Boolean,
        val text: String)
