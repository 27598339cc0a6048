/*
 * Keeps one reusable composable lambda that draws the arrow icon tinted with the SDK palette
 * colour, so callers share a single instance instead of building a new lambda each composition.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object ComposableSingletons {
    object LabelTextPromptKt {
        /**
         * The block is wrapped with a fixed key and tracked = false. It is then cast to
         * Function2<Composer, Int, Unit>, the form a no-argument composable takes once Composer
         * and the change flags are passed in.
         */
        internal val `lambda-1`: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                key = 135357852,
                tracked = false,
                block = @Composable {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_go),
                        contentDescription = "label_text_prompt_icon",
                        tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
                    )
                }
            ) as Function2<Composer, Int, Unit>
    }
}
