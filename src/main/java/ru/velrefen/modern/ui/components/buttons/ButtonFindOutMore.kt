/*
 * Renders a transparent-coloured Material 3 button with the localized find-out-more label followed
 * by an arrow icon. Clicks and the enabled state are forwarded to Button, and a private preview
 * shows it inside a themed row. Two private lambdas hold a similar row of content and a preview
 * body as composable values.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonFindOutMore(
    enabled: Boolean,
    onClick: () -> Unit
    ) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = VelrefenM3Colors.transparentButtonColors()
    ) {
        Text(
            text = stringResource(id = R.string.find_out_more_button),
            textAlign = TextAlign.Center
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_go),
            contentDescription = "arrow_icon"
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun FindOutMoreButtonPreview() {
    VelrefenTheme {
        Row(verticalAlignment = Alignment.CenterVertically,) {
            ButtonFindOutMore(
                enabled = true,
                onClick = {},
            )
        }
    }
}

/**
 * Typed with a RowScope receiver to match the content slot of Button. It reads a different string
 * resource from the one ButtonFindOutMore displays.
 */
private val findOutMoreContent: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.find_out_more))
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_go),
        contentDescription = "find_out_button"
    )
}

/**
 * Composable lambda that renders an enabled ButtonFindOutMore with a click handler that does
 * nothing.
 */
private val findOutMorePreview: @Composable () -> Unit = {
    ButtonFindOutMore(
        enabled = true,
        onClick = {}
    )
}
