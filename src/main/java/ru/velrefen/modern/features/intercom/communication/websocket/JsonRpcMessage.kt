/*
 * Represents JSON-RPC messages as a closed set of three cases: a result reply, a coded error
 * reply, or a method notification.
 */
package ru.velrefen.modern.features.intercom.communication.websocket

import org.json.JSONObject

internal sealed class JsonRpcMessage {
    data class Result(val id: Int?, val result: String?) : JsonRpcMessage()
    data class Error(val id: Int?, val code: Int, val message: String) : JsonRpcMessage()
    data class Notification(val method: String, val params: JSONObject) : JsonRpcMessage()
}
