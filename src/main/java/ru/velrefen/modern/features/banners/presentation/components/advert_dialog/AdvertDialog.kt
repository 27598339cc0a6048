/*
 * Shows a full-screen modal advert for a visible banner state, with a title row and the banner
 * content inside a rounded card. AdvertDialog owns the close-delay state. A remembered Animatable
 * runs from 0 to 1 over the banner's delay and then sets canClose, and AdvertTitle passes both to
 * its close button. The dialog ignores back presses and outside taps, so it can only be closed
 * through the close button or the content's action, and both of these end in onDismiss.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonCloseWithProgressAnimation
import ru.velrefen.modern.ui.components.tooltip.Tooltip
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Renders nothing unless the state is Visible, so hiding the dialog depends on the state changing;
 * onDismiss itself changes nothing here.
 */
@Composable
internal fun AdvertDialog(
    state: AdvertDialogState,
    onButtonClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (state is AdvertDialogState.Visible) {
        // A delay of zero or less makes the close button usable from the first frame, and the
        // effect below then skips the animation.
        var canClose by remember { mutableStateOf(state.clientBanner.closeIconShowDelay <= 0) }
        // Progress stays at 0 when there is no delay, and the close button draws this shared
        // value.
        val progress = remember { Animatable(0f) }
        // The close button becomes available once the delay animation has finished
        LaunchedEffect(state.clientBanner.closeIconShowDelay) {
            // The delay is counted in seconds, so a value of 3 animates linearly over 3000 ms.
            // canClose is set only after animateTo returns, so if the effect is cancelled first
            // the button stays locked.
            if (state.clientBanner.closeIconShowDelay > 0) {
                progress.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = state.clientBanner.closeIconShowDelay * 1000,
                        easing = LinearEasing
                    )
                )
                canClose = true
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    VelrefenSdkConfigManager.ColorPalette.shadingOverlay
                ),
            contentAlignment = Alignment.Center
        ) {
            // The empty onDismissRequest and the disabled back and outside dismissal mean the
            // system cannot close the dialog. Turning off usePlatformDefaultWidth lets the card
            // span the full width minus its 16 dp padding.
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(
                            color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                            shape = RoundedCornerShape(28.dp)
                        )
                    ,
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 24.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        AdvertTitle(
                            advertiser = state.clientBanner.advertiser,
                            erId = state.clientBanner.erid,
                            canClose = canClose,
                            progress = progress,
                            onDismiss = onDismiss
                        )
                        AdvertContent(
                            clientBanner = state.clientBanner,
                            buttonText = state.clientBanner.buttonText
                        ) {
                            // The action runs first with the value AdvertContent passes in, and
                            // only then does the dialog ask to be dismissed.
                            onButtonClick(it)
                            onDismiss()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the header row, with an optional info tooltip at the start and the delayed close button
 * at the end.
 */
@Composable
private fun AdvertTitle(
    advertiser: String,
    erId: String,
    canClose: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When both labels are blank, the Spacer stands in for the icon so that SpaceBetween still
        // pushes the close button to the end of the row.
        if (erId.isNotBlank() || advertiser.isNotBlank()) {
            Tooltip(
                *buildList {
                    // Each non-blank value becomes one tooltip line prefixed by its localized
                    // label. With only an advertiser set, the tooltip gets a single line, and the
                    // list is spread into Tooltip's vararg.
                    if (advertiser.isNotBlank()) add("${stringResource(R.string.label_advertiser_info)}: ${advertiser}")
                    if (erId.isNotBlank()) add("${stringResource(R.string.label_erid)}: ${erId}")
                }.toTypedArray()
            ) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        } else Spacer(Modifier)

        // Gets the same canClose and progress that AdvertDialog updates, so it follows the
        // remaining delay.
        ButtonCloseWithProgressAnimation(
            canClose = canClose,
            progress = progress,
            onClick = onDismiss,
        )
    }
}


@Preview
@Composable
private fun AdvertDialogPreview() {
    VelrefenTheme {

    }
}
