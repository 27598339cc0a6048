/*
 * Holds six ready-made composable lambdas, each of which draws one PassCard with a fixed text and
 * a fixed pair of boolean flags. Each lambda is built once, when the object is first used, and
 * kept in a field, so every caller gets the same instance. On each call a lambda first checks
 * whether it can skip. Otherwise it brackets its PassCard call with trace start and end events
 * while a trace is running.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * composableLambdaInstance does not return a Function2 type, so each field needs an unchecked
 * cast, and this suppression covers the warning for all six fields.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PassCardKt` {
    /**
     * The integer key names this lambda's group and is passed again as the trace key, so the trace
     * events line up with the instance. The false argument is the tracking flag. This lambda draws
     * the first text with both flags false.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1760397084,
        false,
        { composer: Composer, int: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                // The mask keeps bits 0, 1 and 3 of int. For int 2 the result is 2, which matches,
                // so the group is skipped if the composer allows it. For int 3 the result is 3,
                // and for int 10 it is 10, so neither matches and PassCard is drawn.
                composer.skipToGroupEnd()
            } else {
                // The start event is sent only while a trace is running. The -1 and the label
                // string describe the event, and the label ties it to this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1760397084,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-1.<anonymous> (PassCard.kt:91)"
                    )
                }
                // The two trailing ints are constants and are not taken from the incoming int. The
                // same values, 3504 and 1, appear in all six lambdas.
                PassCard(
                    null,
                    "Петров Семён Андреевич dsf dsfsd fsdfsdfsd",
                    false,
                    false,
                    composer,
                    3504,
                    1,
                )
                // The end event has the same guard as the start event, so a trace that is running
                // sees the PassCard call as one closed span.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * This lambda has the same text as the first one, but its first flag is true and its second is
     * false.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        372345890,
        false,
        { composer: Composer, int: Int ->
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        372345890,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-2.<anonymous> (PassCard.kt:99)"
                    )
                }
                // This call differs from the first lambda's call only in the first boolean.
                PassCard(
                    null,
                    "Петров Семён Андреевич dsf dsfsd fsdfsdfsd",
                    true,
                    false,
                    composer,
                    3504,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * This lambda uses a second text and sets both flags to true, which completes the false-false,
     * true-false and true-true pattern for the first group of three.
     */
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        188840415,
        false,
        { composer: Composer, int: Int ->
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        188840415,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-3.<anonymous> (PassCard.kt:107)"
                    )
                }
                // The text is the only value here that changes between this lambda and the second
                // one.
                PassCard(
                    null,
                    "Петрова Алёна Андреевна",
                    true,
                    true,
                    composer,
                    3504,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * The second group of three starts here. Each lambda in it shares one text, and the flags
     * repeat the pattern in the same order, starting with both false.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1677160678,
        false,
        { composer: Composer, int: Int ->
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1677160678,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-4.<anonymous> (PassCard.kt:115)"
                    )
                }
                // This call has the same argument layout as the other five, and only the text and
                // flag values change.
                PassCard(
                    null,
                    "Хендай, Ad898DO92",
                    false,
                    false,
                    composer,
                    3504,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * This lambda uses the same text as the fourth, with the first flag true and the second false.
     */
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2110773215,
        false,
        { composer: Composer, int: Int ->
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2110773215,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-5.<anonymous> (PassCard.kt:123)"
                    )
                }
                // This call matches the fourth lambda's call except that the first boolean is
                // true.
                PassCard(
                    null,
                    "Хендай, Ad898DO92",
                    true,
                    false,
                    composer,
                    3504,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * This last lambda uses the same text as the fourth and fifth, and sets both flags to true.
     */
    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1096548998,
        false,
        { composer: Composer, int: Int ->
            if (int and 0b1011 == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1096548998,
                        int,
                        -1,
                        "ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.ComposableSingletons${'$'}PassCardKt.lambda-6.<anonymous> (PassCard.kt:131)"
                    )
                }
                // This call is the second group's counterpart to the third lambda's call, with
                // both flags true.
                PassCard(
                    null,
                    "Хендай, Ad898DO92",
                    true,
                    true,
                    composer,
                    3504,
                    1,
                )
                if (isTraceInProgress()) {
                    // This closes the trace span opened above, under the same running-trace guard.
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
