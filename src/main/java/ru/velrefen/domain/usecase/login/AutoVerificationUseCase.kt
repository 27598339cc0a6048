/*
 * Hands a VerificationData object to the login repository's auto-verification call and returns its
 * result without inspecting or changing it.
 */
package ru.velrefen.domain.usecase.login

import javax.inject.Inject

import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.repository.login.LoginRepository

class AutoVerificationUseCase @Inject constructor(
	private val repository: LoginRepository
) {
	suspend operator fun invoke(verificationData: VerificationData) =
		repository.autoVerification(verificationData)
}
