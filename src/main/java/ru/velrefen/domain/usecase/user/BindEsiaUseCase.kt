/*
 * Forwards the code and redirected URL unchanged to the repository's bindEsia and returns whatever
 * it yields, adding no logic.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class BindEsiaUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(code: String, redirectedUrl: String) =
            repository.bindEsia(code, redirectedUrl)
}
