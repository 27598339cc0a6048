/*
 * Holds fixed composable lambdas that show PagerIndicator on page 0 of 3 and
 * EditIntercomNameBottomSheet in its Visible state. The sheet gets a sample name, the default
 * intercom index 0, and callbacks that do nothing.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.runtime.Composable

object ComposableSingletons {

    internal object PagerIndicatorKt {

        val lambda_1: @Composable () -> Unit = {
            PagerIndicator(currentPage = 0, pageCount = 3)
        }
    }

    internal object EditIntercomNameBottomSheetKt {

        val lambda_1: @Composable () -> Unit = {
            EditIntercomNameBottomSheet(
                state = EditIntercomNameBottomSheetState.Visible(
                    name = "ул. Тестовая д. 1 кв. 1",
                ),
                onSaveClicked = { _, _ -> },
                onCancelClicked = {},
            )
        }
    }
}
