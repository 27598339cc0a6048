/*
 * Defines the closed set of user actions and results that a QR scan payment screen can raise, each
 * carrying at most one value. Actions without data are singleton objects, text edits carry the new
 * string, and picks carry the chosen date or item. Because the parent class is sealed, a `when`
 * over it can be checked as exhaustive.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import androidx.activity.result.ActivityResult
import java.util.Date

sealed class QrScanPaymentScreenEvent {
    /**
     * As a singleton, every raise of this event is the same instance.
     */
    object OnGoToPaymentClick : QrScanPaymentScreenEvent()
    object OnPaymentPeriodClick : QrScanPaymentScreenEvent()
    object OnServiceNameClick : QrScanPaymentScreenEvent()
    object OnAddressNameClick : QrScanPaymentScreenEvent()

    /**
     * As a data class, two picks of equal Date values compare equal.
     */
    data class OnPickMonthYear(val date: Date) : QrScanPaymentScreenEvent()

    /**
     * This is a plain class, not a data class, so two events that wrap the same ActivityResult are
     * not equal.
     */
    class OnPaymentResult(val result: ActivityResult) : QrScanPaymentScreenEvent()

    /**
     * Each change event holds the field's whole new text, not just the edited part.
     */
    data class OnAccountNumberValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnFirstNameValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnLastNameValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnMiddleNameValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnTaxNumberValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnTotalValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnBankIdCodeValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnCorrespondentAccountNumberValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnBankNameValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnAcceptorNameValueChanged(val newValue: String) : QrScanPaymentScreenEvent()
    data class OnCheckingAccountNumberValueChanged(val newValue: String) : QrScanPaymentScreenEvent()

    /**
     * The chosen entry is passed as its string value, not as a position in the list.
     */
    data class OnAddressItemSelectorItemClick(val selectedItem: String) : QrScanPaymentScreenEvent()

    data class OnServiceItemSelectorItemClick(val selectedItem: String) : QrScanPaymentScreenEvent()

    object OnHideServiceItemSelectorClick : QrScanPaymentScreenEvent()
    object OnHideAddressItemSelectorClick : QrScanPaymentScreenEvent()

    object OnHideDatePickerClick : QrScanPaymentScreenEvent()

    object OnHideErrorDialog : QrScanPaymentScreenEvent()

    object OnBackPressed : QrScanPaymentScreenEvent()
}
