/*
 * Holds the whole pay screen's UI state as one immutable value, with a field for each section, the
 * action button, the success dialog, the banner, the error dialog and the services bottom sheet.
 * Because it is a data class, a state change means building a new instance with copy, and
 * @Parcelize generates the Parcelable code so the whole snapshot can be written to a Bundle.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.SplitPaymentInsuranceFragmentState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.actionbanner.ActionBannerTextLinkState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseModalBottomSheetStateOperations
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.PaymentBasisFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.PaymentInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer.PaymentOfferState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.ServicesModalBottomSheetState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment.TotalFragmentState

/**
 * The default instance is the first-load state: the payment basis and the button start as Loading,
 * both dialogs as Gone, and the bottom sheet is built with false. Every nested state must itself
 * be Parcelable for the generated code to compile. The two override properties fulfil members
 * declared by the base interfaces.
 */
@Parcelize
data class PayScreenState(
    val totalFragmentState: TotalFragmentState = TotalFragmentState(),
    val voluntaryInsuranceInfoFragmentState: VoluntaryInsuranceInfoFragmentState = VoluntaryInsuranceInfoFragmentState(),
    val splitPaymentInsuranceFragmentState: SplitPaymentInsuranceFragmentState = SplitPaymentInsuranceFragmentState(),
    val paymentBasisFragmentState: PaymentBasisFragmentState = PaymentBasisFragmentState.Loading,
    val paymentInfoFragmentState: PaymentInfoFragmentState = PaymentInfoFragmentState(),
    val buttonState: ButtonState = ButtonState.Loading,
    val paymentOfferState: PaymentOfferState = PaymentOfferState(),
    val paymentSuccessDialog: DialogState = DialogState.Gone,
    val actionBannerState: ActionBannerTextLinkState = ActionBannerTextLinkState(),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    override val modalBottomSheetState: ServicesModalBottomSheetState = ServicesModalBottomSheetState(false)
) : BaseComposeScreenState, BaseModalBottomSheetStateOperations, Parcelable
