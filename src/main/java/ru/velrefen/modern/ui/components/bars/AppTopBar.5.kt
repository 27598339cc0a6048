package ru.velrefen.modern.ui.components.bars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.R
import ru.velrefen.modern.ui.components.spinners.SpinnerAddressLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Top bar shown while the address is loading: an optional start icon and a loading spinner in
 * place of the title. A startIconDrawable of 0 means no start icon.
 */
@Composable
fun AppTopBarLoading(
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
    shadowDividerColor: Color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal,
    type: AppTopBarType,
    isDividerShown: Boolean = true,
    @DrawableRes startIconDrawable: Int = 0,
    onStartIconClick: (() -> Unit)? = null,
) {
    // Shadow elevation and the bottom divider share one flag, so turning off the divider flattens
    // the bar as well.
    val elevation = if (isDividerShown) 8.dp else 0.dp
    var startIconEnabled by mutableStateOf(true)
    Surface(
        shadowElevation = elevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bar height comes from the type. With SpaceBetween the spinner is pushed to the far
            // end when the icon is present, and sits at the start when it is alone.
            Row(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Android resource ids are never 0, so 0 safely marks "no icon".
                if (startIconDrawable != 0) {
                    IconBox(
                        isEnabled = startIconEnabled,
                        iconDrawable = startIconDrawable,
                        type = type,
                        onClick = {
                            startIconEnabled = false
                            onStartIconClick?.invoke()
                        }
                    )
                }
                SpinnerAddressLoading()
            }
            // The divider is placed after the row inside the Column so it sits under the bar, not
            // over its content.
            BottomHorizontalDivider(isDividerShown, shadowDividerColor)
        }
    }

}

@Composable
private fun BottomHorizontalDivider(
    isDividerShown: Boolean,
    shadowDividerColor: Color
) {
    if (isDividerShown) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = shadowDividerColor
        )
    }
}

/**
 * Design-time preview only, with placeholder content.
 */
@Preview(showBackground = true)
@Composable
private fun AppTopBarRegularPreview() {
    VelrefenTheme {
        AppTopBarRegular(
            type = AppTopBarType.UserProperty,
            title = "REGULAR",
            isDatePickerShown = true,
            startIconDrawable = R.drawable.ic_24_submenu_logo,
            onStartIconClick = {},
            actionIcon1Drawable = R.drawable.ic_24_bell,
            onActionIcon1Click = {},
            actionIcon2Drawable = R.drawable.ic_24_message,
            onActionIcon2Click = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AddressTopBarPreview() {
    VelrefenTheme {
        AppTopBarAddress(
            type = AppTopBarType.UserProperty,
            address = "Тестовая ул, д 1, кв 1",
            isDiscreetImageShown = true,
            isItSupport = true,
            startIcon1Drawable = R.drawable.ic_24_submenu_logo,
            onStartIcon1Click = {},
            startIcon2Drawable = R.drawable.ic_24_notification_chat,
            onStartIcon2Click = {},
            actionIconDrawable = R.drawable.ic_24_bell,
            onActionIconClick = {}
        )
    }
}
