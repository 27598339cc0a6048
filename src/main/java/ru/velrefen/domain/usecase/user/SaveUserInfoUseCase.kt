/*
 * Forwards a user id and device address to the repository's saveUserInfo in the same order and
 * returns its result; nothing is checked here, so both values reach the repository exactly as
 * given.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.repository.user.UserRepository

class SaveUserInfoUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(
            userId: Long,
            deviceAddress: DeviceAddress
    ) = repository.saveUserInfo(
            userId,
            deviceAddress
    )
}
