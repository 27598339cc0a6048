/*
 * Hands the whole User object to the repository's updateUserName and returns its result; this
 * class neither reads nor changes the user.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.data.model.User
import ru.velrefen.domain.repository.user.UserRepository

class UpdateUserNameUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(user: User) = repository.updateUserName(user)
}
