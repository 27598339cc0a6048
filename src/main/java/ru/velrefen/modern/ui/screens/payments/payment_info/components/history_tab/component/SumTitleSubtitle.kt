/*
 * Draws the sum, title and subtitle block of a payment's history tab from a three-way state:
 * loaded content, a skeleton placeholder, or nothing. SumTitleSubtitle picks the branch. The
 * loaded branch shows the amount due, a fixed-width block with the service title, account number
 * and address, and a pay button that sends OnPayClicked through onEvent. The loading branch
 * follows the same column structure with placeholder bars and a loading button, so the block keeps
 * a similar shape while data arrives. The amount and the pay button appear or vanish together,
 * since both depend on whether totalSum is empty.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Width in dp shared by the info block and the three skeleton bars that stand in for it, so the
 * loaded and loading layouts line up; changing it changes both.
 */
private const val PAYMENT_INFO_WIDTH = 297

@Composable
fun SumTitleSubtitle(
    state: SumTitleSubtitleFragmentState,
    onEvent: (PaymentInfoScreenEvent) -> Unit = {}
) {
    // Each state maps to one layout. Gone draws nothing, so the block takes no space instead of
    // leaving a blank area; onEvent reaches only the loaded branch, which is the only one with a
    // clickable button.
    when (state) {
        is SumTitleSubtitleFragmentState.Loaded -> {
            SumTitleSubtitleLoaded(
                totalSum = state.totalSum,
                paymentType = state.paymentType,
                personalAccountNumber = state.personalAccountNumber,
                address = state.address,
                onEvent = onEvent
            )
        }

        is SumTitleSubtitleFragmentState.Loading -> {
            SumTitleSubtitleLoading()
        }

        is SumTitleSubtitleFragmentState.Gone -> Unit
    }
}

@Composable
private fun SumTitleSubtitleLoaded(
    totalSum: String?,
    paymentType: PaymentInfoServiceType,
    personalAccountNumber: String,
    address: String,
    onEvent: (PaymentInfoScreenEvent) -> Unit
) {
    // The outer column spaces the text group and the button 16dp apart. The inner column keeps the
    // amount and the info block a tighter 4dp apart.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Null and "" both hide the amount. For example, totalSum = "" leaves only the info
            // block, with no amount and no pay button.
            if (!totalSum.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = totalSum,
                    textAlign = TextAlign.Center,
                    color = VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert,
                    style = velrefenTypography.h1
                )
            }

            PaymentInfoFragment(
                paymentType = paymentType,
                personalAccountNumber = personalAccountNumber,
                address = address
            )
        }

        // This is the same check as above, so there is never a pay button without a visible
        // amount. A click only forwards OnPayClicked; whatever handles onEvent decides what the
        // payment action does.
        if (!totalSum.isNullOrEmpty()) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = ButtonState.Loaded(UiText.StringResource(R.string.pay)),
                buttonHeight = ButtonHeight.SMALL,
                onClick = { onEvent(PaymentInfoScreenEvent.OnPayClicked) }
            )
        }
    }
}

@Composable
private fun PaymentInfoFragment(
    paymentType: PaymentInfoServiceType,
    personalAccountNumber: String,
    address: String,
) {
    // The fixed width is centered by the parent column, so a long address wraps inside 297dp
    // rather than running across the full row.
    Column(
        modifier = Modifier.width(PAYMENT_INFO_WIDTH.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Repair and bulk repair share one heading, the three utilities kinds share another, and
        // bulk total has its own. Any other type gets an empty title, yet its Text is still laid
        // out in the column.
        val title = when (paymentType) {
            PaymentInfoServiceType.REPAIR,
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT -> stringResource(R.string.summary_settings_repair_title)

            PaymentInfoServiceType.UTILITIES,
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE,
            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT -> stringResource(R.string.summary_settings_utilities_title)

            PaymentInfoServiceType.BULK_TOTAL_PAYMENT -> stringResource(R.string.summary_settings_total_title)
            else -> ""
        }
        Text(
            text = title,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
        )

        // Each line is a single annotated string: the label is in the primary color and the value
        // in the secondary color, both at body2 size and W400 weight to match the title line.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                        fontWeight = FontWeight.W400,
                        fontSize = velrefenTypography.body2.fontSize,
                        fontStyle = velrefenTypography.body2.fontStyle
                    )
                ) {
                    append(stringResource(R.string.account_number))
                }

                withStyle(
                    SpanStyle(
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        fontWeight = FontWeight.W400,
                        fontSize = velrefenTypography.body2.fontSize,
                        fontStyle = velrefenTypography.body2.fontStyle
                    )
                ) {
                    append(" \u2116")
                    append(personalAccountNumber)
                }
            },
            style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
        )

        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                        fontWeight = FontWeight.W400,
                        fontSize = velrefenTypography.body2.fontSize,
                        fontStyle = velrefenTypography.body2.fontStyle
                    )
                ) {
                    append(stringResource(R.string.address))
                }

                withStyle(
                    SpanStyle(
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        fontWeight = FontWeight.W400,
                        fontSize = velrefenTypography.body2.fontSize,
                        fontStyle = velrefenTypography.body2.fontStyle
                    )
                ) {
                    // The address value gets the same leading space as the account number, but no
                    // sign.
                    append(" $address")
                }
            },
            style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
        )
    }
}

@Composable
private fun SumTitleSubtitleLoading() {
    // Unlike the loaded layout, the skeleton adds its own padding of 16dp on the sides and top and
    // 20dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 20.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A 200dp bar stands in for the amount. lineHeight.value.dp reuses the sp number as
            // dp, so a 20sp line height gives a 20dp bar whatever the user's font scale is.
            TextLineLoading(
                modifier = Modifier.width(200.dp),
                height = velrefenTypography.h2.lineHeight.value.dp
            )

            // There are three bars at the info block width, one each for the title, account and
            // address lines.
            repeat(3) {
                TextLineLoading(
                    modifier = Modifier.width(PAYMENT_INFO_WIDTH.dp),
                    height = velrefenTypography.body2.lineHeight.value.dp
                )
            }
        }

        // The placeholder button uses the same SMALL height as the real pay button, so the block's
        // height changes little when data loads.
        ButtonBaseLoading(
            modifier = Modifier.fillMaxWidth(),
            buttonHeight = ButtonHeight.SMALL
        )
    }
}

@Preview
@Composable
private fun SumTitleSubtitlePreview() {
    // The preview stacks both states, each in a 216dp-high box with 16dp horizontal padding, so
    // their sizes and alignment can be compared side by side.
    VelrefenTheme {
        Surface {
            Column {
                Box(
                    Modifier
                        .height(216.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                ) {
                    // UTILITIES selects the utilities heading. The non-empty totalSum makes both
                    // the amount and the pay button visible in the preview.
                    SumTitleSubtitle(
                        SumTitleSubtitleFragmentState.Loaded(
                            totalSum = "35 245,08 RUB",
                            paymentType = PaymentInfoServiceType.UTILITIES,
                            personalAccountNumber = "123456789012345",
                            address = "Sample street, 1, apt. 1"
                        )
                    )
                }

                Box(
                    Modifier
                        .height(216.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                ) {
                    SumTitleSubtitle(SumTitleSubtitleFragmentState.Loading)
                }
            }
        }
    }
}
