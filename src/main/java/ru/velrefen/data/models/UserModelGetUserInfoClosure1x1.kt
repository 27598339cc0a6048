/*
 * Reports loaded user info, or an error, from a response that may itself be absent, and is run as
 * a suspending coroutine block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the loaded user info on to the info or error listener. */
internal class UserModelGetUserInfoClosure1x1(
    private val response: Response<UserInfo>?,
    private val userInfoListener: UserModelOperations.UserInfoListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response falls into the error branch alongside non-2xx ones, so
        // ErrorParser.parseError may receive null here; a 2xx can still pass a null body.
        if (response != null && response.isSuccessful) {
            userInfoListener.onUserInfoLoaded(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
