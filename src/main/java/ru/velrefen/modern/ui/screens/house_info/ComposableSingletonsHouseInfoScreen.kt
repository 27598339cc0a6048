package ru.velrefen.modern.ui.screens.house_info

import androidx.compose.runtime.Composable

import ru.velrefen.utils.tests.testDataGenerators.houseInfoPreviewState

/**
 * Holds composable lambdas as single instances so the preview reuses one object instead of
 * allocating on each access.
 */
object ComposableSingletonsHouseInfoScreen {

    /**
     * Shows the house info screen filled with sample data, ignoring all events.
     */
    internal val previewContent: @Composable () -> Unit = {
        HouseInfoScreen(
            state = houseInfoPreviewState(),
            onEvent = {},
        )
    }
}
