/*
 * Emits one lazy-list item with the feedback title from in_app_review_feedback_title, drawn bold
 * in body1 style. Its color is the primary on-background entry from the SDK color palette. The
 * item is re-emitted only when the changed flags or the composer rule out skipping.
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
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure4
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2072323704, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-4.<anonymous> (VelrefenAppReviewScreen.kt:149)"
                )
            }
            val text = stringResource(
                id = R.string.in_app_review_feedback_title,
            )
            val textStyle = velrefenTypography.body1
            // Color and weight passed here override the body1 style's values, so editing the
            // palette entry basicOnBgPrimary recolors this title without touching the style.
            Text(
                text = text,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                fontWeight = FontWeight.W700,
                style = textStyle,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the previously emitted title stays in the composition unchanged.
            composer.skipToGroupEnd()
        }
    }
}
