/*
 * Lets Java callers run two use cases without coroutines. Each public method wraps its Consumer
 * callbacks in Kotlin lambdas and hands them to a private method. That method launches a coroutine
 * on the IO dispatcher, awaits the use case result, and switches to the main dispatcher to report
 * either the success value or the error. Each call builds a fresh CoroutineScope, so calls share
 * no state.
 */
package ru.velrefen._legacy.presentation._legacy_adapters

import java.util.function.Consumer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.login.AutoVerificationUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase

class UserUseCaseAdapter @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val autoVerificationUseCase: AutoVerificationUseCase
) {

    /**
     * onSuccess receives the same VerificationData object the caller passed in, not data taken
     * from the use case response.
     */
    fun autoVerificationForJava(
        verificationData: VerificationData,
        onSuccess: Consumer<VerificationData>,
        onError: Consumer<ErrorModelNew>
    ) {
        autoVerification(verificationData, { onSuccess.accept(it) }, { onError.accept(it) })
    }

    fun getUserInfoForJava(
        onSuccess: Consumer<UserInfo>,
        onError: Consumer<ErrorModelNew>
    ) {
        getUserInfo({ onSuccess.accept(it) }, { onError.accept(it) })
    }

    // Runs the use case on IO and delivers the outcome on the main thread
    private fun autoVerification(
        verificationData: VerificationData,
        onSuccess: (VerificationData) -> Unit,
        onError: (ErrorModelNew) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = autoVerificationUseCase(verificationData = verificationData)) {
                is ResponseResult.Success -> {
                    // The Success payload is ignored here, and the input verificationData is
                    // echoed back instead.
                    withContext(Dispatchers.Main) { onSuccess(verificationData) }
                }

                is ResponseResult.Error -> {
                    withContext(Dispatchers.Main) { onError(response.error) }
                }
            }
        }
    }

    /**
     * Follows the same IO-then-Main pattern as autoVerification, but on success it forwards
     * response.data from the use case.
     */
    private fun getUserInfo(
        onSuccess: (UserInfo) -> Unit,
        onError: (ErrorModelNew) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = getUserInfoUseCase()) {
                is ResponseResult.Success -> {
                    withContext(Dispatchers.Main) { onSuccess(response.data) }
                }

                is ResponseResult.Error -> {
                    withContext(Dispatchers.Main) { onError(response.error) }
                }
            }
        }
    }
}
