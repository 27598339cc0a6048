/*
 * Abstracts turning a Date into a string for the payments code.
 */
package ru.velrefen.domain.usecase.payments

import java.util.Date

interface DateFormatter {
    fun format(date: Date): String
}
