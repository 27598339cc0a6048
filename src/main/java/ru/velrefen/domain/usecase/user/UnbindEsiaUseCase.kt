/*
 * Calls the repository's unbindEsia with no arguments and returns its result, adding no logic of
 * its own.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class UnbindEsiaUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke() = repository.unbindEsia()
}
