// Part of the backend stand-in: the request chat — its REST calls (history pages, new comment, file upload) and its
// websocket at /api/ws, a frame-level STOMP 1.2 subset (CONNECT/CONNECTED, SUBSCRIBE, SEND, MESSAGE, DISCONNECT):
// a comment made by anyone (the app, or another party through postMessage) reaches every subscriber of the request.
package stubserver

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class ChatSub(val socket: WebSocket, val id: String, val ticketId: Long, val userId: Long)

fun BackendStub.commentJson(c: Comment, viewer: User?) = mapOf(
    "id" to c.id, "commentId" to c.id, "ticketId" to c.ticketId, "creationDate" to c.creationDate, "message" to c.message,
    "author" to mapOf("id" to c.contactId, "contactId" to c.contactId, "name" to c.author), "files" to c.files.map { fileJson(it) },
    "myComment" to (viewer?.contactId == c.contactId), "isSynchronized" to true,
)

/** Adds a comment to a request and sends it to the chat's subscribers (callers check that it says something). */
fun BackendStub.addComment(t: Ticket, contactId: Long, author: String, text: String, files: MutableList<FileRef> = mutableListOf()): Comment {
    val c = Comment(state.id(), t.id, contactId, author, text.trim(), iso(), files)
    state.comments += c
    t.utime = c.creationDate
    broadcast(c, "UPDATED_OR_CREATED")
    return c
}

fun BackendStub.broadcast(c: Comment, type: String) {
    val body = gson.toJson(mapOf("type" to type, "body" to commentJson(c, null) - "myComment" - "id" - "isSynchronized"))
    chatSubs.filter { it.ticketId == c.ticketId }.forEach { s ->
        s.socket.send(frame("MESSAGE", mapOf("destination" to "/topic/lk/tickets/${c.ticketId}/chat", "subscription" to s.id,
            "message-id" to "${c.id}-${s.id}", "content-type" to "application/json"), body))
    }
}

private fun frame(command: String, headers: Map<String, String>, body: String = "") =
    command + "\n" + headers.entries.joinToString("") { "${it.key}:${it.value}\n" } + "\n" + body + "\u0000"

/** One client's STOMP session over the websocket. */
private class StompSession(val stub: BackendStub, var user: User?) : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, text: String) { synchronized(stub) { handle(webSocket, text) } }

    private fun handle(webSocket: WebSocket, text: String) {
        if (text.isBlank()) { webSocket.send("\n"); return }
        val raw = text.trimStart('\n', '\r').removeSuffix("\u0000")
        val head = raw.substringBefore("\n\n")
        // Any content-length header is ignored. The body is everything after the first blank line,
        // less one trailing NUL. STOMP 1.2 instead reads exactly content-length bytes when the
        // header is present.
        val body = raw.substringAfter("\n\n", "")
        val lines = head.lines()
        // Header values are taken as written, without the STOMP 1.2 unescaping of \c, \n, \r and
        // \\. A repeated header keeps its last value, where STOMP 1.2 uses the first. frame()
        // writes values unescaped too.
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
        fun error(message: String) { webSocket.send(frame("ERROR", mapOf("message" to message))); webSocket.close(1000, message) }
        when (lines.first().trim()) {
            "CONNECT", "STOMP" -> {
                headers["Authorization"]?.let { h -> stub.session(h, "access")?.let { user = stub.userById(it.userId) } }
                if (user == null) error("Unauthorized")
                else webSocket.send(frame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0", "server" to "stand-in")))
            }
            "SUBSCRIBE" -> {
                val ticketId = Regex("/topic/lk/tickets/(\\d+)/chat").find(headers["destination"].orEmpty())?.groupValues?.get(1)?.toLong()
                val t = stub.state.requests.firstOrNull { it.id == ticketId && it.userId == user?.id }
                if (t == null) error("No such chat") else stub.chatSubs += ChatSub(webSocket, headers["id"] ?: "sub-0", t.id, user!!.id)
            }
            "UNSUBSCRIBE" -> stub.chatSubs.removeAll { it.socket == webSocket && it.id == headers["id"] }
            "SEND" -> {
                val ticketId = Regex("/app/lk/tickets/(\\d+)/chat").find(headers["destination"].orEmpty())?.groupValues?.get(1)?.toLong()
                val t = stub.state.requests.firstOrNull { it.id == ticketId && it.userId == user?.id } ?: return error("No such chat")
                val json = runCatching { com.google.gson.JsonParser.parseString(body).asJsonObject }.getOrNull() ?: return error("Bad body")
                val u = user!!
                runCatching { if (json.str("message", "text").isNullOrBlank()) bad("Напишите сообщение"); stub.addComment(t, u.contactId, listOfNotNull(u.firstName, u.lastName).joinToString(" "), json.str("message", "text").orEmpty()) }
                    .onFailure { error(it.message ?: "Bad message") }
                headers["receipt"]?.let { webSocket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
            }
            "DISCONNECT" -> {
                headers["receipt"]?.let { webSocket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
                webSocket.close(1000, "Bye")
            }
            else -> error("Unsupported frame")
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = synchronized(stub) {
        stub.chatSubs.removeAll { it.socket == webSocket }; webSocket.close(1000, null); Unit
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(stub) {
        stub.chatSubs.removeAll { it.socket == webSocket }; Unit
    }
}

fun BackendStub.chatApi() {
    on("GET api/api/publiccomments") {
        val u = user()
        val t = ticket(u, q("ticketId")?.toLongOrNull() ?: bad("Не указана заявка"))
        t.notifications.remove("MESSAGE_NOTIFY")
        page(sorted(state.comments.filter { it.ticketId == t.id }.map { stub.commentJson(it, u) }, "id,desc"))
    }
    on("POST api/api/publiccomments") {
        val u = user()
        val t = ticket(u, json.num("ticketId", "requestId")?.toLong() ?: bad("Не указана заявка"))
        if (isCompleted(t)) bad("Чат выполненной заявки закрыт")
        // The app posts the comment, then uploads its files to it: a comment declaring files may have no text.
        if (json.str("message", "text").isNullOrBlank() && json.arr("files").isEmpty()) bad("Напишите сообщение")
        stub.commentJson(stub.addComment(t, u.contactId, listOfNotNull(u.firstName, u.lastName).joinToString(" "), json.str("message", "text").orEmpty()), u)
    }
    on("POST api/api/publiccomments/file/{ticketCommentId}") {
        val u = user()
        val c = state.comments.firstOrNull { it.id == id("ticketCommentId") && it.contactId == u.contactId } ?: notFound("Комментарий не найден")
        val files = storeFiles().ifEmpty { bad("Нет файла") }
        c.files += files
        stub.broadcast(c, "UPDATED_OR_CREATED")
        stub.commentJson(c, u)
    }
    // The STOMP endpoint: the upgrade needs a valid access token (Authorization: Bearer ...), as CONNECT does.
    on("GET api/ws") {
        val user = stub.session(header("Authorization"), "access")?.let { stub.userById(it.userId) }
        MockResponse().withWebSocketUpgrade(StompSession(stub, user))
    }
}

/** State helper: the dispatcher (or another party) writes in a request's chat; subscribers get it live. */
fun BackendStub.postMessage(ticketId: Long, text: String, author: String = "Диспетчер"): Long = synchronized(this) {
    val t = state.requests.first { it.id == ticketId }
    t.notifications += "MESSAGE_NOTIFY"
    addComment(t, 900, author, text).id
}
