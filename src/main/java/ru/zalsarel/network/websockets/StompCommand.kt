/*
 * Names the STOMP frame commands, with UNDEFINED standing for any unrecognized command.
 */
package ru.zalsarel.network.websockets

internal enum class StompCommand {
    CONNECT,
    CONNECTED,
    MESSAGE,
    RECEIPT,
    ERROR,
    SUBSCRIBE,
    SEND,
    UNDEFINED
}
