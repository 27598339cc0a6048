/*
 * Renders the transport part of a request form as a Compose column. It shows one editable block
 * per Transport, followed by a button that asks the caller to add another. Each block keeps
 * saveable local copies of number, firm and color, seeded from the incoming values. Every edit is
 * pushed up through a callback tagged with the transport's id, so the caller owns the list and
 * re-sends it. When search results are present, a dropdown under the number field lets the user
 * pick a known transport, which fills number, firm and color together. Error colouring appears
 * only while isError is set, and then only for fields that fail their own check.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components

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
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.components.textfields.ToggleText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.Validators

/**
 * Holds no state of its own and forwards every callback unchanged. The same searchTransportsResult
 * and isError are passed to every block, so each block can show the dropdown and error styling at
 * the same time.
 */
@Composable
fun NewKppTransportFragment(
    modifier: Modifier = Modifier,
    onTransportNameValueChange: (Long, String) -> Unit,
    onTransportNumberValueChange: (Long, String) -> Unit,
    onChooseTransportFromSearch: (Long, Transport) -> Unit,
    onTransportColorValueChange: (Long, String) -> Unit,
    onInternationalNumberChange: (id: Long, isInternational: Boolean) -> Unit,
    onAddTransportClick: () -> Unit,
    onDeleteClick: (id: Long) -> Unit,
    transportList: List<Transport>,
    searchTransportsResult: List<Transport>,
    isError: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        for (transport in transportList) {
            // A transport with a null index is treated as id 0, so its callbacks report 0 and its
            // numbered header reads 1.
            val id = transport.index ?: 0L
            NewKppTransportItem(
                transportId = id,
                transportName = transport.firm,
                transportNumber = transport.number,
                transportColor = transport.color,
                isInternational = transport.isInternational,
                isCountable = transportList.size > 1,
                searchTransportsResult = searchTransportsResult,
                isError = isError,
                onTransportNameValueChange = onTransportNameValueChange,
                onTransportNumberValueChange = onTransportNumberValueChange,
                onChooseTransportFromSearch = onChooseTransportFromSearch,
                onTransportColorValueChange = onTransportColorValueChange,
                onInternationalNumberChange = onInternationalNumberChange,
                onDeleteClick = onDeleteClick
            )
            // Together with the 16 dp spacer at the end of each item, this leaves 32 dp between
            // consecutive transport blocks.
            Spacer(modifier = Modifier.height(16.dp))
        }

        ButtonSecondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.kpp_screen_add_transport),
            buttonHeight = ButtonHeight.MEDIUM
        ) {
            onAddTransportClick()
        }
    }
}

