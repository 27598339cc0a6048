/*
 * Maps a string to the PaymentInfo.Type entry with exactly that name, else null.
 */
package ru.velrefen.utils

import ru.velrefen.domain.models.PaymentInfo

object PaymentTypeHelper {

    fun defineType(value: String) =
        PaymentInfo.Type.entries.firstOrNull { it.name == value }
}
