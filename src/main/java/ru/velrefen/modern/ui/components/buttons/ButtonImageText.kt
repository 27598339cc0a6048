/*
 * Builds list-row buttons in Jetpack Compose, plus a shimmering placeholder card to show while
 * their data loads. The first ButtonImageText is a full-width card: an optional leading icon,
 * label and count badge sit on the left, and optional secondary text and a trailing icon sit on
 * the right. The second overload draws a rounded surface row. It shows a title over an optional
 * value, an optional value icon and accent dot, and an end icon pushed to the far edge. Both keep
 * no state. Callers pass text, colors and click handlers, and the code only decides which optional
 * parts to draw.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.badges.BadgeCounter
import ru.velrefen.modern.ui.components.icons.IconCircle
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * These heights are plain Int values, so callers convert them, as in
 * BUTTON_APP_PREFERENCES_HEIGHT.dp; the samples below write the same numbers as literal 56.dp and
 * 80.dp.
 */
const val BUTTON_APP_PREFERENCES_HEIGHT = 56
const val BUTTON_PROFILE_SCREEN_HEIGHT = 80

/**
 * trailingIcon defaults to an empty lambda, not null. A caller who passes nothing still gets the
 * 48 dp trailing slot, and only an explicit null removes it. Height comes only from the caller's
 * modifier.
 */
@Composable
fun ButtonImageText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
    additionalText: String? = null,
    count: Long = 0,
    maxLines: Int = 1,
    isClickable: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = {},
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
    onClick: () -> Unit,
) {
    // With indication set to null, a tap shows no ripple, and enabled = isClickable blocks taps
    // entirely when false. remember keeps one interaction source across recompositions.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = isClickable,
                onClick = { onClick() }
            ),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // The Box fills the card and centres the row vertically within whatever height the caller
        // fixes.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only the start edge gets 16 dp padding; on the end side the 48 dp trailing box
            // supplies the spacing. SpaceBetween pushes the left and right groups to opposite
            // edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    if (leadingIcon != null) {
                        leadingIcon()
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    // With maxLines = 1, the label wraps to its own width and ends in an ellipsis.
                    // With maxLines = 2, it takes 85% of the width and overflow is Visible, so
                    // clipped lines are not marked.
                    Text(
                        text = text,
                        modifier = if (maxLines == 1) {
                            Modifier.wrapContentWidth()
                        } else {
                            Modifier.fillMaxWidth(
                                fraction = 0.85f
                            )
                        },
                        color = textColor,
                        overflow = if (maxLines == 1) TextOverflow.Ellipsis else TextOverflow.Visible,
                        maxLines = maxLines,
                        style = velrefenTypography.body1,
                    )
                    // A badge appears only for positive counts. For count = 3, an 8 dp gap and the
                    // badge follow the label; 0 or a negative value draws nothing.
                    if (count > 0) {
                        Spacer(modifier = Modifier.width(8.dp))
                        BadgeCounter(count = count)
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // isNullOrEmpty hides the secondary text for both null and "". After this
                    // check the compiler treats additionalText as non-null.
                    if (!additionalText.isNullOrEmpty()) {
                        Text(
                            text = additionalText,
                            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                            maxLines = 1,
                        )
                    }
                    // The trailing slot is drawn only while the row is clickable. With isClickable
                    // = false, a supplied chevron disappears along with the tap handling.
                    if (isClickable && trailingIcon != null) {
                        Box(
                            modifier = Modifier.size(48.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            trailingIcon()
                        }
                    }
                }
            }
        }
    }
}

/**
 * This placeholder has no content or click handling. Its visible size comes from the caller's
 * modifier, so a height such as 56.dp must be supplied.
 */
@Composable
fun ButtonImageTextLoading(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // shimmerEffect is applied to a box that fills the card, so the animated fill covers the
        // whole card shape.
        Box(
            modifier = modifier
                .fillMaxSize()
                .shimmerEffect()
        )
    }
}

/**
 * The preview passes count = 0, so no badge appears. trailingIcon keeps its empty default, so the
 * right group holds "Enable" followed by an empty 48 dp box.
 */
@Preview
@Composable
private fun ButtonImageTextPreview() {
    VelrefenTheme {
        ButtonImageText(
            modifier = Modifier.padding(16.dp),
            text = "Text",
            additionalText = "Enable",
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_requests),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            },
            count = 0,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun ButtonImageTextLoadingPreview() {
    VelrefenTheme {
        ButtonImageTextLoading(
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * This overload differs from the first by parameter names such as title, value and startIcon.
 * onClick is nullable here: null turns the row into a display-only surface. By default, endIcon
 * draws a right arrow in the secondary text color.
 */
@Composable
fun ButtonImageText(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = Color.Unspecified,
    value: String? = null,
    valueColor: Color = Color.Unspecified,
    valueIconRes: Int = 0,
    valueDotVisible: Boolean = false,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
        )
    },
    endIconColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // Modifier order matters here. Clip comes before background, so the surface color takes the 8
    // dp rounded corners. clickable comes before padding, so the whole rounded area reacts to
    // taps. The caller's modifier is appended last, so a height it sets applies inside the 16 dp
    // horizontal padding.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .clickable(enabled = onClick != null, onClick = onClick ?: {})
            .padding(horizontal = 16.dp)
            .then(modifier),
        contentAlignment = CenterStart
    ) {
        Row(verticalAlignment = CenterVertically) {
            if (startIcon != null) {
                startIcon.invoke()
                Spacer(modifier = Modifier.width(12.dp))
            }
            // The title and the optional value stack with a 4 dp gap; when value is null, only the
            // title is drawn.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = title,
                    color = titleColor,
                    style = velrefenTypography.subtitle1,
                )
                if (value != null) {
                    Text(
                        text = value,
                        color = valueColor,
                        style = velrefenTypography.body2
                    )
                }
            }
            // 0 means no value icon, since Android resource ids are never 0. Any nonzero id adds
            // an 8 dp gap and the icon with its own colors.
            if (valueIconRes != 0) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = valueIconRes),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            // The dot is an 8 dp square in the accent color; nothing clips it to a circle.
            if (valueDotVisible) {
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = VelrefenSdkConfigManager.ColorPalette.accentMain)
                )
            }

            // The weighted spacer takes the leftover width, so endIcon sits at the far end no
            // matter how short the title is.
            Spacer(modifier = Modifier.weight(1f))
            if (endIcon != null) {
                endIcon()
            }
        }
    }
}

/**
 * This sample sets up two rows. The first is 80 dp tall with a circular person icon and no value
 * line. The second is 56 dp tall with a value and no start icon.
 */
@Composable
private fun preferencesPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ButtonImageText(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            title = "Preference",
            valueColor = Color(2UL),
            startIcon = {
                IconCircle(
                    drawableRes = R.drawable.ic_person_icon
                )
            },
            endIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            },
            onClick = {}
        )
        ButtonImageText(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            title = "Preference",
            value = "Value",
            valueColor = Color(0UL),
            endIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            },
            onClick = {}
        )
    }
}

/**
 * This sample gives the placeholder a 56 dp height, because the card has no height of its own.
 */
@Composable
private fun loadingPreview() {
    ButtonImageTextLoading(
        modifier = Modifier.height(56.dp)
    )
}
