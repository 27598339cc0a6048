/*
 * Shows a bottom sheet with two facts about an advertiser, its name and its erid, driven entirely
 * by the state object passed in. Nothing is composed unless isShown is true. The header is a fixed
 * string-resource title, and the content stacks two label/value rows drawn by one shared row
 * helper. Dismissal only calls onDismiss, so to hide the sheet the caller must supply a state
 * whose isShown is false.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.modalbottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetModal
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun AdvertiserInfoModalBottomSheet(
    modifier: Modifier = Modifier,
    state: AdvertiserInfoModalBottomSheetState,
    onDismiss: () -> Unit
) {
    // When isShown is false the function emits nothing and never reads advertiserName or erid.
    if (state.isShown) {
        BottomSheetModal(
            modifier = modifier,
            header = {
                BaseText(
                    text = stringResource(id = R.string.header_advertiser_modal_bottom_sheet),
                    style = velrefenTypography.h2,
                )
            },
            content = { AdvertiserInfo(advertiserName = state.advertiserName, erid = state.erid) },
            0,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun AdvertiserInfo(
    advertiserName: String,
    erid: String,
) {
    // Rows fill the width and are left-aligned, with 16dp between the advertiser row and the erid
    // row.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        AdvertiserInfoLine(stringResource(id = R.string.label_advertiser_info), advertiserName)
        AdvertiserInfoLine(stringResource(id = R.string.label_erid), erid)
    }
}

/**
 * Each row puts a caption-style label in the palette's secondary colour above its value, 4dp
 * apart, with the value in body1 at W500 weight.
 */
@Composable
private fun AdvertiserInfoLine(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        BaseText(label, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary, style = velrefenTypography.caption)
        BaseText(value, style = velrefenTypography.body1.copy(fontWeight = FontWeight.W500))
    }
}

@Preview
@Composable
private fun AdvertiserInfoModalBottomSheetPreview() {
    VelrefenTheme {

    }
}
