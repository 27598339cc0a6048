/*
 * Renders an editable list of vehicle cards for a request form, one card per Transport, with an
 * add button below the list. Each card keeps its own saveable copies of number, firm and color.
 * Edits go into those copies and are also sent, with the card's id, to the caller's callbacks, so
 * the caller owns the list and the cards mirror it. A dropdown of search results can fill number,
 * firm and color in one tap. Error highlighting combines the caller's isError flag with local
 * checks on each field.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import java.util.Locale

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.Transport
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.ValidationHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.components.textfields.ToggleText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Holds no state of its own: every edit, pick, add and delete is passed up to the caller, and the
 * screen changes only when the caller supplies a new transportList or searchTransportsResult.
 */
@Composable
fun NewKppTransportFragment(
    modifier: Modifier = Modifier,
    onTransportNameValueChange: (Long, String) -> Unit,
    onTransportNumberValueChange: (Long, String) -> Unit,
    onChooseTransportFromSearch: (Long, Transport) -> Unit,
    onTransportColorValueChange: (Long, String) -> Unit,
    onInternationalNumberChange: (Long, Boolean) -> Unit,
    onAddTransportClick: () -> Unit,
    onDeleteClick: (Long) -> Unit,
    transportList: List<Transport>,
    searchTransportsResult: List<Transport>,
    isError: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // isCountable is true only when there are two or more entries. With a single entry, its
        // card shows neither a number in the header nor a delete link.
        for (carInformation in transportList) {

            // Each card's id is Transport.index, or 0 when the index is null; that id is the first
            // argument of every callback the card fires.
            NewKppTransportItem(
                transportId = carInformation.index ?: 0,
                transportName = carInformation.firm,
                transportNumber = carInformation.number,
                transportColor = carInformation.color,
                isInternational = carInformation.isInternational,
                isCountable = transportList.size > 1,
                searchTransportsResult = searchTransportsResult,
                onTransportNameValueChange = onTransportNameValueChange,
                onTransportNumberValueChange = onTransportNumberValueChange,
                onChooseTransportFromSearch = onChooseTransportFromSearch,
                onTransportColorValueChange = onTransportColorValueChange,
                onInternationalNumberChange = onInternationalNumberChange,
                isError = isError,
                onDeleteClick = onDeleteClick
            )
            Spacer(modifier = Modifier.height(16.dp))

        }

        // The button only calls onAddTransportClick; a new card appears only after the caller adds
        // an entry to transportList.
        ButtonSecondary(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonState.Loaded(
                text = UiText.StringResource(R.string.kpp_screen_add_transport),
                iconResId = R.drawable.ic_plus_button
            ),
            buttonHeight = ButtonHeight.MEDIUM,
            onClick = onAddTransportClick
        )
    }
}

