/*
 * Adapts the user-profile repository contract to the remote API. Each override builds any request
 * object from its arguments, then hands the network call and a mapper to the inherited fetchData.
 * The mapper either converts the response, passes it through unchanged, or discards it by
 * returning Unit. The only state is the injected API service.
 */
package ru.velrefen.data.repository.user

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.data.mappers.clients.toUserInfo
import ru.velrefen.data.model.User
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.model.user.EsiaAuthRequest
import ru.velrefen.data.model.user.UpdatePhoneRequest
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.repository.user.UserRepository

class UserInfoRepositoryImpl @Inject constructor(
    internal val apiService: APIMethods,
) : BaseRepositoryImpl(), UserRepository {

    override suspend fun getUserInfo() = fetchData(
        remoteDataCall = { apiService.getUserInfo() },
        mapper = { requireNotNull(it.toUserInfo()) },
    )

    override suspend fun saveUserInfo(
        userId: Long,
        deviceAddress: DeviceAddress,
    ) = fetchData(
        remoteDataCall = { apiService.saveUserInfo(userId, deviceAddress) },
        mapper = { it },
    )

    override suspend fun updateUserName(user: User) = fetchData(
        remoteDataCall = { UpdateUserNameCall(user, this)() },
        mapper = { },
    )

    override suspend fun updatePhone(
        phone: String,
        confirmType: CodeConfirmationType,
    ) = fetchData(
        remoteDataCall = { apiService.updatePhone(UpdatePhoneRequest(phone, confirmType)) },
        mapper = { it }
    )

    override suspend fun updateEmail(email: String) = fetchData(
        remoteDataCall = { apiService.updateEmail(EmailRequest(email)) },
        mapper = { }
    )

    override suspend fun cancelUpdateEmail(email: String) = fetchData(
        remoteDataCall = { apiService.cancelUpdateEmail(EmailRequest(email)) },
        mapper = { }
    )

    override suspend fun bindEsia(code: String, redirectedUrl: String) = fetchData(
        remoteDataCall = { apiService.bindEsia(EsiaAuthRequest(code, redirectedUrl)) },
        mapper = { }
    )

    override suspend fun unbindEsia() = fetchData(
        remoteDataCall = { apiService.unbindEsia() },
        mapper = { }
    )

    override suspend fun deleteProfile() = fetchData(
        remoteDataCall = { apiService.deleteProfile() },
        mapper = { }
    )
}
