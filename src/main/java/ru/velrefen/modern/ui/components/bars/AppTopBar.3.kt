package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun AppTopBarMainLoading() {
    Surface(
        tonalElevation = 10.dp,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = Color(OnBackgroundLayersLight80)
                )
                .fillMaxWidth()
                .height(TopBarHeightMainLoad)
                .padding(
                    horizontal = MainPaddingHorizontalAppTopBar,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1F, fill = false))
            RoundProgressIndicator()
            Spacer(modifier = Modifier.weight(1F, fill = false))
            // Disabled, with no drawable and no click handler, so it fills the end slot without
            // reacting to taps.
            IconBox(
                enabled = false,
                drawable = 0,
                tint = OnBackgroundMainColor,
                type = AppTopBarType.WithTextLabel,
                onClick = null
            )
        }
    }
}

@Composable
private fun AppTopBarRegular(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Dp,
    isDividerShown: Boolean,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // Remembered across recompositions and never set back to true here, so after one tap the start
    // icon stays disabled for as long as this bar stays in composition.
    var isIconEnabled by remember { mutableStateOf(true) }

    Surface(
        tonalElevation = elevation,
        shadowElevation = if (isDividerShown) 8.dp else 0.dp,
        modifier = Modifier.semantics(mergeDescendants = false) {
            // mergeDescendants is false, so the icons and title keep their own semantics under
            // this label.
            contentDescription = "AppTopBarRegularSemantics"
        }
    ) {
        Column {
            Row(
                modifier = Modifier
                    .background(
                        color = backgroundColor
                    )
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type = type).appTopBarHeight)
                    .padding(
                        horizontal = 12.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disables the start icon once it has been clicked
                val onPageBackIconClick: () -> Unit = remember(onStartIconClick) {
                    {
                        // Cleared before the callback runs, so a second tap that arrives while the
                        // callback is still working finds the icon already disabled.
                        isIconEnabled = false
                        onStartIconClick?.invoke()
                    }
                }
                IconBox(
                    enabled = isIconEnabled,
                    drawable = startIconDrawable,
                    tint = pageTitleColor,
                    type = type,
                    onClick = onPageBackIconClick
                )
                // weight(1f) gives the title all width left between the two icons. A null title
                // shows as empty text, and a long one wraps to two lines and then ends in an
                // ellipsis.
                Text(
                    text = pageTitle ?: "",
                    color = pageTitleColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = velrefenTypography.h3,
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            end = 12.dp
                        )
                        .weight(1f)
                )
                IconBox(
                    drawable = trailingIconDrawable,
                    tint = trailingIconColor ?: pageTitleColor,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }
    }
}
