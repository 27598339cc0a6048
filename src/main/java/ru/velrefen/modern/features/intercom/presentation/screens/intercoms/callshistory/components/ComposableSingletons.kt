/*
 * Builds two reusable composable lambdas from fixed sample data, one drawing a single CallCard and
 * one drawing a whole CallsHistoryFragment. Each lambda lives in its own nested object and is
 * created through composableLambdaInstance with a fixed integer key. When invoked with a composer
 * and change flags, a lambda first checks whether it may skip. Otherwise it opens a trace section
 * if tracing is active, calls the target composable, and closes the section.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.velrefen.modern.features.intercom.domain.model.Call
import ru.velrefen.modern.features.intercom.domain.model.CallResultStatus
import ru.velrefen.modern.features.intercom.domain.model.CallStatus

// Shared composable lambdas rendering sample content for the previews.
internal object ComposableSingletons {

    internal object CallCardKt {
        /**
         * The key -1887611366 is repeated in traceEventStart below, so the two values must change
         * together.
         */
        internal val lambda_1 = composableLambdaInstance(
            key = -1887611366,
            tracked = false,
            @Composable { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // Reached only when the change flags masked with 0xb equal 2 and the composer
                    // allows skipping: changed = 2 gives 2 and skips, while changed = 3 gives 3
                    // and runs the body.
                    composer.skipToGroupEnd()
                } else {
                    // A trace section is opened only while tracing is active, and the matching
                    // traceEventEnd is guarded by the same check, so start and end stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1887611366,
                            changed,
                            -1,
                            "ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components" +
                                    ".ComposableSingletons\$CallCardKt.lambda-1.<anonymous> (CallCard.kt:132)"
                        )
                    }
                    // Renders an answered call that opened the door, with a fixed UTC timestamp
                    // string.
                    CallCard(
                        callStatus = CallStatus.ANSWERED,
                        callResultStatus = CallResultStatus.DOOR_OPENING,
                        timestamp = "2024-07-18T20:45:00Z",
                        previewUrl = "",
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        )
    }

    internal object CallsHistoryFragmentKt {
        /**
         * Follows the same skip and trace steps as the CallCard lambda, under its own key
         * -697702214.
         */
        internal val lambda_1 = composableLambdaInstance(
            key = -697702214,
            tracked = false,
            @Composable { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -697702214,
                            changed,
                            -1,
                            "ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components" +
                                    ".ComposableSingletons\$CallsHistoryFragmentKt.lambda-1.<anonymous> (CallsHistoryFragment.kt:91)"
                        )
                    }
                    // Supplies a Loaded state with two calls a day apart, one answered with the
                    // door opened and one missed, so both statuses appear in one list.
                    CallsHistoryFragment(
                        intercomName = "Intercom name",
                        state = CallsHistoryFragmentState.Loaded(
                            callsList = listOf(
                                Call(
                                    status = CallStatus.ANSWERED,
                                    resultStatus = CallResultStatus.DOOR_OPENING,
                                    timestamp = "2024-07-17T20:45:00Z",
                                    previewUrl = "",
                                ),
                                Call(
                                    status = CallStatus.MISSED,
                                    resultStatus = CallResultStatus.MISSED,
                                    timestamp = "2024-07-18T20:45:00Z",
                                    previewUrl = "",
                                )
                            )
                        ),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        )
    }
}
