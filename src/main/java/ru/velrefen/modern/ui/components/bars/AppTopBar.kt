package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/** Основной ряд хедера: навигационный блок и опциональная иконка-кнопка справа (без ripple) */
@Composable
private fun AppTopBarMain(
    userName: String?, trailingIconDrawable: Int, appTopBarType: AppTopBarType, onNavBarClick: () -> Unit,
    onTrailingIconClick: () -> Unit,
    backgroundColor: Color
) {
    Surface(tonalElevation = 10.dp, shadowElevation = 8.dp) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Background comes before padding, so the colour also fills the 12dp side insets. Row
            // height depends on appTopBarType.
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(AppTopBarHeights(appTopBarType).appTopBarHeight)
                    .padding(horizontal = 12.dp)
                    .testTag("app_top_bar_main"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, the nav block stays at the start and the optional icon is
                // pushed to the far end.
                NavBar(userName, R.drawable.ic_nav_bar_profile, onNavBarClick)
                // Resource id 0 never names a drawable, so 0 means "no trailing icon" and the row
                // shows only the nav block.
                if (trailingIconDrawable != 0) {
                    // The 48dp box gives a full touch target around a smaller icon. The remembered
                    // interaction source survives recomposition, and indication = null turns off
                    // the ripple.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onTrailingIconClick() }
                            ), contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(trailingIconDrawable), contentDescription = "app_top_bar_trailing_icon", tint = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive
                        )
                    }
                }
            }
            // The divider sits inside the same Surface, so the shadow falls below it rather than
            // below the row.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(), thickness = 1.5.dp, color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal
            )
        }
    }
}
