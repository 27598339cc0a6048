/*
 * Renders a transparent-coloured Material 3 button that shows a comment icon, a localized comments
 * title with the count in parentheses, and a trailing arrow. Clicks and the enabled flag are
 * passed straight through to Button. A private preview places it, enabled, inside a themed row.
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
fun ButtonComments(
    enabled: Boolean,
    commentsCounter: Int,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = VelrefenM3Colors.transparentButtonColors()
    ) {
        // The end padding keeps the icon from touching the title text.
        Icon(
            painter = painterResource(id = R.drawable.ic_news_comment),
            contentDescription = "comments_icon",
            modifier = Modifier.padding(end = 4.dp)
        )
        // The count is appended after the localized title, so a counter of 3 yields the title
        // followed by " (3)". Zero or negative values are printed exactly as given.
        Text(
            text = stringResource(id = R.string.advert_comments_title) + " ($commentsCounter)",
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
private fun CommentsButtonPreview() {
    VelrefenTheme {
        Row(verticalAlignment = Alignment.CenterVertically,) {
            ButtonComments(
                enabled = true,
                commentsCounter = 1,
                onClick = {},
            )
        }
    }
}
