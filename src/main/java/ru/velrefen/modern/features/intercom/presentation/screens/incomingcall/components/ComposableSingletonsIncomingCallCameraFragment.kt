/*
 * Keeps one composable lambda, built once as a shared instance, whose only content is the
 * CameraFragmentLoading placeholder. Callers can then pass the same lambda object each time
 * instead of creating a new one.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraFragmentLoading

@Suppress("ktlint")
internal object `ComposableSingletons$IncomingCallCameraFragmentKt` {
    // Single shared instance of the loading placeholder lambda
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1204281775,
        tracked = false
    ) @Composable {
        // Takes no arguments, so what this lambda draws never depends on caller state.
        CameraFragmentLoading()
    } as Function2<Composer, Int, Unit>
}
