/*
 * Holds ready-built composable lambdas that draw parts of the advert dialog. One is a label with
 * the localized advertising text wired to a tooltip callback. The others draw sample advert
 * content inside a colored Surface. Each lambda decides from its int flags and the composer
 * whether it may skip. If not, it runs its content between paired trace calls, made only while
 * tracing is on. Otherwise it calls skipToGroupEnd. In AdvertContentKt, lambda-2 passes lambda-1
 * as its Surface content.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.presentation.components.AdvertisingBannerLabel
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object ComposableSingletons {
    object AdvertBottomSheetKt {
        /**
         * Takes the tooltip callback and draws AdvertisingBannerLabel. The integer given to
         * composableLambdaInstance is the same key later passed to traceEventStart.
         */
        internal val `lambda-1`: (() -> Unit, Composer, Int) -> Unit = composableLambdaInstance(
            -294189675,
            false,
            { showTooltip: () -> Unit, composer: Composer, it: Int ->
                var i = it

                // Bits 1-3 hold the state of showTooltip. When they are all zero the state is
                // unknown, so they become 0b0100 if the composer sees a new instance, or 0b0010 if
                // it is the same one.
                if (i and 0b1110 == 0) {
                    i = i or if (composer.changedInstance(showTooltip)) 0b0100 else 0b0010
                }

                // The body is skipped only when the masked flags equal 0b10010 and the composer is
                // skipping. For example, incoming 0b10000 with an unchanged callback becomes
                // 0b10010 and may skip. Incoming 0 becomes 0b0010, masks to 0b0010 and always
                // redraws.
                if (i and 0b1011011 != 0b10010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -294189675,
                            i,
                            -1,
                            "ru.velrefen.modern.features.banners.presentation.components.advert_dialog.ComposableSingletons\$AdvertBottomSheetKt.lambda-1.<anonymous> (AdvertBottomSheet.kt:135)",
                        )
                    }

                    // The callback's bits 1-3 move into bits 7-9 for the label: 0b0100 shl 6 gives
                    // 0b100000000, which the mask 0b1110000000 keeps.
                    AdvertisingBannerLabel(
                        modifier = null,
                        labelAdText = stringResource(R.string.label_advertising_banner),
                        showTooltip = showTooltip,
                        composer = composer,
                        i = i shl 0b110 and 0b1110000000,
                        i1 = 0b0001,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reuses this group's previous output without running the body.
                    composer.skipToGroupEnd()
                }
            },
        ) as (() -> Unit, Composer, Int) -> Unit
    }

    object AdvertContentKt {
        /**
         * Draws AdvertContent with a fixed sample banner, an empty minutes value and a change
         * callback that does nothing. It redraws unless the flags masked with 0b1011 read exactly
         * 0b0010 while the composer is skipping, so 0b0011, with bit 0 set, always redraws.
         */
        internal val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
            -931440678,
            false,
        ) { composer: Composer, it: Int ->
            if (it and 0b1011 != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -931440678,
                        it,
                        -1,
                        "ru.velrefen.modern.features.banners.presentation.components.advert_dialog.ComposableSingletons\$AdvertContentKt.lambda-1.<anonymous> (AdvertContent.kt:93)",
                    )
                }

                AdvertContent(
                    clientBanner = ClientBanner(
                        title = "Заголовок",
                        text = "Надежные услуги для вашего дома — ремонт, уборка и обслуживание. Профессионально, быстро и с заботой о каждой детали. Сделаем ваш дом уютным и комфортным без лишних хлопот. Доверьтесь экспертам — качество гарантируем! Надежные услуги для вашего дома — ремонт, уборка и обслуживание. Профессионально, быстро и с заботой о каждой детали. Сделаем ваш дом уютным и комфортным.",
                        uri = "dpdl://service&id=1",
                    ),
                    valueMinutes = "",
                    onValueChange = {},
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Places the sample content of lambda-1 on a Surface whose background comes from the SDK
         * color palette, with the same skip rule as lambda-1.
         */
        internal val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
            1427887999,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1427887999,
                        i,
                        -1,
                        "ru.velrefen.modern.features.banners.presentation.components.advert_dialog.ComposableSingletons\$AdvertContentKt.lambda-2.<anonymous> (AdvertContent.kt:88)",
                    )
                }

                Surface(
                    modifier = Modifier
                        .background(VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
                    content = `lambda-1`,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
    }
}
