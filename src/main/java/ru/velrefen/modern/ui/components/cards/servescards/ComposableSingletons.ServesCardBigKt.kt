/*
 * Holds one lambda, created once and stored in a field, that draws ServesCardBig with fixed sample
 * values. It redraws only when the changed mask reports a change or the composer is not skipping;
 * otherwise it skips to the end of its group. Trace markers wrap the draw only while tracing is
 * active.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Cached composable lambda rendering the card preview
object `ComposableSingletons$ServesCardBigKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1003205982, false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1003205982,
                    changed, -1,
                    "ru.velrefen.modern.ui.components.cards.servescards.ComposableSingletons\$ServesCardBigKt.lambda-1.<anonymous> (ServesCardBig.kt:91)"
                )
            }
            // Named and positional arguments are mixed: the unnamed 0.0 fills the slot between
            // isNeedBorderBottom and priceMoney. bgColor is read from
            // VelrefenSdkConfigManager.ColorPalette each time this body runs, so the card takes
            // whatever value that palette holds at that moment.
            ServesCardBig(
                title = "Клининг",
                descriptionText = "Товары и услуги для дома" +
                        " ыауыауыауыауыауыауыауацуыацуафацуац",
                isNeedBorderBottom = true,
                0.0,
                priceMoney = 1_200.00,
                icon = "",
                typeCard = ImageCardType.SERVICE_CARD_BIG_ICON,
                bgColor = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                onClickCard = {},
                composer,
                0x061B61B6,
                0x08
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
