/*
 * Lists the pay screen's user actions as one sealed interface, so a when over it can be
 * exhaustive. Actions without values are data objects; actions carrying values are plain classes.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import androidx.activity.result.ActivityResult

import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType

sealed interface PayScreenEvent {
    data object OnPayClicked : PayScreenEvent

    /**
     * Plain classes, unlike data classes, compare by identity, so two events holding equal values
     * are not equal.
     */
    class OnSumChanged(val newValue: String) : PayScreenEvent

    class OnInsuranceChecked(val isChecked: Boolean) : PayScreenEvent

    class OnSplitInsuranceChecked(
        val configurationItemId: Long,
        val type: InsuranceCheckBoxType,
        val checked: Boolean
    ) : PayScreenEvent

    class OnPaymentOfferClick(val url: String) : PayScreenEvent

    class OnPaymentResult(val result: ActivityResult) : PayScreenEvent

    data object OnBackPressed : PayScreenEvent

    data object OnServicesModalBottomSheetDismiss : PayScreenEvent

    data object OnToAllServicesClick : PayScreenEvent

    data object OnHidePaymentSuccessDialog : PayScreenEvent

    class OnActionBannerNoButtonClick(val link: String) : PayScreenEvent

    data object OnHideActionBanner : PayScreenEvent

    data object OnHideErrorDialog : PayScreenEvent

    /**
     * Carries the service id together with four Boolean flags that describe the clicked service.
     */
    class OnUtilitiesServiceClick(
        val serviceId: Long,
        val isServiceNull: Boolean,
        val isServiceKpp: Boolean,
        val isServiceCategory: Boolean,
        val hasServiceImportantDescription: Boolean,
    ) : PayScreenEvent
}
