/*
 * Forwards each call to the onZoomVideoClicked callback and adds nothing else.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

internal class WebRtcViewWebRtcViewClosure2x2x2x1(
    private val onZoomVideoClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onZoomVideoClicked()
    }
}
