/*
 * Maps a command line to StompCommand case-insensitively, falling back to UNDEFINED.
 */
package ru.zalsarel.network.websockets

internal fun String.toStompCommand(): StompCommand {
    return try {
        StompCommand.valueOf(uppercase())
    } catch (e: IllegalArgumentException) {
        StompCommand.UNDEFINED
    }
}
