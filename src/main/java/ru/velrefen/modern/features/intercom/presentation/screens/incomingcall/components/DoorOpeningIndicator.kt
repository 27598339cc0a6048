/*
 * Draws a full-size, centred overlay that reports a door's state. DoorOpeningProgressIndicator
 * maps a DoorOpeningIndicatorState value to one of two private layouts. Both layouts stack an
 * indicator above a white, centred caption. Opening uses the shared infinite progress indicator,
 * and Opened uses a static ring drawn here, sized by the constants at the end of the file.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
internal fun DoorOpeningProgressIndicator(state: DoorOpeningIndicatorState) {
    // Gone, and any value not matched by the branches below, emits nothing. A new state therefore
    // stays invisible until it gets its own branch here.
    when (state) {
        DoorOpeningIndicatorState.Gone -> Unit
        DoorOpeningIndicatorState.Opened -> DoorOpenedIndicator()
        DoorOpeningIndicatorState.Opening -> DoorOpeningIndicator()
        else -> Unit
    }
}

@Composable
private fun DoorOpeningIndicator() {
    // Filling the parent and centring the content keeps the overlay in the middle of whatever area
    // the caller gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp spacing separates the indicator from the caption, and both layouts use the same
        // value.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VelrefenInfiniteProgressIndicator(
                imageResId = R.drawable.ic_smart_house_door_opened
            )
            BaseText(
                text = stringResource(R.string.smart_house_intercom_door_opening),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun DoorOpenedIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the static counterpart of the spinner in DoorOpeningIndicator, paired with
            // the caption for the opened state.
            DoorOpenedProgressIndicator()
            BaseText(
                text = stringResource(R.string.smart_house_intercom_door_opened),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun DoorOpenedProgressIndicator() {
    // The ring and the disc are stacked in one 60dp box. The ring is drawn first, so the disc sits
    // on top of it. Compose draws a border inside its bounds, so the 4dp ring fills the outer
    // edge. The 44dp disc leaves (60 - 44) / 2 = 8dp on each side, which leaves 4dp of clear space
    // inside the ring.
    Box(modifier = Modifier.size(LOADING_INDICATOR_SIZE.dp), contentAlignment = Alignment.Center) {
        // Static ring in place of the spinning progress indicator
        Box(
            modifier = Modifier
                .size(LOADING_INDICATOR_SIZE.dp)
                .clip(CircleShape)
                .border(
                    width = 4.dp,
                    color = Color(0xFF079A6C),
                    shape = CircleShape
                )
        )
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(ICON_BACKGROUND_SIZE.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // The 28dp icon inside the 44dp disc leaves an 8dp margin on each side. Its tint comes
            // from the SDK colour palette, not from the Compose theme.
            Icon(
                modifier = Modifier.size(ICON_SIZE.dp),
                painter = painterResource(R.drawable.ic_smart_house_door_opened_filled),
                contentDescription = "Loading indicator icon",
                tint = VelrefenSdkConfigManager.ColorPalette.basicBgAccent
            )
        }
    }
}

/**
 * Each preview wraps the indicator in VelrefenTheme so the theme's colours are present when it is
 * drawn.
 */
@Preview
@Composable
private fun DoorOpeningIndicatorStatePreview() {
    VelrefenTheme {
        // Each preview passes its state through the public dispatcher, so the when branches are
        // exercised as well as the layouts.
        DoorOpeningProgressIndicator(DoorOpeningIndicatorState.Opening)
    }
}

@Preview
@Composable
private fun DoorOpenedIndicatorStatePreview() {
    VelrefenTheme {
        DoorOpeningProgressIndicator(DoorOpeningIndicatorState.Opened)
    }
}

/**
 * These sizes are plain numbers, and the composables convert them to dp when they use them.
 */
private const val LOADING_INDICATOR_SIZE = 60
private const val ICON_BACKGROUND_SIZE = 44
private const val ICON_SIZE = 28
