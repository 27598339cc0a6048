/*
 * Shows the banner of a Visible advert dialog state in a modal bottom sheet that opens fully
 * expanded, and renders nothing for any other state. A linear progress animation runs over the
 * banner's close delay, after which the close button and back press are enabled. The sheet state
 * refuses to hide until that timer has elapsed and one of the sheet's buttons has been clicked.
 * Both buttons set the click flag before calling onDismiss, and a title row shows an info icon
 * whose tooltip lists the advertiser and erid when either is present.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonCloseWithProgressAnimation
import ru.velrefen.modern.ui.components.tooltip.Tooltip
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvertBottomSheet(
    state: AdvertDialogState,
    onButtonClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (state is AdvertDialogState.Visible) {
        val closeIconShowDelay = state.clientBanner.closeIconShowDelay

        // A delay of zero or below enables closing at once, and the effect below then skips the
        // animation.
        var canCloseByTimer by remember { mutableStateOf(value = closeIconShowDelay <= 0) }
        var canCloseByButtonClicked by remember { mutableStateOf(value = false) }
        // Progress runs from 0 to 1 and is shared with the close button, which draws it.
        val progress = remember { Animatable(0f) }

        // The sheet may only be hidden once the timer has elapsed and a button was clicked
        val canClose: (SheetValue) -> Boolean = remember {
            {
                when {
                    it != SheetValue.Hidden -> true
                    !canCloseByTimer -> false
                    !canCloseByButtonClicked -> false
                    else -> true
                }
            }
        }

        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = canClose
        )

        // Restarts if the delay changes. With a delay of 5 seconds, progress rises linearly from 0
        // to 1 over 5000 ms, then closing by timer is enabled. If the composition leaves first,
        // the coroutine is cancelled and the flag stays unset.
        LaunchedEffect(closeIconShowDelay) {
            if (closeIconShowDelay > 0) {
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = closeIconShowDelay * 1000,
                        easing = LinearEasing
                    )
                )

                canCloseByTimer = true
            }
        }

        // The dismiss request handler is empty, so only the button callbacks reach onDismiss.
        // Back-press dismissal is enabled only after the timer has elapsed.
        ModalBottomSheet(
            onDismissRequest = {},
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = canCloseByTimer)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(space = 24.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Title(advertiser = state.clientBanner.advertiser, erId = state.clientBanner.erid)

                    // The button is enabled by the timer flag. The click flag is set before
                    // onDismiss so that a hide triggered by it passes canClose.
                    ButtonCloseWithProgressAnimation(
                        canClose = canCloseByTimer,
                        progress = progress
                    ) {
                        canCloseByButtonClicked = true
                        onDismiss()
                    }
                }

                // The handler receives a string from the content, forwards it, then dismisses,
                // with the same flag-first ordering as the close button.
                AdvertContent(
                    clientBanner = state.clientBanner,
                    buttonText = state.clientBanner.buttonText
                ) {
                    canCloseByButtonClicked = true
                    onButtonClick(it)
                    onDismiss()
                }
            }
        }
    }
}

@Composable
private fun Title(advertiser: String, erId: String) {
    // With both values blank, an empty Spacer keeps the close button at the end of the
    // SpaceBetween row.
    if (erId.isBlank() && advertiser.isBlank()) {
        Spacer(modifier = Modifier)
    } else {
        // Lines are built only for non-blank values, so the tooltip gets one or two entries,
        // spread as varargs.
        Tooltip(
            *mutableListOf<String>()
                .apply {
                    if (advertiser.isNotBlank()) {
                        add("${stringResource(id = R.string.label_advertiser_info)}: $advertiser")
                    }

                    if (erId.isNotBlank()) {
                        add("${stringResource(id = R.string.label_erid)}: $erId")
                    }
                }.toTypedArray()
        ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
}
