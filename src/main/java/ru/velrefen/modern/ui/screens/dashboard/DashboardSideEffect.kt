/*
 * Lists every dashboard event that opens a screen or link; because the interface is sealed, a
 * `when` over it can cover all cases without an else branch.
 */
package ru.velrefen.modern.ui.screens.dashboard

import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.Service

sealed interface DashboardSideEffect {

	/**
	 * A plain class, not a data class, so two instances with equal fields still compare unequal
	 * and print without their values.
	 */
	class OpenBulkPaymentDetailsSideEffect(
		val paymentInfo: PaymentInfo,
		val clientTerminal: ClientTerminal,
		val areAllDebtsRepair: Boolean
	) : DashboardSideEffect

	data class OpenSinglePaymentDetailsSideEffect(
		val paymentInfo: PaymentInfo,
		val autoPayment: AutoPayment,
		val configurationItemId: Long
	) : DashboardSideEffect

	data object OpenAllAdvertsScreenSideEffect : DashboardSideEffect

	data object OpenAllServicesScreenSideEffect : DashboardSideEffect

	data object OpenAllPaymentsScreenSideEffect : DashboardSideEffect

	data object NavigateToProfile : DashboardSideEffect

	data object NavigateToIntercoms : DashboardSideEffect

	data object NavigateToCameras : DashboardSideEffect

	data object NavigateToHouseInfo : DashboardSideEffect

	/**
	 * configurationItemId may be null here and in OpenServiceScreenSideEffect, unlike the single
	 * payment case.
	 */
	data class NavigateToBannerLink(val url: String, val configurationItemId: Long?) : DashboardSideEffect

	data class OpenServiceScreenSideEffect(
		val service: Service,
		val configurationItemId: Long?
	) : DashboardSideEffect

	data class OpenAdvertDetailsScreenSideEffect(
		val newsId: Long,
		val newUuid: String?
	) : DashboardSideEffect
}
