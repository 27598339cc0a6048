package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManagerFactory
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Opened by the incoming intercom call push; the extras carry the SIP account and the intercom.
 */
@AndroidEntryPoint
class IncomingCallActivity : Hilt_IncomingCallActivity() {

    @Inject
    lateinit var videoSessionManagerFactory: VideoSessionManagerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because it fills videoSessionManagerFactory before the
        // content can use it.
        super.onCreate(savedInstanceState)
        setContent {
            VelrefenTheme {
                IncomingCallActivityOnCreateClosure1x1(this)()
            }
        }
    }
}
