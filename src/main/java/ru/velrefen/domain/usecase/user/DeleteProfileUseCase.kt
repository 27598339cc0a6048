/*
 * Delegates to the repository's deleteProfile with no arguments and returns its result directly,
 * adding no logic.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class DeleteProfileUseCase @Inject constructor(
    private val repository: UserRepository
) {
    suspend operator fun invoke() = repository.deleteProfile()
}
