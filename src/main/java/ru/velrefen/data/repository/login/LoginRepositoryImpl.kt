/*
 * Sends verification data to the API through the inherited fetchData helper and returns a
 * ResponseResult with a Unit payload.
 */
package ru.velrefen.data.repository.login

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.repository.login.LoginRepository

class LoginRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), LoginRepository {

    /**
     * The empty trailing lambda yields Unit, so nothing from the response body is kept.
     */
    override suspend fun autoVerification(verificationData: VerificationData): ResponseResult<Unit> = fetchData(
        remoteDataCall = { apiService.autoVerification(verificationData) }
    ) { }
}
