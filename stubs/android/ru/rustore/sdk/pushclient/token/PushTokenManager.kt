// Stand-in for the RuStore push SDK token manager interface (ru.rustore.sdk:pushclient): only the
// members the SDK pieces in the tree implement.
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import ru.rustore.sdk.pushclient.u.PushToken

interface PushTokenManager {
    suspend fun invalidateToken(token: String): Result<Unit>

    suspend fun createToken(token: String, clientId: ClientId?): Result<PushToken>
}
