/*
 * Holds four composable lambdas as fields of a singleton object, so each lambda instance is built
 * once when the object initializes and then reused. The first three wrap the functions
 * NewsSendCommentLambda1, NewsSendCommentLambda2 and NewsSendCommentLambda3, and casts fix their
 * signatures. The fourth renders NewsSendCommentFragment with its own remembered comment text. It
 * also remembers a callback that writes into that text.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$NewsSendCommentFragmentKt` {
    /**
     * The cast gives this lambda a ColumnScope receiver as well as the composer and changed-flags
     * parameters.
     */
    internal val lambda_1 = composableLambdaInstance(
        -1114333210,
        false,
        ::NewsSendCommentLambda1
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * Like lambda_3 below, this takes only the composer and changed flags, with no receiver.
     */
    internal val lambda_2 = composableLambdaInstance(
        454562934,
        false,
        ::NewsSendCommentLambda2
    ) as (Composer, Int) -> Unit

    internal val lambda_3 = composableLambdaInstance(
        -1514589053,
        false,
        ::NewsSendCommentLambda3
    ) as (Composer, Int) -> Unit

    internal val lambda_4 = composableLambdaInstance(
        -385144573,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is active, and it is closed by the matching check at
            // the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -385144573,
                    changed,
                    -1,
                    "ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment.ComposableSingletons\$NewsSendCommentFragmentKt.lambda-4.<anonymous> (NewsSendCommentFragment.kt:375)"
                )
            }

            // Comment text survives recompositions through the composer's slot table
            composer.startReplaceableGroup(1564800871)
            var rememberedComment = composer.rememberedValue()
            // Empty means nothing is stored yet, as on the first composition, so a state starting
            // at "" is created and stored. Later passes read that same state back.
            if (rememberedComment == Composer.Empty) {
                rememberedComment = mutableStateOf(value = "")
                composer.updateRememberedValue(rememberedComment)
            }
            @Suppress("UNCHECKED_CAST")
            var comment by rememberedComment as MutableState<String>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1564801218)
            // The setter sits in its own group so that one remembered instance is passed on every
            // recomposition.
            var onCommentChange = composer.rememberedValue()
            if (onCommentChange == Composer.Empty) {
                onCommentChange = { value: String -> comment = value }
                composer.updateRememberedValue(onCommentChange)
            }
            composer.endReplaceableGroup()

            // Both the comment field and the send control are hidden, and the send and
            // report-abuse clicks do nothing.
            @Suppress("UNCHECKED_CAST")
            NewsSendCommentFragment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp),
                state = NewsSendCommentFragmentState(
                    isCommentVisible = false,
                    isSendVisible = false
                ),
                onCommentValueChange = onCommentChange as (String) -> Unit,
                onSendClick = {},
                onReportAbuseClick = {},
                composer,
                28038,
                0
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