/**
 * One transport block: a header row, the international toggle, the number field with its search
 * dropdown and hint, then the firm and color fields.
 */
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
    onInternationalNumberChange: (id: Long, isInternational: Boolean) -> Unit,
    onDeleteClick: (id: Long) -> Unit
) {
    // Keying rememberSaveable on the incoming value resets the local copy whenever the parent
    // sends a different value. Otherwise the typed text survives recomposition and configuration
    // changes. For example, typing "A12" over "A1" pushes "A12" up; if the parent echoes "A12"
    // back, the key changes but the reset value is the same text.
    var transportNameState by rememberSaveable(transportName) {
        mutableStateOf(transportName)
    }
    var transportNumberState by rememberSaveable(transportNumber) {
        mutableStateOf(transportNumber)
    }
    var transportColorState by rememberSaveable(transportColor) {
        mutableStateOf(transportColor)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // A single FocusRequester is attached to both the number field and the firm field, and a
        // click on either calls requestFocus on it.
        val focusRequester = remember { FocusRequester() }

        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With several transports the header appends id plus one, so id 0 shows "… 1" and id 2
            // shows "… 3".
            Text(
                text = if (isCountable) {
                    "${stringResource(id = R.string.request_kpp_transport_header)} ${transportId.plus(1)}"
                } else {
                    stringResource(id = R.string.request_kpp_transport_header)
                },
                modifier = modifier,
                style = velrefenTypography.body1,
                fontWeight = FontWeight.W600
            )
            if (isCountable) {
                Text(
                    modifier = Modifier.clickable {
                        // Only the id is reported; removing the transport from the list is left to
                        // the caller.
                        onDeleteClick(transportId)
                    },
                    text = stringResource(id = R.string.delete),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                    style = velrefenTypography.body2
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The toggle's new value goes straight to the parent. The isInternational flag that the
        // number filter reads comes from the parent's transport, so a changed filter applies only
        // once the list is re-sent.
        ToggleText(
            text = stringResource(id = R.string.kpp_screen_transport_international)
        ) {
            onInternationalNumberChange(transportId, it)
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            verticalAlignment = Alignment.Top
        ) {
            LabelTextField(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .clickable {
                        focusRequester.requestFocus()
                    },
                label = stringResource(id = R.string.kpp_screen_transport_number),
                value = transportNumberState,
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                onValueChange = { value ->
                    if (isInternational) {
                        // International numbers are stored and reported exactly as typed, with no
                        // filtering.
                        transportNumberState = value
                        onTransportNumberValueChange(transportId, transportNumberState)
                    } else {
                        // For domestic numbers the helper receives the previous and the new text
                        // and hands back the value to keep. Local state and the parent are updated
                        // only inside this lambda, so an edit the helper does not pass on changes
                        // nothing.
                        StringsHelper.filterTransportNumber(
                            currentValue = transportNumberState,
                            newValue = value,
                        ) { newValue ->
                            transportNumberState = newValue
                            onTransportNumberValueChange(transportId, transportNumberState)
                        }
                    }
                }
            )

            // The dropdown exists only while the search results are non-empty.
            if (searchTransportsResult.isNotEmpty()) {
                // Because this state is remembered inside the if block, it starts at true each
                // time results go from empty to non-empty. After a dismissal, the list stays
                // hidden until that happens again.
                var listExpandedState by remember {
                    mutableStateOf(true)
                }

                DropdownMenu(
                    expanded = listExpandedState,
                    onDismissRequest = {
                        listExpandedState = false
                    },
                    modifier = Modifier.heightIn(max = 200.dp),
                    properties = PopupProperties(focusable = false)
                ) {
                    // Items are labelled by number. On a click, the chosen transport is found by
                    // the first match of that label, so when numbers repeat, the earliest
                    // transport with that number is reported and supplies the firm and color.
                    searchTransportsResult.map { it.number }.forEach { label ->
                        DropdownMenuItem(
                            onClick = {
                                onChooseTransportFromSearch(transportId, searchTransportsResult[searchTransportsResult.map { it.number }.indexOfFirst { it == label }])

                                label.let { selectedTransportNumber ->
                                    transportNumberState = selectedTransportNumber
                                    // After the chosen transport is reported, number, firm and
                                    // color are each set locally and reported through their own
                                    // callbacks, in that order.
                                    onTransportNumberValueChange(
                                        transportId,
                                        transportNumberState
                                    )
                                    // The label was taken from this same list, so a match is found
                                    // here and firm and color are filled from it.
                                    searchTransportsResult.firstOrNull { it.number == label }
                                        ?.let { transport ->
                                            transportNameState = transport.firm
                                            onTransportNameValueChange(
                                                transportId,
                                                transport.firm
                                            )

                                            transportColorState = transport.color
                                            onTransportColorValueChange(
                                                transportId,
                                                transport.color
                                            )
                                        }
                                }

                                listExpandedState = false
                            },
                            modifier = Modifier.focusable(false)
                        ) {
                            Text(
                                text = label,
                                style = velrefenTypography.body1,
                                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The hint text turns to the alert color only when isError is set and
        // Validators.validateTransportNumber rejects the current number text; otherwise it uses
        // the secondary color.
        Text(
            modifier = Modifier,
            color = if (isError && Validators.validateTransportNumber(transportNumberState).not())
                VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
            else
                VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            text = stringResource(id = R.string.kpp_screen_transport_hint),
            style = velrefenTypography.caption
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This field is marked as an error only while isError is set and the firm text is empty.
        LabelTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .clickable {
                    focusRequester.requestFocus()
                },
            label = stringResource(id = R.string.kpp_screen_transport_firm),
            value = transportNameState,
            isError = isError && transportNameState.isEmpty(),
            onValueChange = { value ->
                transportNameState = value
                onTransportNameValueChange(transportId, transportNameState)
            }
        )

        Spacer(Modifier.height(8.dp))

        // Unlike the number and firm fields, the color field is given no isError argument and no
        // focus requester, and it uses the item's modifier.
        LabelTextField(
            modifier = modifier,
            label = stringResource(id = R.string.kpp_screen_transport_color),
            value = transportColorState,
            onValueChange = { value ->
                transportColorState = value
                onTransportColorValueChange(transportId, transportColorState)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
