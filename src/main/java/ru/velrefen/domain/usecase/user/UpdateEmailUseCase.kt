/*
 * Passes the email address straight to the repository's updateEmail and returns its result without
 * validating it here.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class UpdateEmailUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(email: String) = repository.updateEmail(email)
}
