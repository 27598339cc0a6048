/*
 * Bridges SdpObserver callbacks to coroutines. Each function builds an observer that resumes the
 * suspended caller, passes it to the given call and waits. Create and set results use separate
 * observers, each ignoring the other pair of callbacks, so the helper must match the kind of
 * WebRTC call made.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.utils

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Turns WebRTC's callback-style create call into a suspending one that returns the description.
 */
suspend inline fun createValue(
    crossinline call: (SdpObserver) -> Unit
): Result<SessionDescription> = suspendCoroutine {
    val observer = object : SdpObserver {
        override fun onCreateSuccess(description: SessionDescription?) {
            // A success with a null description becomes a failure, so callers get either a
            // non-null SessionDescription or an error.
            it.resume(
                if (description != null) Result.success(description)
                else Result.failure(RuntimeException("SessionDescription is null!"))
            )
        }

        override fun onCreateFailure(message: String?) =
            it.resume(Result.failure(RuntimeException(message)))

        override fun onSetSuccess() = Unit

        override fun onSetFailure(message: String?) = Unit
    }
    // The coroutine stays suspended until the observer reports back, as no timeout is applied
    // here.
    call(observer)
}

/**
 * The same for the set calls, which report only success or failure.
 */
suspend inline fun setValue(
    crossinline call: (SdpObserver) -> Unit
): Result<Unit> = suspendCoroutine {
    val observer = object : SdpObserver {
        override fun onCreateSuccess(description: SessionDescription?) = Unit

        override fun onCreateFailure(message: String?) = Unit

        override fun onSetSuccess() = it.resume(Result.success(Unit))

        override fun onSetFailure(message: String?) =
            it.resume(Result.failure(RuntimeException(message)))
    }
    // Only onSetSuccess or onSetFailure resumes, so a call that reports through the create
    // callbacks leaves this suspended.
    call(observer)
}
