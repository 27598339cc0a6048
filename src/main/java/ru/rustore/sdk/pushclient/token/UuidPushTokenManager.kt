/*
 * Implements the token manager without any network: invalidation always succeeds, and creation
 * ignores its arguments and returns a random UUID string as the token.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import ru.rustore.sdk.pushclient.u.PushToken
import java.util.UUID

class UuidPushTokenManager : PushTokenManager {
    override suspend fun invalidateToken(token: String): Result<Unit> = Result.success(Unit)

    /**
     * Each call yields a new random value, so two calls never hand back the same token in
     * practice.
     */
    override suspend fun createToken(
        token: String,
        clientId: ClientId?
    ): Result<PushToken> = Result.success(PushToken(UUID.randomUUID().toString()))
}
