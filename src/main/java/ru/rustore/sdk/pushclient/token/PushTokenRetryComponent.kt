/*
 * Decides which failed token requests should be tried again, for a retry component that spaces out
 * its attempts with the given back-off.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.core.backoff.BackOff
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

internal class PushTokenRetryComponent(
    logger: Logger,
    backOff: BackOff,
) : RequestRetryComponent(backOff) {

    override val logger: Logger = logger.createLogger("PushTokenRequestRetryComponent")

    /**
     * I/O errors are always retried; HTTP errors are retried only for 429 or 5xx, so 503 returns
     * true and 404 returns false.
     */
    override fun isRetryableError(exception: Throwable): Boolean {

        return when (exception) {
            is IOException -> return true
            is VkpnsRequestException -> {
                when (exception.httpStatusCode) {
                    429 -> true

                    in 500..599 -> true

                    else -> false
                }
            }

            else -> false
        }
    }
}
