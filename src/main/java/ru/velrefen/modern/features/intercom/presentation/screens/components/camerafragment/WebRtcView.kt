/*
 * Renders a remote WebRTC video track in Compose, with rotate, full-screen and optional audio
 * buttons on top, and a loading spinner that crossfades into the video. The session manager's
 * track flow and the renderer captured by the AndroidView factory meet in a LaunchedEffect, which
 * attaches the track once both exist. One animated alpha drives three things: the video fade-in,
 * the inverse spinner fade-out, and whether the door-opening indicator is shown. A private layout
 * sketch and a preview with a stub manager exercise the same sizing rules.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import ru.velrefen.R
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.webrtc.EglBase
import org.webrtc.VideoTrack
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository
import ru.velrefen.modern.features.intercom.presentation.screens.components.RotateVideoButton
import ru.velrefen.modern.features.intercom.presentation.screens.components.FullScreenVideoButton
import ru.velrefen.modern.features.intercom.presentation.screens.components.ToggleAudioButton
import ru.velrefen.modern.features.intercom.presentation.screens.components.calculateAnimatedVideoLayoutParams
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningProgressIndicator
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Layout sketch with fixed flags and a static image in place of video; 1.7777778 is 16/9, and with
 * both flags false the scale is 1 and the frame is maxWidth by maxWidth/1.7777778, e.g. 360dp by
 * 202.5dp.
 */
private val lambda1: @Composable () -> Unit = {
    val isRotated = false
    val isZoomed = false
    val videoAspectRatio by remember { mutableFloatStateOf(1.7777778f) }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .border(2.dp, Color.Green)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Dp divided by Dp gives a plain Float, e.g. an 800dp tall, 400dp wide container gives
        // 2.0.
        val screenRatio = maxHeight / maxWidth
        // When rotated, the frame is scaled so the video fills (zoomed) or fits (not zoomed) the container
        val scale = when {
            // With that 800 by 400 container, zoomed and rotated picks max(2.0, 1.78) = 2.0.
            isRotated && isZoomed -> max(screenRatio, videoAspectRatio)
            // Unzoomed but rotated picks min(2.0, 1.78) = 1.78.
            isRotated && !isZoomed -> min(screenRatio, videoAspectRatio)
            else -> 1f
        }
        // Rotate and scale only change drawing, around the box centre; the layout slot comes from
        // size, so the rotated frame's long side is laid out along the container height.
        Box(
            modifier = Modifier
                .rotate(if (isRotated) 90f else 0f)
                .scale(scale)
                .size(
                    when {
                        // Rotated frame width is sized from the container height, e.g. 800 × 1.78
                        // ≈ 1422dp, with height 400 / 1.78 ≈ 225dp below.
                        isZoomed && isRotated -> maxHeight * videoAspectRatio
                        isZoomed && !isRotated -> maxWidth
                        isRotated -> maxHeight * videoAspectRatio
                        else -> maxWidth
                    },
                    when {
                        isZoomed && isRotated -> maxWidth / videoAspectRatio
                        // Zoomed and not rotated, the frame takes the whole container; otherwise
                        // the unrotated height keeps the 16:9 ratio.
                        isZoomed && !isRotated -> maxHeight
                        isRotated -> maxWidth / videoAspectRatio
                        else -> maxWidth / videoAspectRatio
                    }
                )
                .background(Color.DarkGray)
                .border(2.dp, Color.Red)
        ) {
            // FillWidth scales the image to the box width, so its height can overflow or fall
            // short of the box.
            Image(
                painter = painterResource(R.drawable.demo_img_3),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}


/**
 * WebRTC video renderer with layout handling for rotation and scale.
 * Crossfade animation between loading spinner and video.
 */
@Composable
fun WebRtcView(
    modifier: Modifier = Modifier,
    sessionManager: WebRtcSessionManager,
    videoSettingsState: VideoSettingsState,
    eglBaseContext: EglBase.Context,
    state: DoorOpeningIndicatorState = DoorOpeningIndicatorState.Gone,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit
) {
    // Starts as null until the flow emits, and recomposes the view each time a new track arrives.
    val remoteVideoTrackState = sessionManager.remoteVideoTrackFlow.collectAsState(null)
    // Starts at 0 so the video is invisible and the spinner opaque; nothing in this function
    // raises it, it is only handed to the factory object at the AndroidView.
    val targetAlpha = remember { mutableFloatStateOf(0f) }
    // Animates toward targetAlpha over 1000 ms, so a jump from 0 to 1 fades the video in over one
    // second.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha.floatValue,
        animationSpec = tween(durationMillis = 1000, easing = FastOutLinearInEasing),
        label = "alphaAnimation"
    )
    // Scope lives as long as this composable and is cancelled when it leaves composition; it is
    // passed to the update object.
    val scope = rememberCoroutineScope()
    val videoAspectRatio = remember { mutableFloatStateOf(16f / 9f) } // Default aspect ratio
    
    // Holds the renderer created by the AndroidView factory
    val rendererRef = remember { mutableStateOf<VideoTextureViewRenderer?>(null) }

    // Bind video track to the view
    LaunchedEffect(remoteVideoTrackState.value, rendererRef.value) {
        // Either the track or the renderer may arrive first; since the effect restarts when either
        // key changes, attachment happens on whichever arrives second.
        val track = remoteVideoTrackState.value
        if (track != null) {
            val renderer = rendererRef.value
            if (renderer != null) {
                sessionManager.attachRenderer(renderer, track)
            }
        }
    }

    // Supplies maxWidth and maxHeight for the layout calculation below.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Calculate the container size based on rotation and scale state
        val animatedLayoutParams = calculateAnimatedVideoLayoutParams(
            isRotated = videoSettingsState.isVideoRotated,
            isFullScreen = videoSettingsState.isVideoFullScreen,
            videoAspectRatio = videoAspectRatio.floatValue,
            maxWidth = maxWidth,
            maxHeight = maxHeight
        )

        // VideoTextureView (using VideoTextureViewRenderer) with animated transformations
        Box(
            modifier = Modifier
                .rotate(animatedLayoutParams.rotation)
                .scale(animatedLayoutParams.scale)
                .size(animatedLayoutParams.width, animatedLayoutParams.height)
                .alpha(alpha)
        ) {
            // The factory builds the view once; update runs after creation and again on
            // recomposition, and gets the State holder rather than its value so it sees the
            // current track.
            AndroidView(
                factory = WebRtcViewWebRtcViewClosure2x1x1(eglBaseContext, rendererRef, videoAspectRatio, targetAlpha),
                modifier = Modifier.fillMaxSize(),
                update = WebRtcViewWebRtcViewClosure2x1x2(scope, remoteVideoTrackState, sessionManager)
            )
        }
        // Crossfade partner of the video: at video alpha 0.3 the spinner is drawn at 0.7, and it
        // disappears once the video is fully opaque.
        CameraFragmentLoading(modifier.alpha(1 - alpha))

        // Overlay switcher buttons
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each handler is wrapped in remember keyed on the callback, so the same click object
            // is reused until the caller passes a different callback.
            RotateVideoButton(
                buttonState = videoSettingsState.buttonRotateVideoState,
                isRotated = videoSettingsState.isVideoRotated,
                onClick = remember(onRotateVideoClicked) {
                    WebRtcViewWebRtcViewClosure2x2x1x1(onRotateVideoClicked)
                },
            )
            FullScreenVideoButton(
                buttonState = videoSettingsState.buttonFullScreenVideoState,
                isFullScreen = videoSettingsState.isVideoFullScreen,
                onClick = remember(onZoomVideoClicked) {
                    WebRtcViewWebRtcViewClosure2x2x2x1(onZoomVideoClicked)
                },
            )
            
            // Audio toggle button - shown only if audio is available
            if (sessionManager.hasAudioTrack()) {
                // hasAudioTrack is a plain call, not observed state, so this button is added or
                // removed only when something else triggers a recomposition.
                ToggleAudioButton(
                    buttonState = videoSettingsState.buttonToggleAudio,
                    isAudioEnabled = videoSettingsState.isAudioEnabled,
                    onClick = remember(onToggleAudioClicked) {
                        WebRtcViewWebRtcViewClosure2x2x3x1(onToggleAudioClicked)
                    },
                )
            }
        }
    }

    // The indicator appears only after the fade-in has fully finished, and it is emitted after the
    // container rather than inside it.
    if (alpha == 1f) {
        DoorOpeningProgressIndicator(
            state = state
        )
    }
}

