package ru.velrefen.helpers

import android.util.Base64
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.network.JwtAuthApi

/**
 * Holds the JWT pair through LocalSettingsHelper: hands out the access token, and refreshes it
 * with the refresh token when it has expired or the server has refused it.
 */
object JwtHelper {

    /**
     * A token this close to its exp claim counts as expired, so it does not run out in flight.
     */
    private const val EXPIRY_MARGIN_MS = 30_000L

    /**
     * Null until init runs. Before that, refresh throws IllegalStateException, which
     * getAccessToken swallows.
     */
    private var jwtAuthApi: JwtAuthApi? = null

    /**
     * One refresh at a time; requests that find an expired token wait for the running refresh.
     */
    private val refreshMutex = Mutex()

    fun init(api: JwtAuthApi) {
        jwtAuthApi = api
    }

    /**
     * The stored access token, refreshed first when it has expired; empty when none is stored. A
     * failed refresh leaves the old token, and the server's 401 then goes to TokenAuthenticator.
     */
    suspend fun getAccessToken(): String {
        val token = LocalSettingsHelper.accessToken
        // Without a refresh token, an expired token is returned as stored. The mutex is taken only
        // for expired tokens, so valid ones never wait.
        if (token != null && isExpired(token) && LocalSettingsHelper.refreshToken != null) {
            refreshMutex.withLock {
                // Another request may have refreshed the token while this one waited.
                if (LocalSettingsHelper.accessToken == token) runCatching { refresh() }
            }
        }
        return LocalSettingsHelper.accessToken ?: ""
    }

    /**
     * Trades the refresh token for a new access token. Throws when there is no API or refresh
     * token, or the server refuses.
     */
    suspend fun updateTokens() = refreshMutex.withLock { refresh() }

    fun clear() {
        LocalSettingsHelper.clearJwtTokens()
    }

    private suspend fun refresh() {
        val api = jwtAuthApi ?: throw IllegalStateException("JwtHelper.init was not called")
        val refreshToken = LocalSettingsHelper.refreshToken ?: throw IllegalStateException("No refresh token")
        val response = api.getNewAccessToken(refreshToken)
        val accessToken = response.body()?.accessToken
        // A success status with no access token counts as a failure too, so nothing is stored
        // halfway.
        if (!response.isSuccessful || accessToken == null) throw IOException("Token refresh failed: ${response.code()}")
        LocalSettingsHelper.accessToken = accessToken
        // The server may rotate the refresh token too; otherwise the old one stays.
        response.body()?.refreshToken?.let { LocalSettingsHelper.refreshToken = it }
    }

    /**
     * Reads exp (seconds) from the base64url payload; a token without a readable exp is left for
     * the server to judge.
     */
    private fun isExpired(token: String): Boolean {
        val exp = try {
            // Only the payload, the second dot-separated part, is decoded. A token with fewer
            // parts throws here and counts as not expired.
            val payload = String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            JSONObject(payload).optLong("exp", 0L)
        } catch (e: Exception) {
            0L
        }
        // Example: exp 1700000000 gives 1700000000000 ms; minus the 30000 margin, the token counts
        // as expired from 1699999970000 ms on.
        return exp > 0 && exp * 1000 - EXPIRY_MARGIN_MS <= System.currentTimeMillis()
    }
}
