/*
 * Draws the advertising label with its tooltip callback as one reusable function object, with the
 * same flag handling as the bottom sheet label lambda. The callback's state fills bits 1-3 when
 * they are unknown. The body runs unless the masked flags read 0b10010 while the composer is
 * skipping. The label receives those bits shifted into bits 7-9.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.features.banners.presentation.components.AdvertisingBannerLabel

internal object ComposableSingletonsAdvertDialogKtClosure : (() -> Unit, Composer, Int) -> Unit {

    override fun invoke(showTooltip: () -> Unit, composer: Composer, i: Int) {
        var tempI = i

        if (tempI and 0b1110 == 0) {
            tempI = tempI or if (composer.changedInstance(showTooltip)) 0b0100 else 0b0010
        }

        if (tempI and 0b1011011 != 0b10010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -34848309,
                    tempI,
                    -1,
                    "ru.velrefen.modern.features.banners.presentation.components.advert_dialog.ComposableSingletons\$AdvertDialogKt.lambda-1.<anonymous> (AdvertDialog.kt:143)"
                )
            }

            AdvertisingBannerLabel(
                labelAdText = stringResource(R.string.label_advertising_banner),
                showTooltip = showTooltip,
                composer = composer,
                i = tempI shl 0b0110 and 0b01110000000,
                i1 = 0b0001
            )
            if (isTraceInProgress()) {
                traceEventEnd()
                // Both branches return after drawing, so skipToGroupEnd is reached only on the
                // skip path.
                return
            }

            return
        }
        composer.skipToGroupEnd()
    }
}
