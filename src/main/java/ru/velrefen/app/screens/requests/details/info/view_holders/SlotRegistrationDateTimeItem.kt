/*
 * Carries one slot's date and its from and to strings, read by RequestDateTimeViewHolder.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders

open class SlotRegistrationDateTimeItem(
    val date: String,
    val from: String,
    val to: String
)
