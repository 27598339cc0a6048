/*
 * Renders a service's details: its name, an optional price line and an optional HTML description.
 * The price section appears only when hasPrice() is true, and the description section only when
 * hasDescription() is true. A fixed 24dp spacer sits between them in every case. The description
 * is shown in an embedded WebView hosted through AndroidView.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.service_description

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components.ServiceName
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components.ServicePrice
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller's modifier is applied to the outer column only. A null name or description becomes
 * empty text instead of failing.
 */
@Composable
fun ServiceDescription(
    modifier: Modifier,
    service: Service
) {
    Column(modifier = modifier) {
        ServiceName(serviceName = service.name.orEmpty())

        if (service.hasPrice()) {
            ServicePrice(
                price = service.price,
                productName = if (service.productName.isNullOrBlank()) {
                    // A null or blank product name falls back to the localized default unit
                    // string, so the price always has a unit label.
                    stringResource(R.string.service_info_min_product_count_default_unit)
                } else service.productName.orEmpty(),
                priceDescription = service.priceDescription.orEmpty()
            )
        }

        // The spacer is emitted even when both optional sections are skipped, so the name is
        // always followed by 24dp of space.
        Spacer(Modifier.height(24.dp))

        if (service.hasDescription()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                BaseText(
                    text = stringResource(R.string.request_description),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    fontWeight = FontWeight.W600,
                    style = velrefenTypography.body1
                )

                // The description is HTML, so it is rendered in a WebView
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clipToBounds(),
                    factory = {
                        WebView(it).apply {
                            // WRAP_CONTENT height lets the WebView size itself to the loaded HTML,
                            // and MATCH_PARENT width follows the fillMaxWidth modifier.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // The palette colour is converted with toArgb() because the View API
                            // takes an ARGB int, not a Compose Color.
                            setBackgroundColor(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary.toArgb())
                            settings.javaScriptEnabled = true
                            // The HTML is loaded in the factory, which runs only when the view is
                            // first created. With no update lambda, a later recomposition with a
                            // different description does not reload the page.
                            loadDataWithBaseURL(
                                null,
                                service.description.orEmpty(),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                )
            }
        }
    }
}
