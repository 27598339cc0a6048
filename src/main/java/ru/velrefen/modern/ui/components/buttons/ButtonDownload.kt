/*
 * Renders a transparent-coloured Material 3 download button: a download icon, the localized
 * download label and a trailing arrow. Clicks and the enabled state are handed straight to Button.
 * A private preview shows it enabled inside a themed row.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonDownload(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = VelrefenM3Colors.transparentButtonColors()
    ) {
        // The content description reuses the string resource of the visible label, so
        // accessibility services announce the same text the user sees.
        Icon(
            painter = painterResource(id = R.drawable.ic_download),
            contentDescription = stringResource(id = R.string.download_button),
            modifier = Modifier.padding(end = 4.dp)
        )
        Text(
            text = stringResource(id = R.string.download_button),
            textAlign = TextAlign.Center
        )
        // This arrow has a fixed, non-localized description string, unlike the download icon above
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_go),
            contentDescription = "arrow_icon"
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun DownloadButtonPreview() {
    VelrefenTheme {
        Row(verticalAlignment = Alignment.CenterVertically,) {
            ButtonDownload(
                enabled = true,
                onClick = {},
            )
        }
    }
}
