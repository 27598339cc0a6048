@file:JvmName("AppTopBarKt")

package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import de.charlex.compose.toAnnotatedString
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography

// AppTopBarNews lays out the top bar with its start icon, title and trailing icon over a bottom
// divider. IconBox and BottomHorizontalDivider are declared elsewhere in this file:
// fun IconBox(modifier: Modifier?, isEnabled: Boolean, iconDrawable: Int, tint: Color, type: AppTopBarType, onClick: (() -> Unit)?)
// fun BottomHorizontalDivider(isDividerShown: Boolean, color: Color)

@Composable
private fun AppTopBarNews(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Dp,
    isDividerShown: Boolean,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    Surface(
        tonalElevation = elevation,
        modifier = Modifier.semantics { isTraversalGroup = false },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The background comes before the padding, so it also fills the 12dp side insets. The
            // row height depends on the bar type.
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both icon slots are always placed, even with the default drawable 0, and share
                // the title colour as their tint.
                IconBox(
                    iconDrawable = startIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onStartIconClick
                )

                // A null title becomes an empty string before HTML parsing. The title is parsed as
                // compact-mode HTML and turned into an AnnotatedString, so inline markup keeps its
                // styling. weight(1f) gives it all the width left between the icons, cut to one
                // ellipsized line.
                BaseText(
                    text = HtmlCompat
                        .fromHtml((pageTitle ?: ""), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toAnnotatedString(),
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp)
                        .weight(1f),
                    color = pageTitleColor,
                    style = velrefenTypography.h3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )

                IconBox(
                    iconDrawable = trailingIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            // The divider sits below the fixed-height row, so it adds to the bar's total height.
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }

    }
}
