/*
 * Server reply holding a success flag and a list of toggles.
 */
package ru.velrefen.domain.models

data class ResponseToggle (
    val success:Boolean,
    val toggles: List<Toggle>
)
