/*
 * Holds one composable lambda that draws BaseCheckBox in eight combinations of checked, enabled
 * and isError inside a Column with 8 dp between rows, so every pairing can be viewed side by side.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("UnusedReceiverParameter", "ComposableNaming", "ktlint:standard:function-naming")
object `ComposableSingletons$BaseCheckBoxKt` {
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The change handlers do nothing, so each box keeps the checked value passed here
                // whatever the user taps.
                BaseCheckBox(checked = true, onCheckedChange = {})
                BaseCheckBox(checked = false, onCheckedChange = {})
                BaseCheckBox(checked = true, enabled = false, onCheckedChange = {})
                BaseCheckBox(checked = false, enabled = false, onCheckedChange = {})
                // The last four calls repeat the first four's checked and enabled pairs with
                // isError set to true.
                BaseCheckBox(checked = true, isError = true, onCheckedChange = {})
                BaseCheckBox(checked = false, isError = true, onCheckedChange = {})
                BaseCheckBox(checked = true, enabled = false, isError = true, onCheckedChange = {})
                BaseCheckBox(
                    checked = false,
                    enabled = false,
                    isError = true,
                    onCheckedChange = {}
                )
            }
        }
}
