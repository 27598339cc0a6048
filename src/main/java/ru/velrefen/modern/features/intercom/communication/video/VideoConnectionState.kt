/*
 * Lists the three connection phases that video sessions publish through their state flow.
 */
package ru.velrefen.modern.features.intercom.communication.video

enum class VideoConnectionState {
    LOADING, SUCCESS, ERROR
}
