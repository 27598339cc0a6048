/*
 * Registers and revokes push tokens against a remote project endpoint over OkHttp, with each
 * outcome returned as a Result rather than thrown. Both methods follow the same path: build a JSON
 * body, build a URL from the host provider and project id, post it, wait for the response, then
 * read the body on the IO dispatcher. The response is classified in a fixed order: an error
 * payload in the body first, then the HTTP status. Exceptions raised while waiting for or parsing
 * the response are returned as failures. Beyond the injected client, project id and host provider,
 * no state is kept between calls.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.HostInfoProvider
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.rustore.sdk.pushclient.u.PushToken

class PushTokenHttpApi(
    private val httpClient: OkHttpClient,
    private val projectId: String,
    private val hostInfoProvider: HostInfoProvider,
) {
    /**
     * Succeeds only when the body has no error payload and the status is 2xx; an error payload
     * makes it fail even on a 2xx status.
     */
    suspend fun invalidateToken(token: String): Result<Unit> {
        val json = JSONObject()
            .put("token", token)
            .toString()
            .toJsonRequestBody()

        val urlBuilder = HttpUrl.Builder()
            .scheme(hostInfoProvider.scheme)
            .host(hostInfoProvider.host)

        // The port is set only when the provider supplies one; otherwise HttpUrl uses the scheme's
        // default, 80 for http and 443 for https.
        hostInfoProvider.port?.let {
            urlBuilder.port(it)
        }

        // addPathSegments splits on the slash, giving two segments, while the project id goes in
        // as one encoded segment, e.g. v1/projects/<id>/token:invalidate.
        val url = urlBuilder
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:invalidate")
            .build()
        val request = Request.Builder()
            .url(url)
            .post(json)
            .build()

        val call = httpClient.newCall(request)

        return try {
            val response = call.await()

            val body = withContext(Dispatchers.IO) {
                // A missing body is read as empty text, so the checks below always work on a
                // string; string() blocks, hence the IO dispatcher.
                response.body()?.string() ?: ""
            }

            when {
                // Checked before the status so the server's own error code and text are reported
                // instead of the bare HTTP status.
                body.hasErrorBody() -> {
                    val errorResponse = body.parseErrorResponse()
                    Result.failure(
                        VkpnsRequestWithErrorBodyException(
                            message = errorResponse.toString(),
                            httpStatusCode = errorResponse.code
                        )
                    )
                }
                response.isSuccessful -> Result.success(Unit)
                else -> Result.failure(
                    VkpnsRequestException(
                        message = response.message(),
                        httpStatusCode = response.code()
                    )
                )
            }
        } catch (e: Exception) {
            // Failures while awaiting, reading or parsing end up here and reach the caller as a
            // failed Result.
            Result.failure(e)
        }
    }

    suspend fun createToken(
        token: String,
        clientId: ClientId?,
    ): Result<PushToken> {
        // putOpt drops null values, so without a clientId the body carries only auth_token.
        val json = JSONObject()
            .put("auth_token", token)
            .putOpt("client_id", clientId?.clientIdValue)
            .putOpt("client_id_type", clientId?.clientIdType)
            .toString()
            .toJsonRequestBody()

        val urlBuilder = HttpUrl.Builder()
            .scheme(hostInfoProvider.scheme)
            .host(hostInfoProvider.host)

        hostInfoProvider.port?.let {
            urlBuilder.port(it)
        }

        val url = urlBuilder
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:new")
            .build()
        val request = Request.Builder()
            .url(url)
            .post(json)
            .build()

        val call = httpClient.newCall(request)

        return try {
            val response = call.await()

            val body = withContext(Dispatchers.IO) {
                response.body()?.string() ?: ""
            }

            when {
                body.hasErrorBody() -> {
                    val errorResponse = body.parseErrorResponse()
                    Result.failure(
                        VkpnsRequestWithErrorBodyException(
                            message = errorResponse.toString(),
                            httpStatusCode = errorResponse.code
                        )
                    )
                }
                response.isSuccessful -> {
                    // getString throws when the token field is absent; the catch below turns that
                    // into a failed Result.
                    val pushToken = JSONObject(body).getString("token")
                    Result.success(PushToken(pushToken))
                }
                else -> Result.failure(
                    VkpnsRequestException(
                        message = response.message(),
                        httpStatusCode = response.code()
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
