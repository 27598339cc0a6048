package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

// Top bar with the house info title and the current address; when clickable,
// the address block shows an arrow and opens the address spinner.
@Composable
private fun AppTopBarAboutHome(
    backgroundColor: Color,
    pageTitleColor: Color,
    type: AppTopBarType,
    currentAddressName: String,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    elevation: Dp,
    isClickable: Boolean,
    onSpinnerClick: () -> Unit,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // Only tonal elevation follows the parameter; the shadow is always 8dp.
    Surface(
        tonalElevation = elevation,
        shadowElevation = 8.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row height depends on type through AppTopBarHeights. Padding is horizontal only, so
            // vertical centring relies on that fixed height.
            Row(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(type).appTopBarHeight)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, the start IconBox sits at the left edge, the address block in
                // the middle and the trailing IconBox at the right edge.
                IconBox(type = type, icon = startIconDrawable, onIconClicked = onStartIconClick)
                // This semantics block applies even when isClickable is false, so the block is
                // still announced as a button when clicks are disabled.
                Row(
                    modifier = Modifier
                        .clickable(enabled = isClickable) {
                            onSpinnerClick()
                        }
                        .semantics {
                            role = Role.Button
                            contentDescription = "spinnerText"
                        },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        BaseText(
                            text = stringResource(R.string.nav_bar_house_info),
                            color = pageTitleColor,
                            style = velrefenTypography.h3,
                        )
                        BaseText(
                            modifier = Modifier.testTag("current_address_tag"),
                            text = currentAddressName,
                            color = ColorPalette.basicOnBgSecondary,
                            style = velrefenTypography.caption.copy(fontWeight = FontWeight.W500),
                        )
                    }
                    // The arrow is drawn only when the address block is clickable, so it marks
                    // that a tap opens the spinner.
                    if(isClickable) {
                        // trailingIconColor tints only this arrow, never the trailing IconBox;
                        // when it is null the arrow uses headerOnBgActive.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_bottom),
                            contentDescription = "arrowBottom",
                            tint = trailingIconColor ?: ColorPalette.headerOnBgActive
                        )
                    }
                }
                IconBox(type = type, icon = trailingIconDrawable, onIconClicked = onTrailingIconClick)
            }
            // The divider is outside the coloured Row, so it keeps its own colour under the bar.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = ColorPalette.shadowDividerHorizontal
            )
        }
    }
}
