/*
 * Sends the phone number and chosen code confirmation type to the repository's updatePhone using
 * named arguments and returns the result as is; the confirmation type is a data-layer model.
 */
package ru.velrefen.domain.usecase.user

import javax.inject.Inject

import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.domain.repository.user.UserRepository

class UpdatePhoneUseCase @Inject constructor(
        private val repository: UserRepository
) {
    suspend operator fun invoke(
        phone: String,
        confirmType: CodeConfirmationType
    ) = repository.updatePhone(
            phone = phone,
            confirmType = confirmType
    )
}
