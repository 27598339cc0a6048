/*
 * Declares checking whether an optional total sum is acceptable.
 */
package ru.velrefen.domain.usecase.payments

interface TotalSumValidationUseCase {
    fun isValid(sum: Double?): Boolean
}
