/*
 * Builds the fully loaded pay-screen state in one reducer step. Values computed earlier are fixed
 * in the constructor. When the Orbit reduce context invokes it, it also reads the view model's
 * cached payment info, configuration item and checkbox states. From these it fills the total,
 * insurance, basis, offer and payment-info fragments and the pay button. Loading flags are
 * cleared, so those caches must be filled before this runs. Most fragments are copied from the
 * current state, so fields not set here keep their previous values.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.PaymentBasisFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment.TotalFragmentState

/**
 * Implements a plain function type so it can be passed wherever a reduce lambda over
 * PayScreenState is expected.
 */
class PayScreenViewModelInitAllFragmentsClosure1x2(
    private val canUserChangeSum: Boolean,
    private val formattedInputSum: String,
    private val viewModel: PayScreenViewModel,
    private val paymentTypeResId: Int,
    private val needToShowVoluntaryInsurance: Boolean,
    private val voluntaryInsuranceSum: Double?,
    private val paymentServiceBasis: Service?,
    private val offerUrl: String?,
    private val houseOfferUrl: String?,
    private val lifeOfferUrl: String?,
    private val hasHouseSum: Boolean,
    private val hasLifeSum: Boolean,
    private val commission: BigDecimal,
    private val sum: Double,
    private val commissionPercentage: Double,
    private val minCommission: Double,
    private val totalSum: Double,
    private val buttonText: UiText.StringResource,
) : (SimpleContext<PayScreenState>) -> PayScreenState {
    /**
     * Reads the state once, so every copy below starts from that same snapshot.
     */
    override operator fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        // Read once so all branches see one value. Null when no payment info is cached. A null
        // type takes the else branches, hides split insurance when checkboxes exist, and turns
        // insurance offers off.
        val serviceType = viewModel.cachedPaymentInfo?.serviceType
        val state = context.state

        // Returns a copy of the current state. The offer block is hidden only when all three offer
        // URLs are null or blank, and null URLs become empty strings. The commission BigDecimal is
        // converted to Double. The pay button is enabled only when sum is above zero, so a sum of
        // 0.0 leaves it disabled.
        return state.copy(
            totalFragmentState = TotalFragmentState(
                canChangeSum = canUserChangeSum,
                isLoading = false,
                sum = formattedInputSum,
                // Bulk and split payments are not tied to a single location
                address = when (serviceType) {
                    // For example, SPLIT_TOTAL yields a null address. Any other type, or a null
                    // type, uses the configured short location name, or an empty string when the
                    // configuration item or its address is missing.
                    PaymentInfoServiceType.BULK_UTILITIES_PAYMENT,
                    PaymentInfoServiceType.BULK_REPAIR_PAYMENT,
                    PaymentInfoServiceType.BULK_TOTAL_PAYMENT,
                    PaymentInfoServiceType.SPLIT_INVOICE,
                    PaymentInfoServiceType.SPLIT_TOTAL -> null
                    else -> viewModel.cachedConfigurationItem?.address?.shortLocationName ?: ""
                },
                paymentType = when (serviceType) {
                    // The two split types get fixed basis labels; every other type, including
                    // null, uses the resource id passed in.
                    PaymentInfoServiceType.SPLIT_INVOICE -> UiText.StringResource(
                        R.string.payment_type_split_bills_basis,
                    )
                    PaymentInfoServiceType.SPLIT_TOTAL -> UiText.StringResource(
                        R.string.payment_type_split_total_basis,
                    )
                    else -> UiText.StringResource(paymentTypeResId)
                },
                isTotalErrorHintShown = !viewModel.totalSumValidationUseCase.isValid(
                    viewModel.cachedPaymentInfo?.absoluteBalanceDouble
                ),
            ),
            voluntaryInsuranceInfoFragmentState = if (needToShowVoluntaryInsurance) {
                // Shown with the supplied insurance sum, which falls back to 0.0 when none was
                // given.
                state.voluntaryInsuranceInfoFragmentState.copy(
                    isGone = false,
                    isLoading = false,
                    insuranceSum = voluntaryInsuranceSum ?: 0.0,
                )
            } else {
                // Only the visibility flag changes here, so the loading flag keeps whatever value
                // the previous state had.
                state.voluntaryInsuranceInfoFragmentState.copy(isGone = true)
            },
            splitPaymentInsuranceFragmentState = if (viewModel.cachedCheckBoxStates.isEmpty()) {
                // With no cached checkboxes the split insurance block is hidden without consulting
                // the use case.
                state.splitPaymentInsuranceFragmentState.copy(isLoading = false, isGone = true)
            } else {
                // Visible only when a service type is known and the use case accepts it for that
                // type and the balance. The balance is 0.0 when payment info or its balance is
                // missing.
                state.splitPaymentInsuranceFragmentState.copy(
                    isLoading = false,
                    isGone = serviceType == null || !viewModel.isInsurancesCheckBoxesShownUseCase(
                        serviceType,
                        viewModel.cachedPaymentInfo?.getBalanceDouble() ?: 0.0,
                    ),
                    checkBoxStates = viewModel.cachedCheckBoxStates,
                )
            },
            paymentBasisFragmentState = when {
                // A missing basis service hides the fragment; a present one with a null name shows
                // an empty label.
                paymentServiceBasis == null -> PaymentBasisFragmentState.Gone
                else -> PaymentBasisFragmentState.Loaded(
                    basisName = UiText.DynamicString(paymentServiceBasis.name ?: ""),
                )
            },
            paymentOfferState = state.paymentOfferState.copy(
                isLoading = false,
                isGone = offerUrl.isNullOrBlank() && houseOfferUrl.isNullOrBlank() && lifeOfferUrl.isNullOrBlank(),
                isInsuranceOffersShown = serviceType != null && viewModel.isInsuranceOffersShownUseCase(serviceType),
                offerUrl = offerUrl ?: "",
                hasHouseSum = hasHouseSum,
                hasLifeSum = hasLifeSum,
                houseInsuranceOfferUrl = houseOfferUrl ?: "",
                lifeInsuranceOfferUrl = lifeOfferUrl ?: "",
            ),
            paymentInfoFragmentState = state.paymentInfoFragmentState.copy(
                isLoading = false,
                sum = sum,
                commissionPercentage = commissionPercentage,
                commission = commission.toDouble(),
                minCommission = minCommission,
                totalSum = totalSum,
                isInsuranceUnchecked = !viewModel.isAnyInsuranceCheckedUseCase(viewModel.cachedCheckBoxStates),
                serviceType = serviceType,
            ),
            buttonState = ButtonState.Loaded(buttonText, enabled = sum > 0.0),
        )
    }
}
