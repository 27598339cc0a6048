package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one reusable composable lambda so the list does not allocate a new one per recomposition;
 * the key number must stay stable for it.
 */
internal object `ComposableSingletons$MeterHistoryScreenKt` {

    // Item content shown at the end of the list while more entries load
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1887498843, false, @Composable { _: LazyItemScope ->
            LoadMoreIndicator()
        }) as Function3<LazyItemScope, Composer, Int, Unit>
}
