/*
 * Renders a meter's heading from a MeterLabelState. MeterLabelBig picks the layout by state: once
 * loaded it shows the icon, name and number; while loading it shows two placeholder lines; in any
 * other state it shows nothing. The loaded and loading layouts both stack two rows 8dp apart, so
 * the placeholder keeps the same outline as the finished label. The previews render both states
 * under the app theme, and MeterLabelMedium is a one-row variant with the icon and number.
 */
package ru.velrefen.modern.ui.screens.meters.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.screens.meters.common.MeterShortInfoState
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.utils.toDp

@Composable
fun MeterLabelBig(
    modifier: Modifier = Modifier,
    state: MeterLabelState,
) {
    // The meter name is a UiText, which is turned into a String with LocalContext during
    // composition, so the private layout only receives plain text. Gone and any other state emit
    // nothing and take up no space.
    when (state) {
        is MeterLabelState.Loaded -> MeterLabelBigLoaded(
            modifier = modifier,
            imageRes = state.meterShortInfoState.meterImageResId,
            textMeterName = state.meterShortInfoState.meterName.asString(LocalContext.current),
            textNumberMeter = state.meterShortInfoState.meterNumber
        )

        is MeterLabelState.Loading -> MeterLabelBigLoading(modifier)
        is MeterLabelState.Gone -> Unit
        else -> Unit
    }
}

@Composable
private fun MeterLabelBigLoaded(
    modifier: Modifier,
    imageRes: Int,
    textMeterName: String,
    textNumberMeter: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "imageMeter",
                modifier = Modifier.size(32.dp)
            )
            // fillMaxWidth here lets the name take whatever width the row has left after the 32dp
            // icon and the 8dp gap.
            BaseText(
                text = textMeterName,
                modifier = Modifier.fillMaxWidth(),
                style = VelrefenTypography.h1
            )
        }
        // Joins the number_sign string resource and the meter number with one space. For example,
        // the preview's "00000000.456" shows as the sign, a space, then 00000000.456.
        BaseText(
            text = String.format(Locale.US, "%s %s", stringResource(id = R.string.number_sign), textNumberMeter),
            style = VelrefenTypography.body1
        )
    }
}

@Composable
fun MeterLabelBigLoading(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each bar's height is the line height of h1 or body1 converted to dp, so it matches the
        // text line it stands in for. The widths of 200dp and 160dp give the name bar and the
        // number bar different lengths.
        TextLineLoading(
            modifier.width(200.dp),
            VelrefenTypography.h1.lineHeight.toDp(),
        )
        TextLineLoading(
            modifier.width(160.dp),
            VelrefenTypography.body1.lineHeight.toDp(),
        )
    }
}

@Preview
@Composable
private fun MeterLabelBigLoadedPreview() {
    VelrefenTheme {
        // meterId is set here, but the loaded layout reads only the name, number and image id.
        MeterLabelBig(
            state = MeterLabelState.Loaded(
                meterShortInfoState = MeterShortInfoState(
                    meterId = 2,
                    meterName = UiText.DynamicString("Счетчик с холодной водой"),
                    meterNumber = "00000000.456",
                    meterImageResId = R.drawable.ic_cold_water
                )
            )
        )
    }
}

@Preview
@Composable
private fun MeterLabelBigLoadingPreview() {
    VelrefenTheme {
        MeterLabelBig(
            state = MeterLabelState.Loading
        )
    }
}

/** Meter icon with its number on one line. */
@Composable
fun MeterLabelMedium(
    modifier: Modifier = Modifier,
    icon: Int,
    label: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An icon id of 0 skips the image entirely. Because spacedBy only adds space between
        // children, the number then starts at the row's edge with no gap.
        if (icon != 0) Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
        BaseText(
            text = String.format(Locale.US, "%s %s", stringResource(id = R.string.number_sign), label),
            style = VelrefenTypography.body1
        )
    }
}
