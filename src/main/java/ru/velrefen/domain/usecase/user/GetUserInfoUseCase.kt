/*
 * Delegates directly to the repository's getUserInfo; the return type is whatever that call
 * yields, with no mapping here.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.repository.user.UserRepository

class GetUserInfoUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke() = repository.getUserInfo()
}