@Composable
private fun NewKppTransportItem(
    modifier: Modifier = Modifier,
    transportId: Long,
    transportName: String,
    transportNumber: String,
    transportColor: String,
    isInternational: Boolean,
    isCountable: Boolean,
    searchTransportsResult: List<Transport>,
    isError: Boolean,
    onTransportNameValueChange: (Long, String) -> Unit,
    onTransportNumberValueChange: (Long, String) -> Unit,
    onChooseTransportFromSearch: (Long, Transport) -> Unit,
    onTransportColorValueChange: (Long, String) -> Unit,
    onInternationalNumberChange: (Long, Boolean) -> Unit,
    onDeleteClick: (Long) -> Unit
) {
    // Each remembered value is keyed on the incoming prop. If the caller passes a different
    // string, the state is recreated from it; otherwise local edits survive recomposition and
    // configuration changes. For example, when the caller echoes back "A1" after the user types
    // it, the key changes from the old value, the state is rebuilt as "A1", and the field still
    // shows "A1".
    val transportNameValueState = rememberSaveable(transportName) { mutableStateOf(transportName) }
    val transportNumberValueState = rememberSaveable(transportNumber) { mutableStateOf(transportNumber) }
    val transportColorValueState = rememberSaveable(transportColor) { mutableStateOf(transportColor) }

    // focusRequester belongs to the number field and nameFocusRequester to the firm field; the
    // color field has no requester.
    val focusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header number is the id plus one, so id 0 shows "header 1". The header reuses
            // the item's outer modifier.
            Text(
                modifier = modifier,
                text = if (isCountable) {
                    "${stringResource(R.string.request_kpp_transport_header)} ${transportId + 1}"
                } else {
                    stringResource(R.string.request_kpp_transport_header)
                },
                fontWeight = FontWeight.W600,
                style = velrefenTypography.body1
            )

            // The delete link sends only the id; removing the card is up to the caller.
            if (isCountable) {
                Text(
                    modifier = Modifier
                        .clickable { onDeleteClick(transportId) },
                    text = stringResource(R.string.delete),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                    style = velrefenTypography.body2
                )
            }


        }

        Spacer(modifier = Modifier.height(8.dp))

        // isInternational comes from the prop, not from this toggle, so the number filter below
        // switches only after the caller updates the Transport through
        // onInternationalNumberChange.
        ToggleText(
            modifier = Modifier.scale(0.8f),
            text = stringResource(R.string.kpp_screen_transport_international),
            onCheckedChange = { onInternationalNumberChange(transportId, it) }
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            LabelTextField(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .clickable { focusRequester.requestFocus() },
                value = transportNumberValueState.value,
                label = stringResource(R.string.kpp_screen_transport_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                isError = isError,
                onValueChange = { value ->
                    if (isInternational) {
                        // International numbers are accepted as typed but uppercased with
                        // Locale.ROOT, so the result does not depend on the device language.
                        value.uppercase(Locale.ROOT).let {
                            transportNumberValueState.value = it
                            onTransportNumberValueChange(transportId, it)
                        }
                    } else {
                        // Other numbers pass through filterTransportNumber with the old and new
                        // text. Local state and the caller are updated only inside onSuccess, so
                        // input the helper does not accept leaves the field unchanged.
                        StringsHelper.filterTransportNumber(
                            currentValue = transportNumberValueState.value,
                            newValue = value,
                            onSuccess = {
                                transportNumberValueState.value = it
                                onTransportNumberValueChange(transportId, it)
                            }
                        )
                    }
                }
            )

            // The dropdown is composed whenever there are search results, whatever the card's own
            // number.
            if (searchTransportsResult.isNotEmpty()) {
                // Because this remember sits inside the if, a dismissed menu stays closed while
                // results stay non-empty. It opens again only after the results become empty and
                // then non-empty.
                val expandedState = remember { mutableStateOf(true) }
                // A non-focusable popup lets typing continue in the number field while suggestions
                // are shown.
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false },
                    modifier = Modifier
                        .heightIn(max = 200.dp)
                        .background(VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
                    properties = PopupProperties(focusable = false)
                ) {

                    // Items are listed by number. A click looks up the first result with that
                    // number, so results sharing a number always resolve to the earliest one.
                    searchTransportsResult.map { it.number }.forEach {
                        // On a pick, the caller first receives the whole Transport, then separate
                        // firm and color updates. The local states are then overwritten so the
                        // fields show the choice before new props arrive. The number reaches the
                        // caller only through onChooseTransportFromSearch.
                        DropdownMenuItem(
                            text = { Text(text = it) },
                            onClick = {
                                val carInformation =
                                    searchTransportsResult.first { carInformation -> carInformation.number == it }
                                onChooseTransportFromSearch(transportId, carInformation)
                                onTransportNameValueChange(transportId, carInformation.firm)
                                onTransportColorValueChange(transportId, carInformation.color)
                                transportNumberValueState.value = carInformation.number
                                transportNameValueState.value = carInformation.firm
                                transportColorValueState.value = carInformation.color
                                expandedState.value = false
                            },
                            modifier = Modifier.focusable(false)
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The hint turns to the alert color only when isError is set and the current local number
        // fails isValidCarNumber; otherwise it keeps the secondary color.
        Text(
            text = stringResource(R.string.kpp_screen_transport_hint),
            style = velrefenTypography.caption,
            color = if (isError && !ValidationHelper.isValidCarNumber(transportNumberValueState.value)) {
                VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
            } else {
                VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The firm field is marked as an error only when isError is set and the local firm text is
        // empty.
        LabelTextField(
            modifier = Modifier
                .focusRequester(nameFocusRequester)
                .clickable { nameFocusRequester.requestFocus() },
            value = transportNameValueState.value,
            label = stringResource(R.string.kpp_screen_transport_firm),
            isError = isError && transportNameValueState.value.isEmpty(),
            onValueChange = {
                transportNameValueState.value = it
                onTransportNameValueChange(transportId, transportNameValueState.value)
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The color field never shows an error and reuses the item's outer modifier.
        LabelTextField(
            modifier = modifier,
            value = transportColorValueState.value,
            label = stringResource(R.string.kpp_screen_transport_color),
            onValueChange = {
                transportColorValueState.value = it
                onTransportColorValueChange(transportId, transportColorValueState.value)
            }
        )

        // This trailing gap adds to the 16 dp spacer the list places after every card.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
