/*
 * Implements the token manager on top of the HTTP API, where invalidation is a single attempt and
 * creation is wrapped in a retry component.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.retry.RequestRetryComponent
import ru.rustore.sdk.pushclient.u.PushToken

public class RetryingPushTokenManager(
    private val api: PushTokenHttpApi,
    private val logger: Logger,
) : PushTokenManager {

    override suspend fun invalidateToken(token: String): Result<Unit> {
        return api.invalidateToken(token)
    }

    override suspend fun createToken(token: String, clientId: ClientId?): Result<PushToken> {
        // A new component and back-off are built on each call, so no retry state carries over from
        // one createToken call to the next.
        val component = PushTokenRetryComponent(
            logger = logger,
            backOff = RequestRetryComponent.createDefaultBackOffForRequest(),
        )
        return component.invoke {
            api.createToken(token, clientId)
        }
    }
}
