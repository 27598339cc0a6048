/*
 * Suspend contract for automatic verification with VerificationData. It reports only success or
 * failure through ResponseResult.
 */
package ru.velrefen.domain.repository.login

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.VerificationData

interface LoginRepository {
    suspend fun autoVerification(verificationData: VerificationData): ResponseResult<Unit>
}
