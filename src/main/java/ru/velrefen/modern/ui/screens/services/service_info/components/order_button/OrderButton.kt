/*
 * Renders the order area of a service info screen from a ServiceState and an OrderButtonState.
 * OrderButton is the entry point: it shows nothing on error and a loading placeholder while
 * loading. On success it picks a variant with a quantity counter or a plain one, depending on
 * whether the service has a minimum product count. The private helpers build the button label,
 * enable the button only for an allowed count, draw a placeholder while new data loads and show
 * the agreement text under the button. The button and the agreement text both take their label
 * from getTextForButton, so the same fast-creation flag and total price give the same wording in
 * both.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.counters.ItemsCounter
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.modern.ui.theme.roboto
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun OrderButton(
    modifier: Modifier = Modifier,
    serviceState: ServiceState,
    buttonState: OrderButtonState,
    onSendRequestClick: () -> Unit,
    onProductValueCounterChanged: (Int) -> Unit
) {
    // The when has no else branch, so a new ServiceState subtype must be handled here before this
    // compiles.
    when (serviceState) {
        ServiceState.Error -> {
            // В случае ошибки загрузки ничего не выводим
        }
        // The caller's modifier is applied here too, so its size and padding match the loaded
        // button.
        ServiceState.Loading -> {
            ButtonBaseLoading(modifier.fillMaxWidth(), ButtonHeight.LARGE)
        }
        is ServiceState.Success -> {
            // A productMinCount of -1 is the sign that the service sells no counted product; any
            // other value, including 0, selects the counting variant.
            if (serviceState.service.productMinCount != -1) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.basicBgForeground
                    ) {
                        // Only this inner component gets the caller's modifier plus padding; the
                        // Column and Surface around it always fill the width with a fresh
                        // Modifier.
                        OrderButtonCountable(
                            modifier = modifier.padding(
                                top = 8.dp,
                                bottom = 16.dp
                            ),
                            state = buttonState,
                            productUnitName = serviceState.service.productName,
                            productMinValue = serviceState.service.productMinCount,
                            productMaxValue = serviceState.service.productMaxCount,
                            onClick = remember(onSendRequestClick) {
                                // remember is keyed on the callback, so this wrapper is built
                                // again only when a different onSendRequestClick arrives, not on
                                // every recomposition.
                                OrderButtonOrderButtonClosure1x1x1x1(onSendRequestClick)
                            },
                            onCountValueChanged = remember(onProductValueCounterChanged) {
                                // Keyed the same way on onProductValueCounterChanged, which keeps
                                // the counter's callback stable between recompositions.
                                OrderButtonOrderButtonClosure1x1x2x1(onProductValueCounterChanged)
                            }
                        )
                    }
                }
            } else {
                // The plain variant gets the same 8/16 dp vertical padding as the counting one, so
                // the screen layout does not jump between them.
                OrderButtonRegular(
                    modifier.padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                    buttonState, onSendRequestClick
                )
            }
        }
    }
}

/**
 * UI часть разметки для связки блока дополнительных полей
 */
@Composable
fun BindProductView(
    productName: String?,
    counterMinValue: Int,
    counterMaxValue: Int,
    counterValue: MutableState<Int>
) {
    // TextUtils.isEmpty is true for both null and "", so the counter appears only for a named
    // product; counterValue is shared state that ItemsCounter updates for the caller.
    if (!TextUtils.isEmpty(productName)) {
        ItemsCounter(
            counterMinValue = counterMinValue,
            counterMaxValue = counterMaxValue,
            counterValue = counterValue
        )
    }
}

// ===========================================
// Кнопка для перехода к данным для оформления
// ===========================================
@Composable
private fun UpdateButtonText(
    state: ButtonState,
    productMinCount: Int,
    productMaxCount: Int,
    isFastTicketCreation: Boolean,
    totalPrice: Float,
    count: Int,
    onClick: (Int) -> Unit
) {

    // The label is built before the branch, even when the state leads to the placeholder.
    val text = getTextForButton(isFastTicketCreation, totalPrice)
    // Gone and Loading both draw the same placeholder, so the slot keeps its space instead of
    // collapsing.
    when (state) {
        ButtonState.Gone -> UpdateButtonTextLoading()
        ButtonState.Loading -> UpdateButtonTextLoading()
        ButtonState.Loaded -> UpdateButtonTextLoaded(
            productMinCount, productMaxCount, text,
            count,
            onClick
        )
    }
}

