/*
 * Implements a function over LazyListScope that, when invoked, appends five list items in a fixed
 * order: the address text, the meter block, the meter dates, a status warning and a button row.
 * All content comes from the constructor values, and the two click lambdas go through unchanged to
 * the button row.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Fills the meter card's list: address, meter, dates, status message and action buttons.
 */
class CardMeterCardMeterClosure1x1x1 (
    private val textAddress : String,
    private val imageMeter : Int,
    private val textMeterName : Int,
    private val textNumberMeter: String,
    private val textDateVerificationMeter: String,
    private val textDateMeterEdit: String,
    private val textMeterStatus: String,
    private val historyButtonClick: () -> Unit,
    private val enterButtonClick: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Each call adds all five items again, so invoking it twice on one scope duplicates the card's
     * rows.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // Size, weight and style come from body2, but the color comes from the SDK palette.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = textAddress,
                fontSize = velrefenTypography.body2.fontSize,
                fontWeight = velrefenTypography.body2.fontWeight,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                fontStyle = velrefenTypography.body2.fontStyle
            )
        }
        lazyColumn.item {
            Meter(
                imageMeter = imageMeter,
                textMeterName = textMeterName,
                textNumberMeter = textNumberMeter
            )
        }
        lazyColumn.item {
            MeterData(
                textDateVerificationMeter = textDateVerificationMeter,
                textDateMeterEdit = textDateMeterEdit
            )
        }
        lazyColumn.item {
            // The status string is shown as given, with no check for an empty value.
            WarningMessage(
                messageText = textMeterStatus
            )
        }
        lazyColumn.item {
            // The lambdas are passed by position, history first, so Buttons' parameter order
            // decides which handler each button gets.
            Buttons(
                historyButtonClick,
                enterButtonClick
            )

        }
    }
}
