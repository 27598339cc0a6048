/*
 * Pairs a prompt text with a flag telling whether it is an error.
 */
package ru.velrefen.domain.models_old.meters

data class PromptText(val error: Boolean, val text: String)
