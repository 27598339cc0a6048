/*
 * Draws a full-screen shaded overlay with a bottom sheet that lists time slots as radio-button
 * rows. A remembered state holds the chosen slot; tapping a row updates that state, reports the
 * slot to the listener and hides the sheet. The caller owns the visibility flag, and both the
 * close icon and a row tap clear it. The selection highlight is derived from the same remembered
 * state that the row taps write to.
 */
package ru.velrefen.modern.ui.components.datefields

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.R
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.roboto
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The slots are drawn in list order, and an empty list leaves only the header. A null slot means
 * no row starts selected.
 */
@Composable
fun TimeSlotSelector(
    timeSlots: ArrayList<TimeSlot>,
    slot: TimeSlot?,
    isShowTimeSelector: MutableState<Boolean>,
    onTimeSlotSelectListener: OnTimeSlotSelectListener
) {
    // remember has no key, so the slot argument is read only on first composition. If a new slot
    // is passed while this stays composed, the highlight does not move until the composable leaves
    // and re-enters composition.
    val state = remember { mutableStateOf(slot) }

    // Both lambdas are created once and share the same state object. Each row calls isSelectedItem
    // during composition, which reads state.value, so changing the selection recomposes the rows.
    // Matching uses TimeSlot's equality via ==.
    val isSelectedItem: (TimeSlot) -> Boolean = remember { { state.value == it } }
    val onChangeState: (TimeSlot) -> Unit = remember { { state.value = it } }


    // The shaded backdrop covers the whole screen. Its clickable is disabled and nothing here
    // clears the flag, so tapping the shaded area never closes the selector.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(VelrefenSdkConfigManager.ColorPalette.shadingOverlay)
            .clickable(
                enabled = false,
                onClick = {
                    // nothing
                }
            )
    ) {
        // The sheet wraps its content height and is pinned to the bottom edge of the full-screen
        // box by BottomCenter alignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                    shape = velrefenTextFieldShapes.large
                )
                .padding(
                    bottom = 24.dp
                )
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the start and the close icon to the end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Время",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 1.dp),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = roboto,
                    textAlign = TextAlign.Start,
                    lineHeight = 32.sp
                )
                // Closing through this 14 dp icon only clears the flag. The listener is not called
                // and the remembered selection is left as it was.
                val closeModifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .clickable(
                        onClick = {
                            isShowTimeSelector.value = false
                        }
                    )
                Image(
                    painter = painterResource(id = R.drawable.ic_close_new),
                    contentDescription = "image",
                    modifier = closeModifier,
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The lambda parameter shadows the function's slot argument, so inside the loop
                // slot always means the row's own item.
                timeSlots.forEach { slot: TimeSlot ->
                    Row(
                        modifier = Modifier
                            .selectable(
                                selected = isSelectedItem(slot),
                                role = Role.RadioButton,
                                onClick = {
                                    onChangeState(slot)
                                    onTimeSlotSelectListener.onTimeSlotSelect(slot)
                                    isShowTimeSelector.value = false
                                }
                            )
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 24.dp,
                                bottom = 12.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The label joins from and to with an en dash, so "10:00" and "12:00" show
                        // as 10:00–12:00.
                        Text(
                            text = slot.from + "–" + slot.to,
                            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = roboto,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp
                        )
                        // onClick is null, so taps and accessibility semantics come only from the
                        // row's selectable, and the button just mirrors isSelectedItem. The same
                        // colour is given for both states, so selected and unselected differ only
                        // by the filled dot.
                        RadioButton(
                            selected = isSelectedItem(slot),
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                                unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive
                            )
                        )
                    }
                }
            }
        }
    }

}