/**
 * Preview of the view on a stub session manager whose track never arrives, so it shows the spinner
 * with the door state set to Opening.
 */
@Preview(showBackground = true)
@Composable
fun RotatableCameraViewDemo() {
    // The context is needed to build the stub's peer connection factory.
    val context = LocalContext.current
    VelrefenTheme {
        WebRtcView(
            sessionManager = object: WebRtcSessionManager {
                override val peerConnectionFactory = StreamPeerConnectionFactory(context)
                // Any read of this property throws IllegalStateException with the message
                // "preview".
                override val intercomsRepository: IntercomsRepository get() = error("preview")
                /* The earlier manager's members, which this interface no longer has:
                override val eglBaseContext: EglBase.Context? = null
                override val remoteVideoTrackFlow: Flow<VideoTrack?> = emptyFlow()
                override fun isAudioEnabled(): Boolean? = null
                */
                // The track stays null, so the view stays on the loading spinner.
                override val remoteVideoTrackFlow: StateFlow<VideoTrack?> = MutableStateFlow(null)
                // Connection state is fixed at LOADING and never changes.
                override val connectionStateFlow: StateFlow<VideoConnectionState> = MutableStateFlow(VideoConnectionState.LOADING)
                override val isAudioTrackEnabled: Boolean = false
                // Returning false keeps the audio toggle out of the preview.
                override fun hasAudioTrack(): Boolean = false
                override fun setAudioTrackEnabled(enabled: Boolean) = Unit
                // No-op, so even a non-null track would draw nothing.
                override fun attachRenderer(view: VideoTextureViewRenderer, track: VideoTrack) = Unit
                override fun cleanTrack() = Unit
                override fun onCameraSessionReady(cameraId: Long) = Unit
                override fun disconnect() = Unit
            },
            videoSettingsState = VideoSettingsState(),
            state = DoorOpeningIndicatorState.Opening,
            eglBaseContext = EglBase.create().eglBaseContext,
            onRotateVideoClicked = {},
            onZoomVideoClicked = {},
            onToggleAudioClicked = {}
        )
    }
}
