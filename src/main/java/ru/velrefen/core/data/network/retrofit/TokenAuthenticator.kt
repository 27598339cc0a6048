/*
 * OkHttp authenticator that refreshes JWT tokens by blocking on JwtHelper, then retries the
 * rejected request with the new access token in the Authorization header.
 */
package ru.velrefen.core.data.network.retrofit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.helpers.JwtHelper

@Singleton
class TokenAuthenticator @Inject constructor() : Authenticator {
    /**
     * Counts consecutive failed refreshes; any success resets it to zero.
     */
    var attempts = 0

    override fun authenticate(route: Route?, response: Response): Request? {
        // After three failures it broadcasts JwtRefreshTokenExpired and returns null, which tells
        // OkHttp to stop retrying.
        if (attempts == 3) {
            GlobalEventProvider.sendEvent(GlobalEvent.JwtRefreshTokenExpired)
            return null
        }
        val newAccessToken = try {
            runBlocking {
                JwtHelper.updateTokens()
                JwtHelper.getAccessToken()
            }
        } catch (e: Exception) {
            null
        }
        return if (newAccessToken != null) {
            attempts = 0
            response.request.newBuilder()
                .header("Authorization", newAccessToken)
                .build()
        } else {
            attempts++
            null
        }
    }
}
