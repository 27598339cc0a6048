/*
 * Wraps one option string as a @Composable () -> Unit that draws it as body1 text, for use as a
 * dropdown entry.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.theme.velrefenTypography

internal class NewKppSelectionOptionText(
    private val selectionOption: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = selectionOption, style = velrefenTypography.body1)
    }
}
