/*
 * Declares suspend profile operations: reading and saving user info, changing phone, email and
 * name, binding or unbinding Esia, and deleting the profile, with each result wrapped in
 * ResponseResult.
 */
package ru.velrefen.domain.repository.user

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.User
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.domain.models_old.response.UpdatePhoneResponse
import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.models_old.user.UserInfo

interface UserRepository {

    suspend fun getUserInfo(): ResponseResult<UserInfo>

    suspend fun saveUserInfo(userId: Long, deviceAddress: DeviceAddress): ResponseResult<User>

    /**
     * The phone change takes a CodeConfirmationType and returns an UpdatePhoneResponse, unlike the
     * email and name updates, which return Unit.
     */
    suspend fun updatePhone(
        phone: String,
        confirmType: CodeConfirmationType
    ): ResponseResult<UpdatePhoneResponse>

    suspend fun updateEmail(email: String): ResponseResult<Unit>

    suspend fun cancelUpdateEmail(email: String): ResponseResult<Unit>

    suspend fun updateUserName(user: User): ResponseResult<Unit>

    suspend fun unbindEsia(): ResponseResult<Unit>

    suspend fun bindEsia(code: String, redirectedUrl: String): ResponseResult<Unit>

    suspend fun deleteProfile(): ResponseResult<Unit>
}
