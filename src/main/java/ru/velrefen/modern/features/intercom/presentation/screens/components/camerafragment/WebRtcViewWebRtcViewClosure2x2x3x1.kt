/*
 * Forwards each call to the onToggleAudioClicked callback and adds no logic of its own.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

internal class WebRtcViewWebRtcViewClosure2x2x3x1(
    private val onToggleAudioClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onToggleAudioClicked()
    }
}
