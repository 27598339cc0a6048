/*
 * Renderer callbacks that write the frame's aspect ratio and a target alpha of 1 into Compose
 * float states each time the frame resolution is reported.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.runtime.MutableFloatState
import org.webrtc.RendererCommon

internal class WebRtcRendererEvents(
    private val videoAspectRatioDelegate: MutableFloatState,
    private val targetAlphaDelegate: MutableFloatState,
) : RendererCommon.RendererEvents {
    override fun onFirstFrameRendered() {

    }
    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        // For example, 1280x720 gives about 1.78. A height of zero gives Infinity, because this is
        // float division.
        videoAspectRatioDelegate.floatValue = videoWidth.toFloat() / videoHeight
        targetAlphaDelegate.floatValue = 1f
    }
}
