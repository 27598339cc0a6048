/*
 * Maintains one STOMP-over-WebSocket chat connection on OkHttp and exposes connection state as a
 * StateFlow and decoded chat messages as a SharedFlow. openWebSocket builds an authorised request
 * on an IO coroutine, OkHttp then calls onOpen, which sends a STOMP CONNECT, and the server's
 * CONNECTED frame triggers the chat subscription. Incoming text passes through onMessage, where a
 * bare newline heartbeat is echoed and everything else is parsed into a frame and dispatched by
 * command. Failures and protocol-error closes tear the socket down and schedule delayed reconnects
 * up to a fixed cap.
 */
package ru.zalsarel.network.websockets

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.websocket.StompMessage

class WebSocketManager : WebSocketListener() {
    private val client = OkHttpClient()
    private val gson = Gson()
    private var webSocket: WebSocket? = null
    private var chatId: Long? = null
    private var reconnectJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Counts consecutive reconnects toward MAX_RECONNECT_ATTEMPTS; it is reset by openWebSocket
     * and by a successful CONNECTED frame.
     */
    private var reconnectAttempts = 0

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _connectionStatus = MutableStateFlow(false)
    val connectionStatus : StateFlow<Boolean> = _connectionStatus.asStateFlow()

    /**
     * With no replay or buffer, messages emitted while nothing is collecting are dropped.
     */
    private val _messages = MutableSharedFlow<StompMessage>()
    val newMessagesFlow: Flow<StompMessage> = _messages.asSharedFlow()

    fun openWebSocket(chatId: Long) {
        this.chatId = chatId
        reconnectAttempts = 0
        // Runs after chatId and the counter are set, because close() leaves them alone but cancels
        // any earlier connect job and socket.
        close()

        connectJob = scope.launch {

            val jwtAccessToken = ChatConfigManager.tokenProvider
                ?.getJwtAccessToken()

            val url = ChatConfigManager.baseUrl.replace("https", "wss") + "/api/ws"
            val request = Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer $jwtAccessToken")
                .build()
            // If close() cancelled this job while the token was being fetched, no socket is
            // created.
            if (!isActive) return@launch
            webSocket = client.newWebSocket(request, this@WebSocketManager)
        }
    }

    fun close() {
        connectJob?.cancel()
        connectJob = null
        webSocket?.close(SOCKET_CLOSED_BY_USER_CODE, SOCKET_CLOSED_BY_USER_REASON)
        reconnectJob?.cancel()
        reconnectJob = null
        webSocket = null
        // StateFlow.tryEmit always succeeds, so the status is set to false synchronously.
        _connectionStatus.tryEmit(false)
    }

    fun sendMessage(comment: RequestComment) {
        // Nothing is sent before openWebSocket has set a chat id, and nothing is sent while the
        // socket is null.
        chatId?.let {
            val jsonData = gson.toJson(comment)
            val message = StompHelper.buildMessage(it, jsonData)
            webSocket?.send(message)
        }
    }

    private fun reconnect() {
        // With 15 attempts 5000 ms apart, retrying gives up after about 75 seconds of failures.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) return

        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(RECONNECT_DELAY)
            reconnectAttempts++
            Log.e(LOG_TAG, "Reconnect stomp-error: $reconnectAttempts")
            // openWebSocket resets the counter to zero, so the value is saved and restored to keep
            // counting toward the cap.
            val attempts = reconnectAttempts
            chatId?.let { openWebSocket(it) }
            reconnectAttempts = attempts
        }
    }

    private fun subscribeToChat() {
        // Connected is reported only after the STOMP handshake, not when the socket opens.
        _connectionStatus.tryEmit(true)
        reconnectAttempts = 0
        reconnectJob?.cancel()

        chatId?.let {
            val message = StompHelper.buildSubscribeMessage(it)
            webSocket?.send(message)
        }
    }

    private fun handleMessage(message: String) {
        val stompFrame = try {
            StompHelper.buildStompFrame(message)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error parse stomp-frame:  ${e.message}")
            return
        }

        // Frames that fail to parse have already been logged and dropped above.
        when(stompFrame.command) {
            StompCommand.CONNECTED -> subscribeToChat()
            StompCommand.MESSAGE -> handleMessageCommand(stompFrame)
            StompCommand.RECEIPT -> handleReceiptCommand(stompFrame)
            StompCommand.ERROR -> handleErrorCommand(stompFrame)
            else -> {
                Log.e(LOG_TAG, "Error stomp-command: ${stompFrame.command}")
            }
        }
    }

    private fun handleMessageCommand(frame: StompFrame) {
        frame.body?.let { body ->
            scope.launch {
                try {
                    val message = gson.fromJson(body, StompMessage::class.java)
                    _messages.emit(message)
                    Log.d(LOG_TAG, "Message received: $message")
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Error parse stomp-message: ${e.message}")
                }
            }
        } ?: Log.e(LOG_TAG, "Error empty stomp-message")
    }

    private fun handleReceiptCommand(frame: StompFrame) {
        val receiptId = frame.headers["receipt-id"] ?: "unknown receipt-id"
        Log.d(LOG_TAG, "Stomp receipt: $receiptId")
    }

    private fun handleErrorCommand(frame: StompFrame) {
        val errorBody = frame.body ?: "unknown error"
        Log.e(LOG_TAG, "Stomp-error: $errorBody")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d(LOG_TAG, "WebSocket opened")
        scope.launch {
            val jwtAccessToken = ChatConfigManager.tokenProvider
                ?.getJwtAccessToken()
                ?: ""
            val connect = StompHelper.buildConnectMessage(jwtAccessToken)
            webSocket.send(connect)
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d(LOG_TAG, "WebSocket message: $text")

        // Обработка heart-beat от сервера
        when {
            // The bare newline is echoed back and is never parsed as a STOMP frame.
            text == HEART_BEAT -> {
                webSocket.send(HEART_BEAT)
                return
            }
            else -> {
                handleMessage(text)
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d(LOG_TAG, "WebSocket closing: $code $reason")
        // Events from a socket that has already been replaced or closed are ignored, so they
        // cannot tear down the current connection.
        if (webSocket !== this.webSocket) return
        close()
        // Only close code 1002 (protocol error) schedules a reconnect, and a normal 1000 close
        // does not.
        if (code == SOCKET_CONNECTION_ERROR_CODE) {
            reconnect()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e(LOG_TAG, "WebSocket failure: ${t.message}")
        // Unlike onClosing, failures are not checked against the current socket, so any failure
        // closes the connection and schedules a retry.
        close()
        reconnect()
    }

    companion object {
        private const val SOCKET_CLOSED_BY_USER_REASON = "User closed connection"
        /**
         * 1000 is the normal-closure code defined by the WebSocket standard.
         */
        private const val SOCKET_CLOSED_BY_USER_CODE = 1000
        private const val SOCKET_CONNECTION_ERROR_CODE = 1002
        private const val RECONNECT_DELAY = 5000L
        private const val MAX_RECONNECT_ATTEMPTS = 15
        private const val HEART_BEAT = "\n"
        private const val LOG_TAG = "WSS"
    }
}
