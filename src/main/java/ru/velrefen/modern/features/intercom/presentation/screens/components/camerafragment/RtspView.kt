/*
 * Shows a camera stream from the session manager's player in Compose, sized and rotated to fit the
 * stream's frame shape. A DisposableEffect copies the player's reported frame size into
 * videoAspectRatio. That ratio, the rotate and fullscreen flags and the container constraints go
 * into calculateAnimatedVideoLayoutParams, which sizes the video box. A PlayerView hosts a
 * TextureView, and once that surface exists the player is bound to it and targetAlpha moves to 1.
 * This fades the video in and the loading overlay out over one second, after which the
 * door-opening indicator is shown.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.ViewGroup
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.RotateVideoButton
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.calculateAnimatedVideoLayoutParams
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningProgressIndicator

@Composable
fun RtspView(
    modifier: Modifier = Modifier,
    sessionManager: RtspSessionManager,
    videoSettingsState: VideoSettingsState,
    doorOpeningIndicatorState: DoorOpeningIndicatorState = DoorOpeningIndicatorState.Gone,
    // callbacks
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
) {
    // Uses 16:9 until the stream reports its frame size.
    var videoAspectRatio by remember { mutableFloatStateOf(16f / 9f) }

    // Keyed on the player instance, so if sessionManager returns a different player, the listener
    // is removed from the old one and a new listener is attached to the new one. A null player
    // leaves the ratio at its default.
    DisposableEffect(sessionManager.exoPlayer) {
        val player = sessionManager.exoPlayer
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Sizes with a zero side are ignored, so a reset to an unknown size keeps the last
                // good ratio.
                aspectRatioOf(videoSize)?.let { videoAspectRatio = it }
            }
        }
        // The listener fires only on changes, so a size the player already knows is read once
        // here. Without this, a stream that was already playing would stay at 16:9.
        player?.let { p -> aspectRatioOf(p.videoSize)?.let { videoAspectRatio = it } }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }

    // Starts at 0 so the video stays invisible until its surface is ready. Only
    // onSurfaceTextureAvailable changes it, and only to 1, so the fade runs once while this
    // composable stays composed.
    var targetAlpha by remember { mutableFloatStateOf(0f) }
    val animatedAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        label = "alphaAnimation"
    )

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // Recomputed whenever the flags, the frame ratio or the container size change, since all
        // of them are read here.
        val params = calculateAnimatedVideoLayoutParams(
            videoSettingsState.isVideoRotated,
            videoSettingsState.isVideoFullScreen,
            videoAspectRatio,
            maxWidth,
            maxHeight,
        )

        // Rotation and scale are drawing transforms around the box centre, so they do not change
        // the space the box takes in layout. The fade alpha applies to the whole video.
        Box(
            modifier = Modifier
                .rotate(params.rotation)
                .scale(params.scale)
                .size(params.width, params.height)
                .alpha(animatedAlpha)
        ) {

            AndroidView(
                factory = { context ->
                    // Видео выводится в TextureView, вложенный в PlayerView
                    val textureView = TextureView(context)
                    val playerView = PlayerView(context).apply {
                        // Zoom mode fills the view and crops the overflow instead of letterboxing.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        // No playback controls are shown over the stream.
                        useController = false
                        // The player is read only when the factory first runs.
                        player = sessionManager.exoPlayer
                        addView(
                            textureView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                    textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                            // The ratio comes from the stream's frame size reported by the
                            // player, not from the surface size reported by TextureView.
                            // The player is bound to the TextureView only once its SurfaceTexture
                            // exists, so no frames are rendered before this. If PlayerView has no
                            // player, this step is skipped and nothing is attached.
                            playerView.player?.setVideoTextureView(textureView)
                            // Starts the one-second fade, taking video alpha from 0 to 1 while the
                            // loading overlay's alpha (1 - animatedAlpha) goes from 1 to 0.
                            targetAlpha = 1f
                        }

                        override fun onSurfaceTextureSizeChanged(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                            // The layout follows the stream's frame size, not the surface size.
                        }

                        // Returning true tells TextureView to release the SurfaceTexture itself
                        // after this call returns.
                        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                            return true
                        }

                        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

                        }

                    }
                    playerView
                },
                modifier = Modifier.fillMaxSize(),
                update = {
                    it.player?.play()
                }
            )
        }
        // Crossfades against the video: at animatedAlpha 0.25 the loading view is drawn at 0.75.
        CameraFragmentLoading(
            modifier = modifier
                .alpha(1f - animatedAlpha)
        )
        RotateVideoButton(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            buttonState = videoSettingsState.buttonRotateVideoState,
            isRotated = videoSettingsState.isVideoRotated,
            onClick = { onRotateVideoClicked() }
        )
    }
    // Exact equality holds only once the tween has finished, so the indicator appears after the
    // full fade, not partway through it.
    if (animatedAlpha == 1f) {
        DoorOpeningProgressIndicator(
            state = doorOpeningIndicatorState
        )
    }
}

/**
 * Display aspect ratio of a frame, corrected for non-square pixels. For example, 1920x1080 with a
 * pixel ratio of 1.0 gives about 1.78, and 1440x1080 with 4/3 also gives about 1.78. Returns null
 * while either side is 0, as before the first frame, so callers keep their previous ratio.
 */
private fun aspectRatioOf(videoSize: VideoSize): Float? =
    if (videoSize.width > 0 && videoSize.height > 0) {
        videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
    } else {
        null
    }
