// Part of the WebRTC stand-in (see ../WebRtc.kt): the audio device module the app hands to the factory. It opens no
// audio device; the stand-in's calls carry no sound.
package org.webrtc.audio

import android.content.Context

class JavaAudioDeviceModule private constructor() {

    class Builder internal constructor(private val context: Context) {
        /**
         * The context is ignored here, while the WebRTC builder takes the audio manager from it.
         */
        fun createAudioDeviceModule() = JavaAudioDeviceModule()
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
