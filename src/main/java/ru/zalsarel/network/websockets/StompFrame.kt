/*
 * Holds one parsed STOMP frame: its command, header map and optional body.
 */
package ru.zalsarel.network.websockets

internal class StompFrame(
    val command: StompCommand,
    val headers: Map<String, String>,
    val body: String?
)
