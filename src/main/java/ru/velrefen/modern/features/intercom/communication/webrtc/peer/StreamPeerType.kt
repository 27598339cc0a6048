package ru.velrefen.modern.features.intercom.communication.webrtc.peer

/**
 * The side of a peer connection: this app only receives, as a SUBSCRIBER.
 */
enum class StreamPeerType {
    /**
     * Each value has its own lowercase log name in stringify.
     */
    PUBLISHER,
    SUBSCRIBER
}
