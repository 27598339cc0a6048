/*
 * Shows a titled, horizontally scrolling row of smart-house buttons, with each button included
 * only when its flag in IntercomServicesState is set. Clicks are not handled here: each button
 * sends its SmartHouseButtonType to the single onButtonClicked callback, and the caller decides
 * what happens.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.screens.dashboard.components.IntercomServicesState
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAll
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun SmartHouseButtonsFragment(
    modifier: Modifier = Modifier,
    intercomServicesState: IntercomServicesState,
    onButtonClicked: (SmartHouseButtonType) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes from a string resource, and it is the only element that receives the
        // caller's modifier.
        LabelAll(
            modifier = modifier,
            labelName = stringResource(R.string.smart_house_control_title),
        )
        // The 16dp content padding sets the row's edges in from the screen, and spacedBy(12.dp)
        // puts 12dp between the buttons.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cameras are added before intercom, so when both flags are true the cameras button
            // comes first. When neither flag is true, the row is empty but the title still shows.
            if (intercomServicesState.isCamerasShown) {
                item {
                    SmartHouseButton(
                        type = SmartHouseButtonType.CAMERAS,
                        onClick = onButtonClicked,
                    )
                }
            }
            if (intercomServicesState.isIntercomsShown) {
                item {
                    SmartHouseButton(
                        type = SmartHouseButtonType.INTERCOM,
                        onClick = onButtonClicked,
                    )
                }
            }
        }
    }
}


@Preview(
    showBackground = true,
    name = "Light Theme"
)
@Composable
fun SmartHouseButtonsFragmentPreview() {
    VelrefenTheme {
        // Both flags are true here so the preview shows the two buttons, and the click callback
        // does nothing.
        SmartHouseButtonsFragment(
            intercomServicesState = IntercomServicesState(
                isIntercomsShown = true,
                isCamerasShown = true,
            ),
            onButtonClicked = { },
        )
    }
}
