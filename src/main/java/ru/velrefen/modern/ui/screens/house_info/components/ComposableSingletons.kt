/*
 * Holds reusable composable lambdas: 24 dp spacer items for the house info list and preview
 * content for the screen's states. The Loaded previews are built with all fields filled or almost
 * all fields null, and each is then wrapped in ScaffoldBase with the error dialog hidden; the
 * loading state is shown alone.
 */
package ru.velrefen.modern.ui.screens.house_info.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

// Spacer items for the house info list and preview content for the screen states.
@Suppress("ClassName")
object ComposableSingletonsHouseInfoFragmentKt {
    /**
     * Adds a 24 dp vertical gap as one lazy list item; lambda_2 is identical.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Every string field is filled and the last argument is an empty list, so the full layout
     * renders; the seventh argument is null.
     */
    internal val lambda_3: @Composable () -> Unit = {
        HouseInfoFragment(
            state = HouseInfoFragmentState.Loaded(
                "",
                "БЦ \"Демо\"",
                "Период внесения показаний еще не наступил, поэтому внесенные показания будут зачислены за Октябрь 2021. Обновить показания можно в любой момент внесения.",
                "+7 (900) 000-00-00",
                "demo@demo.example",
                "demo.example",
                null,
                emptyList(),
            ),
            onEvent = {},
        )
    }

    /**
     * Passing ErrorDialogState.Gone keeps any error dialog off the preview, so the no-op hide
     * callback is never needed.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_3,
        )
    }

    /**
     * Only the fifth argument is set and the list is null rather than empty, showing the fragment
     * with almost nothing to display.
     */
    internal val lambda_5: @Composable () -> Unit = {
        HouseInfoFragment(
            state = HouseInfoFragmentState.Loaded(null, null, null, null, "demo@demo.example", null, null, null),
            onEvent = {},
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_5,
        )
    }

    /**
     * Shows the loading placeholder without the scaffold wrapper.
     */
    internal val lambda_7: @Composable () -> Unit = {
        HouseInfoFragmentLoading()
    }
}
