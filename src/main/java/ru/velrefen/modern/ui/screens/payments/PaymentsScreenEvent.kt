/*
 * Lists every user action the payments screen can report as one sealed type, so a handler taking
 * PaymentsScreenEvent can match it exhaustively with when, and the compiler flags any new case
 * left unhandled. Data objects carry nothing and exist once; classes carry the ids, payment
 * records, invoices, dates or file details the handler acts on.
 */
package ru.velrefen.modern.ui.screens.payments

import java.util.Date

import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.Invoice

/**
 * These classes are not data classes, so two events with equal fields are not equal and print
 * without their values.
 */
sealed interface PaymentsScreenEvent {
    data object OnToServicesButtonClick : PaymentsScreenEvent
    /**
     * clickedChip is an Int whose meaning depends on the sender; nothing here bounds it.
     */
    class OnUtilitiesFilterChipClick(val clickedChip: Int) : PaymentsScreenEvent
    class OnServicesFilterChipClick(val clickedChip: Int) : PaymentsScreenEvent
    class OnInfoButtonClick(
        val configurationItemId: Long?,
        val paymentInfo: PaymentInfo
    ) : PaymentsScreenEvent

    class OnPayClick(
        val paymentType: PaymentInfoServiceType,
        val configurationItemId: Long?,
        val balance: Double
    ) : PaymentsScreenEvent

    class OnSettingsButtonClick(
        val configurationItemId: Long?,
        val paymentInfo: PaymentInfo
    ) : PaymentsScreenEvent

    /**
     * Unlike the info and settings events, configurationItemId here cannot be null, as also in
     * OnSmartBillClick.
     */
    class OnReceiptsSettingsButtonClick(val configurationItemId: Long) :
        PaymentsScreenEvent
    class OnYearMonthPick(val date: Date) : PaymentsScreenEvent
    data object OnCalendarCancelClick : PaymentsScreenEvent
    data object OnQrButtonClick : PaymentsScreenEvent
    class OnReceiptsButtonClick(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?
    ) : PaymentsScreenEvent

    class OnSmartBillClick(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long
    ) : PaymentsScreenEvent

    class OnServiceReceiptsCardClick(
        val invoice: Invoice,
        val configurationItemId: Long?
    ) : PaymentsScreenEvent

    class OnServiceReceiptPayButtonClick(
        val invoice: Invoice,
        val configurationItemId: Long?
    ) : PaymentsScreenEvent

    class OnBulkPayButtonClick(
        val accountPaymentStatus: AccountPaymentStatus
    ) : PaymentsScreenEvent

    class OnServiceReceiptReceiptButtonClick(val fileName: String, val fileUrl: String) :
        PaymentsScreenEvent

    data object OnHideErrorDialog : PaymentsScreenEvent
    data object OnRefresh : PaymentsScreenEvent
    class OnSummaryCardClicked(
        val accountPaymentStatus: AccountPaymentStatus
    ) : PaymentsScreenEvent

    data object OnServicesListEmpty : PaymentsScreenEvent
    data object OnSendVerificationRequestButtonClicked : PaymentsScreenEvent
}
