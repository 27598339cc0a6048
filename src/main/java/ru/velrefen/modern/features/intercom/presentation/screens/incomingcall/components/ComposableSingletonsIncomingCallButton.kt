/*
 * Holds one composable lambda, built once and then reused, that draws an IncomingCallButton with a
 * muted-microphone icon and the title "Music".
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object `ComposableSingletons$IncomingCallButtonKt` {
    // Single shared instance of the composable content lambda
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1898338815,
        tracked = false
    ) @Composable {
        // The onClick handler is an empty lambda, so pressing this button has no effect.
        IncomingCallButton(
            iconRes = ru.velrefen.modern.core.presentation.R.drawable.ic_microphone_muted,
            title = "Music",
            onClick = {},
        )
    } as Function2<Composer, Int, Unit>
}
