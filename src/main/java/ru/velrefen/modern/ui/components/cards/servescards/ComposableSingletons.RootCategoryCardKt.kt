/*
 * Keeps three lambdas, each created once and stored in a field, so compositions reuse the same
 * instances. The first fills a card's content slot with a shimmering box. The other two draw
 * RootCategoryCard with sample values and RootCategoryCardLoading on their own. Every lambda
 * follows the same flow: check the changed mask and the composer's skipping flag, then either draw
 * inside optional trace markers or skip the whole group.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.shimmerEffect

// Cached composable lambdas: loading card content and the card previews
object `ComposableSingletons$RootCategoryCardKt` {
    /**
     * Unlike the other two fields, this lambda takes a ColumnScope receiver, so it can serve as
     * the content of a column-based container, and its skip test uses a different mask than the
     * two-argument lambdas.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-2087087974, false
    ) { cardScope: ColumnScope, composer: Composer, changed: Int ->
        if (changed and 0x00000051 != 0x00000010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2087087974,
                    changed, -1,
                    "ru.velrefen.modern.ui.components.cards.servescards.ComposableSingletons\$RootCategoryCardKt.lambda-1.<anonymous> (RootCategoryCard.kt:114)"
                )
            }
            // The Box fills all space its parent gives it, and shimmerEffect decorates the
            // modifier, so the loading look comes from that modifier rather than from any child
            // content.
            Box(shimmerEffect(Modifier.fillMaxSize()), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(466215992, false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    466215992,
                    changed, -1,
                    "ru.velrefen.modern.ui.components.cards.servescards.ComposableSingletons\$RootCategoryCardKt.lambda-2.<anonymous> (RootCategoryCard.kt:126)"
                )
            }
            // The arguments are fixed: id 1L, a sample name, an empty icon string and a no-op
            // click handler, so the card renders without any data source behind it.
            RootCategoryCard(
                1L,
                rootCategoryName = "Preview text",
                icon = "",
                isShowAnimateBackdrop = true,
                onClickCard = {},
                composer,
                0x00006DB6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, skipToGroupEnd moves the composer past this group, so what was drawn
            // before stays in place unchanged.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(269401360, false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    269401360,
                    changed, -1,
                    "ru.velrefen.modern.ui.components.cards.servescards.ComposableSingletons\$RootCategoryCardKt.lambda-3.<anonymous> (RootCategoryCard.kt:140)"
                )
            }
            // Only the composer and a zero mask are passed, so this field shows the loading
            // variant of the card with no inputs of its own.
            RootCategoryCardLoading(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
