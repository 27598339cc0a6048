// Stand-in for media3's RTSP module (androidx.media3:media3-exoplayer-rtsp, not served by the registry): only the
// members this app calls. It speaks no RTSP: the source it makes loads the item's URI through the served HTTP data
// source, so an rtsp:// stream fails to load and the player reports its error as it would for an unreachable camera.
package androidx.media3.exoplayer.rtsp

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class RtspMediaSource private constructor() {

    class Factory {
        private var forceUseRtpTcp = false

        /**
         * The flag is ignored here, unlike media3, where it forces RTP over TCP.
         */
        fun setForceUseRtpTcp(forceUseRtpTcp: Boolean): Factory {
            this.forceUseRtpTcp = forceUseRtpTcp
            return this
        }

        fun createMediaSource(mediaItem: MediaItem): MediaSource =
            ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
    }
}
