/*
 * Builds the add-property form. Account number and sum are held in remembered local state and
 * passed as state objects, with the screen state and onEvent, to NewPropertyScreenLazyContent,
 * which fills the LazyColumn. The continue button reports through ContinueClickAction, and a
 * bottom sheet lists state.paymentPeriods as month-and-year strings while
 * isBottomItemsSelectorVisible is set, reporting a pick through PeriodPickedHandler and closing
 * through ClosePeriodSelectorAction. The field helpers below show the required-field error only
 * while their flag is set and their own value is empty.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetItemSelector
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.cards.InfoMessage
import ru.velrefen.modern.ui.components.textfields.LabelTextField

/**
 * Add-property form: account number, sum from the last receipt and the receipt period, picked in
 * a bottom sheet.
 */
@Composable
fun NewPropertyScreen(
    state: NewPropertyScreenState,
    onEvent: (NewPropertyScreenEvent) -> Unit
) {
    // DatesHelper needs the context to format each period, and PeriodPickedHandler receives it as
    // well.
    val context = LocalContext.current
    // The typed account number and sum live here rather than in NewPropertyScreenState; remember
    // keeps them across recomposition but not across activity recreation.
    val accountNumber = remember { mutableStateOf("") }
    val sum = remember { mutableStateOf("") }
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.profile_add_property),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = BackPressedAction(onEvent)
            )
        },
        bottomBar = {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                state = state.buttonState,
                onClick = ContinueClickAction(onEvent)
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(NewPropertyScreenEvent.OnHideErrorDialog) }
    ) {
        // NewPropertyScreenLazyContent(...) builds an object that is invoked at once with this
        // LazyListScope; it gets the MutableState objects rather than their values, so it can read
        // and write the fields.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = { NewPropertyScreenLazyContent(state, onEvent, accountNumber, sum)(this) }
        )
    }
    // map keeps the order of paymentPeriods, so an index into items is also an index into
    // paymentPeriods; PeriodPickedHandler gets the state and context to work with that list.
    if (state.isBottomItemsSelectorVisible) {
        BottomSheetItemSelector(
            title = stringResource(R.string.for_period),
            items = state.paymentPeriods.map { DatesHelper.getFormattedMonthWithYear(context, it) },
            selectedItem = state.selectedPeriod,
            onItemSelect = PeriodPickedHandler(state, context, onEvent),
            onClose = ClosePeriodSelectorAction(onEvent)
        )
    }
}

@Composable
internal fun NewPropertyScreenHeader() {
    // Explanatory banner at the top of the form.
    InfoMessage(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.profile_add_property_info_message))
}

/**
 * Read-only field showing the picked period; a tap opens the period selector.
 */
@Composable
internal fun PeriodField(isError: Boolean, selectedPeriod: String, onClick: () -> Unit) {
    // The field cannot be typed into, being read-only and disabled, so the clickable modifier
    // takes the tap. The error needs both isError and an empty value: with isError true and
    // nothing picked the required-field error shows, and it clears once a period is chosen even
    // while isError stays true.
    LabelTextField(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        value = selectedPeriod,
        label = stringResource(R.string.for_period),
        readOnly = true,
        enabled = false,
        isError = isError && selectedPeriod.isEmpty(),
        error = if (isError && selectedPeriod.isEmpty()) stringResource(R.string.required_field_error) else ""
    )
}

@Composable
internal fun TextField(
    value: String,
    hint: String,
    label: String,
    isError: Boolean,
    onTextChanged: (String) -> Unit
) {
    // Same rule as PeriodField: with isError true a blank field shows the required-field error,
    // and typing one character clears it without any event.
    LabelTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        label = label,
        placeholder = hint,
        isError = isError && value.isEmpty(),
        error = if (isError && value.isEmpty()) stringResource(R.string.required_field_error) else "",
        onValueChange = onTextChanged
    )
}
