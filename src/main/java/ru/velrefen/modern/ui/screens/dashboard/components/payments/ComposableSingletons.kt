/*
 * Stores the payments summary's icons and its action button as shared composable lambdas. lambda_4
 * builds a ButtonImageText with lambda_2 as the start icon and lambda_3 as the end icon. So both
 * must be declared above lambda_4, since object properties initialize in order. None of the
 * lambdas shown here reference lambda_1.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object ComposableSingletons {

    // Shared composable lambdas of the payments summary
    object SummaryPaymentsFragmentKt {
        /**
         * The arrow has no tint argument, so Icon falls back to its default tint. Unlike lambda_3,
         * it does not follow the SDK palette.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }

        /**
         * The document icon gets 12dp of padding on the left and right and 10dp on the top and
         * bottom. That adds 24dp of width and 20dp of height around the glyph inside the button.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_document),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 10.dp
                    ),
                tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            )
        }

        /**
         * This is the same arrow drawable as lambda_1, but tinted with the button's foreground
         * color so it matches the text.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            )
        }

        /**
         * The button is 56dp tall and inset 16dp on each side. Its text and both icons use
         * buttonPrimaryOnBgActive over a buttonPrimaryBgActive fill. A transparent border draws no
         * visible outline.
         */
        internal val lambda_4: @Composable () -> Unit = {
            ButtonImageText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(56.dp),
                text = stringResource(id = R.string.mind_payment),
                textColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
                borderColor = Color.Transparent,
                startIcon = lambda_2,
                onClick = {},
                endIcon = lambda_3,
                backgroundColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
            )
        }
    }
}
