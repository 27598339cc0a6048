/*
 * Ties a TextureView's surface lifecycle to an EglRenderer. The surface texture becomes the
 * renderer's EGL surface when it is available and is released when it is destroyed, and detaching
 * from the window releases the renderer. Frames arrive through onFrame, which passes them to the
 * renderer, fires the first-frame event once and reports size or rotation changes. The view
 * registers itself as its own surface listener at construction.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * A TextureView that draws the frames of a WebRTC video track (it is the track's sink) through an
 * EglRenderer; init must run before a track is attached.
 */
class VideoTextureViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), VideoSink, TextureView.SurfaceTextureListener {

    private val eglRenderer = EglRenderer("VideoTextureViewRenderer")
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    private var rendererEvents: RendererCommon.RendererEvents? = null
    private var isFirstFrameRendered = false
    private var rotatedFrameWidth = 0
    private var rotatedFrameHeight = 0
    private var frameRotation = 0

    init {
        surfaceTextureListener = this
    }

    /**
     * Must be called on the main thread. The shared context lets the renderer draw frames that
     * were decoded with the same EGL context.
     */
    fun init(sharedContext: EglBase.Context, rendererEvents: RendererCommon.RendererEvents) {
        ThreadUtils.checkIsOnMainThread()
        this.rendererEvents = rendererEvents
        eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, GlRectDrawer())
    }

    override fun onFrame(videoFrame: VideoFrame) {
        eglRenderer.onFrame(videoFrame)
        // isFirstFrameRendered is never reset, so onFirstFrameRendered fires once per view.
        if (!isFirstFrameRendered) {
            isFirstFrameRendered = true
            rendererEvents?.onFirstFrameRendered()
        }
        // Size changes are reported on the main thread, where the listeners write Compose state.
        if (videoFrame.rotatedWidth != rotatedFrameWidth ||
            videoFrame.rotatedHeight != rotatedFrameHeight ||
            videoFrame.rotation != frameRotation
        ) {
            // The last size and rotation are stored so the event fires only on a change. For
            // example, a 640x480 buffer with rotation 90 reports 480x640 once and stays quiet
            // until the values change.
            rotatedFrameWidth = videoFrame.rotatedWidth
            rotatedFrameHeight = videoFrame.rotatedHeight
            frameRotation = videoFrame.rotation
            uiThreadHandler.post {
                // The posted block reads the fields when it runs, not when it is posted, so a
                // quick later change may be reported with the newer values.
                rendererEvents?.onFrameResolutionChanged(rotatedFrameWidth, rotatedFrameHeight, frameRotation)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The aspect ratio is width over height, so 1080 by 608 gives about 1.78. A zero or
        // negative height skips the call and so avoids dividing by zero.
        if (bottom > top) eglRenderer.setLayoutAspectRatio((right - left) / (bottom - top).toFloat())
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        eglRenderer.createEglSurface(surfaceTexture)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Blocks until the renderer has released the EGL surface, so the texture is not freed
        // while still in use. Returning true lets the TextureView release the SurfaceTexture.
        val completionLatch = CountDownLatch(1)
        eglRenderer.releaseEglSurface { completionLatch.countDown() }
        ThreadUtils.awaitUninterruptibly(completionLatch)
        return true
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    override fun onDetachedFromWindow() {
        // After this release, init has to run again before the view can render once more.
        eglRenderer.release()
        super.onDetachedFromWindow()
    }
}
