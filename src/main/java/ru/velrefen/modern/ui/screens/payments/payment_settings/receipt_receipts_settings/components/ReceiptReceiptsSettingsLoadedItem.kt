/*
 * Draws the loaded body of the receipt delivery settings as a lazy list item: two radio rows
 * choose between mail and email, and the email choice reveals an email field. An approval alert
 * and a hint can appear below. User actions leave through onEvent via closure objects. The email
 * text and isButtonShownState are MutableState objects passed in by the caller, so those closures
 * can write to them and the caller sees the change.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.RadioButtonTextField
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent

/**
 * Holds only constructor values; the Boolean flags are fixed when the instance is built, so a
 * changed flag shows up only after a new instance is composed.
 */
internal class ReceiptReceiptsSettingsLoadedItem(
    private val isReceiveReceiptsByMail: Boolean,
    private val onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
    private val receiptsEmailState: MutableState<String>,
    private val emailTextFieldFocusRequester: FocusRequester,
    private val isError: Boolean,
    private val isEmailApproveAlertShown: Boolean,
    private val isEmailHintShown: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val localFocusManager: FocusManager,
    private val isButtonShownState: MutableState<Boolean>
) {
    /**
     * The operator invoke lets callers render an instance by calling it with the LazyItemScope of
     * a lazy list item.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // remember keyed on onEvent keeps the same click closure across recompositions, so the
            // row gets a stable lambda until onEvent changes.
            RadioButtonTextField(
                text = stringResource(R.string.summary_screen_receipts_by_mail),
                isSelected = isReceiveReceiptsByMail,
                onClick = remember(onEvent) { ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x1x1(onEvent) }
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Selected exactly when the mail row is not, so one of the two rows is always
                // selected.
                RadioButtonTextField(
                    text = stringResource(R.string.summary_screen_receipts_by_email1),
                    isSelected = !isReceiveReceiptsByMail,
                    onClick = remember(onEvent, receiptsEmailState) {
                        ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x1x1(onEvent, receiptsEmailState)
                    }
                )

                // The field exists in composition only while email delivery is chosen; switching
                // to mail removes it, but the typed text stays in receiptsEmailState.
                if (!isReceiveReceiptsByMail) {
                    EmailTextField(
                        modifier = Modifier
                            .focusRequester(emailTextFieldFocusRequester)
                            .focusable(true),
                        email = receiptsEmailState.value,
                        isError = isError,
                        keyboardActions = KeyboardActions(
                            onDone = ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x2(
                                keyboardController = keyboardController,
                                focusManager = localFocusManager
                            )
                        ),
                        onTextFieldChange = remember(receiptsEmailState, onEvent, isError) {
                            ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x3x1(onEvent, isError, receiptsEmailState)
                        },
                        onFocusChanged = remember { ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x4x1(isButtonShownState) }
                    )
                }

                // The alert and the hint depend only on their own flags, not on which delivery
                // mode is selected.
                if (isEmailApproveAlertShown) {
                    EmailApproveAlert(
                        onDismiss = remember(onEvent) { ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x5x1(onEvent) }
                    )
                }
                if (isEmailHintShown) {
                    EmailHint()
                }
            }
        }
    }
}
