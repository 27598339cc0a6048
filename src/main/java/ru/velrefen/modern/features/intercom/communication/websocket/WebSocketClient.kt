/*
 * A socket client contract that connects, sends method calls with parameters, streams messages of
 * type T and closes.
 */
package ru.velrefen.modern.features.intercom.communication.websocket

import kotlinx.coroutines.flow.Flow

internal interface WebSocketClient<T> {

    val incomingMessages: Flow<T>

    fun sendJson(method: String, params: Map<String, Any?>)

    suspend fun connect()

    fun close()
}
