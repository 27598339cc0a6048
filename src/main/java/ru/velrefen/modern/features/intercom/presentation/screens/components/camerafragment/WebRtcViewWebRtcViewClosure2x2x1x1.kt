/*
 * Forwards each call to the onRotateVideoClicked callback and adds no logic of its own.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

internal class WebRtcViewWebRtcViewClosure2x2x1x1(
    private val onRotateVideoClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRotateVideoClicked()
    }
}
