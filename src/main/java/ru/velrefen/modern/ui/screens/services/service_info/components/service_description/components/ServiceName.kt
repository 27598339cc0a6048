/*
 * Shows a service's name as a start-aligned heading inside a full-width box that is at least 56dp
 * tall and centres the text vertically. The text carries a fixed test tag so UI tests can find it.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * UI tests look up the name text by this tag, so changing the value breaks any test that queries
 * it.
 */
const val SERVICE_NAME_TEST_TAG = "serviceNameTestTag"

@Composable
fun ServiceName(modifier: Modifier = Modifier, serviceName: String) {
    // The 56dp minimum keeps the row height steady for a one-line name, while a longer name wraps
    // and makes the box taller.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 12dp vertical padding sits inside the box's minimum height, and the 1dp minimum
        // width keeps the text measurable even when the name is empty.
        Text(
            text = serviceName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minWidth = 1.dp)
                .padding(vertical = 12.dp)
                .testTag(SERVICE_NAME_TEST_TAG),
            style = velrefenTypography.h2,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
        )
    }
}
