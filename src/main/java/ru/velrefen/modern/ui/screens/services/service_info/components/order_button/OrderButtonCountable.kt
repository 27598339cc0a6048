/*
 * Draws an order control whose form depends on OrderButtonState: nothing for Gone, a loading
 * placeholder for Loading, and for Loaded a row with minus and plus steppers, an editable count
 * field and a primary order button, plus an optional minimum-quantity caption. ButtonRow keeps the
 * current count in remembered state that the steppers, the field and the order button share. Each
 * stepper tap or field edit passes the count to onCountValueChanged, and the order button passes
 * it to onClick. The preview shows all three rendered states.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonMinus
import ru.velrefen.modern.ui.components.buttons.ButtonPlus
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.OrderButtonTextField
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Tags attached through Modifier.testTag so UI tests can find the minus, plus, count field and
 * order button nodes.
 */
const val BUTTON_MINUS_TEST_TAG = "buttonMinusTestTag"
const val BUTTON_PLUS_TEST_TAG = "buttonPlusTestTag"
const val ORDER_COUNT_TEST_TAG = "orderCountTestTag"
const val ORDER_BUTTON_TEST_TAG = "orderButtonTestTag"

@Composable
fun OrderButtonCountable(
    modifier: Modifier = Modifier,
    state: OrderButtonState,
    productMinValue: Int,
    productMaxValue: Int,
    productUnitName: String?,
    onClick: (Int) -> Unit,
    onCountValueChanged: (Int) -> Unit
) {
    when (state) {
        is OrderButtonState.Gone -> Unit
        is OrderButtonState.Loading -> {
            // While loading, a full-width, large-height placeholder takes the place of the whole
            // control.
            ButtonBaseLoading(
                modifier = modifier.fillMaxWidth(),
                buttonHeight = ButtonHeight.LARGE,
            )
        }

        is OrderButtonState.Loaded -> {
            // A value of -1 means no starting count was given, so the count starts at the minimum,
            // e.g. initialProductCount -1 with productMinValue 2 starts at 2.
            val initialProductCount = if (state.initialProductCount == -1) {
                productMinValue
            } else {
                state.initialProductCount
            }

            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // ButtonRow reads the starting count only when its remember block first runs, so
                // later changes to state.initialProductCount do not reset a count already on
                // screen.
                ButtonRow(
                    initialProductCount,
                    productMinValue,
                    productMaxValue,
                    state,
                    onCountValueChanged,
                    onClick
                )

                // The caption appears only when the minimum is above 1. With a minimum of 1, no
                // hint is drawn.
                if (productMinValue > 1) {
                    BaseText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            R.string.service_info_min_product_count,
                            productMinValue,
                            if (productUnitName.isNullOrBlank()) {
                                // A null or blank unit name falls back to the default unit string
                                // resource.
                                stringResource(R.string.service_info_min_product_count_default_unit)
                            } else {
                                productUnitName
                            },
                        ),
                        color = if (state.isError) {
                            // The caption uses the alert colour when the state is in error,
                            // matching the count field's error flag.
                            VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
                        } else {
                            VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                        },
                        style = velrefenTypography.caption.copy(textAlign = TextAlign.Center),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Lays out the stepper group on the left and the order button in the remaining width, and owns the
 * count state all of them read and write.
 */
@Composable
private fun ButtonRow(
    initialProductCount: Int,
    productMinValue: Int,
    productMaxValue: Int,
    state: OrderButtonState.Loaded,
    onCountValueChanged: (Int) -> Unit,
    onClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Held across recompositions, and the value that every control in this row reads and
        // updates.
        val orderCount = remember { mutableIntStateOf(initialProductCount) }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Minus is disabled at the minimum, so it cannot step below productMinValue.
            val isMinusEnabled = orderCount.intValue > productMinValue
            ButtonMinus(
                modifier = Modifier
                    .testTag(BUTTON_MINUS_TEST_TAG),
                enabled = isMinusEnabled
            ) {
                // Repeats the enabled check so a click that still arrives cannot push the count
                // under the minimum. The callback below fires even when the count did not change.
                if (orderCount.intValue > productMinValue) {
                    orderCount.intValue--
                }
                onCountValueChanged(orderCount.intValue)
            }

            OrderButtonTextField(
                modifier = Modifier.testTag(ORDER_COUNT_TEST_TAG),
                isError = state.isError,
                count = if (orderCount.intValue <= 0) "" else orderCount.intValue.toString(),
                onValueChange = {
                    if (it.isNotEmpty()) {
                        // Non-digits are dropped, e.g. "1a2" becomes 12. Text too long for Int
                        // makes toIntOrNull return null, so the count becomes 0. Typed values are
                        // not limited to min and max: typing 100 with max 60 keeps 100, disables
                        // plus and leaves minus enabled.
                        val numberText = it.filter { c -> c.isDigit() }

                        orderCount.intValue = numberText.toIntOrNull() ?: 0
                        onCountValueChanged(orderCount.intValue)
                    } else {
                        orderCount.intValue = 0
                        onCountValueChanged(orderCount.intValue)
                    }
                },
            )

            // Plus is disabled at the maximum. The guard inside the click repeats this check, as
            // the minus button does.
            val isPlusEnabled = orderCount.intValue < productMaxValue
            ButtonPlus(
                modifier = Modifier
                    .testTag(BUTTON_PLUS_TEST_TAG),
                enabled = isPlusEnabled,
            ) {
                if (orderCount.intValue < productMaxValue) {
                    orderCount.intValue++
                }
                onCountValueChanged(orderCount.intValue)
            }
        }

        // Keeps a fixed 16dp gap between the stepper group and the order button.
        Spacer(modifier = Modifier.width(16.dp))

        // The order button's enabled flag comes only from state.isEnabled and does not depend on
        // whether the current count is within range.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ORDER_BUTTON_TEST_TAG),
            text = state.buttonText,
            enabled = state.isEnabled,
        ) {
            // Sends the count as it stands, which can be 0 or outside min and max if it was typed.
            onClick(orderCount.intValue)
        }
    }
}

/**
 * Preview of the normal and error Loaded variants, then Loading and Gone, with minimum 2 so the
 * caption is visible.
 */
@Preview
@Composable
private fun OrderButtonCountablePreview() {
    VelrefenTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OrderButtonCountable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                state = OrderButtonState.Loaded(
                    initialProductCount = 2,
                    buttonText = "Оплатить",
                    isEnabled = true,
                    isError = false,
                ),
                productMinValue = 2,
                productMaxValue = 60,
                productUnitName = "тонн",
                onClick = {},
                onCountValueChanged = {}
            )

            // Same as the first variant but with isError true, so the count field and the caption
            // use their error look.
            OrderButtonCountable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                state = OrderButtonState.Loaded(
                    initialProductCount = 2,
                    buttonText = "Оплатить",
                    isEnabled = true,
                    isError = true,
                ),
                productMinValue = 2,
                productMaxValue = 60,
                productUnitName = "тонн",
                onClick = {},
                onCountValueChanged = {}
            )

            OrderButtonCountable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                state = OrderButtonState.Loading,
                productMinValue = 2,
                productMaxValue = 60,
                productUnitName = "тонн",
                onClick = {},
                onCountValueChanged = {}
            )

            // Gone draws nothing, so this entry adds no visible row to the preview.
            OrderButtonCountable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                state = OrderButtonState.Gone,
                productMinValue = 2,
                productMaxValue = 60,
                productUnitName = "тонн",
                onClick = {},
                onCountValueChanged = {}
            )
        }
    }
}
