/*
 * Stores the advertiser info bottom sheet's composable lambdas once, as properties, so every use
 * shares the same instances. lambda_3 places lambda_2 inside a Surface. It therefore depends on
 * lambda_2 being declared above it, because object properties initialize from top to bottom.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.modalbottomsheet

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object ComposableSingletons {

    // Shared composable lambdas of the advertiser info bottom sheet
    object AdvertiserInfoModalBottomSheetKt {
        /**
         * Shows the sheet's header text from a string resource in the h2 style.
         */
        internal val lambda_1: @Composable () -> Unit = {
            BaseText(
                text = stringResource(id = R.string.header_advertiser_modal_bottom_sheet),
                style = velrefenTypography.h2,
            )
        }

        /**
         * Passes fixed name and erid literals, so the output never varies with any input.
         */
        internal val lambda_2: @Composable () -> Unit = {
            AdvertiserInfo(
                advertiserName = "ООО \"Ромашка\"",
                erid = "5UGfwMukZ4",
            )
        }

        /**
         * Reads the SDK palette's background color during composition. If lambda_2 were moved
         * below this property, it would still be null when this line runs.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Surface(
                modifier = Modifier
                    .background(VelrefenSdkConfigManager.ColorPalette.background),
                content = lambda_2,
            )
        }
    }
}
