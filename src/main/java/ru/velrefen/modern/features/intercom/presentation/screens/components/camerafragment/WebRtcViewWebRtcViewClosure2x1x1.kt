/*
 * Builds the video view for a given Context. The view fills its parent and is initialized with the
 * EGL context and with WebRtcRendererEvents wired to the two float states. It is then published
 * through rendererRef so that other code can reach the created view.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import org.webrtc.EglBase
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer

internal class WebRtcViewWebRtcViewClosure2x1x1(
    private val eglBaseContext: EglBase.Context,
    private val rendererRef: MutableState<VideoTextureViewRenderer?>,
    private val videoAspectRatioDelegate: MutableFloatState,
    private val targetAlphaDelegate: MutableFloatState,
) : (Context) -> VideoTextureViewRenderer {
    override fun invoke(context: Context): VideoTextureViewRenderer =
        VideoTextureViewRenderer(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.init(
                eglBaseContext,
                WebRtcRendererEvents(videoAspectRatioDelegate, targetAlphaDelegate)
            )
            // The reference is set only after init, so anyone reading rendererRef sees a renderer
            // that is already initialized. Each call overwrites the previous reference.
            rendererRef.value = this
        }
}
