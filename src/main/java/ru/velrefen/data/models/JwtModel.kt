/*
 * Gets a new JWT access token with the saved refresh token. If the server answers unauthorized, it
 * asks for a new refresh token instead. Both requests run in modelScope, then switch to the main
 * dispatcher. There they either pass the phone and response body to setJwtAuthToken or handle the
 * failure. getNewAccessToken can therefore lead into getNewRefreshToken, and a failure there opens
 * the start screen instead of reporting through a listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.core.data.errors.ErrorCodes
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.models.response.JwtResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

object JwtModel : BaseCoroutineModel() {

    /**
     * Returns at once; the outcome shows up later as a saved token, a chained refresh, or an
     * onError call.
     */
    fun getNewAccessToken(phone: String, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        modelScope.launch {
            val jwtApiService = RetrofitManager.getJwtApiService()
            val jwtRefreshToken = SharedPreferencesHelper.getJwtRefreshToken()
            // The request sends only the saved refresh token; phone is used only when the result
            // is saved.
            val tokenAccessResponse: Response<JwtResponse>? = jwtApiService.getNewAccessToken(jwtRefreshToken)
            // Results are handled on the main thread, so the listener and the activity launch run
            // there.
            withContext(Dispatchers.Main) {
                when {
                    tokenAccessResponse?.isSuccessful == true -> {
                        SharedPreferencesHelper.setJwtAuthToken(phone, tokenAccessResponse.body())
                    }
                    // Access token request rejected: fall back to refreshing the token
                    tokenAccessResponse?.code() == ErrorCodes.UNAUTHORIZED_CODE -> {
                        getNewRefreshToken(phone, onErrorListener)
                    }
                    else -> {
                        // Any status other than success or unauthorized is turned by ErrorParser
                        // into the error given to the listener.
                        onErrorListener?.onError(ErrorParser.parseError(tokenAccessResponse!!))
                    }
                }
            }
        }
    }

    fun getNewRefreshToken(phone: String, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) {
        modelScope.launch {
            val jwtApiService = RetrofitManager.getJwtApiService()
            val jwtRefreshToken = SharedPreferencesHelper.getJwtRefreshToken()
            // Sends the same saved refresh token to the refresh endpoint; a successful body
            // replaces the saved token through setJwtAuthToken.
            val tokenRefreshResponse: Response<JwtResponse>? = jwtApiService.getNewRefreshToken(jwtRefreshToken)
            withContext(Dispatchers.Main) {
                if (tokenRefreshResponse?.isSuccessful == true) {
                    SharedPreferencesHelper.setJwtAuthToken(phone, tokenRefreshResponse.body())
                } else {
                    // Refresh failed: send the user back to the start screen
                    StartActivity.open(App.context)
                }
            }
        }
    }
}
