/*
 * Draws a full-screen black panel with an indeterminate progress indicator stacked above a centred
 * white caption from a string resource; it takes no state, so its look never changes while it is
 * shown.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.components.textfields.BaseText

@Composable
fun CameraFragmentLoading(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding or size it sets applies
    // outside the black fill and the fill size.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Puts 24 dp between the spinner and the caption and centres both on the horizontal axis.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VelrefenInfiniteProgressIndicator()
            // fillMaxWidth together with TextAlign.Center keeps a long caption centred when it
            // wraps across several lines.
            BaseText(
                text = stringResource(R.string.smart_house_intercom_camera_loading),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}
