// Part of the backend stand-in: the intercom service under <endpoint>/smartlink/ (intercoms and cameras per address,
// open the door, rename, call pickup/hangup, SDP answer for a WebRTC offer) and the video signalling websocket at
// /wsproxy: JSON-RPC 2.0 with auth, webrtc_open (answered by an SDP offer), webrtc_sdp, webrtc_ice_candidate,
// webrtc_ping and webrtc_close. No media flows: the SDP is a well-formed description of a stream it never sends.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.security.SecureRandom

private fun rnd(n: Int) = (1..n).map { "abcdefghijklmnopqrstuvwxyz0123456789"[SecureRandom().nextInt(36)] }.joinToString("")
private fun fingerprint() = (1..32).joinToString(":") { "%02X".format(SecureRandom().nextInt(256)) }

/** An SDP offer of one video (H264) and one audio (Opus) stream sent by the intercom or camera. */
fun sdpOffer(): String = listOf(
    "v=0", "o=- ${System.currentTimeMillis()} 2 IN IP4 0.0.0.0", "s=-", "t=0 0", "a=group:BUNDLE 0 1", "a=msid-semantic: WMS stream",
    "m=video 9 UDP/TLS/RTP/SAVPF 96", "c=IN IP4 0.0.0.0", "a=ice-ufrag:${rnd(8)}", "a=ice-pwd:${rnd(24)}", "a=fingerprint:sha-256 ${fingerprint()}",
    "a=setup:actpass", "a=mid:0", "a=sendonly", "a=rtcp-mux", "a=rtpmap:96 H264/90000", "a=fmtp:96 packetization-mode=1;profile-level-id=42e01f",
    "m=audio 9 UDP/TLS/RTP/SAVPF 111", "c=IN IP4 0.0.0.0", "a=mid:1", "a=sendonly", "a=rtcp-mux", "a=rtpmap:111 opus/48000/2",
).joinToString("\r\n", postfix = "\r\n")

/** The answer to a client's SDP offer: each offered media section accepted with its first codec, sent one way to the client. */
fun sdpAnswer(offer: String): String {
    val sections = offer.split(Regex("\r?\n(?=m=)")).drop(1)
    if (sections.isEmpty()) bad("В описании SDP нет потоков")
    val head = listOf("v=0", "o=- ${System.currentTimeMillis()} 2 IN IP4 0.0.0.0", "s=-", "t=0 0")
    val ufrag = rnd(8); val pwd = rnd(24); val fp = fingerprint()
    return (head + sections.flatMap { s ->
        val lines = s.lines().map { it.trim() }
        val m = lines.first().split(' ')
        val pt = m.getOrNull(3) ?: bad("Неверная строка потока SDP")
        listOfNotNull("${m[0]} 9 ${m[2]} $pt", "c=IN IP4 0.0.0.0", "a=ice-ufrag:$ufrag", "a=ice-pwd:$pwd", "a=fingerprint:sha-256 $fp", "a=setup:active",
            lines.firstOrNull { it.startsWith("a=mid:") }, if (lines.any { it == "a=sendonly" }) "a=recvonly" else "a=sendonly", "a=rtcp-mux",
            lines.firstOrNull { it.startsWith("a=rtpmap:$pt ") }, lines.firstOrNull { it.startsWith("a=fmtp:$pt ") })
    }).joinToString("\r\n", postfix = "\r\n")
}

private class JsonRpcSession(val stub: BackendStub) : WebSocketListener() {
    var device: String? = null

