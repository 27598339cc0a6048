/*
 * Draws a label as one full-width row of fixed height. The text is centred vertically and passed
 * to BaseText with weight 600 and the body1 style.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun NewKppLabel(name: String) {
    // The height is fixed at 56dp, so the row does not grow with its text. Every label built here
    // therefore takes the same vertical space.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BaseText(
            text = name,
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1,
        )
    }
}
