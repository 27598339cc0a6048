/*
 * Supplies the current date as a Calendar behind an interface that can be replaced.
 */
package ru.velrefen.domain.usecase.payments

import java.util.Calendar

interface DateProvider {
    fun getCurrentDate(): Calendar
}
