/*
 * Renders WebRTC objects and the peer type as one-line readable strings that list their main
 * fields.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.utils

import org.webrtc.IceCandidateErrorEvent
import org.webrtc.MediaStreamTrack
import org.webrtc.SessionDescription
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerType

fun SessionDescription.stringify(): String =
    "SessionDescription(type=$type, description=$description)"

fun MediaStreamTrack.stringify(): String =
    "MediaStreamTrack(id=${id()}, kind=${kind()}, enabled: ${enabled()}, state=${state()})"

fun IceCandidateErrorEvent.stringify(): String =
    "IceCandidateErrorEvent(errorCode=$errorCode, $errorText, address=$address, port=$port, url=$url)"

/**
 * Gives the lower-case role name; for example, SUBSCRIBER becomes "subscriber". The when has one
 * branch per constant and no else, so a new constant must be added here to compile.
 */
fun StreamPeerType.stringify() = when (this) {
    StreamPeerType.PUBLISHER -> "publisher"
    StreamPeerType.SUBSCRIBER -> "subscriber"
}
