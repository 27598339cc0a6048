/*
 * Formats a Float price with StringsHelper and shows it on one truncated line, adding the product
 * name after a slash when one is given. Below it, an optional secondary description appears. A
 * Column stacks the two with an 8dp gap. The caller's modifier is applied to each of the two
 * texts, not to the Column.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components

import android.text.TextUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ServicePrice(
    modifier: Modifier = Modifier,
    price: Float,
    productName: String,
    priceDescription: String,
) {
    // Price is shown as "<price>/<productName>" when a product name is given
    val priceResult = StringsHelper.getFormattedPrice(price.toDouble(), "0.##", true).let {
        // TextUtils.isEmpty is true for an empty productName, so the bare formatted price is kept.
        // For example, a formatted price "P" with productName "kg" becomes "P/kg".
        if (!TextUtils.isEmpty(productName)) "$it/$productName" else it
    }
    // The Column fills the width on its own because the caller's modifier goes to the texts inside
    // it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 32dp height fits one 24sp line plus 2dp of padding above and below. A longer
        // price string is ellipsized on one line rather than making the box taller.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // BaseText is used here because it takes the overflow and maxLines settings that limit
            // the price to one ellipsized line.
            BaseText(
                text = priceResult,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 2.dp),
                style = velrefenTypography.h3.copy(lineHeight = 24.sp),
                color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // When the description is empty, nothing is added, so no 8dp gap appears under the price.
        if (priceDescription.isNotEmpty()) {
            // The description has no maxLines, so long text wraps freely below the fixed-height
            // price box.
            Text(
                text = priceDescription,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
        }
    }
}