    override fun onMessage(webSocket: WebSocket, text: String) = synchronized(stub) {
        val msg = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
        // Ids are read as numbers, while JSON-RPC 2.0 also allows string ids. A request without an
        // id, which JSON-RPC 2.0 treats as a notification that gets no response, is still answered
        // here.
        val id = msg?.get("id")?.takeIf { it.isJsonPrimitive }?.asInt
        fun reply(result: String) = webSocket.send(stub.gson.toJson(mapOf("jsonrpc" to "2.0", "id" to id, "result" to result)))
        fun error(code: Int, message: String) = webSocket.send(stub.gson.toJson(mapOf("jsonrpc" to "2.0", "id" to id, "error" to mapOf("code" to code, "message" to message))))
        fun notify(method: String, params: Map<String, Any?>) = webSocket.send(stub.gson.toJson(mapOf("jsonrpc" to "2.0", "method" to method, "params" to params)))
        val params = msg?.obj("params") ?: JsonObject()
        when (val method = msg?.str("method")) {
            // A reply of -32700 covers both text that is not a JSON object and an object without a
            // method. JSON-RPC 2.0 keeps -32700 for unparsable JSON, uses -32600 for an invalid
            // request, and accepts an array as a batch, which fails here.
            null -> error(-32700, "Parse error")
            "auth" -> {
                val token = params.str("token")
                device = (stub.state.intercoms.firstOrNull { it.webrtcToken == token }?.name ?: stub.state.cameras.firstOrNull { it.webrtcToken == token }?.name)
                if (device != null) reply("success") else error(401, "Bad token")
            }
            "webrtc_ping" -> reply("pong")
            else -> when {
                device == null -> error(401, "Not authorized")
                method == "webrtc_open" -> {
                    reply("success")
                    notify("webrtc_sdp", mapOf("type" to "offer", "sdp" to sdpOffer()))
                    notify("webrtc_ice_candidate", mapOf("sdpMid" to "0", "sdpMLineIndex" to 0, "candidate" to "candidate:1 1 udp 2122260223 stand-in.local 40000 typ host"))
                }
                method == "webrtc_sdp" -> if (params.str("type") == "answer" && params.str("sdp")?.startsWith("v=0") == true) reply("success") else error(-32602, "Expected an SDP answer")
                method == "webrtc_ice_candidate" -> if (params.str("candidate") != null) reply("success") else error(-32602, "No candidate")
                method == "webrtc_close" -> { reply("success"); webSocket.close(1000, "Closed") }
                else -> error(-32601, "Method not found: $method")
            }
        }
        Unit
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
}

private fun BackendStub.intercomJson(i: Intercom) = mapOf(
    "id" to i.id, "name" to i.name, "hasCalls" to i.hasCalls, "hasCamera" to i.hasCamera, "configurationItemId" to i.itemId,
    "cameraPreviewUrl" to url + "files/photos/intercom${i.id}.png", "notifyMeAboutCalls" to i.notifyMeAboutCalls, "provider" to i.provider,
    "webrtcToken" to i.webrtcToken,
)

fun BackendStub.intercomApi() {
    fun Call.intercom(): Intercom {
        val u = user()
        val i = state.intercoms.firstOrNull { it.id == id() } ?: notFound("Домофон не найден")
        stub.ownItem(u, i.itemId)
        return i
    }
    on("GET smartlink/intercoms/by-item/{itemId}") { val item = stub.ownItem(user(), id("itemId")); state.intercoms.filter { it.itemId == item.id }.map { stub.intercomJson(it) } }
    on("GET smartlink/cameras/by-item/{itemId}") {
        val item = stub.ownItem(user(), id("itemId"))
        state.cameras.filter { it.itemId == item.id }.map {
            mapOf("id" to it.id, "name" to it.name, "previewUrl" to stub.url + "files/photos/camera${it.id}.png", "provider" to it.provider, "webrtcToken" to it.webrtcToken)
        }
    }
    on("POST smartlink/intercoms/{id}/open-door") {
        val i = intercom()
        i.doorOpenings += iso()
        mapOf("openedForSeconds" to i.openSeconds)
    }
    on("POST smartlink/intercoms/{id}/settings/name") {
        intercom().name = json.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: bad("Введите название"); Unit
    }
    on("POST smartlink/intercoms/{id}/webrtc") { intercom(); mapOf("sdp" to sdpAnswer(text)) }
    fun Call.call(state: String) {
        val u = user()
        val i = stub.state.intercoms.firstOrNull { it.sipIdentifier == v("identifier") } ?: notFound("Звонок не найден")
        stub.ownItem(u, i.itemId)
        i.callState = state
    }
    on("POST smartlink/intercoms/rubetek/{identifier}/pickup") { call("ACTIVE") }
    on("POST smartlink/intercoms/rubetek/{identifier}/hangup") { call("IDLE") }
    on("GET wsproxy") { MockResponse().withWebSocketUpgrade(JsonRpcSession(stub)) }
}
