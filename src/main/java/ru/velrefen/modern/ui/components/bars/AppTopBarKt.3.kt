package ru.velrefen.modern.ui.components.bars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.velrefenTypography

// Transparent regular top bar: a title row with a start icon, a trailing icon and a bottom divider.
@Composable
private fun AppTopBarTransparentRegular(
    backgroundColor: Color,
    shadowDividerColor: Color,
    pageTitle: String? = "",
    pageTitleColor: Color,
    elevation: Float,
    isDividerShown: Boolean,
    type: AppTopBarType,
    @DrawableRes startIconDrawable: Int = 0,
    @DrawableRes trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {

    // Remembered state, so after the first click the start icon stays disabled while this bar
    // stays in composition; nothing here sets it back to true.
    val startIconEnabled = remember { mutableStateOf(true) }

    Column {
        Row(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .height(AppTopBarHeights(type).appTopBarHeight)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconBox(
                isEnabled = startIconEnabled.value,
                iconDrawable = startIconDrawable,
                iconColor = pageTitleColor,
                type = type
            ) {
                // The start icon disables itself after the first click
                startIconEnabled.value = false
                // The icon is disabled even when onStartIconClick is null, so a bar without a
                // start callback also loses its start icon after one tap.
                onStartIconClick?.invoke()
            }

            // A null pageTitle shows as empty text; longer titles wrap to two lines and then end
            // in an ellipsis.
            Text(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                text = pageTitle ?: "",
                textAlign = TextAlign.Center,
                style = velrefenTypography.h3,
                color = pageTitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The trailing icon keeps no enabled state, so every click calls onTrailingIconClick;
            // a null color falls back to pageTitleColor.
            IconBox(
                iconDrawable = trailingIconDrawable,
                iconColor = trailingIconColor ?: pageTitleColor,
                type = type,
                onClick = onTrailingIconClick
            )
        }
        BottomHorizontalDivider(isDividerShown, shadowDividerColor)
    }
}
