/*
 * Runs a JSON-RPC 2.0 client over an OkHttp WebSocket to the configured endpoint plus "/wsproxy".
 * connect() opens the socket, and the listener's onOpen starts a ping loop on an IO scope. Each
 * incoming text frame is parsed into a Result, Notification or Error message and published on a
 * shared flow. sendJson stamps each request with an increasing id. close() stops the ping, sends a
 * normal close frame and cancels the scope.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.features.intercom.communication.websocket.JsonRpcMessage
import ru.velrefen.modern.features.intercom.communication.websocket.WebSocketClient
import timber.log.Timber

internal class RubetekWebSocketClientImpl : WebSocketClient<JsonRpcMessage> {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var webSocket: WebSocket? = null
    private var pingJob: Job? = null
    /**
     * Lazy, so the endpoint is read once, on first connect; later endpoint changes do not reach
     * this instance.
     */
    private val url by lazy { LocalSettingsHelper.endpoint + "/wsproxy" }

    private val client: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        builder.addInterceptor(loggingInterceptor).build()
    }

    /**
     * A new collector first receives the latest message. With 64 extra slots and DROP_OLDEST,
     * tryEmit never fails, and a slow collector loses the oldest messages instead.
     */
    private val _incomingMessages =
        MutableSharedFlow<JsonRpcMessage>(
            replay = 1,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val incomingMessages: SharedFlow<JsonRpcMessage> = _incomingMessages

    /**
     * Starts at 1 and rises after every sendJson call, including calls made while no socket
     * exists.
     */
    private var messageId = 1

    private val socketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.tag(LOG_TAG).d("${LOG_PREFIX} Received message: $text")
            try {
                val json = JSONObject(text)
                // A missing id becomes null. So does an explicit -1, since -1 is the default
                // value: {"id":-1} gives a null id.
                val id = json.optInt("id", -1).takeIf { it != -1 }
                when {
                    json.has("result") -> {
                        val result = json.getString("result")
                        _incomingMessages.tryEmit(JsonRpcMessage.Result(id, result))
                    }

                    // "params" must be a JSON object; otherwise getJSONObject throws, and the
                    // catch below logs the error and drops the frame.
                    json.has("method") && json.has("params") -> {
                        val method = json.getString("method")
                        val params = json.getJSONObject("params")
                        _incomingMessages.tryEmit(JsonRpcMessage.Notification(method, params))
                    }

                    json.has("error") -> {
                        val error = json.getJSONObject("error")
                        _incomingMessages.tryEmit(
                            JsonRpcMessage.Error(
                                id,
                                error.getInt("code"),
                                error.getString("message")
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any parse failure emits nothing, and the flow's consumers never learn of the bad
                // frame.
                Timber.tag(LOG_TAG).e("${LOG_PREFIX} onMessage Error ${e.message}")
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag(LOG_TAG).d("${LOG_PREFIX} Connection opened")
            // Pinging begins only after the handshake succeeds, not when connect() returns.
            startPing()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag(LOG_TAG).d("${LOG_PREFIX} Connection failed: ${t.message}")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag(LOG_TAG).d("${LOG_PREFIX} Connection closed. Code: $code, Reason: $reason")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag(LOG_TAG).d("${LOG_PREFIX} Closing connection. Code: $code, Reason: $reason")
        }
    }

    override suspend fun connect() {
        val request = Request.Builder()
            .url(url)
            .build()

        // newWebSocket returns at once and the handshake happens asynchronously, so connect() can
        // return before onOpen runs.
        webSocket = client.newWebSocket(request, socketListener)
    }

    private fun startPing() {
        pingJob = scope.launch {
            while (isActive) {
                sendJson(method = "webrtc_ping", emptyMap())
                // The first ping is sent immediately on open, then one every 14 seconds until the
                // job or scope is cancelled.
                delay(14000)
            }
        }
    }

    override fun sendJson(method: String, params: Map<String, Any?>) {
        val payload = JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", method)
            put("id", messageId)
            put("params", JSONObject(params))
        }

        // With no socket, nothing is sent, but the payload is still logged and the id still
        // advances.
        webSocket?.send(payload.toString())
        Timber.tag(LOG_TAG).d("${LOG_PREFIX} Send message: $payload")
        messageId++
    }

    override fun close() {
        pingJob?.cancel()
        // Code 1000 is the WebSocket normal-closure status.
        webSocket?.close(1000, "Closed by client")
        // After this the scope cannot run new coroutines, so a later onOpen could not restart
        // pinging.
        scope.cancel()
    }

    private companion object {
        const val LOG_PREFIX = "⚡"
        const val LOG_TAG = "RUBETEK_WSS"
    }
}
