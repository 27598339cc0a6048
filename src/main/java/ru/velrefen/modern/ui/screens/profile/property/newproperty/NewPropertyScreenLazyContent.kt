/*
 * Fills a lazy list with the new-property form: a header item, then one column holding the period
 * picker and two text fields. The displayed text comes from the caller-owned MutableState holders
 * for account number and sum, while error flags and the selected period come from the screen
 * state. Each accepted edit writes its holder first and then forwards the same text to onEvent, so
 * rejected input leaves both the field and the event stream untouched.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R

internal class NewPropertyScreenLazyContent(
    private val state: NewPropertyScreenState,
    private val onEvent: (NewPropertyScreenEvent) -> Unit,
    private val accountNumber: MutableState<String>,
    private val sum: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { NewPropertyScreenHeader() }
        lazyColumn.item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                PeriodField(
                    isError = state.showEmptyFieldsMessage,
                    selectedPeriod = state.selectedPeriod,
                    onClick = { onEvent(NewPropertyScreenEvent.OnPeriodClicked) }
                )
                // Accepts only digit-only text, so a pasted letter drops the whole edit; clearing
                // the field passes because an empty string has no non-digit characters.
                TextField(
                    value = accountNumber.value,
                    hint = stringResource(R.string.user_verification_account_hint),
                    label = stringResource(R.string.user_verification_account),
                    isError = state.showEmptyFieldsMessage,
                    onTextChanged = {
                        if (TextUtils.isDigitsOnly(it)) {
                            accountNumber.value = it
                            onEvent(NewPropertyScreenEvent.OnAccountNumberChanged(it))
                        }
                    }
                )
                // Dots are turned into commas, then the text is kept only if it is empty or digits
                // with an optional comma and up to two decimals: "12.5" becomes "12,5" and is
                // kept, while "1,234" is rejected.
                TextField(
                    value = sum.value,
                    hint = stringResource(R.string.user_verification_sum_hint),
                    label = stringResource(R.string.user_verification_sum),
                    isError = state.showEmptyFieldsMessage,
                    onTextChanged = { text ->
                        val formattedText = text.replace(".", ",")
                        if (formattedText.matches("^\\d+(,\\d{0,2})?\$".toRegex()) || formattedText.isEmpty()) {
                            sum.value = formattedText
                            onEvent(NewPropertyScreenEvent.OnSumChanged(formattedText))
                        }
                    }
                )
            }
        }
    }
}
