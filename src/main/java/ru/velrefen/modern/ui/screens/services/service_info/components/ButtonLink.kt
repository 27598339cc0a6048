/*
 * Shows a full-width jump button that passes its fixed link, not the click event, to the caller,
 * and a themed preview.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.components.buttons.ButtonJump
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonLink(modifier: Modifier, text: String, link: String, onClick: (String) -> Unit) {
    // The lambda captures link, so every click passes that same string to onClick.
    ButtonJump(modifier = modifier.fillMaxWidth(), text = text, onClick = {
        onClick(link)
    })
}

@Preview
@Composable
private fun ButtonLinkPreview() {
    VelrefenTheme {
        ButtonLink(Modifier, "Click it!", "") {}
    }
}
