package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.icons.IconCircle
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Settings-style row with an optional start icon, a title with an optional value beneath it,
 * optional status marks, and an end icon pushed to the far edge. A null onClick makes the row
 * non-clickable; a null endIcon removes the default arrow.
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
    // Order matters here. The caller's modifier is chained last, so its size applies inside the
    // 16dp horizontal padding, while the rounded clip, surface background and click area wrap
    // everything. The empty lambda only fills clickable's non-null parameter; clicking stays
    // disabled when onClick is null.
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
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = title,
                    color = titleColor,
                    style = typographySh4(),
                )
                if (value != null) {
                    Text(
                        text = value,
                        color = valueColor,
                        style = typographySh5()
                    )
                }
            }
            // 0 means no icon, since Android resource ids are never 0. The icon keeps its own
            // colours because tint is Unspecified.
            if (valueIconRes != 0) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = valueIconRes),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            if (valueDotVisible) {
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = MaterialTheme.colorScheme.statusColors.main)
                )
            }

            // Takes all leftover width so that endIcon sits at the end edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            if (endIcon != null) {
                endIcon()
            }
        }
    }
}

/**
 * Placeholder with the same rounded shape and surface colour as ButtonImageText, showing a centred
 * 24dp spinner. The caller's modifier again applies inside the 16dp padding.
 */
@Composable
fun ButtonImageTextLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(all = 16.dp)
            .then(modifier),
        contentAlignment = Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size = 24.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.dp
        )
    }
}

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
                    iconRes = R.drawable.ic_person_icon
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

@Composable
private fun loadingPreview() {
    ButtonImageTextLoading(
        modifier = Modifier.height(56.dp)
    )
}
