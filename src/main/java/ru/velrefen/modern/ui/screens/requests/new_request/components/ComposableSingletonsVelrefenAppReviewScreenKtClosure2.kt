/*
 * Emits one lazy-list item holding the help text from the string resource in_app_review_help,
 * styled as h2 at medium weight. It is re-emitted only when the changed flags or the composer rule
 * out skipping.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.velrefenTypography

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure2
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    318979914, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-2.<anonymous> (VelrefenAppReviewScreen.kt:141)"
                )
            }
            // The string is resolved on each run of the body, so it follows the current locale and
            // configuration.
            val text = stringResource(
                id = R.string.in_app_review_help,
            )
            val textStyle = velrefenTypography.h2
            // The explicit W500 weight overrides any weight the h2 style carries, while size and
            // the other attributes still come from the style.
            Text(
                text = text,
                fontWeight = FontWeight.W500,
                style = textStyle,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