@Composable
private fun UpdateButtonTextLoaded(
    productMinCount: Int,
    productMaxCount: Int,
    text: String,
    count: Int,
    onClick: (Int) -> Unit,
) {
    // Both bounds are inclusive: with min 1 and max 5, a count of 0 or 6 disables the button,
    // while 1 through 5 enable it. A click passes the count as it was at composition.
    ButtonPrimary(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 16.dp
        ), text = text,
        enabled = count >= productMinCount && count <= productMaxCount
    ) { onClick(count) }
}

// Заглушка для кнопки (для крутилки во время загрузки новых данных)
@Composable
private fun UpdateButtonTextLoading() {
    // The height adds half the caption line height to the large button height; a caption line
    // height of 16 would give ButtonHeight.LARGE + 8.dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                ButtonHeight.LARGE + (velrefenTypography.caption.lineHeight.value / 2).dp
            )
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        shape = velrefenShapes.medium,
        elevation = 0.dp
    ) {
        // SrcIn tinting replaces the icon's own colors with the palette's secondary color while
        // keeping its shape.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            painter = rememberVectorPainter(image = Icons.Filled.HorizontalRule),
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside,
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                ColorPalette.basicOnBgSecondary,
                BlendMode.SrcIn
            )
        )
    }
}

@Composable
private fun OrderOfferUrlText(
    isFastTicketCreation: Boolean,
    needsShowContractOfferLink: Boolean,
    isTicketOrderEnable: Boolean,
    totalPrice: Float,
    onContractOfferClicked: () -> Unit
) {
    val linkColor = ColorPalette.basicOnBgLink
    val textColor = ColorPalette.basicOnBgSecondary
    // The text is drawn only when both flags are true; the clickable covers the whole line, not
    // just the link-colored part.
    if (needsShowContractOfferLink && isTicketOrderEnable) Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 22.dp,
                end = 22.dp,
                bottom = 8.dp
            )
            .clickable { onContractOfferClicked() },
        fontSize = 12.sp,
        fontFamily = roboto,
        text = buildAnnotatedString {
            // The first part embeds the button label, so the agreement names the exact wording the
            // user will tap; the flag and price must be the ones given to the button.
            withStyle(SpanStyle(color = textColor)) {
                append(
                    stringResource(
                        R.string.i_agree_with_first_part,
                        getTextForButton(isFastTicketCreation, totalPrice)
                    )
                )
            }
            // Only the color marks this part as a link; the tap handling is the clickable on the
            // whole Text.
            withStyle(SpanStyle(color = linkColor)) {
                append(
                    stringResource(R.string.i_agree_with_second_part)
                )
            }
        },
        lineHeight = 18.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun getTextForButton(isFastTicketCreation: Boolean, totalPrice: Float): String {
    // With fast creation off the label is always order_service. With it on, a positive price gives
    // pay_after_one_click, and a price of zero or less gives send_service.
    val text: StringBuilder = StringBuilder(
        if (!isFastTicketCreation) stringResource(id = R.string.order_service)
        else if (isFastTicketCreation && totalPrice > 0) stringResource(R.string.pay_after_one_click)
        else stringResource(R.string.send_service)
    )
    // Only a positive price gets a suffix of a space, the total_price_article string, another
    // space and the price formatted with the "0.##" pattern; zero or negative prices add nothing.
    if (totalPrice > 0) {
        text.append(
            String.format(
                " %s %s",
                stringResource(R.string.total_price_article),
                StringsHelper.getFormattedPrice(totalPrice.toDouble(), "0.##", true)
            )
        )
    }
    return text.toString()
}

@Composable
@Preview(showBackground = true)
private fun UpdateButtonTextLoadingPreview() {
    VelrefenTheme {
        // The theme wrapper supplies the shapes, typography and colors that the placeholder reads.
        UpdateButtonTextLoading()
    }
}
