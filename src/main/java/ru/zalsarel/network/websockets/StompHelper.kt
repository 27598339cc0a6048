/*
 * Builds outgoing STOMP text frames and parses incoming ones. CONNECT carries the bearer token,
 * SUBSCRIBE targets a per-chat topic and SEND posts JSON to a per-chat app destination. All three
 * go through buildStompMessage, which writes the command line, the header lines, a blank line, the
 * body and a NUL terminator. buildStompFrame reads that same layout back.
 */
package ru.zalsarel.network.websockets

internal object StompHelper {

    private const val NULL_TERMINATOR = "\u0000"
    private const val HEART_BEAT = 10000

    private const val TOPIC_PREFIX = "/topic/lk/tickets"
    private const val APP_PREFIX = "/app/lk/tickets"

    private val ACCEPT_VERSIONS = listOf("1.2", "1.1", "1.0")

    fun buildStompFrame(raw: String): StompFrame {
        // The command and header lines are separated from the body by the first blank line
        val commandMessageBodyPair = raw.split("\n\n", limit = 2)

        val headerPart = commandMessageBodyPair[0]
        val headerLines = headerPart.lines()
        val command = headerLines.first().toStompCommand()

        val headersList = headerLines.drop(1)
        val headers = mutableMapOf<String, String>()

        headersList.forEach { line ->
            val (key, value) = line.split(":", limit = 2).let { it[0] to it[1] }
            headers[key] = value
        }

        // A frame with no blank line gets a null body; otherwise one trailing NUL is stripped, so
        // a MESSAGE whose raw text ends in {} and a NUL yields the body {}.
        val body = commandMessageBodyPair.getOrNull(1)?.removeSuffix(NULL_TERMINATOR)

        return StompFrame(command, headers, body)
    }

    fun buildConnectMessage(accessToken: String): String {
        val command = StompCommand.CONNECT.toString()
        val headers = mutableMapOf<String, String>()

        headers["Authorization"] = "Bearer $accessToken"
        headers["accept-version"] = ACCEPT_VERSIONS.joinToString(",")
        // Offers to send, and asks to receive, heart-beats every 10000 milliseconds.
        headers["heart-beat"] = "$HEART_BEAT,$HEART_BEAT"

        return buildStompMessage(command, headers)
    }

    fun buildSubscribeMessage(chatId: Long): String {
        return buildStompMessage(
            command = StompCommand.SUBSCRIBE.toString(),
            headers = mapOf(
                "id" to "sub-$chatId",
                "destination" to getTopicPath(chatId)
            )
        )
    }

    fun buildMessage(chatId: Long, json: String): String {
        return buildStompMessage(
            command = StompCommand.SEND.toString(),
            headers = mapOf(
                "destination" to getAppPath(chatId)
            ),
            body = json
        )
    }

    private fun getTopicPath(chatId: Long): String = "$TOPIC_PREFIX/$chatId/chat"
    private fun getAppPath(chatId: Long): String = "$APP_PREFIX/$chatId/chat"

    private fun buildStompMessage(command: String, headers: Map<String, String>, body: String? = null): String {
        return buildString {
            append("$command\n")
            append(headers.entries.joinToString("\n") { (k, v) -> "$k:$v" })
            append("\n\n")
            append(body ?: "")
            append(NULL_TERMINATOR)
        }
    }
}
