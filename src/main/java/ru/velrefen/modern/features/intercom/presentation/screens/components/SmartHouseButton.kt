/*
 * Draws one clickable card for a single smart-house entry. The card chooses its icon, icon tint
 * and label from the given SmartHouseButtonType through three separate when blocks. A tap passes
 * that same type back to the caller's onClick. The preview draws one card for each of the four
 * types, stacked in a column.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.SMART_HOUSE_BUTTON_HEIGHT
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * The callback receives the button's own type, so one handler can be shared by several buttons and
 * can branch on which one was tapped.
 */
@Composable
fun SmartHouseButton(
    type: SmartHouseButtonType,
    onClick: (SmartHouseButtonType) -> Unit,
) {
    // Modifier order matters: the clip comes before clickable, so the ripple from LocalIndication
    // stays inside the large rounded shape rather than spreading across the full rectangle. The
    // interaction source is remembered without keys, so it lasts as long as this composition. The
    // wrapped onClick lambda is remembered with onClick and type as keys, so it is rebuilt only
    // when one of those two changes.
    BaseCard(
        modifier = Modifier
            .height(SMART_HOUSE_BUTTON_HEIGHT.dp)
            .clip(velrefenShapes.large)
            .clickable(
                interactionSource = remember(::MutableInteractionSource),
                indication = LocalIndication.current,
                onClick = remember(onClick, type) { { onClick(type) } },
            ),
        shape = velrefenShapes.large,
        colors = CardDefaults.cardColors(containerColor = ColorPalette.basicBgForeground),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
                content = {
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This when has no else branch and covers all four enum values, so adding
                        // a value to SmartHouseButtonType stops compilation here and in the tint
                        // and label whens below until each one maps the new value.
                        val drawableRes = when (type) {
                            SmartHouseButtonType.INTERCOM -> R.drawable.ic_smart_house_intercom
                            SmartHouseButtonType.CAMERAS -> R.drawable.ic_smart_house_cameras
                            SmartHouseButtonType.BARRIER -> R.drawable.ic_smart_house_barrier
                            SmartHouseButtonType.SMART_HOUSE -> R.drawable.ic_smart_house_smart_house
                        }
                        // The tint comes from a ColorPalette colour that differs for each type;
                        // for example, BARRIER draws ic_smart_house_barrier tinted with meterGas.
                        Icon(
                            painter = painterResource(id = drawableRes),
                            contentDescription = "Cameras icon",
                            tint = when (type) {
                                SmartHouseButtonType.CAMERAS -> ColorPalette.meterElectricity
                                SmartHouseButtonType.INTERCOM -> ColorPalette.meterHot
                                SmartHouseButtonType.BARRIER -> ColorPalette.meterGas
                                SmartHouseButtonType.SMART_HOUSE -> ColorPalette.meterHeating
                            }
                        )
                        // Only the resource id is chosen here; stringResource below turns it into
                        // text for the current locale on each composition.
                        val textRes = when (type) {
                            SmartHouseButtonType.INTERCOM -> R.string.smart_house_intercom_title
                            SmartHouseButtonType.CAMERAS -> R.string.smart_house_cameras_title
                            SmartHouseButtonType.BARRIER -> R.string.smart_house_barrier_title
                            SmartHouseButtonType.SMART_HOUSE -> R.string.smart_house_smart_house_title
                        }
                        // The text uses the body1 style with its weight raised to W500, and all
                        // other style settings are kept.
                        BaseText(
                            text = stringResource(textRes),
                            style = velrefenTypography.body1.copy(fontWeight = FontWeight.W500),
                        )
                    }
                }
            )
        }
    )
}

/**
 * This preview is shown only by the design tool and is not reachable from app code, because it is
 * private.
 */
@Preview
@Composable
private fun SmartHouseButtonsPreview() {
    // VelrefenTheme wraps the column so the theme values the card uses are set, and the light grey
    // background lets the card's container colour stand out.
    VelrefenTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SmartHouseButton(SmartHouseButtonType.INTERCOM, {})
            SmartHouseButton(SmartHouseButtonType.BARRIER, {})
            SmartHouseButton(SmartHouseButtonType.SMART_HOUSE, {})
            SmartHouseButton(SmartHouseButtonType.CAMERAS, {})
        }
    }
}
