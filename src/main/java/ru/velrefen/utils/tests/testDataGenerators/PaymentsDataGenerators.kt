/*
 * Makes sample payment data: receipts and turnover statements with random ids and amounts, and a
 * pay-screen state worked out from one sum and one commission rate. payScreenPreviewState derives
 * the payment info, the total and the button label from the same sum and rate, so these figures
 * agree with each other. Whether the insurance block is shown depends only on whether insuranceSum
 * is empty.
 */
package ru.velrefen.utils.tests.testDataGenerators

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.TurnoverStatement
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.PaymentBasisFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.PaymentInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer.PaymentOfferState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment.TotalFragmentState

/**
 * Every call draws a random id from 0 to 100, but it is used only when id is null; status and both
 * dates are fixed, and config is always null.
 */
fun personalAccountReceipt(id: Int? = null) = (0..100).random().let { random ->
    PersonalAccountReceipt(
        id = id ?: random,
        status = "STATUS",
        receiptDate = "2021-01-01",
        dueDate = "2021-01-02",
        config = null
    )
}

/**
 * Each call draws a new month from 1 to 12 and new random amounts, so two statements for the same
 * year and debtType will usually differ.
 */
fun turnoverStatement(
    id: Int? = null,
    debtType: String,
    year: Int
) = (0..100).random().let { randomId ->
    val opening = (0..100).random().toDouble()
    val accrual = (200..400).random().toDouble()
    val correction = (0..30).random().toDouble()
    val payment = (0..20).random().toDouble()

    // closing is computed as accrual - opening + correction + payment; for example, opening 50,
    // accrual 300, correction 10 and payment 5 give 265.
    TurnoverStatement(
        id = id ?: randomId,
        year = year,
        month = (1..12).random(),
        debtType = debtType,
        opening = opening,
        accrual = accrual,
        correction = correction,
        payment = payment,
        closing = accrual - opening + correction + payment
    )
}

/**
 * commissionPercentage is a fraction. For example, sum 1000 and rate 0.015 give a shown percentage
 * of 1.5, a commission of 15 and a total of 1015. The button label shows that same total,
 * formatted as a price. minCommission is only passed through and does not change the total.
 */
fun payScreenPreviewState(
    serviceName: String,
    sum: Double,
    commissionPercentage: Double,
    minCommission: Double,
    insuranceSum: String,
    isInsuranceChecked: Boolean,
    paymentType: PaymentInfoServiceType = PaymentInfoServiceType.UTILITIES,
    shortLocation: String,
): PayScreenState = PayScreenState(
    totalSumState = TotalFragmentState(
        isError = false,
        sum = sum.toString(),
        code = shortLocation,
        paymentType = UiText.StringResource(paymentType.descrResId)
    ),
    insuranceState = if (insuranceSum.isNotEmpty()) {
        // A non-empty insuranceSum shows the block. A comma is changed to a dot before parsing, so
        // "12,5" becomes 12.5, and text that cannot be parsed becomes 0.0.
        VoluntaryInsuranceInfoFragmentState(
            isLoading = false,
            isHidden = false,
            hasVoluntaryInsurance = isInsuranceChecked,
            voluntaryInsuranceSum = insuranceSum.replace(',', '.').toDoubleOrNull() ?: 0.0,
        )
    } else {
        // An empty insuranceSum hides the block, and isInsuranceChecked is then ignored.
        VoluntaryInsuranceInfoFragmentState(
            isLoading = false,
            isHidden = true
        )
    },
    paymentBasisState = PaymentBasisFragmentState.Loaded(
        paymentBasisDescription = UiText.DynamicString(serviceName)
    ),
    paymentInfoState = PaymentInfoFragmentState(
        isLoading = false,
        paymentAmount = sum,
        commissionPercentage = commissionPercentage * 100,
        commissionSum = sum * commissionPercentage,
        minCommissionSum = minCommission,
        totalSum = sum + sum * commissionPercentage
    ),
    paymentOfferState = PaymentOfferState(
        privacyPolicyUrl = "https://company.example"
    ),
    buttonState = ButtonState.Loaded(
        buttonText = UiText.StringResource(
            id = R.string.payment_screen_pay_button_label,
            args = listOf(StringsHelper.getComposeFormattedPrice(sum + sum * commissionPercentage)),
        )
    ),
    dialogState = DialogState.Gone,
    errorDialogState = ErrorDialogState.Gone
)
