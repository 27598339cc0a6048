/*
 * Builds a centered, full-width consent line for a service screen from two string resources, the
 * first tinted with the palette's secondary text color and the second with its link color. The
 * first resource is formatted with a button label that getTextForButton picks from
 * isFastTicketCreation. A tap anywhere on the text calls onContractOfferClicked.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.Roboto
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun OrderOfferUrlText(
    modifier: Modifier,
    isFastTicketCreation: Boolean,
    onContractOfferClicked: () -> Unit,
) {
    val baseTextColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
    val textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink

    // Spans are appended in order, so the secondary-colored part always comes before the
    // link-colored part, with nothing inserted between them here.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = baseTextColor)) {
            append(
                stringResource(
                    id = R.string.i_agree_with_first_part,
                    getTextForButton(isFastTicketCreation)
                )
            )
        }
        withStyle(style = SpanStyle(color = textColor)) {
            append(
                stringResource(
                    id = R.string.i_agree_with_second_part,
                )
            )
        }
    }

    // The click target is the whole text row, not only the link-colored span.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onContractOfferClicked() },
        text = text,
        fontSize = 12.sp,
        fontFamily = Roboto,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )
}

/**
 * Must run inside composition because stringResource is itself composable.
 */
@Composable
private fun getTextForButton(isFastTicketCreation: Boolean): String =
    when {
        !isFastTicketCreation -> stringResource(R.string.order_service)
        isFastTicketCreation -> stringResource(R.string.pay_after_one_click)
        else -> stringResource(R.string.send_service)
    }
