/*
 * Passes the email straight to the repository's cancelUpdateEmail and returns its result without
 * any handling of its own.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class CancelUpdateEmailUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(email: String) = repository.cancelUpdateEmail(email)
}
