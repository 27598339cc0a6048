/*
 * Body of a disposable effect that only registers cleanup. On dispose it disconnects whatever
 * session the shared state holds at that moment, which may be a later one than at start. If the
 * state holds null, the cleanup does nothing.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager

/**
 * Ends the video session when the screen leaves the composition.
 */
internal class IncomingCallActivityOnCreateClosure1x1x1x3x1(
    private val videoSessionManagerState: MutableState<VideoSessionManager?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { videoSessionManagerState.value?.disconnect() }
}
