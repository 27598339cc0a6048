package ru.velrefen.domain.usecase.payments

import javax.inject.Inject

/**
 * A sum is valid only when it is non-null and strictly above zero. For example, null, 0.0 and -5.0
 * fail, while 0.01 passes.
 */
class TotalSumValidationUseCaseImpl @Inject constructor() : TotalSumValidationUseCase {
    override fun isValid(sum: Double?): Boolean {
        return sum != null && sum > 0
    }
}
